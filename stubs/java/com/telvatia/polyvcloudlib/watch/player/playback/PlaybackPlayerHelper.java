// Stand-in for the Polyv live watch module's playback player (not served): places the playback and PPT views; with no live host connected nothing plays.
package com.telvatia.polyvcloudlib.watch.player.playback;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;

public class PlaybackPlayerHelper {
    private final PolyvPlaybackVideoItem videoItem;
    private final PolyvPPTItem pptItem;
    private boolean aloneMode;
    private boolean normalLive;
    private String nickName;
    private PolyvBaseVideoParams videoParams;

    public PlaybackPlayerHelper(PolyvPlaybackVideoItem videoItem, PolyvPPTItem pptItem) {
        this.videoItem = videoItem;
        this.pptItem = pptItem;
    }

    public void addToParent(ViewGroup parent) {
        parent.addView(videoItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAloneMode(boolean aloneMode) {
        this.aloneMode = aloneMode;
    }

    /** The PPT view goes into the container. */
    public void setPptContainer(PolyvTouchContainerView container) {
        if (pptItem != null) {
            container.addView(pptItem, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNormalLive(boolean normalLive) {
        this.normalLive = normalLive;
    }

    public void playByParams(PolyvBaseVideoParams videoParams) {
        this.videoParams = videoParams;
    }

    public void pause() {
    }

    /** Back from full screen: the activity turns to portrait. */
    public void changeToPortrait() {
        if (videoItem.getContext() instanceof Activity) {
            ((Activity) videoItem.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Takes the playback and PPT views out of their parents. */
    public void destroy() {
        removeFromParent(videoItem);
        if (pptItem != null) {
            removeFromParent(pptItem);
        }
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
