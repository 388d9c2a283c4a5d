/*
 * Declares empty view and presenter interfaces for teacher courses; View extends View2 unchanged.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class TeacherCourseContract {

    public interface View2 extends BaseView {
    }

    public interface View extends View2 {
    }

    public interface Presenter {

    }

}
