/*
 * A bottom-anchored, full-width dialog for typing a reply to either a top-level comment or a child
 * reply. Callers choose the target with setReplyTarget, which resets the draft and hint only when
 * the target changes, then opens the keyboard and shows the dialog. The send button or the
 * keyboard's done/enter action runs submitComment, which rejects blank text, passes the text to
 * the OnCommentSendListener callback that matches the target type, and dismisses the dialog. A tap
 * on the area outside the bottom panel also dismisses it.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class ProductCommentInputDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private View contentView;
    private View bottomContentView; // 底部内容

    // 评论内容控件
    private EditText inputEditText;
    private TextView sendButton;

    // 需要回复的评论内容与被回复的评论的回复内容
    private CommentBean replyComment;
    /**
     * Set when the target is a child reply. setReplyTarget clears whichever of replyComment and
     * replyChild does not match the new target.
     */
    private CommentBean.ChildListBean replyChild;
    /**
     * Compared with the incoming position, so the same object at a different position still resets
     * the draft.
     */
    private int replyPosition;

    public ProductCommentInputDialog(Context context) {
        super(context, R.style.dialogstyle);
        this.context = context;
        initViews();
    }

    public ProductCommentInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Resize mode shrinks the window above the soft keyboard so the bottom input stays
        // visible. Hidden mode keeps the keyboard closed until setReplyTarget opens it.
        if (getWindow() != null)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 视图设置
        setContentView(R.layout.dialog_product_comment_input_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 文字输入控件
        inputEditText = findViewById(R.id.et_input);
        // 发送按钮控件
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        // 输入框样式
        RoundBackgroundHelper.setRoundBackground(context, inputEditText, 10f, R.color.item_comment_reply_input_background_color,
                R.color.item_comment_reply_input_line_color, 1);

        // Dialog基本设置
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 宽度
            WindowManager.LayoutParams localLayoutParams = dialogWindow.getAttributes();
            // -1 is MATCH_PARENT, so the dialog spans the full width and sits at the bottom of the
            // screen.
            localLayoutParams.width = -1;
            localLayoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(localLayoutParams);
        }

        //背景点击事件
        findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that reaches the outer layout outside the bottom panel closes the dialog.
                dismiss();
            }
        });

        // 底部内容布局点击事件为空，拦截事件传递
        bottomContentView = findViewById(R.id.ll_bottom_content);
        // Passing null still marks the view clickable, so taps on the panel are consumed here
        // instead of reaching ll_content and dismissing the dialog.
        bottomContentView.setOnClickListener(null);

        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int keyCode, KeyEvent event) {
                // Both the done action id and a raw Enter key event submit. The event can be null
                // for action ids, hence the null check. Returning true stops the default editor
                // handling.
                if (keyCode == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    submitComment();
                    return true;
                }

                return false;
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                submitComment();
                break;
        }
    }

    private void submitComment() {
        String input = inputEditText.getText().toString();
        // Whitespace-only text counts as empty: a tip is shown and the dialog stays open.
        // Non-blank text is sent as typed, without trimming.
        if (input.trim().length() == 0) {
            ToastUtils.show(context, context.getResources().getString(R.string.chat_input_tips));
            return;
        }

        if (sendListener != null) {
            // replyComment takes priority. When it is null, the text goes to the child-reply
            // callback along with replyChild.
            if (replyComment == null)
                sendListener.onChildReplySend(replyChild, input);
            else sendListener.onReplySend(replyComment, input);
        }

        //关闭窗口
        dismiss();
    }

    /**
     * A null or unsupported object returns early, so the keyboard is not opened and the dialog is
     * not shown.
     */
    public void setReplyTarget(Object replyObj, int position) {
        if (replyObj == null)
            return;
        if (replyObj instanceof CommentBean) {
            // The target is replaced when none is set, or when the comment or the position differs.
            // Otherwise the draft text and hint are kept.
            CommentBean bean = (CommentBean) replyObj;
            // 只有当回复的评论不同时才更新回复对象
            if (replyComment == null || replyComment != bean || replyPosition != position) {
                inputEditText.setText("");
                inputEditText.setHint(String.format("回复 %s:", bean.getSenderName()));
                replyComment = bean;
                replyPosition = position;
            }
            // Switching to a top-level comment clears any child target, so the next submit goes to
            // onReplySend.
            replyChild = null;
        } else {
            if (!(replyObj instanceof CommentBean.ChildListBean))
                return;
            CommentBean.ChildListBean bean = (CommentBean.ChildListBean) replyObj;
            // 只有当回复的评论不同时才更新回复对象
            if (replyChild == null || replyChild != bean || replyPosition != position) {
                inputEditText.setText("");
                inputEditText.setHint(String.format("回复 %s:", bean.getSenderName()));
                replyChild = bean;
                replyPosition = position;
            }
            // Clearing replyComment routes the next submit to onChildReplySend.
            replyComment = null;
        }


        // Posted so the keyboard request runs after show() below and the pending layout, when the
        // input can take focus.
        bottomContentView.post(new Runnable() {
            @Override
            public void run() {
                StringUtils.openKeyboard(context, inputEditText);
            }
        });
        show();
    }

    public void clearInput() {
        // Empties the draft but keeps the reply target, so a later setReplyTarget with the same
        // target leaves the field empty.
        inputEditText.setText("");
    }

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    private OnCommentSendListener sendListener;

    public void setSendListener(OnCommentSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface OnCommentSendListener {
        void onChildReplySend(CommentBean.ChildListBean repliedComment, String content);

        void onReplySend(CommentBean repliedComment, String content);
    }
}
