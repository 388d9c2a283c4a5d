// Stand-in for the Polyv VOD SDK (not served): play, pause and completion of PolyvVideoView.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onCompletion();

    void onPause();

    void onPlay();
}
