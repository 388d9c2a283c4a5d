/*
 * Declares a lecture screen: loadLectures sends a JSON request, and showLectures receives the
 * resulting LectureBean list.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

public class LectureContract {
    public interface View2 extends BaseView{
        void showLectures(boolean isError, List<LectureBean> data);
    }
    public interface Presenter{
        void loadLectures(boolean isShowLoading, String json);
    }
}
