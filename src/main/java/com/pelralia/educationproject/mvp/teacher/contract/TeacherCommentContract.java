/*
 * Declares an empty BaseView extension and an empty presenter interface for teacher comments.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class TeacherCommentContract {

    public interface View2 extends BaseView {
    }

    public interface Presenter {

    }

}
