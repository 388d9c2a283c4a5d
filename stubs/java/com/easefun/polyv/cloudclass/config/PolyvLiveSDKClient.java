// Stand-in for the Polyv live SDK client (not served): keeps the app id and secret.
package com.easefun.polyv.cloudclass.config;

public class PolyvLiveSDKClient {
    private static PolyvLiveSDKClient instance;

    private String appId;
    private String appSecret;

    public static synchronized PolyvLiveSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvLiveSDKClient();
        }
        return instance;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
