/*
 * Shows one choice question as a pager page and records the user's pick on the device.
 * refreshContent rebuilds the picture, the title and one TextView per option each time it runs. It
 * reads the current answer from PaperRecordStore, or falls back to the server's error value. In
 * analysis modes it also colours right and wrong options and fills the answer line and the
 * analysis HTML. In answer modes a tap goes to choose, which writes the new option ids back to the
 * store, calls refreshContent again and may post a next-page event on RxBus. lazyInit does the
 * first fill; nothing is drawn until initView has found the views.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Bundle;
import android.view.View;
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
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.Arrays;
import java.util.List;

/**
 * 作用：ViewPager 中的选择题页(单选、多选、判断)。The chosen option ids are kept comma-joined in
 * PaperRecordStore; showType 2, 4 and 5 show the analysis with the options locked.
 */
public class AnswerTypeOneFragment extends BaseFragment {

    /**
     * 单选/判断选中后自动翻到下一题
     */
    private boolean autoNext;
    /**
     * Where the page was opened from; only "COLLECTION" changes anything here, letting getPicture
     * prefer the favourite's own picture.
     */
    private String from;
    /**
     * Also passed on in the next-page event, so the receiver knows the mode.
     */
    private int showType;
    /**
     * Together with the question's qid, this is the key of the locally stored answer.
     */
    private String paperId;
    /**
     * Deserialized from the arguments; when null, onClick and refreshContent do nothing, so the
     * page stays empty.
     */
    private PaperItemBean.QLListBean question;
    private ImageView titleImage;
    private TextView typeNameView;
    private TextView titleView;
    private TextView answerView;
    private LinearLayout optionLayout;
    private View analysisLayout;
    private WebView analysisWebView;

