/*
 * Loads the two lists the buy dialog needs, a campus's classes and the product's gifts, as two
 * independent requests whose JSON body is built by the caller. Each result goes to its own view
 * method; on failure only a toast is shown and no show method is called.
 */
package com.pelralia.educationproject.core.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.contract.GiftContract;

import java.util.List;

/**
 * 购买弹窗：校区下的班级和赠品
 */
public class CourseDetailPresenter extends BasePresenter<GiftContract.GiftView> {

    public CourseDetailPresenter(GiftContract.GiftView view) {
        super(view);
    }

    public void getClassCombobox(boolean isShowLoading, String json) {
        addDisposable(getApi().getClassCombobox(getRequestBody(json)), JsonType.DATA, new BaseObserver<List<ClassBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<ClassBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                // Skips the view once it has been detached during the request.
                if (isViewNull()) {
                    return;
                }
                getView().showClasses(list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                // No showClasses call on failure, so the view is not handed an empty class list.
                getView().showToast(msg);
            }
        });
    }

    public void getGifProductList(boolean isShowLoading, String json) {
        addDisposable(getApi().getGifProductList(getRequestBody(json)), JsonType.DATA, new BaseObserver<GiftBean>(getView(), isShowLoading) {
            @Override
            public void onSuccess(GiftBean bean) {
                com.socks.library.KLog.d("onSuccess==" + bean);
                if (isViewNull()) {
                    return;
                }
                getView().showGift(bean);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                // Likewise a failed gift request never reaches showGift.
                getView().showToast(msg);
            }
        });
    }
}
