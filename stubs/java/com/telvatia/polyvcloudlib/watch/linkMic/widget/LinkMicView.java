// Stand-in for the Polyv live watch module's link-mic view (not served): an empty frame.
package com.telvatia.polyvcloudlib.watch.linkMic.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class LinkMicView extends FrameLayout {

    public LinkMicView(Context context) {
        super(context);
    }
}
