package com.pelralia.educationproject.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * description:  Toast工具类
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Android offers only two toast lengths: up to 2 s is short (about 2 s), longer is long (3.5 s).
     */
    public static void show(Context context, String msg, int durationMs) {
        Toast.makeText(context, msg, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
