// Stand-in for the Polyv VOD SDK (not served): the completion and prepared listeners of PolyvVideoView.
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public interface PolyvVideoViewListenerEvent {
    void setOnCompletionListener(IPolyvOnCompletionListener2 listener);

    void setOnPreparedListener(IPolyvOnPreparedListener2 listener);
}
