/*
 * Declares the solution list MVP pair: one paged list request, answered with a success flag and
 * the list.
 */
package com.pelralia.educationproject.mvp.home.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.SolutionBean;

import java.util.List;

public class SolutionListMvp {

    public interface SolutionListView extends BaseView {
        /**
         * false with a null list when the request failed.
         */
        void onSolutionListLoaded(boolean success, List<SolutionBean> list);
    }

    public interface SolutionListContract {
        void loadSolutionList(boolean isLoad, String json);
    }
}
