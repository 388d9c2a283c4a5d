/*
 * Paged list of one teacher's items, shown either as products or as lectures depending on the
 * productType argument. onCreate reads productType before view setup; initView then picks the
 * adapter and layout, and doHttpForRefresh later uses the same value to pick the presenter call.
 * Requests need a teacher id set through setTechId; without one, a refresh just ends. Results come
 * back through showLectures or showLectureProducts, which share the same paging rules: page 1
 * replaces the data, later pages append, and load-more stays on only while pages come back full.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.ProductDefaultAdapter;
import com.pelralia.educationproject.adapter.TabHomeLectureAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract.LectureContract;
import com.pelralia.educationproject.core.course.presenter.LectureListPresenter;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.StaggeredDividerItemDecoration;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherDetailListFragment extends BaseRefreshFragment<LectureListPresenter> implements LectureContract.LectureView {
    /**
     * 1 selects products and any other value selects lectures. A bundle without the key reads as
     * 1, but with no arguments bundle at all the field stays 0.
     */
    private int productType;
    /**
     * Raw type because it holds either adapter; item clicks cast the data back to the matching
     * bean type.
     */
    private BaseQuickAdapter adapter;
    /**
     * Set only through setTechId; requests are skipped while it is null or empty.
     */
    private String techId;

    public static TeacherDetailListFragment newInstance(int productType){
        TeacherDetailListFragment detailListFragment=new TeacherDetailListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("productType",productType);
        detailListFragment.setArguments(bundle);
        return detailListFragment;
    }

    @Override
    protected LectureListPresenter createPresenter() {
        return new LectureListPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    @Override
    public void doHttpForRefresh(boolean showLoadingDialog, boolean isLoadMore) {
        // With no teacher id (for example, lazyInit running before setTechId), only the refresh
        // spinner is stopped and no request is sent.
        if(techId==null||techId.length()==0){
            finishRefresh();
            return;
        }
        Map paramsMap = new HashMap<>();
        paramsMap.put("TechId", techId);
        // PAGE_SIZE and PAGE_NO come from the base class. PAGE_NO later decides whether results
        // replace or extend the list.
        paramsMap.put("rows", PAGE_SIZE);
        paramsMap.put("page", PAGE_NO);
        String paramsStr = new Gson().toJson(paramsMap);
        KLog.d("===doHttpForRefresh========" + paramsStr.trim());
        // Only the quiet first load, with both flags false as sent by lazyInit, starts the
        // layout's own refresh animation.
        if(!showLoadingDialog&&!isLoadMore) {
            refreshLayout.autoRefresh();//自动刷新
        }
        // The same productType that chose the adapter in initView picks the request here, so the
        // returned beans match the adapter's item type.
        if(productType==1) {
            mPresenter.getTeacherProducts(showLoadingDialog, paramsStr);
        }else{
            mPresenter.getTeacherLectures(showLoadingDialog, paramsStr);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Relies on onCreate having set productType; otherwise the default 0 would select the
        // lecture layout.
        if(productType==1) {
            adapter = new ProductDefaultAdapter();
            recyclerView.setAdapter((ProductDefaultAdapter) adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ProductDetailBean bean = (ProductDetailBean) adapter.getData().get(position);
                    FirstProductDetailActivity.start(mContext, productType, bean.getProductId(), bean.getProductName());
                }
            });
        }else {
            // Two-column staggered grid. With gap handling off, the layout does not move items
            // between spans to fill gaps.
            StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggered.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(staggered);
            StringUtils.dp2px(mContext, 10.0F);
            recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 0));

            adapter = new TabHomeLectureAdapter(new ArrayList<LectureBean>(), false);
            recyclerView.setAdapter((TabHomeLectureAdapter) adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Lecture items open the same detail screen as products, using the lecture's
                    // product id and its name.
                    LectureBean bean = (LectureBean) adapter.getData().get(position);
                    FirstProductDetailActivity.start(mContext, productType, bean.getProductId(), bean.getName());
                }
            });
        }

    }

    @Override
    public void lazyInit() {
        if(!isInitData){
            doHttpForRefresh(false,false);
        }
    }

    public void setTechId(String techId) {
        this.techId = techId;
        // Loads at once only when the page is visible and has not loaded yet. Otherwise, lazyInit
        // does the first load when the page becomes visible.
        if(isVisibleToUser&&!isInitData){
            doHttpForRefresh(true,false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(getArguments()!=null){
            // The fallback of 1 applies when the key is missing. This runs before super.onCreate,
            // so the value is set before any base setup.
            productType=getArguments().getInt("productType",1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLectures(boolean isSuccess, List<LectureBean> list) {
        // The refresh spinner stops on every result, whether it succeeded or not.
        finishRefresh();
        if(isSuccess){
            // Set on any success, even an empty one, so lazyInit does not request again.
            isInitData=true;
            if(list!=null){
                // PAGE_NO of 1 means a fresh load that replaces the list; any other page, e.g. 2,
                // appends to it.
                if(PAGE_NO!=1){
                    this.adapter.addData(list);
                }else{
                    this.adapter.setNewData(list);
                }
                // Load-more stays on only for a full page. For example, with PAGE_SIZE 10 and 7
                // items returned, it is turned off.
                refreshLayout.setEnableLoadMore(list.size()==PAGE_SIZE);//是否允许加载更多
            }else{
                // A null list on the first page clears the screen; on later pages it only ends
                // paging.
                if(PAGE_NO==1){
                    adapter.setNewData(new ArrayList());
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }else{
            // On failure, the first page is cleared and paging stops; later pages keep what is
            // already shown.
            if(PAGE_NO==1){
                adapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLectureProducts(boolean isSuccess,  List<ProductDetailBean> list) {
        // Same paging rules as showLectures, applied to the product list.
        finishRefresh();
        if(isSuccess){
            isInitData=true;
            if(list!=null){
                if(PAGE_NO!=1){
                    this.adapter.addData(list);
                }else{
                    this.adapter.setNewData(list);
                }
                refreshLayout.setEnableLoadMore(list.size()==PAGE_SIZE);//是否允许加载更多
            }else{
                if(PAGE_NO==1){
                    adapter.setNewData(new ArrayList());
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }else{
            if(PAGE_NO==1){
                adapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }
}
