/*
 * Draws each day cell of the month grid: the day number with a thin ring around it, plus a filled
 * theme-colored disk for the selected day. onPreviewHook derives circleRadius from the current
 * cell size, and the drawing methods use it to place circles at the cell centre. Both paints are
 * shared by every cell, so each drawing method sets style, color and alpha again before it draws.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorRes;

import com.haibin.calendarview.MonthView;
import com.pelralia.educationproject.utils.CalendarHelper;
import com.nkdxt.education.R;

/**
 * 月视图
 */
public class CustomMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private Paint circlePaint = new Paint();
    private int circleRadius;//圆圈半径
    private float dotRadius;
    private int dotSpacing;
    private float strokeWidth;
    private Context context;

    public CustomMonthView(Context context) {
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
        // Integer division truncates before the multiply: with 50x60 cells, 50/12 is 4 and 4*5
        // gives radius 20 rather than 20.8, which keeps the ring inside the smaller side.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 12 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        // x and y are the cell's top-left corner, so the centre is offset by half the cell width
        // and height.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getColor2(R.color.themeColor));
        canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {

    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Selected days are white; other days are black only when they are in the current month
        // and isInRange is true, and all remaining days are gray_e2.
        boolean inThisMonth = isInRange(calendar);

        //设置文本颜色
        textPaint.setColor(getColor2(isSelected ? com.telvatia.videosdk.R.color.white : calendar.isCurrentMonth() && inThisMonth ? com.telvatia.videosdk.R.color.black : R.color.gray_e2));
        // Days outside the current month are drawn at alpha 153 of 255, about 60%, for both the
        // text and the ring.
        textPaint.setAlpha(calendar.isCurrentMonth() ? 255 : 153);


        //设置环的颜色和透明度
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(getColor2(R.color.black_79));
        circlePaint.setAlpha(calendar.isCurrentMonth() ? 255 : 153);

        String text=String.valueOf(calendar.getDay());
        // mTextBaseLine is measured within the cell, so y is added to place the number on this
        // row.
        canvas.drawText(text, cx, mTextBaseLine + y, textPaint);
        canvas.drawCircle(cx, cy, circleRadius, circlePaint);



    }


    /**
     * dp转px
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 18dp at density 2.75 is
        // 49.5, and 49.5 + 0.5 casts to 50.
        return (int) (dpValue * scale + 0.5f);
    }

    private int getColor2(@ColorRes int itemId) {
        return context.getResources().getColor(itemId);
    }
}
