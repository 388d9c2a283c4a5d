/*
 * Loads and posts the comments of one article or work log, chosen by type, and keeps its input
 * dialog in step with the host over RxBus. idParams builds the id part shared by loading and
 * posting. Text from either the dialog's send button or a code-261 event goes through sendComment.
 * On success the dialog input is cleared, an empty 262 is posted, and the list reloads from page
 * 1.
 */
package com.pelralia.educationproject.mvp.wenwen.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.NewsCommentAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.WenWenCommentBean;
import com.pelralia.educationproject.contract3.WenWenCommentContract;
import com.pelralia.educationproject.education.presenter.WenWenCommentPresenter;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.ChatRoomInputDialog;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Comments of a teacher article (type 0) or of a work log (type 1). The host's input bar talks to
 * it over RxBus: 260 opens the input dialog, 261 sends the given text, and the dialog posts 262
 * with the text typed so far.
 */
public class CommentFragment extends BaseRefreshFragment<WenWenCommentPresenter> implements WenWenCommentContract.View {
    private int type;
    private String id;
    private NewsCommentAdapter adapter;
    private ChatRoomInputDialog inputDialog;

    public static CommentFragment newInstance(int type, String id) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WenWenCommentPresenter createPresenter() {
        return new WenWenCommentPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_refresh_layout;
    }

    private Map<String, Object> idParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Type 0 sends the id as ArticleId; any other type, not only 1, sends it as WorkLogId.
        paramsMap.put(type == 0 ? "ArticleId" : "WorkLogId", id);
        return paramsMap;
    }

    @Override
    public void doHttpForRefresh(boolean showLoadingDialog, boolean isLoadMore) {
        Map<String, Object> paramsMap = idParams();
        paramsMap.put("page", PAGE_NO);
        paramsMap.put("rows", PAGE_SIZE);
        mPresenter.loadComments(showLoadingDialog, new Gson().toJson(paramsMap));
    }

    @Override
    public void initView() {
        // type and id are read here, not in onCreate, and idParams depends on them for both
        // loading and posting.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            id = getArguments().getString("id");
        }
        super.initView();
        adapter = new NewsCommentAdapter();
        recyclerView.setAdapter(adapter);
        // Heard only once initView has run; the subscription is handed to addDisposable with the
        // fragment's other disposables.
        addDisposable(RxBus.getInstance().subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage event) throws Exception {
                if (event.getCode() == EventMessage.CODE_260) {
                    showInputDialog();
                } else if (event.getCode() == EventMessage.CODE_261) {
                    // The event data is cast to String and goes through the same blank-text check
                    // as dialog input.
                    sendComment((String) event.getData());
                }
            }
        }));
    }

    private void showInputDialog() {
        // Created once and reused, so its listeners are set only on first use and later opens show
        // the same dialog.
        if (inputDialog == null) {
            inputDialog = new ChatRoomInputDialog(mContext, true);
            inputDialog.setOnSendListener(new ChatRoomInputDialog.OnSendListener() {
                @Override
                public void onSend(String input) {
                    sendComment(input);
                }
            });
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    RxBus.getInstance().post(new EventMessage(EventMessage.CODE_262, inputDialog.getInputText()));
                }
            });
        }
        inputDialog.show();
    }

    private void sendComment(String text) {
        // Null, empty or whitespace-only text, such as "  ", shows a toast and sends nothing.
        if (text == null || text.trim().length() == 0) {
            showToast("请输入评论内容");
            return;
        }
        Map<String, Object> paramsMap = idParams();
        // Uses the same ArticleId or WorkLogId key as loading, plus the user id and the text.
        paramsMap.put("XueYuanId", AppUtils.getUserId());
        paramsMap.put("Contents", text);
        mPresenter.submitComment(true, new Gson().toJson(paramsMap));
    }

    @Override
    public void showComments(List<WenWenCommentBean> data) {
        setDataList(adapter, data);
    }

    @Override
    public void showReplies(List<WenWenCommentBean> data) {
    }

    @Override
    public void addErrorMessage(String errorMessage, String addMessage) {
        // Stops the refresh indicator before the base class reports the error.
        finishRefresh();
        super.addErrorMessage(errorMessage, addMessage);
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void onSubmitSuccess() {
        // inputDialog is still null when the comment came from a 261 event and the dialog was
        // never opened.
        if (inputDialog != null) {
            inputDialog.clearInput();
        }
        RxBus.getInstance().post(new EventMessage(EventMessage.CODE_262, ""));
        // Only PAGE_NO matters for the reload, because this doHttpForRefresh ignores its second
        // argument.
        PAGE_NO = 1;
        doHttpForRefresh(false, true);
    }
}
