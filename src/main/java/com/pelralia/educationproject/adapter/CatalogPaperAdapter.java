/*
 * Turns the server's chapter catalog into a two-level list: setCatalogData wraps each chapter in a
 * UnitFirstBean holding its sections as UnitSecondBean sub-items, and convert binds the two kinds
 * of row by view type.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.RoundBackgroundHelper;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习目录: chapters (UnitFirstBean) with their sections (UnitSecondBean), all expanded.
 * Taps on a section reach the child click listener through R.id.ll_content.
 */
public class CatalogPaperAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CatalogPaperAdapter() {
        super(new ArrayList<MultiItemEntity>());
        // View type 0 is the chapter heading and 1 the section row; convert relies on these
        // numbers to choose the cast.
        addItemType(0, R.layout.item_practice_right_first_level);
        addItemType(1, R.layout.item_practice_right_second_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_title, StringUtils.nullToEmpty(((UnitFirstBean) item).getDataBean().getCatalogName()));
            return;
        }
        CatalogPaperBean.DataBean.ChildrenBean child = ((UnitSecondBean) item).getChild();
        RoundBackgroundHelper.setRoundBackground(mContext, helper.getView(R.id.ll_content), 4.0f, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(child.getCatalogName()));
        // For example 3 finished of 10 questions with status name X reads "已做3/10题  X".
        helper.setText(R.id.tv_tips, String.format("已做%s/%s题  %s", child.getFinishCount(), child.getSumSubject(), StringUtils.nullToEmpty(child.getStatusName())));
        // The circle marks a section whose paper has been submitted.
        helper.setVisible(R.id.iv_circle, "1".equals(child.getIsComplete()));
        helper.addOnClickListener(R.id.ll_content);
    }

    public void setCatalogData(List<CatalogPaperBean.DataBean> data) {
        List<MultiItemEntity> res = new ArrayList<>();
        // Null data or a chapter without children still yields a valid list: no rows at all, or a
        // heading with no sections.
        if (data != null) {
            for (CatalogPaperBean.DataBean dataBean : data) {
                UnitFirstBean firstBean = new UnitFirstBean(dataBean);
                if (dataBean.getChildren() != null) {
                    for (CatalogPaperBean.DataBean.ChildrenBean child : dataBean.getChildren()) {
                        firstBean.addSubItem(new UnitSecondBean(child));
                    }
                }
                res.add(firstBean);
            }
        }
        setNewData(res);
        // Called after setNewData so the sections of the newly built chapters show at once instead
        // of staying collapsed.
        expandAll();
    }
}
