package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    /**
     * isDarkMode true gives dark status-bar icons (for a light bar), false light ones.
     */
    public static void setDarkMode(Activity activity, boolean isDarkMode) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(isDarkMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
