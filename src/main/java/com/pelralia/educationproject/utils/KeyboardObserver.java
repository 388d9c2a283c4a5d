package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard opens or closes, with its height, by watching the visible part of
 * the activity's window.
 */
public class KeyboardObserver {
    private final View decorView;
    private OnKeyboardChangeListener listener;
    private boolean isShow;

    public KeyboardObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getRootView().getHeight();
                int keyboardHeight = height - rect.bottom;
                // More than a quarter of the window hidden counts as the keyboard.
                boolean show = keyboardHeight > height / 4;
                if (show != isShow && listener != null) {
                    isShow = show;
                    listener.onKeyboardChange(show, show ? keyboardHeight : 0);
                }
            }
        });
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
