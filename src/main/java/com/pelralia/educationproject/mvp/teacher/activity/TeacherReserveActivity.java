/*
 * Shows the teacher's reservations as a two-page view pager titled 我的预约. BaseViewpagerActivity
 * gets its pages from getFragments and its tab titles from the tabTeacherReserveArrays array.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.base.BaseViewpagerActivity;
import com.pelralia.educationproject.mvp.teacher.fragments.TeacherReserveListFragment;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 教师预约列表
 */
public class TeacherReserveActivity extends BaseViewpagerActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeacherReserveActivity.class));
    }

    @Override
    public List<BaseFragment> getFragments() {
        List<BaseFragment> list = new ArrayList<>();
        // The two pages are the same list fragment, told apart only by the argument 0 or 1, and
        // appear in this order.
        list.add(TeacherReserveListFragment.newInstance(0));
        list.add(TeacherReserveListFragment.newInstance(1));
        return list;
    }

    @Override
    public int getTitleArrayId() {
        return R.array.tabTeacherReserveArrays;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_viewpager_layout;
    }


    @Override
    public void initView() {
        super.initView();
        initTitle("我的预约");
    }
}
