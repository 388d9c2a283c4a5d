// Stand-in for the screen helper bundled in the Polyv live SDK (not served).
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
