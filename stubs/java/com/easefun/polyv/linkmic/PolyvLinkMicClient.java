// Stand-in for the Polyv link-mic SDK client (not served): keeps the app id and secret.
package com.easefun.polyv.linkmic;

public class PolyvLinkMicClient {
    private static PolyvLinkMicClient instance;

    private String appId;
    private String appSecret;

    public static synchronized PolyvLinkMicClient getInstance() {
        if (instance == null) {
            instance = new PolyvLinkMicClient();
        }
        return instance;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
