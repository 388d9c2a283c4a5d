/*
 * Shows chapter practice for one subject: counts, error-book and favourite-book buttons and the
 * chapter catalog, all from one loadCatalogPaper request keyed by student and subject. start packs
 * the subject id, title, product bean and catalog list into the intent. initView reads them back,
 * builds the views and makes the first request, and onRestart repeats that request.
 * showCatalogPaper fills every view from the reply, and tapping a section builds a PaperDataBean
 * and opens PaperAnswerActivity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.CatalogPaperAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.core.practice.contract.CatalogPaperContract;
import com.pelralia.educationproject.core.practice.presenter.CatalogPaperPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节练习: the subject's statistics, its wrong-question and favourite books and the chapter
 * catalog; a section opens its paper.
 */
public class CatalogPaperActivity extends BaseRefreshActivity<CatalogPaperPresenter> implements CatalogPaperContract.CatalogView {

    private String subjectDetailId;
    private String title;
    /**
     * Supplies the product id for papers and is passed on when switching subjects; it may be null,
     * which openPaper tolerates.
     */
    private PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean;
    /**
     * The whole practice catalog, kept to switch subjects; null when opened from elsewhere, which
     * hides the switch.
     */
    private List<PracticeCatalogBean> catalogList;
    private CatalogPaperAdapter adapter;
    private TextView tvQuestionSum, tvFinishSum, tvPercentage, btnErrorBook, btnCollectionBook;

    public static void start(Context context, String subjectDetailId, String title, PracticeCatalogBean.ProjectListBean.ProjectProductistBean itemBean, List<PracticeCatalogBean> catalogList) {
        Intent intent = new Intent(context, CatalogPaperActivity.class);
        intent.putExtra("SubjectDetailId", subjectDetailId);
        intent.putExtra("title", title);
        Bundle bundle = new Bundle();
        bundle.putSerializable("projectProductistBean", itemBean);
        // A non-null list that does not implement Serializable throws ClassCastException at this
        // cast; null passes through.
        bundle.putSerializable("list", (Serializable) catalogList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected CatalogPaperPresenter createPresenter() {
        return new CatalogPaperPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_catalog_paper_layout;
    }

    @Override
    public void initView() {
        subjectDetailId = getIntent().getStringExtra("SubjectDetailId");
        title = getIntent().getStringExtra("title");
        projectProductistBean = (PracticeCatalogBean.ProjectListBean.ProjectProductistBean) getIntent().getSerializableExtra("projectProductistBean");
        catalogList = (List<PracticeCatalogBean>) getIntent().getSerializableExtra("list");
        initTitle(title, catalogList != null ? "切换" : null);
        super.initView();
        // The catalog arrives in one response, so load-more is turned off.
        setDisableLoadMore();
        tvQuestionSum = findViewById(R.id.tv_question_sum);
        tvFinishSum = findViewById(R.id.tv_finish_sum);
        tvPercentage = findViewById(R.id.tv_percentage);
        btnErrorBook = findViewByIdAndClickListener(R.id.btn_error_book);
        btnCollectionBook = findViewByIdAndClickListener(R.id.btn_collection_book);
        adapter = new CatalogPaperAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Child clicks come from section rows, whose items are UnitSecondBean; getChild
                // gives the section passed to openPaper.
                openPaper(((UnitSecondBean) adapter.getData().get(position)).getChild());
            }
        });
        // The first load shows the dialog; onRestart repeats it with showDialog false.
        doHttpForRefresh(true, true);
    }

    /**
     * Counts change while answering, clearing the books or toggling favourites.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        doHttpForRefresh(false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://切换科目
                // Switching passes the current title, product bean and full catalog to
                // PaperChangeListActivity.
                PaperChangeListActivity.launch(mContext, title, projectProductistBean, catalogList);
                break;
            case R.id.btn_error_book:
                // The same list screen opens with mode 0 for the error book and 1 for the
                // favourites, both for this subject.
                QuestionsListActivity.start(mContext, 0, subjectDetailId);
                break;
            case R.id.btn_collection_book:
                QuestionsListActivity.start(mContext, 1, subjectDetailId);
                break;
        }
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        map.put("SubjectDetailId", subjectDetailId);
        // The body is {"XueYuanId": user id, "SubjectDetailId": subjectDetailId}; showDialog goes
        // to the presenter.
        mPresenter.loadCatalogPaper(showDialog, new Gson().toJson(map));
    }

    @Override
    public void showCatalogPaper(CatalogPaperBean bean) {
        // The refresh indicator stops before the null check, so a null reply still ends it and
        // leaves the previous values shown.
        finishRefresh();
        if (bean == null) return;
        tvQuestionSum.setText(String.format("共%s题", bean.getQuestionSum()));
        tvFinishSum.setText(String.format("已做%s题", bean.getFinishSum()));
        // A missing percentage is shown as "正确率0%".
        tvPercentage.setText(String.format("正确率%s", bean.getPercentage() == null ? "0%" : bean.getPercentage()));
        btnErrorBook.setText(String.format("错题本(%s)", bean.getErreSum()));
        btnCollectionBook.setText(String.format("收藏本(%s)", bean.getFavoriteSum()));
        adapter.setCatalogData(bean.getData());
    }

    /**
     * A section with saved, unsubmitted answers continues from them.
     */
    private void openPaper(CatalogPaperBean.DataBean.ChildrenBean child) {
        PaperDataBean paperDataBean = new PaperDataBean();
        paperDataBean.setFrom("ZHANGJIE");
        paperDataBean.setPaperType(1);
        paperDataBean.setCatalogId(child.getCatalogId());
        paperDataBean.setPaperId(child.getPaperId());
        paperDataBean.setSubjectDetailId(subjectDetailId);
        // A null product bean gives a null product id instead of failing.
        paperDataBean.setProductId(projectProductistBean == null ? null : projectProductistBean.getProductId());
        // Continue is true only when getIsComplete() equals "0"; "1" or null gives false, and the
        // "0".equals form keeps null from throwing.
        paperDataBean.setContinue("0".equals(child.getIsComplete()));
        PaperAnswerActivity.launch(mContext, true, paperDataBean);
    }
}
