/*
 * Shows one wallet transaction passed in through the launching intent under the key "bean". start
 * writes the bean, and initView reads it back with getSerializableExtra, then fills the amount,
 * memo, formatted time, name and log id. If no bean arrives, initView returns early and the views
 * keep their layout contents.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.bean.MoneybagWaterbillsBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 类:MoneybagWaterbillsDetailActivity
 * <p>
 * 描述:显示钱包流水详情界面
 *
 */
public class MoneybagWaterbillsDetailActivity extends BaseActivity {


    public static void start(Context context, MoneybagWaterbillsBean waterbillsBean) {

        Intent intent = new Intent(context, MoneybagWaterbillsDetailActivity.class);
        // The key must match the one read in initView.
        intent.putExtra("bean", waterbillsBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneybag_waterbills_detail_layout;
    }

    @Override
    public void initView() {

        initTitle("流水详情");

        TextView priceView = findViewById(R.id.tv_amount);
        TextView memoView = findViewById(R.id.tv_memo);
        TextView dateView = findViewById(R.id.tv_date);
        TextView nameView = findViewById(R.id.tv_name);
        TextView codeView = findViewById(R.id.tv_code);

        MoneybagWaterbillsBean waterbillsBean = (MoneybagWaterbillsBean) getIntent().getSerializableExtra("bean");
        if (waterbillsBean == null) {
            // With no bean, every text view keeps whatever the layout defines.
            return;
        }

        // Boxing the amount as Double makes the call use the Object-taking overload of
        // nullToEmpty, like the explicit casts below.
        priceView.setText(StringUtils.nullToEmpty(Double.valueOf(waterbillsBean.getAmount())));
        memoView.setText(StringUtils.nullToEmpty((Object) waterbillsBean.getMemo()));
        dateView.setText(StringUtils.formatTime(waterbillsBean.getCreateTime()));
        nameView.setText(StringUtils.nullToEmpty((Object) waterbillsBean.getTechName()));
        codeView.setText(StringUtils.nullToEmpty((Object) waterbillsBean.getWalletLogId()));
    }

    /**
     * Nothing on this screen is clickable, so no listeners are registered.
     */
    @Override
    protected void addListener() {

    }
}
