/*
 * Shows a list of image paths as square thumbnails, loaded through ImageLoader, at a size fixed at
 * construction.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 功能描述：图片浏览
 */
public class ImageViewsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 图片尺寸
     */
    private int imageSize;

    public ImageViewsAdapter(int imageSize,List<String> data) {
        super(R.layout.item_image_views_layout, data);
        this.imageSize = imageSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View iv_icon = helper.getView(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = iv_icon.getLayoutParams();
        // Width and height are set to the same pixel value on every bind, so each cell is square
        // whatever the layout file declares.
        layoutParams.height = layoutParams.width = imageSize;
        iv_icon.setLayoutParams(layoutParams);
        ImageLoader.load(mContext,iv_icon,item);
    }
}
