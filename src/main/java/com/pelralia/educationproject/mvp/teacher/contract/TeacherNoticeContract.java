/*
 * Declares empty view and presenter interfaces for teacher notices; View extends View2 unchanged.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class TeacherNoticeContract {

    public interface View2 extends BaseView {
    }

    public interface View extends View2 {
    }

    public interface Presenter {

    }

}
