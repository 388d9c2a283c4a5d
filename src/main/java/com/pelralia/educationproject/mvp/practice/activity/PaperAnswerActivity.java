/*
 * Shows the analysis of a finished paper, either every question or only the wrong ones, with one
 * pager page per top-level question. onCreate takes the paper description from the intent.
 * initData then does one of three things: reuses categories from PaperDataCache when its paper id
 * matches, asks the presenter for questions through loadPaper, or requests the wrong-answer
 * analysis. The AnswerView callbacks onQuestionsLoaded and onUserAnswersLoaded build the pages
 * with initFragments and fill questionList, the flat list that links pager pages to the counter,
 * progress bar and favorite button. Page changes, RxBus events, answer-card taps and favorite
 * toggles all read or update that shared list.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.socks.library.KLog;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.MainFragmentAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.core.practice.contract.PaperAnswerContract;
import com.pelralia.educationproject.core.practice.presenter.PaperAnswerPresenter;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeOneFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeThreeFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeFourFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PaperDataCache;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.cache.PaperAnswerCache;
import com.pelralia.educationproject.widget.AnswerCardDialog;
import com.pelralia.educationproject.widget.PracticeViewPager;
import com.pelralia.educationproject.widget.TipsDialog;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 试卷解析页面(全部解析或错题解析)
 */
public class PaperAnswerActivity extends BaseMvpActivity<PaperAnswerPresenter> implements PaperAnswerContract.AnswerView {

    /**
     * Custom pager whose isScrolling check lets toggleCollection ignore taps made during a swipe.
     */
    private PracticeViewPager viewPager;
    /**
     * Its max is the questionList size and its progress is the 1-based sortPosition of the
     * question shown, so sub-questions count individually.
     */
    private ProgressBar progressBar;
    /**
     * 答题卡
     */
    private AnswerCardDialog answerCardDialog;
    /**
     * Stays null until questions are loaded; toggleCollection checks it before using the current
     * page.
     */
    private MainFragmentAdapter fragmentAdapter;
    /**
     * Flat list of every answerable question in page order, with each sub-question of a type-12
     * question as its own entry. An entry's sortPosition is its index here and its position is the
     * pager page that shows it.
     */
    private List<PaperItemBean.QLListBean> questionList = new ArrayList<>();
    /**
     * Categories the pages are built from, also handed to the answer card; pre-filled from the
     * intent bean in onCreate.
     */
    private List<PaperItemBean> categoryList = new ArrayList<>();
    /**
     * Holds the entry point (from), paper type and ids used to build requests; onQuestionsLoaded
     * and onPaperIdChanged can replace its paper id.
     */
    private PaperDataBean paperDataBean;
    /**
     * 是否全部解析,false表示错题解析
     */
    private boolean isAll;
    /**
     * 已完成的数目
     */
    private TextView tvFinishCount;
    /**
     * 全部题目
     */
    private TextView tvAllCount;
    private TabLayout tabLayout;
    /**
     * 收藏View
     */
    private View collectionView;

