/*
 * Binds a single-choice list of teacher categories where the row at selectedPosition is shown as
 * selected with a visible indicator. Changing the selection rebinds only the old and new rows.
 * Loading new data sets the list and the selection together.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherTypeBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

public class TeacherListLeftAdapter extends BaseQuickAdapter<TeacherTypeBean.ChildrenBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public TeacherListLeftAdapter() {
        super(R.layout.item_teacher_list_left_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherTypeBean.ChildrenBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getItemName()));
        // Selection is compared with the holder's current adapter position rather than stored in
        // the bean, so it follows the index, not the item.
        helper.getView(R.id.ll_content).setSelected(helper.getAdapterPosition() == selectedPosition);
        // INVISIBLE rather than GONE keeps the indicator's space on unselected rows.
        helper.getView(R.id.view_indicator).setVisibility(helper.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDataAndSelection(List<TeacherTypeBean.ChildrenBean> newData, int selectedPosition) {
        // setNewData only schedules a rebind. Rows bind on a later layout pass, after the new
        // selectedPosition is stored, so they use it.
        super.setNewData(newData);
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Choosing the same position does nothing. Otherwise, moving from 0 to 3 rebinds rows 0
        // and 3 and leaves the rest untouched.
        if (this.selectedPosition != position) {
            int oldSelectedPosition = this.selectedPosition;
            this.selectedPosition = position;
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(this.selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
