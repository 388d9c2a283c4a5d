/*
 * Sends the teacher's file-related requests: a question, a work log, and a call to the
 * submitBase64File endpoint whose reply yields an OssKey. Each method turns its params string into
 * a request body with getRequestBody and calls one getApi() endpoint. It then passes the stream to
 * addDisposable along with an anonymous BaseObserver. Every callback returns early when
 * isViewNull() reports true, so a late reply is only logged.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract3.FileContract;

import org.json.JSONArray;

import com.socks.library.KLog;

/**
 * submitQuestion and submitWorkLog share onSubmitResult, whose success flag tells the server's reply
 * from an error message.
 */
public class FilePresenter extends BasePresenter<FileContract.View>
        implements FileContract.Presenter {

    public FilePresenter(FileContract.View view) {
        super(view);
    }

    @Override
    public void submitQuestion(boolean showFailedMsg, String params) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String s) {
                KLog.d("onSuccess==" + s);
                // A null body is dropped, so the view then gets neither onSubmitResult(true) nor
                // onSubmitResult(false).
                if (isViewNull() || s == null) return;
                getView().onSubmitResult(true, s);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().onSubmitResult(false, msg);
            }
        };
        // The reply is read with MSGCONTENT, so the observer gets a String. submitWorkLog below
        // repeats this observer with only the endpoint changed.
        addDisposable(getApi().submitTeacherQuestions(getRequestBody(params)), JsonType.MSGCONTENT, observer);
    }

    @Override
    public void fetchOssKey(boolean showFailedMsg, String params, int position) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String s) {
                KLog.d("onSuccess==" + s);
                if (isViewNull() || s == null) return;
                // the key is read from the first object of the returned JSON array
                String str = null;
                // new JSONArray throws on text that is not an array, and getJSONObject(0) throws
                // on an empty array or a first element that is not an object; each of these leaves
                // str null.
                try {
                    str = new JSONArray(s).getJSONObject(0).optString("OssKey");
                } catch (Exception e) {
                    KLog.d(e.toString());
                }
                KLog.d("OssKey==" + str);
                // A parse failure is reported as a false result with a null key.
                getView().onOssKeyReady(null != str, str, position);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // On error the view gets both a toast and a false result. The submit methods
                // instead pass the error text only through onSubmitResult.
                getView().showToast(msg);
                // position is passed back unchanged in each onOssKeyReady call, so a result can be
                // matched to the item that asked for it.
                getView().onOssKeyReady(false, null, position);
            }
        };
        // This reply is read with DATASTRING rather than MSGCONTENT, and onSuccess expects the
        // resulting string to be a JSON array.
        addDisposable(getApi().submitBase64File(getRequestBody(params)), JsonType.DATASTRING, observer);
    }

    @Override
    public void submitWorkLog(boolean showFailedMsg, String params) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String s) {
                KLog.d("onSuccess==" + s);
                if (isViewNull() || s == null) return;
                getView().onSubmitResult(true, s);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().onSubmitResult(false, msg);
            }
        };
        addDisposable(getApi().addTeacherWorkLog(getRequestBody(params)), JsonType.MSGCONTENT, observer);
    }
}
