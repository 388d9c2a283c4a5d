/*
 * Builds a two-pane question-bank catalog. The left list holds the catalog entries from
 * PracticeCatalogPresenter, and the right list shows the project list of the selected entry.
 * showPracticeCatalog keeps the whole result in catalogList, selects the first entry and fills
 * both panes. Left clicks switch the right pane without a new request, and right clicks open
 * either chapters or a product page. Loading more is turned off, since the request carries no page
 * parameters.
 */
package com.pelralia.educationproject.mvp.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.TabPracticeLeftAdapter;
import com.pelralia.educationproject.adapter.TabPracticeRightAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.contract.PracticeCatalogContract;
import com.pelralia.educationproject.mvp.practice.presenter.PracticeCatalogPresenter;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库: project types on the left, the projects of the selected type with their question-bank
 * products on the right.
 */
public class TabPracticeFragment extends BaseRefreshFragment<PracticeCatalogPresenter> implements PracticeCatalogContract.View2 {

    private TabPracticeLeftAdapter leftAdapter;
    private TabPracticeRightAdapter rightAdapter;
    /**
     * Kept after each load because CatalogPaperActivity receives the full catalog along with the
     * chosen product.
     */
    private List<PracticeCatalogBean> catalogList;

    @Override
    protected PracticeCatalogPresenter createPresenter() {
        return new PracticeCatalogPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_tab_practice_layout;
    }

    @Override
    public void doHttpForRefresh(boolean showLoadingDialog, boolean isLoadMore) {
        Map paramsMap = new HashMap<>();
        // Without login no user id is added, and the request body is the empty JSON object {}.
        if (AppUtils.isLoggedIn()) {
            paramsMap.put("XueYuanId", AppUtils.getUserId());
        }
        mPresenter.loadPracticeCatalog(showLoadingDialog, new Gson().toJson(paramsMap));
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView leftRecycler = findViewById(R.id.rv_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new TabPracticeLeftAdapter();
        leftRecycler.setAdapter(leftAdapter);
        // The inherited recyclerView shows the right pane, while the left pane uses its own
        // RecyclerView from rv_left.
        rightAdapter = new TabPracticeRightAdapter(new ArrayList<>());
        recyclerView.setAdapter(rightAdapter);
        refreshLayout.setEnableLoadMore(false);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is set first so that getSelectedItem returns the row just tapped.
                leftAdapter.setSelectedPosition(position);
                rightAdapter.setCatalogData(leftAdapter.getSelectedItem().getProjectList());
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each clicked right-pane row is cast to UnitSecondBean and must wrap a product.
                PracticeCatalogBean.ProjectListBean.ProjectProductistBean bean = ((UnitSecondBean) rightAdapter.getData().get(position)).getProjectProductistBean();
                // A bought product opens its chapters, others their product page.
                if (bean.isIsBuy()) {
                    // The title joins level name and product name with no separator; for example,
                    // level "初级" and product "会计" give "初级会计".
                    CatalogPaperActivity.start(mContext, bean.getSubjectDetailId(), bean.getProjectLevelName() + bean.getProductName(), bean, catalogList);
                } else {
                    FirstProductDetailActivity.start(mContext, bean.getProductId(), bean.getProductName());
                }
            }
        });
    }

    @Override
    public void showPracticeCatalog(List<PracticeCatalogBean> list) {
        finishRefresh();
        // A null list only ends the refresh and leaves the panes, catalogList and isInitData
        // unchanged.
        if (list == null) return;
        isInitData = true;
        catalogList = list;
        leftAdapter.setDataWithSelection(list, 0);
        // An empty catalog passes null to the right adapter instead of reading list.get(0).
        rightAdapter.setCatalogData(list.size() == 0 ? null : list.get(0).getProjectList());
    }
}
