/*
 * Paints a coupon card: a filled rectangle with semicircular notches at the middle of the left
 * edge and at both ends of a vertical dashed divider at dividerX. Colors and sizes come from
 * layout attributes read once in initAttributes. Every onDraw rebuilds its paints from
 * isSelected() and showMore, so changing either flag and redrawing changes the look. With
 * showMore, the bottom notch is filled with the background color and outlined, and a line along
 * the bottom edge runs to either side of it.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 自定义的优惠卷边框
 */
public class CouponCardView extends View {

    /**
     * Kept for the dp conversions in the paint helpers.
     */
    private Context context;

    /**
     * 主要颜色
     */
    private int selectedBackgroundColor, unselectedBackgroundColor, selectedBorderColor,
            unselectedBorderColor, selectedDottedLineColor, unselectedDottedLineColor,
            selectedBottomLineColor, unselectedBottomLineColor;
    /**
     * 分隔虚线的x坐标
     */
    private float dividerX;
    /**
     * 半圆的半径
     */
    private float notchRadius;
    /**
     * 边框的宽度
     */
    private float borderWidth;
    /**
     * 是否展示描述
     */
    private boolean showMore;

    public CouponCardView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // The one-argument constructor passes no attributes, so every color stays 0 (transparent)
        // and dividerX, notchRadius and borderWidth stay 0.
        if (attrs == null)
            return;
        // The numbers passed to getColor and getDimension are positions in
        // R.styleable.CouponCardView, so changing that attribute list can shift which value each
        // field receives.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponCardView);
        selectedBackgroundColor = typedArray.getColor(0, Color.BLACK);
        unselectedBackgroundColor = typedArray.getColor(1, Color.BLACK);
        selectedBorderColor = typedArray.getColor(5, Color.BLACK);
        unselectedBorderColor = typedArray.getColor(7, Color.BLACK);

        selectedDottedLineColor = typedArray.getColor(8, Color.BLACK);
        selectedBottomLineColor = typedArray.getColor(2, Color.BLACK);
        unselectedBottomLineColor = typedArray.getColor(4, Color.BLACK);
        unselectedDottedLineColor = typedArray.getColor(9, Color.WHITE);

        // When these attributes are missing, the divider position, border width and notch radius
        // fall back to 10dp, 1dp and 30dp.
        dividerX = typedArray.getDimension(10, StringUtils.dp2px(this.context,10));
        borderWidth = typedArray.getDimension(3, StringUtils.dp2px(this.context,1));
        notchRadius = typedArray.getDimension(6, StringUtils.dp2px(this.context,30));

        typedArray.recycle();
    }

    /**
     * 获取背景画笔
     */
    private Paint getBackgroundPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isSelected() ? selectedBackgroundColor : unselectedBackgroundColor);
        return paint;
    }

    /**
     * 底部的 线
     */
    private Paint getBottomLinePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(StringUtils.dp2px(context, 1.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(isSelected() ? selectedBottomLineColor : unselectedBottomLineColor);
        return paint;
    }

    /**
     * 半圆画笔
     */
    private Paint getCirclePaint() {
        return createPaint(false, false);
    }

    /**
     * 虚线画笔
     */
    private Paint getDottedLinePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(StringUtils.dp2px(context, 1.1f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(isSelected() ? selectedDottedLineColor : unselectedDottedLineColor);
        int lineLength = StringUtils.dp2px(context, 5);
        int margin = StringUtils.dp2px(context, 3);
        // Dashes are 5dp long with 3dp gaps.
        PathEffect pathEffect = new DashPathEffect(new float[]{lineLength, margin}, 0);
        paint.setPathEffect(pathEffect);
        return paint;
    }

    /**
     * 获取虚线路径
     */
    private Path getDottedPath() {
        Path path = new Path();
        int height = getHeight();
        int space = StringUtils.dp2px(context, 3);
        // The divider stops 3dp short of each notch. For example, with a 100px height, a 30px
        // radius and 6px of spacing, it runs from y=36 to y=64.
        path.moveTo(dividerX, notchRadius + space);
        path.lineTo(dividerX, height - (notchRadius + space));
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint backgroundPaint = getBackgroundPaint();
        int width = getWidth();
        int height = getHeight();

        //先画背景
        canvas.drawRect(new RectF(0, 0, width, height), backgroundPaint);

        // The left notch oval is centered on the left edge at mid-height, and start -90 with sweep
        // 180 draws its right half, the only part inside the view. The top oval is centered on the
        // top edge at dividerX, and angles 0 to 180 run clockwise through its bottom, so its lower
        // half shows.
        Paint circlePaint = getCirclePaint();
        //画左半圆
        canvas.drawArc(new RectF(-notchRadius, height / 2 - notchRadius, notchRadius, height / 2 + notchRadius), -90, 180, false, circlePaint);
        //画顶部半圆
        canvas.drawArc(new RectF(dividerX - notchRadius, -notchRadius, dividerX + notchRadius, notchRadius), 0, 180, false, circlePaint);

        Paint circlePaint2 = createPaint(true, false);
        //画底部半圆
        RectF rectF = new RectF(dividerX - notchRadius, height - notchRadius, dividerX + notchRadius, height + notchRadius);
        // A sweep of 360 or more draws the whole oval; because it is centered on the bottom edge,
        // only its upper half lies inside the view.
        canvas.drawArc(rectF, 270, 450, false, circlePaint2);

        //画分隔线 虚线
        Path path = getDottedPath();
        canvas.drawPath(path, getDottedLinePaint());

        // Without showMore, the bottom notch keeps its border-colored fill and no bottom line is
        // drawn.
        if (!showMore) {
            return;
        }
        //画底部那根线
        float y = height - 1;
        // The line is centered on the last pixel row and split in two, leaving a gap exactly 2 *
        // notchRadius wide over the bottom notch.
        float endx = dividerX - notchRadius;
        canvas.drawLine(0, y, endx,y, getBottomLinePaint());
        float startx = dividerX + notchRadius;
        canvas.drawLine(startx, y, width,y, getBottomLinePaint());
        // Strokes the same oval as the fill above at borderWidth in the bottom-line color, so the
        // bottom line appears to curve around the notch.
        Paint circlePaint3 = createPaint(true, true);
        canvas.drawArc(rectF, 270, 450, false, circlePaint3);
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        // Forces a redraw so onDraw picks up the new flag.
        invalidate();
    }

    public CouponCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CouponCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * @param isArc   是否是底部的圆
     * @param isFrame 是否是外层边框
     */
    private Paint createPaint(boolean isArc, boolean isFrame) {
        // (false, false) fills with the border color. (true, false) fills with the background
        // color when showMore is set and with the border color otherwise. (true, true) strokes at
        // borderWidth with the bottom-line color when showMore is set and with the border color
        // otherwise. Each case takes the selected or unselected variant from isSelected().
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (isArc) {
            if (isFrame) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(borderWidth);
                if (isSelected()) {
                    paint.setColor(showMore ? selectedBottomLineColor : selectedBorderColor);
                } else {
                    paint.setColor(showMore ? unselectedBottomLineColor : unselectedBorderColor);
                }
            } else {
                paint.setStyle(Paint.Style.FILL);
                if (isSelected()) {
                    paint.setColor(showMore ? selectedBackgroundColor : selectedBorderColor);
                } else {
                    paint.setColor(showMore ? unselectedBackgroundColor : unselectedBorderColor);
                }
            }
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isSelected() ? selectedBorderColor : unselectedBorderColor);
        }
        return paint;
    }
}
