package com.pelralia.educationproject.utils;

import android.content.Context;

/**
 * Called when the calendar's month and week views are built. Nothing in the app reads anything it
 * could prepare, so there is nothing to set up.
 */
public class CalendarHelper {
    public static void init(Context context) {
    }
}
