/*
 * Shows a solution and takes a phone number for a consultation request. The bean from the "data"
 * extra is drawn at once through onSolutionLoaded and then reloaded by its id. The reply runs the
 * same method and replaces solutionBean. Submit sends the solution id and phone, plus the user id
 * when logged in, and onMessageSent clears the field on success.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.home.presenter.SolutionDetailPresenter;
import com.pelralia.educationproject.mvp.home.contract.SolutionDetailMvp;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 解决方案详情和咨询
 */
public class SolutionDetailActivity extends BaseMvpActivity<SolutionDetailPresenter> implements SolutionDetailMvp.SolutionDetailView {

    /**
     * Starts as the intent's bean and is replaced by the reloaded one. Both the reload and the
     * consultation request use its id.
     */
    private SolutionBean solutionBean;
    private EditText phoneEdit;

    public static void start(Context context, SolutionBean solutionBean) {
        Intent intent = new Intent(context, SolutionDetailActivity.class);
        intent.putExtra("data", solutionBean);
        context.startActivity(intent);
    }

    @Override
    protected SolutionDetailPresenter createPresenter() {
        return new SolutionDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_solution_detail_layout;
    }

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return false;
    }

    @Override
    protected void initView() {
        initTitle("解决方案");
        phoneEdit = findViewById(R.id.et_phone);
        findViewByIdAndClickListener(R.id.btn_submit);
        // The extra must be present, because its id is read right after it is drawn.
        solutionBean = (SolutionBean) getIntent().getSerializableExtra("data");
        // Drawn immediately, so the screen is filled before the network reply arrives.
        onSolutionLoaded(true, solutionBean);
        Map<String, Object> params = new HashMap<>();
        params.put("SolutionId", solutionBean.getSolutionId());
        // false means the reload runs without a loading dialog, since content is already on
        // screen.
        mPresenter.loadSolution(false, new Gson().toJson(params));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // The input is trimmed, so a number made only of spaces counts as empty. Nothing else
            // about the number is checked.
            String phone = phoneEdit.getText().toString().trim();
            if (phone.length() == 0) {
                showToast("请输入手机号");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("SolutionId", solutionBean.getSolutionId());
            params.put("Phone", phone);
            // Guests can submit too. The user id is added only when someone is logged in.
            if (AppUtils.isLoggedIn()) {
                params.put("XueYuanId", AppUtils.getUserId());
            }
            mPresenter.sendMessage(true, new Gson().toJson(params));
        }
    }

    @Override
    public void onSolutionLoaded(boolean success, SolutionBean bean) {
        // A failed or empty reload keeps what is already shown.
        if (!success || bean == null) {
            return;
        }
        solutionBean = bean;
        setText(R.id.tv_solution_title, bean.getTitle());
        setText(R.id.tv_introduction, bean.getIntroduction());
        ImageLoader.loadImage(mContext, (ImageView) findViewById(R.id.iv_solution), bean.getAppImgUrlOss());
        WebView webView = findViewById(R.id.webView);
        webView.loadDataWithBaseURL(null, StringUtils.nullToEmpty(bean.getDescription()), "text/html", "utf-8", null);
    }

    @Override
    public void onMessageSent(boolean success) {
        if (success) {
            // On failure the number is kept, so the user can send it again.
            phoneEdit.setText("");
        }
    }
}
