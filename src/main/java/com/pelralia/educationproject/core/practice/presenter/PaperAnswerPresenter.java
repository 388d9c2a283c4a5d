/*
 * Loads a paper's questions from several sources, and when continuing a paper it first restores
 * the saved answers into the local store. Most loaders hand their Observable to loadQuestions,
 * which parses data with Gson into PaperInfo and reports the list and paper id through
 * onQuestionsLoaded. On failure both are reported as null. getContinueQuestionsByType chains two
 * requests: it reads saved progress and writes it through saveAnswers, which may report a
 * different paper id. Only after that does it request the questions.
 */
package com.pelralia.educationproject.core.practice.presenter;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.core.practice.contract.PaperAnswerContract;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PaperDbUtils.PaperRecordStore;

import java.util.ArrayList;
import java.util.List;

import com.socks.library.KLog;
import io.reactivex.Observable;

/**
 * Question sets come back as data = {PaperId, DataList: [PaperItemBean]}.
 */
public class PaperAnswerPresenter extends BasePresenter<PaperAnswerContract.AnswerView> implements PaperAnswerContract.Presenter {

    public PaperAnswerPresenter(PaperAnswerContract.AnswerView view) {
        super(view);
    }

    /**
     * 章节(目录id或试卷id)
     */
    @Override
    public void getPaperQuestions(boolean showLoading, String json) {
        loadQuestions(showLoading, getApi().getPaperInfoByCatalogId(getRequestBody(json)));
    }

    @Override
    public void getExamQuestions(boolean showLoading, String json) {
        loadQuestions(showLoading, getApi().getPaperInfo(getRequestBody(json)));
    }

    @Override
    public void getContinueQuestions(boolean showLoading, String historyJson, String paperJson) {
        // Continuing without a type uses type 1, so the questions come through getPaperQuestions.
        getContinueQuestionsByType(showLoading, historyJson, paperJson, 1);
    }

    /**
     * The saved answers are put into the local store first, then the questions are loaded:
     * paperType 1 by catalog id, other types by paper id.
     */
    @Override
    public void getContinueQuestionsByType(final boolean showLoading, final String historyJson, final String paperJson, final int paperType) {
        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(historyJson)), JsonType.DATA, new BaseObserver<String>(getView(), showLoading) {
            @Override
            public void onSuccess(String data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                // Gson returns null for an empty data string. In that case no answers are saved,
                // but the questions are still requested.
                PaperHistoryAnswerBean historyBean = new Gson().fromJson(data, PaperHistoryAnswerBean.class);
                if (historyBean != null) {
                    // The requested id is read from historyJson itself, using PaperInfo. If
                    // historyJson has no PaperId, the requested id is null, so any non-empty
                    // server id is reported as changed.
                    saveAnswers(historyBean, new Gson().fromJson(historyJson, PaperInfo.class).PaperId);
                }
                // The saves are issued before the question request is sent. paperType 1 loads by
                // catalog id; every other value loads by paper id.
                if (paperType == 1) {
                    getPaperQuestions(showLoading, paperJson);
                } else {
                    getExamQuestions(showLoading, paperJson);
                }
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                // A failed history request ends here, and no question request is made.
                getView().onQuestionsLoaded(null, null);
            }
        });
    }

    @Override
    public void getCollectionQuestions(boolean showLoading, String json) {
        loadQuestions(showLoading, getApi().getXueYuanFavoriteQuestion(getRequestBody(json)));
    }

    @Override
    public void getErrorQuestions(boolean showLoading, String json) {
        loadQuestions(showLoading, getApi().getErrorQuestion(getRequestBody(json)));
    }

    @Override
    public void getSmartQuestions(boolean showLoading, String json) {
        loadQuestions(showLoading, getApi().getXueYuanFormPaper(getRequestBody(json)));
    }

    @Override
    public void changeCollection(boolean showLoading, String json, final int position) {
        addDisposable(getApi().saveFavoriteQuestion(getRequestBody(json)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), showLoading) {
            @Override
            public void onSuccess(String message) {
                if (isViewNull()) return;
                getView().showToast(message);
                // position is only handed back after the toast; the request is built from json
                // alone.
                getView().onCollectionChanged(position);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewNull()) return;
                getView().showToast(message);
            }
        });
    }

    @Override
    public void getAnswerAnalysis(boolean showLoading, String json) {
        addDisposable(getApi().getErrorQuestionInfo(getRequestBody(json)), JsonType.DATALIST, new BaseObserver<List<PaperItemBean>>(getView(), showLoading) {
            @Override
            public void onSuccess(List<PaperItemBean> list) {
                if (isViewNull()) return;
                getView().onUserAnswersLoaded(list);
            }

            @Override
            public void onError(int code, String message) {
                // On failure only a toast is shown; onUserAnswersLoaded is not called.
                if (isViewNull()) return;
                getView().showToast(message);
            }
        });
    }

    private void loadQuestions(boolean showLoading, Observable<String> observable) {
        addDisposable(observable, JsonType.DATA, new BaseObserver<String>(getView(), showLoading) {
            @Override
            public void onSuccess(String data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                PaperInfo info = new Gson().fromJson(data, PaperInfo.class);
                // A null result, as from an empty data string, is reported like a failure but
                // without a toast.
                if (info == null) {
                    getView().onQuestionsLoaded(null, null);
                } else {
                    // An empty PaperId is passed on as null. For example,
                    // {"PaperId":"","DataList":[…]} gives the list with a null paperId.
                    getView().onQuestionsLoaded(info.DataList, info.PaperId == null || info.PaperId.length() == 0 ? null : info.PaperId);
                }
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                getView().onQuestionsLoaded(null, null);
            }
        });
    }

    /**
     * The part of a question set (or of a request) read here.
     */
    private static class PaperInfo {
        /**
         * Gson fills these fields by name, so renaming them stops both the responses and
         * historyJson from being parsed.
         */
        private String PaperId;
        private List<PaperItemBean> DataList;
    }

    /**
     * Saved progress from the server replaces the local answers of its paper.
     */
    private void saveAnswers(PaperHistoryAnswerBean historyBean, String requestedPaperId) {
        String paperId = historyBean.getPaperId();
        // An empty server id falls back to the requested one. A different non-empty id is reported
        // through onPaperIdChanged and then used for every saved answer.
        if (paperId == null || paperId.length() == 0) {
            paperId = requestedPaperId;
        } else if (!paperId.equals(requestedPaperId)) {
            getView().onPaperIdChanged(paperId);
        }
        // Answers are collected from the four lists in a fixed order: radio, check, material, then
        // answer. Missing lists are skipped.
        List<PaperDbBean> answers = new ArrayList<>();
        if (historyBean.getRadioPaperList() != null) answers.addAll(historyBean.getRadioPaperList());
        if (historyBean.getCheckPaperList() != null) answers.addAll(historyBean.getCheckPaperList());
        if (historyBean.getMaterialPaperList() != null) answers.addAll(historyBean.getMaterialPaperList());
        if (historyBean.getAnswerPaperList() != null) answers.addAll(historyBean.getAnswerPaperList());
        for (PaperDbBean answer : answers) {
            // Entries without a Qid are skipped. The rest are stamped with the paper id and the
            // current user id before saving, e.g. server id "B" for request "A" saves them all
            // under "B".
            if (answer.getQid() == null) continue;
            answer.setPaperId(paperId);
            answer.setUserId(AppUtils.getUserId());
            PaperRecordStore.save(answer);
        }
    }
}
