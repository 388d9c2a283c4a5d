/*
 * Runs a ViewPager, created in code and filling this FrameLayout, as an auto-advancing banner. It
 * moves one page every interval and wraps from the last page to the first. Auto-scroll starts when
 * an adapter is set or the window becomes visible. It pauses while a finger is down, resumes on
 * release and stops when the window is hidden. The scheduled flag keeps at most one pending
 * advance posted. Touch interception keeps the parent from stealing clearly horizontal drags.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.base.BaseBannerAdapter;

import java.lang.ref.WeakReference;

import com.socks.library.KLog;

/**
 * 自定义Banner
 */
public class CustomBanner<T, BA extends BaseBannerAdapter> extends FrameLayout {
    public static final String TAG = "ddt";
    private ViewPager viewPager;
    private Context context;

    //是否自动轮播
    private boolean autoPlay = true;
    /**
     * True while an advance is posted or the chain is running. startAutoScroll refuses to post
     * again while it is set.
     */
    private boolean scheduled = false;
    private long intervalMillis = 5000L;
    /**
     * The first page shown after setAdapter2 is index 1, not 0, and it is set without animation.
     */
    private int startPosition = 1;

    private int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /**
     * Gives 0 when no adapter is set, which makes AutoScrollTask stop the chain.
     */
    private int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    private void setCurrentItem(int item) {
        scrollToItem(item, true);
    }

    /**
     * This runs before the ViewPager sees the event, so auto-scroll pauses on every touch even if
     * a child consumes it. After release, the next advance comes a full interval later.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll(); //暂停滚动
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    startAutoScroll(); //恢复滚动
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public CustomBanner(@NonNull Context context) {
        this(context, null);
    }

    public CustomBanner(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the ViewPager and task always exist after
     * construction.
     */
    public CustomBanner(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        // Created before anything can post it. startAutoScroll and stopAutoScroll depend on this
        // instance.
        autoScrollTask = new AutoScrollTask(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        viewPager = new ViewPager(this.context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        addView(viewPager);

    }


    private void scrollToItem(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
    }

    private BA adapter;

    /**
     * Returns null until setAdapter2 is called, only logging an error in that case.
     */
    @NonNull
    public BA getAdapter() {
        if (adapter == null)
            Log.e(TAG, "mAdapter == null");
        return adapter;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Throws on a null adapter, jumps to startPosition without animation and starts auto-scroll.
     * It returns this for chaining.
     */
    public CustomBanner<T, BA> setAdapter2(@NonNull BA adapter) {
        if (adapter == null) {
            throw new NullPointerException("Banner setAdapter() 参数不能为空");
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        scrollToItem(startPosition, false);
        startAutoScroll();
        return this;
    }

    /**
     * Does nothing if autoPlay is off or an advance is already scheduled. The stop call removes
     * any stray posted task before one fresh post.
     */
    public void startAutoScroll() {
        if (autoPlay && !scheduled) {
            stopAutoScroll();
            scheduled = true;
            postDelayed(autoScrollTask, intervalMillis);
        }
    }

    /**
     * Clearing the flag also lets a running task stop reposting, because run checks scheduled.
     */
    public void stopAutoScroll() {
        scheduled = false;
        removeCallbacks(autoScrollTask);
    }

    /**
     * Being static, the task holds no implicit reference to the banner, and the weak reference
     * lets a posted task outlive a discarded banner.
     */
    static class AutoScrollTask implements Runnable {

        private final WeakReference<CustomBanner> bannerRef;

        AutoScrollTask(CustomBanner banner) {
            this.bannerRef = new WeakReference<>(banner);
        }


        @Override
        public void run() {
            CustomBanner banner = bannerRef.get();
            if (banner == null) return;
            // If the banner is not VISIBLE, the chain ends with scheduled cleared, so a later
            // startAutoScroll can post again.
            final int visibility = banner.getVisibility();
            if (visibility != View.VISIBLE) {
                banner.scheduled = false;
                return;
            }
            if (banner != null && banner.autoPlay && banner.scheduled) {
                int count = banner.getItemCount();
                if (count == 0) {
                    banner.scheduled = false;
                    return;
                }
                //正常滚动
                int nextItem = (banner.getCurrentItem() + 1) % count;
                banner.setCurrentItem(nextItem);
                // Reposts itself with scheduled still true, which keeps the chain alive until
                // stopAutoScroll.
                banner.postDelayed(banner.autoScrollTask, banner.intervalMillis);
            }

        }
    }

    private CustomBanner.AutoScrollTask autoScrollTask;

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        KLog.d("onWindowVisibilityChanged==========" + visibility);
        if (visibility == View.VISIBLE) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    private boolean intercepting;
    private int touchSlop;
    private float downX;
    private float downY;

    /**
     * On down, the parent is asked not to intercept at once. On move, that request stands only
     * while horizontal travel exceeds the touch slop and the vertical travel. With a slop of 16,
     * dx 30 and dy 10 keep it, while dx 10 and dy 30 release the gesture to the parent. Up and
     * cancel always release it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                float disX = Math.abs(curX - downX);
                float disY = Math.abs(curY - downY);
                intercepting = disX > touchSlop && disX > disY;
                getParent().requestDisallowInterceptTouchEvent(intercepting);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


}
