/*
 * Builds the lecture tab as one list: a banner row on top, then one row per lecture category.
 * Banners and categories are requested separately and may arrive in either order. Each response
 * updates its own held entity or entities and calls showList, which rebuilds the whole list from
 * both. So whichever response comes later also redraws the earlier one's data.
 */
package com.pelralia.educationproject.mvp.lecture.fragment;

import com.pelralia.educationproject.adapter.TabLectureAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.TabLectureCategoryBean;
import com.pelralia.educationproject.bean.TabLectureEnty;
import com.pelralia.educationproject.mvp.lecture.contract.TabLectureContract;
import com.pelralia.educationproject.mvp.lecture.presenter.TabLecturePresenter;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲座：顶部广告，下面每个项目一行讲座
 */
public class TabLectureFragment extends BaseRefreshFragment<TabLecturePresenter> implements TabLectureContract.View {

    private TabLectureAdapter lectureAdapter;
    /**
     * Reused across refreshes; showList includes it only while its item type is TYPE_BANNER.
     */
    private TabLectureEnty bannerEntity = new TabLectureEnty();
    private List<TabLectureEnty> categoryEntities = new ArrayList<>();

    @Override
    protected TabLecturePresenter createPresenter() {
        return new TabLecturePresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_refresh_layout;
    }

    @Override
    public void initView() {
        super.initView();
        lectureAdapter = new TabLectureAdapter(new ArrayList<TabLectureEnty>());
        recyclerView.setAdapter(lectureAdapter);
        // Categories come in one request, so paging is off.
        setEnableLoadMore(false);
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        // Banners load without a dialog; only the category load honours showDialog.
        mPresenter.loadBanners(false);
        mPresenter.loadLectureCategories(showDialog);
    }

    @Override
    public void showBanners(List<BannerBean> list) {
        // An empty or failed banner load leaves the previous banner entity and list as they are.
        if (list != null && list.size() > 0) {
            bannerEntity.initBanner(list);
            showList();
        }
    }

    @Override
    public void showLectureCategories(boolean isSuccess, List<TabLectureCategoryBean> list) {
        // The pull-to-refresh indicator stops on every category response, success or not; a
        // failure keeps the rows already shown.
        finishRefresh();
        if (isSuccess && list != null) {
            isInitData = true;
            categoryEntities.clear();
            for (TabLectureCategoryBean bean : list) {
                categoryEntities.add(new TabLectureEnty(bean));
            }
            showList();
        }
    }

    private void showList() {
        List<TabLectureEnty> list = new ArrayList<>();
        if (bannerEntity.getItemType() == TabLectureEnty.TYPE_BANNER) {
            list.add(bannerEntity);
        }
        list.addAll(categoryEntities);
        lectureAdapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lectureAdapter != null) {
            lectureAdapter.startBannerAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lectureAdapter != null) {
            lectureAdapter.stopBannerAutoPlay();
        }
    }
}
