/*
 * Plays the content of one course inside a product detail page and reports study progress for it.
 * Course type 2 goes to the on-demand video view. Course type 1 runs a login-token check, then a
 * live-status query, then builds a live player with chat and an optional PPT window. Any other
 * type shows a cover image. onCreate reads the course and product from the intent, and the base
 * class then sets up the content. RxBus events switch the current course or carry danmu text, and
 * study history and progress are uploaded through the presenter on pause, on video completion and
 * on each course switch. The fields courseBean, the player helpers, the loading dialog and the two
 * request handles are shared by these paths, and finish releases all of them.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import com.telvatia.polyvcloudlib.watch.LiveHomeCallback;
import com.telvatia.polyvcloudlib.watch.linkMic.widget.LinkMicView;
import com.telvatia.polyvcloudlib.watch.orientation.PlayerOrientationListener;
import com.telvatia.polyvcloudlib.watch.player.live.LivePlayerHelper;
import com.telvatia.polyvcloudlib.watch.player.live.PolyvCloudClassVideoItem;
import com.telvatia.polyvcloudlib.watch.player.live.widget.DanmuWidget;
import com.telvatia.polyvcloudlib.watch.player.live.widget.PolyvTeacherInfoLayout;
import com.telvatia.polyvcloudlib.watch.player.playback.PlaybackPlayerHelper;
import com.telvatia.polyvcloudlib.watch.player.playback.PolyvPlaybackVideoItem;
import com.telvatia.videosdk.CustomPolyvVideoView;
import com.telvatia.videosdk.listener.VideoViewSpeedListener;
import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.model.video.PolyvPlaybackVideoParams;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.commonui.base.PolyvBaseActivity;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.easefun.polyv.commonui.utils.PolyvChatEventBus;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.pelralia.educationproject.bean.CourseDbBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.presenter.StudyRecordPresenter;
import com.pelralia.educationproject.mvp.product.event.ProductInfoEvent;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.mvp.product.fragment.ChatRoomFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PaperDbUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 产品(二级)播放器基类
 */
public abstract class BaseSecondProductDetailActivity<P extends StudyRecordPresenter> extends BaseProductDetailActivity<P> {
    /**
     * Passed as the type argument of the ProductTypeChangeEvent that syncFavoriteStatus posts at
     * 80 percent progress. The subscriber in buyProduct acts only on events whose getType() is 1.
     */
    private static final int TYPE_LIVE = 0;
    private static final int TYPE_PLAYBACK = 1;
    /**
     * Static, so it lasts for the whole process. This class only ever sets it to 1, and once set,
     * later instances skip the relaunch check in onCreate.
     */
    private static int isAppStarted = 0;
    /**
     * Filled from the productType extra, which falls back to 1 when the extra is absent. It stays
     * -1 only when onCreate returns early after relaunching.
     */
    protected int productType2 = -1;
    protected String categoryId;
    protected List<ProductDetailCourseListBean> courseList;
    /**
     * The current course. buyProduct replaces it on a type-1 ProductTypeChangeEvent, and
     * setupContent, the upload methods and the live and playback setup all read it.
     */
    protected ProductDetailCoursesBean courseBean;
    protected CustomPolyvVideoView polyvVideoView;
    /**
     * Looked up again by initView and by every setupPptContainer call. The live and playback
     * helpers receive it as their PPT window.
     */
    protected PolyvTouchContainerView pptContainer;
    /**
     * 播放器容器布局
     */
    protected FrameLayout cloudClassContent;

    /**
     * Its height is set from the screen width in initView, and it is hidden by any
     * setPlayerVisibility call.
     */
    private ImageView coverImageView;
    /**
     * A singleton taken once per instance. loginChatRoom adds listeners to it and logs in, and
     * observeProductDetailEvent destroys it when the activity finishes.
     */
    private PolyvChatManager chatManager = PolyvChatManager.getInstance();
    private ViewStub viewStub;
    private ViewGroup rootLayout;
    private LinkMicView linkMicView;
    /**
     * Created only by setupLivePlayer on the live path, so it stays null while on-demand video
     * plays. Most uses check it for null first.
     */
    private LivePlayerHelper livePlayer;
    private PolyvCloudClassVideoItem liveVideoItem;

    /**
     * Created only by initPlaybackPlayer on the playback path.
     */
    private PlaybackPlayerHelper playbackPlayer;


    /**
     * 讲师信息栏
     */
    private PolyvTeacherInfoLayout teacherInfoLayout;

    /**
     * Only disabled and nulled in this class. The rotation observer enables it again only while it
     * is non-null.
     */
    private PlayerOrientationListener orientationListener;
    private AccelerometerRotationObserver rotationObserver;
    private boolean isInitialized;
    /**
     * Created lazily by showLoadingDialog. Dismissing it disposes both request handles below.
     */
    private ProgressDialog loadingDialog2;
    /**
     * Handle of the login-token request started by checkLoginToken.
     */
    private Disposable liveDisposable;
    /**
     * Holds whichever follow-up request was started last, either the live-status query or the
     * playback-type query. Each assignment overwrites the previous handle.
     */
    private Disposable statusDisposable;

