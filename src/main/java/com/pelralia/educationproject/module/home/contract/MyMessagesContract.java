/*
 * Declares the callback through which the messages screen receives its list with a success flag,
 * and the presenter request, which takes a loading flag and a JSON body.
 */
package com.pelralia.educationproject.module.home.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MessageBean;

import java.util.List;

public class MyMessagesContract {

    public interface MyMessagesView extends BaseView {
        /**
         * false with a null list when the request failed.
         */
        void onMessagesLoaded(boolean success, List<MessageBean> messageBeans);
    }

    public interface Presenter {
        void loadMessages(boolean isShowLoading, String json);
    }
}
