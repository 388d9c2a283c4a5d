package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.base.BaseView;

public class PageListContract {

    public interface View2 extends BaseView {
        /**
         * json is null when the request failed; key is passed back unchanged.
         */
        void showPage(String json, int key);
    }

    public interface Presenter {
        void loadPage(boolean showDialog , String params,int key);
    }
}
