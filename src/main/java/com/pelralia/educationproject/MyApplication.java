/*
 * Process-wide setup and shared activity bookkeeping for the app. onCreate stores the singleton
 * and starts logging, xUtils, UMConfigure logging and sharing config, and push registration. Crash
 * reporting and the video SDKs wait for initOtherLibs, which runs them once and only after a
 * login. Push callbacks publish CodeMessageEvent codes on RxBus and send notification clicks to
 * MyMsgActivity. Screens register themselves into an ordered list through addActivity and
 * removeActivity, and the finish and remove helpers walk that list from the most recent entry
 * downward.
 */
package com.pelralia.educationproject;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.socks.library.KLog;

import com.telvatia.polyvcloudlib.PolyvCloudInitializer;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.CrashHandler;
import com.pelralia.educationproject.utils.RxBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Set in onCreate; null until the Application has been created.
     */
    private static MyApplication instance;

    /**
     * Push device token from the latest successful PushAgent registration; it stays null until
     * then.
     */
    public static String pushDeviceToken;

    /**
     * Activities in the order addActivity received them; the last element is the most recent
     * screen.
     */
    private List<Activity> activityStack = new ArrayList<>();
    /**
     * Guards initOtherLibs so its SDK setup runs at most once per process; nothing resets it.
     */
    private boolean otherLibsInitialized = false;

    public static MyApplication getInstance() {
        return instance;
    }

    private void initPolyvCloud() {
        PolyvCloudInitializer.init(this);
    }

    private void initUmeng() {
        //友盟移动统计
        if (AppUtils.isDebug()) {
            UMConfigure.setLogEnabled(true);
        } else {
            UMConfigure.setLogEnabled(false);
        }
        //分享
        initUmengShare();
    }

    private void initPush() {
        //友盟推送
        PushAgent pushAgent = PushAgent.getInstance(this);
        // On success the token is stored and event 121 is posted so subscribers know a token is
        // available; failures are ignored.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                pushDeviceToken = deviceToken;
                RxBus.getInstance().post(new CodeMessageEvent(121, "UMBIND"));
                //注册成功会返回device token
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Intent intent = new Intent(context, MyMsgActivity.class);
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                // The default launch behaviour runs first, then MyMsgActivity is started as well.
                super.launchApp(context, msg);
                //使用自定义消息打开方式
                Intent intent = new Intent(context, MyMsgActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 收到通知时发送新消息事件
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Every incoming notification posts event 257 before the default notification is
                // built, so subscribers learn of the new message.
                RxBus.getInstance().post(new CodeMessageEvent(257, "UMENG_NEW_MSG"));
                return super.getNotification(context, msg);
            }
        };
        pushAgent.setMessageHandler(messageHandler);

    }

    private void initUmengShare() {
        // Initializes UMConfigure for phone devices; it runs after setLogEnabled in initUmeng.
        UMConfigure.init(this, "", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "null");
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setQQZone("", "");
    }


    public void addActivity(Activity activity) {
        // Null activities are ignored; duplicates are not checked, so adding the same activity
        // twice stores two entries.
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry; an activity that is not in the list is a no-op.
        activityStack.remove(activity);
    }

    public void initOtherLibs() {
        KLog.d("initOtherLib===" + otherLibsInitialized);
        // A call before login does nothing and leaves the flag false, so a later call after login
        // can still run the setup.
        if (!AppUtils.isLoggedIn()) {
            return;
        }
        if (otherLibsInitialized) {
            return;
        }
        // Set before the SDK calls, so a second call returns early even if one of them threw.
        otherLibsInitialized = true;
        KLog.d("initOtherLib===" + otherLibsInitialized);
        // CrashReport is started only in release builds; debug builds use CrashHandler from
        // onCreate instead.
        if (!AppUtils.isDebug()) {
            CrashReport.initCrashReport(getApplicationContext(), "", false);
        }
        initPolyvSdk();
        initPolyvCloud();
    }

    public void initPolyvSdk() {
        // Configures the shared PolyvSDKClient, then applies its settings and crash reporting with
        // the application context.
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        // 初始化sdk - 保利威
        client.setConfig("", "", "",
                "", getApplicationContext());
        client.initSetting(getApplicationContext());
        client.initCrashReport(getApplicationContext());

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any library init so getInstance is already valid inside their callbacks.
        instance = this;

        if (AppUtils.isDebug()) {
            // The custom crash handler is installed only in debug builds.
            CrashHandler.getInstance().init(this);
        }
        KLog.init(AppUtils.isDebug(), "");
        org.xutils.x.Ext.init(this);
        // UMConfigure.init runs inside initUmeng, before initPush registers with PushAgent.
        initUmeng();
        initPush();
    }


    private void releaseResources() {
    }

    /**
     * Walks from the newest entry downward. Each activity whose class name differs from clz is
     * finished and removed, up to the first match. That match is also finished and removed only
     * when including is true. Index 0 is never examined, so the oldest entry is kept. Example:
     * [Main, A, B, C] with A.class and false leaves [Main, A]; with true it leaves [Main].
     */
    public void finishActivitiesUntil(Class<?> clz, boolean including) {
        for (int i = activityStack.size() - 1; i > 0; i--) {
            Activity activity = activityStack.get(i);
            // Compared by exact class name, so a subclass of clz does not count as a match.
            if (clz.getName().equals(activity.getClass().getName())) {
                if (including) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    // Removing at index i is fine here because the loop then moves to i-1 and
                    // never revisits higher indices.
                    activityStack.remove(activity);
                }
                break;
            } else {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                activityStack.remove(activity);
            }
        }
    }

    /**
     * Same walk as finishActivitiesUntil, but entries above the first clz match are only dropped
     * from the list, not finished, and the match itself stays.
     */
    public void removeActivitiesUntil(Class<?> clz) {
        KLog.d("removeByTag====" + clz.getName());
        for (int i = activityStack.size() - 1; i > 0; i--) {
            Activity activity = activityStack.get(i);
            if (clz.getName().equals(activity.getClass().getName())) {
                break;
            } else {
                activityStack.remove(activity);
            }
        }
    }

    public void finishAllActivities() {
        // Finishes every tracked activity that is not already finishing; the list is emptied only
        // after the loop completes.
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
