/*
 * Callbacks a presenter or BaseSubscriber uses to drive a screen: turning a loading indicator on
 * and off, reporting errors by code and message, and showing toasts.
 */
package com.pelralia.educationproject.base;

import androidx.annotation.StringRes;

/**
 * mvp中View层的基类
 */
public interface BaseView {

    /**
     * 显示加载等待
     */
    public void showLoading();

    /**
     * 隐藏加载等待
     */
    public void hideLoading();

    public void addErrorMessage(String code, String msg);

    public void showToast(String msg);

    public void showToast(@StringRes int stringId);
}
