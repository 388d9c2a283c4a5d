/*
 * Manages a grid of up to nine image slots for upload. An ImageUploadBean with no file path acts
 * as the trailing add button. Filling, removing and resetting slots keep that button at the end
 * until all nine slots hold images.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ImageUploadBean;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：图片上传适配器
 */
public class ImageUploadAdapter extends BaseQuickAdapter<ImageUploadBean, BaseViewHolder> {
    public ImageUploadAdapter() {
        super(R.layout.item_image_upload_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUploadBean item) {
        // A null file path marks the add button: the cover is shown and the image content is
        // hidden.
        boolean isAdd = item.getImageFilePath() == null;
        helper.setVisible(R.id.rl_cover, isAdd);
        helper.setVisible(R.id.rl_img_content, !isAdd);
        ImageLoader.load(mContext, helper.getView(R.id.iv_icon), item.getImageFilePath());
        helper.addOnClickListener(R.id.iv_icon_close).addOnClickListener(R.id.iv_icon).addOnClickListener(R.id.rl_cover);
    }

    public void setImageAt(String filePath, int index) {
        if (filePath == null || index >= getData().size())
            return;
        getData().get(index).setImageFilePath(filePath);
        notifyItemChanged(index);

        // The add button is appended only while fewer than nine entries exist. Filling index 8 of
        // a nine-entry list therefore leaves nine images and no button.
        if (getData().size() < 9) {
            getData().add(new ImageUploadBean());
            notifyItemInserted(getData().size() - 1);
        }
    }

    @Override
    public void setNewData(List<ImageUploadBean> data) {
        // Null or empty data is replaced by a single add-button entry so that the grid is never
        // empty.
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
            data.add(new ImageUploadBean());// 最后一个做添加图片按钮用的
        }
        super.setNewData(data);
    }

    public void removeImageAt(int adapterPosition) {
        if (adapterPosition >= getData().size())
            return;
        // The sole remaining entry is reset to an add button instead of being removed. Removing
        // an image from a full list brings the add button back.
        if (getData().size() == 1) {
            ImageUploadBean bean = getData().get(adapterPosition);
            bean.setImageFilePath(null);
            bean.setImageURI(null);
            notifyItemChanged(0);
        } else {
            remove(adapterPosition);
            if (getData().get(getData().size() - 1).getImageFilePath() != null) {
                addData(new ImageUploadBean());
            }
        }
    }


    public void setImageUriAt(String filePath, int index) {
        if (filePath == null || index >= getData().size())
            return;
        // Only the URI changes here, and convert does not read it, so no rebind is requested.
        getData().get(index).setImageURI(filePath);
    }
}
