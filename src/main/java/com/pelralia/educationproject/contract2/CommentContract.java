package com.pelralia.educationproject.contract2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;

import java.util.List;

public class CommentContract {
    public interface View2 extends BaseView{
        /**
         * data is null whenever isSuccess is false.
         */
        void showComments(boolean isSuccess, List<MultiItemEntity> data);
        void showReportResult(boolean isSuccess);
        void showCommentAdded(boolean isSuccess);
        /**
         * Receives the commentId given to deleteComment, so the view can drop that row without
         * reloading.
         */
        void removeComment(int commentId);
    }
    public interface Presenter{
        void submitComment(boolean isShowLoading, String json);
        void reportComment(boolean isShowLoading, String json);
        void loadComments(boolean isShowLoading, String json);
        void deleteComment(boolean isShowLoading, String json, int commentId);
    }
}
