/*
 * Declares one request, getNewsTypes with a params string, and one callback, showNewsTypes, which
 * receives the list of news types. View2 adds nothing to View.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NewsTypeBean;

import java.util.List;

public class NewsTypeContract {
    public interface View extends BaseView {
        void showNewsTypes(List<NewsTypeBean> data);
    }
    public interface View2 extends View {
    }

    public interface Presenter {
        void getNewsTypes(boolean showFailedMsg, String params);
    }
}
