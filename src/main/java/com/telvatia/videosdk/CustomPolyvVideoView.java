/*
 * Wraps a Polyv video player in a layout with its own controller, preview image, gesture feedback
 * views, audio cover and loading spinner, and exposes simple play, seek and lifecycle calls to the
 * host. The constructors inflate the layout and keep the screen on, but nothing is wired until
 * initSettings runs: it connects the controller and registers the prepared, error, status, gesture
 * and tap listeners on the player. The playId and playUrl methods reset the views and either load
 * at once or wait for a click on the preview image. The host forwards its onPause, onResume and
 * onDestroy so the saved position in currentPlayIndex can be restored, and the swipe listeners
 * share fastForwardPos as a running seek target. For audio, calling setMp3(true) and then
 * setOnCompletionListener starts a handler loop that polls once per second to detect the end.
 */
package com.telvatia.videosdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvatia.videosdk.listener.VideoViewSpeedListener;
import com.telvatia.videosdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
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

/**
 * Needs an Activity as its context, because init and the brightness gestures cast mContext to
 * Activity.
 */
public class CustomPolyvVideoView extends RelativeLayout {
    private RelativeLayout viewLayout;//播放器的容器
    private PolyvVideoView videoView;
    /**
     * The inflated layout; inflate with a non-null root returns that root, so this is the view
     * itself, later passed to the controller's initConfig as a ViewGroup.
     */
    private View rootView;

    private PolyvPlayerMediaController mediaController;// 控制器
    private PolyvPlayerPreviewView firstStartView;// 初始图片
    private PolyvPlayerLightView lightView;// 滑动view，改变视频的亮度
    private PolyvPlayerVolumeView volumeView;// 滑动view,改变视频的声音
    private PolyvPlayerProgressView progressView;// 滑动view,改变视频的播放进度
    private PolyvPlayerAudioCoverView coverView;
    private Context mContext;
    private ProgressBar loadingProgress;// 加载的图表

    /**
     * Set by initSettings and passed on to the controller.
     */
    private boolean isOpenSensor = true;

    private View onTouchView;

    /**
     * Seek target in milliseconds built up during a horizontal swipe; 0 means no swipe is in
     * progress, and -1 marks a target pushed back to the start.
     */
    private int fastForwardPos = 0;

    /**
     * Holds the value returned by videoView.onActivityStop() in onPause and onStop; onResume
     * checks the isPlay() method rather than this field.
     */
    private boolean isPlay = false;

    /**
     * Chosen in initSettings; decides whether swipe seeking is registered and how onResume
     * restarts playback.
     */
    private boolean isLive = false;


    /**
     * Playback position in milliseconds, saved in onPause and sought back to in onResume for
     * on-demand video.
     */
    private int currentPlayIndex = 0;

    public CustomPolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Looks up every child by ID in video_view; the controller and feedback views must exist
     * there, as later calls use them without null checks.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        rootView = inflater.inflate(R.layout.video_view, this);
        onTouchView = rootView.findViewById(R.id.onTouchView);
        viewLayout = findViewById(R.id.view_layout);
        videoView = findViewById(R.id.polyv_video_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        firstStartView = findViewById(R.id.polyv_player_first_start_view);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        loadingProgress = findViewById(R.id.loading_progress);
        coverView = findViewById(R.id.polyv_cover_view);

        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止息屏

    }

    /**
     * Logs at error level under the tag "ddt"; the "" concatenation turns a null message into
     * "null" instead of failing.
     */
    private void mylog(String s) {
        Log.e("ddt", "" + s);
    }


    /**
     * Called by the preview click handler set up in playIdOnCallBack.
     */
    public interface OnCallBack {
        void onPlay();
    }

