/*
 * Extends the gift contract for comments. Implementing CommentView also requires showGift and
 * showClasses, and implementing CommentCallback also requires onClassError and onGiftError.
 */
package com.pelralia.educationproject.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommentContract {

    public interface CommentView extends GiftContract.GiftView {

        void showComments(boolean isRefresh, List<MultiItemEntity> dataList);

        void showPageIndex(int pageIndex);

    }

    public interface CommentCallback extends GiftContract.GiftCallback {

        void onCommentResult(boolean isRefresh, String message, int totalCount);

        /**
         * Reports the deleted comment's id together with the outcome.
         */
        void onCommentDeleted(boolean isSuccess, String commentId);
    }
}
