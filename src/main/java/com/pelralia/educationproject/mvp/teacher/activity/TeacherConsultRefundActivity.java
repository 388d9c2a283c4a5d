/*
 * Shows a refund-appeal form for one consultation appointment and sends it through the presenter.
 * start packs the appointment into the intent under the key "bean", and initView reads it back
 * under the same key to fill the name, time and question labels. Pressing the commit button runs
 * submitRefund, which builds a JSON body and hands it to the presenter, and the presenter reports
 * back through onSubmitResult.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.socks.library.KLog;

import com.google.gson.Gson;
import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherAppointmentContentListBean;
import com.pelralia.educationproject.module.teacher.contract.TeacherConsultRefundContract.TeacherConsultRefundView;
import com.pelralia.educationproject.module.teacher.presenter.TeacherConsultRefundPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：咨询申请退款界面
 */

public class TeacherConsultRefundActivity extends BaseMvpActivity<TeacherConsultRefundPresenter> implements TeacherConsultRefundView{

    /**
     * Set in initView from the intent extra; if that extra is absent it is null and the three
     * labels stay unfilled.
     */
    private TeacherAppointmentContentListBean appointmentBean;

    private EditText reasonInput;

    /**
     * The "bean" key here must match the key initView reads with getSerializableExtra.
     */
    public static void start(Context context, TeacherAppointmentContentListBean bean){
        Intent intent = new Intent(context, TeacherConsultRefundActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected TeacherConsultRefundPresenter createPresenter() {
        return new TeacherConsultRefundPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_consult_refund_layout;
    }

    @Override
    public void initView() {
        appointmentBean = (TeacherAppointmentContentListBean) getIntent().getSerializableExtra("bean");
        initTitle("退款申诉");

        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_question = findViewById(R.id.tv_question);
        reasonInput = findViewById(R.id.et_reason);
        findViewByIdAndCheckLoginClickListener(R.id.btn_commit);

        if (null != appointmentBean){
            tv_name.setText(StringUtils.nullToEmpty((Object) appointmentBean.getXueYuanName()));
            tv_time.setText(StringUtils.formatTime(appointmentBean.getCreateDate()));
            tv_question.setText(StringUtils.nullToEmpty((Object) appointmentBean.getContents()));
        }
    }

    @Override
    public void onClick(View view) {
        // Only btn_commit is handled; clicks from any other view match no case and do nothing.
        switch (view.getId()) {
            case R.id.btn_commit:
                submitRefund();
                break;
        }
    }

    private void submitRefund(){
        // The check uses the trimmed text, so "   " has trimmed length 0 and is rejected, while
        // the Reasons value below sends the text untrimmed.
        if (reasonInput.getText().toString().trim().length() == 0){
            showToast("请填写退款申诉理由!");
            return ;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("AppointmentId", appointmentBean.getAppointmentId());
        params.put("Reasons", reasonInput.getText().toString());
        params.put("StudentId", AppUtils.getUserId());
        // The three entries become one JSON object string; HashMap gives no fixed key order.
        String map = new Gson().toJson(params);
        KLog.d("map=====" + map);
        mPresenter.submitConsultRefund(true, map);
    }

    @Override
    public void onSubmitResult(boolean success, String msg) {
        showToast(msg);
        // On failure the screen stays open with the message shown, so the user can edit the reason
        // and submit again.
        if (success){
            MyApplication.getInstance().finishActivitiesUntil(TeacherReserveDetailActivity.class, true);
        }
    }

}
