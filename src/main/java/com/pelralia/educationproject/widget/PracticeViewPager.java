/*
 * A ViewPager whose swipe paging can be switched off and on at runtime by boolean events posted on
 * the app's RxBus, and which tracks whether a page scroll is in progress. Each constructor adds a
 * scroll-state listener and subscribes to the lock event. While the lock flag is true, both touch
 * hooks return false, so the pager neither intercepts nor consumes gestures and leaves them to its
 * children and parents. The subscription is disposed when the view leaves its window.
 */
package com.pelralia.educationproject.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.practice.event.BooleanEvent;
import com.pelralia.educationproject.utils.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 手势左右滑动ViewPager
 */

public class PracticeViewPager extends ViewPager {

    /**
     * 是否锁定手势滑动左右滑动（true:锁定；false:打开）
     */
    private boolean scrollLocked;

    /**
     * 是否正在滑动（拖动或惯性滑动中）
     */
    private boolean scrolling;

    /**
     * 锁定事件的订阅，离开窗口时释放
     */
    private Disposable lockSubscription;

    public PracticeViewPager(@NonNull Context context) {
        super(context);
        registerLockEvent();
    }

    public PracticeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerLockEvent();
    }

    /**
     * 注册锁定事件
     */
    private void registerLockEvent() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than idle (dragging or settling) counts as scrolling, so
                // isScrolling stays true through the settle after the finger lifts.
                scrolling = state != SCROLL_STATE_IDLE;
            }
        });
        // The latest event's flag wins: true locks swiping and false unlocks it. The Disposable is
        // kept so the subscription can be ended on detach.
        lockSubscription = RxBus.getInstance().subscribe(BooleanEvent.class, new Consumer<BooleanEvent>() {
            @Override
            public void accept(BooleanEvent event) throws Exception {
                scrollLocked = event.isFlag();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The subscription is created only in the constructors, so once disposed here the view no
        // longer reacts to lock events, even if it is attached again.
        lockSubscription.dispose();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            // Returning false lets touches pass through to the page content. Programmatic
            // setCurrentItem calls are not affected by the lock.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollLocked) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        com.socks.library.KLog.d("onInterceptTouchEvent====" + item);
        super.setCurrentItem(item);
    }

    public boolean isScrollLocked() {
        return scrollLocked;
    }

    public boolean isScrolling() {
        return scrolling;
    }
}
