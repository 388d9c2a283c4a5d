package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class WalletWithdrawContract {

    public interface View2 extends BaseView {
        /**
         * The withdrawal outcome arrives as a plain string, not a parsed bean.
         */
        void showWithdrawalResult(String bean);
    }

    public interface Presenter {
        void requestWithdrawal(boolean isShow, String params);
    }

}
