/*
 * An image view that the user can drag up and down within the screen bounds and tap. onMeasure
 * caches the display size used as the drag limits. onTouchEvent moves the view with layout() on
 * each move. On release, it counts the gesture as a tap only if the finger moved at most 4 pixels
 * on each axis and was down for less than 500 ms, and then calls the listener given to
 * setMoveOnClickListener.
 */
package com.pelralia.educationproject.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class QRCodeImageView extends AppCompatImageView {


    /**
     * Display size in pixels, refreshed on every measure pass. Both are 0 until the first measure.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Raw pointer position at the previous event. Only lastY drives movement.
     */
    private int lastX;
    private int lastY;
    private View.OnClickListener clickListener;
    /**
     * Raw position at ACTION_DOWN, used on release to tell a tap from a drag.
     */
    private int downRawX;
    private int downRawY;
    private long pressTime;

    public QRCodeImageView(Context context) {
        super(context);
    }

    public QRCodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass runs first, but its result is ignored. Returning true below claims the
        // gesture so MOVE and UP events keep arriving.
        super.onTouchEvent(event);
        int rawX;
        int rawY;
        switch (event.getAction()) {
            // 用户按下动作
            case MotionEvent.ACTION_DOWN:
                //获取手指坐标点
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();

                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                //偏移量（只在竖直方向移动）
                int dx = 0;
                // Example: with top 100 and height 200, a finger moving from raw y 300 to 250
                // gives dy -50, a new top of 50 and a bottom of 250.
                int dy = (int) (event.getRawY() - lastY);
                int l = getLeft() + dx;
                int b = getBottom() + dy;
                int r = getRight() + dx;
                int t = getTop() + dy;

                // 限制在屏幕范围内
                if (l < 0) {
                    l = 0;
                    r = l + getWidth();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + getHeight();
                }
                // Each clamp keeps the view's size. Example: with screenHeight 1920 and height
                // 200, a computed bottom of 2000 becomes bottom 1920 and top 1720.
                if (b > screenHeight) {
                    b = screenHeight;
                    t = b - getHeight();
                }

                // layout() repositions the view directly without changing its layout params, so a
                // later layout pass by the parent can place it again.
                layout(l, t, r, b);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                rawX = (int) (event.getRawX() - downRawX);
                rawY = (int) (event.getRawY() - downRawY);
                // Example: down at (100,500) and up at (103,497) gives offsets 3 and -3, which are
                // inside the ±4 window, so it is a tap if it lasted under 500 ms.
                if (rawX >= -4 && rawX <= 4 && rawY >= -4 && rawY <= 4) {//点击事件
                    boolean isShortPress = (System.currentTimeMillis() - pressTime) < 500;
                    if (clickListener != null && isShortPress) {
                        clickListener.onClick(this);
                    }
                }
                break;
        }
        return true;
    }



    public void setMoveOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // This goes through the override below, which installs an empty listener instead of the
        // one passed.
        setOnClickListener(clickListener);
    }
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Any listener passed here is replaced by an empty one, which still makes the view
        // clickable. Callers receive clicks only through clickListener in onTouchEvent.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

}
