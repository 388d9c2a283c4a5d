/*
 * Sends comment requests and turns their results into view callbacks. loadComments fetches
 * comments and builds a two-level tree, with each top comment's child replies nested under it.
 * submitComment, submitReply and toggleFollow post JSON and report the server message as a toast.
 * Every request is registered through addDisposable with a BaseObserver built from the view and
 * the loading flag. Each callback first checks isViewNull and does nothing more when it is true.
 * On error the view only gets a toast, except in loadComments, which also calls
 * showComments(false, null).
 */
package com.pelralia.educationproject.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.contract2.CommentContract;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the comment list: load, post, reply and follow.
 */
public class CommentPresenter extends BasePresenter<CommentContract.View2> implements CommentContract.Presenter {
    public CommentPresenter(CommentContract.View2 view) {
        super(view);
    }

    @Override
    public void toggleFollow(boolean isShowLoading, String json, final int position) {
        // Uses the same addStudentToFavorite call as the product favourite toggle. position is captured so
        // that row's follow state can be flipped once the server agrees.
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT,
                new BaseObserver<String>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(String s) {
                        KLog.d("onSuccess=="+ s );
                        if(CommentPresenter.this.isViewNull()){return;}
                        // Only reached on success, so a failed follow leaves the row unchanged.
                        CommentPresenter.this.getView().onFollowToggled(position);
                        CommentPresenter.this.getView().showToast(s);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CommentPresenter.this.isViewNull()){return;}
                        CommentPresenter.this.getView().showToast(msg);
                    }
                });
    }

    @Override
    public void submitReply(boolean isShowLoading, String json) {
        // Posts the reply through replyCourseQuestion; the server's message text is what the toast
        // shows on either outcome.
        addDisposable(getApi().replyCourseQuestion(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT,
                new BaseObserver<String>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(String s) {
                        KLog.d("onSuccess=="+ s );
                        if(CommentPresenter.this.isViewNull()){return;}
                        // showReplySubmitted is only ever called with true; a failed reply only
                        // produces a toast.
                        CommentPresenter.this.getView().showReplySubmitted(true);
                        CommentPresenter.this.getView().showToast(s);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CommentPresenter.this.isViewNull()){return;}
                        CommentPresenter.this.getView().showToast(msg);
                    }
                });
    }

    @Override
    public void loadComments(boolean isShowLoading, String json) {
        // Uses JsonType.ROWS with a List<CommentBean> observer, where the three post calls use
        // MSGCONTENT with a String observer.
        addDisposable(getApi().getCourseQa(getRequestBody(json)), BasePresenter.JsonType.ROWS,
                new BaseObserver<List<CommentBean>>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(List<CommentBean> data) {
                        KLog.d("onSuccess=="+ data );
                        if(CommentPresenter.this.isViewNull()){return;}
                        // toCommentItems never returns null, so a null server list reaches the
                        // view as an empty list with isSuccess true.
                        CommentPresenter.this.getView().showComments(true,toCommentItems(data));
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CommentPresenter.this.isViewNull()){return;}
                        CommentPresenter.this.getView().showToast(msg);
                        // data is null here, so the view must check isSuccess before reading it.
                        CommentPresenter.this.getView().showComments(false,null);
                    }
                });
    }

    @Override
    public void submitComment(boolean isShowLoading, String json) {
        addDisposable(getApi().askCourseQuestion(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT,
                new BaseObserver<String>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(String s) {
                        KLog.d("onSuccess=="+ s );
                        if(CommentPresenter.this.isViewNull()){return;}
                        // Here the toast comes before the submitted callback, the reverse of
                        // submitReply's order.
                        CommentPresenter.this.getView().showToast(s);
                        // showCommentSubmitted is only called with true; a failed post only produces
                        // a toast.
                        CommentPresenter.this.getView().showCommentSubmitted(true);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(CommentPresenter.this.isViewNull()){return;}
                        CommentPresenter.this.getView().showToast(msg);
                    }
                });
    }
    /**
     * Builds one UnitFirstBean per comment, in server order, and nests each child as a
     * UnitSecondBean sub-item. For example, comments A (replies a1, a2) and B (empty child list)
     * give a two-entry list: A holds two sub-items and B holds none. A null input yields an empty,
     * non-null list.
     */
    private List<MultiItemEntity> toCommentItems(List<CommentBean> beans){
        List<MultiItemEntity> entityList = new ArrayList<>();
        if(beans == null){ return entityList;}
        for(CommentBean bean:beans){
            final UnitFirstBean unitFirstBean = new UnitFirstBean(bean);
            // getChildList is iterated directly, so each comment must carry a non-null child list;
            // an empty list simply adds no sub-items.
            for(CommentBean.ChildListBean childListBean :bean.getChildList()){
                unitFirstBean.addSubItem(new UnitSecondBean(childListBean));
            }
            entityList.add(unitFirstBean);
        }
        return entityList;
    }
}
