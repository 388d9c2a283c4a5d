// Stand-in for the Polyv VOD SDK (not served): called when PolyvVideoView has loaded a video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
