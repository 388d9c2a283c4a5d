/*
 * MVP activity base that creates the presenter and detaches it in onDestroy. It turns error
 * messages into toasts, and shows or hides one LoadingDialog that is created on first use and
 * always handled on the UI thread.
 */
package com.pelralia.educationproject.base;

import android.os.Bundle;

import com.pelralia.educationproject.widget.LoadingDialog;
import com.pelralia.educationproject.widget.ToastUtils;

/**
 * activity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before the parent onCreate, so setup reached from
        // super.onCreate can already use mPresenter.
        mPresenter =  createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addErrorMessage(String errorTitle, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on first use and reused afterwards, with mContext from the parent class.
                if (null == mLoadingDialog) {
                    mLoadingDialog = new LoadingDialog(mContext);
                }
                // The isShowing check keeps repeated showLoading calls from showing it again.
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // Like showLoading, this is posted to the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showToast(String message) {
        // A null message is dropped instead of shown.
        if (message!=null) {
            ToastUtils.show(mContext, message);
        }
    }

    @Override
    public void showToast(int msgRes) {
        // The resource id is turned into text and then goes through the null check above.
        showToast(getResourcesString(msgRes));
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity is destroyed.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
        if (null != mPresenter) {
            // The presenter is detached after the parent onDestroy and the field stays set, unlike
            // in the fragment base.
            mPresenter.detachView();
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {

    }

    protected abstract P createPresenter();

}
