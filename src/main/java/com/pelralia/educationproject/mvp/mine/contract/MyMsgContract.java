package com.pelralia.educationproject.mvp.mine.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.mvp.base.PresenterContract;

public class MyMsgContract {

    public interface View extends BaseView, PresenterContract.PresenterView {
        /**
         * The message at position has been marked read on the server.
         */
        void onMessageRead(int position);
    }

    public interface Presenter {
        void loadMessages(boolean isShow, String params);

        void readMessage(boolean isShow, String params, int position);
    }
}
