// Stand-in for the Polyv live watch module's danmu input (not served): its send listener.
package com.telvatia.polyvcloudlib.watch.player.live.widget;

public class DanmuWidget {

    public interface OnSendDanmuListener {
        void onSendDanmu(String text);
    }
}
