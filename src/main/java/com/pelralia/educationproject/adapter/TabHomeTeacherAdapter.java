/*
 * Binds one teacher card in the home tab's horizontal strip, setting its margins, avatar, name and
 * title.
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
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

public class TabHomeTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    public TabHomeTeacherAdapter(List<TeacherBean> data) {
        super(R.layout.item_tab_home_teacher_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        int position = helper.getAdapterPosition();
        View teacherContent = helper.getView(R.id.ll_teacher_content);
        // The first card gets a 15 dp left margin and every card a 10 dp right margin, giving an
        // inset start and even gaps. The margins are reset on each bind because recycled views may
        // arrive from another position.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) teacherContent.getLayoutParams();
        layoutParams.leftMargin = position == 0 ? StringUtils.dp2px(mContext, 15) : 0;
        layoutParams.rightMargin = StringUtils.dp2px(mContext, 10);
        teacherContent.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.iv_teacher_icon);
        Glide.with(mContext)
                .load(StringUtils.nullToEmpty(item.getTeacherImgUrl()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(imageView);
        // Null names or titles become empty text through nullToEmpty, so a recycled card never
        // keeps the previous teacher's labels.
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTechName()));
        helper.setText(R.id.tv_label, StringUtils.nullToEmpty(item.getTitle()));
    }
}
