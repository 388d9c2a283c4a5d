// Stand-in for the Polyv live SDK's playback video view (not served).
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvPlaybackVideoView extends PolyvCommonVideoView {

    public PolyvPlaybackVideoView(Context context) {
        super(context);
    }
}
