/*
 * Teacher wallet contract: View2 receives a single TeacherWalletBean, and the presenter requests
 * it from a show flag and a params string.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherWalletBean;

public class TeacherWalletContract {

    public interface View2 extends BaseView {
        void showWallet(TeacherWalletBean bean);
    }

    public interface Presenter {
        void requestWallet(boolean isShow, String params);
    }

}
