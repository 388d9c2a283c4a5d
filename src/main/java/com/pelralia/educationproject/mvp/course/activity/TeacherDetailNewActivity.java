/*
 * Shows a teacher's profile with counts, an expandable summary and two tabbed pages, and lets the
 * user favorite the teacher, open consultation, ask a question or browse the teacher's courses.
 * initView binds the views and always requests the teacher by the TechId extra; showTeacherDetail
 * stores the returned bean, and updateUI fills the header and builds the pager. The like button's
 * selected state holds the favorite flag. It changes on the change-request callback and on
 * CODE_264 events from RxBus, and onDestroy posts it on RxBus.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.socks.library.KLog;
import io.reactivex.functions.Consumer;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.contract.TeacherDetailContract;
import com.pelralia.educationproject.core.module.presenter.TeacherDetailNewPresenter;
import com.pelralia.educationproject.mvp.course.fragment.TeacherQuestionFragment;
import com.pelralia.educationproject.mvp.course.fragment.TeacherWorkLogListFragment;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.mvp.practice.event.PracticeDataEvent;
import com.pelralia.educationproject.mvp.wenwen.activity.PushActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherConsultActivity;
import com.pelralia.educationproject.mvp.wenwen.activity.TeacherCourseListActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.pelralia.educationproject.widget.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师详情新样式Activity
 */
public class TeacherDetailNewActivity extends BaseRefreshActivity<TeacherDetailNewPresenter> implements TeacherDetailContract.TeacherDetailView {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ExpandableTextView infoView;
    private CustomFlexboxLayout flexboxLayout;
    private TextView titleView, nameView, heatView, answerView, questionView;
    private View likeButton;
    /**
     * Null until showTeacherDetail runs; its favorite flag follows the like button.
     */
    private TeacherBean teacher;
    private RoundedImageView headerIcon;
    /**
     * Read once from the intent and used for the load request, both pages, the favorite request
     * and the question and course screens, so these work before the bean arrives.
     */
    private String techId;

