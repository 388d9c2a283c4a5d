/*
 * Loads each banner page's image with Glide, using the advert URL of the BannerBean passed in as
 * path. A path of any other type fails the cast.
 */
package com.pelralia.educationproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelralia.educationproject.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows a BannerBean's advert image in a banner page.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(((BannerBean) path).getAdvImgUrl()).into(imageView);
    }
}
