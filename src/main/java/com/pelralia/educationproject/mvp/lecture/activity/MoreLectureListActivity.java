/*
 * Lists a project's lectures page by page. initView wires row taps to the product detail screen
 * and starts the first load. doHttpForRefresh sends the project code from the intent's categoryId
 * extra, with page and row counts, to LecturePresenter. The presenter answers through
 * showLectures, which hands the rows to the base list's setDataList.
 */
package com.pelralia.educationproject.mvp.lecture.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.MoreLectureListAdapter;
import com.pelralia.educationproject.base.BaseRefreshListActivity;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.contract2.LectureContract;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.presenter.LecturePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某个项目的全部讲座
 */
public class MoreLectureListActivity extends BaseRefreshListActivity<LectureBean, MoreLectureListAdapter, LecturePresenter> implements LectureContract.View2 {

    @Override
    protected LecturePresenter createPresenter() {
        return new LecturePresenter(this);
    }

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return false;
    }

    @Override
    public MoreLectureListAdapter setAdapter() {
        return new MoreLectureListAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        // Taps on a row's child view open the product detail for that row's productId and name.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LectureBean lectureBean = adapter.getData().get(position);
                FirstProductDetailActivity.start(mContext, lectureBean.getProductId(), lectureBean.getName());
            }
        });
        // Loads the first page as soon as the list is set up, with both flags true so PAGE_NO is
        // reset to 1.
        doHttpForRefresh(true, true);
    }

    @Override
    public void doHttpForRefresh(boolean isInterruptLoading, boolean isShowLoading) {
        // isShowLoading is true for a refresh, which starts again at page 1
        if (isShowLoading) {
            PAGE_NO = 1;
        }
        Map<String, Object> params = new HashMap<>();
        // A refresh sends, for example, {"ProjectCode": categoryId, "page": 1, "rows": PAGE_SIZE}
        // as the JSON body.
        params.put("ProjectCode", getIntent().getStringExtra("categoryId"));
        params.put("page", PAGE_NO);
        params.put("rows", PAGE_SIZE);
        mPresenter.loadLectures(isInterruptLoading, new com.google.gson.Gson().toJson(params));
    }

    @Override
    public void showLectures(boolean isSuccess, List<LectureBean> data) {
        setDataList(isSuccess, data);
    }
}
