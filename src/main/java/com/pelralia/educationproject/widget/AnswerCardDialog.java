/*
 * A full-width bottom dialog whose number grid is rebuilt on each showCard. Each number cell looks
 * up the stored record for its question id under this dialog's paperId to decide whether it counts
 * as answered. The close button, the bottom button and each number all dismiss the dialog and then
 * tell the listener. setMode chooses whether the bottom button reports onFinish or onSubmit; until
 * it is called, mode is 0, so the button reports onSubmit.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.utils.PaperDbUtils;
import com.nkdxt.education.R;

import java.util.List;

/**
 * description:  答题卡:按题型分组列出所有题号,已答的题填充主题色,当前题加边框;点题号跳到该题
 */
public class AnswerCardDialog extends Dialog {

    /**
     * 含子题的题型,每个子题一个题号
     */
    private static final int TYPE_WITH_CHILDREN = 12;
    /**
     * 解析模式:底部按钮是"完成",否则是"交卷"
     */
    private static final int MODE_ANALYSIS = 4;

    private final String paperId;
    private final LinearLayout cardContent;
    private final TextView submitButton;
    private int mode;
    private OnAnswerCardListener listener;

    public AnswerCardDialog(Context context, String paperId) {
        // The window changes below take effect only when the dialog has a window.
        super(context, R.style.NewDialogStyle);
        this.paperId = paperId;
        setContentView(R.layout.dialog_answer_card_layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        cardContent = findViewById(R.id.ll_card_content);
        submitButton = findViewById(R.id.btn_submit);
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            // The dialog closes even when no listener is set.
            dismiss();
            if (listener != null) listener.onCancel();
        });
        submitButton.setOnClickListener(v -> {
            dismiss();
            if (listener == null) return;
            if (mode == MODE_ANALYSIS) {
                listener.onFinish();
            } else {
                listener.onSubmit();
            }
        });
    }

    public void setOnAnswerCardListener(OnAnswerCardListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // The button text is set only here; until setMode runs, it keeps the layout's own text.
        submitButton.setText(mode == MODE_ANALYSIS ? "完成" : "交卷");
    }

    /**
     * Rebuilds the card from the categories and shows it. Numbers run on across categories.
     *
     * @param currentItem the page shown now; its number gets a border
     */
    public void showCard(int currentItem, List<PaperItemBean> categories) {
        // Clearing first keeps repeated calls from stacking an old grid under the new one.
        cardContent.removeAllViews();
        // Counts across all categories: a first category with a type-12 question of 3 children and
        // one plain question gives 1–4, so the next category starts at 5.
        int number = 0;
        if (categories != null) {
            for (PaperItemBean category : categories) {
                // A category with a null list adds neither a title nor a grid.
                if (category.getQLList() == null) continue;
                cardContent.addView(createTitle(category.getQuestionTypeName()));
                FlexboxLayout numbers = new FlexboxLayout(getContext());
                numbers.setFlexWrap(FlexWrap.WRAP);
                for (PaperItemBean.QLListBean question : category.getQLList()) {
                    List<PaperItemBean.QLListBean> children = question.getQSublevelList();
                    // A type-12 question with a null child list falls to the else branch and gets
                    // a single number.
                    if (question.getQuestionType() == TYPE_WITH_CHILDREN && children != null) {
                        for (int i = 0; i < children.size(); i++) {
                            // Every child shares the parent's page position and gets subPosition
                            // 0, 1, 2 and so on, so all children of the current page are bordered.
                            numbers.addView(createNumber(++number, question.getPosition(), i, children.get(i).getQid(),
                                    TYPE_WITH_CHILDREN, question.getPosition() == currentItem));
                        }
                    } else {
                        numbers.addView(createNumber(++number, question.getPosition(), 0, question.getQid(),
                                question.getQuestionType(), question.getPosition() == currentItem));
                    }
                }
                cardContent.addView(numbers);
            }
        }
        show();
    }

    private TextView createTitle(String text) {
        TextView title = new TextView(getContext());
        title.setText(text);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(getContext().getResources().getColor(R.color.black_33));
        title.setPadding(0, dp(12), 0, dp(4));
        return title;
    }

    private TextView createNumber(int number, final int position, final int subPosition, String qid, final int type, boolean current) {
        TextView view = new TextView(getContext());
        view.setText(String.valueOf(number));
        view.setGravity(Gravity.CENTER);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(dp(40), dp(40));
        params.setMargins(0, dp(8), dp(12), 0);
        view.setLayoutParams(params);
        // One store query runs per number cell on every showCard.
        PaperDbBean record = PaperDbUtils.PaperRecordStore.query(paperId, qid);
        // A question counts as answered only when its stored optionId is non-empty.
        boolean answered = record != null && record.getOptionId() != null && record.getOptionId().length() > 0;
        view.setTextColor(getContext().getResources().getColor(answered ? R.color.white : R.color.black_33));
        RoundBackgroundHelper.setRoundBackground(getContext(), view, 20, answered ? R.color.themeColor : R.color.white,
                current ? R.color.colorAccent : R.color.gray_d2, current ? 2 : 1);
        // type, position and subPosition are fixed when the cell is built and passed as they are
        // to onItemClick.
        view.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onItemClick(type, position, subPosition);
        });
        return view;
    }

    private int dp(int value) {
        // The cast truncates: 12 at density 2.75 gives 33.
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    public interface OnAnswerCardListener {
        void onSubmit();

        /**
         * @param type        题型,12表示含子题
         * @param position    题目所在的页
         * @param subPosition 子题序号,不含子题时为0
         */
        void onItemClick(int type, int position, int subPosition);

        void onCancel();

        void onFinish();
    }
}
