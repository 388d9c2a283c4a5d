// Stand-in for the Polyv SDK demo player UI's controller bar (normally shipped with the SDK, not served): a bar with the title that shows and hides, and turns the screen between portrait and landscape, hiding the other views in landscape.
package com.telvatia.videosdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvatia.videosdk.listener.VideoViewSpeedListener;

public class PolyvPlayerMediaController extends FrameLayout {
    private final TextView titleView;
    private View[] otherViews = new View[0];
    private ViewGroup parentLayout;
    private PolyvPlayerAudioCoverView audioCoverView;
    private VideoViewSpeedListener videoViewSpeedListener;
    private boolean isOpenSensor;
    private boolean isLive;
    private boolean collectionSelected;
    /** A position (ms) to seek to once the next video has loaded; 0 or below for none. */
    private int currentDuration;

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initConfig(ViewGroup parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setAudioCoverView(PolyvPlayerAudioCoverView audioCoverView) {
        this.audioCoverView = audioCoverView;
    }

    public void setIsOpenSensor(boolean isOpenSensor) {
        this.isOpenSensor = isOpenSensor;
    }

    public void setVideoViewSpeedListener(VideoViewSpeedListener videoViewSpeedListener) {
        this.videoViewSpeedListener = videoViewSpeedListener;
    }

    /** Views hidden while the player is in landscape. */
    public void setOtherViews(View... otherViews) {
        this.otherViews = otherViews;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCollectionImageViewStatus(boolean isSelect) {
        collectionSelected = isSelect;
    }

    /** The stand-in bar has no bitrate button to hide. */
    public void setShowBitGone() {
    }

    public void setLiveViewVisibility() {
        isLive = true;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void preparedView() {
        show();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void pause() {
        hide();
    }

    public void resume() {
    }

    /** Stops following the sensor. */
    public void disable() {
        isOpenSensor = false;
        hide();
    }

    public boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void changeToLandscape() {
        turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, GONE);
    }

    public void changeToPortrait() {
        turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, VISIBLE);
    }

    private void turn(int orientation, int otherViewsVisibility) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation);
        }
        for (View view : otherViews) {
            if (view != null) {
                view.setVisibility(otherViewsVisibility);
            }
        }
    }
}
