package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NewsTypeBean;

import java.util.List;

public class NewsTypeContract {

    public interface View2 extends BaseView {
        void showNewsTypes(boolean isShowList, List<NewsTypeBean> bean);

        void showArticleSubmitResult(boolean isOk,String message);

        void showImageUploadResult(boolean isOk, String imageKey, int position);
    }

    public interface Presenter {
        /**
         * Only uploadImage takes a position, and only showImageUploadResult reports one.
         */
        void uploadImage(boolean isShow, String params, int position);

        /**
         * loadArticleTypes takes no params string, unlike the other requests.
         */
        void loadArticleTypes(boolean isShow, boolean isShowList);

        void submitArticle(boolean isShow, String params);
    }

}
