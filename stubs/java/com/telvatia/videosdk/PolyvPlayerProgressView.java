// Stand-in for the Polyv SDK demo player UI's seek hint (normally shipped with the SDK, not served): shows the target position and the length while a swipe seeks.
package com.telvatia.videosdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class PolyvPlayerProgressView extends TextView {
    private int maxValue;

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /** Positions in milliseconds; shown until the swipe ends. */
    public void setViewProgressValue(int position, int duration, boolean end, boolean isRightSwipe) {
        int length = maxValue > 0 ? maxValue : duration;
        setText((isRightSwipe ? "» " : "« ") + time(Math.max(position, 0)) + " / " + time(length));
        setVisibility(end ? GONE : VISIBLE);
    }

    private static String time(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
