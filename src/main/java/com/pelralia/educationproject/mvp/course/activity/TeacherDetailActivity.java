/*
 * Shows one teacher's profile in a collapsing header above two tabbed list pages, and lets the
 * user mark the teacher as a favorite. initView binds the views, styles the toolbar and builds the
 * pager. It then draws a TeacherBean passed in the intent, or, when none was passed, asks the
 * presenter to load it by TechId; showTeacher takes a loaded bean and calls updateUI. The like
 * button's selected state is the shared favorite flag: a click only sends a request,
 * onCollectionStatusChanged flips the button, and onDestroy posts the final state on RxBus.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.contract.TeacherContract;
import com.pelralia.educationproject.core.module.presenter.TeacherDetailPresenter;
import com.pelralia.educationproject.mvp.course.fragment.TeacherDetailListFragment;
import com.pelralia.educationproject.mvp.practice.event.PracticeDataEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师详情界面
 */
public class TeacherDetailActivity extends BaseMvpActivity<TeacherDetailPresenter> implements TeacherContract.TeacherView {
    private TextView teacherName, subtitle, infoView, toolbarTitle;
    private ImageView headerImage, backButton;
    private View headerContent, likeButton, contentLayout;
    private ImageView arrowIndicator;
    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AppBarLayout appBarLayout;
    /**
     * Both pages are created in setupViewPager and receive the teacher id in updateUI, so they
     * must exist before updateUI runs.
     */
    private TeacherDetailListFragment firstListFragment, secondListFragment;

