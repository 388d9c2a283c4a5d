/*
 * Shows one question passed in through the intent: the asker's avatar, name, date, text and up to
 * nine images, plus the first teacher answer if there is one. Users who are not students also get
 * an input box and a commit button. submitAnswer posts the reply as JSON through the presenter.
 * onAnswerSubmitted then swaps the input for the answer panel, filled locally from the current
 * user and the typed text. The bean is read and bound only in initView, so everything shown comes
 * from that one read.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.adapter.ImageViewsAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.contract3.SimpleActionContract;
import com.pelralia.educationproject.education.presenter.SimpleActionPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDetailActivity extends BaseMvpActivity<SimpleActionPresenter> implements SimpleActionContract.View2 {

    /**
     * Question shown on this screen, taken from the "questionListBean" extra that start sets; when
     * it is null, bindData and setupImageGrid return without binding anything.
     */
    private QuestionListBean                mData;
    private ImageView                       iconView;
    private TextView                        nameView;
    private TextView                        dateView;
    private TextView                        questionContentView;
    private TextView                        teacherNameView;
    private TextView                        answerContentView;
    private View                            teacherAnswerLayout;
    private ImageView                       teacherIconView;
    private EditText                        inputEditText;
    private TextView                        commitButton;
    private TextView                        teacherTipsView;

    @Override
    protected SimpleActionPresenter createPresenter() {
        return new SimpleActionPresenter(this);
    }

    @Override
    protected void addListener() {

    }

    private void submitAnswer() {
        String inputString = inputEditText.getText().toString().trim();
        // The trimmed text is only checked for emptiness; the untrimmed text is what gets sent.
        if (inputString.length() == 0) {
            showToast("亲,请填写相关内容再提交回复!");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("Contents", inputEditText.getText().toString());
        // XueYuanId is included only for a logged-in user, while AnswerTechId always carries the
        // current user id.
        if((AppUtils.isLoggedIn()))
            map.put("XueYuanId", AppUtils.getUserId());
        map.put("QuestionsId", mData.getQuestionsId());
        map.put("AnswerTechId", AppUtils.getUserId());
        KLog.d("map=====" + map.toString());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        mPresenter.submitAnswer(true, json);
    }

    private void setupImageGrid() {

        if (mData == null) {
            return;
        }
        List<String> imgList = new ArrayList<>();
        if (mData.getQuestionsImgList() != null) {
            for (QuestionListBean.ImgListBean imgBean : mData.getQuestionsImgList()) {
                // Only the first nine image URLs are kept; any further ones are skipped.
                if (imgList.size() < 9) {
                    imgList.add(imgBean.getUrlPath());
                }
            }
        }
        // Cell width is the screen width minus two 5dp gaps, split in three: on a 1080px screen
        // where 5dp is 15px, (1080 - 30) / 3 = 350px.
        int imageWidth = (StringUtils.getScreenWidth(mContext) - StringUtils.dp2px(mContext, 5) * 2) / 3;
        BaseQuickAdapter<String, BaseViewHolder> adapter = new ImageViewsAdapter(imageWidth, imgList);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The layout manager refuses scrolling in both directions and forces the smooth scrollbar
        // off, so the grid never scrolls by itself.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public void setSmoothScrollbarEnabled(boolean smoothScrollbarEnabled) {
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
        });

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Same spacing as the upload grid: a 5dp gap right of the first two columns and
                // below every cell.
                if (parent.getChildAdapterPosition(view) % 3 < 2) {
                    outRect.left = 0;
                    outRect.right = StringUtils.dp2px(mContext, 5f);
                }else {
                    outRect.left = 0;//默认使用margin,只需要写bottom 和右边间隔就好
                    outRect.right = 0;
                }
                outRect.bottom = StringUtils.dp2px(mContext, 5f);
            }
        };
        recyclerView.addItemDecoration(decoration);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full URL list and the tapped index go to the image viewer, so it opens at
                // the tapped picture.
                List data = adapter.getData();
                AppUtils.showImages((Activity) mContext, data, position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void bindData() {
        if (mData == null) {
            return;
        }
        //设置头像
        String iconUrl = mData.getHeadPortraitPath();
        // The query part of the avatar URL is dropped before loading, e.g. "a.png?v=2" becomes
        // "a.png".
        if(iconUrl != null && iconUrl.contains("?")){
            iconUrl = iconUrl.substring(0, iconUrl.indexOf("?"));
        }
        ImageLoader.loadImage(mContext, iconView, iconUrl);
        nameView.setText(StringUtils.nullToEmpty(mData.getXueYuanName()));
        dateView.setText(StringUtils.formatDate(mData.getCreateDate()));
        //问题内容
        questionContentView.setText(mData.getContents());
        // Non-students get the answer input. This runs before the answer check below, which hides
        // the input again when an answer already exists, so a question that has an answer cannot
        // take a second one here.
        if(!AppUtils.isStudent()){
            inputEditText.setVisibility(View.VISIBLE);
            commitButton.setVisibility(View.VISIBLE);
            teacherAnswerLayout.setVisibility(View.GONE);

        }
        //设置老师回复
        List<QuestionListBean.QuestionsAnswerListBean> answerList = mData.getQuestionsAnswerList();
        if (answerList != null && answerList.size() > 0) {
            // Only the first answer in the list is shown.
            QuestionListBean.QuestionsAnswerListBean answerListBean = answerList.get(0);
            teacherAnswerLayout.setVisibility(View.VISIBLE);
            commitButton.setVisibility(View.GONE);
            inputEditText.setVisibility(View.GONE);
            ImageLoader.loadImage(mContext, teacherIconView, answerListBean.getHeadPortraitPath());
            teacherTipsView.setText(String.format("%s %s", answerListBean.getAnswerTechName(), StringUtils.nullToEmpty(answerListBean.getCreateDateStr())));
            answerContentView.setText(StringUtils.nullToEmpty(answerListBean.getContents()));
        }
        //图片
        setupImageGrid();
    }

    /**
     * 打开问题详情
     *
     * @param context
     * @param bean
     */
    public static void start(Context context, QuestionListBean bean) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questionListBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        teacherIconView = findViewById(R.id.iv_teacher_icon);
        teacherNameView = findViewById(R.id.tv_teacher_name);
        inputEditText = findViewById(R.id.et_input);
        teacherAnswerLayout = findViewById(R.id.ll_teacher_answer);
        teacherTipsView = findViewById(R.id.tv_teacher_tips);
        questionContentView = findViewById(R.id.tv_question_content);
        answerContentView = findViewById(R.id.tv_answer_content);
        iconView = findViewById(R.id.iv_icon);
        dateView = findViewById(R.id.tv_date);
        nameView = findViewById(R.id.tv_name);
        commitButton = (TextView) findViewByIdAndCheckLoginClickListener(R.id.btn_commit);
        // The bean must be read after the views are found and before bindData, which needs both.
        mData = (QuestionListBean) getIntent().getSerializableExtra("questionListBean");
        initTitle("问题详情");
        bindData();
    }

    @Override
    public void onAnswerSubmitted() {
        // The answer panel is filled from local data rather than a reload: the current user's name
        // and photo, the current time, and the input text, which is still there because the input
        // is only hidden, not cleared.
        commitButton.setVisibility(View.GONE);
        teacherAnswerLayout.setVisibility(View.VISIBLE);
        inputEditText.setVisibility(View.GONE);
        UserBean user = AppUtils.getUser();
        teacherTipsView.setText(String.format("%s %s", user.getTechName(), StringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")));
        ImageLoader.loadImage(mContext, teacherIconView, user.getTeacherPhotoUrl());
        answerContentView.setText(inputEditText.getText().toString());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail_layout;
    }

    @Override
    public void onClick(View v) {
        // The commit button is the only view routed here.
        if (v.getId() == R.id.btn_commit) {
            submitAnswer();
        }
    }
}
