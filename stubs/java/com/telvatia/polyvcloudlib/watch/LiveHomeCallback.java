// Stand-in for the Polyv live watch module (not served): what the live player asks of the screen that holds it.
package com.telvatia.polyvcloudlib.watch;

import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;

public interface LiveHomeCallback {
    String getSessionId();

    PolyvCommonVideoView getVideoView();

    void onItemListSwitch(boolean isSwItemList);

    boolean isActive();

    ViewGroup getSubContainer();

    boolean isEnabled();

    void onPaging(boolean isPaging);

    ViewGroup getContainer();

    void onStatusChange(int status);

    void onTypeChange(int type);

    void sendDanmu(CharSequence message);

    PolyvChatManager getChatManager();
}
