/*
 * Shows each course project as a title with its level tags below, and turns a tap on either into
 * one search request for the listener. A title tap searches the whole project and a tag tap
 * narrows it to that level; the listener is read at tap time, so it may be set after the data, and
 * taps are ignored while it is null.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.nkdxt.education.R;

/**
 * 课程分类右侧列表：每个项目一行，下面是它的级别标签
 */
public class TabCourseRightAdapter extends BaseQuickAdapter<CourseCategoryBean.SecondLevelBean, BaseViewHolder> {

    private SearchListener searchListener;

    public TabCourseRightAdapter() {
        super(R.layout.item_tab_course_right_layout);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseCategoryBean.SecondLevelBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProjectName()));
        // Handlers are set again on every bind so a recycled row always reports the item it now
        // shows.
        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    // Argument order is project type code, project code, level code, project name;
                    // a null level code means the whole project.
                    searchListener.onSearch(item.getProjectTypeCode(), item.getProjectCode(), null, item.getProjectName());
                }
            }
        });
        CustomFlexboxLayout levelLayout = helper.getView(R.id.cfl_level);
        levelLayout.setData(item.getProjectLeveList());
        levelLayout.setItemClickListener(new CustomFlexboxLayout.ItemClickListener() {
            @Override
            public void onItemClick(Object value) {
                if (searchListener != null) {
                    // The flexbox hands back one of the items given to setData, so those must be
                    // ThirdLeveBean objects.
                    CourseCategoryBean.SecondLevelBean.ThirdLeveBean level = (CourseCategoryBean.SecondLevelBean.ThirdLeveBean) value;
                    searchListener.onSearch(item.getProjectTypeCode(), item.getProjectCode(), level.getProjectLevelCode(), item.getProjectName());
                }
            }
        });
    }

    public interface SearchListener {
        void onSearch(String searchKey, String parentId, String searchType, String from);
    }
}
