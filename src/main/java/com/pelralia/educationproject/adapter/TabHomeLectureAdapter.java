/*
 * Binds one card of the horizontally scrolled lecture strip. It first sizes the card as a fraction
 * of the screen width. It then derives the cover height from that width at a fixed ratio. Finally
 * it fills title, status, enrolment count and price, plus the first course's teacher, title and
 * start time when the lecture has courses.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.RoundBackgroundHelper;
import com.nkdxt.education.R;

import java.util.List;

public class TabHomeLectureAdapter extends BaseQuickAdapter<LectureBean, BaseViewHolder> {
    /**
     * True by default, so the one-argument constructor gives narrower cards (screen divided by
     * 2.4). The two-argument constructor can choose 2.0 instead.
     */
    private boolean compactCards = true;

    public TabHomeLectureAdapter(List<LectureBean> data) {
        super(R.layout.item_tab_home_lecture_child, data);
    }

    public TabHomeLectureAdapter(List<LectureBean> data, boolean compactCards) {
        super(R.layout.item_tab_home_lecture_child, data);
        this.compactCards = compactCards;
    }

    @Override
    protected void convert(BaseViewHolder helper, LectureBean item) {
        // The position is used only to give the first card a left margin.
        int position = helper.getAdapterPosition();
        View lectureContent = helper.getView(R.id.ll_lecture_content);
        // The cast assumes the card root is the item view placed directly in the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lectureContent.getLayoutParams();

        double screenWidth1 = StringUtils.getScreenWidth(mContext);
        double divisor = compactCards ? 2.4 : 2.0;

        // On a 1080 px screen, compact cards are 1080 / 2.4 = 450 px wide and the other mode gives
        // 1080 / 2.0 = 540 px. The fractional part is truncated.
        layoutParams.width = (int) (screenWidth1 / divisor);

        // Only the first card gets a left margin, while every card gets a right margin. This
        // leaves one margin between cards and at both ends.
        layoutParams.leftMargin = position == 0 ? (int) mContext.getResources().getDimension(R.dimen.home_default_margin) : 0;
        layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.home_default_margin);
        lectureContent.setLayoutParams(layoutParams);
        RoundBackgroundHelper.applyRoundBackground(mContext, lectureContent, 0, com.telvatia.videosdk.R.color.white, "#E1E6EB", 0.5f);
        ImageView imageView = helper.getView(R.id.iv_course_bg);
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        // The image starts at the card width and is then narrowed by 14 dp to get its height.
        imageLayoutParams.width = layoutParams.width;

        int imageWidth = imageLayoutParams.width - StringUtils.dp2px(mContext, 14);
        // image keeps a fixed width-to-height ratio
        double height = imageWidth / 1.8058823529411765;
        imageLayoutParams.height = (int) height;

        imageView.setLayoutParams(imageLayoutParams);
        Glide.with(mContext)
             .load(StringUtils.nullToEmpty(item.getProductImgUrl()))
             .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
             .into(imageView);
        helper.setText(R.id.tv_course_title, StringUtils.nullToEmpty(item.getName()));
        List<LectureBean.LectureCoursesBean> lectureCourses = item.getLectureCourses();
        helper.setText(R.id.tv_status, StringUtils.nullToEmpty(item.getStatusName()));
        helper.setText(R.id.tv_count, item.getSellCount() + "人报名");
        // Only the first course supplies teacher, profession and time. With no courses these
        // fields are cleared so recycled views show nothing stale.
        if (lectureCourses != null && lectureCourses.size() > 0) {
            LectureBean.LectureCoursesBean lectureCoursesBean = lectureCourses.get(0);
            helper.setText(R.id.tv_name, StringUtils.nullToEmpty(lectureCoursesBean.getTeacherName()));
            helper.setText(R.id.tv_profession, StringUtils.nullToEmpty(lectureCoursesBean.getTitle()));
            // Every "T" is replaced with a space, then the text is cut to 16 characters. A
            // yyyy-MM-ddTHH:mm:ss value becomes yyyy-MM-dd HH:mm, and shorter text is kept whole.
            String courseStartTime = StringUtils.nullToEmpty(lectureCoursesBean.getCourseStartTime()).replace("T", " ");
            if (courseStartTime.length() > 16) {
                courseStartTime = courseStartTime.substring(0, 16);
            }
            helper.setText(R.id.tv_time, courseStartTime);
        } else {
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_profession, "");
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_course_title, StringUtils.nullToEmpty(item.getName()));
        // Hides the teacher block under the same no-courses condition that clears its text above.
        helper.setVisible(R.id.ll_teacher_content, lectureCourses != null && lectureCourses.size() > 0);
        // Status text uses #81FF00 only when it equals that fixed string. Any other or null status
        // uses #647686, so recycled rows are always reset.
        if (item.getStatusName() != null && item.getStatusName().equals("直播中")) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#81FF00"));
        } else {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#647686"));
        }

        // The price text comes entirely from StringUtils.formatPrice.
        helper.setText(R.id.tv_price, StringUtils.formatPrice(item.getPrice()));
    }
}
