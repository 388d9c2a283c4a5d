// Stand-in for CalendarView (com.haibin.calendarview, not served): container that switches its CalendarView between month pages (expanded) and week pages (shrunk).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        CalendarView calendarView = findCalendarView(this);
        return calendarView != null && !calendarView.isWeekMode();
    }

    /** Shows only the selected day's week. */
    public boolean shrink() {
        // Switches at once, unlike the library's CalendarLayout, which animates the change; here
        // the CalendarView may sit anywhere among the children.
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null || calendarView.isWeekMode()) {
            return false;
        }
        calendarView.setWeekMode(true);
        return true;
    }

    /** Shows the whole month again. */
    public boolean expand() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null || !calendarView.isWeekMode()) {
            return false;
        }
        calendarView.setWeekMode(false);
        return true;
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
