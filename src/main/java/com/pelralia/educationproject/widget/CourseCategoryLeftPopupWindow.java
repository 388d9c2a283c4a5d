/*
 * Shows a three-column category picker in a popup. Tapping a top-level row fills the middle column
 * with its children, and fills the right column with the children of the first middle row. Tapping
 * a middle row fills the right column. The first tap on a row with no children, or on any
 * right-column row, dismisses the popup and reports the chosen codes to the listener.
 * setCategories loads the tree and restores an earlier selection by codes. The first and second
 * adapters each keep their own selected index, which the click handlers and code getters read, so
 * each index must stay in step with its adapter's data.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 左侧分类三级PopupWindow
 */
public class CourseCategoryLeftPopupWindow extends PopupWindow {

    private RecyclerView  firstRecycler;
    private FirstLevelAdapter firstAdapter;
    private RecyclerView  secondRecycler;
    private SecondLevelAdapter secondAdapter;
    private View contentView;
    private RecyclerView  thirdRecycler;
    private ThirdLevelAdapter thirdAdapter;
    /**
     * Set on the first showAsDropDown and never reset, so the popup height is computed once and
     * kept by every later show.
     */
    private boolean heightAdjusted;
    private Context context;
    private OnCategorySelectedListener listener;

    private LinearLayout contentLayout;
    /**
     * Own copy of the tree passed to setCategories; the first-level click handler indexes into it
     * by row position, so it must match what the first adapter displays.
     */
    private List<CourseCategoryBean> categories = new ArrayList<>();

