/*
 * Loading dialog that shows dialog_loading_layout with an optional message and cannot be dismissed
 * by touching outside it. Each constructor applies a theme and calls init, which sets the content
 * view, finds the text view and applies the message. setMessage can change the text later and
 * returns the dialog so calls can be chained.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nkdxt.education.R;

public class LoadingDialog extends Dialog {
    private TextView textView;
    private Context context;
    private ImageView iconView;
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.NewDialogStyle);
        this.context = context;
        init("");
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init("");
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.NewDialogStyle);
        this.context = context;
        init(message);
    }

    private void init(String message) {
        setContentView(R.layout.dialog_loading_layout);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        textView = findViewById(R.id.tvText);
        this.message = message;
        // An empty message keeps the text defined in the layout.
        if (message.length() > 0) {
            textView.setText(message);
        }
    }

    public LoadingDialog setMessage(String message) {
        // Null or empty input is ignored, so the text already shown stays in place.
        if (message != null && message.length() > 0) {
            textView.setText(message);
        }
        return this;
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
