package com.pelralia.educationproject.mvp.home.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

import java.util.List;

public class TeacherListMvp {

    public interface TeacherListView extends BaseView {
        /**
         * false with a null list when the request failed.
         */
        void onTeachersLoaded(boolean success, List<TeacherBean> list);

        /**
         * position is the one passed to submitAction.
         */
        void onFavoriteUpdated(int position);
    }

    public interface TeacherListContract {
        void loadTeacherList(boolean isLoad, String json);

        void submitAction(boolean isShow, String json, int position);
    }
}
