/*
 * ViewGroup that lays its children in one row: the first at the view's own width, the rest past
 * its right edge. It shows the rest by scrolling its own content sideways. menuWidth, the total
 * width of the visible menus, is worked out in onLayout and bounds the scroll from 0 (closed) to
 * menuWidth (open). A horizontal drag is intercepted and followed in onTouchEvent; on release, the
 * Scroller animates to fully open or closed through computeScroll.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * description:  侧滑菜单:第一个子View是内容,占满宽度;其余子View是菜单,依次排在内容右边,向左滑出
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Drives the settle animation; computeScroll takes a position from it on each frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * Sum of the visible menu widths, recomputed on every layout; 0 means nothing can be swiped.
     */
    private int menuWidth;
    /**
     * downX and downY anchor the gesture for the intercept test; lastX is the previous move
     * position, used for step-by-step scrolling.
     */
    private float downX, downY, lastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Turning swiping off also closes a menu that is open.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            // The animation is stopped first so a running one cannot scroll the menu back open on
            // the next frame.
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured with the parent's specs, and its height is forced on every menu.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int width = menu.getLayoutParams().width;
            // A menu with a fixed positive width is measured exactly; otherwise it takes the width
            // it asks for with no limit.
            menu.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // Menu widths are not added, since the menus sit outside the view's bounds and appear only
        // by scrolling.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no room and are not counted in menuWidth.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content takes the whole measured width; for example, a 1080-pixel view with
            // menus 200 and 150 wide puts them at 1080–1280 and 1280–1430, so menuWidth is 350.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
            if (i > 0) {
                menuWidth += width;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // lastX is reset on each down, so the first move scrolls only by its own distance.
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // A horizontal drag past the touch slop belongs to the menu, a vertical one to the list.
                if (swipeEnable && menuWidth > 0 && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    // Keeps the parent, such as a list, from taking the gesture once this view
                    // claims it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open only closes the menu.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothScrollTo(0);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps later events of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable) {
                    return true;
                }
                // Scrolls by the finger's change since the last event; dragging left 30 pixels
                // raises scrollX by 30, then it is clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width it opens fully, otherwise it closes.
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        // Animates by the difference from the current offset; for example, from 120 to 350 it
        // scrolls by +230.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each frame scrolls and invalidates to ask for the next
        // one.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