    /**
     * isAll selects full analysis (true) or wrong-question analysis (false); the bean travels as a
     * Serializable extra under "paperDataBean".
     */
    public static void launch(Context context, boolean isAll, PaperDataBean paperDataBean) {
        Intent intent = new Intent(context, PaperAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paperDataBean", paperDataBean);
        intent.putExtras(bundle);
        intent.putExtra("isAll", isAll);
        context.startActivity(intent);
    }

    @Override
    protected PaperAnswerPresenter createPresenter() {
        return new PaperAnswerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so paperDataBean, isAll and categoryList are
        // already set if the base class's creation leads into initView, which reads isAll for the
        // title and for initData.
        paperDataBean = (PaperDataBean) getIntent().getSerializableExtra("paperDataBean");
        // A missing extra defaults to full analysis.
        isAll = getIntent().getBooleanExtra("isAll", true);
        // Categories carried in the intent bean pre-fill categoryList; onUserAnswersLoaded keeps
        // them over a loaded list because it only copies into an empty categoryList.
        if (paperDataBean.getPaperCategoryList() != null)
            categoryList.addAll(paperDataBean.getPaperCategoryList());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        findViewByIdAndClickListener(R.id.btn_back2);
        findViewById(R.id.rl_header).setVisibility(View.GONE);
        findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
        initTitle(isAll ? "全部解析" : "错题解析");
        findViewById(R.id.ll_time_content).setVisibility(View.GONE);
        progressBar = findViewById(R.id.progress_bar_paper);
        //答题卡
        findViewByIdAndClickListener(R.id.btn_show_answer_list);
        tvFinishCount = findViewById(R.id.tv_finish_count);
        tvAllCount = findViewById(R.id.tv_all_count);
        collectionView = findViewByIdAndClickListener(R.id.btn_collection);
        viewPager = findViewById(R.id.viewPager);

        // initListener registers on viewPager, so it must follow the lookup above, and it runs
        // before initData builds any pages.
        initListener();
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back2://返回
                finish();
                break;
            case R.id.btn_collection://收藏
                toggleCollection();
                break;
            case R.id.btn_show_answer_list:
                showAnswerCard();
                break;
        }
    }

