// Stand-in for the Polyv SDK demo player UI's volume hint (normally shipped with the SDK, not served): shows the volume while a gesture changes it.
package com.telvatia.videosdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PolyvPlayerVolumeView extends TextView {

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shown with the value (0 to 100) until the gesture ends. */
    public void setViewVolumeValue(int volume, boolean end) {
        setText("♪ " + volume + "%");
        setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
