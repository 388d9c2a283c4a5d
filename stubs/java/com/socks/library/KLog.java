// Stand-in for KLog, the app's static debug logger (not served; the code named it c.g.b.a): prints through android.util.Log while enabled.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static boolean showLog = true;
    private static String defaultTag = "Logger";

    private KLog() {
    }

    /** Turns printing on or off and sets the tag used by d(Object); an empty tag keeps the default. */
    public static void init(boolean isShowLog, String tag) {
        showLog = isShowLog;
        if (tag != null && tag.length() > 0) {
            defaultTag = tag;
        }
    }

    public static void d(Object msg) {
        d(defaultTag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (showLog) {
            Log.d(tag == null || tag.length() == 0 ? defaultTag : tag, String.valueOf(msg));
        }
    }
}
