/*
 * Question list contract: View2 receives QuestionListBean items, and the presenter requests them
 * from a show flag and a params string.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.QuestionListBean;

import java.util.List;

public class QuestionListContract {

    public interface View2 extends BaseView {
        void showQuestions(List<QuestionListBean> bean);
    }

    public interface Presenter {
        void requestQuestions(boolean isShow, String params);
    }

}
