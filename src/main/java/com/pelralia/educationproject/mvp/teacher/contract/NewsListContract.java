/*
 * News list contract: View2 receives NewsTypeBean items, View extends it unchanged, and the
 * presenter requests them from a show flag and params.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NewsTypeBean;

import java.util.List;

public class NewsListContract {

    public interface View2 extends BaseView {
        void showNewsList(List<NewsTypeBean> bean);
    }

    public interface View extends View2 {
    }

    public interface Presenter {
        void requestNewsList(boolean isShow, String params);
    }

}
