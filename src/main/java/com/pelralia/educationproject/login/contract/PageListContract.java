package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.base.BaseView;

public class PageListContract {

    public interface View2 extends BaseView {
        /**
         * json is null when the request failed; nextPage is passed back unchanged.
         */
        void showPage(String json, int nextPage);
    }

    public interface Presenter {
        void loadPage(boolean showDialog , String params,int nextPage);
    }
}
