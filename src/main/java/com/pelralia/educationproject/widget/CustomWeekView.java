/*
 * Draws each day cell of the single-row week strip in the same style as the month grid: the day
 * number with a thin ring, plus a filled theme-colored disk under the selected day. onPreviewHook
 * derives circleRadius from the cell size. The drawing methods centre the circle horizontally
 * using the x offset, and vertically using half the item height alone, because the row has no y
 * offset. The two paints are shared by every cell, so each drawing method resets style, color and
 * alpha before it draws.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorRes;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.pelralia.educationproject.utils.CalendarHelper;
import com.nkdxt.education.R;

/**
 * 周视图
 */
public class CustomWeekView extends WeekView {
    private Paint textPaint = new Paint();
    private Paint circlePaint = new Paint();
    private int circleRadius;//圆圈半径
    private float dotRadius;
    private int dotSpacing;
    private float strokeWidth;
    private Context context;

    public CustomWeekView(Context context) {
        super(context);
        this.context = context;
        CalendarHelper.init(context);
        textPaint.setTextSize(dpToPx(context, 18));//字体大小
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setTextAlign(Paint.Align.CENTER);//居中对齐
        textPaint.setFakeBoldText(false);//粗体
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        dotRadius = dpToPx(getContext(), 7);
        dotSpacing = dpToPx(getContext(), 3);
        strokeWidth = dpToPx(context, 2);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division truncates first: for 48x48 cells, 48/12 is 4 and 4*5 gives radius 20.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 12 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The week view has only one row, so the vertical centre is half the item height with no
        // row offset added.
        int cy =   mItemHeight / 2;

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getColor3(R.color.themeColor));
        canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        return true;
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy =  mItemHeight / 2;
        boolean inThisMonth = isInRange(calendar);

        // Selected days are white. Other days are black only when in the current month and
        // isInRange(calendar) is true; the rest are gray_e2.
        textPaint.setColor(getColor3(isSelected ? com.telvatia.videosdk.R.color.white : calendar.isCurrentMonth()&&inThisMonth? com.telvatia.videosdk.R.color.black: R.color.gray_e2));
        // Days outside the current month are drawn at alpha 153 of 255, about 60%; the ring below
        // uses the same rule.
        textPaint.setAlpha(calendar.isCurrentMonth() ? 255 : 153);

        //设置环的颜色和透明度
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(getColor3(R.color.black_79));
        circlePaint.setAlpha(calendar.isCurrentMonth() ? 255 : 153);

        String text=String.valueOf(calendar.getDay());
        // With a single row, the baseline needs no vertical offset.
        canvas.drawText(text, cx, mTextBaseLine, textPaint);
        canvas.drawCircle(cx, cy, circleRadius, circlePaint);

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    /**
     * dp转px
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 7dp at density 1.5 is 10.5,
        // which becomes 11.
        return (int) (dpValue * scale + 0.5f);
    }
    private int getColor3(@ColorRes int itemId) {
        return context.getResources().getColor(itemId);
    }

}
