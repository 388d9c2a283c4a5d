package com.pelralia.educationproject.core.practice.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ErrorQuestionBean;

import java.util.List;

/**
 * 错题本 / 收藏本: type 0 is the wrong questions, type 1 the favourites.
 */
public class ErrorQuestionContract {

    public interface ErrorQuestionView extends BaseView {
        /**
         * The groups of questions, or null on failure.
         */
        void showErrorQuestions(List<ErrorQuestionBean> list);

        void onQuestionsCleared(String message);
    }

    public interface Presenter {
        void loadErrorQuestions(boolean showLoading, int type, String json);

        void clearQuestions(boolean showLoading, int type, String json);
    }
}