    private CustomFlexboxLayout flexboxLayout;
    /**
     * Pixel size of 110 dp; the toolbar switches style once the app bar has scrolled half of this
     * distance.
     */
    private int collapseThreshold;
    /**
     * Null until supplied by the intent extra or by showTeacher.
     */
    private TeacherBean teacher;
    /**
     * Read from the TechId extra and used only to build the load request when no bean was passed
     * in.
     */
    private String techId;

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        firstListFragment = TeacherDetailListFragment.newInstance(1);
        secondListFragment = TeacherDetailListFragment.newInstance(2);
        fragments.add(firstListFragment);
        fragments.add(secondListFragment);
        // Titles come from a string array resource and pair by position with the two fragments in
        // the list above.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.teacherDetailArrays));

        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps both pages alive while switching tabs, so their
        // loaded lists are not rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // The views found below live inside the toolbar's own layout, so they are looked up on the
        // toolbar rather than on the activity.
        collapseThreshold = StringUtils.dp2px(mContext, 110.0F);
        contentLayout = toolbar.findViewById(R.id.rl_content);
        toolbarTitle = toolbar.findViewById(R.id.tv_title);
        backButton = toolbar.findViewById(R.id.btn_back);
        backButton.setImageResource(R.mipmap.arrow_left_white);
        // Starts in the expanded style; the offset listener below switches between this color with
        // the white arrow and a white bar with the dark arrow.
        contentLayout.setBackgroundColor(Color.parseColor("#151F2A"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                KLog.d("onOffsetChanged====" + offset);
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so the absolute value is the scrolled distance. If the threshold came out at 330
                // px, half is 165: an offset of -200 turns the bar white with a dark arrow and the
                // name, while -100 restores the expanded style with an empty title.
                if (Math.abs(offset) >= (collapseThreshold / 2f)) {
                    contentLayout.setBackgroundColor(Color.WHITE);
                    backButton.setImageResource(R.mipmap.arrow_left_black_new);
                    // Before a teacher is known, the collapsed style leaves the title text as it
                    // was.
                    if (teacher != null) {
                        toolbarTitle.setText(StringUtils.nullToEmpty(teacher.getTechName()));
                    }
                } else {
                    contentLayout.setBackgroundColor(Color.parseColor("#151F2A"));
                    backButton.setImageResource(R.mipmap.arrow_left_white);
                    toolbarTitle.setText("");
                }
            }
        });

    }

    /**
     * 更新界面
     */
    private void updateUI() {
        // Called both from initView and from showTeacher; does nothing until a bean is available.
        if (teacher == null) return;
        ImageLoader.loadImage(mContext, headerImage, teacher.getTeacherImgUrl());
        subtitle.setText(StringUtils.nullToEmpty(teacher.getTitle()));
        teacherName.setText(StringUtils.nullToEmpty(teacher.getTechName()));
        flexboxLayout.setData(teacher.getProjectInfos());
        likeButton.setSelected(teacher.isFavorite());
        infoView.setText(StringUtils.nullToEmpty(teacher.getSummarized()));
        // The summary starts as one line; the arrow indicator in onClick expands and collapses it.
        infoView.setMaxLines(1);

        toolbar.setTitle(StringUtils.nullToEmpty(teacher.getTechName()));//加入头部标题
        collapsingToolbar.setTitle(StringUtils.nullToEmpty(teacher.getTechName()));
        KLog.d("updateUI=====" + teacher.getTechName());

        // When the bean has no id, the pages keep whatever id they had.
        if (teacher.getTechId() != null) {
            firstListFragment.setTechId(teacher.getTechId());
            secondListFragment.setTechId(teacher.getTechId());
        }

    }

    @Override
    public void onCollectionStatusChanged() {
        // The button flips here, after a change request, not on the click itself; the bean is kept
        // in step so a later updateUI shows the same state.
        likeButton.setSelected(!likeButton.isSelected());
        teacher.setFavorite(likeButton.isSelected());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_detail_layout;
    }

    @Override
    protected void initView() {
        // A bean passed under the teacherBean key skips the network request; otherwise only the
        // TechId extra is available.
        teacher = (TeacherBean) getIntent().getSerializableExtra("teacherBean");
        techId = getIntent().getStringExtra("TechId");
        teacherName = findViewById(R.id.tv_teacher_name);
        headerImage = findViewById(R.id.iv_header);
        arrowIndicator = (ImageView) findViewByIdAndClickListener(R.id.iv_arrow_indicator);
        likeButton = findViewByIdAndCheckLoginClickListener(R.id.btn_like);
        subtitle = findViewById(R.id.tv_title2);
        collapsingToolbar = findViewById(R.id.collapsing_toobar);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        headerContent = findViewById(R.id.header_content);
        appBarLayout = findViewById(R.id.appBarLayout);
        flexboxLayout = findViewById(R.id.flexboxLayout);
        infoView = findViewById(R.id.tv_info);

        // Toolbar and pager must be set up before updateUI, which writes to the toolbar and to
        // both list fragments.
        initToolbar();
        setupViewPager();

        if (teacher == null) {
            // The request body is a JSON object with TechId, plus XueYuanId only when a user is
            // logged in.
            Map<String, Object> map = new HashMap<>();

            if (AppUtils.isLoggedIn()) {
                map.put("XueYuanId", AppUtils.getUserId());
            }
            map.put("TechId", techId);
            KLog.d("teacherBean========" + new Gson().toJson(map));
            mPresenter.getTeacherDetail(true, new Gson().toJson(map));
        } else {
            updateUI();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_like://点赞
                setCollectionStatus();
                break;
            case R.id.iv_arrow_indicator://展开收缩介绍内容
                // The indicator's selected state records whether the summary is expanded:
                // unselected means one line, so the click allows up to 1000 lines, then the flag
                // flips.
                if (!arrowIndicator.isSelected()) {
                    infoView.setMaxLines(1000);
                } else {
                    infoView.setMaxLines(1);
                }
                arrowIndicator.setSelected(!arrowIndicator.isSelected());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the final like state on RxBus, tagged with this class name, when the screen
        // closes.
        RxBus.getInstance().post(new PracticeDataEvent(TeacherDetailActivity.class.getName(), likeButton.isSelected()));
    }

    /**
     * Does nothing in restricted mode; otherwise opens TeacherDetailNewActivity, not this class,
     * with only the TechId extra.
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
    protected TeacherDetailPresenter createPresenter() {
        return new TeacherDetailPresenter(this);
    }

    @Override
    public void showTeacher(TeacherBean teacherBean) {
        teacher = teacherBean;
        updateUI();
    }

    @Override
    public boolean isInitImmersionBar() {
        return false;
    }

    /**
     * 设置当前状态（已收藏、未收藏）
     */
    private void setCollectionStatus() {
        // With no teacher loaded a click does nothing; otherwise the favorite change request is
        // sent with the teacher's id, the user id and FavoriteType 2.
        if (teacher == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("FavoriteObjId", teacher.getTechId());
        map.put("StudentId", AppUtils.getUserId());
        map.put("FavoriteType", 2);
        KLog.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        mPresenter.changeCollectionStatus(true, new Gson().toJson(map));
    }
}