    /*******************************生命周期方法*******************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Becomes true only when the launcher activity resolves to a class that derives from
        // PolyvBaseActivity. A null name or a class that fails to load leaves it false, and the
        // exception is only logged.
        boolean isMainFrame = false;
        try {
            if (getLauncherActivityName() != null) {
                Class<?> cls = Class.forName(getLauncherActivityName());
                if (PolyvBaseActivity.class.isAssignableFrom(cls)) {
                    isMainFrame = true;
                }
            }
        } catch (Exception e) {
            com.socks.library.KLog.d("===" + e.toString());
        }
        // The app counts as started when the launcher is not a PolyvBaseActivity, or when this
        // class is the launcher and the top task holds fewer than two activities.
        // getTaskActivityCount returns -1 on failure, and -1 also passes that test. Example: the
        // launcher is a PolyvBaseActivity and this class is not the launcher, so the flag keeps
        // its earlier value.
        if (!isMainFrame || (this.getClass().getName().equals(getLauncherActivityName())
                && getTaskActivityCount() < 2)) {
            isAppStarted = 1;
        }
        // While isAppStarted is still 0, shareProduct may relaunch the launcher activity in a
        // cleared task. When it succeeds, onCreate calls super.onCreate and returns before
        // reading extras.
        if (isAppStarted == 0) {
            if (shareProduct()) {
                super.onCreate(savedInstanceState);
                return;
            }
        }
        // The extras are read before super.onCreate, so courseBean, productDetail and courseList
        // already hold their values when the base class's creation runs. The datas extra is cast
        // to an ArrayList of course-list beans.
        productType2 = getIntent().getIntExtra("productType", 1);
        categoryId = getIntent().getStringExtra("categoryId");
        courseBean = (ProductDetailCoursesBean) getIntent().getSerializableExtra("coursesBean");
        productDetail = (com.pelralia.educationproject.bean.ProductDetailBean) getIntent().getSerializableExtra("productDetailBean");
        courseList = (ArrayList<ProductDetailCourseListBean>) getIntent().getSerializableExtra("datas");


        super.onCreate(savedInstanceState);
        // postProductTypeChange only schedules its post 500 ms ahead, while buyProduct subscribes
        // at once. The subscriber is therefore registered before the delayed event is posted.
        postProductTypeChange();
        buyProduct();
    }

    private void postProductTypeChange() {
        // A Handler built here in onCreate binds to the main looper, so run executes on that
        // thread after 500 ms. Nothing is posted if courseBean is still null at that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //发送当前课程的ProductTypeChangeEvent事件
                if (courseBean != null) {
                    RxBus.getInstance().post(new ProductTypeChangeEvent(courseBean));
                }
            }
        }, 500);
    }

    private void buyProduct() {
        ///****************切换产品*************************
        addDisposable(RxBus.getInstance().subscribe(ProductTypeChangeEvent.class,
                new Consumer<ProductTypeChangeEvent>() {
                    @Override
                    public void accept(ProductTypeChangeEvent productTypeChangeEvent) throws Exception {
                        com.socks.library.KLog.d("ProductTypeChangeEvent===getType=" + productTypeChangeEvent.getType());
                        if (productTypeChangeEvent.getType() != 1) {
                            return;
                        }
                        ProductDetailCoursesBean courseBean2 = productTypeChangeEvent.getCoursesBean();
                        if (courseBean2 == null) {
                            return;
                        }
                        //切换之前同步oldBean的视频学习数据
                        ProductDetailCoursesBean oldBean = courseBean;
                        if (oldBean != null) {
                            String oldId = oldBean.getCourseId();
                            String newId = courseBean2.getCourseId();
                            // The old course is flushed before courseBean is replaced, because
                            // both upload methods read courseBean and the video view's current
                            // times. This is skipped when either id is null or the ids match, for
                            // example a repeated event for the same course.
                            if (oldId != null && newId != null && !oldId.equals(newId)) {
                                syncFavoriteStatus();
                                toggleFavorite();
                            }
                        }
                        // Only course type 2 starts playback here. For other types only courseBean
                        // changes, and the live or cover state set up earlier stays as it is.
                        courseBean = courseBean2;
                        com.socks.library.KLog.d("setCourseType=" + courseBean.getCourseType());
                        if (courseBean.getCourseType() == 2) {
                            playVideo(courseBean.getCourseId(), courseBean.getPlayId());
                            toggleFavorite();
                        }
                    }
                }));

    }

    @Override
    public boolean isFirstProductDetail() {
        return false;
    }

    /**
     * Uploads a study-history record through addStudyHistory. It does nothing unless both
     * courseBean and productDetail are set and the course type is 2. The JSON holds the course,
     * product, user and catalog ids, the video view's watch time as StudySecond, and the current
     * time formatted as CreateDate.
     */
    private void toggleFavorite() {
        if (courseBean != null && productDetail != null) {
            if (courseBean.getCourseType() != 2) {
                return;
            }

            Map<String, Object> map = new HashMap();
            map.put("CourseId", courseBean.getCourseId());
            map.put("ProductId", productDetail.getProductId());
            map.put("XueYuanId", AppUtils.getUserId());
            map.put("CatalogCourseId", courseBean.getCatalogCourseId());
            // polyvVideoView is read without a null check, so setupContent must already have bound
            // the view before this method runs.
            int duration = polyvVideoView.getWatchTimeDuration();
            com.socks.library.KLog.d("addProductHistory watchTimeDuration====" + duration);
            map.put("StudySecond", duration);
            map.put("CreateDate", StringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            Gson gson = new Gson();
            String json = gson.toJson(map);
            com.socks.library.KLog.d("addProductHistory json=====" + json);
            mPresenter.addStudyHistory(false, json);
        }
    }

    private void showShareDialog() {
        ///****************发送弹幕*************************
        addDisposable(RxBus.getInstance().subscribe(ProductInfoEvent.class,
                new Consumer<ProductInfoEvent>() {
                    @Override
                    public void accept(ProductInfoEvent productInfoEvent) throws Exception {
                        com.socks.library.KLog.d("sendDanMuData====" + productInfoEvent.getName());
                        com.socks.library.KLog.d("sendDanMuData====" + productInfoEvent.getName());
                        if (productInfoEvent.getType() != 1) {
                            return;
                        }
                        if (livePlayer != null) {
                            livePlayer.sendDanmu(productInfoEvent.getName());

                        }
                    }
                }));
    }

    /**
     * 在设置播放器前调用，默认不做处理
     */
    public void observeProductBuyEvent() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, the back key only turns whichever players exist back to portrait and
        // consumes the key. In portrait the base handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this)) {
            if (livePlayer != null) {
                livePlayer.changeToPortrait();
            }
            if (playbackPlayer != null) {
                playbackPlayer.changeToPortrait();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Resources are released here, as the activity starts finishing, rather than in onDestroy:
        // chat, both players, listeners, the on-demand view and pending requests.
        observeProductDetailEvent();
        super.finish();
    }

    /**
     * 保存视频播放进度到本地
     */
    private void saveCourseRecord() {
        // A local resume record is written only when both the watch time and the duration are
        // non-zero. It stores the inherited productId field, the course id, the current position
        // and the duration, and playVideo later reads it back through PaperRecordStore.find.
        if (courseBean != null && polyvVideoView.getWatchTimeDuration() != 0 && polyvVideoView.getDuration() != 0) {
            //保存视频记录
            CourseDbBean courseDbBean = new CourseDbBean();
            courseDbBean.setCourseId(courseBean.getCourseId());
            courseDbBean.setProductId(productId);
            courseDbBean.setPosition(polyvVideoView.getCurrentPosition());
            courseDbBean.setDuration(polyvVideoView.getDuration());
            courseDbBean.setUserId(AppUtils.getUserId());
            PaperDbUtils.PaperRecordStore.save(courseDbBean);
        }
    }


    @Override
    protected void initView() {
        pptContainer = findViewById(R.id.video_ppt_container);
        coverImageView = findViewById(R.id.iv_icon);
        // The cover height is derived from the screen width before super.initView runs. For
        // example, a 1080-pixel-wide screen gives 1080 / 2.142857 ≈ 504 pixels.
        ViewGroup.LayoutParams layoutParams = coverImageView.getLayoutParams();
        layoutParams.height = (int) (StringUtils.getScreenWidth(mContext) / 2.142857f);
        coverImageView.setLayoutParams(layoutParams);

        super.initView();
        ProductDetailBean partData = productDetail;
        if (partData != null) {
            // A lecture product uses its banner image for the cover and any other product uses its
            // regular image. No image is loaded when productDetail is null.
            boolean isLecture = partData.getIsLecture() == 1;
            ImageLoader.loadImage(mContext, coverImageView, isLecture ? partData.getBannerUrlPath() : partData.getImgFullPath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only players that were actually created are resumed. The live player is resumed before
        // the on-demand view.
        if (livePlayer != null) {
            livePlayer.resume();
        }
        if (polyvVideoView != null) {
            polyvVideoView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (polyvVideoView != null) {
            // History and progress are uploaded before the view is paused, so the numbers reflect
            // the moment the activity leaves the foreground. syncFavoriteStatus also writes the
            // local resume record.
            toggleFavorite();
            syncFavoriteStatus();
            polyvVideoView.onPause();
        }
        if (livePlayer != null) {
            livePlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (polyvVideoView != null) {
            polyvVideoView.onStop();
        }
    }

    private void releasePlayers() {
        if (livePlayer != null) {
            livePlayer.destroy();
        }
        if (playbackPlayer != null) {
            playbackPlayer.destroy();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded only to the live player. The playback player receives
        // nothing here.
        if (livePlayer != null) {
            livePlayer.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (livePlayer != null) {
            livePlayer.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        com.socks.library.KLog.d("newConfig.orientation===========" + newConfig.orientation);
        com.socks.library.KLog.d("newConfig.orientation===========" + pptContainer.getVisibility());
        // Only on the live path, the PPT window gets setContainerMove(true) in landscape and
        // setContainerMove(false) in portrait.
        if (livePlayer != null) {
            livePlayer.onConfigurationChanged(newConfig);
            pptContainer.setContainerMove(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Tears down everything the live and playback paths create, then clears the chat event bus.
     * Destroying chat is wrapped in its own try block, so an exception there is logged and the
     * rest of the cleanup still runs.
     */
    public void observeProductDetailEvent() {
        if (chatManager != null) {
            try {
                chatManager.destroy();
            } catch (Exception e) {
                com.socks.library.KLog.d(e.toString());
            }
        }
        if (livePlayer != null) {
            livePlayer.destroy();
        }
        if (playbackPlayer != null) {
            playbackPlayer.destroy();
        }
        if (orientationListener != null) {
            orientationListener.disable();
            // Nulled after disabling, so a later auto-rotate change seen by
            // AccelerometerRotationObserver cannot enable it again.
            orientationListener = null;
        }

        if (teacherInfoLayout != null) {
            teacherInfoLayout.destroy();
        }
        if (polyvVideoView != null) {
            polyvVideoView.onDestroy();
        }
        if (liveDisposable != null) {
            liveDisposable.dispose();
        }
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        PolyvChatEventBus.clear();
    }

    /*******************************初始化内容*******************************************/
    @Override
    public void setupContent() {
        PolyvScreenUtils.generateHeightByRatio(this, 0.5625f);
        //视频层
        polyvVideoView = findViewById(R.id.customPolyvVideoView);
        // The on-demand view and the cloud-class container both start hidden. The switch on course
        // type below reveals at most one of them, or the cover.
        polyvVideoView.setVisibility(View.GONE);
        polyvVideoView.initSettings(false, false);
        polyvVideoView.setOtherViews(findViewById(R.id.rl_content), findViewById(R.id.ll_fragments));
        // Reaching the end of a video uploads history and progress, so a fully watched course is
        // reported even if the activity is never paused.
        polyvVideoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                toggleFavorite();
                syncFavoriteStatus();
            }
        });
        polyvVideoView.setVideoViewSpeedListener(new VideoViewSpeedListener() {
            @Override
            public void onVideoViewSpeedListener(int i) {
            }
        });

        /*******************************PPT*******************************************/
        cloudClassContent = findViewById(R.id.fl_cloud_class_content);
        cloudClassContent.setVisibility(View.GONE);

        // Type 2 only shows the on-demand view; playback itself is started by playVideo from the
        // course-switch subscriber. Type 1 shows the cloud-class container and begins the live
        // chain of checkLoginToken, requestLiveStatus and initLiveMode. Any other type shows the
        // cover, and a null courseBean leaves everything hidden.
        if (courseBean != null) {
            if (courseBean.getCourseType() == 2) {
                polyvVideoView.setVisibility(View.VISIBLE);
            } else if (courseBean.getCourseType() == 1) {
                cloudClassContent.setVisibility(View.VISIBLE);
                checkLoginToken(true, courseBean.getChannelId(), null);
            } else {
                coverImageView.setVisibility(View.VISIBLE);
            }
        }


    }


    //***********************直播界面逻辑*************************************************

    protected void showImageLogo(boolean isShow) {
        com.socks.library.KLog.d("showImageLogo=====" + isShow);
    }

    /**
     * Shows the loading dialog, then validates the login token for the channel. On success, the
     * live branch configures the SDK clients, requests the live status and stores the returned
     * chat domain. The playback branch configures the same clients and resolves the playback type
     * for pid. Errors and failures dismiss the dialog, and its dismiss listener disposes both
     * request handles.
     */
    protected void checkLoginToken(final boolean isLive, String channel, final String pid) {
        com.socks.library.KLog.d("isLive=================" + isLive);
        com.socks.library.KLog.d("channel=================" + channel);
        com.socks.library.KLog.d("vid=================" + pid);
        showLoadingDialog();
        liveDisposable = PolyvLoginManager.checkLoginToken("YOUR_POLYV_USER_ID", "YOUR_POLYV_APP_SECRET", "YOUR_POLYV_APP_ID", channel, pid, new PolyvrResponseCallback<PolyvChatDomain>() {
            @Override
            public void onSuccess(PolyvChatDomain polyvChatDomain) {

                if (isLive) {
                    PolyvLinkMicClient.getInstance().setAppIdSecret("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                    PolyvLiveSDKClient.getInstance().setAppIdSecret("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                    PolyvVodSDKClient.getInstance().initConfig("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                    requestLiveStatus();
                    PolyvChatDomainManager.getInstance().setChatDomain(polyvChatDomain);
                } else {

                    PolyvLinkMicClient.getInstance().setAppIdSecret("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                    PolyvLiveSDKClient.getInstance().setAppIdSecret("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                    PolyvVodSDKClient.getInstance().initConfig("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
                    checkPlaybackType("YOUR_POLYV_USER_ID", pid);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleRequestError(e);
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvChatDomain> result) {
                super.onFailure(result);
                loadingDialog2.dismiss();
                showToast(result.getMessage());
            }
        });
    }

    private void checkPlaybackType(String appId, String _vid) {
        // Returns at once for an empty video id. A live type of 0 is passed on as true, and
        // initPlaybackMode forwards that flag to setNormalLive on the playback player.
        if (TextUtils.isEmpty(_vid)) {
            return;
        }
        statusDisposable = PolyvLoginManager.getPlayBackType(_vid, new PolyvrResponseCallback<PolyvPlayBackVO>() {

            @Override
            public void onSuccess(PolyvPlayBackVO data) {
                boolean isLive;
                if (data.getLiveType() == 0) {
                    isLive = true;
                } else {
                    isLive = false;
                }
                initPlaybackMode(isLive);
                loadingDialog2.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleRequestError(e);
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvPlayBackVO> result) {
                super.onFailure(result);
                loadingDialog2.dismiss();
                showToast(result.getMessage());
            }
        });
    }

    /**
     * Dismissing the dialog here also disposes both requests through its dismiss listener. HTTP
     * errors only log the response body, while other errors show their message as a toast.
     */
    public void handleRequestError(Throwable e) {
        PolyvCommonLog.exception(e);
        // 提示错误
        loadingDialog2.dismiss();
        if (e instanceof HttpException) {
            try {
                String errorStatus = ((HttpException) e).response().errorBody().string();
                com.socks.library.KLog.d("errorStatus=====" + errorStatus);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            showToast(e.getMessage());
        }
    }

    private void showLoadingDialog() {
        // The dialog is built once and reused. Touching outside it does not close it, and any
        // dismissal cancels the pending login-token and status requests.
        if (loadingDialog2 == null) {
            loadingDialog2 = new ProgressDialog(this);
            loadingDialog2.setMessage("正在加载直播数据中,请稍后...");
            loadingDialog2.setCanceledOnTouchOutside(false);
            loadingDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (liveDisposable != null) {
                        liveDisposable.dispose();
                    }
                    if (statusDisposable != null) {
                        statusDisposable.dispose();
                    }
                }
            });
        }
        // Calling this again while the dialog is showing does nothing.
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }

    private void requestLiveStatus() {
        // Queries the channel's live status. The second comma-separated field of the returned data
        // decides the layout: when it equals alone, isAlone is true and setupLivePlayer builds no
        // PPT item.
        statusDisposable = PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(courseBean.getChannelId()), new PolyvrResponseCallback<PolyvLiveStatusVO>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleRequestError(e);
            }

            @Override
            public void onSuccess(PolyvLiveStatusVO data) {

                String cameraMode = data.getData().split(",")[1];
                boolean isAlone = "alone".equals(cameraMode);
                com.socks.library.KLog.d("isAlone=================" + isAlone);

                //设置直播页面
                initLiveMode(isAlone);
                loadingDialog2.dismiss();
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> result) {
                super.onFailure(result);
                showToast(result.getMessage());
                loadingDialog2.dismiss();
            }
        });
    }

    /**
     * 初始化正在直播依赖chatManager的功能
     */
    private void initLiveMode(boolean isAlone) {

        setPlayerVisibility(false);

        observeProductBuyEvent();
        setupPptContainer(true);
        showShareDialog();
        setupLivePlayer(isAlone);
        // Order matters here. The container is shown, the subclass hook runs, the PPT window is
        // placed and the danmu subscription is added, and only then is the player built.
        // initLivePlayerParams calls playByParams on livePlayer without a null check, so it must
        // come after setupLivePlayer.
        initLivePlayerParams();

    }

    /**
     * 初始化回放模式
     */
    private void initPlaybackMode(boolean isAlone) {
        setPlayerVisibility(false);
        cloudClassContent.setVisibility(View.VISIBLE);

        observeProductBuyEvent();
        // initPlaybackPlayer must run first, because startPlaybackPlayer uses playbackPlayer
        // without a null check.
        initPlaybackPlayer();
        startPlaybackPlayer(isAlone);

    }

    private void setupLivePlayer(final boolean isAlone) {
        liveVideoItem = new PolyvCloudClassVideoItem(this);
        // Danmu typed into the live video item is posted to RxBus as a ProductInfoEvent with type
        // 5.
        liveVideoItem.setOnSendDanmuListener(new DanmuWidget.OnSendDanmuListener() {
            @Override
            public void onSendDanmu(String text) {
                RxBus.getInstance().post(new ProductInfoEvent(5, text));
            }
        });
        // In alone mode no PPT item is created, and the helper receives null in its place.
        PolyvPPTItem pptItem = isAlone ? null : new PolyvPPTItem<>(this);
        livePlayer = new LivePlayerHelper(liveVideoItem, pptItem, chatManager, courseBean.getChannelId());
        livePlayer.addToParent(cloudClassContent);
        livePlayer.setAloneMode(isAlone);
        livePlayer.setPptContainer(pptContainer);
        // The nickname is the user's display name, taken from getSessionKey.
        livePlayer.setNickName(getSessionKey());
        // Chat login happens while the player is being built, before the home callback is
        // installed and before initLivePlayerParams starts playback.
        loginChatRoom(courseBean.getChannelId());
        livePlayer.setHomeCallback(new LiveHomeCallback() {

            @Override
            public String getSessionId() {
                // The session id comes from the model of whichever video view type the live player
                // holds. It is null when the view has no model, or when it is neither the
                // cloud-class nor the playback view.
                if (getVideoView() instanceof PolyvCloudClassVideoView && getVideoView().getModleVO() != null) {
                    return ((PolyvCloudClassVideoView) getVideoView()).getModleVO().getChannelSessionId();
                }
                if (getVideoView() instanceof PolyvPlaybackVideoView && getVideoView().getModleVO() != null) {
                    return ((PolyvPlaybackVideoView) getVideoView()).getModleVO().getChannelSessionId();
                }
                return null;
            }

            @Override
            public PolyvCommonVideoView getVideoView() {
                if (livePlayer != null) {
                    return livePlayer.getVideoView();
                }
                return null;
            }

            @Override
            public void onItemListSwitch(boolean isSwItemList) {

            }

            @Override
            public boolean isActive() {
                return false;
            }

            @Override
            public ViewGroup getSubContainer() {
                return null;
            }

            @Override
            public boolean isEnabled() {
                return false;
            }

            @Override
            public void onPaging(boolean isPaging) {

            }

            @Override
            public ViewGroup getContainer() {
                return null;
            }

            @Override
            public void onStatusChange(int status) {

            }

            @Override
            public void onTypeChange(int type) {

            }

            @Override
            public void sendDanmu(CharSequence message) {
                if (livePlayer != null) {
                    livePlayer.sendDanmu(message);
                }
            }

            @Override
            public PolyvChatManager getChatManager() {
                return chatManager;
            }
        });

    }

    private void loginChatRoom(String channelId) {

        // Clearing the bus first drops subscribers left from an earlier session. All three
        // listeners are then registered before login is called.
        PolyvChatEventBus.clear();

        chatManager.setAccountId("YOUR_POLYV_USER_ID");

        chatManager.addConnectStatusListener(new PolyvConnectStatusListener() {
            @Override
            public void onConnectStatusChange(int status, @Nullable Throwable throwable) {
                com.socks.library.KLog.d("status====" + status + ",Throwable====" + (throwable == null ? "null" : throwable.toString()));
                // Connection changes are rebroadcast on PolyvChatEventBus as
                // ChatRoomFragment.ConnectStatusEvent, with the throwable passed on unchanged.
                PolyvChatEventBus.get().post(new ChatRoomFragment.ConnectStatusEvent(status, throwable));

            }
        });
        chatManager.addNewMessageListener(new PolyvNewMessageListener2() {

            @Override
            public void onDestroy() {

            }

            @Override
            public void onNewMessage(String msg, String event, String topic) {
                com.socks.library.KLog.d("message==onNewMessage===" + msg);
                // Null or empty messages are dropped. Others go to PolyvRxBus as a
                // ProductInfoEvent carrying the event, the topic and the chat user id.
                if (msg != null && msg.length() > 0) {
                    PolyvRxBus.get().post(new ProductInfoEvent(msg, event, topic, chatManager.userId));
                }
            }
        });

        // 接收Socket服务器推送的消息，PPT翻页消息交给直播播放器处理
        chatManager.addNewMessageListener(new PolyvNewMessageListener() {
            @Override
            public void onNewMessage(String message, String event) {
                // PPT paging events go to the live player only when it exists and has a PPT.
                // Otherwise, and for every other event, the raw message is posted to PolyvRxBus as
                // a PolyvSocketMessageVO.
                if ("onSliceControl".equals(event) || "onSliceID".equals(event)) {
                    if (livePlayer != null && livePlayer.hasPpt()) {
                        livePlayer.handleSliceMessage(message, event);
                        return;
                    }
                }
                PolyvRxBus.get().post(new PolyvSocketMessageVO(message, event));
            }

            @Override
            public void onDestroy() {
            }
        });

        chatManager.userType = "student";
        chatManager.userType = "viewer";
        String userId = AppUtils.getUserId();
        // Login uses the app's user id for the channel, with the display name from getSessionKey.
        chatManager.login(userId, channelId, getSessionKey());
    }

    private String getSessionKey() {
        String displayName = AppUtils.getDisplayName();
        return displayName;
    }

    private void setupPptContainer(final boolean isLand) {

        pptContainer = findViewById(R.id.video_ppt_container);

        // The window's left origin is the screen width minus 144 dp. For example, a 1080 px screen
        // at density 3 gives 1080 - 432 = 648.
        pptContainer.setOriginLeft(ScreenUtils.getScreenWidth() - PolyvScreenUtils.dip2px(mContext, 144));

        // The margins are applied on the next global layout, because the parent's width, the
        // window's own width and the player container's bottom are known only after measuring.
        pptContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.MarginLayoutParams pptContainerMP = getMarginParams(pptContainer);
                if (pptContainerMP == null) {
                    return;
                }

                // Live mode (isLand true) pins the window to the left edge, while playback sets
                // the left margin to the parent width minus the window width, for example 1080 -
                // 360 = 720. In portrait the top margin becomes the bottom of the player
                // container, and in landscape it is left as it was.
                pptContainerMP.leftMargin = isLand ? 0 : ((View) pptContainer.getParent()).getMeasuredWidth() - pptContainer.getMeasuredWidth();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    pptContainer.setContainerMove(true);
                } else {
                    pptContainerMP.topMargin = cloudClassContent.getBottom();
                    pptContainer.setContainerMove(true);
                }

                pptContainer.setOriginTop(pptContainerMP.topMargin);
                pptContainer.setLayoutParams(pptContainerMP);

                // The listener removes itself after one pass, so the placement runs once per
                // setupPptContainer call. The older removal method covers platform versions below
                // Jelly Bean.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    pptContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    pptContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * 初始化直播链接
     */
    private void initLivePlayerParams() {
        com.socks.library.KLog.d("getChannelId=====" + (courseBean == null));
        // Plays only when a channel id exists. The options enable the waiting ad and the marquee
        // and pass the user's name as params2, with a null name turned into text through
        // StringUtils.nullToEmpty.
        if (courseBean != null && courseBean.getChannelId() != null) {
            com.socks.library.KLog.d("getChannelId=====" + courseBean.getChannelId());
            String userId = AppUtils.getUserId();
            String name = StringUtils.nullToEmpty((Object) AppUtils.getUser().getName());
            PolyvBaseVideoParams videoParams = new PolyvCloudClassVideoParams(courseBean.getChannelId(), "YOUR_POLYV_USER_ID", userId);
            videoParams.buildOptions("wait_ad", true)
                    .buildOptions("marquee", true)
                    .buildOptions("params2", name);
            livePlayer.playByParams(videoParams);
        }
    }

    //***********************回放界面逻辑*************************************************
    private void setPlayerVisibility(boolean isVideo) {
        // The cover is always hidden. true shows the on-demand view and pauses both SDK players,
        // while false shows the cloud-class area with its PPT window and pauses and stops the
        // on-demand view.
        coverImageView.setVisibility(View.GONE);

        polyvVideoView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        cloudClassContent.setVisibility(!isVideo ? View.VISIBLE : View.GONE);


        pptContainer.setVisibility(isVideo ? View.GONE : View.VISIBLE);

        if (isVideo) {
            if (livePlayer != null) {
                livePlayer.pause();
            }
            if (playbackPlayer != null) {
                playbackPlayer.pause();
            }
        } else {
            polyvVideoView.onPause();
            polyvVideoView.onStop();
        }
    }

    protected void playVideo(String courseId, final String videoId) {
        setPlayerVisibility(true);
        observeProductBuyEvent();
        com.socks.library.KLog.d("playVideoId====" + videoId);
        // Starts the video by id. If a local record exists for this product and course, the seek
        // runs one second later rather than straight after playId.
        polyvVideoView.playId(videoId, true);
        final CourseDbBean record = PaperDbUtils.PaperRecordStore.find(productId, courseId);
        if (record != null) {
            polyvVideoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The stored position is multiplied by 1000, so a record of 90 seeks to 90000.
                    int seek = record.getPosition() * 1000;
                    com.socks.library.KLog.d("position====" + seek);
                    polyvVideoView.seekTo(seek);
                }
            }, 1000);
        }
        // The live and playback players are paused again after the on-demand video has been
        // started.
        pausePlayers();
    }

    private void pausePlayers() {
        //防止有"直播""回放"正在播放
        if (livePlayer != null) {
            livePlayer.pause();
        }
        if (playbackPlayer != null) {
            playbackPlayer.pause();
        }
    }

    private void startPlaybackPlayer(boolean isAlone) {
        // The flag from checkPlaybackType is passed to setNormalLive before any params are built.
        playbackPlayer.setNormalLive(isAlone);

        String channelId = courseBean.getChannelId();
        String vid = courseBean.getVideoId();
        // A null user id or name becomes text through StringUtils.nullToEmpty. The options enable
        // the waiting ad, the marquee, PPT playback and accurate seeking, and set the list type to
        // 0.
        String userId = StringUtils.nullToEmpty((Object) AppUtils.getUser().getId());
        String name = StringUtils.nullToEmpty((Object) AppUtils.getUser().getName());
        PolyvBaseVideoParams videoParams = new PolyvPlaybackVideoParams(vid, channelId, "YOUR_POLYV_USER_ID", userId);
        videoParams.buildOptions("wait_ad", true)
                .buildOptions("marquee", true)
                .buildOptions("IS_PPT_PLAY", true)
                .buildOptions("params2", name)
                .buildOptions("enable_accurate_seek", true)
                .buildOptions("video_listtype", 0);

        playbackPlayer.playByParams(videoParams);
    }

    private void initPlaybackPlayer() {
        // The PPT window is placed in its non-pinned position. The helper is then built with null
        // as its second argument, attached to cloudClassContent and set to non-alone mode.
        setupPptContainer(false);

        PolyvPlaybackVideoItem videoView = new PolyvPlaybackVideoItem(this);
        playbackPlayer = new PlaybackPlayerHelper(videoView, null);
        playbackPlayer.addToParent(cloudClassContent);
        playbackPlayer.setAloneMode(false);
        playbackPlayer.setPptContainer(pptContainer);
        playbackPlayer.setNickName(getSessionKey());

    }


    private ViewGroup.MarginLayoutParams getMarginParams(View view) {
        // Returns the view's layout params cast to the margin type that matches its parent layout.
        // For any other parent it returns null, and setupPptContainer then skips the placement.
        if (view.getParent() instanceof RelativeLayout) {
            return (RelativeLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getParent() instanceof LinearLayout) {
            return (LinearLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getParent() instanceof FrameLayout) {
            return (FrameLayout.LayoutParams) view.getLayoutParams();
        }
        return null;
    }


//***********************判断重启*************************************************

    private String getLauncherActivityName() {
        // Returns the first activity in this package that answers the main launcher intent, or
        // null when there is none.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(getPackageName());
        List<ResolveInfo> resolveList = getPackageManager().queryIntentActivities(intent, 0);
        if (resolveList != null) {
            for (ResolveInfo resolve : resolveList) {
                return resolve.activityInfo.name;
            }
        }
        return null;
    }

    private int getTaskActivityCount() {
        // Returns the activity count of the first task that getRunningTasks(1) reports, or -1 when
        // the service is missing or the query throws. On newer platform versions that query may
        // report only the caller's own tasks.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        if (am == null) {
            return -1;
        }
        try {
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
            if (runningTaskInfoList != null) {
                for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfoList) {
                    return taskInfo.numActivities;
                }
            }
        } catch (Exception e) {
            com.socks.library.KLog.d("getTaskActivityCount======" + e.toString());
        }
        return -1;
    }

    public boolean shareProduct() {
        boolean flag = false;
        try {
            // Starts the launcher activity in a new, cleared task and finishes this one. It
            // returns false and leaves this activity running when the launcher name is null or its
            // class cannot be loaded.
            Intent intent = new Intent(this, Class.forName(getLauncherActivityName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            flag = true;
        } catch (Exception e) {
            com.socks.library.KLog.d("restartApp======" + e.toString());
        }
        return flag;
    }

    private void syncFavoriteStatus() {
        if (courseBean != null && productDetail != null) {
            if (courseBean.getCourseType() != 2) {
                return;
            }
            // Writes the local resume record first, then uploads progress for type-2 courses only.
            saveCourseRecord();
            Map<String, Object> map = new HashMap();
            map.put("CourseId", courseBean.getCourseId());
            map.put("ProductId", productDetail.getProductId());
            map.put("XueYuanId", AppUtils.getUserId());
            map.put("CatalogCourseId", courseBean.getCatalogCourseId());
            int watchTimeDuration = polyvVideoView.getWatchTimeDuration();
            com.socks.library.KLog.d("addProductProgress watchTimeDuration====" + polyvVideoView.getWatchTimeDuration());
            int duration = polyvVideoView.getDuration();
            com.socks.library.KLog.d("addProductProgress duration====" + duration);
            // StatusId is the watch time as a percentage of the duration, capped at 100, with a
            // non-positive duration replaced by 1. For example, 450 of 600 gives 75, and 30 with a
            // duration of 0 gives 3000, which is capped to 100.
            int percent = (int) ((watchTimeDuration * 1f / (duration <= 0 ? 1 : duration)) * 100);
            if (percent > 100) {
                percent = 100;
            }
            map.put("StatusId", percent);
            map.put("StudySecond", watchTimeDuration);

            Gson gson = new Gson();
            String json = gson.toJson(map);
            com.socks.library.KLog.d("addProductProgress json=====" + json);
            mPresenter.addStudyProgress(false, json);
            // At 80 percent or more, the current course is posted again with TYPE_LIVE as its
            // type.
            if (percent >= 80) {//观看进度达到80%
                RxBus.getInstance().post(new ProductTypeChangeEvent(courseBean, TYPE_LIVE));
            }
        }
    }

    /**
     * Watches the system auto-rotate setting. It enables the orientation listener while the
     * setting reads 1 and disables it for any other value, including 0 when the setting is unset.
     * It must be registered and unregistered through its two helper methods.
     */
    private class AccelerometerRotationObserver extends ContentObserver {
        ContentResolver contentResolver = getContentResolver();

        public AccelerometerRotationObserver(Handler handler) {
            super(handler);
        }

        public void registerObserver() {
            contentResolver.registerContentObserver(Settings.System
                            .getUriFor(Settings.System.ACCELEROMETER_ROTATION), false,
                    this);
        }

        public void unregisterObserver() {
            contentResolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            boolean isOpen = Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
            if (isOpen) {
                if (orientationListener != null) {
                    orientationListener.enable();
                }
            } else {
                if (orientationListener != null) {
                    orientationListener.disable();
                }
            }

        }
    }
}
