// Stand-in for the Polyv live SDK's log (not served): writes to android.util.Log.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {

    public static void exception(Throwable e) {
        Log.e("PolyvCommonLog", "exception", e);
    }
}
