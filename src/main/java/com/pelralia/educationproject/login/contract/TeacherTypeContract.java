/*
 * Declares the teacher-registration view and presenter. The view receives the type list, the
 * upload result and the registration outcome, and it inherits the code button from the phone-code
 * contract.
 */
package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.bean.TeacherTypeBean;

import java.util.List;

public class TeacherTypeContract {
    public interface View2 extends PhoneCodeContract.View2 {

        void showTeacherTypes(List<TeacherTypeBean> dataList,boolean showDetail);

        /**
         * isSuccess is false, with a null ossKey, when the upload request fails or its response
         * cannot be read.
         */
        void onOssKeyResult(boolean isSuccess, String ossKey);

        void onTeacherRegistered();
    }

    /**
     * Adds no members of its own.
     */
    public interface TeacherTypeView extends View2 {
    }

    public interface Presenter extends PhoneCodeContract.Presenter {
        void loadTeacherTypes(boolean showDialog, String params, boolean showDetail);

        void uploadFile(boolean showDialog, String params);

        void registerTeacher(boolean showDialog, String params);
    }
}
