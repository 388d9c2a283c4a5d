/*
 * Builds the main tabbed screen: a ViewPager of fragments with a TabLayout of custom
 * icon-and-title tabs. The fragment list, icon array and title array are all chosen from the same
 * user role (teacher or student) and app variant (Saibao or not), so tab position i lines up
 * across all three. For students, an RxBus subscription listens for code events that switch pages
 * or refresh the home fragment at index 0.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.MainFragmentAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.course.fragment.TabCourseFragment;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.lecture.fragment.TabLectureFragment;
import com.pelralia.educationproject.mvp.mine.fragment.TabMineFragment;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.mvp.study.fragment.TabPracticeFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherArticleFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherHomeFragment;
import com.pelralia.educationproject.mvp.teacher.fragments.TabTeacherMineFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.SignatureUtils;
import com.pelralia.educationproject.utils.StatusBarUtils;
import com.nkdxt.education.R;
import com.socks.library.KLog;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    private int                selectedIndex;
    private TabLayout          tabLayout;
    private ViewPager          viewPager;
    /**
     * These icon arrays are indexed by tab position and must match the lists built in setupTabs:
     * five icons for students, four for the Saibao variant without the lecture tab, and three for
     * teachers.
     */
    private int[] studentTabIcons = new int[]{R.drawable.tab_home_selector, R.drawable.tab_course_selector, R.drawable.tab_lecture_selector, R.drawable.tab_study_selector, R.drawable.tab_mine_selector};
    private int[] sbTabIcons      = new int[]{R.drawable.tab_home_selector, R.drawable.tab_course_selector, R.drawable.tab_study_selector, R.drawable.tab_mine_selector};
    private int[] teacherTabIcons = new int[]{R.drawable.tab_teacher_home_selector, R.drawable.tab_teacher_article_selector, R.drawable.tab_teacher_mine_selector};
    /**
     * Filled in setupTabs; the event handler treats index 0 as the student home fragment.
     */
    List<BaseFragment> fragments;

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return true;
    }

    /**
     * 订阅事件
     */
    private void subscribeEvents() {
        // Only students subscribe, and the subscription is handed to addDisposable.
        if (AppUtils.isStudent()) {
            addDisposable(RxBus.getInstance().subscribe(CodeMessageEvent.class, new Consumer<CodeMessageEvent>() {
                @Override
                public void accept(CodeMessageEvent bean) throws Exception {
                    // Code 111 jumps to page 2, which is the lecture tab, or the practice tab in
                    // the Saibao variant where lecture is absent. Code 10086 jumps to page 1.
                    // Codes 121 and 257 refresh or reload the fragment at index 0; the student
                    // list always starts with TabHomeFragment, so the cast holds.
                    if (bean.getCode() == 111) {
                        viewPager.setCurrentItem(2);
                    } else if (bean.getCode() == 121) {
                        if (fragments!=null&&fragments.size()>0 &&fragments.get(0)!= null) {
                            ((TabHomeFragment) fragments.get(0)).refreshData();
                        }
                    }else if (bean.getCode() == 257) {
                        if (fragments!=null&&fragments.size()>0 &&fragments.get(0)!= null) {
                           ((TabHomeFragment) fragments.get(0)).reloadData(  true);
                        }
                    } else if (bean.getCode() == 10086) {
                        viewPager.setCurrentItem(1);
                    }
                }
            }));
        }
    }


    /**
     * 设置标签
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        // Teachers get three tabs; students get home, course, lecture (left out in the Saibao
        // variant), practice and mine.
        if (!AppUtils.isStudent()) {
            fragments.add(TabTeacherHomeFragment.newInstance());
            fragments.add(TabTeacherArticleFragment.newInstance());
            fragments.add(TabTeacherMineFragment.newInstance());
        } else {
            fragments.add(new TabHomeFragment());
            fragments.add(new TabCourseFragment());
            if (!AppUtils.isSaibaoApp()){
                fragments.add(new TabLectureFragment());
            }
            fragments.add(new TabPracticeFragment());
            fragments.add(new TabMineFragment());
        }
        // Only the visible page is resumed. An offscreen limit equal to the tab count keeps every
        // page's fragment alive once it has been created.
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates default tabs from the adapter; these are removed and rebuilt
        // with custom views, one per fragment, in the same order.
        tabLayout.removeAllTabs();
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(createTabView(i));
            tabLayout.addTab(tab);
        }


    }

    /**
     * 创建标签view
     */
    private View createTabView(int position) {
        // The icon and title use the same role and variant checks as setupTabs, so position must
        // be a valid index in both the chosen icon array and the chosen string array.
        View view = getLayoutInflater().inflate(R.layout.item_tab_layout, null);
        ImageView ivTabIcon = view.findViewById(R.id.tab_icon);
        TextView tvTabTitle = view.findViewById(R.id.tab_title);
        ivTabIcon.setImageResource(!AppUtils.isStudent() ? teacherTabIcons[position] : AppUtils.isSaibaoApp() ? sbTabIcons[position] : studentTabIcons[position]);
        tvTabTitle.setText(getResources().getStringArray(!AppUtils.isStudent() ? R.array.tabTeacherArrays : AppUtils.isSaibaoApp() ? R.array.tabSBArrays : R.array.tabArrays)[position]);
        return view;
    }


    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // Tabs are built before subscribing, so fragments is already set when an event can arrive.
        setupTabs();
        subscribeEvents();
        // Logs the app's signing signature in two forms.
        KLog.d("getRawSignature========="+SignatureUtils.getRawSignature(mContext,getPackageName()));
        KLog.d("getRawSignature========="+ SignatureUtils.getSignature(mContext));
        StatusBarUtils.setDarkMode(MainActivity.this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

}
