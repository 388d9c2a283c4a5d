/*
 * Renders one subjective question as a ViewPager page: an optional picture, the type name and
 * title, one QuestionListView per option, a reference answer and an analysis in WebViews, and a
 * self-score button. The question, paper id and show type arrive as arguments. refreshContent
 * builds the page and restores per-question state from PaperRecordStore, where showAnalysis and
 * the score dialog write the analysis flag and the score. PaperDetailEvents from RxBus update
 * showType and re-run refreshContent for the visible page and its neighbours; showType decides
 * whether the analysis is forced open and input is disabled.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PaperDbUtils.PaperRecordStore;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.WebViewHelper;
import com.pelralia.educationproject.widget.QuestionListView;
import com.pelralia.educationproject.widget.ImageLoader;
import com.pelralia.educationproject.widget.ScoreDialog;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 作用：ViewPager 中的答题页
 */
public class AnswerTypeFourFragment extends BaseFragment {

    private String paperId;
    private PaperItemBean.QLListBean question;
    private ImageView titleImage;
    private TextView typeNameView;
    private TextView titleView;
    private WebView answerWebView;
    private WebView analysisWebView;
    private View analysisLayout, analysisButton, scoreLayout;
    private TextView scoreButton;
    private ScoreDialog scoreDialog;
    private LinearLayout contentLayout;
    /**
     * Starts from the showType argument and is overwritten by each PaperDetailEvent's count;
     * refreshContent switches on it.
     */
    private int showType;
    private int position;
    private float score;

