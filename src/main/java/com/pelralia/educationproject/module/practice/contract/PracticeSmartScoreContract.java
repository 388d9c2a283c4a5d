/*
 * Declares the smart-assessment score-report callback and the presenter request that loads the
 * report from a JSON body.
 */
package com.pelralia.educationproject.module.practice.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeScoreBean;

public class PracticeSmartScoreContract {

    public interface View extends BaseView {
        /**
         * 智能测评成绩单：汇总与本页的提交记录
         */
        void showScore(PracticeScoreBean practiceScoreBean);
    }

    public interface Presenter {
        void getScoreList(boolean isShowLoading, String json);
    }
}
