/*
 * Builds a GradientDrawable filled from a color resource and sets it as a view's background, with
 * one of four corner and stroke setups. Every entry point uses createDrawable for the fill and dp
 * to turn dp sizes into pixels by screen density. For example, radius 8 on a density-3 screen
 * becomes 24 pixels.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorRes;

/**
 * description:  给View设置圆角背景(GradientDrawable)。半径和边线宽度的单位都是dp,颜色是颜色资源id
 */
public class RoundBackgroundHelper {

    public static void setRoundBackground(Context context, View view, float radius, @ColorRes int fillColor) {
        GradientDrawable drawable = createDrawable(context, fillColor);
        drawable.setCornerRadius(dp(context, radius));
        view.setBackground(drawable);
    }

    /**
     * 圆角加边线
     */
    public static void setRoundBackground(Context context, View view, float radius, @ColorRes int fillColor,
                                          @ColorRes int strokeColor, int strokeWidth) {
        GradientDrawable drawable = createDrawable(context, fillColor);
        drawable.setCornerRadius(dp(context, radius));
        // The stroke width is rounded to whole pixels after scaling; for example, 1dp at density
        // 1.5 gives 2.
        drawable.setStroke(Math.round(dp(context, strokeWidth)), context.getResources().getColor(strokeColor));
        view.setBackground(drawable);
    }

    /**
     * 四个角分别设置:左上、左下、右上、右下
     */
    public static void setRoundBackground(Context context, View view, @ColorRes int fillColor, int leftTop,
                                          int leftBottom, int rightTop, int rightBottom) {
        GradientDrawable drawable = createDrawable(context, fillColor);
        // Each corner is scaled on its own; the parameter order (left-top, left-bottom, right-top,
        // right-bottom) differs from the array order below.
        float lt = dp(context, leftTop), lb = dp(context, leftBottom), rt = dp(context, rightTop), rb = dp(context, rightBottom);
        // GradientDrawable takes x/y pairs clockwise from the top-left corner.
        drawable.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
        view.setBackground(drawable);
    }

    /**
     * 圆角加边线,边线颜色是"#RRGGBB"形式的字符串
     */
    public static void applyRoundBackground(Context context, View view, int radius, @ColorRes int fillColor,
                                            String strokeColor, float strokeWidth) {
        GradientDrawable drawable = createDrawable(context, fillColor);
        drawable.setCornerRadius(dp(context, radius));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // stroke width here is a float, unlike in the int overload.
        drawable.setStroke(Math.round(dp(context, strokeWidth)), Color.parseColor(strokeColor));
        view.setBackground(drawable);
    }

    private static GradientDrawable createDrawable(Context context, @ColorRes int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        // Resolves the resource id to a color value; an unknown id makes Resources throw
        // NotFoundException.
        drawable.setColor(context.getResources().getColor(fillColor));
        return drawable;
    }

    private static float dp(Context context, float value) {
        // dp to pixels is value times density; for example, 10dp at density 2.75 is 27.5 pixels.
        return value * context.getResources().getDisplayMetrics().density;
    }
}
