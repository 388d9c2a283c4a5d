/*
 * Fetches the news types with one request and hands them to showNewsTypes. The params string
 * becomes the request body of getTeacherArticleTypeBoxList, and the reply is read with DATASTRING
 * into a List<NewsTypeBean>.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.NewsTypeBean;
import com.pelralia.educationproject.contract3.NewsTypeContract;

import java.util.List;

import com.socks.library.KLog;

public class NewsTypePresenter extends BasePresenter<NewsTypeContract.View>
        implements NewsTypeContract.Presenter {

    public NewsTypePresenter(NewsTypeContract.View view) {
        super(view);
    }

    @Override
    public void getNewsTypes(boolean showFailedMsg, String params) {
        BaseObserver<List<NewsTypeBean>> observer = new BaseObserver<List<NewsTypeBean>>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(List<NewsTypeBean> data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                getView().showNewsTypes(data);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // Failures are not toasted. The message goes to addErrorMessage under a fixed key
                // string.
                getView().addErrorMessage("getTeacherArticleList", msg);
            }
        };
        addDisposable(getApi().getTeacherArticleTypeBoxList(getRequestBody(params)), JsonType.DATASTRING, observer);
    }
}
