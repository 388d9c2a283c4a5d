/*
 * Receives raw response strings from an RxJava stream and turns each one into either a typed
 * result for onSuccess or a code and message for onError(int, String). When a view is present and
 * isShowDialog is set, the loading indicator is shown in onStart and hidden in onNext, onError and
 * onComplete. onNext decodes either as a list of a supplied element class or as the subclass's own
 * type argument T, read by reflection. onError folds each throwable into a BaseException, so
 * failures reach subclasses as an integer code and a message.
 */
package com.pelralia.educationproject.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.socks.library.KLog;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<String> {
    private boolean isShowDialog;
    private BaseView mView;
    /**
     * Element class for array responses; when it is null, onNext decodes through the type argument
     * T instead.
     */
    private Class cls;

    public BaseObserver(BaseView mView, boolean isShowDialog) {
        this.mView = mView;
        this.isShowDialog = isShowDialog;
    }

    /**
     * Leaves isShowDialog false, so this observer never drives the loading indicator.
     */
    public BaseObserver(BaseView mView) {
        this.mView = mView;
    }

    /**
     * Use when the body is a JSON array: each element is parsed into cls, and T is expected to be
     * a List of that class.
     */
    public BaseObserver(BaseView mView, Class cls, boolean isShowDialog) {
        this.mView = mView;
        this.isShowDialog = isShowDialog;
        this.cls = cls;
    }

    private BaseView getmView() {
        return mView;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String message);

    @Override
    protected void onStart() {
        if (getmView() != null && isShowDialog)
            getmView().showLoading();
    }


    @Override
    public void onComplete() {
        if (getmView() != null && isShowDialog)
            getmView().hideLoading();
    }

    @Override
    public void onError(Throwable t) {
        //解除事件绑定
        if (isDisposed()) return;
        if (getmView() != null && isShowDialog)
            getmView().hideLoading();
        BaseException baseException;
        // HTTP, connection, timeout and parse failures share code 1002 and anything else gets
        // 1005. A BaseException keeps the code it was built with, such as the server state that
        // BasePresenter.addDisposable puts into it.
        if (t != null) {
            KLog.d("onError====" + t.toString());
            if (t instanceof BaseException) {//服务器返回的错误
                baseException = (BaseException) t;
            } else if (t instanceof HttpException) {//HTTP错误
                baseException = new BaseException("网络问题", t, 1002);
            } else if (t instanceof java.net.ConnectException || t instanceof UnknownHostException) {//连接错误
                baseException = new BaseException("连接错误", t, 1002);
            } else if (t instanceof InterruptedIOException) {//连接超时
                baseException = new BaseException("连接超时", t, 1002);
            } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {   //解析错误
                baseException = new BaseException("数据异常", t, 1002);
            } else {
                baseException = new BaseException("未知错误", t, 1005);
            }

        } else {
            baseException = new BaseException("未知错误", t, 1005);
        }
        onError(baseException.getErrorCode(), baseException.getErrorMsg());
    }

    @Override
    public void onNext(String ret) {
        //解除事件绑定
        if (isDisposed()) return;
        if (getmView() != null && isShowDialog)
            getmView().hideLoading();
        try {

            // Example: with cls = Foo.class and ret "[{...},{...}]", each element string is parsed
            // by Gson into a Foo and onSuccess receives a two-element list. A body that is not a
            // JSON array is logged and still delivers an empty list.
            if (cls != null) {
                KLog.d("type===================" + cls.getName());
                KLog.d("type===================" + ret);
                List objectList = new ArrayList();
                try {
                    JSONArray jsonArray = new JSONArray(ret);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String string = jsonArray.getString(i);
                        objectList.add(new Gson().fromJson(string, cls));
                    }
                } catch (Exception e) {
                    KLog.d("====" + e.toString());
                }
                onSuccess((T) objectList);
            } else {
                // Reads T from the concrete subclass's declared superclass, so the observer must
                // be created as a subclass with a concrete argument, e.g. new
                // BaseObserver<User>(view){...}; otherwise the cast fails and the outer catch
                // reports it.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                if (type instanceof Class) {
                    // A String target receives the body untouched, skipping Gson.
                    if (((Class) type) == String.class) {
                        onSuccess((T) ret);
                    } else {
                        onSuccess(new Gson().fromJson(ret, type));
                    }
                } else if (type instanceof ParameterizedType) {
                    onSuccess(new Gson().fromJson(ret, type));
                }
            }

        } catch (Exception e) {
            KLog.d("ddt", "Exception result===" + e.toString());
            // Any decode or reflection failure, including an exception thrown inside a subclass's
            // onSuccess, is reported with code 0 and the exception text.
            onError(0, e.toString());
        }

    }


}
