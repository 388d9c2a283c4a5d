/*
 * Fetches the list of article types with a caller-supplied encrypted body and gives the parsed
 * NewsTypeBean list to showNewsList. The reply is read as JsonType.DATASTRING, which is the same
 * endpoint and read mode that TeacherArticlePresenter.loadArticleTypes uses.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.NewsTypeBean;
import com.pelralia.educationproject.mvp.teacher.contract.NewsListContract;

import java.util.List;

public class NewsTypePresenter extends BasePresenter<NewsListContract.View2> implements NewsListContract.Presenter {
    public NewsTypePresenter(NewsListContract.View2 view) {
        super(view);
    }

    @Override
    public void requestNewsList(boolean isShowDialog, String encrypt) {
        // Unlike TeacherArticlePresenter.loadArticleTypes, the caller supplies the encrypted body
        // here.
        addDisposable(getApi().getTeacherArticleTypeBoxList(getRequestBody(encrypt)), JsonType.DATASTRING, new BaseObserver<List<NewsTypeBean>>(getView(), isShowDialog) {
            @Override
            public void onSuccess(List<NewsTypeBean> listTypeBeans) {
                com.socks.library.KLog.d("onSuccess==" + listTypeBeans);
                if (NewsTypePresenter.this.isViewNull()) return;
                NewsTypePresenter.this.getView().showNewsList(listTypeBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (NewsTypePresenter.this.isViewNull()) return;
                // Failures go to addErrorMessage rather than a toast. They are filed under the tag
                // "getTeacherArticleList", the same tag TeacherArticlePresenter uses, so type-list
                // errors from both presenters share one tag.
                NewsTypePresenter.this.getView().addErrorMessage("getTeacherArticleList", errMsg);
            }
        });
    }
}
