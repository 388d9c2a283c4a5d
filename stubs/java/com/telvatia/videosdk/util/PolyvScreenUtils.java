// Stand-in for the Polyv SDK demo player UI's screen helpers (normally shipped with the SDK, not served).
package com.telvatia.videosdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public class PolyvScreenUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void hideNavigationBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
