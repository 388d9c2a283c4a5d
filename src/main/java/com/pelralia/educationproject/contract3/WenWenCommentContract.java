/*
 * Declares loading the comments of an article and the replies under a parent comment, both as
 * WenWenCommentBean lists, plus deleting and submitting a comment. The delete and submit callbacks
 * carry no data, and this contract has no View2.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.WenWenCommentBean;

import java.util.List;

public class WenWenCommentContract {
    public interface View extends BaseView {
        void showComments(List<WenWenCommentBean> data);
        void showReplies(List<WenWenCommentBean> data);
        void onDeleteSuccess();
        void onSubmitSuccess();
    }

    public interface Presenter {
        void loadComments(boolean showFailedMsg, String teacherArticleId);
        void loadReplies(boolean showFailedMsg, String parentId);
        void deleteComment(boolean showFailedMsg, String commentId);
        void submitComment(boolean showFailedMsg, String content);
    }
}
