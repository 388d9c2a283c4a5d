// Stand-in for the Polyv live watch module's teacher bar (not served): an empty frame.
package com.telvatia.polyvcloudlib.watch.player.live.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class PolyvTeacherInfoLayout extends FrameLayout {

    public PolyvTeacherInfoLayout(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
