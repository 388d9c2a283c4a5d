/*
 * Shows one teacher work log, found by the workLogId extra that start passes in. initView shows or
 * enables the input and like controls only for students, listens on the RxBus for the comment text
 * and requests the detail. showWorkLog then fills the header, a three-column image grid and a
 * pager holding a comment fragment. The send button and the input area collapse the app bar and
 * post RxBus events. The like button sends a request whose reply text decides, in
 * onThumbUpSubmitted, the new liked state and count.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.adapter.ImageViewsAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;
import com.pelralia.educationproject.contract3.TeacherWorkLogContract;
import com.pelralia.educationproject.education.presenter.TeacherWorkLogPresenter;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.mvp.wenwen.fragment.CommentFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.pelralia.educationproject.widget.MyTextView;
import com.nkdxt.education.R;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class WorkLogDetailActivity extends BaseMvpActivity<TeacherWorkLogPresenter> implements TeacherWorkLogContract.View2 {

    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    private MyTextView commentInput;
    /**
     * Last text received through a CODE_262 event; send posts it back with CODE_261 and it stays
     * null until such an event arrives.
     */
    private String inputContent;

    private TextView dateView;
    private TextView nameView;

    private TextView commentCountView;
    private TextView thumbUpCountView;

    private ExpandableTextView contentView;
    private ImageView avatarView;

    private View commentButton;
    private View thumbUpButton;

    private ViewPager viewPager;

    /**
     * Detail from the last showWorkLog; onThumbUpSubmitted updates its like status and count in
     * place, so a detail must already be shown when a like reply arrives.
     */
    private TeacherWorkLogListBean workLog;

    private String workLogId;

    public static void start(Context context, String workLogId) {
        Intent intent = new Intent(context, WorkLogDetailActivity.class);
        intent.putExtra("workLogId", workLogId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_worklog_detail_layout;
    }

    @Override
    public void initView() {
        super.initView();
        appBarLayout = findViewById(R.id.appBarLayout);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        commentInput = findViewById(R.id.et_input);

        contentView = findViewById(R.id.tv_worklog_content);
        avatarView = findViewById(R.id.iv_icon);
        dateView = findViewById(R.id.tv_date);
        nameView = findViewById(R.id.tv_name);

        View inputLayout = findViewByIdAndCheckLoginClickListener(R.id.ll_input_content);
        // Only students see the input bar; for everyone else it is gone.
        inputLayout.setVisibility(AppUtils.isStudent() ? View.VISIBLE : View.GONE);

        View commentInputLayout = findViewById(R.id.ll_comment_content);
        commentInputLayout.setEnabled(AppUtils.isStudent());//教师不能输入评论
        workLogId = getIntent().getStringExtra("workLogId");
        // Without an id, initView stops here: no title, buttons, counters, pager or event
        // subscription are set up and nothing is loaded.
        if (workLogId == null || workLogId.length() == 0) {
            return;
        }
        initTitle("工作日志");
        commentButton = findViewByIdAndCheckLoginClickListener(R.id.btn_comment);
        thumbUpButton = findViewByIdAndCheckLoginClickListener(R.id.btn_thumbs_up);
        thumbUpButton.setEnabled(AppUtils.isStudent());//教师登录仅可查看

        commentCountView = findViewById(R.id.tv_commentcount);
        thumbUpCountView = findViewById(R.id.tv_thumbupcount);

        viewPager = findViewById(R.id.viewPager);

        //监听事件
        addDisposable(RxBus.getInstance().subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage event) throws Exception {
                // 收集数据
                if (event.getCode() == EventMessage.CODE_262) {
                    inputContent = (String) event.getData();
                    commentInput.setText(inputContent);
                }
            }
        }));

        loadDetail();
    }

    @Override
    protected void addListener() {


    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("WorkLogId", workLogId);
        // Only a logged-in student sends the user id; teachers and guests send the work log id
        // alone.
        if (AppUtils.isLoggedIn() && AppUtils.isStudent()) {
            //教师登陆，不需要传
            map.put("XueYuanId", AppUtils.getUserId());
        }
        KLog.d("map=====" + map.toString());
        String json = new Gson().toJson(map);

        mPresenter.loadWorkLog(true, json);
    }

    /**
     * The pager holds one CommentFragment built from 1 and workLogId, with the offscreen limit
     * equal to the fragment count. It is rebuilt on every showWorkLog.
     */
    private void setupFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        CommentFragment commentFragment = CommentFragment.newInstance(1, workLogId);
        fragments.add(commentFragment);

        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Collapses the bar without animation, then gives the bar's behavior a non-touch nested
     * pre-scroll of viewPager.getTop() pixels so that it scrolls the bar away as well. If the
     * layout params have no behavior, only setExpanded applies.
     */
    private void collapseAppBar() {
        appBarLayout.setExpanded(false, false);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        KLog.d("behavior1 != null====" + (behavior != null));
        if (behavior != null) {

            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, viewPager, 0, viewPager.getTop(), new int[]{0, 0}, ViewCompat.TYPE_NON_TOUCH);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // inputContent may still be null here if no CODE_262 event has arrived.
            case R.id.btn_send:
                collapseAppBar();
                RxBus.getInstance().post(new EventMessage(EventMessage.CODE_261, inputContent));
                break;
            case R.id.btn_thumbs_up:
                toggleThumbUp();
                break;
            case R.id.ll_input_content:
                collapseAppBar();
                // CODE_260 carries no data; it only signals a tap on the input area.
                RxBus.getInstance().post(new EventMessage(EventMessage.CODE_260));
                break;
        }
    }

    /**
     * The request carries no like/unlike flag. onThumbUpSubmitted works out the new state from the
     * reply message.
     */
    private void toggleThumbUp() {
        Map<String, Object> map = new HashMap<>();
        map.put("WorkLogId", workLogId);//工作日志ID
        // The user id is sent only when logged in; the button itself is disabled for non-students.
        if (AppUtils.isLoggedIn()) {
            map.put("XueYuanId", AppUtils.getUserId());
        }
        KLog.d("map=====" + map.toString());

        String json = new Gson().toJson(map);
        mPresenter.submitThumbUp(true, json);
    }


    private void setupImages(TeacherWorkLogListBean bean) {
        if (bean == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        if (bean.getImgList() != null) {
            for (TeacherWorkLogListBean.ImgListBean imgListBean : bean.getImgList()) {
                // At most nine image paths are kept; for example, a log with 12 images shows the
                // first 9 and skips the rest.
                if (images.size() < 9) {
                    images.add(imgListBean.getUrlPath());
                }
            }
        }

        // Screen width minus two gaps, divided by three columns. With a 1080-pixel screen and a
        // gap of 15 pixels, (1080 - 30) / 3 = 350 pixels per image.
        int imgWidth = (StringUtils.getScreenWidth(mContext) - StringUtils.dp2px(mContext, 5.0F) * 2) / 3;
        BaseQuickAdapter<String, BaseViewHolder> imageAdapter = new ImageViewsAdapter(imgWidth, images);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The grid never scrolls by itself, so it lays out all its rows at full height inside the
        // surrounding scrolling layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public void setSmoothScrollbarEnabled(boolean enabled) {
                super.setSmoothScrollbarEnabled(false);
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Columns 0 and 1 get a right gap and column 2 gets none, so three cells plus two
                // gaps fill the width; position 4 (4 % 3 = 1) gets a gap and position 5 gets none,
                // and every cell gets a bottom gap.
                if (parent.getChildAdapterPosition(view) % 3 < 2) {
                    outRect.left = 0;
                    outRect.right = StringUtils.dp2px(mContext, 5.0F);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
                outRect.bottom = StringUtils.dp2px(mContext, 5.0F);
            }
        });

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer gets the adapter's full list, starting at the tapped index.
                List<String> images = adapter.getData();
                AppUtils.showImages((Activity) mContext, images, position);
            }
        });

        recyclerView.setAdapter(imageAdapter);
    }


    @Override
    protected TeacherWorkLogPresenter createPresenter() {
        return new TeacherWorkLogPresenter(this);
    }

    @Override
    public void showWorkLog(TeacherWorkLogListBean teacherWorkLogListBean) {
        workLog = teacherWorkLogListBean;
        if (workLog != null) {
            String avatarUrl = workLog.getHeadPortraitPath();
            // Drops any query part of the avatar URL, so "a.jpg?x=1" loads as "a.jpg".
            if (avatarUrl != null && avatarUrl.contains("?")) {
                avatarUrl = avatarUrl.substring(0, workLog.getHeadPortraitPath().indexOf("?"));
            }


            ImageLoader.loadImage(mContext, avatarView, avatarUrl);

            nameView.setText(StringUtils.nullToEmpty(workLog.getTechName()));
            dateView.setText(StringUtils.formatDate(workLog.getCreateDate()));


            thumbUpButton.setSelected(workLog.isThumbUpStatus());
            contentView.setContent(workLog.getContents());

            // Both counters show the count inside the label, for example 点赞(3) and 评论(5).
            thumbUpCountView.setText(String.format("点赞(%s)",workLog.getThumbUpCount()) );
            commentCountView.setText(String.format("评论(%s)",workLog.getCommentCount()) );

            setupImages(teacherWorkLogListBean);

            setupFragments();
        }
    }

    @Override
    public void onThumbUpSubmitted(String msg) {
        // A reply containing 取消 means the like was removed, and any other reply means it was
        // added. The count moves by one and never goes below zero: 3 becomes 4 on a like, and 0
        // stays 0 on a removal.
        boolean thumbUp = !msg.contains("取消");
        thumbUpButton.setSelected(thumbUp);
        workLog.setThumbUpStatus(thumbUp);
        int count = workLog.getThumbUpCount() + (thumbUp ? 1 : -1);
        workLog.setThumbUpCount(Math.max(count, 0));
        thumbUpCountView.setText(String.format("点赞(%s)",workLog.getThumbUpCount()));
    }

    @Override
    public void onWorkLogDeleted(String msg) {

    }
}
