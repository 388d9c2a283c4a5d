/*
 * Declares a teacher screen with three requests: teachers by subject id, teacher types, and
 * following a teacher. followTeacher carries a list position that pairs with onFollowChanged(int
 * position), and the two loads feed showTeachers and showTeacherTypes.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.bean.TeacherTypeBean;

import java.util.List;

public class TeacherContract {
    public interface View extends BaseView {
        void showTeachers(List<TeacherBean> data);

        void showTeacherTypes(List<TeacherTypeBean> list);

        void onFollowChanged(int position);
    }

    public interface View2 extends View {
    }

    public interface Presenter {
        void loadTeachers(boolean showFailedMsg, String subjectId);

        void loadTeacherTypes(boolean showFailedMsg, String params);

        void followTeacher(boolean showFailedMsg, String teacherId, int position);
    }
}
