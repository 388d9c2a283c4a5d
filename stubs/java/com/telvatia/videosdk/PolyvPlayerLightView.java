// Stand-in for the Polyv SDK demo player UI's brightness hint (normally shipped with the SDK, not served): shows the brightness while a gesture changes it.
package com.telvatia.videosdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PolyvPlayerLightView extends TextView {

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shown with the value (0 to 100) until the gesture ends. */
    public void setViewLightValue(int brightness, boolean end) {
        setText("☀ " + brightness + "%");
        setVisibility(end ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
