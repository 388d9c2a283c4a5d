// Stand-in for the Polyv live watch module's live player view (not served): holds the live video view; no danmu is typed into it with nothing connected.
package com.telvatia.polyvcloudlib.watch.player.live;

import android.content.Context;
import android.widget.FrameLayout;

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.telvatia.polyvcloudlib.watch.player.live.widget.DanmuWidget;

public class PolyvCloudClassVideoItem extends FrameLayout {
    private final PolyvCloudClassVideoView videoView;
    private DanmuWidget.OnSendDanmuListener onSendDanmuListener;

    public PolyvCloudClassVideoItem(Context context) {
        super(context);
        videoView = new PolyvCloudClassVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PolyvCloudClassVideoView getVideoView() {
        return videoView;
    }

    public void setOnSendDanmuListener(DanmuWidget.OnSendDanmuListener listener) {
        this.onSendDanmuListener = listener;
    }
}
