/*
 * Base fragment that builds its view in one of two ways, chosen by isSpecial. The reuse mode
 * inflates once and keeps the same view across onCreateView calls, detaching it from its old
 * parent each time. The normal mode inflates afresh on every call. Both modes then call
 * fitsLayoutOverlap. onCreate sets mContext and builds the loading dialog, so the helpers that use
 * them depend on onCreate having run. Lookup helpers search mFragmentView, clicks can be debounced
 * through RxJava, and subscriptions are cleared in onDestroy.
 */
package com.pelralia.educationproject.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.socks.library.KLog;

import com.pelralia.educationproject.utils.LoginCheckClickListener;
import com.pelralia.educationproject.utils.RxViewUtil;
import com.pelralia.educationproject.widget.LoadingDialog;
import com.pelralia.educationproject.widget.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class BaseUIFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Kept across view teardown in reuse mode; replaced on every onCreateView in normal mode.
     */
    protected View mFragmentView;
    public Context mContext;
    protected boolean isInitView;//是否初始化View
    public boolean isInitData = false;//是否初始化Data(数据)

    private LoadingDialog mLoadingDialog;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public boolean isVisibleToUser = false;

    /**
     * 加入RxJava回收站
     *
     * @param disposable 用于加入回收站的字段
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // mContext and the dialog are set before super.onCreate, so they exist by the time
        // onCreateView runs.
        mContext = getContext();
        mLoadingDialog = new LoadingDialog(mContext);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (isSpecial()) {//如果是[true]===>1,懒加载方式加载View,2,仅仅获取View
            //考虑到viewpager页面，在第一次创建的时候，很有可能是将contentView添加了，但是还没显示出来，但是实际上，它是知道有这个页面的
                /*
                因为考虑到项目的实际情况，所以在这里需要复用view：
                 */
            if (mFragmentView == null) {
                //1.第一次显示初始化
                mFragmentView = LayoutInflater.from(mContext).inflate(setContentViewLayoutId(), null);
                // In reuse mode, initSettings and initView run only when the view is first
                // inflated.
                initSettings();
                //初始化View----懒加载
                if (!isInitView) {//每个fragment返回给界面后，该值都会重置为false【onDestroyView()】
                    initView();
                    isInitView = true;//只调用一次
                }
            } else {
                //2.多次显示，先把view从原父布局中移除
                ViewGroup parent = (ViewGroup) mFragmentView.getParent();
                // A view can have only one parent, and returning one that is still attached would
                // make the fragment manager throw when adding it.
                if (parent != null) {
                    parent.removeView(mFragmentView);
                }
            }
        } else {//如果是[false]===>获取View===>没有懒加载的view
            // This path inflates into the container without attaching it, and it does not call
            // initView.
            KLog.d("x===========" + getClass().getName() + "---->initView!!!!!!!");
            //正常加载view--------------------------------------------------------------------------------------->普通fragment获取view视图
            mFragmentView = inflater.inflate(setContentViewLayoutId(), container, false);
            initSettings();
        }
        /**
         * 适配布局与状态栏的重叠，{@link #fitsLayoutOverlap()}
         */
        fitsLayoutOverlap();
        // Null is never returned here, because both branches assign mFragmentView.
        return mFragmentView;
    }

    /**
     * View加载后的初始化设置，子类按需重写
     */
    public void initSettings() {

    }

    /**
     * 初始化View
     */
    public void initView() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 要setContentView的id
     */
    public abstract int setContentViewLayoutId();

    /**
     * 是否复用View并懒加载初始化View
     */
    public abstract boolean isSpecial();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInitView = false;//重置该值，保证当数据为 [重新赋值] ，页面被销毁，又赋值时，再次初始化View
    }

    /**
     * 适配布局与状态栏的重叠
     */
    public abstract void fitsLayoutOverlap();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the debounced click subscriptions created by setOnClickListeners.
        if(compositeDisposable!=null && compositeDisposable.size() > 0){
            compositeDisposable.clear();
        }
    }


    /* **************************methods**********************************************************/

    @Override
    public void onClick(View v) {

    }

    public final <T extends View> T findViewById(@IdRes int id) {
        // Final and backed by mFragmentView, so calling it before onCreateView throws a
        // NullPointerException.
        return mFragmentView.findViewById(id);
    }

    /**
     * 查找view，并对其进行所有类型的 OnClickListener 的点击监听
     *
     * @param isCheckLogin 是否进行登录检查
     */
    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int viewId, boolean isCheckLogin) {
        View view = mFragmentView.findViewById(viewId);
        if (view != null) {
            // As in the activity, the context is passed only when isCheckLogin is true.
            view.setOnClickListener(new LoginCheckClickListener(this,
                    isCheckLogin ? mContext : null));//带登录检查点击事件
        }
        return (T) view;
    }

    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int viewId) {
        View view = mFragmentView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(new LoginCheckClickListener(this, mContext));//带登录检查点击事件
        }
        return (T) view;
    }

    public <T extends View> T findViewByIdAndClickListener(@IdRes int viewId) {
        View view = mFragmentView.findViewById(viewId);
        if (view != null) {
            // Clicks go to this fragment's onClick, without a debounce.
            view.setOnClickListener(this);
        }
        return (T) view;
    }

    public int getColor(@ColorRes int id) {
        // Uses mContext, which is set in onCreate.
        return mContext.getResources().getColor(id);
    }

    public String getResourcesString(@StringRes int id) {
        return getResources().getString(id);
    }

    public void gotoActivity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void gotoActivity(Class<?> clazz, boolean isFinishSelf) {
        startActivity(new Intent(mContext, clazz));
        // Finishes the host activity, assuming mContext is an Activity.
        if (isFinishSelf) {
            ((Activity) mContext).finish();
        }

    }

    /* **************************others**********************************************************/

    public void showLoading() {
        // Guarded so that repeated calls do not show the dialog twice or dismiss it when it is not
        // showing.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        // A null message is dropped without a toast.
        if (msg != null) {
            ToastUtils.show(mContext, msg);
        }
    }

    public void showToast(int msgId) {
        showToast(getResourcesString(msgId));
    }

    public void mylog(String log) {
        // Logs under a fixed tag, prefixed with the host context's class name.
        KLog.d("ddt", mContext.getClass().getName() + "=====" + log);
    }

    public void mylog(int logId) {
        mylog(getResourcesString(logId));
    }


    /* **************************自定义**********************************************************/

    private final static long viewDuration = 1500L;

    /**
     * 设置成1500毫秒防抖
     */
    public void setOnClickListeners(@NonNull View... viewMoudle) {//必须声明为非空
        setOnClickListeners(viewDuration, viewMoudle);
    }

    /**
     * @param duration 毫秒数
     */
    public void setOnClickListeners(long duration, @NonNull View... viewMoudle) {
        // Same debounce as the activity: the first click in each duration window reaches onClick,
        // and the rest are dropped.
        for (View view : viewMoudle) {
            addDisposable(RxViewUtil.clicks(view)
                    .throttleFirst(duration, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<View>() {
                                   @Override
                                   public void accept(@NonNull View v) throws Exception {
                                       onClick(v);
                                   }

                               }
                    ));
        }
    }


}
