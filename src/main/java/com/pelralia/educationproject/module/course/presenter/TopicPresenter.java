/*
 * Loads one topic's details from a JSON request body and passes them to the TopicView.
 * getTopicInfo wraps the json with getRequestBody and reads the result as JsonType.DATA. Both
 * outcomes end in showTopicInfo(success, bean); an error also shows the server message as a toast
 * first.
 */
package com.pelralia.educationproject.module.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.pelralia.educationproject.contract.TopicContract;

/**
 * 专题详情
 */
public class TopicPresenter extends BasePresenter<TopicContract.TopicView> {

    public TopicPresenter(TopicContract.TopicView view) {
        super(view);
    }

    public void getTopicInfo(boolean isShowLoading, String json) {
        addDisposable(getApi().getTopicInfo(getRequestBody(json)), JsonType.DATA, new BaseObserver<TopicInfoBean>(getView(), isShowLoading) {
            @Override
            public void onSuccess(TopicInfoBean topicInfoBean) {
                com.socks.library.KLog.d("onSuccess==" + topicInfoBean);
                if (isViewNull()) {
                    return;
                }
                // A null body on success is still reported as a failure, because the flag is
                // topicInfoBean != null, so the view sees false with null just as after an error.
                getView().showTopicInfo(topicInfoBean != null, topicInfoBean);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().showTopicInfo(false, null);
            }
        });
    }
}