    public static AnswerTypeFourFragment newInstance(int showType, String paperId, PaperItemBean.QLListBean question) {
        AnswerTypeFourFragment fragment = new AnswerTypeFourFragment();
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        args.putString("paperId", paperId);
        // The question goes in as a Serializable argument and is read back in onCreate.
        args.putSerializable("data", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_answer_type_four_layout;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public void initView() {
        // The picture, score and analysis views are registered with this fragment as their click
        // listener, and onClick dispatches on the view id.
        titleImage = (ImageView) findViewByIdAndClickListener(R.id.iv_title_image);
        contentLayout = findViewById(R.id.ll_question_list_content);
        typeNameView = findViewById(R.id.tv_question_type_name);
        titleView = findViewById(R.id.tv_question_title);
        answerWebView = findViewById(R.id.wv_answer_value);
        analysisWebView = findViewById(R.id.wv_analysis);
        scoreButton = (TextView) findViewByIdAndClickListener(R.id.btn_score);
        analysisButton = findViewByIdAndClickListener(R.id.btn_analysis);
        analysisLayout = findViewById(R.id.ll_analysis_content);
        scoreLayout = findViewById(R.id.ll_score_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_score:
                showScoreDialog();
                break;
            case R.id.btn_analysis:
                showAnalysis();
                break;
            case R.id.iv_title_image://显示大图片
                // The full-size picture opens only while a question is loaded and the fragment is
                // attached to an activity.
                if (question != null && getActivity() != null) {
                    AppUtils.showSingleImage(getActivity(), question.getPicture());
                }
                break;
        }
    }

    @Override
    public void lazyInit() {
        // Content is built here rather than in initView, when the base fragment runs its lazy
        // initialisation.
        refreshContent();
    }

    /**
     * Builds the reference-answer HTML. With no options it uses the keywords; with one option,
     * that option's value; with several, one numbered line per option. Newlines become <br>, and
     * empty parts get the no-answer text. Example: two options with values A and empty give
     * 问题1答案:A<br>问题2答案:暂无参考答案<br>.
     */
    private String getAnswerText() {
        List<PaperItemBean.QLListBean.QOptionListsBean> optionList = question.getQOptionLists();
        if (optionList == null || question.getQOptionLists().size() == 0) {
            return (question.getKeywords() == null || question.getKeywords().length() == 0) ? "暂无参考答案"
                    : toHtmlLineBreaks(question.getKeywords());
        }
        if (question.getQOptionLists().size() == 1) {
            String answer = question.getQOptionLists().get(0).getValue();
            return (answer == null || answer.length() == 0) ? "暂无参考答案" : toHtmlLineBreaks(answer);
        }
        StringBuilder builder = new StringBuilder();
        int index = 1;
        for (PaperItemBean.QLListBean.QOptionListsBean optionListsBean : question.getQOptionLists()) {
            builder.append(String.format("问题%s答案:", index));
            String answer = optionListsBean.getValue();
            // Every entry, including the last, ends in <br>.
            builder.append((answer == null || answer.length() == 0) ? "暂无参考答案" : answer).append("<br>");
            index++;
        }
        return toHtmlLineBreaks(builder.toString());
    }

    /**
     * Rebuilds the option area. A question without options still gets one QuestionListView, with a
     * null option, count 1 and index 0. Otherwise each option gets its own view, told the total
     * and its index; for example, three options give indices 0, 1 and 2, each with count 3.
     */
    private void fillOptionViews() {
        // Clearing first keeps repeated refreshContent calls from stacking duplicate views.
        contentLayout.removeAllViews();
        if (question.getQOptionLists() == null || question.getQOptionLists().size() == 0) {
            QuestionListView questionListView = new QuestionListView(mContext);
            questionListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            questionListView.bindQuestion(question, null, question.getQuestionType(), 1, 0, paperId, question.getQid());
            contentLayout.addView(questionListView);
            return;
        }
        List<PaperItemBean.QLListBean.QOptionListsBean> optionsBeans = question.getQOptionLists();
        for (int i = 0; i < optionsBeans.size(); i++) {
            QuestionListView questionListView = new QuestionListView(mContext);
            questionListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            questionListView.bindQuestion(question, optionsBeans.get(i), question.getQuestionType(), optionsBeans.size(), i,
                    paperId, question.getQid());
            contentLayout.addView(questionListView);
        }
    }

    /**
     * Reveals the analysis and scoring areas, then persists isShowAnalysis so refreshContent keeps
     * them open on later visits. A missing record is created with the paper, question, type and
     * user ids.
     */
    private void showAnalysis() {
        analysisButton.setVisibility(View.GONE);
        analysisLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.VISIBLE);
        PaperDbBean paperDbBean = PaperRecordStore.query(paperId, question.getQid());
        if (paperDbBean != null) {
            paperDbBean.setIsShowAnalysis(true);
        } else {
            paperDbBean = new PaperDbBean();
            paperDbBean.setIsShowAnalysis(true);
            paperDbBean.setPaperId(paperId);
            paperDbBean.setQid(question.getQid());
            paperDbBean.setType(question.getQuestionType());
            paperDbBean.setUserId(AppUtils.getUserId());
        }
        PaperRecordStore.save(paperDbBean);
    }

    private void showScoreDialog() {
        // The dialog is built once and reused on later taps, with the question's score truncated
        // to int as its limit; the isShowing check prevents a second show.
        if (scoreDialog == null) {
            scoreDialog = new ScoreDialog(mContext, (int) question.getScore());
            scoreDialog.setOnScoreListener(new ScoreDialog.OnScoreListener() {
                @Override
                public void onScore(int score) {
                    // The button shows the chosen value, including 0分, before the stored value is
                    // remapped below.
                    scoreButton.setText(score + "分");
                    PaperDbBean paperDbBean = PaperRecordStore.query(paperId, question.getQid());
                    //0分以999保存，0表示未评分
                    score = score == 0 ? 999 : score;
                    if (paperDbBean != null) {
                        paperDbBean.setScore(score);
                    } else {
                        paperDbBean = new PaperDbBean();
                        paperDbBean.setScore(score);
                        paperDbBean.setPaperId(paperId);
                        paperDbBean.setQid(question.getQid());
                        paperDbBean.setType(question.getQuestionType());
                        paperDbBean.setUserId(AppUtils.getUserId());
                    }
                    com.socks.library.KLog.d("===savePaperDbBean===================");
                    // Saving the record is what lets refreshContent restore this score when the
                    // page is rebuilt.
                    PaperRecordStore.save(paperDbBean);
                    com.socks.library.KLog.d("bean=========" + PaperRecordStore.query(paperId, question.getQid()).toString());
                }
            });
        }
        if (!scoreDialog.isShowing()) {
            scoreDialog.show();
        }
    }

    /**
     * 作用：刷新界面
     */
    private void refreshContent() {
        // Nothing is drawn without a question, since every step below reads it.
        if (question == null) {
            return;
        }
        com.socks.library.KLog.d("getPicture============================" + (question.getPicture()));
        if (question.getPicture() != null && question.getPicture().length() > 0) {
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, titleImage, question.getPicture(), true);
        } else {
            titleImage.setVisibility(View.GONE);
        }
        typeNameView.setText(StringUtils.nullToEmpty((Object) question.getQuestionTypeName()));
        titleView.setText(StringUtils.nullToEmpty((Object) question.getQuestionTitle()));
        // The answer text gets newline conversion in getAnswerText; the analysis text is loaded
        // without it, apart from the numbered split.
        WebViewHelper.loadHtml(answerWebView, getAnswerText());
        WebViewHelper.loadHtml(analysisWebView, getAnalysisText());
        fillOptionViews();
        // A saved record restores the analysis visibility and the score label. Without a record,
        // the layout keeps its current state unless showType forces one.
        PaperDbBean paperDbBean = PaperRecordStore.query(paperId, question.getQid());
        if (paperDbBean != null) {
            analysisButton.setVisibility(paperDbBean.getIsShowAnalysis() ? View.GONE : View.VISIBLE);
            analysisLayout.setVisibility(paperDbBean.getIsShowAnalysis() ? View.VISIBLE : View.GONE);
            scoreLayout.setVisibility(paperDbBean.getIsShowAnalysis() ? View.VISIBLE : View.GONE);
            // The stored float is truncated, then decoded: 0 shows the rating prompt, 999 shows
            // 0分, and any other value, such as 7, shows 7分.
            int score = (int) paperDbBean.getScore();
            if (score == 0) {
                scoreButton.setText("点击评分");
            } else if (score == 999) {
                scoreButton.setText("0分");
            } else {
                scoreButton.setText(score + "分");
            }
        }

        // showType overrides the restored state. With 1 or 3 and no record, the page resets to
        // hidden analysis and enabled layouts. With 2, 4 or 5, the analysis is always opened and
        // the score and content layouts are disabled. Any other value keeps what the record set.
        switch (showType) {
            case 1:
            case 3:
                if (paperDbBean == null) {
                    analysisButton.setVisibility(View.VISIBLE);
                    analysisLayout.setVisibility(View.GONE);
                    scoreLayout.setVisibility(View.GONE);
                    scoreLayout.setEnabled(true);
                    contentLayout.setEnabled(true);
                }
                break;
            case 2:
                analysisButton.setVisibility(View.GONE);
                analysisLayout.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.VISIBLE);
                scoreLayout.setEnabled(false);
                contentLayout.setEnabled(false);
                break;
            case 4:
            case 5:
                analysisButton.setVisibility(View.GONE);
                analysisLayout.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.VISIBLE);
                scoreLayout.setEnabled(false);
                contentLayout.setEnabled(false);
                break;
        }
        com.socks.library.KLog.d("ll_analysis_content====" + (analysisLayout.getVisibility() == View.VISIBLE));
    }

    /**
     * Null passes through unchanged; otherwise each newline becomes <br> for HTML display.
     */
    private String toHtmlLineBreaks(String text) {
        if (text == null) {
            return text;
        }
        return text.replace("\n", "<br>");
    }

    /**
     * 展示解析时调用
     *
     * @return 解析文本，多个问题时按分隔符拆分并换行
     */
    private String getAnalysisText() {
        List<PaperItemBean.QLListBean.QOptionListsBean> optionList = question.getQOptionLists();
        // With no options, the analysis is shown whole, or the no-analysis text is shown if it is
        // empty.
        if (optionList == null || optionList.size() == 0) {
            return (question.getAppAnalysis() == null || question.getAppAnalysis().length() == 0)
                    ? "暂无解析" : question.getAppAnalysis();
        }
        StringBuilder builder = new StringBuilder();
        String analysisString = question.getAppAnalysis();
        // Analysis without the separator is also shown whole, even when there are several options.
        if (analysisString == null || !analysisString.contains("♯✿")) {
            return (question.getAppAnalysis() == null || question.getAppAnalysis().length() == 0) ? "暂无解析"
                    : question.getAppAnalysis();
        }
        // String.split drops trailing empty pieces, so a separator at the very end adds no entry.
        // Example: segments A and B give 问题1解析:A<br>问题2解析:B.
        String[] analysisArray = analysisString.split("♯✿");
        for (int i = 0; i < analysisArray.length; i++) {
            builder.append(String.format("问题%s解析:", i + 1));
            // A segment made only of spaces counts as empty and gets the no-analysis text.
            if (analysisArray[i] != null && analysisArray[i].replace(" ", "").length() > 0) {
                builder.append(analysisArray[i]);
            } else {
                builder.append("暂无解析");
            }
            // <br> goes only between entries, unlike the trailing break in getAnswerText.
            if (i != analysisArray.length - 1) {
                builder.append("<br>");
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, and the bus subscription is registered through
        // addDisposable afterwards.
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
            paperId = getArguments().getString("paperId");
            question = (PaperItemBean.QLListBean) getArguments().getSerializable("data");
        }
        super.onCreate(savedInstanceState);
        addDisposable(RxBus.getInstance().subscribe(PaperDetailEvent.class, new io.reactivex.functions.Consumer<PaperDetailEvent>() {
            @Override
            public void accept(PaperDetailEvent paperAnswerInfoEvent) throws Exception {
                // showType is updated on every event, even ones that trigger no refresh, so a
                // later refreshContent uses it.
                showType = paperAnswerInfoEvent.getCount();
                com.socks.library.KLog.d("getPosition======" + showType);
                // Only events with position 0 refresh anything. Example: an event with type 5
                // refreshes the visible page and the pages whose question position is 4, 5 or 6.
                if (paperAnswerInfoEvent.getPosition() == 0) {
                    //只刷新当前及相邻的Fragment
                    if (isVisibleToUser || Math.abs(question.getPosition() - paperAnswerInfoEvent.getType()) <= 1) {
                        refreshContent();
                    }
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Option views are dropped along with the view; fillOptionViews recreates them on the next
        // refresh.
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }
        com.socks.library.KLog.d("onDestroyView=================" + question.getPicture());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
