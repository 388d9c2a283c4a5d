/*
 * Gives a TextView a background and text color that change with pressed, disabled and selected
 * states, all taken from XML attributes. initAttributes reads colors, corner radii and stroke
 * width into fields. applyBackground then turns them into a StateListDrawable of GradientDrawables
 * and a ColorStateList. A color left at 0 (transparent, the default for most) falls back to the
 * normal fill, the normal text color or the shared stroke color, so only states that differ need
 * attributes.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.nkdxt.education.R;

/**
 * description:  我的自定义TextView控件
 */
public class MyTextView extends AppCompatTextView {
    private Context context;
    // 背景
    private int normalFillColor;
    private int pressedFillColor;
    private int selectedFillColor;
    private int disabledFillColor;
    private int selectedStrokeColor;
    private int disabledStrokeColor;
    private int strokeColor;
    private int normalTextColor;
    private int pressedTextColor;
    private int selectedTextColor;
    private int disabledTextColor;

    //圆角大小
    private float cornerRadius;
    private float topLeftRadius;
    private float bottomLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float strokeWidth;

    /**
     * Skips initAttributes, so no state background or text color list is set and the view keeps
     * the plain TextView look.
     */
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // Without attributes the method stops here, leaving every field at 0 and the background
        // and colors untouched.
        if (attrs == null) return;
        // Values are read by position in the MyTextView styleable array; a missing attribute takes
        // the default given beside it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        // 背景颜色
        normalFillColor = typedArray.getColor(9, Color.WHITE);
        selectedFillColor = typedArray.getColor(14, Color.TRANSPARENT);
        disabledFillColor = typedArray.getColor(5, Color.TRANSPARENT);
        pressedFillColor = typedArray.getColor(12, Color.TRANSPARENT);

        selectedStrokeColor = typedArray.getColor(15, Color.TRANSPARENT);
        disabledStrokeColor = typedArray.getColor(6, Color.TRANSPARENT);
        disabledStrokeColor = typedArray.getColor(6, Color.TRANSPARENT);
        strokeColor = typedArray.getColor(10, Color.TRANSPARENT);
        // 字体颜色
        normalTextColor = typedArray.getColor(11, Color.BLACK);
        selectedTextColor = typedArray.getColor(16, Color.TRANSPARENT);
        disabledTextColor = typedArray.getColor(7, Color.TRANSPARENT);
        pressedTextColor = typedArray.getColor(13, Color.TRANSPARENT);
        // 圆角
        cornerRadius = typedArray.getDimension(0, 0);
        topLeftRadius = typedArray.getDimension(2, 0);
        bottomLeftRadius = typedArray.getDimension(1, 0);
        topRightRadius = typedArray.getDimension(4, 0);
        bottomRightRadius = typedArray.getDimension(3, 0);
        // 边线
        strokeWidth = typedArray.getDimension(8, 0);
        typedArray.recycle();
        applyBackground();
    }

    private void applyBackground() {
        // createTextColorStateList reads getCurrentTextColor before this call replaces it, so a
        // normal color of 0 falls back to the color the base TextView already set.
        setTextColor(createTextColorStateList());
        //背景效果
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first added state set that matches, so this order puts
        // pressed before disabled and disabled before selected; a disabled, selected view shows
        // the disabled drawable.
        int[] pss = {android.R.attr.state_pressed, android.R.attr.state_enabled};
        //按下
        stateListDrawable.addState(pss, createBackgroundDrawable(pressedFillColor, strokeColor));
        //不可以点击
        int[] ds = {-android.R.attr.state_enabled};
        stateListDrawable.addState(ds, createBackgroundDrawable(disabledFillColor, disabledStrokeColor == 0 ? strokeColor : disabledStrokeColor));
        //已选中
        int[] selected = {android.R.attr.state_selected};
        stateListDrawable.addState(selected, createBackgroundDrawable(selectedFillColor, selectedStrokeColor == 0 ? strokeColor : selectedStrokeColor));
        //未选中
        int[] unSelected = {-android.R.attr.state_selected};
        stateListDrawable.addState(unSelected, createBackgroundDrawable(normalFillColor, strokeColor));
        setBackground(stateListDrawable);
    }

    private ColorStateList createTextColorStateList() {
        // Color.BLACK is the attribute default, so the current text color is used only when the
        // attribute holds 0.
        int checkedColor = normalTextColor == 0 ? getCurrentTextColor() : normalTextColor;
        int uncheckColor = checkedColor;
        // Each unset state color (0) falls back to the normal one: with normal black and no
        // pressed color, pressing keeps the text black.
        int pressedTextColor = this.pressedTextColor == 0 ? uncheckColor : this.pressedTextColor;

        int selected = this.selectedTextColor == 0 ? uncheckColor : this.selectedTextColor;

        int disabledTextColor = this.disabledTextColor == 0 ? uncheckColor : this.disabledTextColor;
        // ColorStateList also takes the first matching row: pressed and enabled, then enabled and
        // unselected, then enabled and selected, then disabled.
        int[][] states = {
                {android.R.attr.state_pressed, android.R.attr.state_enabled},
                {android.R.attr.state_enabled, -android.R.attr.state_selected},
                {android.R.attr.state_enabled, android.R.attr.state_selected},
                {android.R.attr.state_enabled},
                {-android.R.attr.state_enabled}
        };
        int[] colors = new int[]{pressedTextColor, uncheckColor, selected, checkedColor, disabledTextColor};
        return new ColorStateList(states, colors);
    }

    private Drawable createBackgroundDrawable(int fillColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A fill of 0 means unset and shows normalFillColor, which defaults to white.
        if (fillColor != 0) {
            drawable.setColor(fillColor);
        } else {
            drawable.setColor(normalFillColor);
        }
        // A nonzero uniform radius overrides all four per-corner radii.
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            // setCornerRadii takes an x and y radius per corner, in the order top-left, top-right,
            // bottom-right, bottom-left.
            float[] radius = new float[8];
            radius[0] = radius[1] = topLeftRadius;
            radius[2] = radius[3] = topRightRadius;
            radius[4] = radius[5] = bottomRightRadius;
            radius[6] = radius[7] = bottomLeftRadius;
            drawable.setCornerRadii(radius);
        }
        // A border is drawn only when both width and color are nonzero; the width is truncated to
        // whole pixels, so 1.5 becomes 1.
        if (strokeWidth != 0 && strokeColor != 0) {
            drawable.setStroke((int) strokeWidth, strokeColor);
        }
        return drawable;
    }
}
