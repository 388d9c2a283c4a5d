/*
 * Binds one card of the home tab's horizontal solution strip. The first card gets a 15 dp left
 * margin and every card a 10 dp right margin, so the strip starts inset and the gap between cards
 * stays even. It then sets the title and loads the app image through Glide with a line-color
 * placeholder.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

public class TabHomeSolutionAdapter extends BaseQuickAdapter<SolutionBean, BaseViewHolder> {
    public TabHomeSolutionAdapter(List<SolutionBean> data) {
        super(R.layout.item_tab_home_solution_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolutionBean item) {
        int position = helper.getAdapterPosition();
        View solutionContent = helper.getView(R.id.rl_solution_content);
        // The cast requires the card root to be the item view laid out by the RecyclerView. The
        // adapter position decides whether this card is the first.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) solutionContent.getLayoutParams();
        layoutParams.leftMargin = position == 0 ? StringUtils.dp2px(mContext, 15) : 0;
        layoutParams.rightMargin = StringUtils.dp2px(mContext, 10);
        solutionContent.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()));
        ImageView imageView = helper.getView(R.id.iv_solution);
        Glide.with(mContext)
             .load(StringUtils.nullToEmpty(item.getAppImgUrlOss()))
             .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
             .into(imageView);
    }
}
