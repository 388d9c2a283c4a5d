/*
 * Teacher profile tab: it shows the stored user's name, type names and avatar, and routes each
 * menu button to its screen. initView fills the header once from AppUtils.getUser and registers
 * the five buttons. onClick dispatches on the view id. Logout clears the stored user before
 * opening the login page.
 */
package com.pelralia.educationproject.mvp.teacher.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseMvpFragment;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherCourseContract;
import com.pelralia.educationproject.teacher.presenter.TeacherCoursePresenter;
import com.pelralia.educationproject.mvp.teacher.activity.MoneybagActivity;
import com.pelralia.educationproject.mvp.teacher.activity.MyAnswerListActivity;
import com.pelralia.educationproject.mvp.teacher.activity.TeacherReserveActivity;
import com.pelralia.educationproject.mvp.teacher.activity.TeacherReserveDateActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

public class TabTeacherMineFragment extends BaseMvpFragment<TeacherCoursePresenter> implements TeacherCourseContract.View {
    private ImageView civ_icon;
    private TextView tv_name;
    private TextView tv_techtypenames;

    public static TabTeacherMineFragment newInstance() {
        TabTeacherMineFragment f = new TabTeacherMineFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_tab_teacher_mine_layout;
    }


    @Override
    public void initView() {
        civ_icon = findViewById(R.id.iv_icon);
        tv_name = findViewById(R.id.tv_name);
        tv_techtypenames = findViewById(R.id.tv_techtypenames);
        // Each of these five buttons is routed to onClick below.
        findViewByIdAndClickListener(R.id.btn_my_moneybag);
        findViewByIdAndClickListener(R.id.btn_my_answer);
        findViewByIdAndClickListener(R.id.btn_my_consult);
        findViewByIdAndClickListener(R.id.btn_my_reserve);
        findViewByIdAndClickListener(R.id.btn_logout);
        // The profile is read once, when the view is built. Later changes to the stored user show
        // only after initView runs again.
        UserBean userBean = AppUtils.getUser();
        // Null name or type names display as empty text.
        tv_name.setText(StringUtils.nullToEmpty(userBean.getTechName()));
        tv_techtypenames.setText(StringUtils.nullToEmpty(userBean.getTechTypeNames()));
        // The avatar is loaded from the user's image URL into iv_icon.
        ImageLoader.load(mContext, civ_icon, userBean.getTeacherImgUrl());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_my_moneybag:
                MoneybagActivity.start(mContext);
                break;
            case R.id.btn_my_answer:
                MyAnswerListActivity.start(mContext);
                break;
            // The consult button opens the reserve-date screen, while the reserve button opens the
            // reserve list screen.
            case R.id.btn_my_consult:
                TeacherReserveDateActivity.start(mContext);
                break;
            case R.id.btn_my_reserve:
                TeacherReserveActivity.start(mContext);
                break;
            // The user is cleared before the login page opens, so the login page starts with no
            // stored user.
            case R.id.btn_logout:
                AppUtils.clearUser();
                AppUtils.openLoginPage(mContext, true);
                break;
        }
    }

    @Override
    protected TeacherCoursePresenter createPresenter() {
        return new TeacherCoursePresenter(this);
    }
}
