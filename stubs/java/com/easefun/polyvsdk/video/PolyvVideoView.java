// Stand-in for the Polyv VOD SDK video view (not served): no stream is fetched; a loaded vid or path gets a fixed duration and a position that advances in real time while playing, with the prepared, play/pause, status and completion listeners called as a player would.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

public class PolyvVideoView extends FrameLayout implements PolyvVideoViewListenerEvent {
    /** Every loaded video lasts this long (ms): there is no host to report the real length. */
    private static final int STAND_IN_DURATION_MS = 10 * 60 * 1000;
    /** The app shows status codes below 60 as errors; this one is reported when a video has loaded. */
    private static final int STATUS_PREPARED = 60;
    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String vid;
    private String path;
    private int duration;
    private int position;
    private long watchMs;
    private long lastTick;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private boolean stoppedWhilePlaying;
    private int aspectRatio;
    private boolean needGestureDetector;

    private View mediaController;
    private View bufferingIndicator;

    private IPolyvOnPreparedListener2 preparedListener;
    private IPolyvOnCompletionListener2 completionListener;
    private IPolyvOnPlayPauseListener playPauseListener;
    private IPolyvOnVideoStatusListener videoStatusListener;
    private IPolyvOnVideoPlayErrorListener2 videoPlayErrorListener;
    private IPolyvOnGestureLeftUpListener gestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener gestureLeftDownListener;
    private IPolyvOnGestureRightUpListener gestureRightUpListener;
    private IPolyvOnGestureRightDownListener gestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener gestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener gestureSwipeRightListener;
    private IPolyvOnGestureClickListener gestureClickListener;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            duration = STAND_IN_DURATION_MS;
            position = 0;
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(GONE);
            }
            if (videoStatusListener != null) {
                videoStatusListener.onStatus(STATUS_PREPARED);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            start();
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            if (position >= duration) {
                playing = false;
                completed = true;
                if (playPauseListener != null) {
                    playPauseListener.onCompletion();
                }
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVid(String vid) {
        load(vid, null);
    }

    public void setVideoPath(String path) {
        load(null, path);
    }

    public void setVideoURI(Uri uri) {
        setVideoPath(uri.toString());
    }

    /**
     * In this stub every vid or path loads and no address is checked or fetched. The prepare step
     * then runs on the next main-loop turn. The SDK's view, by contrast, fetches the video and can
     * fail to load it.
     */
    private void load(String vid, String path) {
        release();
        this.vid = vid;
        this.path = path;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        handler.post(prepare);
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (completed && position >= duration) {
            position = 0;
        }
        playing = true;
        completed = false;
        stoppedWhilePlaying = false;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
        if (playPauseListener != null) {
            playPauseListener.onPlay();
        }
    }

    private void pausePlayback() {
        if (!playing) {
            return;
        }
        advance();
        playing = false;
        handler.removeCallbacks(tick);
        if (playPauseListener != null) {
            playPauseListener.onPause();
        }
    }

    /** Moves position and watch time on by the time played since the last tick. */
    private void advance() {
        if (!playing) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        long played = Math.min(now - lastTick, duration - position);
        position += played;
        watchMs += played;
        lastTick = now;
    }

    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        advance();
        position = Math.max(0, Math.min(msec, duration));
        completed = false;
    }

    /** Milliseconds. */
    public int getCurrentPosition() {
        advance();
        return position;
    }

    /** Milliseconds; 0 until a video has loaded. */
    public int getDuration() {
        return duration;
    }

    /** Seconds actually played since the video was loaded. */
    public int getWatchTimeDuration() {
        advance();
        return (int) (watchMs / 1000);
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    /** Pauses; returns whether it was playing. */
    public boolean onActivityStop() {
        boolean wasPlaying = playing;
        if (wasPlaying) {
            stoppedWhilePlaying = true;
            pausePlayback();
        }
        return wasPlaying;
    }

    /** Plays again if onActivityStop paused it. */
    public void onActivityResume() {
        if (stoppedWhilePlaying) {
            start();
        }
    }

    public void release() {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(tick);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
        vid = null;
        path = null;
        prepared = false;
        playing = false;
        completed = false;
        stoppedWhilePlaying = false;
        position = 0;
        duration = 0;
        watchMs = 0;
    }

    public void release(boolean isRemoveView) {
        release();
    }

    public void destroy() {
        release();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * In this stub the ratio is only kept and changes no layout, because no picture is drawn. The
     * SDK's view sizes its video by it.
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * In this stub the controller is only kept: nothing shows, hides or updates it. The SDK's view
     * drives its media controller from playback.
     */
    public void setMediaController(View mediaController) {
        this.mediaController = mediaController;
    }

    /** Shown while a video loads. */
    public void setPlayerBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setNeedGestureDetector(boolean needGestureDetector) {
        this.needGestureDetector = needGestureDetector;
    }

    /** The window's brightness, 0 to 100 (the system setting while the window has none of its own). */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness >= 0) {
            return (int) (brightness * 100);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127) * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(attributes);
    }

    /** The music stream's volume, 0 to 100. */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume * max / 100, 0);
    }

    /** A tap is reported to the click gesture listener while gestures are on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && gestureClickListener != null) {
            gestureClickListener.callback(true, true);
        }
        return true;
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        this.completionListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        this.playPauseListener = listener;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
        this.videoStatusListener = listener;
    }

    /**
     * In this stub the error listener is kept but never called, since no load can fail here. The
     * SDK's view reports failed plays to it.
     */
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        this.videoPlayErrorListener = listener;
    }

    /**
     * In this stub the left/right up/down and swipe listeners are kept but never called; only a
     * tap reaches the click listener in onTouchEvent. The SDK's view reports vertical slides on
     * either half and horizontal swipes to these listeners.
     */
    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        this.gestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        this.gestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        this.gestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        this.gestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        this.gestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        this.gestureSwipeRightListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        this.gestureClickListener = listener;
    }
}
