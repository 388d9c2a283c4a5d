// Stand-in for the Polyv SDK demo player UI (normally shipped with the SDK, not served): told when the play speed is changed.
package com.telvatia.videosdk.listener;

public interface VideoViewSpeedListener {
    void onVideoViewSpeedListener(int speed);
}
