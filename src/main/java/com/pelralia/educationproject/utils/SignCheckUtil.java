package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Anti-repackaging check: compares the SHA1 fingerprint of the running app's signing certificate
 * with the official one and tells the user to get the official app when they differ (or when the
 * certificate cannot be read).
 */
public class SignCheckUtil {
    private final Activity activity;
    private final String expectedSha1;

    public SignCheckUtil(Activity activity, String expectedSha1) {
        this.activity = activity;
        this.expectedSha1 = expectedSha1;
    }

    public void showDownloadTipIfInvalid() {
        if (expectedSha1.equalsIgnoreCase(SignatureUtils.getSignature(activity)) || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用不是官方正版,请到官方渠道下载安装!")
                .setPositiveButton("确定", null)
                .show();
    }
}