    @Override
    public void doHttpForRefresh(boolean isSilent, boolean show) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_detail_new_layout;
    }

    @Override
    public boolean isInitImmersionBar() {
        return false;
    }

    @Override
    public void onCollectionStatusChanged() {
        // The button state is flipped here and teacher's favorite flag follows it.
        likeButton.setSelected(!likeButton.isSelected());
        // Guarded because teacher is null until showTeacherDetail has run.
        if (teacher != null) {
            teacher.setFavorite(likeButton.isSelected());
        }
    }

    @Override
    protected TeacherDetailNewPresenter createPresenter() {
        return new TeacherDetailNewPresenter(this);
    }

    @Override
    public void initView() {
        techId = getIntent().getStringExtra("TechId");
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        flexboxLayout = findViewById(R.id.flexboxLayout);
        titleView = findViewById(R.id.tv_teacher_title);
        infoView = findViewById(R.id.tv_teacher_info);
        nameView = findViewById(R.id.tv_teacher_name);
        headerIcon = findViewById(R.id.iv_header_icon);
        heatView = findViewById(R.id.tv_heat);
        answerView = findViewById(R.id.tv_answer);
        questionView = findViewById(R.id.tv_question);
        // Like, consult and ask-question clicks are registered with
        // findViewByIdAndCheckLoginClickListener, the course list with the plain variant; all of
        // them end in onClick.
        likeButton = findViewByIdAndCheckLoginClickListener(R.id.btn_like);
        findViewByIdAndCheckLoginClickListener(R.id.tv_teacher_consult);
        findViewByIdAndCheckLoginClickListener(R.id.btn_ask_question);
        findViewByIdAndClickListener(R.id.btn_course_list);
        // The title starts empty and is set to the teacher's name in updateUI.
        initTitle("");//初始化标题

        // Unlike TeacherDetailActivity, no bean is read from the intent, so the profile always
        // comes from this request.
        loadTeacher();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_like://点赞
                setCollectionStatus();
                break;
            case R.id.tv_teacher_consult://导师咨询
                // Passes the current bean, which is null until showTeacherDetail has run.
                TeacherConsultActivity.start(mContext, teacher);
                break;
            case R.id.btn_ask_question://我要提问
                PushActivity.start(mContext, techId);
                break;
            case R.id.btn_course_list://课程列表
                TeacherCourseListActivity.start(mContext, techId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the final like state on RxBus, tagged with this class name, when the screen
        // closes.
        RxBus.getInstance().post(new PracticeDataEvent(TeacherDetailNewActivity.class.getName(), likeButton.isSelected()));
    }

    /**
     * Does nothing in restricted mode; otherwise starts this screen with only the TechId extra.
     */
    public static void start(Context context, String techId) {
        if (AppUtils.isRestrictedMode()) {
            return;
        }
        Intent intent = new Intent(context, TeacherDetailNewActivity.class);
        intent.putExtra("TechId", techId);
        context.startActivity(intent);
    }

    @Override
    public void showTeacherDetail(TeacherBean teacherBean) {
        teacher = teacherBean;
        updateUI(teacherBean);
    }

    /**
     * 添加监听
     */
    @Override
    protected void addListener() {
        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(RxBus.getInstance().subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage eventMessage) throws Exception {
                // Only the consult screen's like state (event 264) is taken; the work log screens
                // post other codes on the same bus while this screen is below them.
                if (eventMessage.getCode() != EventMessage.CODE_264) {
                    return;
                }
                // The event data must be a Boolean for this cast; the bean follows so a later
                // updateUI shows the same state.
                likeButton.setSelected((Boolean) eventMessage.getData());
                if (teacher != null) {
                    teacher.setFavorite(likeButton.isSelected());
                }
            }
        }));
    }

    /**
     * 更新界面
     */
    private void updateUI(TeacherBean teacherBean) {
        // Does nothing for a null bean, leaving the empty title and views from initView.
        if (teacherBean == null) return;
        initTitle(teacherBean.getTechName());
        ImageLoader.loadImage(mContext, headerIcon, teacherBean.getTeacherImgUrl());
        titleView.setText(StringUtils.nullToEmpty(teacherBean.getTitle()));
        nameView.setText(StringUtils.nullToEmpty(teacherBean.getTechName()));
        likeButton.setSelected(teacherBean.isFavorite());
        // The counts are formatted with %s, so each value prints by its string form.
        heatView.setText(String.format("%s", teacherBean.getHeat()));
        questionView.setText(String.format("%s", teacherBean.getQuestion()));
        answerView.setText(String.format("%s", teacherBean.getAnswer()));
        // A null summary leaves the expandable view's previous content in place.
        if (teacherBean.getSummarized() != null) {
            infoView.setContent(teacherBean.getSummarized());
        }
        // The pager is built here rather than in initView, so the pages appear only after the
        // profile loads; each call creates fresh fragments for techId.
        setupViewPager();

    }

    private void loadTeacher() {
        Map<String, Object> map = new HashMap<>();
        if (AppUtils.isLoggedIn()) {
            map.put("XueYuanId", AppUtils.getUserId());
        }
        map.put("TechId", techId);
        KLog.d("teacherBean========" + new Gson().toJson(map));
        mPresenter.getTeacherDetail(true, new Gson().toJson(map));
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Both pages take the id from the intent, not from the loaded bean.
        TeacherWorkLogListFragment fragment = TeacherWorkLogListFragment.newInstance(techId);
        TeacherQuestionFragment questionFragment = TeacherQuestionFragment.newInstance(techId);
        fragments.add(fragment);
        fragments.add(questionFragment);
        // Titles come from a string array resource and pair by position with the two fragments.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.teacherDetailArrays2));

        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps both pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 设置当前状态（已收藏、未收藏）
     */
    private void setCollectionStatus() {
        // Uses the intent's techId, so a click sends the request even before the bean is loaded;
        // the button itself flips only in onCollectionStatusChanged or on a CODE_264 event.
        Map<String, Object> map = new HashMap<>();
        map.put("FavoriteObjId", techId);
        map.put("StudentId", AppUtils.getUserId());
        map.put("FavoriteType", 2);
        KLog.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        mPresenter.changeCollectionStatus(true, new Gson().toJson(map));
    }
}
