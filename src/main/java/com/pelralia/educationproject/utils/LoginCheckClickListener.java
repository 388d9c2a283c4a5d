package com.pelralia.educationproject.utils;

import android.content.Context;
import android.view.View;

/**
 * With a context, a click while logged out opens the login page instead of the delegate; without
 * one, every click goes to the delegate.
 */
public class LoginCheckClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final Context context;

    public LoginCheckClickListener(View.OnClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (context != null && !AppUtils.isLoggedIn()) {
            AppUtils.startLogin(context);
            return;
        }
        listener.onClick(v);
    }
}
