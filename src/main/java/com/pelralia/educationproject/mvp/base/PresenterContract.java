/*
 * Declares the callbacks a refreshable list screen receives: the refresh indicator state, and a
 * raw list with a success flag.
 */
package com.pelralia.educationproject.mvp.base;

import java.util.List;

/**
 * 刷新列表的View回调
 */
public class PresenterContract {
    public interface PresenterView {
        void showRefreshLoading(boolean isShowRefresh);

        void setDataList(boolean isSuccess, List list);
    }

    public interface PresenterCallback {
    }
}
