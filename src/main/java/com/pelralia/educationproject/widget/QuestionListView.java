/*
 * One fill-in-the-blank or short-answer input for a question in a paper. It shows the option's
 * text and picture and mirrors what the user types into a locally stored answer record.
 * bindQuestion stores the identifiers, fills the views and preloads the input from the saved
 * record, then setupListeners attaches a text watcher. Every text change runs saveOption, which
 * writes the blank at selectedIndex into a record that holds one entry per blank. Entries are
 * joined by a separator string, and an empty blank is stored as a fixed placeholder string.
 */
package com.pelralia.educationproject.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PaperDbUtils;
import com.nkdxt.education.R;

import java.util.Arrays;

public class QuestionListView extends LinearLayout {
    /**
     * 填空题/简答题
     */
    private EditText inputView;

    private TextView titleView;

    private ImageView pictureView;

    private PaperItemBean.QLListBean.QOptionListsBean optionBean;

    /**
     * -1 means no blank is bound, and saveOption does nothing until bindQuestion sets a position.
     */
    private int selectedIndex = -1;
    private String paperId;
    private String questionId;
    /**
     * Copied into the record on every save.
     */
    private int answerType;
    /**
     * Number of blanks. It is used only when building a record that has no separator yet.
     */
    private int optionCount;

    private Context context;

    public QuestionListView(Context context) {
        super(context);
        initView(context);
    }

    public QuestionListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public QuestionListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int showType;

    public void setShowType(int showType) {
        this.showType = showType;
        // Only 2 disables the view and its input. Other values change nothing, and earlier
        // disabling is not undone.
        if(showType==2){
            setEnabled(false);
            inputView.setEnabled(false);
        }
    }

    private void initView(Context context) {
        this.context = context;
        selectedIndex = -1;
        LayoutInflater.from(context).inflate(R.layout.view_question_input_layout, this);
        pictureView = findViewById(R.id.iv_q_image);
        inputView = findViewById(R.id.et_input);
        RoundBackgroundHelper.setRoundBackground(context, inputView, 8.0F, com.telvatia.videosdk.R.color.white,
                R.color.line_color, 1);
        titleView = findViewById(R.id.tv_question_title);
    }

    public void bindQuestion(PaperItemBean.QLListBean item, PaperItemBean.QLListBean.QOptionListsBean optionBean,
                             int answerType, int optionCount, int optionPosition, String paperId, String questionId) {
        this.optionBean = optionBean;
        this.selectedIndex = optionPosition;
        this.optionCount = optionCount;
        this.answerType = answerType;
        this.paperId = paperId;
        this.questionId = questionId;

        if (optionBean != null && optionBean.getText() != null) {
            titleView.setText(optionBean.getText());
        }
        // Hidden when there is no option or it has no text. The text is set above only when it
        // will be shown.
        titleView.setVisibility(optionBean == null || optionBean.getText() == null ? GONE : VISIBLE);
        //图片
        if (optionBean == null || optionBean.getOptPicture() == null || optionBean.getOptPicture().length() <= 0) {
            pictureView.setVisibility(GONE);
        } else {
            pictureView.setVisibility(VISIBLE);
            ImageLoader.load(context,pictureView,optionBean.getOptPicture());
        }

        // Preload: a record containing the separator holds one entry per blank, so only the entry
        // at optionPosition is shown, and a placeholder entry is not copied into the field. A
        // record without the separator is shown whole.
        PaperDbBean paperDbBean = PaperDbUtils.PaperRecordStore.query(paperId, questionId);
        if (paperDbBean != null) {
            String optionId = paperDbBean.getOptionId();
            com.socks.library.KLog.d(optionPosition + "====optionId====" + optionId);
            if (optionId != null) {
                if (optionId.contains("♯✿")) {
                    String[] split = optionId.split("♯✿");
                    com.socks.library.KLog.d(optionPosition + "====split====" + Arrays.toString(split));
                    // A position past the last entry leaves the field as it was.
                    if (optionPosition < split.length) {
                        if(!split[optionPosition].equals("$kfcLaxa$")){
                            inputView.setText(split[optionPosition]);
                        }
                    }
                } else {
                    inputView.setText(optionId);
                }
            }
        }
        com.socks.library.KLog.d(item.getQuestionTypeName() + "====split====" + (paperDbBean == null) + "===" + paperId + "===" + questionId);
        com.socks.library.KLog.d(item.getQuestionTypeName() + "====split====" + inputView.getText().toString());
        // Attached after the preload, so the setText calls above run before this call's watcher
        // exists.
        setupListeners();
    }

