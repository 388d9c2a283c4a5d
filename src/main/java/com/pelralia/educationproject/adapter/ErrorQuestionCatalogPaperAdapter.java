/*
 * Renders a two-level, collapsible catalogue of wrong-answer counts. Type 0 rows are UnitFirstBean
 * groups that wrap an ErrorQuestionBean, and type 1 rows are UnitSecondBean children that wrap one
 * CatalogQuestionNumBean. Tapping a group row calls the base adapter's expand or collapse, which
 * inserts or removes its children and rebinds the header. A header and its children are drawn as
 * one card, with margins and rounded backgrounds set so that only the outer edges of the group get
 * spacing and round corners. The level field chooses the wording that buildCountText produces.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.RoundBackgroundHelper;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 功能描述: 错题目录（试卷）
 */
public class ErrorQuestionCatalogPaperAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Chooses the count format: 1 gives the short form, and any other value gives the form that
     * ends with the wrong-question wording.
     */
    private int level;

    public ErrorQuestionCatalogPaperAdapter(int level, List<MultiItemEntity> data) {
        super(data);
        this.level = level;
        // These view-type keys must match what the entities' getItemType returns, because convert
        // switches on the same numbers 0 and 1.
        addItemType(0, R.layout.item_error_question_catalog_paper_first_level);
        addItemType(1, R.layout.item_error_question_catalog_paper_second_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                convertFirstLevel(helper, item);
                break;
            case 1:
                convertSecondLevel(helper, item);
                break;
        }
    }

    private void convertFirstLevel(final BaseViewHolder helper, MultiItemEntity item) {
        final UnitFirstBean firstBean = (UnitFirstBean) item;
        final ErrorQuestionBean errorQuestionBean = firstBean.getErrorQuestionBean();

        View viewFirstContent = helper.getView(R.id.ll_first_content);
        final LinearLayout.LayoutParams layoutParamsFirstContent = (LinearLayout.LayoutParams) viewFirstContent.getLayoutParams();
        // Only the first adapter row gets an 18dp top gap. Every branch below also sets the bottom
        // margin, because a recycled holder keeps the margins of the row it showed before.
        layoutParamsFirstContent.topMargin = helper.getAdapterPosition() == 0 ? StringUtils.dp2px(mContext, 18) : 0;

        helper.getView(R.id.iv_arrow_indicator).setSelected(firstBean.isExpanded());

        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(errorQuestionBean.getCatalogName()));
        // The group's totals are summed over its CatalogQuestionNumBean list. With no list both
        // stay 0, so the header shows a count of 0.
        int questionNum = 0, answerNum = 0;
        if (errorQuestionBean.getCatalogQuestionNum() != null) {
            for (ErrorQuestionBean.CatalogQuestionNumBean questionNumBean : errorQuestionBean.getCatalogQuestionNum()) {
                questionNum += questionNumBean.getQuestionNum();
                answerNum += questionNumBean.getAnswerNum();
            }
        }
        SpannableString ss = buildCountText(questionNum, answerNum);

        TextView tvTitle = helper.getView(R.id.tv_tips);
        tvTitle.setText(ss);

        // An expanded group with children drops its bottom margin and uses the 10,0,10,0 corner
        // set, so the first child row continues the card. A collapsed group, or an expanded one
        // with no children, stands alone with a 15dp gap and 10 on every corner.
        if (firstBean.isExpanded()) {
            if (firstBean.getSubItems() != null && firstBean.getSubItems().size() > 0) {
                helper.getView(R.id.line_view).setVisibility(View.VISIBLE);
                layoutParamsFirstContent.bottomMargin = 0;
                RoundBackgroundHelper.setRoundBackground(mContext, viewFirstContent, com.telvatia.videosdk.R.color.white, 10, 0, 10, 0);
            } else {
                layoutParamsFirstContent.bottomMargin = StringUtils.dp2px(mContext, 15);
                RoundBackgroundHelper.setRoundBackground(mContext, viewFirstContent, com.telvatia.videosdk.R.color.white, 10, 10, 10, 10);
                helper.getView(R.id.line_view).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.line_view).setVisibility(View.GONE);
            layoutParamsFirstContent.bottomMargin = StringUtils.dp2px(mContext, 15);
            RoundBackgroundHelper.setRoundBackground(mContext, viewFirstContent, com.telvatia.videosdk.R.color.white, 10, 10, 10, 10);
        }
        helper.setVisible(R.id.line_h_view, firstBean.isExpanded());
        helper.setVisible(R.id.iv_pen, !firstBean.isExpanded());
        viewFirstContent.setLayoutParams(layoutParamsFirstContent);

        // The position is read at click time rather than captured at bind time, because expanding
        // or collapsing an earlier group shifts the rows below it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = helper.getAdapterPosition();
                if (firstBean.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            }
        });
    }

    private void convertSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitSecondBean secondBean = (UnitSecondBean) item;
        final ErrorQuestionBean.CatalogQuestionNumBean catalogQuestionNumBean = secondBean.getCatalogQuestionNumBean();

        View viewSecondContent = helper.getView(R.id.ll_second_content);
        LinearLayout.LayoutParams layoutParamsSecondContent = (LinearLayout.LayoutParams) viewSecondContent.getLayoutParams();
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(catalogQuestionNumBean.getCatalogName()));

        SpannableString ss = buildCountText(catalogQuestionNumBean.getQuestionNum(), catalogQuestionNumBean.getAnswerNum());
        TextView tvTitle = helper.getView(R.id.tv_tips);
        tvTitle.setText(ss);

        // A child that is not the group's last keeps a zero margin, square corners and its
        // dividers, so the next child joins on. The last child closes the card with a 15dp gap and
        // the 0,10,0,10 corner set, and it hides both dividers.
        if (!catalogQuestionNumBean.isEnd()) {
            layoutParamsSecondContent.bottomMargin = 0;
            RoundBackgroundHelper.setRoundBackground(mContext, viewSecondContent, com.telvatia.videosdk.R.color.white, 0, 0, 0, 0);
        } else {
            layoutParamsSecondContent.bottomMargin = StringUtils.dp2px(mContext, 15);
            RoundBackgroundHelper.setRoundBackground(mContext, viewSecondContent, com.telvatia.videosdk.R.color.white, 0, 10, 0, 10);
        }
        helper.setVisible(R.id.line_v_view, !catalogQuestionNumBean.isEnd());
        helper.setVisible(R.id.line_h_view, !catalogQuestionNumBean.isEnd());

        viewSecondContent.setLayoutParams(layoutParamsSecondContent);

        // Child-row taps are not handled here; they reach the adapter's item-child click listener
        // with the ll_second_content id.
        helper.addOnClickListener(R.id.ll_second_content);
    }

    /**
     * Both formats colour the leading character grey, the number blue and the trailing text grey,
     * and only answerNum is printed. For example, level 2 with answerNum 12 gives 共12道错题: grey
     * from 0 to 1, blue from 1 to 3 for "12", and grey from 3 to 6. At level 1 the text is 共12道,
     * and the blue span runs through 道 before the grey span that starts at the last 道.
     */
    private SpannableString buildCountText(int questionNum, int answerNum) {
        SpannableString ss;
        if (level == 1) {
            String text = String.format("共%s道", answerNum);
            ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")), 1, text.indexOf("道") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), text.lastIndexOf("道"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String text = String.format("共%s道错题", answerNum);
            ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")), 1, (answerNum + "").length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), text.lastIndexOf("道"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
