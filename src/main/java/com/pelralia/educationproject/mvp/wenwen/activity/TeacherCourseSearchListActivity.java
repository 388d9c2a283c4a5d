/*
 * Searches a teacher's courses by name and opens the detail screen for a tapped result. The
 * keyboard's search action resets the page to 1 and calls doHttpForRefresh, which is also the path
 * the base refresh logic takes. Every such call goes through requestSearchResults, which refuses
 * an empty query. Results come back through showTeacherProducts and are placed into the adapter by
 * the base setDataList.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.CourseSearchAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract3.ProductDetailContract;
import com.pelralia.educationproject.education.presenter.ProductDetailPresenter;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherCourseSearchListActivity extends BaseRefreshActivity<ProductDetailPresenter> implements ProductDetailContract.View2 {
    private ClearEditText searchEdit;
    private String techId;
    private CourseSearchAdapter searchAdapter;

    /**
     * The empty-text check runs on every call, including refresh and paging, so with an empty box
     * only the toast appears and no request is sent.
     */
    private void requestSearchResults(boolean isShowDialog) {

        if (searchEdit.getTextString().length() == 0) {
            showToast("亲,请输入要搜索的课程!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("ProductName", searchEdit.getTextString());
        // StudentId is added only for logged-in users; the teacher id is always sent, even when it
        // is null.
        if (AppUtils.isLoggedIn()) {
            map.put("StudentId", AppUtils.getUserId());
        }
        map.put("TechId", techId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        KLog.d("getProductList json=====" + json.toString());
        mPresenter.loadTeacherProducts(isShowDialog, json);
    }

    @Override
    protected void addListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search starts at page 1 rather than continuing the paging of the
                    // previous query.
                    PAGE_NO = 1;
                    doHttpForRefresh(true, false);
                    // Returning true marks the search action as handled; other editor actions
                    // return false and are left to the default behaviour.
                    return true;
                }
                return false;
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailBean bean = (ProductDetailBean) TeacherCourseSearchListActivity.this.searchAdapter.getData().get(position);
                FirstProductDetailActivity.start(mContext, bean.getProductId(), bean.getProductName());
            }
        });
    }

    @Override
    public void doHttpForRefresh(boolean isShowDialog, boolean isNull) {
        requestSearchResults(isShowDialog);
    }

    @Override
    public void initView() {
        // The teacher id is read from the intent before the base setup runs.
        techId = getIntent().getStringExtra("techId");
        super.initView();
        searchEdit = findViewById(R.id.et_search);
        findViewByIdAndClickListener(R.id.btn_cancel);
        searchAdapter = new CourseSearchAdapter();
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_course_search_list;
    }

    @Override
    public void showTeacherProducts(List<ProductDetailBean> dataList) {
        setDataList(searchAdapter, dataList);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled here; it closes the screen.
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    public static void start(Context mContext, String techId) {
        Intent intent = new Intent(mContext, TeacherCourseSearchListActivity.class);
        intent.putExtra("techId", techId);
        mContext.startActivity(intent);
    }
}
