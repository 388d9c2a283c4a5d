/*
 * Right column of the practice catalogue, shown as a two-level expandable list: parent rows hold a
 * project name and child rows hold one product each. setCatalogData wraps projects in
 * UnitFirstBean parents with UnitSecondBean children, replaces the data and expands everything.
 * convert dispatches on the view type and casts the entity to that level's bean. Taps on a product
 * row's content area reach the host through the child-click listener.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.RoundBackgroundHelper;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:题库右侧栏目recyclerView
 */
public class TabPracticeRightAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * 一级栏目类型
     */
    public final static int ITEM_FIRST_LEVEL = 0;
    /**
     * 二级栏目类型
     */
    public final static int ITEM_SECOND_LEVEL = 1;

    public TabPracticeRightAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_FIRST_LEVEL, R.layout.item_practice_right_first_level);
        addItemType(ITEM_SECOND_LEVEL, R.layout.item_practice_right_second_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The casts below rely on view type ITEM_FIRST_LEVEL holding UnitFirstBean entities and
        // ITEM_SECOND_LEVEL holding UnitSecondBean entities.
        switch (helper.getItemViewType()) {
            case ITEM_FIRST_LEVEL:
                bindFirstLevel(helper, item);
                break;
            case ITEM_SECOND_LEVEL:
                bindSecondLevel(helper, item);
                break;
        }
    }

    /**
     * 绑定一级栏目列表
     *
     * @param helper
     * @param item
     */
    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean unitFirstBean = (UnitFirstBean) item;
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(unitFirstBean.getPaperCatalogTitle()));
    }

    /**
     * 绑定二级栏目列表
     */
    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitSecondBean secondBean = (UnitSecondBean) item;
        PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean = secondBean.getProjectProductistBean();
        // Each bind draws a rounded white box with corner radius 4.0 and a border of width 1 in
        // the line colour.
        RoundBackgroundHelper.setRoundBackground(mContext, helper.getView(R.id.ll_content), 4.0f, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        // The title joins level name and product name with no separator; null parts become empty
        // text.
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(projectProductistBean.getProjectLevelName()) + StringUtils.nullToEmpty(projectProductistBean.getProductName()));
        // Bought products show their formatted expiry time and a circle marker. Others show "未购买"
        // with the marker hidden.
        helper.setText(R.id.tv_tips, projectProductistBean.isIsBuy() ? StringUtils.formatExpireTime(projectProductistBean.getProductExpireTimeStr()) : "未购买");
        helper.setVisible(R.id.iv_circle, projectProductistBean.isIsBuy());
        helper.addOnClickListener(R.id.ll_content);
    }

    public void setCatalogData(List<PracticeCatalogBean.ProjectListBean> data) {
        List<MultiItemEntity> res = new ArrayList<>();
        // Null or empty input clears the list, and setNewData then runs again below on the same
        // empty list.
        if (data == null || data.size() == 0) {
            setNewData(res);
        } else {
            for (PracticeCatalogBean.ProjectListBean bean : data) {
                UnitFirstBean unitFirstBean = new UnitFirstBean(bean.getProjectName());
                // A project with a null product list still adds a parent row, just without
                // children.
                if (bean.getProjectProductist() != null) {
                    for (int j = 0; j < bean.getProjectProductist().size(); j++) {
                        PracticeCatalogBean.ProjectListBean.ProjectProductistBean productistBean = bean.getProjectProductist().get(j);
                        UnitSecondBean unitSecondBean = new UnitSecondBean(productistBean);
                        unitFirstBean.addSubItem(unitSecondBean);
                    }
                }
                res.add(unitFirstBean);
            }
        }
        setNewData(res);
        // Expanding inserts each parent's children right after it, so two projects with 3 and 1
        // products become 6 rows.
        expandAll();
    }


}
