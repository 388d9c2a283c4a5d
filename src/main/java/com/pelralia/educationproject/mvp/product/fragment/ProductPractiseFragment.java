/*
 * Opens the smart-score history for one product from a practice page. newInstance stores the
 * product id in the arguments, onCreate reads it back into productId, and onClick passes it to
 * PracticeSmartScoreActivity when the btn_score button is tapped. That button is wired through
 * findViewByIdAndCheckLoginClickListener. A fragment created without newInstance keeps a null
 * productId.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.practice.activity.PracticeSmartScoreActivity;
import com.nkdxt.education.R;

/**
 * 课程产品的“练习”页：该产品的智能测评历史成绩单入口
 */
public class ProductPractiseFragment extends BaseFragment {
    private String productId;

    public static ProductPractiseFragment newInstance(String productId) {
        ProductPractiseFragment fragment = new ProductPractiseFragment();
        Bundle bundle = new Bundle();
        // The key "productId" must match the one read back in onCreate.
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productId = getArguments().getString("productId");
        }
    }

    @Override
    public void initView() {
        findViewByIdAndCheckLoginClickListener(R.id.btn_score);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_score) {
            PracticeSmartScoreActivity.start(mContext, productId);
        }
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_practise_layout;
    }
}
