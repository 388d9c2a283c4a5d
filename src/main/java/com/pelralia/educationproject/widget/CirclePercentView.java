/*
 * Draws a grey full ring, then a theme-coloured arc over it that starts at the top and runs
 * clockwise. setPercentage stores the value and invalidates the view, which redraws both arcs.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nkdxt.education.R;

/**
 * description:  圆环进度:灰色底环上从顶部顺时针画出百分比部分
 */
public class CirclePercentView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int percentage;

    public CirclePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp, the same for both rings, so the arc lies exactly on the base ring.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(getResources().getColor(R.color.gray_e2));
        percentPaint.setStyle(Paint.Style.STROKE);
        percentPaint.setStrokeWidth(strokeWidth);
        percentPaint.setStrokeCap(Paint.Cap.ROUND);
        percentPaint.setColor(getResources().getColor(R.color.themeColor));
    }

    /**
     * @param percentage 0到100
     */
    public void setPercentage(int percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is drawn centred on its path, so insetting by half the stroke keeps it inside
        // the view.
        float half = ringPaint.getStrokeWidth() / 2;
        // The circle fits the shorter side and is centred: a 200×100 view with an 8 px inset gives
        // a rect from (58, 8) to (142, 92).
        float size = Math.min(getWidth(), getHeight());
        rect.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        // -90 degrees is twelve o'clock and each percent is 3.6 degrees, so 25 sweeps 90 degrees,
        // a quarter ring.
        canvas.drawArc(rect, -90, percentage * 3.6f, false, percentPaint);
    }
}
