/*
 * Lists the courses under a chosen category path and lets the user narrow them. start packs the
 * category tree, the type, project and level codes and a title into the Intent, and initView reads
 * them back, wires a category popup and a filter dialog, and issues the first load. Picking a
 * category or confirming a filter stores the new values in fields and calls doHttpForRefresh,
 * which builds the paged JSON query from those fields. The presenter answers through
 * showCategories, showProducts and showRightCategory.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.CourseSearchAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract.CourseCategoryContract;
import com.pelralia.educationproject.core.course.presenter.CourseSearchPresenter;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.widget.CourseCategoryLeftPopupWindow;
import com.pelralia.educationproject.widget.CourseCategoryRightDialog;
import com.nkdxt.education.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某个分类（项目类型、项目、级别）下的课程
 */
public class CourseSearchActivity extends BaseRefreshActivity<CourseSearchPresenter> implements CourseCategoryContract.CourseCategoryView {

    private CourseSearchAdapter adapter;
    private CourseCategoryLeftPopupWindow categoryPopup;
    private CourseCategoryRightDialog filterDialog;
    /**
     * These hold the current category path: first from the Intent, then from the popup. They are
     * sent as ProjectTypeCode, ProjectCode and ProjectLevelCode and given to the popup with each
     * category list.
     */
    private String typeCode, projectCode, levelCode;
    /**
     * These hold the filter choices from the dialog. They start null and stay so until the dialog
     * is confirmed.
     */
    private String type, productNature, priceLow, priceHigh;

    /**
     * projectCode and levelCode may be null; without categories the screen loads the tree itself.
     */
    public static void start(Context context, String typeCode, List<CourseCategoryBean> categories, String projectCode, String levelCode, String title) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        // The list is cast to Serializable before putExtra; a list whose runtime class is not
        // Serializable fails with ClassCastException at this cast.
        intent.putExtra("categories", (Serializable) categories);
        intent.putExtra("typeCode", typeCode);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("levelCode", levelCode);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected CourseSearchPresenter createPresenter() {
        return new CourseSearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_search_layout;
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
                // position indexes the adapter's current data, so the product's id and name come
                // from the tapped row.
                ProductDetailBean bean = adapter.getData().get(position);
                FirstProductDetailActivity.start(mContext, bean.getProductId(), bean.getProductName());
            }
        });
        typeCode = getIntent().getStringExtra("typeCode");
        projectCode = getIntent().getStringExtra("projectCode");
        levelCode = getIntent().getStringExtra("levelCode");
        categoryPopup = new CourseCategoryLeftPopupWindow(mContext);
        categoryPopup.setOnCategorySelectedListener(new CourseCategoryLeftPopupWindow.OnCategorySelectedListener() {
            // Choosing only a project type does nothing here; no reload happens until
            // onProjectSelected.
            @Override
            public void onTypeSelected(String type) {
            }

            @Override
            public void onProjectSelected(String typeCode, String projectCode, String levelCode, String name) {
                // The outer class name is needed because the listener's parameters shadow the
                // fields of the same names; a bare typeCode = typeCode would assign the parameter
                // to itself, and the query would keep the old codes.
                CourseSearchActivity.this.typeCode = typeCode;
                CourseSearchActivity.this.projectCode = projectCode;
                CourseSearchActivity.this.levelCode = levelCode;
                initTitle(name);
                // Both flags are true, so the next request shows the loading dialog and starts
                // again from page 1 with the new codes.
                doHttpForRefresh(true, true);
            }
        });
        filterDialog = new CourseCategoryRightDialog(mContext);
        filterDialog.setOnFilterConfirmListener(new CourseCategoryRightDialog.OnFilterConfirmListener() {
            @Override
            public void onFilterConfirm(CourseCategoryRightBean.TypeBean type, CourseCategoryRightBean.ProductNaturesBean productNatures, String priceLow, String priceHigh) {
                // A null choice clears that filter; otherwise its item id is stored. productNature
                // needs no qualifier because the parameter is named productNatures.
                CourseSearchActivity.this.type = type == null ? null : type.getItemId();
                productNature = productNatures == null ? null : productNatures.getItemId();
                // The prices are stored as the strings the dialog gives and are not parsed or
                // range-checked here.
                CourseSearchActivity.this.priceLow = priceLow;
                CourseSearchActivity.this.priceHigh = priceHigh;
                doHttpForRefresh(true, true);
            }
        });
        findViewById(R.id.tv_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup drops below the filter bar, not below the tapped label.
                categoryPopup.showAsDropDown(findViewById(R.id.ll_filter_bar));
            }
        });
        findViewById(R.id.tv_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.show();
            }
        });
        // The unchecked cast relies on start having stored a List<CourseCategoryBean>. When no
        // list was passed, the extra is null and the tree is requested from the presenter instead.
        List<CourseCategoryBean> categories = (List<CourseCategoryBean>) getIntent().getSerializableExtra("categories");
        if (categories == null) {
            mPresenter.loadCategories();
        } else {
            showCategories(true, categories);
        }
        // The filter options are requested on every initView, whichever source the categories came
        // from.
        mPresenter.loadRightCategory();
        doHttpForRefresh(true, true);
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        // Only a clean refresh resets PAGE_NO to 1; otherwise the current PAGE_NO is sent
        // unchanged, with PAGE_SIZE rows per page.
        if (cleanAdapter) {
            PAGE_NO = 1;
        }
        // With Gson's default settings, entries whose value is null are left out of the JSON, so
        // an unset code or filter is absent from the request rather than sent as null.
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("ProjectTypeCode", typeCode);
        map.put("ProjectCode", projectCode);
        map.put("ProjectLevelCode", levelCode);
        map.put("Type", type);
        map.put("ProductNature", productNature);
        map.put("PriceLow", priceLow);
        map.put("PriceHigh", priceHigh);
        // A guest's query has no StudentId key at all.
        if (AppUtils.isLoggedIn()) {
            map.put("StudentId", AppUtils.getUserId());
        }
        mPresenter.loadProducts(showDialog, cleanAdapter, new Gson().toJson(map));
    }

    @Override
    public void showCategories(boolean isRefresh, List<CourseCategoryBean> list) {
        // The list is given together with the current codes; the isRefresh flag is not used.
        categoryPopup.setCategories(list, typeCode, projectCode, levelCode);
    }

    @Override
    public void showProducts(boolean isRefresh, List<ProductDetailBean> list) {
        // The page goes to setDataList with the adapter; isRefresh is not used here.
        setDataList(adapter, list);
    }

    @Override
    public void showRightCategory(CourseCategoryRightBean bean) {
        // The filter options from the presenter go to the dialog that later reports the user's
        // choice.
        filterDialog.setFilterData(bean);
    }
}
