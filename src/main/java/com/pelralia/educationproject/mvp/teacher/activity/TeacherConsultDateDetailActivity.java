/*
 * Shows a screen titled 零钱提现 using the withdraw layout, backed by TeacherCommentPresenter; its
 * only handled click, tv_right, opens MoneybagWaterbillsActivity.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherCommentContract;
import com.pelralia.educationproject.teacher.presenter.TeacherCommentPresenter;
import com.nkdxt.education.R;

/**
 * @Description 老师预约详情
 */
public class TeacherConsultDateDetailActivity extends BaseMvpActivity<TeacherCommentPresenter> implements TeacherCommentContract.View2 {


    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TeacherConsultDateDetailActivity.class));
    }


    @Override
    public void initView() {
        initTitle("零钱提现");
    }

    @Override
    public void onClick(View v) {
        // Only tv_right is handled; clicks from any other view fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_right:
                MoneybagWaterbillsActivity.start(mContext);
                break;
        }
    }

    @Override
    protected TeacherCommentPresenter createPresenter() {
        return new TeacherCommentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneybag_withdraw_layout;
    }
}
