// Stand-in for the Polyv VOD SDK (not served): called when PolyvVideoView reaches the end of the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
