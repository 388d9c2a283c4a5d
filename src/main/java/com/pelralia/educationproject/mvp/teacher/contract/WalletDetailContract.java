package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherWalletBean;

/**
 * Two requests share one view. showWalletDetail takes the parsed bean, and showWithdrawResult takes
 * a plain string.
 */
public class WalletDetailContract {

    public interface View2 extends BaseView {
        void showWalletDetail(TeacherWalletBean walletBean);

        void showWithdrawResult(String message);
    }

    public interface Presenter {
        void requestWalletSummary(boolean isShow, String params);

        void requestWithdraw(boolean isShow, String params);
    }

}
