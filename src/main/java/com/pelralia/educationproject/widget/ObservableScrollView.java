/*
 * A ScrollView that reports scroll direction and the end of scrolling to one OnScrollListener.
 * onScrollChanged reports a direction whenever the vertical offset moves by more than
 * SCROLL_THRESHOLD between two calls. After a finger lifts, the handler polls getScrollY until it
 * stops changing and then, 500 ms later, reports SCROLL_STOPPED.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * description:  可以监听滚动的ScrollView
 */

public class ObservableScrollView extends ScrollView {
    private OnScrollListener scrollListener;

    private static final int SCROLL_THRESHOLD = 5;
    public static final int DIRECTION_UP = 0x01;
    public static final int DIRECTION_DOWN = 0x10;
    public static final int SCROLL_STOPPED = 0x11;

    private boolean isTouching;
    private static int lastScrollY;
    private static int MSG_CHECK_SCROLL = -9983761;
    private static int MSG_SCROLL_STOPPED = -9983762;

    /**
     * Built without a Looper argument, so its messages run on the thread that creates the view.
     * While the offset still differs from lastScrollY, it records the offset and checks again
     * after 1 ms. Once the two are equal it replaces any pending stop message, so a single
     * SCROLL_STOPPED follows.
     */
    final Handler scrollHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CHECK_SCROLL) {
                if (lastScrollY == getScrollY()) {
                    if (scrollHandler.hasMessages(MSG_SCROLL_STOPPED)) {
                        scrollHandler.removeMessages(MSG_SCROLL_STOPPED);
                    }
                    scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL_STOPPED, 500);
                } else {
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(MSG_CHECK_SCROLL), 1);
                    lastScrollY = getScrollY();
                }
            } else if (msg.what == MSG_SCROLL_STOPPED) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(SCROLL_STOPPED);
                }
            }
            return false;
        }
    });

    public ObservableScrollView(Context context) {
        super(context, null);
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // A decrease of more than 5 px is reported as DIRECTION_DOWN and an increase as
        // DIRECTION_UP; a 3 px change reports nothing.
        if (oldt > t && oldt - t > SCROLL_THRESHOLD) {
            if (scrollListener != null) {
                scrollListener.onScrolled(DIRECTION_DOWN);
            }
        } else if (oldt < t && t - oldt > SCROLL_THRESHOLD) {
            if (scrollListener != null) {
                scrollListener.onScrolled(DIRECTION_UP);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        isTouching = false;
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Polling starts only on ACTION_UP, 5 ms after the finger lifts.
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(MSG_CHECK_SCROLL), 5);
        }
        return super.onTouchEvent(ev);
    }
    public interface OnScrollListener {
        void onScrolled(int direction);
    }
}
