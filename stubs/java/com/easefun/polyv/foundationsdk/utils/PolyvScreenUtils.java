// Stand-in for the Polyv live SDK's screen helpers (not served).
package com.easefun.polyv.foundationsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public class PolyvScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The height, in pixels, that gives the screen's width the given height-to-width ratio. */
    public static int generateHeightByRatio(Activity activity, float ratio) {
        return (int) (activity.getResources().getDisplayMetrics().widthPixels * ratio);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
