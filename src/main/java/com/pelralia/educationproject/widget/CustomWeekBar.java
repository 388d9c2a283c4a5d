/*
 * Shows the weekday labels above the calendar and highlights the label of the selected date's
 * weekday. The constructor inflates the label row once. onWeekStartChange relabels the children to
 * match the first day of the week, and onDateSelected moves the selected state from the last
 * highlighted child to the new one, tracked by currentIndex.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.nkdxt.education.R;

/**
 * 周栏
 */
public class CustomWeekBar extends WeekBar {
    /**
     * Starts at 0, so the first selection clears the selected state of child 0.
     */
    private int currentIndex;

    public CustomWeekBar(Context context) {
        super(context);
        //初始化一个正常的周栏布局
        LayoutInflater.from(context).inflate(R.layout.view_custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    //本周选中日期
    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean showScheme) {
        // Clears the previous highlight before setting the new one, so only one label is selected
        // at a time.
        getChildAt(currentIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        currentIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        //初始化周栏
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekText(i, weekStart));
        }
    }

    private String getWeekText(int index, int weekStart) {
        String[] weekStringsArray = getContext().getResources().getStringArray(R.array.weekbar_string_array);
        // weekStart 1 uses the array as it is; 2 shifts by one so index 6 wraps to entry 0; any
        // other value shifts the other way so index 0 takes entry 6. For example, with weekStart
        // 2, index 0 shows entry 1.
        if (weekStart == 1) {
            return weekStringsArray[index];
        } else if (weekStart == 2) {
            return weekStringsArray[index == 6 ? 0 : index + 1];
        }
        return weekStringsArray[index == 0 ? 6 : index - 1];
    }
}
