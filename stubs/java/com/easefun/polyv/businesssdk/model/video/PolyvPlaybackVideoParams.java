// Stand-in for the Polyv live SDK (not served): play options of a channel's recorded playback.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlaybackVideoParams extends PolyvBaseVideoParams {
    private final String vid;
    private final String channelId;
    private final String userId;
    private final String viewerId;

    public PolyvPlaybackVideoParams(String vid, String channelId, String userId, String viewerId) {
        this.vid = vid;
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }
}
