/*
 * Two-pane course category browser: the left list shows top-level categories and the right list
 * shows the selected category's second-level items. The presenter's category load ends in
 * showCategoryList, which replaces the shared categoryList, highlights the first entry and fills
 * the right pane from it. Tapping a left item swaps the right pane to that category's project
 * list. Search requests from the right pane open the course search screen with the full category
 * list. Pull-to-refresh and load-more are both disabled, so loading starts from lazyInit and
 * repeats there until it succeeds.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelralia.educationproject.adapter.TabCourseLeftAdapter;
import com.pelralia.educationproject.adapter.TabCourseRightAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.contract.CategoryListContract;
import com.pelralia.educationproject.core.course.presenter.CourseCategoryPresenter;
import com.pelralia.educationproject.mvp.course.activity.CourseSearchActivity;
import com.pelralia.educationproject.mvp.others.activity.SearchActivity;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class TabCourseFragment extends BaseRefreshFragment<CourseCategoryPresenter> implements CategoryListContract.CategoryListView {

    private RecyclerView leftRecycler;
    private TabCourseLeftAdapter leftAdapter;
    private TabCourseRightAdapter rightAdapter;
    /**
     * Copy of the last successful load. Its indexes match the left adapter's positions, which
     * getSecondLevelList relies on.
     */
    private List<CourseCategoryBean> categoryList=new ArrayList<>();

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected CourseCategoryPresenter createPresenter() {
        return new CourseCategoryPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_course_layout;
    }

    private List<CourseCategoryBean.SecondLevelBean> getSecondLevelList(int position){
        // position must be a valid index into categoryList; with an empty list, any call throws.
        return categoryList.get(position).getProjectList();
    }

    @Override
    public void doHttpForRefresh(boolean showLoadingDialog,boolean isLoadMore){
        // Both flags are ignored, and the load always asks for the loading dialog.
        mPresenter.loadCourseCategory(true);
    }

    @Override
    public void initImmersionBar() {
        KLog.d(TabCourseFragment.class.getName()+"=======initImmersionBar");
        ImmersionBar.with(this)
                .statusBarColor(R.color.themeColor)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        leftRecycler = findViewById(R.id.rv_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new TabCourseLeftAdapter();
        leftRecycler.setAdapter(leftAdapter);
        rightAdapter = new TabCourseRightAdapter();
        // recyclerView comes from the base refresh fragment and hosts the right pane.
        recyclerView.setAdapter(rightAdapter);
        refreshLayout.setEnableLoadMore(false);//关闭打开加载更多
        // Refresh is off as well, so the category list loads only from lazyInit.
        refreshLayout.setEnableRefresh(false);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The right pane and the highlight use the same position, which maps straight into
                // categoryList.
                rightAdapter.setNewData(getSecondLevelList(position));
                leftAdapter.setSelectedPosition(position);
            }
        });

        rightAdapter.setSearchListener(new TabCourseRightAdapter.SearchListener() {
            @Override
            public void onSearch(String searchKey, String parentId, String searchType, String from) {
                // Passes the whole category list along with the search key, so the search screen
                // has the full category tree.
                CourseSearchActivity.start(mContext, searchKey, categoryList, parentId, searchType, from);
            }
        });
    }

    @Override
    public void lazyInit() {
        // isInitData becomes true only after a successful, non-empty result, so until then each
        // lazyInit repeats the load.
        if(!isInitData){
            mPresenter.loadCourseCategory(true);
        }
    }

    @Override
    public void showCategoryList(boolean isSuccess, List<CourseCategoryBean> list) {
        // A failed or empty result leaves the current lists and isInitData untouched. For example,
        // a successful empty list keeps the previous categories on screen.
        if(isSuccess&&list!=null&&list.size()!=0){
            categoryList.clear();
            categoryList.addAll(list);
            isInitData=true;
            // Highlights index 0 and shows its second-level items, so the two panes start in step.
            leftAdapter.setCategoryList(list,0);
            rightAdapter.setNewData(getSecondLevelList(0));
        }
    }
}
