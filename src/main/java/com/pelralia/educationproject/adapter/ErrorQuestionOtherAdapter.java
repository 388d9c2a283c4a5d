/*
 * Binds one row per question-type ErrorQuestionBean, showing its type name and a coloured count.
 * Taps on ll_second_content2 go to the adapter's item-child click listener. displayType chooses
 * between the short count text and the one that ends with the wrong-question wording.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 功能描述: 错题目录（其他）
 */
public class ErrorQuestionOtherAdapter extends BaseQuickAdapter<ErrorQuestionBean, BaseViewHolder> {
    public ErrorQuestionOtherAdapter(int displayType) {
        super(R.layout.item_error_question_other_layout);
        this.displayType = displayType;
    }

    /**
     * 1 selects the short 共N道 form, and any other value selects 共N道错题.
     */
    private int displayType;

    @Override
    protected void convert(BaseViewHolder helper, ErrorQuestionBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getQuestionTypeName()));

        SpannableString ss = buildCountText(item.getQuestionNum(), item.getAnswerQuestionNum());
        TextView tvTitle = helper.getView(R.id.tv_tips);
        tvTitle.setText(ss);

        helper.addOnClickListener(R.id.ll_second_content2);
    }

    /**
     * Here the printed number is questionNum. For example, displayType 2 with questionNum 5 gives
     * 共5道错题: grey from 0 to 1, blue from 1 to 2 (the length of "5" plus one), and grey from 2 to
     * 5.
     */
    private SpannableString buildCountText(int questionNum, int answerNum) {
        SpannableString ss;
        if (displayType == 1) {
            String text = String.format("共%s道", questionNum);
            ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")), 1, text.indexOf("道") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), text.lastIndexOf("道"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String text = String.format("共%s道错题", questionNum);
            ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")), 1, (questionNum + "").length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), text.lastIndexOf("道"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
