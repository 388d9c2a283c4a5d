/*
 * Base activity for every screen. onCreate registers the activity with the application, inflates
 * getLayoutId and then calls initView and addListener in that order. onDestroy unregisters it and
 * clears the RxJava subscriptions gathered by addDisposable. It also gives subclasses an optional
 * double-back-press exit, a signature check on each resume, debounced click wiring, and a family
 * of initTitle overloads. All of those overloads lead to one method that fills the shared title
 * bar views.
 */
package com.pelralia.educationproject.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.LoginCheckClickListener;
import com.pelralia.educationproject.utils.RxViewUtil;
import com.pelralia.educationproject.utils.SignCheckUtil;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ToastUtils;
import com.nkdxt.education.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * activity基类
 */
public abstract class BaseUIActivity extends AppCompatActivity implements View.OnClickListener {

    public Context mContext;

    /**
     * Holds the click subscriptions from setOnClickListeners and anything else passed to
     * addDisposable, and is cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    protected boolean isInitData = false; // 是否执行完初始化

    /**
     * 加入RxJava回收站
     *
     * @param disposable 用于加入回收站的字段
     */
    public void addDisposable(Disposable disposable) {
        // Null disposables are skipped, so callers can pass a result that may be null.
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onClick(View v) {
    }

    /**
     * 是否用点两次返回键退出
     *
     * @return 是否用点两次返回键退出
     */
    public abstract boolean isCheckKeyBackDoubleClick();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only this one screen triggers initOtherLibs, and it does so before anything else in
        // onCreate.
        if(this instanceof FirstProductDetailActivity){
            MyApplication.getInstance().initOtherLibs();
        }
        MyApplication.getInstance().addActivity(this);
        // mContext is set before setContentView and initView, so subclasses can use it while
        // building views.
        mContext = this;
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns null until then.
        setContentView(getLayoutId());
        initView();
        addListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
        // clear disposes every held subscription but keeps the container usable.
        if(compositeDisposable!=null && compositeDisposable.size() > 0){
            compositeDisposable.clear();
        }
    }

    protected abstract void addListener();

    /**
     * Time of the last back press that showed the exit toast; it starts at 0.
     */
    private long currentClickMillis;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCheckKeyBackDoubleClick() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long newClick = System.currentTimeMillis();
            // Example: a press at 5000 ms, with 0 stored, is more than 1000 ms later, so it shows
            // the toast and consumes the event. A press at 5600 ms is only 600 ms later, so it
            // calls finish and still falls through to super.
            if (newClick - currentClickMillis > 1000) {
                ToastUtils.show(mContext, "请再按一次就退出!");
                currentClickMillis = newClick;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, passing a fixed fingerprint string to SignCheckUtil.
        new SignCheckUtil(this, "DA:52:9B:A3:2E:ED:B6:0A:4F:60:7A:2E:6C:04:51:A2:67:05:D2:AA")
                .showDownloadTipIfInvalid();
    }

    ////////////////////////////////////////////////////methods////////////////////////////////////

    public void setText(@IdRes int viewId, String text) {
        View view = findViewById(viewId);
        // Views that are not TextViews, or missing ids, are silently ignored; null text becomes an
        // empty string.
        if (view instanceof TextView) {
            ((TextView) view).setText(StringUtils.nullToEmpty((Object) text));
        }
    }

