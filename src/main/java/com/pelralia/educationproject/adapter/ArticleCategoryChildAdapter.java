/*
 * Binds each article to one row showing its title, summary and creation date, with nulls shown as
 * empty text; the single layout is fixed in the constructor and the rows come from
 * BaseQuickAdapter's list.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 文章列表
 */
public class ArticleCategoryChildAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    public ArticleCategoryChildAdapter() {
        super(R.layout.item_article_category_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_summary, StringUtils.nullToEmpty(item.getSummary()));
        helper.setText(R.id.tv_date, StringUtils.nullToEmpty(item.getCreateDateStr()));
    }
}
