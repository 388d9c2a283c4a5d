/*
 * Shows one appointment passed in through the launching Intent and lets a teacher submit it
 * through the presenter. start packs a type flag and the appointment into the Intent, and initView
 * reads both back to fill the status label and detail fields. It also decides whether the commit
 * button appears. Pressing that button builds a JSON body in commitAppointment and hands it to the
 * presenter. The answer arrives in showAppointmentTypeUpdateResult, which closes the screen on
 * success.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherAppointmentContentListBean;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherSettingsContract;
import com.pelralia.educationproject.teacher.presenter.MessagePresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

public class TeacherReserveDetailActivity extends BaseMvpActivity<MessagePresenter> implements TeacherSettingsContract.View {

    /**
     * Read from the "type" extra in initView, which defaults to 0 when the extra is absent.
     */
    private int type;//type（0，处理预约 1，预约结束）
    private TextView tvStatus;
    /**
     * Read from the "bean" extra. It is null when no bean was passed; the detail fields then keep
     * their layout text and commit sends nothing.
     */
    private TeacherAppointmentContentListBean appointment;

    /**
     * Returns without a request when no appointment is held. Otherwise it sends the appointment
     * id, a fixed Type of 1 and the current user id as TechId, giving JSON such as
     * {"AppointmentId":…,"Type":1,"TechId":…}. Key order is not fixed, because the map is a
     * HashMap.
     */
    private void commitAppointment() {
        if (appointment == null)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("AppointmentId", appointment.getAppointmentId());
        map.put("Type", 1);
        map.put("TechId", AppUtils.getUserId());
        String json = new Gson().toJson(map);
        KLog.d("map=====" + json);
        mPresenter.requestAppointmentTypeUpdate(true, json);
    }

    /**
     * The keys "type" and "bean" must match the ones initView reads; the bean is read back with
     * getSerializableExtra.
     */
    public static void start(Context context, int type, TeacherAppointmentContentListBean bean) {
        Intent starter = new Intent(context, TeacherReserveDetailActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    /**
     * When isOk is true the screen closes after the toast; otherwise it stays open on the
     * current details.
     */
    @Override
    public void showAppointmentTypeUpdateResult(boolean isOk, String message) {
        showToast(message);
        if (isOk) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_reserve_detail_layout;
    }

    @Override
    public void initView() {
        // Extras are read first because the status text and the button visibility below depend on
        // type and appointment.
        appointment = (TeacherAppointmentContentListBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 0);
        initTitle("订单详情");

        tvStatus = findViewById(R.id.btn_status);
        // Type 0 shows 待完成 with the label enabled; any other value shows 已完成 and disables it.
        tvStatus.setText(type == 0 ? "待完成" : "已完成");
        tvStatus.setEnabled(type == 0);
        // Registers onClick for the button and shows it only when all four hold: screen type 0, a
        // teacher user, an appointment present, and that appointment's own type 0. For example,
        // opening from the type 1 list always hides it.
        findViewByIdAndClickListener(R.id.btn_commit)
                .setVisibility((type == 0 && AppUtils.isTeacher() && appointment != null
                        && appointment.getType() == 0) ? View.VISIBLE : View.GONE);

        if (appointment != null) {
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvDate = findViewById(R.id.tv_date);
            TextView tvCode = findViewById(R.id.tv_code);
            TextView tvPhone = findViewById(R.id.tv_user_phone);
            TextView tvQuestionTitle = findViewById(R.id.tv_question_title);

            // nullToEmpty keeps each prefix with an empty value when a field is null.
            tvName.setText(String.format("预约用户:%s", StringUtils.nullToEmpty(appointment.getXueYuanName())));
            tvDate.setText(String.format("预约时间:%s", StringUtils.formatDate(appointment.getCreateDate())));
            tvPhone.setText(String.format("手机号码:%s", StringUtils.nullToEmpty(appointment.getPhone())));
            tvCode.setText(String.format("订单号码:%s", StringUtils.nullToEmpty(appointment.getAppointmentId())));
            tvQuestionTitle.setText(String.format("%s", StringUtils.nullToEmpty(appointment.getContents())));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                commitAppointment();
                break;
            // Opens the water-bills screen from the title bar's right view.
            case R.id.tv_right:
                MoneybagWaterbillsActivity.start(mContext);
                break;
        }
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }
}
