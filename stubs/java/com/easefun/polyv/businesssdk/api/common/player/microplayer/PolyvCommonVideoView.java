// Stand-in for the Polyv live SDK's base video view (not served): a black frame; its channel model stays null as no channel is played with nothing connected.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class PolyvCommonVideoView extends FrameLayout {
    private ModleVO modleVO;

    public PolyvCommonVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public ModleVO getModleVO() {
        return modleVO;
    }

    public static class ModleVO {
        private String channelSessionId;

        public String getChannelSessionId() {
            return channelSessionId;
        }
    }
}
