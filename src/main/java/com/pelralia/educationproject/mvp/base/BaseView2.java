/*
 * Holds the favorite-toggle callback, which BasePresenter2 reaches by casting its view.
 */
package com.pelralia.educationproject.mvp.base;

public class BaseView2 {
    /**
     * 收藏结果
     */
    public interface FavoriteView {
        void onFavoriteChanged(String result, int status);
    }
}
