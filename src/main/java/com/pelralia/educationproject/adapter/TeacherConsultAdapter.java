/*
 * Lists consultation dates, each row showing the date, weekday name, an amount prefixed with "¥"
 * and a status button. Full dates get a disabled button reading "已满", and others an enabled "查看".
 * Because addOnClickListener registers the button id, button taps reach the host through the
 * adapter's child-click listener.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherConsultReserveListBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class TeacherConsultAdapter extends BaseQuickAdapter<TeacherConsultReserveListBean, BaseViewHolder> {


    public TeacherConsultAdapter() {
        super(R.layout.item_teacher_consult_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherConsultReserveListBean item) {
        helper.getView(R.id.btn_status).setEnabled(!item.isIsFull());
        helper.setText(R.id.tv_date, StringUtils.nullToEmpty(item.getDateTime()));
        helper.setText(R.id.tv_week_str, StringUtils.nullToEmpty(item.getDateTimeName()));
        helper.setText(R.id.tv_amount, "¥" + StringUtils.nullToEmpty(item.getAmount()));
        helper.setText(R.id.btn_status, item.isIsFull() ? "已满" : "查看");
        helper.addOnClickListener(R.id.btn_status);
    }
}
