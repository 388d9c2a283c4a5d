/*
 * Binds LectureBean items to lecture cards: the row position, a cover image loaded through Glide
 * with a line-colour placeholder, the status name and the title. Teacher name, teacher title and
 * start time come only from the first entry of the lecture's course list, and the block holding
 * them is hidden when that list is null or empty.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

public class MyLectureAdapter extends BaseQuickAdapter<LectureBean, BaseViewHolder> {
    public MyLectureAdapter() {
        super(R.layout.item_my_lecture_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LectureBean item) {
        // The position is written out as the tip text, so the first row shows "0", the second "1",
        // and so on.
        int pos = helper.getAdapterPosition();
        helper.getView(R.id.ll_lecture_content);
        helper.setText(R.id.tv_tips,""+pos);
        ImageView iv_lecture_icon = helper.getView(R.id.iv_lecture_icon);
        // A missing image URL is passed to Glide as an empty string, and the placeholder colour
        // shows while the image loads.
        Glide.with(mContext).load(StringUtils.nullToEmpty(item.getProductImgUrl())).
                placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color))).
                into(iv_lecture_icon);
        helper.setText(R.id.tv_status,StringUtils.nullToEmpty(item.getStatusName()));
        helper.setText(R.id.tv_lecture_title, StringUtils.nullToEmpty(item.getName()));

        // 获取讲师
        List<LectureBean.LectureCoursesBean> courseList = item.getLectureCourses();
        // True only for a non-null, non-empty list; only element 0 is read, and any further
        // courses are ignored.
        boolean hasCourseLecture = courseList != null && courseList.size() > 0;
        if(hasCourseLecture) {
            LectureBean.LectureCoursesBean course = courseList.get(0);
            helper.setText(R.id.tv_name, StringUtils.nullToEmpty(course.getTeacherName()));
            helper.setText(R.id.tv_profession,StringUtils.nullToEmpty(course.getTitle()));
            helper.setText(R.id.tv_time,StringUtils.nullToEmpty(course.getCourseStartTime()));
        }
        // When there are no courses, the text views above are not rewritten and may still hold a
        // recycled row's values, but the block that contains them is hidden.
        helper.setVisible(R.id.ll_people_content,hasCourseLecture);
    }
}
