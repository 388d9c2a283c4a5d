/*
 * Declares the solution detail MVP pair: loading one solution and sending a consultation message,
 * each answered with a success flag.
 */
package com.pelralia.educationproject.mvp.home.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.SolutionBean;

public class SolutionDetailMvp {

    public interface SolutionDetailView extends BaseView {
        void onMessageSent(boolean success);

        void onSolutionLoaded(boolean success, SolutionBean solutionBean);
    }

    public interface SolutionDetailContract {
        void sendMessage(boolean isLoad, String json);

        void loadSolution(boolean isLoad, String json);
    }
}
