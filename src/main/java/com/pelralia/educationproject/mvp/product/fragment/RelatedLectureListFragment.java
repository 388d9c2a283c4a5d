/*
 * Lists, page by page, the lectures filed under the project of the product carried by the latest
 * type-2 event. Each event stores the product in productDetail and clears isInitData. It reloads
 * at once when the page is visible; otherwise lazyInit does it later. doHttpForRefresh sends the
 * project code, page and rows to LecturePresenter, and showLectures passes the result to
 * setDataList. Tapping a child view of a row opens that lecture's product page.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.MoreLectureListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract2.LectureContract;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.presenter.LecturePresenter;
import com.pelralia.educationproject.utils.RxBus;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 相关讲座：与当前讲座同一项目的讲座。产品来自type-2的ProductDetailBeanEvent，收到前不加载。
 */
public class RelatedLectureListFragment extends BaseRefreshFragment<LecturePresenter> implements LectureContract.View2 {
    private MoreLectureListAdapter lectureAdapter;
    private ProductDetailBean productDetail;

    public static RelatedLectureListFragment newInstance() {
        return new RelatedLectureListFragment();
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    protected LecturePresenter createPresenter() {
        return new LecturePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        lectureAdapter = new MoreLectureListAdapter();
        recyclerView.setAdapter(lectureAdapter);
        lectureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean supplies both the product id and the title for the detail
                // page.
                LectureBean lectureBean = lectureAdapter.getData().get(position);
                FirstProductDetailActivity.start(mContext, lectureBean.getProductId(), lectureBean.getName());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate rather than in initView means an event posted after onCreate but
        // before the view is built still sets productDetail.
        addDisposable(RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new Consumer<ProductDetailBeanEvent>() {
            @Override
            public void accept(ProductDetailBeanEvent productDetailBeanEvent) throws Exception {
                if (productDetailBeanEvent.getType() == 2) {
                    productDetail = productDetailBeanEvent.getBean();
                    // Clearing isInitData lets lazyInit load again for a new product even after a
                    // list was loaded. When the page is hidden, the reload waits for the next
                    // lazyInit call.
                    isInitData = false;
                    if (isVisibleToUser) {
                        lazyInit();
                    }
                }
            }
        }));
    }

    @Override
    public void lazyInit() {
        // Does nothing until a product has arrived, or while data counts as loaded. Otherwise it
        // restarts from page 1.
        if (productDetail != null && !isInitData) {
            PAGE_NO = 1;
            doHttpForRefresh(false, false);
        }
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        // A pull-to-refresh before any product arrived is ended here, so the refresh indicator
        // does not stay on.
        if (productDetail == null) {
            finishRefresh();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The product's ProjectId is the project code the lectures are listed under.
        map.put("ProjectCode", productDetail.getProjectId());
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        mPresenter.loadLectures(showDialog, new Gson().toJson(map));
    }

    @Override
    public void showLectures(boolean isSuccess, List<LectureBean> data) {
        setDataList(lectureAdapter, data);
    }
}
