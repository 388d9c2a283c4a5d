/*
 * Pairs a view that receives a QuestionListBean list, with no refresh flag, with a callback whose
 * only method reports errors.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.QuestionListBean;

import java.util.List;

public class QuestionContract {

    public interface QuestionView extends BaseView{

        void showQuestions(List<QuestionListBean> list);

    }

    public interface QuestionCallback {
        void onQuestionError(boolean isRefresh, String msg);
    }

}
