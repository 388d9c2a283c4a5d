/*
 * Binds each LectureBean in a refreshable list to a lecture card showing the cover image, nature
 * label, teacher, title, start time and lecture name. Taps on ll_lecture_content go to the
 * item-child click listener.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

/**
 * 功能描述：更多直播的item
 */
public class MoreLectureListAdapter extends BaseRefreshAdapter<LectureBean> {
    public MoreLectureListAdapter() {
        super(R.layout.item_more_lecture_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LectureBean item) {
        int pos = helper.getAdapterPosition();

        helper.setVisible(R.id.ll_people_content, !(item.getTeacherName() == null && item.getTitle() == null));
        ImageLoader.load(mContext, helper.getView(R.id.iv_lecture_icon), item.getProductImgUrl());
        helper.setText(R.id.tv_status, StringUtils.nullToEmpty(item.getProductNatureName()));
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTeacherName()));
        helper.setText(R.id.tv_profession, StringUtils.nullToEmpty(item.getTitle()));
        // Concatenation turns a null start time into the text "null". A value longer than 17
        // characters, such as yyyy-MM-dd HH:mm:ss, is cut to yyyy-MM-dd HH:mm by taking characters
        // 0 to 10 and 11 to 16.
        String startTime = "" + item.getCourseStartTime();
        helper.setText(R.id.tv_time, startTime.length() > 17 ? startTime.substring(0, 10) + " " + startTime.substring(11, 16) : startTime);
        helper.setText(R.id.tv_lecture_title, StringUtils.nullToEmpty(item.getName()));
        // This call sets the final visibility: the teacher row shows only when both the teacher
        // name and the title are non-empty.
        helper.setVisible(R.id.ll_people_content, !(item.getTeacherName() == null || item.getTeacherName().length() <= 0 || item.getTitle() == null || item.getTitle().length() <= 0));
        helper.addOnClickListener(R.id.ll_lecture_content);
    }
}
