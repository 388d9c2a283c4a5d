/*
 * Binds MyMsgBean items to message rows of a BaseRefreshAdapter. Each row shows the title and the
 * creation time formatted by StringUtils.formatTime, plus a dot indicator that depends on the
 * item's read flag.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class MyMsgAdapter extends BaseRefreshAdapter<MyMsgBean> {

    public MyMsgAdapter() {
        super(R.layout.adapter_my_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMsgBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        View view_dot = helper.getView(R.id.view_dot);
        tv_title.setText(item.getTitle());
        tv_time.setText(StringUtils.formatTime(item.getCreateTime()));
        // Only the value 2 shows the dot; any other value sets it to GONE, so a recycled row never
        // keeps a dot from its previous item.
        if(item.getIsRead() == 2){
            view_dot.setVisibility(View.VISIBLE);
        }else{
            view_dot.setVisibility(View.GONE);
        }
    }
}
