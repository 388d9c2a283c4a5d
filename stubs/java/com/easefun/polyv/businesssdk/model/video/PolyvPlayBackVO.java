// Stand-in for the Polyv live SDK (not served): the kind of a playback, as the host reports it.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
    private int liveType;

    public int getLiveType() {
        return liveType;
    }
}
