// Stand-in for the Umeng push SDK (not served): register() answers with a device token made on the device (a random UUID kept in SharedPreferences); no push service is contacted and no message arrives.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The token is made once and kept; the callback gets it on the main thread. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }
}
