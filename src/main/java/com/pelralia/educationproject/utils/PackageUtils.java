/*
 * Returns the application's package name from the given context.
 */
package com.pelralia.educationproject.utils;

import android.content.Context;

public class PackageUtils {
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
