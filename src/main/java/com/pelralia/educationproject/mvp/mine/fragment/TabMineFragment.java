/*
 * Shows the profile tab: the header reflects login state, and each row opens one of the student's
 * screens. Logout clears the stored user before opening the login page. initView only binds views
 * and listeners, lazyInit fills the header from AppUtils, and onClick dispatches by view id.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.others.activity.PrivacyPolicyActivity;
import com.pelralia.educationproject.mvp.teacher.activity.TeacherReserveActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.MyQuestionListActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

/**
 * Student profile tab: the signed-in user (or a login prompt), the student's own screens and
 * logout.
 */
public class TabMineFragment extends BaseFragment {
    private ImageView iv_icon;
    private TextView tv_name;
    private View btn_logout;

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_tab_mine_layout;
    }

    @Override
    public void initView() {
        iv_icon = findViewById(R.id.iv_icon);
        tv_name = findViewById(R.id.tv_name);
        btn_logout = findViewByIdAndClickListener(R.id.btn_logout);
        // These rows are bound through findViewByIdAndCheckLoginClickListener, unlike the privacy
        // policy and logout buttons, which use the plain findViewByIdAndClickListener.
        findViewByIdAndCheckLoginClickListener(R.id.ll_user);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_msg);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_coins);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_question);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_reserve);
        findViewByIdAndClickListener(R.id.btn_privacy_policy);
    }

    /**
     * Runs on every resume, so the header follows a login or logout made elsewhere.
     */
    @Override
    public void lazyInit() {
        boolean loggedIn = AppUtils.isLoggedIn();
        // When logged out, the name reads "点击登录", the avatar is loaded from a null path and the
        // logout button is removed from layout with GONE.
        tv_name.setText(loggedIn ? AppUtils.getDisplayName() : "点击登录");
        ImageLoader.loadAvatar(mContext, iv_icon, loggedIn ? AppUtils.getAvatarPath() : null);
        btn_logout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Messages, questions and reservations open through each screen's start helper; coins
            // and the privacy policy open through gotoActivity.
            case R.id.btn_my_msg:
                MyMsgActivity.start(mContext);
                break;
            case R.id.btn_my_coins:
                gotoActivity(MyCoinsActivity.class);
                break;
            case R.id.btn_my_question:
                MyQuestionListActivity.start(mContext);
                break;
            case R.id.btn_my_reserve:
                TeacherReserveActivity.start(mContext);
                break;
            case R.id.btn_privacy_policy:
                gotoActivity(PrivacyPolicyActivity.class);
                break;
            case R.id.btn_logout:
                // The user is cleared before the login page opens, so lazyInit shows the
                // logged-out header when this tab resumes.
                AppUtils.clearUser();
                AppUtils.openLoginPage(mContext, true);
                break;
        }
    }
}
