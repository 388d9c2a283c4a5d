/*
 * Requests the practice catalog, numbers the products nested in each catalog's project lists, and
 * hands the result to PracticeCatalogContract.View2. loadPracticeCatalog sends the params string
 * as the request body and passes an anonymous BaseObserver. Both of its callbacks return early
 * when isViewNull() is true. On failure the view shows the message and then receives null in place
 * of a list.
 */
package com.pelralia.educationproject.mvp.practice.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.mvp.practice.contract.PracticeCatalogContract;

import java.util.List;

import com.socks.library.KLog;

public class PracticeCatalogPresenter extends BasePresenter<PracticeCatalogContract.View2> implements PracticeCatalogContract.Presenter {

    public PracticeCatalogPresenter(PracticeCatalogContract.View2 view) {
        super(view);
    }

    @Override
    public void loadPracticeCatalog(boolean isShow, String params) {
        // getProjectList gets the body built from params; isShow goes only to the observer,
        // together with the current view.
        addDisposable(getApi().getProjectList(getRequestBody(params)), JsonType.DATASTRING, new BaseObserver<List<PracticeCatalogBean>>(getView(), isShow) {
            @Override
            public void onSuccess(List<PracticeCatalogBean> bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                // Tag each product with its index and the index of its catalog entry
                for (PracticeCatalogBean practiceCatalogBean : bean) {
                    List<PracticeCatalogBean.ProjectListBean> projectListBeans = practiceCatalogBean.getProjectList();
                    if (projectListBeans != null) {
                        // j counts every project in the list, including those whose product list
                        // is null and skipped, so skipped projects still use up an index.
                        for (int j = 0; j < projectListBeans.size(); j++) {
                            PracticeCatalogBean.ProjectListBean projectListBean = projectListBeans.get(j);
                            List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productistBeanList = projectListBean.getProjectProductist();
                            if (productistBeanList != null) {

                                // Example: projects holding three and two products give (position,
                                // catalogPosition) pairs (0,0),(1,0),(2,0),(0,1),(1,1); the
                                // numbering restarts for each PracticeCatalogBean.
                                for (int k = 0; k < productistBeanList.size(); k++) {
                                    PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean = productistBeanList.get(k);
                                    projectProductistBean.setPosition(k);
                                    projectProductistBean.setCatalogPosition(j);
                                }
                            }
                        }
                    }

                }

                getView().showPracticeCatalog(bean);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                // Called after the toast, so the view must accept null as the catalog.
                getView().showPracticeCatalog(null);
            }
        });
    }

}
