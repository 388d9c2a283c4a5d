/*
 * Lists a subject's wrong or favourite questions for one paper type and opens them for review. The
 * presenter loads the list using the type and a JSON body of user, subject and paper type.
 * showErrorQuestions then either nests each chapter's sections as expandable items (paperType 1)
 * or shows the beans flat. A tap on a section or row fills a PaperDataBean and launches
 * PaperAnswerActivity. A clear event on RxBus asks the presenter to clear with the same body, and
 * onQuestionsCleared reloads.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.ErrorQuestionCatalogPaperAdapter;
import com.pelralia.educationproject.adapter.ErrorQuestionOtherAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.core.practice.contract.ErrorQuestionContract;
import com.pelralia.educationproject.core.practice.presenter.ErrorQuestionListPresenter;
import com.pelralia.educationproject.mvp.practice.activity.PaperAnswerActivity;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 错题本/收藏本 of one subject and paper type: chapters with their sections for chapter practice
 * (paperType 1), question types for the other papers. A row opens its questions with analysis.
 */
public class ErrorQuestionListFragment extends BaseRefreshFragment<ErrorQuestionListPresenter> implements ErrorQuestionContract.ErrorQuestionView {

    /**
     * 0错题 1收藏
     */
    private int type;
    /**
     * 1章节练习 3模拟试题 2历年真题
     */
    private int paperType;
    /**
     * Subject id, sent as SubjectId and passed on as the subject detail id.
     */
    private String dataId;
    /**
     * Which adapter class it holds depends on paperType; each click handler casts rows to match.
     */
    private BaseQuickAdapter adapter;

    public static ErrorQuestionListFragment newInstance(int type, int paperType, String dataId) {
        ErrorQuestionListFragment fragment = new ErrorQuestionListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("paperType", paperType);
        args.putString("dataId", dataId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ErrorQuestionListPresenter createPresenter() {
        return new ErrorQuestionListPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_error_question_list_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // With no arguments, type and paperType stay 0, which gives the error book with the flat
        // adapter.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            paperType = getArguments().getInt("paperType");
            dataId = getArguments().getString("dataId");
        }
        super.onCreate(savedInstanceState);
        // QuestionsListActivity's "清除" reaches every tab; each clears its own paper type.
        addDisposable(RxBus.getInstance().subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage eventMessage) throws Exception {
                // Only the visible tab passes true as the presenter's first flag;
                // onQuestionsCleared checks the same field before toasting.
                if (eventMessage.getCode() == EventMessage.CODE_257) {
                    mPresenter.clearQuestions(isVisibleToUser, type, getParams());
                }
            }
        }));
    }

    @Override
    public void initView() {
        super.initView();
        // The whole list comes in one response, and getParams sends no page fields.
        setEnableLoadMore(false);
        if (paperType == 1) {
            // Starts empty; showErrorQuestions fills it with chapter and section items.
            adapter = new ErrorQuestionCatalogPaperAdapter(type, new ArrayList<MultiItemEntity>());
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The cast expects the clicked position to hold a section item
                    // (UnitSecondBean), whose bean carries the ids.
                    ErrorQuestionBean.CatalogQuestionNumBean bean = ((UnitSecondBean) adapter.getData().get(position)).getCatalogQuestionNumBean();
                    // Chapter practice opens by paper and catalog, with no question type.
                    openQuestions(bean.getPaperId(), bean.getCatalogId(), null);
                }
            });
        } else {
            adapter = new ErrorQuestionOtherAdapter(type);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    ErrorQuestionBean bean = (ErrorQuestionBean) adapter.getData().get(position);
                    // Other papers open by the row's question type, passed as text.
                    openQuestions(bean.getPaperId(), bean.getCatalogId(), String.valueOf(bean.getQuestionType()));
                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

    private String getParams() {
        // Builds a JSON object with the keys XueYuanId, SubjectId and PaperType. Loading and
        // clearing both use it, so a clear covers only this subject and paper type.
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        map.put("SubjectId", dataId);
        map.put("PaperType", paperType);
        return new Gson().toJson(map);
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        // Only showDialog is used; every refresh reloads the whole list.
        mPresenter.loadErrorQuestions(showDialog, type, getParams());
    }

    @Override
    public void showErrorQuestions(List<ErrorQuestionBean> list) {
        // The refresh indicator stops even on a null list. A null list leaves the old rows and
        // isInitData untouched.
        finishRefresh();
        if (list == null) return;
        isInitData = true;
        if (paperType == 1) {
            // Chapters hold their sections; the last section of each closes the group.
            List<MultiItemEntity> items = new ArrayList<>();
            for (ErrorQuestionBean bean : list) {
                UnitFirstBean firstBean = new UnitFirstBean(bean);
                List<ErrorQuestionBean.CatalogQuestionNumBean> sections = bean.getCatalogQuestionNum();
                if (sections != null) {
                    for (int i = 0; i < sections.size(); i++) {
                        // Example: a chapter with three sections marks them false, false, true.
                        sections.get(i).setEnd(i == sections.size() - 1);
                        firstBean.addSubItem(new UnitSecondBean(sections.get(i)));
                    }
                }
                items.add(firstBean);
            }
            adapter.setNewData(items);
        } else {
            adapter.setNewData(list);
        }
        // An empty response first clears the rows through setNewData and then shows the empty
        // view.
        if (list.size() == 0) {
            setEmptyView(adapter);
        }
    }

    @Override
    public void onQuestionsCleared(String message) {
        if (isVisibleToUser) showToast(message);
        // A tab that has not been shown yet loads when it is.
        isInitData = false;
        // A null adapter means initView never ran, so there are no rows to reload yet.
        if (adapter != null) doHttpForRefresh(false, true);
    }

    private void openQuestions(String paperId, String catalogId, String questionType) {
        PaperDataBean paperDataBean = new PaperDataBean();
        // Type 0 gives "ERROR"; any other value gives "COLLECTION".
        paperDataBean.setFrom(type == 0 ? "ERROR" : "COLLECTION");
        paperDataBean.setPaperType(paperType);
        paperDataBean.setPaperId(paperId);
        paperDataBean.setCatalogId(catalogId);
        paperDataBean.setSubjectDetailId(dataId);
        paperDataBean.setQuestionType(questionType);
        PaperAnswerActivity.launch(mContext, true, paperDataBean);
    }
}
