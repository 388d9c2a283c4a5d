/*
 * Catalog screen contract: View2 receives the catalog list, or null when the presenter's request
 * fails, and the presenter loads it from a show flag and a params string.
 */
package com.pelralia.educationproject.mvp.practice.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

public class PracticeCatalogContract {

    public interface View2 extends BaseView {
        void showPracticeCatalog(List<PracticeCatalogBean> bean);
    }

    public interface Presenter {
        void loadPracticeCatalog(boolean isShow, String params);
    }

}