    /**
     * Both the OK button and cancelling dismiss the dialog and show the preview image again, so
     * the user can start over from it.
     */
    private void showErrorPlay(String reason) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("错误");
        builder.setMessage("该视频出现问题,暂时播放不了!" + reason);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showImage();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                showImage();
            }
        });
        // Shows the dialog only while the video view is attached to a window, because a dialog
        // needs a valid window token.
        if (videoView.getWindowToken() != null) {
            builder.show();
        }


    }

    /**
     * Player positions are in milliseconds; integer division gives whole seconds, e.g. 65,900 ms
     * becomes 65.
     */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition() / 1000;
    }

    public int getDuration() {
        return videoView.getDuration() / 1000;
    }

    /**
     * @param isLive true 直播
     */
    public void initSettings(boolean isLive) {
        // Leaves the gravity sensor on by default.
        initSettings(isLive, true);
    }

    public PolyvVideoView getVideoView() {
        return videoView;
    }

    /**
     * 获取累计播放的时间长度
     */
    public int getWatchTimeDuration() {
        return videoView.getWatchTimeDuration();
    }

    public boolean isLand() {
        return mediaController.isLand();
    }

    /**
     * 是否在播放视频
     */
    public boolean isPlay() {
        // Also counts buffering as playing, since initSettings makes loadingProgress the player's
        // buffering indicator; this keeps onResume from restarting a video that is still loading.
        if (videoView != null && (videoView.isPlaying() || loadingProgress.getVisibility() == View.VISIBLE)) {
            return true;
        }
        return false;
    }

    public boolean isPortrait() {
        return !mediaController.isLand();
    }

    /**
     * Removing the pending catch_mp3_what messages ends the audio polling loop, which otherwise
     * reposts itself every second while isMp3 is true.
     */
    public void onDestroy() {
        videoView.destroy();
        coverView.hide();
        mediaController.disable();


        if (mHandler != null && mHandler.hasMessages(catch_mp3_what)) {
            mHandler.removeMessages(catch_mp3_what);
        }
    }

    public void onPause() {
        // Saved before stopping, because the position is needed by onResume to seek back.
        currentPlayIndex = videoView.getCurrentPosition();
        mylog("onPause ==" + currentPlayIndex);
        videoView.onActivityStop();
        progressView.hide();
        volumeView.hide();
        lightView.hide();

        isPlay = videoView.onActivityStop();
        mediaController.pause();
    }

    /**
     * Restarts playback only when the player is neither playing nor buffering.
     */
    public void onResume() {
        mediaController.resume();

        if (!isPlay()) {
            // Live streams are handed to the player's onActivityResume instead of seeking to a
            // saved position.
            if (isLive) {
                videoView.onActivityResume();
            } else {
                // On-demand video seeks to the position saved in onPause and starts again after a
                // 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        videoView.seekTo(currentPlayIndex);
                        videoView.start();
                    }
                }, 500);
                mylog("isLive  == false ,currentPlayIndex ==" + currentPlayIndex);


            }
        }


        // In landscape, hides the navigation bar again on return.
        if (PolyvScreenUtils.isLandscape(mContext)) {
            PolyvScreenUtils.hideNavigationBar((Activity) mContext);
        }

        mylog("onResume  currentPlayIndex ==" + currentPlayIndex);
    }

    public CustomPolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomPolyvVideoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void onStop() {
        isPlay = videoView.onActivityStop();
    }

    /**
     * A null or empty id is ignored; otherwise the player is released and the controller, spinner,
     * preview and cover are reset so nothing from the previous video stays on screen.
     */
    public void playId(final String videoId, final boolean autoPlay) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(GONE);
        firstStartView.setVisibility(GONE);
        coverView.hide();
        progressView.resetMaxValue();

        // With autoPlay the id is loaded at once; otherwise the preview is shown and setVid runs
        // only when its start button is clicked.
        if (autoPlay) {
            videoView.setVid(videoId);
        } else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVid(videoId);
                }
            });
            firstStartView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the preview but leaves loading to the caller: the click only calls callBack.onPlay(),
     * and with a null callback it does nothing.
     */
    public void playIdOnCallBack(final OnCallBack callBack) {
        firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
            @Override
            public void onClickStart() {
                if (callBack != null) {
                    callBack.onPlay();
                }
            }
        });
        firstStartView.setVisibility(VISIBLE);
    }

    /**
     * A null or empty url is ignored; with autoPlay the path is set after a 2000 ms delay, and
     * without it the url is loaded through setVideoURI when the preview is clicked.
     */
    public void playUrl(final String url, final boolean autoPlay) {
        Log.e("ddt", "playUrl=====" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(GONE);
        firstStartView.hide();
        coverView.hide();
        progressView.resetMaxValue();

        videoView.release(true);
        if (autoPlay) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.setVideoPath(url);
                }
            }, 2000);
        } else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVideoURI(Uri.parse(url));
                }
            });
            firstStartView.setVisibility(VISIBLE);
        }
    }

    public void playVideoId(String videoId) {
        playId(videoId, true);
    }

    /**
     * Takes milliseconds; any value below 0 or past the duration falls back to 0, e.g. 70,000 on a
     * 60,000 ms video seeks to the start.
     */
    public void seekTo(int currentPosition) {
        if (currentPosition > videoView.getDuration() || currentPosition < 0) {
            currentPosition = 0;
        }
        videoView.seekTo(currentPosition);
    }

    private OnCallBack callBack;

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCollectionImageViewStatus(boolean isSelect) {
        mediaController.setCollectionImageViewStatus(isSelect);
    }

    /**
     * Video completion is registered directly on the player; in audio mode the listener is stored
     * and the polling loop starts, so setMp3(true) must be called first to take that path.
     */
    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {

        if (!isMp3) {
            ((PolyvVideoViewListenerEvent) (videoView)).setOnCompletionListener(listener);
        } else {
            this.listener = listener;
            mylog("========setOnCompletionListener=====================");
            mHandler.sendEmptyMessage(catch_mp3_what);
        }

    }

    public void setOtherViews(View... view) {
        mediaController.setOtherViews(view);
    }

    /**
     * The value is passed straight to the player as its aspect ratio setting.
     */
    public void setPlayType(int playType) {
        videoView.setAspectRatio(playType);
    }

    public void setShowBitGone() {
        mediaController.setShowBitGone();
    }

    public void setTitle(String title) {
        mediaController.setTitle(title);
    }

    public void setVideoViewSpeedListener(VideoViewSpeedListener videoViewSpeedListener) {
        if (mediaController != null) {
            mediaController.setVideoViewSpeedListener(videoViewSpeedListener);
        }

    }

    public void showImage() {
        firstStartView.setVisibility(VISIBLE);
    }

    /**
     * Switches between portrait and landscape according to the controller's current state.
     */
    public void toggle() {
        if (mediaController.isLand()) {
            mediaController.changeToPortrait();
        } else {
            mediaController.changeToLandscape();
        }
    }

    /**
     * Stored by the three-argument initSettings.
     */
    private String imgUrl = "";

    /**
     * @param isLive         true 直播
     * @param isOpenSensor   是否打开重力感应
     */
    public void initSettings(boolean isLive, boolean isOpenSensor, String imgUrl) {
        this.imgUrl = imgUrl;
        initSettings(isLive, isOpenSensor);
    }

    /**
     * Selects the polling completion path and keeps the handler loop reposting.
     */
    private boolean isMp3 = false;
    private boolean isContinue = false;

    /**
     * @param isLive         true 直播
     * @param isOpenSensor   是否打开重力感应
     */
    public void initSettings(boolean isLive, boolean isOpenSensor) {
        this.isLive = isLive;
        this.isOpenSensor = isOpenSensor;
        mediaController.initConfig((ViewGroup) rootView);
        mediaController.setAudioCoverView(coverView);
        mediaController.setIsOpenSensor(isOpenSensor);
        videoView.setMediaController(mediaController);

        // The player shows and hides loadingProgress itself, which is what isPlay() reads.
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setNeedGestureDetector(true);
        ((PolyvVideoViewListenerEvent) (videoView)).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // A positive duration held by the controller is a position to return to: the
                // player seeks there and the value is cleared to -1, so the next prepare takes the
                // normal path of setting up the controller and the progress maximum.
                if (mediaController.getCurrentDuration() > 0) {
                    videoView.seekTo(mediaController.getCurrentDuration());
                    mediaController.setCurrentDuration(-1);
                } else {
                    mediaController.preparedView();
                    progressView.setViewMaxValue(videoView.getDuration());
                }
            }
        });

        if (isLive) {
            mediaController.setLiveViewVisibility();
        }

        // The audio cover animates only while playing and stops on pause or completion.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onCompletion() {
                coverView.stopAnimation();
            }

            @Override
            public void onPause() {
                coverView.stopAnimation();
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
            }
        });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int type) {
                // Status codes below 60 are shown to the user as a toast; the others are only
                // logged.
                if (type < 60) {
                    Toast.makeText(mContext, "状态错误 " + type, Toast.LENGTH_SHORT).show();
                } else {
                    mylog(String.format("状态正常 %d", type));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                mylog("playErrorReason ===" + playErrorReason);
                showErrorPlay("" + playErrorReason);
                return true;
            }
        });

        // Each callback steps brightness by 2 and clamps it to 0–100, e.g. 99 becomes 101 and is
        // cut to 100.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean start, boolean end) {
                int currentBrightness = videoView.getBrightness((Activity) mContext) + 2;
                if (currentBrightness > 100) {
                    currentBrightness = 100;
                }
                videoView.setBrightness((Activity) mContext, currentBrightness);
                lightView.setViewLightValue(currentBrightness, end);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean start, boolean end) {
                int currentBrightness = videoView.getBrightness((Activity) mContext) - 2;
                if (currentBrightness < 0) {
                    currentBrightness = 0;
                }
                videoView.setBrightness((Activity) mContext, currentBrightness);
                lightView.setViewLightValue(currentBrightness, end);
            }
        });
        // Volume steps by 10 per callback within 0–100, e.g. 95 becomes 100 and 5 becomes 0.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean start, boolean end) {
                int currentVolume = videoView.getVolume() + 10;
                if (currentVolume > 100) {
                    currentVolume = 100;
                }
                videoView.setVolume(currentVolume);
                volumeView.setViewVolumeValue(currentVolume, end);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean start, boolean end) {
                int currentVolume = videoView.getVolume() - 10;
                if (currentVolume < 0) {
                    currentVolume = 0;
                }
                videoView.setVolume(currentVolume);
                volumeView.setViewVolumeValue(currentVolume, end);
            }
        });
        if (!isLive) {
            // The first callback captures the current position; each further one moves back 10,000
            // ms, and a result at or below 0 is stored as -1 so the next callback does not take 0
            // for a new swipe. From 25,000 the steps are 15,000, 5,000, then -1.
            videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
                @Override
                public void callback(boolean start, boolean end) {
                    mylog(String.format("SwipeLeft %b %b", start, end));
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    // On release, -1 becomes 0, the player seeks there and restarts if it had
                    // completed, and the shared target is reset for the next swipe.
                    if (end) {
                        if (fastForwardPos < 0) {
                            fastForwardPos = 0;
                        }
                        videoView.seekTo(fastForwardPos);
                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos -= 10000;
                        if (fastForwardPos <= 0) {
                            fastForwardPos = -1;
                        }
                    }
                    // The last argument tells the progress view the direction: false for backward,
                    // true for forward.
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, false);
                }
            });
        }
        if (!isLive) {
            // Moves forward 10,000 ms per callback, capped at the duration, e.g. 55,000 on a
            // 60,000 ms video becomes 60,000.
            videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
                @Override
                public void callback(boolean start, boolean end) {
                    mylog(String.format("SwipeRight %b %b", start, end));
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    if (end) {
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                        // After completion the player seeks and restarts only when the target is
                        // short of the end, so a swipe to the very end does not replay the last
                        // frame.
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(fastForwardPos);
                        } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                            videoView.seekTo(fastForwardPos);
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos += 10000;
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), end, true);
                }
            });
        }
        // Taps show or hide the controller, but only when the player is in a playback state.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                if (videoView.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
    }

    /**
     * Message code used to post and remove the audio polling messages.
     */
    private static final int catch_mp3_what = 1021;
    // 音频播放时每秒轮询一次，在接近结尾时回调完成监听
    private Handler mHandler = new Handler(new Handler.Callback() {


        // Fires completion when the position falls within the last whole second before the
        // duration rounded down to seconds; for a 183,450 ms track that is between 182,000 and
        // 183,000 ms, exclusive.
        @Override
        public boolean handleMessage(Message msg) {

            if (videoView.getCurrentPosition() > (videoView.getDuration() / 1000) * 1000 - 1000 && videoView.getCurrentPosition() < (videoView.getDuration() / 1000) * 1000 && videoView.getDuration() > 0) {

                if (listener != null) {
                    // lastPosition keeps the second that already fired, so a second poll in the
                    // same second, e.g. 182,400 then 182,900, both round to 182,000 and call the
                    // listener only once.
                    if (lastPosition != videoView.getCurrentPosition() / 1000 * 1000) {
                        listener.onCompletion();
                        lastPosition = videoView.getCurrentPosition() / 1000 * 1000;
                        mylog("WatchTimeDuration========" + lastPosition);

                    }
                }

            }
            // Reposts itself every 1000 ms while audio mode is on; setMp3(false) ends the loop at
            // the next tick.
            if (isMp3) {
                mHandler.sendEmptyMessageDelayed(catch_mp3_what, 1000);
            }
            return false;
        }
    });
    /**
     * Set only in the audio path of setOnCompletionListener and called by the polling handler.
     */
    private IPolyvOnCompletionListener2 listener;
    /**
     * Millisecond start of the second for which completion last fired; starts at 0.
     */
    private long lastPosition;

    /**
     * Must be set before setOnCompletionListener to choose polling; turning it off stops the loop
     * after its next message.
     */
    public void setMp3(boolean mp3) {
        isMp3 = mp3;
    }
}
