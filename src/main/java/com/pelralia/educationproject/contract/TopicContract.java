/*
 * Pairs a view that shows a TopicInfoBean, flagged by isSingleArticle, with a callback whose only
 * method reports errors.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TopicInfoBean;

public class TopicContract {

    public interface TopicView extends BaseView{

        void showTopicInfo(boolean isSingleArticle, TopicInfoBean bean);

    }

    public interface TopicCallback {

        void onTopicError(boolean isRefresh, String msg);

    }

}
