/*
 * Binds one course category cell: the icon is loaded through Glide with a line-color placeholder,
 * and the abbreviation is set as its label.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.HotCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nkdxt.education.R;

import java.util.List;

public class TabHomeCourseCategoryAdapter extends BaseQuickAdapter<HotCategoryBean, BaseViewHolder> {
    public TabHomeCourseCategoryAdapter(List<HotCategoryBean> data) {
        super(R.layout.item_tab_home_course_category_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCategoryBean item) {
        RoundedImageView imageView = helper.getView(R.id.tab_icon);
        View rl_category_content = helper.getView(R.id.ll_category_content);
        // With five or more items, each cell is fixed to a fifth of the screen width, matching the
        // five-column grid the home adapter uses for such lists. Below five, the cell keeps its
        // layout width. On a 1080 px screen each cell becomes 216 px, and integer division drops
        // any remainder.
        if (getData().size() >= 5) {
            ViewGroup.LayoutParams layoutParams = rl_category_content.getLayoutParams();
            int screenWidth = StringUtils.getScreenWidth(mContext) / 5;
            layoutParams.width = screenWidth;
            rl_category_content.setLayoutParams(layoutParams);
        }

        Glide.with(mContext)
                .load(StringUtils.nullToEmpty(item.getImgUrlOss()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(imageView);
        helper.setText(R.id.tab_title, StringUtils.nullToEmpty(item.getAbbreviation()));
    }
}
