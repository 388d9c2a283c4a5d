/*
 * Drives the teacher's article editor: it loads the article type list, uploads an image given as
 * an encrypted body, and submits the finished article. Each request goes through addDisposable
 * with a BaseObserver, and each callback checks for a live view before using it. uploadImage
 * carries the caller's position into both outcomes, so each upload reply comes back tagged with
 * the image slot that started it.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.NewsTypeBean;
import com.pelralia.educationproject.mvp.teacher.contract.NewsTypeContract;

import java.util.List;

import org.json.JSONArray;

public class TeacherArticlePresenter extends BasePresenter<NewsTypeContract.View2> implements NewsTypeContract.Presenter {
    public TeacherArticlePresenter(NewsTypeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadArticleTypes(boolean isShowDialog, boolean isShowList) {
        // The body is built from an empty string, so the request carries no caller data.
        // isShowList is captured by the inner observer and is only used when the reply arrives.
        addDisposable(getApi().getTeacherArticleTypeBoxList(getRequestBody("")), JsonType.DATASTRING, new BaseObserver<List<NewsTypeBean>>(getView(), isShowDialog) {
            @Override
            public void onSuccess(List<NewsTypeBean> listTypeBeans) {
                com.socks.library.KLog.d("onSuccess==" + listTypeBeans);
                if (TeacherArticlePresenter.this.isViewNull()) return;
                // isShowList comes from the call and is handed back unchanged with the list.
                TeacherArticlePresenter.this.getView().showNewsTypes(isShowList, listTypeBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherArticlePresenter.this.isViewNull()) return;
                // A failure sends no type list to the view, only this tagged error, which shares
                // its tag with NewsTypePresenter.
                TeacherArticlePresenter.this.getView().addErrorMessage("getTeacherArticleList", errMsg);
            }
        });
    }

    @Override
    public void uploadImage(boolean isShowDialog, String encrypt, int position) {
        addDisposable(getApi().submitBase64File(getRequestBody(encrypt)), JsonType.DATASTRING, new BaseObserver<String>(getView(), isShowDialog) {
            @Override
            public void onSuccess(String msg) {
                com.socks.library.KLog.d("onSuccess==" + msg);
                if (TeacherArticlePresenter.this.isViewNull()) return;
                // A null reply ends the callback without any call to the view, so no result is
                // reported for that position.
                if (msg != null) {
                    String key = null;
                    // The response is a JSON array; the key is read from its first entry
                    try {
                        // An empty array or unparsable text throws and is caught below, leaving
                        // key null. A missing OssKey field gives optString's default instead of
                        // throwing. Either way the view still receives true.
                        key = new JSONArray(msg).getJSONObject(0).optString("OssKey");
                    } catch (Exception e) {
                        com.socks.library.KLog.d(e.toString());
                    }
                    com.socks.library.KLog.d("OssKey==" + key);
                    TeacherArticlePresenter.this.getView().showImageUploadResult(true, key, position);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherArticlePresenter.this.isViewNull()) return;
                TeacherArticlePresenter.this.getView().showToast(errMsg);
                // The toast shows the error first, then the slot at position is told that the
                // upload failed, with a null key.
                TeacherArticlePresenter.this.getView().showImageUploadResult(false, null, position);
            }
        });
    }

    @Override
    public void submitArticle(boolean isShowDialog, String encrypt) {
        addDisposable(getApi().submitTeacherArticle(getRequestBody(encrypt)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowDialog) {
            @Override
            public void onSuccess(String message) {
                if (TeacherArticlePresenter.this.isViewNull()) return;
                // There is no success log here. A null message produces no view call, while errors
                // reach the same method with false and the error text.
                if (message != null) TeacherArticlePresenter.this.getView().showArticleSubmitResult(true, message);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherArticlePresenter.this.isViewNull()) return;
                TeacherArticlePresenter.this.getView().showArticleSubmitResult(false, errMsg);
            }
        });
    }
}
