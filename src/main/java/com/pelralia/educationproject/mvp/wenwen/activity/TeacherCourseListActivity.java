/*
 * Lists a teacher's courses in two panes: categories on the left and the products of the selected
 * category on the right. initView requests the categories. showCategories fills the left pane,
 * picks the first category's code and requests its products, and those arrive through
 * showProducts. A tap on a category resets paging and reloads the right pane. Refreshing, paging
 * and every resume once a category is known all go through doHttpForRefresh. Errors from sources
 * other than the teacher list replace the content with an empty or network-error view, and tapping
 * that view retries the categories.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TeacherCourseListLeftAdapter;
import com.pelralia.educationproject.adapter.TeacherCourseListRightAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract3.CourseProductContract;
import com.pelralia.educationproject.education.presenter.CoursePresenter;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.widget.EmptyView;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherCourseListActivity extends BaseRefreshActivity<CoursePresenter> implements CourseProductContract.View2 {
    private RecyclerView leftRecyclerView;
    private TeacherCourseListLeftAdapter leftAdapter;
    private EmptyView emptyView;
    private View contentView;
    private TeacherCourseListRightAdapter rightAdapter;
    /**
     * Null until categories arrive; onResume uses it to tell whether there is a category to
     * reload.
     */
    private String projectTypeCode;
    private String techId;

    /**
     * Categories are requested with an empty-string body.
     */
    private void loadCourseCategories() {
        mPresenter.loadCategories(true, "");
    }

    /**
     * Sends the current page and page size (PAGE_NO and PAGE_SIZE) along with the selected
     * category and the teacher id.
     */
    private void requestProductList(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("ProjectType", projectTypeCode);
        map.put("TechId", techId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        KLog.d("getProductList json=====" + json.toString());
        mPresenter.loadProducts(isShowDialog, json);
    }

    /**
     * The content pane and the empty view are always set to opposite visibilities.
     */
    private void showContent(boolean isShowContent) {
        contentView.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(isShowContent ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addErrorMessage(String strErrorLog, String message) {
        // An error whose log tag contains "TeacherList" goes to the base handling; any other error
        // hides the content, showing a network-error view when the message holds the
        // network-problem text and a no-content view otherwise.
        if (strErrorLog.contains("TeacherList")) {
            super.addErrorMessage(strErrorLog, message);
        } else {
            showContent(false);
            if (message.contains("网络问题")) {
                emptyView.showNetworkError();
            } else {
                emptyView.setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
            }
        }
    }

    @Override
    protected void addListener() {
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already selected sends no request.
                if (leftAdapter.getSelectedPosition() == position) {
                    return;
                }
                leftAdapter.setSelectedPosition(position);
                // Paging restarts at page 1 so the new category is not requested from the old
                // category's page.
                PAGE_NO = 1;
                CourseCategoryBean bean = (CourseCategoryBean) TeacherCourseListActivity.this.leftAdapter.getData().get(position);
                projectTypeCode = bean.getProjectTypeCode();
                KLog.d("techDetailType====" + projectTypeCode);
                requestProductList(true);
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailBean bean = (ProductDetailBean) TeacherCourseListActivity.this.rightAdapter.getData().get(position);
                FirstProductDetailActivity.start(mContext, bean.getProductId(), bean.getProductName());
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherCourseSearchListActivity.start(mContext, techId);
            }
        });
    }

    @Override
    public void doHttpForRefresh(boolean isShowDialog, boolean isNull) {
        requestProductList(isShowDialog);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("专家课程");
        techId = getIntent().getStringExtra("techId");
        leftRecyclerView = findViewById(R.id.rv_left);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyView = findViewById(R.id.ev_view);
        contentView = findViewById(R.id.ll_content);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new TeacherCourseListLeftAdapter();
        leftRecyclerView.setAdapter(leftAdapter);
        rightAdapter = new TeacherCourseListRightAdapter();
        recyclerView.setAdapter(rightAdapter);
        // A tap on the empty view retries from the categories, not from the products.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourseCategories();
            }
        });
        loadCourseCategories();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A resume before any category is known sends no request, which avoids asking for products
        // with a null ProjectType.
        if (projectTypeCode != null) {
            doHttpForRefresh(true, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_course_list_layout;
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    public void showCategories(List<CourseCategoryBean> dataList) {

        if (dataList == null || dataList.size() == 0) {
            showContent(false);
        } else {
            showContent(true);
            leftAdapter.setNewData(dataList);
            // The first category's code is used, so the right pane opens on item 0.
            projectTypeCode = dataList.get(0).getProjectTypeCode();
            requestProductList(true);
        }
    }

    /**
     * The teacher id travels under the key "techId".
     */
    public static void start(Context mContext, String techId) {
        Intent intent = new Intent(mContext, TeacherCourseListActivity.class);
        intent.putExtra("techId", techId);
        mContext.startActivity(intent);
    }

    @Override
    public void showProducts(List<ProductDetailBean> dataList) {
        setDataList(rightAdapter, dataList);
    }
}
