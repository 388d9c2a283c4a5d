/*
 * Binds appointment rows. The button text, enabled state and phone icon depend on one status fixed
 * for the whole adapter and on whether the current user is a student. Only the status button is
 * registered as a child click. Name, time and order number are shown with fixed prefixes.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherAppointmentContentListBean;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class TeacherReserveListAdapter extends BaseQuickAdapter<TeacherAppointmentContentListBean, BaseViewHolder> {
    //status	预约状态 0预约中  1预约完成
    private int status;

    public TeacherReserveListAdapter(int status) {
        super(R.layout.item_teacher_reserve_list_layout);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TeacherAppointmentContentListBean item) {
        // The button is enabled only when status is 0; any other value, including unexpected ones,
        // disables it.
        viewHolder.getView(R.id.btn_status).setEnabled(status == 0);
        // Status 1 shows the completed label. Every other status shows the pending label to
        // students and the call-back label to other users.
        viewHolder.setText(R.id.btn_status, status == 1 ? "已完成" : (AppUtils.isStudent() ? "待完成" : "回拨"));
        // The phone icon shows only for status 0 and non-students; otherwise it is invisible but
        // keeps its space.
        viewHolder.setVisible(R.id.iv_phone_call, status == 0 && !AppUtils.isStudent());
        viewHolder.setText(R.id.tv_name, String.format("预约用户:%s", StringUtils.nullToEmpty(item.getXueYuanName())));
        viewHolder.setText(R.id.tv_date, String.format("预约时间:%s", StringUtils.nullToEmpty(item.getTimeSrt())));
        viewHolder.setText(R.id.tv_code, String.format("订单号码:%s", StringUtils.nullToEmpty(item.getAppointmentId())));
        viewHolder.addOnClickListener(R.id.btn_status);
    }
}
