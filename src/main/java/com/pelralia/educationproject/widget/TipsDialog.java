/*
 * Dialog with a title, content and two buttons, set through setters that write straight to the
 * views and return the dialog. Both button handlers close the dialog first, then call the listener
 * stored for that button, if any. Each resource-id overload resolves its string and passes it to
 * the matching String or CharSequence version.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.nkdxt.education.R;

/**
 * description:  提示弹窗:标题、内容、取消和确定两个按钮。设置方法都返回自身,可以链式调用;两个按钮点击后都会关闭弹窗
 */
public class TipsDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelButton;
    private final TextView confirmButton;
    /**
     * Kept in fields instead of on the buttons, so the fixed click handlers can dismiss before
     * calling them; null means the button only closes the dialog.
     */
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public TipsDialog(Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_tips_layout);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onClick(v);
        });
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onClick(v);
        });
    }

    /**
     * The title row stays hidden until a title is set.
     */
    public TipsDialog setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public TipsDialog setTitleText(int titleId) {
        // Goes through the String overload, so a title given by id also shows the title row.
        return setTitleText(getContext().getString(titleId));
    }

    public TipsDialog setContent(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    public TipsDialog setContent(int contentId) {
        // getString returns plain text, so any styling in the resource is lost; use the
        // CharSequence overload for spans.
        return setContent(getContext().getString(contentId));
    }

    /**
     * @param clickable true lets ClickableSpans in the content receive taps
     */
    public TipsDialog setContent(CharSequence content, boolean clickable) {
        contentView.setText(content);
        // With false, a movement method set by an earlier call stays in place.
        if (clickable) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the colored box that would show over a tapped span.
            contentView.setHighlightColor(Color.TRANSPARENT);
        }
        return this;
    }

    public TipsDialog setConfirmButton(String text, View.OnClickListener listener) {
        confirmButton.setText(text);
        // null clears the listener; the button then only closes the dialog.
        confirmListener = listener;
        return this;
    }

    public TipsDialog setConfirmButton(int textId, View.OnClickListener listener) {
        return setConfirmButton(getContext().getString(textId), listener);
    }

    /**
     * null hides the cancel button, leaving only the confirm button.
     */
    public TipsDialog setCancelButton(String text) {
        cancelButton.setText(text);
        // Any non-null text, even an empty one, shows the button.
        cancelButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipsDialog setCancelButton(int textId) {
        // The resolved resource string is not null, so this overload always shows the button.
        return setCancelButton(getContext().getString(textId));
    }

    public TipsDialog setCancelButton(String text, View.OnClickListener listener) {
        // The listener is stored before the text is applied, so with null text it is kept while
        // the button is hidden.
        cancelListener = listener;
        return setCancelButton(text);
    }

    /**
     * The setters take effect at once, so this only hands the dialog on to the rest of the chain.
     */
    public TipsDialog build() {
        return this;
    }
}