    /**
     * Builds the request JSON from the entry point (getFrom) and paper type and picks the matching
     * presenter call; a from value matching none of the cases sends no request at all.
     */
    private void loadPaper() {
        Map<String, Object> objectMap = new HashMap<>();
        switch (paperDataBean.getFrom()) {
            // Chapter practice sends the catalog id as PaperId with IsPackage; the continue branch
            // adds a history request keyed by the paper id. onQuestionsLoaded later replaces the
            // paper id with the one returned.
            case "ZHANGJIE"://章节
                if (paperDataBean.isContinue()) {
                    Map<String, Object> historyMap = new HashMap<>();
                    historyMap.put("XueYuanId", AppUtils.getUserId());
                    historyMap.put("PaperId", paperDataBean.getPaperId());
                    objectMap.put("XueYuanId", AppUtils.getUserId());
                    objectMap.put("PaperId", paperDataBean.getCatalogId());
                    objectMap.put("IsPackage", true);
                    mPresenter.getContinueQuestions(true, new Gson().toJson(historyMap), new Gson().toJson(objectMap));
                } else {
                    objectMap.put("XueYuanId", AppUtils.getUserId());
                    objectMap.put("PaperId", paperDataBean.getCatalogId());
                    objectMap.put("IsPackage", true);
                    mPresenter.getPaperQuestions(true, new Gson().toJson(objectMap));
                }
                break;
            // Exam paper type 1 loads through getPaperQuestions or getContinueQuestions with the
            // paper id, and its continue history also carries PSHId; every other type uses
            // getExamQuestions or getContinueQuestionsByType with type 2.
            case "EXAM"://考试
                if (paperDataBean.getPaperType() == 1) {
                    if (paperDataBean.isContinue()) {
                        Map<String, Object> historyMap = new HashMap<>();
                        historyMap.put("XueYuanId", AppUtils.getUserId());
                        historyMap.put("PaperId", paperDataBean.getPaperId());
                        historyMap.put("PSHId", paperDataBean.getPSHId());
                        objectMap.put("XueYuanId", AppUtils.getUserId());
                        objectMap.put("PaperId", paperDataBean.getPaperId());
                        mPresenter.getContinueQuestions(true, new Gson().toJson(historyMap), new Gson().toJson(objectMap));
                    } else {
                        objectMap.put("XueYuanId", AppUtils.getUserId());
                        objectMap.put("PaperId", paperDataBean.getPaperId());
                        objectMap.put("isSave", 1);
                        mPresenter.getPaperQuestions(true, new Gson().toJson(objectMap));
                    }
                } else {
                    if (paperDataBean.isContinue()) {
                        objectMap.put("XueYuanId", AppUtils.getUserId());
                        objectMap.put("PaperId", paperDataBean.getPaperId());
                        objectMap.put("isSave", 1);
                        Map<String, Object> userAnswerMap = new HashMap<>();
                        userAnswerMap.put("XueYuanId", AppUtils.getUserId());
                        userAnswerMap.put("PaperId", paperDataBean.getPaperId());
                        mPresenter.getContinueQuestionsByType(true, new Gson().toJson(userAnswerMap), new Gson().toJson(objectMap), 2);
                    } else {
                        objectMap.put("XueYuanId", AppUtils.getUserId());
                        objectMap.put("PaperId", paperDataBean.getPaperId());
                        objectMap.put("isSave", 1);
                        mPresenter.getExamQuestions(true, new Gson().toJson(objectMap));
                    }
                }
                break;
            // History record: the history map is built up front but only the continue branch sends
            // it; a null PSHId is sent as an empty string.
            case "RECORD"://历史记录
                {
                    Map<String, Object> historyMap = new HashMap<>();
                    historyMap.put("XueYuanId", AppUtils.getUserId());
                    historyMap.put("PaperId", paperDataBean.getPaperId());
                    if (paperDataBean.getPSHId() == null) historyMap.put("PSHId", "");
                    else historyMap.put("PSHId", paperDataBean.getPSHId());
                    historyMap.put("BatchId", paperDataBean.getBatchId());
                    // Not continuing: type 1 loads as a paper and any other type as an exam, both
                    // by catalog id.
                    if (!paperDataBean.isContinue()) {
                        if (paperDataBean.getPaperType() == 1) {
                            objectMap.put("XueYuanId", AppUtils.getUserId());
                            objectMap.put("PaperId", paperDataBean.getCatalogId());
                            objectMap.put("isSave", 1);
                            mPresenter.getPaperQuestions(true, new Gson().toJson(objectMap));
                        } else {
                            objectMap.put("XueYuanId", AppUtils.getUserId());
                            objectMap.put("PaperId", paperDataBean.getCatalogId());
                            objectMap.put("isSave", 1);
                            mPresenter.getExamQuestions(true, new Gson().toJson(objectMap));
                        }

                    } else {
                        // Continuing: the paper type is passed through as the last argument. Type
                        // 1 sends the catalog id, types 2 and 3 send the paper id, and any other
                        // type sends no request.
                        if (paperDataBean.getPaperType() == 1) {
                            objectMap.put("XueYuanId", AppUtils.getUserId());
                            objectMap.put("PaperId", paperDataBean.getCatalogId());
                            objectMap.put("isSave", 1);
                            mPresenter.getContinueQuestionsByType(true, new Gson().toJson(historyMap), new Gson().toJson(objectMap), 1);
                        } else if(paperDataBean.getPaperType() == 2) {
                            objectMap.put("XueYuanId", AppUtils.getUserId());
                            objectMap.put("PaperId", paperDataBean.getPaperId());
                            objectMap.put("isSave", 1);
                            mPresenter.getContinueQuestionsByType(true, new Gson().toJson(historyMap), new Gson().toJson(objectMap), 2);
                        } else if(paperDataBean.getPaperType() == 3){
                            objectMap.put("XueYuanId", AppUtils.getUserId());
                            objectMap.put("PaperId", paperDataBean.getPaperId());
                            objectMap.put("isSave", 1);
                            mPresenter.getContinueQuestionsByType(true, new Gson().toJson(historyMap), new Gson().toJson(objectMap), 3);
                        }
                    }
                }
                break;
            // Favorites: type 1 loads the catalog's favorite questions through getPaperQuestions
            // with Favorite 1 and an empty QuestionType; other types query by subject, paper type
            // and question type.
            case "COLLECTION"://收藏
                if (paperDataBean.getPaperType() == 1) {
                    objectMap.put("XueYuanId", AppUtils.getUserId());
                    objectMap.put("Favorite", 1);
                    objectMap.put("PaperId", paperDataBean.getCatalogId());
                    objectMap.put("QuestionType", "");
                    objectMap.put("SubjectId", paperDataBean.getSubjectDetailId());
                    objectMap.put("IsPackage", true);
                    mPresenter.getPaperQuestions(true, new Gson().toJson(objectMap));
                } else {
                    objectMap.put("SubjectId", paperDataBean.getSubjectDetailId());
                    objectMap.put("XueYuanId", AppUtils.getUserId());
                    objectMap.put("PaperType", paperDataBean.getPaperType());
                    objectMap.put("QuestionType", paperDataBean.getQuestionType());
                    objectMap.put("IsPackage", true);
                    mPresenter.getCollectionQuestions(true, new Gson().toJson(objectMap));
                }
                break;
            // PaperId stays empty unless the paper type is 1, so for other types the request
            // carries no paper id.
            case "ERROR"://错题
                objectMap.put("XueYuanId", AppUtils.getUserId());
                objectMap.put("PaperId", "");
                if (paperDataBean.getPaperType() == 1) objectMap.put("PaperId", paperDataBean.getPaperId());
                objectMap.put("SubjectId", paperDataBean.getSubjectDetailId());
                objectMap.put("PaperType", paperDataBean.getPaperType());
                objectMap.put("QuestionType", paperDataBean.getQuestionType());
                objectMap.put("IsPackage", true);
                mPresenter.getErrorQuestions(true, new Gson().toJson(objectMap));
                break;
            // Smart practice is requested by product id only.
            case "SMART":
                objectMap.put("XueYuanId", AppUtils.getUserId());
                objectMap.put("ProductId", paperDataBean.getProductId());
                mPresenter.getSmartQuestions(true, new Gson().toJson(objectMap));
                break;
        }
    }

