// Stand-in for the Polyv live watch module's playback player view (not served): holds the playback video view.
package com.telvatia.polyvcloudlib.watch.player.playback;

import android.content.Context;
import android.widget.FrameLayout;

import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;

public class PolyvPlaybackVideoItem extends FrameLayout {
    private final PolyvPlaybackVideoView videoView;

    public PolyvPlaybackVideoItem(Context context) {
        super(context);
        videoView = new PolyvPlaybackVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
