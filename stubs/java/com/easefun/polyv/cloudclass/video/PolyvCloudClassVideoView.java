// Stand-in for the Polyv live SDK's live video view (not served).
package com.easefun.polyv.cloudclass.video;

import android.content.Context;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvCloudClassVideoView extends PolyvCommonVideoView {

    public PolyvCloudClassVideoView(Context context) {
        super(context);
    }
}
