// Stand-in for CalendarView (com.haibin.calendarview, not served): the row of weekday names above the days.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** Called with each newly selected day. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean showScheme) {
    }

    /** Called with the first day of the week (1 Sunday, 2 Monday, 7 Saturday). */
    protected void onWeekStartChange(int weekStart) {
    }

    /** Position of the day's weekday in a bar that starts at weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (Calendar.dayOfWeek(calendar.epochDay) - weekStart + 7) % 7;
    }
}
