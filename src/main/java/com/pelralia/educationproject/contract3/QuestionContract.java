/*
 * Declares fetching a question list by subject id and handing the QuestionListBean list to
 * showQuestions. View2 extends View without adding methods.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.QuestionListBean;

import java.util.List;

public class QuestionContract {
    public interface View extends BaseView {
        void showQuestions(List<QuestionListBean> data);
    }
    public interface View2 extends View {
    }

    public interface Presenter {
        void getQuestionList(boolean showFailedMsg, String subjectId);
    }
}
