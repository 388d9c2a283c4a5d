/*
 * Hosts two tabs for the logged-in teacher: a work-log list and a question list, both created with
 * the current user id. initView finds the pager and tab strip before setupViewPager uses them.
 * Titles come from the string array teacherDetailArrays2 and are matched to the pages by position.
 * The add button opens PushActivity.
 */
package com.pelralia.educationproject.mvp.teacher.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherNoticeContract;
import com.pelralia.educationproject.teacher.presenter.TeacherNoticePresenter;
import com.pelralia.educationproject.mvp.course.fragment.TeacherQuestionFragment;
import com.pelralia.educationproject.mvp.course.fragment.TeacherWorkLogListFragment;
import com.pelralia.educationproject.mvp.wenwen.activity.PushActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabTeacherHomeFragment extends BaseRefreshFragment<TeacherNoticePresenter> implements TeacherNoticeContract.View {

    private ViewPager viewPager;
    private TabLayout mTabLayout;

    /**
     * Pages and titles are paired by index, so the array's first entry titles the work-log page
     * and its second the question page. Adding a page needs an entry in both.
     */
    private void setupViewPager() {
        List<BaseFragment> mFragmentList = new ArrayList<>();
        TeacherWorkLogListFragment logListFragment = TeacherWorkLogListFragment.newInstance(AppUtils.getUserId());
        TeacherQuestionFragment fragment = TeacherQuestionFragment.newInstance(AppUtils.getUserId());
        mFragmentList.add(logListFragment);
        mFragmentList.add(fragment);
        List<String> mFragmentTitleList = Arrays.asList(getResources().
                getStringArray(R.array.teacherDetailArrays2));
        DefaultViewPagerAdapter myPagerAdapter = new DefaultViewPagerAdapter(getChildFragmentManager(),
                mFragmentList, mFragmentTitleList);
        viewPager.setAdapter(myPagerAdapter);
        // Tabs are built from the adapter set just above.
        mTabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps both pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
    }

    /**
     * Takes no arguments; the pages get the user id from AppUtils when the view is built.
     */
    public static TabTeacherHomeFragment newInstance() {
        TabTeacherHomeFragment f = new TabTeacherHomeFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_tab_teacher_home_layout;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        mTabLayout = findViewById(R.id.tabLayout);
        // Registers onClick for the add button.
        findViewByIdAndClickListener(R.id.btn_add);
        setupViewPager();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            PushActivity.start(mContext);
        }
    }

    @Override
    public void doHttpForRefresh(boolean isUp, boolean showProgress) {

    }

    @Override
    protected TeacherNoticePresenter createPresenter() {
        return new TeacherNoticePresenter(this);
    }
}
