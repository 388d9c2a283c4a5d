package com.pelralia.educationproject.mvp.base;

import com.pelralia.educationproject.base.BaseView;

/**
 * Base contract of the presenters built on BasePresenter2.
 */
public class BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter {
    }
}
