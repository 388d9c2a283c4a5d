package com.pelralia.educationproject.core.practice.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CatalogPaperBean;

/**
 * 章节练习目录
 */
public class CatalogPaperContract {

    public interface CatalogView extends BaseView {
        /**
         * The subject's statistics and chapter catalog, or null on failure.
         */
        void showCatalogPaper(CatalogPaperBean bean);
    }

    public interface Presenter {
        void loadCatalogPaper(boolean showLoading, String json);
    }
}
