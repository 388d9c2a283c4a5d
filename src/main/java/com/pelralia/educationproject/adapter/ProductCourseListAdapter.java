/*
 * Extends the video-detail catalog adapter with per-course status text and a highlighted current
 * course. The flat list mixes catalog rows (UnitSecondBean) with course rows (UnitThirdBean);
 * courses are matched by catalogCourseId and catalogs by catalogId. selectCourse, onCourseChanged
 * and getCoursePosition all search this flat list, so positions count catalog rows too.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 产品详情的课程目录：同视频详情目录，另标出试听/已学完的课程和当前课程
 */
public class ProductCourseListAdapter extends VideoDetailListAdapter {
    private final boolean isSecond;
    /**
     * Read on each bind, so a change only shows on rows bound afterwards.
     */
    private boolean isBought;

    public ProductCourseListAdapter(List<MultiItemEntity> data, boolean isSecond) {
        super(data);
        this.isSecond = isSecond;
        expandAll();
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);
        if (item instanceof UnitThirdBean && ((UnitThirdBean) item).getCoursesBean() != null) {
            ProductDetailCoursesBean bean = ((UnitThirdBean) item).getCoursesBean();
            // Same rule as the list's click: without buying, the first three courses (recorded ones
            // on the first page) can be tried.
            boolean isFree = bean.getPosition() <= 2 && (isSecond || bean.getCourseType() == 2);
            // Completion wins over trial: speed 80 or more shows "已学完" even for a free, unbought
            // course; when neither applies the text is empty.
            helper.setText(R.id.tv_course_status, bean.getSpeed() >= 80 ? "已学完" : !isBought && isFree ? "试听" : "");
        }
    }

    /**
     * 目录数据更新后展开全部
     */
    public void onCourseListUpdated() {
        expandAll();
    }

    /**
     * 设为当前课程（高亮它和它所在的目录）
     */
    public void selectCourse(ProductDetailCoursesBean course) {
        if (course == null) return;
        for (MultiItemEntity item : getData()) {
            if (item instanceof UnitThirdBean && ((UnitThirdBean) item).getCoursesBean() != null) {
                ProductDetailCoursesBean bean = ((UnitThirdBean) item).getCoursesBean();
                // Every course row is reset, so only the matching course stays marked as playing.
                bean.setPlaying(isSameCourse(bean, course));
            } else if (item instanceof UnitSecondBean) {
                UnitSecondBean second = (UnitSecondBean) item;
                second.setPlaying(second.getCatalogId() != null && second.getCatalogId().equals(course.getCatalogId()));
            }
        }
        // A full refresh, because the old and new current rows and their catalogs can be anywhere
        // in the list.
        notifyDataSetChanged();
    }

    /**
     * 课程已看完（观看达到80%），刷新该行
     */
    public void onCourseChanged(ProductDetailCoursesBean course) {
        int position = indexOf(course);
        if (position < 0) return;
        ((UnitThirdBean) getData().get(position)).getCoursesBean().setSpeed(100);
        notifyItemChanged(position);
    }

    /**
     * 课程在列表中的位置，找不到时为0（第一行）
     */
    public int getCoursePosition(ProductDetailCoursesBean course) {
        return Math.max(indexOf(course), 0);
    }

    private int indexOf(ProductDetailCoursesBean course) {
        // A null course ends the loop at once and gives -1.
        for (int i = 0; course != null && i < getData().size(); i++) {
            MultiItemEntity item = getData().get(i);
            if (item instanceof UnitThirdBean && ((UnitThirdBean) item).getCoursesBean() != null
                    && isSameCourse(((UnitThirdBean) item).getCoursesBean(), course)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSameCourse(ProductDetailCoursesBean bean, ProductDetailCoursesBean course) {
        // A row without an id never matches, even against a course whose id is also null.
        return bean.getCatalogCourseId() != null && bean.getCatalogCourseId().equals(course.getCatalogCourseId());
    }
}
