// Stand-in for the Polyv live watch module's live player (not served): places the live and PPT views; with no live host connected nothing plays, and danmu and slide messages are dropped.
package com.telvatia.polyvcloudlib.watch.player.live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;
import com.telvatia.polyvcloudlib.watch.LiveHomeCallback;

public class LivePlayerHelper {
    private final PolyvCloudClassVideoItem videoItem;
    private final PolyvPPTItem pptItem;
    private final PolyvChatManager chatManager;
    private final String channelId;
    private boolean aloneMode;
    private String nickName;
    private LiveHomeCallback homeCallback;
    private PolyvBaseVideoParams videoParams;

    public LivePlayerHelper(PolyvCloudClassVideoItem videoItem, PolyvPPTItem pptItem, PolyvChatManager chatManager, String channelId) {
        this.videoItem = videoItem;
        this.pptItem = pptItem;
        this.chatManager = chatManager;
        this.channelId = channelId;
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

    public void setHomeCallback(LiveHomeCallback homeCallback) {
        this.homeCallback = homeCallback;
    }

    public void playByParams(PolyvBaseVideoParams videoParams) {
        this.videoParams = videoParams;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void sendDanmu(CharSequence message) {
    }

    public boolean hasPpt() {
        return pptItem != null && !aloneMode;
    }

    public void handleSliceMessage(String message, String event) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public PolyvCommonVideoView getVideoView() {
        return videoItem.getVideoView();
    }

    /** Back from full screen: the activity turns to portrait. */
    public void changeToPortrait() {
        if (videoItem.getContext() instanceof Activity) {
            ((Activity) videoItem.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Takes the live and PPT views out of their parents. */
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
