// Stand-in for CalendarView (com.haibin.calendarview, not served): one day shown by the calendar.
package com.haibin.calendarview;

public class Calendar {

    final int year;
    /** 1 to 12. */
    final int month;
    final int day;
    /** Days since 1970-01-01, used to compare and count days. */
    final long epochDay;
    final boolean currentMonth;

    Calendar(long epochDay, boolean currentMonth) {
        java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.setTimeInMillis(epochDay * 86400000L);
        this.year = utc.get(java.util.Calendar.YEAR);
        this.month = utc.get(java.util.Calendar.MONTH) + 1;
        this.day = utc.get(java.util.Calendar.DAY_OF_MONTH);
        this.epochDay = epochDay;
        this.currentMonth = currentMonth;
    }

    static long epochDay(int year, int month, int day) {
        java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return Math.floorDiv(utc.getTimeInMillis(), 86400000L);
    }

    /** Day of the week, 1 (Sunday) to 7 (Saturday), as java.util.Calendar numbers them. */
    static int dayOfWeek(long epochDay) {
        return (int) Math.floorMod(epochDay + 4, 7L) + 1;
    }

    /** Start of this day in the device's time zone. */
    public long getTimeInMillis() {
        java.util.Calendar local = java.util.Calendar.getInstance();
        local.clear();
        local.set(year, month - 1, day);
        return local.getTimeInMillis();
    }

    /** Whether the day belongs to the month (or week) the page shows, rather than filling its edges. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public int getDay() {
        return day;
    }
}
