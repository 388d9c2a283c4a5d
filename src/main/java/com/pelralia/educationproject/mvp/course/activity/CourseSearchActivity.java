package com.pelralia.educationproject.mvp.course.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.CourseSearchAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract3.ProductDetailContract;
import com.pelralia.educationproject.education.presenter.ProductDetailPresenter;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某个分类（项目类型、项目、级别）下的课程
 */
public class CourseSearchActivity extends BaseRefreshActivity<ProductDetailPresenter> implements ProductDetailContract.View2 {

    private CourseSearchAdapter adapter;

    /**
     * projectCode and levelCode may be null; categories is not used here.
     */
    public static void start(Context context, String typeCode, List<CourseCategoryBean> categories, String projectCode, String levelCode, String title) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        intent.putExtra("typeCode", typeCode);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("levelCode", levelCode);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_refresh_layout;
    }

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return false;
    }

    @Override
    public void initView() {
        initTitle(getIntent().getStringExtra("title"));
        super.initView();
        adapter = new CourseSearchAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ProductDetailBean bean = adapter.getData().get(position);
                FirstProductDetailActivity.start(mContext, bean.getProductId(), bean.getProductName());
            }
        });
        doHttpForRefresh(true, true);
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        if (cleanAdapter) {
            PAGE_NO = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("ProjectTypeCode", getIntent().getStringExtra("typeCode"));
        map.put("ProjectCode", getIntent().getStringExtra("projectCode"));
        map.put("ProjectLevelCode", getIntent().getStringExtra("levelCode"));
        if (AppUtils.isLoggedIn()) {
            map.put("StudentId", AppUtils.getUserId());
        }
        mPresenter.loadProductDetail(showDialog, new Gson().toJson(map));
    }

    @Override
    public void showProductDetail(List<ProductDetailBean> data) {
        setDataList(adapter, data);
    }
}
