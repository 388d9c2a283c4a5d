/*
 * Binds teacher cards showing title text, name, professional field as rank, photo and a follow
 * button. Both the follow button and the whole card are registered as child clicks, so one
 * item-child listener tells them apart by view id. toggleFavorite flips the follow flag and
 * rebinds the row.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class TeacherListRightAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    public TeacherListRightAdapter() {
        super(R.layout.item_teacher_list_right_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        helper.setText(R.id.tv_teacher_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTechName()));
        // Rank comes from getProfessional here, not from the type name; null or empty shows blank.
        String techTypeName = item.getProfessional();
        helper.setText(R.id.tv_teacher_rank, TextUtils.isEmpty(techTypeName) ? "" : techTypeName);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(StringUtils.nullToEmpty(item.getTeacherImgUrl()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(iv_icon);
        // Selected state and label both come from isFavorite, so the rebind after toggleFavorite
        // changes them together.
        helper.getView(R.id.btn_like).setSelected(item.isFavorite());
        helper.setText(R.id.btn_like, item.isFavorite() ? mContext.getResources().getString(R.string.is_attention) : mContext.getResources().getString(R.string.not_attention));
        helper.addOnClickListener(R.id.btn_like).addOnClickListener(R.id.ll_teacher_content);
    }


    /**
     * pos is an index into getData(), and the bean is changed in place before that row is rebound.
     */
    public void toggleFavorite(int pos) {
        TeacherBean item = getData().get(pos);
        item.setFavorite(!item.isFavorite());
        notifyItemChanged(pos);
    }

}
