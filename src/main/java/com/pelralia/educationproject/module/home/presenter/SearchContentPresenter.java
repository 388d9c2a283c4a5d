/*
 * Runs the keyword search of the search-results screen. searchProducts and searchTeachers each
 * send a caller-built JSON body and read the result as JsonType.ROWS, while submitAction posts a
 * favorite request and reads JsonType.MSGCONTENT. All three report to one SearchContentView, and
 * every callback checks isViewNull first. The list calls pass true with the list, or false with
 * null after a toast. The favorite call passes back the list position it was given.
 */
package com.pelralia.educationproject.module.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.module.home.contract.SearchContentContract;

import java.util.List;

/**
 * 按关键词搜索课程和专家，关注专家
 */
public class SearchContentPresenter extends BasePresenter<SearchContentContract.SearchContentView> implements SearchContentContract.Presenter {

    public SearchContentPresenter(SearchContentContract.SearchContentView view) {
        super(view);
    }

    @Override
    public void searchProducts(boolean isShowLoading, String json) {
        addDisposable(getApi().getStudentProductListPage(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<ProductDetailBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<ProductDetailBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().onProductsLoaded(true, list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onProductsLoaded(false, null);
            }
        });
    }

    @Override
    public void searchTeachers(boolean isShowLoading, String json) {
        // Teacher results go to onTeachersLoaded, which comes from the teacher-list view that
        // SearchContentView extends, not from SearchContentContract itself.
        addDisposable(getApi().getTeacherList(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<TeacherBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<TeacherBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().onTeachersLoaded(true, list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onTeachersLoaded(false, null);
            }
        });
    }

    @Override
    public void submitAction(boolean isShowLoading, String json, final int position) {
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowLoading) {
            @Override
            public void onSuccess(String msg) {
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onFavoriteUpdated(position);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewNull()) {
                    return;
                }
                // On failure the toast is the only effect; onFavoriteUpdated is not called, so the
                // view gets no position.
                getView().showToast(msg);
            }
        });
    }
}
