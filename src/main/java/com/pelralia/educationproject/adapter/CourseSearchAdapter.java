/*
 * Binds each product to a course row: title, price, teacher and subject, sales count, a promotion
 * tag and a cover image. The teacher line is dropped when it would be empty, and the title then
 * gets its space.
 */
package com.pelralia.educationproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

/**
 * 课程列表
 */
public class CourseSearchAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    public CourseSearchAdapter() {
        super(R.layout.item_course_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProductName()));
        helper.setText(R.id.tv_coins, StringUtils.formatPrice(item.getPrice()));
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTeacherName()));
        helper.setText(R.id.tv_profession, StringUtils.nullToEmpty(item.getTechTypeName()));
        // The count is appended as is, so 25 sales read "25学过".
        helper.setText(R.id.tv_learn_number, item.getSelledCunt() + "学过");
        helper.setVisible(R.id.tv_has_gift, item.getIsPromotion() == 1);
        // Hidden only when both the teacher name and the subject name are null or empty; either
        // one alone keeps the line. With it hidden the title may wrap to two lines instead of one.
        boolean hideTeacher = (item.getTeacherName() == null || item.getTeacherName().length() == 0) && (item.getTechTypeName() == null || item.getTechTypeName().length() == 0);
        ((TextView) helper.getView(R.id.tv_title)).setMaxLines(hideTeacher ? 2 : 1);
        helper.setVisible(R.id.ll_teacher_content, !hideTeacher);
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_icon), item.getImgFullPath());
    }
}