    public CourseCategoryLeftPopupWindow(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's XML layout params are not applied; width and
        // height are set on the popup instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_course_category_left_popuwindow_layout, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.CustomPopupWindowStyle);  //设置动画
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        contentLayout = contentView.findViewById(R.id.ll_content);
        firstRecycler = contentView.findViewById(R.id.rv_frist);
        firstRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        firstAdapter = new FirstLevelAdapter();
        firstRecycler.setAdapter(firstAdapter);

        secondRecycler = contentView.findViewById(R.id.rv_second);
        secondRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        secondAdapter = new SecondLevelAdapter();
        secondRecycler.setAdapter(secondAdapter);

        thirdRecycler = contentView.findViewById(R.id.rv_third);
        thirdRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        thirdAdapter = new ThirdLevelAdapter();
        thirdRecycler.setAdapter(thirdAdapter);

        // A tap on this container view dismisses the popup.
        contentView.findViewById(R.id.ll_pop_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The middle column is reset to this category's children with index 0 selected,
                // and the check below compares against that 0, so a null or empty child list
                // counts as a leaf. For example, a category with projects A and B shows A and B in
                // the middle and A's levels on the right, while a category with no projects closes
                // the popup.
                firstAdapter.setSelectedPosition(position);
                secondAdapter.setDataWithSelection(categories.get(position).getProjectList(),0);
                if (categories.size() <= position
                        || categories.get(position).getProjectList() == null
                        || categories.get(position).getProjectList().size() <= secondAdapter.getSelectedPosition()) {
                    // Leaf at the top level: both lower columns are emptied, and the listener gets
                    // the type code with null project and level codes plus the type name.
                    dismiss();
                    secondAdapter.setNewData(new ArrayList<>());
                    thirdAdapter.setNewData(new ArrayList<>());
                    CourseCategoryBean first = firstAdapter.getSelectedItem();
                    if(null!=listener&&null!=firstAdapter.getSelectedItem()){
                        listener.onProjectSelected(getSelectedTypeCode(), null, null,first.getProjectTypeName());
                    }
                } else {
                    // The right column shows the children of the middle row at index 0; the popup
                    // stays open and only the type name is reported.
                    thirdAdapter.setNewData(categories.get(position).getProjectList().get(secondAdapter.getSelectedPosition()).getProjectLeveList());
                    if(null!=listener){
                        CourseCategoryBean first = firstAdapter.getSelectedItem();
                       listener.onTypeSelected(first.getProjectTypeName());
                    }
                }
            }
        });

        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the old and new middle rows are rebound to move the highlight.
                secondAdapter.setSelectedPosition(position);
                CourseCategoryBean.SecondLevelBean item = (CourseCategoryBean.SecondLevelBean) secondAdapter.getData().get(position);
                // A middle row with a null or empty child list is final: the right column is
                // cleared, the popup closed, and the type and project codes are reported with a
                // null level code.
                if (item.getProjectLeveList() == null || item.getProjectLeveList().size() <= 0) {
                    thirdAdapter.setNewData(new ArrayList<>());
                    dismiss();
                    CourseCategoryBean.SecondLevelBean second = secondAdapter.getSelectedItem();
                    if (null!=listener) {
                        listener.onProjectSelected(getSelectedTypeCode(), getSelectedProjectCode(), null,second.getProjectName());
                    }
                }else {
                    thirdAdapter.setNewData(item.getProjectLeveList());
                    if(null!=listener){
                        listener.onTypeSelected(item.getProjectName());
                    }
                }
            }
        });

        thirdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every right-column row is final: dismiss first, then report all three codes,
                // where the type and project codes come from the other two adapters' current
                // selections rather than from this row.
                CourseCategoryBean.SecondLevelBean.ThirdLeveBean item = (CourseCategoryBean.SecondLevelBean.ThirdLeveBean) thirdAdapter.getData().get(position);
                dismiss();
                if (null != listener) {
                    listener.onProjectSelected(getSelectedTypeCode(), getSelectedProjectCode(), item.getProjectLevelCode(), item.getProjectLevelName());
                }
            }
        });


    }

    /**
     * On the first show only, the height becomes the screen height minus 102dp; because
     * heightAdjusted is never reset, that first value is kept even if the screen size later
     * changes.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (!heightAdjusted) {
            int[] out = new int[2];
            anchor.getLocationInWindow(out);
            setHeight(StringUtils.getScreenHeight(context) - StringUtils.dp2px(context, 102.0F));
            heightAdjusted = true;
        }
        try {
            // On API level 24 the popup is placed with showAtLocation directly below the anchor:
            // an anchor whose top is at y=200 in window coordinates and whose height is 48 puts
            // the popup top at 248.
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
        } catch (Exception e) {
            // Any exception from showing is printed and swallowed, so the caller gets no signal
            // that the popup did not appear.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the middle column is empty or its selected index is past the end of its
     * data.
     */
    private String getSelectedProjectCode() {
        String code = null;
        if (null != secondAdapter.getSelectedItem()) {
            code = secondAdapter.getSelectedItem().getProjectCode();
        }
        return code;
    }

    /**
     * Returns null when the first column is empty or its selected index is past the end of its
     * data.
     */
    private String getSelectedTypeCode() {
        String code = null;
        if (null != firstAdapter.getSelectedItem()) {
            code = firstAdapter.getSelectedItem().getProjectTypeCode();
        }
        return code;
    }

    /**
     * A null list is ignored and leaves the previous tree in place. A code that is null or matches
     * no row keeps that adapter's earlier index instead of resetting it to 0.
     */
    public void setCategories(List<CourseCategoryBean> categories,  String typeCode, String projectCode, String levelCode) {
        if (null == categories) return;
        this.categories.clear();
        this.categories.addAll(categories);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // The content height is 50dp per top-level category, so 6 categories give 300dp, no matter
        // how many rows the lower columns hold.
        params.height = StringUtils.dp2px(context, 50.0F) * categories.size();
        contentLayout.setLayoutParams(params);
        firstAdapter.setDataAndSelectByCode(categories,  typeCode);
        int position = firstAdapter.getSelectedPosition();
        // With an empty list, index 0 is out of range, so the middle column keeps its old data; a
        // null child list is turned into an empty one.
        if (categories.size() > position) {
            List<CourseCategoryBean.SecondLevelBean> projects = categories.get(position).getProjectList();
            secondAdapter.setDataAndSelectByCode(null != projects ? projects : new ArrayList<CourseCategoryBean.SecondLevelBean>(),  projectCode);
        }
        // The third level is refilled only when the selected second-level row exists and has a
        // child list. Otherwise it is cleared.
        if (secondAdapter.getData().size() > secondAdapter.getSelectedPosition()
                && secondAdapter.getData().get(secondAdapter.getSelectedPosition()).getProjectLeveList() != null) {
            thirdAdapter.setNewData(secondAdapter.getData().get(secondAdapter.getSelectedPosition()).getProjectLeveList());
        } else {
            thirdAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * Top-level column. selectedPosition starts at 0 and is only replaced, never cleared, so it
     * can point past the end of a shorter list; getSelectedItem turns that case into null.
     */
    private static class FirstLevelAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder>{
        private int selectedPosition = 0;

        private FirstLevelAdapter() {
            super(R.layout.item_pop_course_category_first_layout);
        }

        /**
         * The first row whose type code equals the given code wins; rows with a null code are
         * skipped and a null code matches nothing. The index is set before setNewData, so the
         * rebind draws the new highlight.
         */
        public void setDataAndSelectByCode(List<CourseCategoryBean> first, String code) {
            if (null == first) return;
            for (int i = 0; i < first.size(); i++) {
                CourseCategoryBean item =  first.get(i);
                if (null != code && null != item.getProjectTypeCode()) {

                    if (item.getProjectTypeCode().equals(code)) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
            super.setNewData(first);
        }

        /**
         * An unchanged index does nothing; otherwise every row is rebound, since the previously
         * highlighted row is not tracked here.
         */
        public void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition != selectedPosition) {
                this.selectedPosition = selectedPosition;
                notifyDataSetChanged();
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public CourseCategoryBean getSelectedItem() {
            if (selectedPosition < getData().size()) {
                return getData().get(selectedPosition);
            } else {
                return null;
            }
        }

        public void setDataWithSelection(List<CourseCategoryBean> first, int selectedPosition) {
            super.setNewData(first);
            this.selectedPosition = selectedPosition;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CourseCategoryBean item) {
            holder.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProjectTypeName()));
            // The highlight is decided on each bind by comparing the row's adapter position with
            // selectedPosition, not by any flag stored on the item.
            holder.getView(R.id.ll_content).setSelected(holder.getAdapterPosition() == selectedPosition);
            holder.setVisible(R.id.view_indicator, holder.getAdapterPosition() == selectedPosition);
        }
    }

    /**
     * Middle column, with the same selection rules as the first-level adapter but matching on
     * project code.
     */
    private static class SecondLevelAdapter extends BaseQuickAdapter<CourseCategoryBean.SecondLevelBean, BaseViewHolder> {
        private int selectedPosition = 0;

        private SecondLevelAdapter() {
            super(R.layout.item_pop_course_category_second_layout);
        }

        public void setDataAndSelectByCode(List<CourseCategoryBean.SecondLevelBean> second, String code) {
            if (null == second) return;
            for (int i = 0; i < second.size(); i++) {
                CourseCategoryBean.SecondLevelBean item = second.get(i);
                if (null != code && null != item.getProjectCode()) {

                    if (item.getProjectCode().equals(code)) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
            super.setNewData(second);
        }

        public void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition != selectedPosition) {
                int old = this.selectedPosition;
                this.selectedPosition = selectedPosition;
                notifyItemChanged(old);
                notifyItemChanged(this.selectedPosition);
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Returns null when the selection is past the end of the data.
         */
        public CourseCategoryBean.SecondLevelBean getSelectedItem() {
            if (selectedPosition < getData().size()) {
                return getData().get(selectedPosition);
            }
            return null;
        }


        /**
         * Unlike setDataAndSelectByCode, the index is written after setNewData and is not checked
         * against the list size.
         */
        public void setDataWithSelection(List<CourseCategoryBean.SecondLevelBean> second, int selectedPosition) {
            super.setNewData(second);
            this.selectedPosition = selectedPosition;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CourseCategoryBean.SecondLevelBean item) {
            holder.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProjectName()));
            holder.getView(R.id.tv_title).setSelected(holder.getAdapterPosition() == selectedPosition);
        }
    }

    /**
     * Right column: rows show only the level name and keep no selection state, since a tap here
     * always ends the picking.
     */
    private static class ThirdLevelAdapter extends BaseQuickAdapter<CourseCategoryBean.SecondLevelBean.ThirdLeveBean, BaseViewHolder> {
        private ThirdLevelAdapter() {
            super(R.layout.item_pop_course_category_third_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CourseCategoryBean.SecondLevelBean.ThirdLeveBean item) {
            helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProjectLevelName()));
        }
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * onTypeSelected fires when a tapped row has children and the popup stays open;
     * onProjectSelected fires after dismiss when a final row is tapped, with null codes for the
     * levels not reached.
     */
    public interface OnCategorySelectedListener {
        void onTypeSelected(String type);
        void onProjectSelected(String typeCode, String projectCode, String levelCode, String name);
    }
}
