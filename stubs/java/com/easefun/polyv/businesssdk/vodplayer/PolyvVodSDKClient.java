// Stand-in for the Polyv live SDK's VOD client (not served): keeps the app id and secret.
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static PolyvVodSDKClient instance;

    private String appId;
    private String appSecret;

    public static synchronized PolyvVodSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvVodSDKClient();
        }
        return instance;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
