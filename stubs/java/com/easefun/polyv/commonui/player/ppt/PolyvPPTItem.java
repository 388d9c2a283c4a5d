// Stand-in for the PPT view of the Polyv live SDK's UI (not served): an empty area, as no slides arrive with nothing connected.
package com.easefun.polyv.commonui.player.ppt;

import android.content.Context;
import android.widget.FrameLayout;

public class PolyvPPTItem<T> extends FrameLayout {

    public PolyvPPTItem(Context context) {
        super(context);
    }
}
