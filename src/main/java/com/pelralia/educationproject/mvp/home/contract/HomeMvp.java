/*
 * Declares the home screen's MVP pair. HomeView receives the results and HomeContract lists the
 * requests the presenter offers.
 */
package com.pelralia.educationproject.mvp.home.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.bean.TabHomeEntity;

import java.util.List;

public class HomeMvp {

    public interface HomeView extends BaseView {
        void onRequestSubmitted(int type, String result);

        /**
         * null when the home requests failed as a whole.
         */
        void onHomeLoaded(List<TabHomeEntity> homeEntities);

        /**
         * null when the request failed.
         */
        void onMyMessageLoaded(MyMsgBean myMsgBean);

        void onThirdKeyReported();
    }

    public interface HomeContract {
        void submitRequest(boolean isShow, String json, int type);

        void loadHome(boolean isLoad);

        void loadMyMessages(boolean isShow, String json);

        void reportThirdKey();
    }
}