    /**
     * 查找view，并对其进行所有类型的 OnClickListener 的点击监听
     *
     * @param isCheckLogin 是否进行登录检查
     */
    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int viewId, boolean isCheckLogin) {
        View view = findViewById(viewId);
        if (view != null) {
            // The context is passed only when isCheckLogin is true; otherwise the listener gets
            // null.
            view.setOnClickListener(new LoginCheckClickListener(this,
                    isCheckLogin ? mContext : null));//带登录检查点击事件
        }
        return (T) view;
    }

    public <T extends View> T findViewByIdAndCheckLoginClickListener(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            // Always passes mContext, the same as calling the two-argument form with true.
            view.setOnClickListener(new LoginCheckClickListener(this, mContext));//带登录检查点击事件
        }
        return (T) view;
    }

    public <T extends View> T findViewByIdAndClickListener(@IdRes int viewId) {
        View view = findViewById(viewId);
        if (view != null) {
            // Clicks go to this activity's onClick, which subclasses override; there is no
            // debounce here.
            view.setOnClickListener(this);
        }
        return (T) view;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void gotoActivity(Class clazz) {
        gotoActivity(clazz, false);
    }

    /**
     * finish is called after startActivity, so the new screen is launched before this one closes.
     */
    public void gotoActivity(Class clazz, boolean isFinishSelf) {
        startActivity(new Intent(this, clazz));
        if (isFinishSelf) {
            finish();
        }
    }

    /**
     * 默认显示返回
     */
    public void initTitle(int stringId) {
        // -1 for the right text id means no right text, because the final initTitle only uses ids
        // above 0.
        initTitle(stringId, true, -1);
    }

    /**
     * 默认显示返回
     */
    public void initTitle(int stringId, int showMineTextId) {
        initTitle(stringId, true, showMineTextId);
    }


    /**
     * 加载title【带右文字】
     *
     * @param stringId      标题stringId
     * @param isShowBack    是否显示返回
     * @param showMineTexId 右边文字的stringId
     */
    public void initTitle(int stringId, boolean isShowBack, int showMineTexId) {
        String title = null;
        String rightStr = null;
        int rightStringId = showMineTexId;
        int rightColor = -1;
        // A null title string is harmless, because a positive stringId takes precedence in the
        // final method.
        initTitle(title, stringId, isShowBack, rightStr, rightStringId, rightColor);
    }

    /**
     * 加载title，可改变右文字的颜色
     *
     * @param title         标题文字
     * @param rightStr      右边的文字
     * @param rightTextRgb  右边的文字颜色
     */
    public void initTitle(String title, String rightStr, int rightTextRgb) {
        int titleTextId = -1;
        boolean isShowBack = true;
        int rightTextStringId = -1;
        // -1 as the text id makes the title and right text come from the given strings.
        initTitle(title, titleTextId, isShowBack, rightStr, rightTextStringId, rightTextRgb);
    }

    /**
     * 加载title【不带右文字】，默认显示返回
     *
     * @param title
     */
    public void initTitle(String title) {
        int titleTextId = -1;
        boolean isShowBack = true;
        String rightStr = null;
        int rightStringId = -1;
        int rightTextColor = -1;
        initTitle(title, titleTextId, isShowBack, rightStr, rightStringId, rightTextColor);
    }

    /**
     * 加载title【带右文字】，默认显示返回
     *
     * @param title         标题文字
     * @param rightStr      右边的文字
     */
    public void initTitle(String title, String rightStr) {
        int titleTextId = -1;
        boolean isShowBack = true;
        int rightTextStringId = -1;
        int rightTextRgb = -1;
        initTitle(title, titleTextId, isShowBack, rightStr, rightTextStringId, rightTextRgb);
    }

    /**
     * 其他initTitle方法最终都调用这个方法
     *
     * @param titleStr         标题文字
     * @param titleStringId    标题StringId
     * @param isShowBack       是否显示返回键
     * @param rightText        右边的文字
     * @param rightTextStringId 右边的文字StringId
     * @param rightTextRgb     右边的文字颜色
     */
    public void initTitle(String titleStr, int titleStringId, boolean isShowBack, String rightText, int rightTextStringId, int rightTextRgb) {
        // Works on whichever of tv_right, btn_back and tv_title exist in the layout; each one
        // missing is skipped.
        View rightClickView = findViewById(R.id.tv_right);
        //首先加载右边的文字
        if (rightClickView != null) {
            if (rightClickView instanceof TextView) {
                TextView rightClickTv = (TextView) rightClickView;
                // -1 keeps the layout's own colour; any other value is applied as a colour int.
                if (rightTextRgb != -1) {
                    rightClickTv.setTextColor(rightTextRgb);
                }
                // A positive resource id wins over rightText and always shows the view.
                if (rightTextStringId > 0) {
                    rightClickTv.setText(getResourcesString(rightTextStringId));
                    rightClickTv.setVisibility(View.VISIBLE);
                } else {
                    rightClickTv.setText(StringUtils.nullToEmpty((Object) rightText));
                    // A null rightText hides the right view, while an empty string leaves it
                    // visible but blank.
                    rightClickTv.setVisibility(rightText != null ? View.VISIBLE : View.GONE);
                }
            }
            // The click listener is attached even when the right view is not a TextView.
            rightClickView.setOnClickListener(this);
        }

        //添加左边的返回
        View backView = findViewById(R.id.btn_back);
        if (backView != null) {
            // The back button always finishes the activity; isShowBack only controls whether it
            // can be seen.
            backView.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        //最后加载中间的文字【根据右边是否显示来改变title的右边距】
        TextView title_tv = findViewById(R.id.tv_title);
        if (title_tv != null) {
            if (titleStringId > 0) {
                title_tv.setText(getResourcesString(titleStringId));
            } else {
                title_tv.setText(StringUtils.nullToEmpty((Object) titleStr));
            }
            // Example: a right view 120 px wide on a 3x screen, where 25 dp is 75 px, needs a 195
            // px margin, which replaces any smaller margin. Before layout, getWidth is 0, so only
            // 25 dp is reserved.
            if (rightClickView != null && rightClickView.getVisibility() == View.VISIBLE) {
                // The cast assumes tv_title sits inside a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title_tv.getLayoutParams();
                int realRightMargin = rightClickView.getWidth() + StringUtils.dp2px(mContext, 25.0F);
                if ((params.rightMargin < realRightMargin)) {
                    params.rightMargin = realRightMargin;
                    title_tv.setLayoutParams(params);
                }
            }
        }
    }

    ////////////////////////////////////////////////////一些常用配置////////////////////////////////////////

    public int getResourcesColor(@ColorRes int id) {
        return getResources().getColor(id);
    }

    public String getResourcesString(@StringRes int id) {
        return getResources().getString(id);
    }

    ////////////////////////////////////////////////////自定义///////////////////////////////////////////////

    private final static long viewDuration = 1500L;

    /**
     * 设置成1500毫秒防抖
     */
    public void setOnClickListeners(@NonNull View... viewMoudle) {//必须声明为非空
        // Uses the 1500 ms window.
        setOnClickListeners(viewDuration, viewMoudle);
    }

    /**
     * @param duration 毫秒数
     */
    public void setOnClickListeners(long duration, @NonNull View... viewMoudle) {
        // throttleFirst lets through the first click in each window. With 1500 ms, taps at 0, 800
        // and 1600 ms call onClick at 0 and 1600. Each subscription is added to the container so
        // it ends in onDestroy.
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

    /**
     * Example: null gives "", the string "null" gives "", and the Integer 5 gives "5".
     */
    public String getTextString(Object tv) {
        if (tv == null) {
            return "";
        } else {
            if (tv instanceof String) {
                String newTv = (String) tv;
                if (TextUtils.isEmpty(newTv) || newTv.equals("null")) {
                    return "";
                }
                return newTv;
            }
            return tv + "";
        }
    }
}
