/*
 * Declares the comment screen's view and presenter pair. Each presenter request takes a loading
 * flag and a JSON string, and its result comes back through a View2 callback or a toast.
 * toggleFollow's position comes back unchanged in onFollowToggled.
 */
package com.pelralia.educationproject.contract2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;

import java.util.List;

public class CommentContract {
    public interface View2 extends BaseView{
        /**
         * CommentPresenter passes a two-level tree here on success; on failure data is null and
         * isSuccess is false.
         */
        void showComments(boolean isSuccess, List<MultiItemEntity> data);
        void showCommentSubmitted(boolean isSuccess);
        void showReplySubmitted(boolean isSuccess);
        /**
         * Receives the position given to toggleFollow, so the view can flip that row's follow state
         * without reloading.
         */
        void onFollowToggled(int position);
    }
    public interface Presenter{
        void submitReply(boolean isShowLoading, String json);
        void submitComment(boolean isShowLoading, String json);
        void loadComments(boolean isShowLoading, String json);
        void toggleFollow(boolean isShowLoading, String json, int position);
    }
}
