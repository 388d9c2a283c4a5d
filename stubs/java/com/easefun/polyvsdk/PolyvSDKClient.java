// Stand-in for the Polyv VOD SDK client (not served): keeps the account settings; there is no video host to reach.
package com.easefun.polyvsdk;

import android.content.Context;

public class PolyvSDKClient {
    private static PolyvSDKClient instance;

    private String configString;
    private String aesKey;
    private String iv;
    private String userId;
    private Context context;

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public void setConfig(String configString, String aesKey, String iv, String userId, Context context) {
        this.configString = configString;
        this.aesKey = aesKey;
        this.iv = iv;
        this.userId = userId;
        this.context = context.getApplicationContext();
    }

    public void initSetting(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initCrashReport(Context context) {
        // Nothing is reported: the stand-in has no crash host.
    }
}