    /**
     * Packs every input into the argument Bundle so it survives the system recreating the
     * fragment; the question must be Serializable to go in.
     */
    public static AnswerTypeOneFragment newInstance(boolean autoNext, String from, int showType, String paperId, PaperItemBean.QLListBean question) {
        AnswerTypeOneFragment fragment = new AnswerTypeOneFragment();
        Bundle args = new Bundle();
        args.putBoolean("autoNext", autoNext);
        args.putString("from", from);
        args.putInt("showType", showType);
        args.putString("paperId", paperId);
        args.putSerializable("data", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_answer_type_one_layout;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // With no arguments the defaults stay: autoNext false, showType 0 (an answer mode) and
        // question null.
        if (getArguments() != null) {
            autoNext = getArguments().getBoolean("autoNext");
            from = getArguments().getString("from");
            showType = getArguments().getInt("showType");
            paperId = getArguments().getString("paperId");
            question = (PaperItemBean.QLListBean) getArguments().getSerializable("data");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The title image gets this fragment as its click listener, so tapping it reaches onClick.
        titleImage = findViewByIdAndClickListener(R.id.iv_title_image);
        typeNameView = findViewById(R.id.tv_question_type_name);
        titleView = findViewById(R.id.tv_question_title);
        optionLayout = findViewById(R.id.ll_option_content);
        analysisLayout = findViewById(R.id.ll_analysis_content);
        answerView = findViewById(R.id.tv_answer);
        analysisWebView = findViewById(R.id.wv_analysis);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_image && question != null && getActivity() != null) {
            // Opens the same picture getPicture chose for the title, so a favourite opens its own
            // picture.
            AppUtils.showSingleImage(getActivity(), getPicture());
        }
    }

    @Override
    public void lazyInit() {
        // Each call rebuilds the whole page from the currently stored answer.
        refreshContent();
    }

    /**
     * Favourites may carry their own picture.
     */
    private String getPicture() {
        // Example: from "COLLECTION" with collection picture "a.png" returns "a.png"; with an
        // empty collection picture, or from "ERROR", it falls back to the question picture.
        if ("COLLECTION".equals(from) && !StringUtils.isEmpty(question.getCollectionPicture())) {
            return question.getCollectionPicture();
        }
        return question.getPicture();
    }

    /**
     * The answer kept on this device, else the wrong answer the server returned.
     */
    private String getUserAnswer() {
        // A stored record wins over the server's error value; only a missing record or a null
        // option id falls through. An empty string saved by unticking every multi-select option is
        // returned as it is.
        PaperDbBean paperDbBean = PaperRecordStore.query(paperId, question.getQid());
        if (paperDbBean != null && paperDbBean.getOptionId() != null) {
            return paperDbBean.getOptionId();
        }
        return question.getErrorValue();
    }

    /**
     * An answer names options by id or by letter, separated by commas.
     */
    private boolean isChosen(String answer, PaperItemBean.QLListBean.QOptionListBean option) {
        if (answer == null) return false;
        // Splits on runs of commas, semicolons, pipes or whitespace, so "12, 13" gives
        // ["12","13"]. A token matches either the option id or the letter value, so "A,C" marks
        // the options valued A and C.
        List<String> tokens = Arrays.asList(answer.split("[,;|\\s]+"));
        return tokens.contains(option.getOptionId()) || tokens.contains(option.getValue());
    }

    private void refreshContent() {
        // Before initView has run, optionLayout is null, so an early call returns without drawing.
        if (question == null || optionLayout == null) {
            return;
        }
        String picture = getPicture();
        if (picture != null && picture.length() > 0) {
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, titleImage, picture, true);
        } else {
            titleImage.setVisibility(View.GONE);
        }
        typeNameView.setText(StringUtils.nullToEmpty((Object) question.getQuestionTypeName()));
        titleView.setText(StringUtils.nullToEmpty((Object) question.getQuestionTitle()));
        // The mode decides both the colouring and whether the options get click listeners.
        boolean isAnalysis = showType == 2 || showType == 4 || showType == 5;
        // Read once per rebuild and then tested against each option.
        String answer = getUserAnswer();
        // These collect, in list order, the letters of the correct and the chosen options, e.g.
        // "AC" and "A", for the answer line.
        StringBuilder rightText = new StringBuilder();
        StringBuilder userText = new StringBuilder();
        // The old option views are dropped so that the rebuild after each tap does not add a
        // second set.
        optionLayout.removeAllViews();
        if (question.getQOptionList() != null) {
            for (final PaperItemBean.QLListBean.QOptionListBean option : question.getQOptionList()) {
                boolean chosen = isChosen(answer, option);
                if (option.isIsCorrect()) rightText.append(StringUtils.nullToEmpty(option.getValue()));
                if (chosen) userText.append(StringUtils.nullToEmpty(option.getValue()));
                TextView optionView = new TextView(mContext);
                // 10dp converted to pixels for this screen's density.
                int padding = StringUtils.dp2px(mContext, 10);
                optionView.setPadding(padding, padding, padding, padding);
                optionView.setText(StringUtils.nullToEmpty(option.getValue()) + ". " + StringUtils.nullToEmpty(option.getText()));
                // The selected state marks chosen options in both modes.
                optionView.setSelected(chosen);
                if (isAnalysis) {
                    // Right options in the theme colour, a wrong choice in the accent colour.
                    optionView.setTextColor(getColor(option.isIsCorrect() ? R.color.themeColor : chosen ? R.color.colorAccent : R.color.black_33));
                } else {
                    // Answer mode: chosen options use the theme colour. The listener captures this
                    // option (hence final) and hands it to choose.
                    optionView.setTextColor(getColor(chosen ? R.color.themeColor : R.color.black_33));
                    optionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose(option);
                        }
                    });
                }
                optionLayout.addView(optionView);
            }
        }
        analysisLayout.setVisibility(isAnalysis ? View.VISIBLE : View.GONE);
        if (isAnalysis) {
            // When no option is flagged correct, the question's own answer value is shown instead.
            if (rightText.length() == 0) rightText.append(StringUtils.nullToEmpty(question.getAnswerValue()));
            // Example: right "AC" and user "A" give 正确答案:AC    你的答案:A; if nothing was chosen, the
            // second part reads 未作答.
            answerView.setText(String.format("正确答案:%s    你的答案:%s", rightText, userText.length() == 0 ? "未作答" : userText));
            WebViewHelper.loadHtml(analysisWebView, StringUtils.isEmpty(question.getAppAnalysis()) ? "暂无解析" : question.getAppAnalysis());
        }
    }

    /**
     * A multiple-choice question toggles the option; the others replace the answer.
     */
    private void choose(PaperItemBean.QLListBean.QOptionListBean option) {
        // For every type but 2, the tapped option's id alone replaces any earlier answer.
        String answer = option.getOptionId();
        if (question.getQuestionType() == 2) {
            String oldAnswer = getUserAnswer();
            StringBuilder builder = new StringBuilder();
            for (PaperItemBean.QLListBean.QOptionListBean item : question.getQOptionList()) {
                // Walks the options in list order and flips only the tapped one. Example: with
                // stored "1,3", a tap on option 3 gives "1" and a tap on option 2 gives "1,2,3".
                // The result is rejoined with commas whatever separators the old answer used.
                if (item == option ? !isChosen(oldAnswer, item) : isChosen(oldAnswer, item)) {
                    if (builder.length() > 0) builder.append(",");
                    builder.append(item.getOptionId());
                }
            }
            answer = builder.toString();
        }
        // A record is created once per paper and question; later taps only overwrite its option
        // id.
        PaperDbBean paperDbBean = PaperRecordStore.query(paperId, question.getQid());
        if (paperDbBean == null) {
            paperDbBean = new PaperDbBean();
            paperDbBean.setPaperId(paperId);
            paperDbBean.setQid(question.getQid());
            paperDbBean.setType(question.getQuestionType());
            paperDbBean.setUserId(AppUtils.getUserId());
        }
        paperDbBean.setOptionId(answer);
        PaperRecordStore.save(paperDbBean);
        // The rebuild shows the new selection at once, before any page change.
        refreshContent();
        // Type 2 stays on the page so more options can be ticked. For the other types the event
        // carries this question's position and the mode.
        if (autoNext && question.getQuestionType() != 2) {
            RxBus.getInstance().post(new PaperDetailEvent(PaperDetailEvent.Type.TYPE_VIEWPAGER_NEXT, question.getPosition(), showType));
        }
    }
}
