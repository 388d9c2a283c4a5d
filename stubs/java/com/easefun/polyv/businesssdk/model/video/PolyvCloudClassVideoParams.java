// Stand-in for the Polyv live SDK (not served): play options of a live channel.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvCloudClassVideoParams extends PolyvBaseVideoParams {
    private final String channelId;
    private final String userId;
    private final String viewerId;

    public PolyvCloudClassVideoParams(String channelId, String userId, String viewerId) {
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }
}
