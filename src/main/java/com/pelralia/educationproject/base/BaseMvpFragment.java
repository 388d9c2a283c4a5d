/*
 * MVP fragment base: the presenter is created in onAttach and kept while non-null, then detached
 * and cleared in onDestroy so that a later attach creates a new one. Error messages and other
 * messages are shown as toasts, as in the activity base.
 */
package com.pelralia.educationproject.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.socks.library.KLog;

import com.pelralia.educationproject.widget.ToastUtils;

import java.lang.reflect.ParameterizedType;

/**
 * fragment基类
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        KLog.d("onAttach====onAttach=========" + this.getClass().getName());
        // Guarded so that attaching again without an onDestroy in between keeps the same
        // presenter.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
            // Cleared so that the null check in onAttach creates a new presenter next time.
            mPresenter = null;
        }
        KLog.d("onAttach====onDestroy=========" + this.getClass().getName());
    }

    protected abstract P createPresenter();

    private P createPresenter2() {
        // Reads the first type argument of the direct superclass and asks
        // BasePresenter.getPresenter for an instance, also storing it in mPresenter. The cast only
        // works when the concrete class directly extends this one with a type argument.
        ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
        if (superClass != null) {
            //获取第一个类型参数的真实类型
            Class<P> pClass = (Class<P>) superClass.getActualTypeArguments()[0];
            KLog.d("createPresenter=====" + pClass.getName());
            return mPresenter = (P) BasePresenter.getPresenter(pClass, this);
        } else {
            return null;
        }

    }


    @Override
    public void addErrorMessage(String errorTitle, String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showToast(String message) {
        if (message != null) {
            // A null message is dropped instead of shown.
            ToastUtils.show(mContext, message);
        }
    }

    @Override
    public void showToast(int msgRes) {
        showToast(getResourcesString(msgRes));
    }
}
