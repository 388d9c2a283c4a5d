// Stand-in for CalendarView (com.haibin.calendarview, not served): week bar above swipeable month (or week) pages of the set range; reports the picked day.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Weeks start on Sunday (java.util.Calendar.SUNDAY). */
    final int weekStart = java.util.Calendar.SUNDAY;
    final int itemHeight;
    long minDay = Calendar.epochDay(1971, 1, 1);
    long maxDay = Calendar.epochDay(2100, 12, 31);
    Calendar selected;

    private final ViewPager viewPager;
    private WeekBar weekBar;
    private Class<?> monthViewClass;
    private Class<?> weekViewClass;
    private boolean weekMode;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The XML attributes are not read: rows are fixed at 52dp and weeks always start on
        // Sunday, while the library takes both from its attributes.
        itemHeight = (int) (52 * getResources().getDisplayMetrics().density);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 6 * itemHeight));
    }

    public void setWeekBar(Class<?> cls) {
        if (weekBar != null) {
            removeView(weekBar);
        }
        weekBar = (WeekBar) create(cls);
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(weekStart);
        if (selected != null) {
            weekBar.onDateSelected(selected, weekStart, false);
        }
    }

    public void setMonthView(Class<?> cls) {
        monthViewClass = cls;
        showPages();
    }

    public void setWeekView(Class<?> cls) {
        weekViewClass = cls;
        showPages();
    }

    /** Days outside minYear-minMonth-minDay .. maxYear-maxMonth-maxDay (months 1 to 12) are not shown as selectable. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minDay = Calendar.epochDay(minYear, minYearMonth, minYearDay);
        maxDay = Calendar.epochDay(maxYear, maxYearMonth, maxYearDay);
        if (selected != null && (selected.epochDay < minDay || selected.epochDay > maxDay)) {
            selected = null;
        }
        showPages();
    }

    public Calendar getMinRangeCalendar() {
        return new Calendar(minDay, true);
    }

    /** Selects today (when in range) and shows its page. */
    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        long today = Calendar.epochDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        if (today < minDay || today > maxDay) {
            return;
        }
        select(new Calendar(today, true), false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        viewPager.getLayoutParams().height = (weekMode ? 1 : 6) * itemHeight;
        viewPager.requestLayout();
        showPages();
    }

    boolean isWeekMode() {
        return weekMode;
    }

    void onDayClicked(Calendar calendar) {
        if (calendar.epochDay < minDay || calendar.epochDay > maxDay) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = new Calendar(calendar.epochDay, true);
        int page = pageOf(selected.epochDay);
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() != page) {
            viewPager.setCurrentItem(page, false);
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            viewPager.getChildAt(i).invalidate();
        }
        if (weekBar != null) {
            // showScheme is always false, since this stub keeps no schemes.
            weekBar.onDateSelected(selected, weekStart, false);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private long firstWeekDay() {
        return minDay - (Calendar.dayOfWeek(minDay) - weekStart + 7) % 7;
    }

    private int monthIndex(long epochDay) {
        Calendar first = new Calendar(minDay, true);
        Calendar day = new Calendar(epochDay, true);
        return (day.year - first.year) * 12 + day.month - first.month;
    }

    private int pageOf(long epochDay) {
        return weekMode ? (int) ((epochDay - firstWeekDay()) / 7) : monthIndex(epochDay);
    }

    /** The 42 days (month) or 7 days (week) of a page. */
    private List<Calendar> daysOf(int page) {
        List<Calendar> days = new ArrayList<>();
        if (weekMode) {
            long start = firstWeekDay() + 7L * page;
            for (int i = 0; i < 7; i++) {
                days.add(new Calendar(start + i, true));
            }
            return days;
        }
        Calendar first = new Calendar(minDay, true);
        int months = first.year * 12 + first.month - 1 + page;
        int year = months / 12;
        int month = months % 12 + 1;
        long monthStart = Calendar.epochDay(year, month, 1);
        long start = monthStart - (Calendar.dayOfWeek(monthStart) - weekStart + 7) % 7;
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar(start + i, true);
            days.add(day.month == month ? day : new Calendar(start + i, false));
        }
        return days;
    }

    private void showPages() {
        final Class<?> pageClass = weekMode ? weekViewClass : monthViewClass;
        if (pageClass == null) {
            return;
        }
        final int count = weekMode ? (int) ((maxDay - firstWeekDay()) / 7) + 1 : monthIndex(maxDay) + 1;
        // Swiping to another page selects nothing and calls no listener, while the library selects
        // a day of the new page and reports it with isClick false.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseView page = (BaseView) create(pageClass);
                page.setup(CalendarView.this, daysOf(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // With nothing selected the pager opens on the last page of the range, while the library
        // opens on the current month.
        viewPager.setCurrentItem(selected != null ? pageOf(selected.epochDay) : count - 1, false);
    }

    private View create(Class<?> cls) {
        try {
            return (View) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls + " needs a public (Context) constructor", e);
        }
    }
}