    public void setupListeners() {
        //填空或简答
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                saveOption();
            }
        });

        pictureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionBean != null && optionBean.getOptPicture() != null) {
                    // The context is cast to Activity, so the picture tap requires the view to
                    // have been inflated with an Activity context.
                    AppUtils.showSingleImage((Activity) context, optionBean.getOptPicture());
                }
            }
        });
    }

    private void saveOption() {
        if (selectedIndex == -1) {
            return;
        }
        PaperDbBean paperDbBean = PaperDbUtils.PaperRecordStore.query(paperId, questionId);
        com.socks.library.KLog.d(selectedIndex + "====split=2222===" + (paperDbBean == null) + "===" + paperId + "===" + questionId);
        // First branch: a record already split by the separator is updated in place at
        // selectedIndex.
        if (paperDbBean != null && paperDbBean.getOptionId() != null && paperDbBean.getOptionId().contains("♯✿")) {
            String optionId = paperDbBean.getOptionId();
            com.socks.library.KLog.d(selectedIndex + ",optionId====" + optionId + "==========" + inputView.getText().toString());
            String[] split = optionId.split("♯✿");
            com.socks.library.KLog.d(",optionId2222222====" + Arrays.toString(split));
            // If the record has fewer than selectedIndex + 1 entries, it is left unchanged and
            // nothing is saved.
            if (split == null || split.length <= selectedIndex) {
                return;
            }
            split[selectedIndex] = inputView.getText().toString();
            com.socks.library.KLog.d(",optionId3333333====" + Arrays.toString(split));
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                // Empty entries, including a blank the user just cleared, are written back as the
                // placeholder so each blank keeps its slot. Example: entries [a, "", c] are saved
                // as a, the placeholder and c, joined by the separator.
                String part = split[i].length() > 0 ? split[i] : "$kfcLaxa$";
                if (i == split.length - 1) {
                    builder.append(part);
                } else {

                    builder.append(part);
                    builder.append("♯✿");
                }
            }
            paperDbBean.setOptionId(builder.toString());
            paperDbBean.setType(answerType);
            com.socks.library.KLog.d("getOptionId==1===" + paperDbBean.getOptionId());
        } else {
            // Second branch: a missing record, or one without the separator, is rebuilt with
            // optionCount entries, with the typed text at selectedIndex and the placeholder
            // elsewhere. Example: optionCount 3, selectedIndex 1 and text "x" give placeholder, x,
            // placeholder, joined by the separator.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < optionCount; i++) {
                if (i == optionCount - 1) {
                    if (i == selectedIndex) {
                        builder.append(inputView.getText().toString());
                    } else {
                        builder.append("$kfcLaxa$");
                    }
                } else {
                    if (i != selectedIndex) {
                        builder.append("$kfcLaxa$");
                        builder.append("♯✿");
                    } else {
                        builder.append(inputView.getText().toString());
                        builder.append("♯✿");
                    }
                }
            }
            PaperDbBean dbBean;
            // An existing record is reused so the save updates it. Either way, the paper, question
            // and user ids are set below.
            if (paperDbBean == null) {
                dbBean = new PaperDbBean();
            } else {
                dbBean = paperDbBean;
            }
            dbBean.setPaperId(paperId);
            dbBean.setQid(questionId);
            dbBean.setUserId(AppUtils.getUserId());
            dbBean.setType(answerType);
            dbBean.setOptionId(builder.toString());
            com.socks.library.KLog.d("getOptionId==2===" + dbBean.getOptionId() + "==========" + inputView.getText().toString());
            PaperDbUtils.PaperRecordStore.save(dbBean);
            return;
        }
        // Saves the record changed in the first branch. The second branch saves its own record and
        // returns before reaching here.
        PaperDbUtils.PaperRecordStore.save(paperDbBean);
    }

}
