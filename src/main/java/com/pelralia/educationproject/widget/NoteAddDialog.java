/*
 * Shows a full-width dialog anchored to the bottom of the screen, where the user types a note and
 * submits it. On submit, blank text gets a toast and the dialog stays open. Otherwise the
 * untrimmed text goes to the registered OnNoteAddListener, then the dialog closes and the field is
 * cleared. The retract button or a tap on the outer ll_content area also closes it.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.nkdxt.education.R;

/**
 * description: 添加笔记对话框
 */
public class NoteAddDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private EditText contentEditText;
    private Button submitButton;
    private View retractButton;
    private OnNoteAddListener noteAddListener;

    public NoteAddDialog(Context context) {
        super(context, R.style.dialogstyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (getWindow() != null) {
            // The window resizes for the soft keyboard and opens with the keyboard hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        setContentView(R.layout.dialog_add_note_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        contentEditText = findViewById(R.id.et_note_content);
        submitButton = findViewById(R.id.btn_add_note);
        retractButton = findViewById(R.id.btn_retract);

        submitButton.setOnClickListener(this);
        retractButton.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Setting even a null listener makes the view clickable, so taps on the bottom panel are
        // consumed there instead of reaching a parent's click handler.
        findViewById(R.id.ll_bottom_content).setOnClickListener(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_note:
                String content = contentEditText.getText().toString();
                // Whitespace-only input such as "   " trims to length 0 and is rejected; accepted
                // text is passed on unchanged.
                if (content.trim().length() == 0) {
                    ToastUtils.show(context,context.getResources().getString(R.string.note_input_hint));
                    return;
                }
                if (noteAddListener != null) {
                    noteAddListener.onNoteAdded(content);
                }
                dismiss();
                // The field is cleared after dismiss, so the next show starts empty.
                contentEditText.setText("");
                break;
            case R.id.btn_retract:
                dismiss();
                break;
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it; with null, submitted text is
     * delivered nowhere but the dialog still closes.
     */
    public void setOnNoteAddListener(OnNoteAddListener listener) {
        this.noteAddListener = listener;
    }

    public interface OnNoteAddListener {
        void onNoteAdded(String content);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * This constructor uses the given theme instead of the default dialog style.
     */
    public NoteAddDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }
}
