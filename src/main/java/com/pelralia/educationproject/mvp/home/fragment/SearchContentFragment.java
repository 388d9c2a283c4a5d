/*
 * Shows one tab of search results: products when position is 0, and teachers for any other
 * position. The search text comes from the arguments at creation or from later search() calls.
 * doHttpForRefresh sends a product or teacher search with page, rows, the text and, when logged
 * in, XueYuanId, but does nothing while the tab is hidden. Results go through setDataList, and an
 * empty first page shows a "no results" EmptyView. In teacher mode, tapping a like button sends a
 * favorite toggle through submitAction, and onFavoriteUpdated flips the row.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.ProductDefaultAdapter;
import com.pelralia.educationproject.adapter.TeacherListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.module.home.contract.SearchContentContract;
import com.pelralia.educationproject.module.home.presenter.SearchContentPresenter;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.widget.EmptyView;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果 项目
 */
public class SearchContentFragment extends BaseRefreshFragment<SearchContentPresenter> implements SearchContentContract.SearchContentView {


    /**
     * Set once in initView and never changed; 0 creates only productAdapter, any other value
     * creates only teacherAdapter, so the other adapter stays null.
     */
    private int position;

    private String searchText;

    private ProductDefaultAdapter productAdapter;

    private TeacherListAdapter teacherAdapter;

    @Override
    public void doHttpForRefresh(boolean refresh, boolean isUseCutDownTime) {
        // A hidden tab sends nothing; search() may already have stored the text and reset PAGE_NO,
        // and the request is made on a later call.
        if (!isVisibleToUser) {
            return;
        }
        if (isUseCutDownTime) {
            refreshLayout.autoRefresh();
        }
        // The same position value that picked the adapter in initView picks the endpoint, so
        // results reach the adapter that exists.
        if (position == 0){
            /**产品搜索请求参数*/
            Map<String, Object> params = new HashMap<>();
            /**页码*/
            params.put("page", PAGE_NO);
            /**分页条数*/
            params.put("rows", PAGE_SIZE);
            params.put("ProductName", searchText);
            /**用户登陆学员id*/
            if (AppUtils.isLoggedIn()) {
                params.put("XueYuanId", AppUtils.getUserId());
            }
            String json = new Gson().toJson(params);
            KLog.d("json=====" + json);
            mPresenter.searchProducts(refresh, json);
        }
        else {
            Map<String, Object> params = new HashMap<>();
            /**页码*/
            params.put("page", PAGE_NO);
            /**分页条数*/
            params.put("rows", PAGE_SIZE);
            /**用户登陆学员id*/
            if (AppUtils.isLoggedIn()) {
                params.put("XueYuanId", AppUtils.getUserId());
            }
            // The teacher request holds the same fields as the product request, except TeacherName
            // takes the place of ProductName.
            params.put("TeacherName", searchText);
            String json = new Gson().toJson(params);
            KLog.d("json=====" + json);
            mPresenter.searchTeachers(refresh, json);
        }
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_search_content_layout;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null){
            searchText = getArguments().getString("search");
            // With no position argument the tab defaults to 0, the product search.
            position = getArguments().getInt("position", 0);
        }
        if (position == 0) {
            /**初始化适配器*/
            productAdapter = new ProductDefaultAdapter();
            recyclerView.setAdapter(productAdapter);
            productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position here is the listener's tapped row, which shadows the field of
                    // the same name.
                    ProductDetailBean bean = productAdapter.getData().get(position);
                    FirstProductDetailActivity.start(mContext, bean.getProductId(), bean.getProductName());
                }
            });
        }
        else {
            teacherAdapter = new TeacherListAdapter();
            teacherAdapter.setLikeVisible(false);
            recyclerView.setAdapter(teacherAdapter);
            teacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.btn_like){
                        if (!AppUtils.isLoggedIn()){
                            AppUtils.openLoginPage(mContext, false);
                        }
                        else {
                            // A guest is sent to the login page instead; only a logged-in user's
                            // tap builds this request.
                            Map<String, Object> params = new HashMap<>();
                            params.put("FavoriteObjId", teacherAdapter.getData().get(position).getTechId());
                            params.put("StudentId", AppUtils.getUserId());
                            // The type value 2 is the same one TeacherSearchListActivity sends for
                            // a teacher favorite.
                            params.put("FavoriteType", 2);
                            KLog.d("setCollectionStatus========" + new Gson().toJson(params).trim());
                            /**收藏/取消*/
                            mPresenter.submitAction(true, new Gson().toJson(params), position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onTeachersLoaded(boolean success, List<TeacherBean> teacherBeans) {
        finishRefresh();
        setDataList(teacherAdapter, teacherBeans);
        // Both a null reply and an empty list count as no data.
        if (teacherBeans == null || teacherBeans.size() == 0){
            /**没有数据*/
            if (PAGE_NO == 1) {
                // The empty view is only set for page 1; an empty later page leaves the rows
                // already loaded.
                teacherAdapter.setEmptyView(new EmptyView(mContext).setEmptyContent(R.mipmap.empty_no_search_content2, "无搜索结果,换个词试试吧~"));
            }
        }
    }

    @Override
    public void onProductsLoaded(boolean success, List<ProductDetailBean> products) {
        finishRefresh();
        setDataList(productAdapter, products);
        if (products == null || products.size() == 0){
            /**没有数据*/
            if (PAGE_NO == 1) {
                productAdapter.setEmptyView(new EmptyView(mContext).setEmptyContent(R.mipmap.empty_no_search_content2, "无搜索结果,换个词试试吧~"));
            }
        }
    }

    @Override
    public void lazyInit() {
        KLog.d("isVisibleToUser==========" + isVisibleToUser);
        // Loads only if nothing has loaded yet and there is a search term, from the arguments or
        // an earlier search() call.
        if (!isInitData && searchText != null) {
            doHttpForRefresh(true, false);
        }
    }

    public static SearchContentFragment newInstance(int position, String searchText) {
        SearchContentFragment fragment = new SearchContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("search", searchText);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void search(String searchText, boolean force) {
        // Null or empty text is ignored: nothing is stored or requested.
        if (searchText == null || searchText.length() == 0) {
            return;
        }
        // For example, after "math" has loaded, search("math", false) sends nothing,
        // search("physics", false) clears isInitData and loads page 1, and search("math", true)
        // reloads even though the text is unchanged.
        if (!isInitData) {
            this.searchText = searchText;
        }
        else {
            if (!this.searchText.equals(searchText)) {
                isInitData = false;
                this.searchText = searchText;
            }
        }
        if (force || !isInitData) {
            // A new or forced search always starts again from the first page.
            PAGE_NO = 1;
            doHttpForRefresh(true, false);
        }
    }

    @Override
    protected SearchContentPresenter createPresenter() {
        return new SearchContentPresenter(this);
    }

    @Override
    public void onFavoriteUpdated(int position) {
        // Called back with the position that submitAction received; it is only reached in teacher
        // mode, where teacherAdapter exists.
        teacherAdapter.toggleFavorite(position);
    }
}
