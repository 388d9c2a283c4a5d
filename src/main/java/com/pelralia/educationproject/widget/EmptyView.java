/*
 * Placeholder shown where a list has nothing to display: it inflates a layout with an icon and a
 * message, and the two show methods fill them with a fixed image and text. The enabled flag marks
 * whether the placeholder should react. setEmptyContent disables it, and only showNetworkError
 * turns it back on afterwards.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nkdxt.education.R;

public class EmptyView extends RelativeLayout {
    /**
     * 显示内容
     */
    private ImageView  iconView;
    private TextView   msgView;
    private View       contentView;
    private Context context;

    public EmptyView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    /**
     * 初始化内容
     */
    private void initView() {
        // Inflated with this view as root and attached, so iv_icon and tv_msg can be found
        // directly on this view.
        LayoutInflater.from(context).inflate(R.layout.view_empty_view_layout, this);
        iconView = findViewById(R.id.iv_icon);
        msgView = findViewById(R.id.tv_msg);
    }

    public EmptyView setEmptyContent(int icon, String msg) {
        // Disabling first means every call starts from the non-reacting state; showNetworkError
        // depends on running after this so that it ends enabled.
        this.setEnabled(false);
        iconView.setImageResource(icon);
        msgView.setText(msg);
        // Returns this so a caller can chain further calls.
        return this;
    }
    public void showNoContent(){
        setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
    }
    public void showNetworkError(){
        setEmptyContent(R.mipmap.empty_no_content2, "网络故障,请稍后再尝试~");
        // Must follow the setEmptyContent call, which would otherwise undo the enabled state.
        this.setEnabled(true);
    }
}
