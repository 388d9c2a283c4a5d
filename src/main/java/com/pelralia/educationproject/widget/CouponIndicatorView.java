/*
 * Paints a round stamp: a solid ring of radius radius + ringWidth, a dashed circle of radius
 * radius inside it, and a short label centered in both. onMeasure fixes the view to a square sized
 * from the two radii and stores the center that onDraw uses, so drawing depends on a measure pass
 * having run. The label comes from the type attribute, the "已使用" default, or setDrawText.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class CouponIndicatorView extends View {

    private Context context;

    /**
     * 文本的大小
     */
    private float textSize;
    /**
     * 文本的颜色
     */
    private int textColor;

    /**
     * 圈圈的颜色
     */
    private int circleColor;

    /**
     * 中心点
     */
    private float center;

    /**
     * 环的宽度
     */
    private float ringWidth;

    /**
     * 虚线圆的半径
     */
    private float radius;
    /**
     * 文本内容
     */
    private String text;

    public CouponIndicatorView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CouponIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CouponIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // Makes sure onDraw is called for this plain View.
        setWillNotDraw(false);
        // Without attributes only the label is set; radius, ringWidth and textSize stay 0, so the
        // view measures to 6dp square.
        if (attrs == null) {
            this.text = "已使用";
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponIndicatorView);
        textColor = typedArray.getColor(3, Color.BLACK);
        circleColor = typedArray.getColor(0, Color.BLACK);
        textSize = typedArray.getDimensionPixelSize(5, StringUtils.sp2px(this.context, 14));
        ringWidth = typedArray.getDimension(1, StringUtils.dp2px(this.context,10));
        radius = typedArray.getDimension(2, StringUtils.dp2px(this.context,30));
        int type = typedArray.getInt(4, 0);
        typedArray.recycle();
        // Type 0 gives "已使用", and any other value gives "已过期".
        this.text = type == 0 ? "已使用" : "已过期";
    }

    /**
     * 获取圈圈的画笔
     */
    private Paint getCirclePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        paint.setStrokeWidth(StringUtils.dp2px(context, 1));
        return paint;
    }

    /**
     * 获取虚线的画笔
     */
    private Paint getDottedLineCirclePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleColor);
        //指定画笔的虚线路径
        PathEffect effect = new DashPathEffect(new float[]{8, 5, 5}, 0);
        // The dash intervals above are raw pixel values, while the stroke width below is converted
        // from dp.
        paint.setPathEffect(effect);
        paint.setStrokeWidth(StringUtils.dp2px(context, 1));

        return paint;
    }


    /**
     * 获取文本的画笔
     */
    private Paint getTextPaint() {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint circlePaint = getCirclePaint();
        //画边框
        canvas.drawCircle(center, center, radius + ringWidth, circlePaint);
        canvas.save();
        //画虚线
        Paint dottedLinePaint = getDottedLineCirclePaint();
        canvas.drawCircle(center, center, radius, dottedLinePaint);
        Paint textPaint = getTextPaint();
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Text bounds are relative to the baseline, with top negative. For top -30 and bottom 8,
        // offsetY is -11 and the baseline lands 11px below the center, which centers the glyph box
        // vertically.
        int offsetY = (rect.top + rect.bottom) / 2;
        canvas.drawText(this.text, center - rect.width() / 2, center - offsetY, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The measure specs are ignored. The cast applies to the sum before doubling, so a radius
        // of 30, a ring of 10 and a 3px margin give 86px with the center at 43.
        int size = (int) (radius + ringWidth + StringUtils.dp2px(context, 3)) * 2;
        center = size / 2f;
        setMeasuredDimension(size, size);
    }

    /**
     * Only redraws: the view's size does not depend on the text, so no new layout is requested.
     */
    public void setDrawText(String text) {
        this.text = text;
        invalidate();
    }
}
