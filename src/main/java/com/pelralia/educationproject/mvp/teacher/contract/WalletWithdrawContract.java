package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class WalletWithdrawContract {

    public interface View2 extends BaseView {
        /**
         * The account update outcome arrives as a plain string, not a parsed bean.
         */
        void showPaymentAccountUpdateResult(String bean);
    }

    public interface Presenter {
        void requestPaymentAccountUpdate(boolean isShow, String params);
    }

}
