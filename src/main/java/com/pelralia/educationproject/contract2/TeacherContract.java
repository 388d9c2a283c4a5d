/*
 * Declares the teacher detail screen: loadTeacher posts a JSON request and showTeacher receives
 * the parsed TeacherBean. TeacherView adds nothing to View2.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

public class TeacherContract {
    public interface View2 extends BaseView{
        void showTeacher(TeacherBean teacherBean);
    }
    public interface TeacherView extends View2{
    }
    public interface Presenter{
        void loadTeacher(boolean isShowLoading,String json);
    }
}
