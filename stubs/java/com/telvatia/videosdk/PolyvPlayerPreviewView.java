// Stand-in for the Polyv SDK demo player UI's start cover (normally shipped with the SDK, not served): a tap hides it and calls the callback.
package com.telvatia.videosdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PolyvPlayerPreviewView extends FrameLayout {
    private Callback callback;

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView playView = new TextView(context);
        playView.setText("▶");
        playView.setTextColor(Color.WHITE);
        playView.setTextSize(40);
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface Callback {
        void onClickStart();
    }
}
