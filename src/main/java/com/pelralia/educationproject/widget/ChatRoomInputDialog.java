/*
 * Bottom-docked input dialog. Send reads the text, hands it to the listener and dismisses. The
 * text is never cleared here, so it survives dismiss and reopen until the caller calls clearInput.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * description:  底部评论输入弹窗,和ProductCommentInputDialog用同一个布局。关闭时保留已输入的文字
 */
public class ChatRoomInputDialog extends Dialog {

    private final EditText inputEditText;
    private final boolean showKeyboard;
    private OnSendListener sendListener;

    /**
     * @param showKeyboard true opens the soft keyboard on the input every time the dialog shows
     */
    public ChatRoomInputDialog(Context context, boolean showKeyboard) {
        super(context, R.style.dialogstyle);
        this.showKeyboard = showKeyboard;
        setContentView(R.layout.dialog_product_comment_input_layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        inputEditText = findViewById(R.id.et_input);
        RoundBackgroundHelper.setRoundBackground(context, inputEditText, 10f, R.color.item_comment_reply_input_background_color,
                R.color.item_comment_reply_input_line_color, 1);
        // Taps on the area around the input bar dismiss the dialog.
        findViewById(R.id.ll_content).setOnClickListener(v -> dismiss());
        // A listener, even null, makes the bar clickable, so taps on it do not reach ll_content.
        findViewById(R.id.ll_bottom_content).setOnClickListener(null);
        // Send dismisses even without a listener, and the text may be empty; the caller decides
        // when to clear it.
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (sendListener != null) {
                sendListener.onSend(getInputText());
            }
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        if (showKeyboard) {
            // Posted so the keyboard request runs after the window is attached.
            inputEditText.post(() -> StringUtils.openKeyboard(getContext(), inputEditText));
        }
    }

    public void setOnSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public String getInputText() {
        // The text is returned untrimmed.
        return inputEditText.getText().toString();
    }

    public void clearInput() {
        inputEditText.setText("");
    }

    public interface OnSendListener {
        void onSend(String input);
    }
}