    /**
     * 按分类顺序创建题目页面
     */
    private List<BaseFragment> createFragmentList() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        if (categoryList == null) return fragmentList;
        for (PaperItemBean paperItemBean : categoryList) {
            List<PaperItemBean.QLListBean> qlList = paperItemBean.getQLList();
            if (qlList == null) continue;
            for (PaperItemBean.QLListBean itemBean : qlList) {
                itemBean.setPosition(questionList.size());
                questionList.add(itemBean);
                if (itemBean.getQuestionType() == 1 || itemBean.getQuestionType() == 2 || itemBean.getQuestionType() == 6) {
                    fragmentList.add(AnswerTypeOneFragment.newInstance(false, paperDataBean.getFrom(), 4, paperDataBean.getPaperId(), itemBean));
                } else {
                    fragmentList.add(AnswerTypeFourFragment.newInstance(4, paperDataBean.getPaperId(), itemBean));
                }
            }
        }
        return fragmentList;
    }

    /**
     * 初始化答题信息
     */
    private void initData() {

        if (isAll) {//全部
            PaperDataBean itemBean = PaperDataCache.getInstance().getPaperDataBean();
            if (itemBean != null && itemBean.getPaperId() != null && paperDataBean.getPaperId() != null && paperDataBean.getPaperId().equals(itemBean.getPaperId())) {
                // Cleared first so the cached categories replace the intent's. Because
                // categoryList is then non-empty, onUserAnswersLoaded uses it as it stands.
                categoryList.clear();
                if (itemBean.getPaperCategoryList() != null) {
                    categoryList.addAll(itemBean.getPaperCategoryList());
                    onUserAnswersLoaded(categoryList);
                } else {
                    loadPaper();
                }
            } else {
                loadPaper();
            }
        } else {
            loadErrorAnswers();
        }
    }

    /**
     * 设置VP的监听事件
     */
    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: for pages [single, type-12 with 3 sub-questions, single], questionList
                // has 5 entries, and selecting page 2 finds the entry with sortPosition 4, showing
                // 5 and progress 5. A type-12 page shows its first sub-question's number, and a
                // page with no entry updates nothing.
                PaperItemBean.QLListBean itemBean = getQuestionByPosition(position);
                if (itemBean != null) {
                    tvFinishCount.setText(StringUtils.nullToEmpty(itemBean.getSortPosition() + 1));
                    collectionView.setSelected(itemBean.getIsFavorite() == 1);
                    progressBar.setProgress(itemBean.getSortPosition() + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Events from the question pages: type 1 moves to the next page unless the last one is
        // shown. Type 111 names a question by its questionList index, such as a sub-question shown
        // inside a type-12 page, and refreshes the counter, progress and favorite state for it.
        addDisposable(RxBus.getInstance().subscribe(PaperDetailEvent.class, new Consumer<PaperDetailEvent>() {
            @Override
            public void accept(PaperDetailEvent event) throws Exception {
                // Events that arrive before any pages exist are ignored.
                if (viewPager.getAdapter() == null) return;
                if (event.getType() == 1) {//下一页
                    if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                } else if (event.getType() == 111) {
                    // Indices outside questionList are ignored.
                    if (questionList.size() > event.getPosition()) {
                        PaperItemBean.QLListBean itemBean = questionList.get(event.getPosition());
                        tvFinishCount.setText(StringUtils.nullToEmpty(itemBean.getSortPosition() + 1));
                        progressBar.setProgress(itemBean.getSortPosition() + 1);
                        collectionView.setSelected(itemBean.getIsFavorite() == 1);
                    }
                }
            }
        }));
    }

    /**
     * 收藏
     */
    private void toggleCollection() {
        // Returns while the pager is mid-swipe, so the current item is settled, and when no page
        // exists yet.
        if (viewPager.isScrolling()) return;
        if (fragmentAdapter == null || fragmentAdapter.getCount() == 0) return;
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("XueYuanId", AppUtils.getUserId());
        int position = viewPager.getCurrentItem();
        Fragment fragment = fragmentAdapter.getItem(viewPager.getCurrentItem());
        // For a page with sub-questions, the sub-question currently shown is toggled. The
        // question's sortPosition becomes the position. A null current question sends nothing.
        PaperItemBean.QLListBean itemBean = getQuestionByPosition(position);
        if (fragment instanceof AnswerTypeThreeFragment) {
            itemBean = ((AnswerTypeThreeFragment) fragment).getCurrentQuestion();
        }
        if (itemBean == null) return;
        position = itemBean.getSortPosition();
        objectMap.put("Qid", itemBean.getQid());
        // Questions opened from favorites carry their own paper id, which is sent instead of the
        // screen's.
        if (paperDataBean.getFrom().equals("COLLECTION"))//收藏的重新赋值
            objectMap.put("PaperId", itemBean.getCollectionPaperId());
        else
            objectMap.put("PaperId", paperDataBean.getPaperId());
        String json = new Gson().toJson(objectMap);
        KLog.d("json=====" + json);
        // The sortPosition is sent as the position because onCollectionChanged treats its argument
        // as a questionList index.
        mPresenter.changeCollection(false, json, position);

    }

    /**
     * 答题卡
     */
    private void showAnswerCard() {
        // The dialog and its listener are created once and reused; mode 4 and the current page are
        // set again on every show, and the card always receives the current categoryList.
        if (answerCardDialog == null) {
            answerCardDialog = new AnswerCardDialog(mContext, paperDataBean.getPaperId());
            answerCardDialog.setOnAnswerCardListener(new AnswerCardDialog.OnAnswerCardListener() {
                @Override
                public void onSubmit() {

                }

                @Override
                public void onItemClick(int type, int position, int subPosition) {
                    // Jumps without animation. For a type-12 entry, the page's
                    // AnswerTypeThreeFragment is then told which sub-question to show.
                    viewPager.setCurrentItem(position, false);
                    if (type == 12) {//含子题的题目
                        Fragment fragment = fragmentAdapter.getItem(position);
                        if (fragment instanceof AnswerTypeThreeFragment) {
                            ((AnswerTypeThreeFragment) fragment).showChild(subPosition);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {

                }
            });
        }
        answerCardDialog.setMode(4);
        answerCardDialog.showCard(viewPager.getCurrentItem(), categoryList);
    }

    /**
     * 根据position获得item
     *
     * @param position
     * @return
     */
    private PaperItemBean.QLListBean getQuestionByPosition(int position) {
        // Linear scan that returns the first entry shown on the given page, which for a type-12
        // page is its first sub-question. It returns null when no entry maps to the page, and the
        // size check also requires the entry's sortPosition to be a valid questionList index.
        for (int i = 0; i < questionList.size(); i++) {
            PaperItemBean.QLListBean itemBean = questionList.get(i);
            if (itemBean.getPosition() == position && questionList.size() > itemBean.getSortPosition()) {
                return questionList.get(i);
            }
        }
        return null;
    }

    /**
     * Requests the analysis for this paper and batch with empty paper-type and question-type
     * values; IsPackage goes as the string "true" here, not a boolean.
     */
    private void loadErrorAnswers() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("XueYuanId", AppUtils.getUserId());
        objectMap.put("SubjectId", paperDataBean.getSubjectDetailId());
        objectMap.put("PaperType", "");
        objectMap.put("PaperId", paperDataBean.getPaperId());
        objectMap.put("QuestionType", "");
        objectMap.put("IsPackage", "true");
        objectMap.put("BatchId", paperDataBean.getBatchId());
        String json = new Gson().toJson(objectMap);
        KLog.d("json====" + json);
        mPresenter.getAnswerAnalysis(true, json);
    }

    @Override
    public void onUserAnswersLoaded(List<PaperItemBean> paperUserAnswerBeans) {
        // A null or empty list shows a dialog whose only button finishes the activity, and no
        // pages are built.
        if (paperUserAnswerBeans == null || paperUserAnswerBeans.size() <= 0) {
            new TipsDialog(mContext)
                    .setContent("恭喜,你做的题目中,没有产生错题!")
                    .setConfirmButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setCancelButton(null)
                    .show();
            return;
        }
        // Only an empty categoryList takes the loaded data; categories already taken from the
        // intent or the cache win.
        if (categoryList.size() == 0)
            categoryList.addAll(paperUserAnswerBeans);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed. The total
        // shown is questionList.size(), which counts sub-questions rather than pages, and the
        // counter starts at 1.
        fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, initFragments(categoryList));
        viewPager.setAdapter(fragmentAdapter);
        tvAllCount.setText(StringUtils.nullToEmpty(questionList.size()));
        tvFinishCount.setText(StringUtils.nullToEmpty(1));
        if (questionList.size() > 0) {
            collectionView.setSelected(questionList.get(0).getIsFavorite() == 1);
        }
        progressBar.setMax(questionList.size());
        progressBar.setProgress(1);
    }

    @Override
    public void onQuestionsLoaded(List<PaperItemBean> paperItemBeans, String paperId) {
        // A null or empty result leaves the screen unchanged.
        if (paperItemBeans != null && paperItemBeans.size() > 0) {
            // Chapter requests were sent with the catalog id, so the paper id returned here
            // replaces it before the pages are created with it.
            if (paperDataBean.getFrom().equals("ZHANGJIE") && paperId != null) {
                paperDataBean.setPaperId(paperId);
            }
            isInitData = true;
            // Both lists are cleared before rebuilding, so positions and sortPositions restart at
            // 0 on a repeat load instead of continuing from the old entries.
            questionList.clear();
            categoryList.clear();
            categoryList.addAll(paperItemBeans);
            List<BaseFragment> fragmentList = initFragments(paperItemBeans);
            fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            progressBar.setMax(questionList.size());
            progressBar.setProgress(1);
            tvAllCount.setText(StringUtils.nullToEmpty(questionList.size()));
            tvFinishCount.setText(StringUtils.nullToEmpty(1));
            if (questionList.size() > 0) {
                collectionView.setSelected(questionList.get(0).getIsFavorite() == 1);
            }
        }
    }

    /**
     * Creates one page per top-level question and numbers questionList entries along the way. i
     * counts pages, sortPosition is the entry's index in questionList, and childPosition is the
     * sub-question index or -1. Types 1, 2 and 6 use AnswerTypeOneFragment, type 12 uses
     * AnswerTypeThreeFragment, every other type uses AnswerTypeFourFragment, and a category with a
     * null question list adds nothing.
     */
    private List<BaseFragment> initFragments(List<PaperItemBean> categories) {
        List<BaseFragment> fragmentList = new ArrayList<>();
        if (categories == null) return fragmentList;
        int i = 0;
        for (PaperItemBean paperItemBean : categories) {
            List<PaperItemBean.QLListBean> qlList = paperItemBean.getQLList();
            if (qlList == null) continue;
            for (int k = 0; k < qlList.size(); k++) {
                PaperItemBean.QLListBean itemBean = qlList.get(k);
                // Example: after one single question on page 0, a type-12 question with 3
                // sub-questions yields entries at sortPosition 1, 2 and 3, all with position 1 and
                // childPosition 0, 1 and 2. The next question then lands on page 2 at sortPosition
                // 4.
                if (itemBean.getQuestionType() == 12) {//含子题的题目
                    List<PaperItemBean.QLListBean> qSublevelList = itemBean.getQSublevelList();
                    if (qSublevelList != null) {
                        for (int o = 0; o < qSublevelList.size(); o++) {
                            PaperItemBean.QLListBean childBean = qSublevelList.get(o);
                            childBean.setChildPosition(o);
                            childBean.setPosition(i);
                            childBean.setSortPosition(questionList.size());
                            questionList.add(childBean);
                        }
                    }
                    // The page count advances even when the sub-question list is null, so that
                    // page exists without any questionList entry.
                    i++;
                    fragmentList.add(AnswerTypeThreeFragment.newInstance(4, paperDataBean.getFrom(), paperDataBean.getPaperId(), itemBean));
                } else if (itemBean.getQuestionType() == 1 || itemBean.getQuestionType() == 2 || itemBean.getQuestionType() == 6) {
                    itemBean.setPosition(i);
                    itemBean.setSortPosition(questionList.size());
                    itemBean.setChildPosition(-1);
                    questionList.add(itemBean);
                    i++;

                    fragmentList.add(AnswerTypeOneFragment.newInstance(false, paperDataBean.getFrom(), 4, paperDataBean.getPaperId(), itemBean));
                } else {
                    itemBean.setPosition(i);
                    itemBean.setSortPosition(questionList.size());
                    itemBean.setChildPosition(-1);
                    questionList.add(itemBean);
                    i++;

                    fragmentList.add(AnswerTypeFourFragment.newInstance(4, paperDataBean.getPaperId(), itemBean));
                }
            }
        }
        return fragmentList;
    }

    @Override
    public void onCollectionChanged(int position) {
        // The favorite flag flips between 1 and 0 locally, and the button's selected state follows
        // it.
        PaperItemBean.QLListBean itemBean = questionList.get(position);
        itemBean.setIsFavorite(itemBean.getIsFavorite() == 1 ? 0 : 1);
        collectionView.setSelected(questionList.get(position).getIsFavorite() == 1);
    }

    @Override
    public void onPaperIdChanged(String paperId) {
        // The id is replaced first, so the cached answers and answer time that get cleared are the
        // ones stored under the new paper id.
        paperDataBean.setPaperId(paperId);
        PaperAnswerCache.clearAnswers(paperDataBean.getPaperId());
        PaperAnswerCache.clearAnswerTime(paperDataBean.getPaperId());
    }

}
