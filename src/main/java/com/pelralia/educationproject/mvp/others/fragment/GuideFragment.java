/*
 * Shows one page of the guide: the picture at the given position in the guide picture array. The
 * last page alone also shows an enter button that opens MainActivity.
 */
package com.pelralia.educationproject.mvp.others.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelralia.educationproject.base.BaseUIFragment;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

/**
 * 引导页的一页:显示第position张引导图,最后一页带进入首页的按钮
 */
public class GuideFragment extends BaseUIFragment {

    /**
     * The position goes in the arguments bundle, so initSettings reads it back from
     * getArguments().
     */
    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_guide_layout;
    }

    @Override
    public boolean isSpecial() {
        return false;
    }

    @Override
    public void fitsLayoutOverlap() {
    }

    /**
     * Uses the same picture array as GuideActivity, so the page count and the pictures agree.
     */
    @Override
    public void initSettings() {
        int position = getArguments().getInt("position");
        // AppUtils.isSaibaoApp() chooses between two picture arrays.
        TypedArray pics = getResources().obtainTypedArray(AppUtils.isSaibaoApp() ? R.array.guideSBPicArrays : R.array.guidePicArrays);
        ImageView guideImage = findViewById(R.id.iv_guide);
        guideImage.setImageResource(pics.getResourceId(position, 0));
        View enterButton = findViewByIdAndClickListener(R.id.btn_enter);
        // The button shows only on the last index: with four pictures, position 3 shows it and
        // positions 0 to 2 hide it.
        enterButton.setVisibility(position == pics.length() - 1 ? View.VISIBLE : View.GONE);
        // The TypedArray is recycled once the resource id and length have been read.
        pics.recycle();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter) {
            gotoActivity(MainActivity.class, true);
        }
    }
}
