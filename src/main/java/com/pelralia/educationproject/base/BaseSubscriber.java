/*
 * Base RxJava subscriber that turns request errors into one message string for subclasses. When
 * built with isShowDialog true and a non-null view, it shows the view's loading dialog on start
 * and hides it on error or completion. onNext passes each item straight to onSuccess. onError maps
 * the throwable type to a fixed message and internal code, then calls the abstract
 * onError(String).
 */
package com.pelralia.educationproject.base;

import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    protected BaseView view;

    private boolean isShowDialog = false;      //是否显示加载框（默认不显示）

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    public BaseSubscriber(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // super.onStart requests the first items, so the dialog is shown just after the
        // subscription starts.
        super.onStart();
        //1.显示dialog
        if (view != null && isShowDialog)
            view.showLoading();
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        //1.隐藏dialog
        if (view != null && isShowDialog)
            view.hideLoading();

        //请求出错处理
        BaseException be;
        // Checks run in order, so a BaseException passes through unchanged and keeps its own
        // message and code.
        if (e != null) {
            if (e instanceof BaseException) {
                be = (BaseException) e;
            } else if (e instanceof HttpException) {
                be = new BaseException("网络问题", e, 1002);

            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {//或者网络未打开
                be = new BaseException("连接错误", e, 1003);
            } else if (e instanceof InterruptedIOException) {//连接超时
                be = new BaseException("连接超时", e, 1004);
            } else if (e instanceof JsonParseException || e instanceof JSONException
                    || e instanceof ParseException) {//解析错误
                be = new BaseException("数据异常", e, 1001);
            } else {//未知错误
                be = new BaseException("未知错误", e, 1005);
            }
        } else {
            // A null throwable gets the same unknown-error message and code as an unrecognised
            // type.
            be = new BaseException("未知错误", e, 1005);
        }
        // Only the message reaches the subclass; the numeric code set above is not passed on.
        onError(be.getErrorMsg());
    }

    @Override
    public void onComplete() {
        //1.隐藏dialog
        if (view != null && isShowDialog)
            view.hideLoading();
    }

    /**
     * 错误统一处理
     */
    public abstract void onError(String error);

    /**
     * 成功后的处理
     */
    public abstract void onSuccess(T t);
}
