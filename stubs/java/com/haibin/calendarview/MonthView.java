// Stand-in for CalendarView (com.haibin.calendarview, not served): page of one month, six weeks of days drawn through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /**
     * hasScheme is always false and onDrawScheme never runs, since this stub keeps no schemes,
     * unlike the library.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (days == null) {
            return;
        }
        measureCells();
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = isSelected(calendar);
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }
}
