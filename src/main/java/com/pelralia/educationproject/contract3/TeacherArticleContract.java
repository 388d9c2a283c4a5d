/*
 * Declares loading articles by type and removing one by id. removeArticle takes a list position
 * that pairs with onArticleRemoved(int position), and this contract has no View2.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NewsListBean;

import java.util.List;

public class TeacherArticleContract {
    public interface View extends BaseView {
        void showArticles(List<NewsListBean> data);
        void onArticleRemoved(int position);
    }

    public interface Presenter {
        void loadArticles(boolean showFailedMsg, String type);
        void removeArticle(boolean showFailedMsg, String id, int position);
    }
}
