/*
 * Shows up to three feedback image slots. An empty string marks an empty slot, which shows a tag
 * icon instead of a delete button. Deleting removes a slot, or blanks it when it is the only one,
 * and getNonEmptyImages returns just the filled paths.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FeedBackImageAdapter(List<String> data) {
        super(R.layout.item_feedback_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide shows a line_color fill in the icon until the image loads.
        Glide.with(mContext).load(item).placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color))).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setVisible(R.id.iv_icon_tag, item.length() == 0);
        helper.setVisible(R.id.iv_delete, item.length() != 0);
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time so that earlier removals do not leave it
                // stale.
                int pos = helper.getAdapterPosition();
                // the last remaining entry is cleared instead of removed
                if (getData().size() == 1) {
                    getData().set(0, "");
                    notifyDataSetChanged();
                } else {
                    remove(pos);
                }
            }
        });
    }

    public List<String> getNonEmptyImages() {
        List<String> images = new ArrayList<>();
        for (String image : getData()) {
            if (image.length() != 0) {
                images.add(image);
            }
        }
        return images;
    }

    @Override
    public void addData(String s) {
        // Additions are ignored once three entries exist, and blank entries count toward the
        // three.
        if (getData().size() < 3) {
            super.addData(s);
        }
    }
}
