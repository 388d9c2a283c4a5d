/*
 * Plain Dialog with the default theme and no content; the constructor only passes the context on.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * description:  练习购买弹窗。PaperChangeListActivity只声明了这个类型的字段,从不创建它
 */
public class PracticeBuyDialog extends Dialog {

    public PracticeBuyDialog(Context context) {
        super(context);
    }
}
