// Stand-in for the Polyv SDK demo player UI's audio cover (normally shipped with the SDK, not served): a plain frame that keeps whether its animation runs.
package com.telvatia.videosdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerAudioCoverView extends FrameLayout {
    private boolean animating;

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        animating = true;
    }

    public void stopAnimation() {
        animating = false;
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }
}
