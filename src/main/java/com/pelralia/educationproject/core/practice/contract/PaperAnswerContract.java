package com.pelralia.educationproject.core.practice.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * 试卷解析: questions of a paper (chapter, exam, record, favourites, wrong questions, smart paper)
 * and the wrong answers of one submission.
 */
public class PaperAnswerContract {

    public interface AnswerView extends BaseView {
        /**
         * The wrong-answer analysis of one submission; null or empty when there is none.
         */
        void onUserAnswersLoaded(List<PaperItemBean> paperUserAnswerBeans);

        /**
         * The questions grouped by type, with the id of the paper the server answered for.
         */
        void onQuestionsLoaded(List<PaperItemBean> paperItemBeans, String paperId);

        void onCollectionChanged(int position);

        void onPaperIdChanged(String paperId);
    }

    public interface Presenter {
        void getPaperQuestions(boolean showLoading, String json);

        void getExamQuestions(boolean showLoading, String json);

        void getContinueQuestions(boolean showLoading, String historyJson, String paperJson);

        void getContinueQuestionsByType(boolean showLoading, String historyJson, String paperJson, int paperType);

        void getCollectionQuestions(boolean showLoading, String json);

        void getErrorQuestions(boolean showLoading, String json);

        void getSmartQuestions(boolean showLoading, String json);

        void changeCollection(boolean showLoading, String json, int position);

        void getAnswerAnalysis(boolean showLoading, String json);
    }
}
