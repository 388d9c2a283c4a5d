// Stand-in for CalendarView (com.haibin.calendarview, not served): common part of a month or week page: cell sizes, the days, taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

abstract class BaseView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView calendarView;
    List<Calendar> days;
    private float downX;
    private float downY;

    BaseView(Context context) {
        super(context);
    }

    void setup(CalendarView calendarView, List<Calendar> days) {
        this.calendarView = calendarView;
        this.days = days;
        invalidate();
    }

    int rows() {
        return days.size() / 7;
    }

    /** Sizes the cells from the view's width and the calendar's row height. */
    void measureCells() {
        mItemWidth = getWidth() / 7;
        mItemHeight = calendarView.itemHeight;
        Paint paint = new Paint();
        // The baseline comes from a fixed 16dp text size, not from the day text size set on the
        // CalendarView as in the library.
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    boolean isSelected(Calendar calendar) {
        return calendarView.selected != null && calendarView.selected.epochDay == calendar.epochDay;
    }

    /** Whether the day lies within the range set on the CalendarView. */
    protected boolean isInRange(Calendar calendar) {
        return calendar.epochDay >= calendarView.minDay && calendar.epochDay <= calendarView.maxDay;
    }

    protected void onPreviewHook() {
    }

    /**
     * Only a short tap is acted on here, while the library also reports long presses on a day
     * through its own listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (days == null || mItemWidth == 0 || mItemHeight == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    return true;
                }
                int column = Math.min(6, (int) (event.getX() / mItemWidth));
                int row = (int) (event.getY() / mItemHeight);
                if (row >= 0 && row < rows() && column >= 0) {
                    calendarView.onDayClicked(days.get(row * 7 + column));
                }
                return true;
            default:
                return true;
        }
    }
}
