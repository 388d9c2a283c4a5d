/*
 * Every load goes through request, which binds Glide to the context, sets the URL and uses a solid
 * colour as the placeholder. The public methods then add an optional transform and load into the
 * target view.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.nkdxt.education.R;

/**
 * description:  图片加载(Glide),加载中显示line_color占位
 */
public class ImageLoader {

    /**
     * Views that are not ImageViews have nothing to show a picture in and are left as they are.
     */
    public static void load(Context context, View view, String url) {
        if (view instanceof ImageView) {
            loadImage(context, (ImageView) view, url);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // No transform is added, so the ImageView's own scale type decides how the picture fits.
        request(context, url, R.color.line_color).into(imageView);
    }

    /**
     * fitCenter shows the whole picture scaled into the view instead of the view's own scale type.
     */
    public static void loadImage(Context context, ImageView imageView, String url, boolean fitCenter) {
        RequestBuilder<Drawable> builder = request(context, url, R.color.line_color);
        (fitCenter ? builder.fitCenter() : builder).into(imageView);
    }

    /**
     * 头像:圆形裁剪,加载失败时也显示占位色
     */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        // This is the only method that sets an error drawable, so a failed avatar shows the same
        // grey as the placeholder.
        request(context, url, R.color.gray_e2).error(new ColorDrawable(context.getResources().getColor(R.color.gray_e2)))
                .circleCrop().into(imageView);
    }

    /**
     * 圆角图片,radius为像素
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped picture. Glide's
        // RoundedCorners rejects a radius of 0 or less, so the value is raised to at least 1.
        request(context, url, R.color.line_color).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }

    private static RequestBuilder<Drawable> request(Context context, String url, int placeholderColor) {
        // Glide.with(context) ties the request to that context's lifecycle.
        return Glide.with(context).load(url).placeholder(new ColorDrawable(context.getResources().getColor(placeholderColor)));
    }
}
