/*
 * Bottom sheet offering two share targets. A tap on either closes the dialog and passes the
 * matching SharePlatform to the listener. Cancel closes it without a callback. Nothing is shared
 * here; the caller acts on the chosen platform.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.nkdxt.education.R;

/**
 * description:  分享平台选择弹窗。只负责选择,分享由调用方完成
 */
public class ShareDialog extends Dialog {

    private OnShareSelectListener selectListener;

    public ShareDialog(Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_share_layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        findViewById(R.id.btn_wechat).setOnClickListener(v -> select(SharePlatform.wechat));
        findViewById(R.id.btn_qq).setOnClickListener(v -> select(SharePlatform.qq));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public void setSelectListener(OnShareSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void select(SharePlatform platform) {
        // Closed first, so the dialog goes away whether or not a listener is set.
        dismiss();
        if (selectListener != null) {
            selectListener.onPlatformSelected(platform);
        }
    }

    public enum SharePlatform {
        /**
         * The constants are lowercase, so their name() strings are "wechat" and "qq".
         */
        wechat, qq
    }

    public interface OnShareSelectListener {
        void onPlatformSelected(SharePlatform platform);
    }
}
