// Stand-in for the Polyv VOD SDK (not served): status codes of PolyvVideoView.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
