/*
 * Declares the search screen's hot-keyword callback, its Context getter and the presenter request,
 * which takes a page size instead of a JSON body.
 */
package com.pelralia.educationproject.module.home.contract;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.HotKeyWordBean;

import java.util.List;

public class SearchContract {

    public interface SearchView extends BaseView {
        /**
         * false with a null list when the request failed.
         */
        void showHotKeywords(boolean isSuccess, List<HotKeyWordBean> dataList);

        Context getContext();
    }

    public interface Presenter {
        void requestHotKeywords(boolean isShowLoading, int pageSize);
    }
}
