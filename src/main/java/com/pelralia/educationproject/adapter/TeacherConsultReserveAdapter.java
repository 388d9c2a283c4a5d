/*
 * Shows one day's consultation time slots and tracks which the user picks, in a mode fixed at
 * construction. Mode 0 toggles rows independently and, while selectable is on, disables slots
 * whose start has passed. Mode 1 selects exclusively, marks bought slots "已预约" and unbookable ones
 * "不可预约". isBookable compares slot date and start time with the clock, filling a missing date from
 * dateMillis, so setDateMillis should come before rows bind.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherConsultReserveBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:老师咨询预约项
 */
public class TeacherConsultReserveAdapter extends BaseQuickAdapter<TeacherConsultReserveBean, BaseViewHolder> {

    /**
     * Read only in mode 0. It enables the row controls and decides whether the check state comes
     * from the bean's selection or from statusId == 1.
     */
    private boolean selectable = false;

    /**
     * Day of the slots in epoch milliseconds, used to fill in a bean's missing date before the
     * bookability check.
     */
    private long dateMillis;

    private int mode;

    public TeacherConsultReserveAdapter(int mode) {
        super(R.layout.item_teacher_consult_reserve_layout);
        this.mode = mode;
    }

    private int resolveColor(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public boolean isSelectable() {
        return selectable;
    }

    private void selectExclusive(int position) {
        TeacherConsultReserveBean item = getData().get(position);
        if (!item.isSelected()) {
            // The loop clears only the first other selected row it finds, stopping there, and then
            // the tapped row is selected. Tapping an already selected row just deselects it.
            for (int i = 0; i < getData().size(); i++) {
                TeacherConsultReserveBean teacherConsultReserveBean = getData().get(i);
                if (i != position) {
                    if (teacherConsultReserveBean.isSelected()) {
                        teacherConsultReserveBean.setSelected(!teacherConsultReserveBean.isSelected());
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
            item.setSelected(true);
            notifyItemChanged(position);
        } else {
            item.setSelected(false);
            notifyItemChanged(position);
        }
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public List<TeacherConsultReserveBean> getSelectedItems() {
        // In mode 0 with selection off, the result is empty even if beans are flagged. Otherwise
        // every flagged bean is returned in list order.
        if (!selectable && mode == 0) {
            return new ArrayList<>();
        }
        List<TeacherConsultReserveBean> ls = new ArrayList<>();
        for (TeacherConsultReserveBean bean : getData()) {
            if (bean.isSelected()) {
                ls.add(bean);
            }
        }
        return ls;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherConsultReserveBean item) {
        View btnSelect = helper.getView(R.id.btn_select);
        helper.setText(R.id.tv_date, String.format("%s-%s", item.getStartTime(), item.getEndTime()));
        helper.setText(R.id.tv_amount, String.format("余号:%s", item.getSurplusCount()));
        View tvDate = helper.getView(R.id.tv_date);
        // Status is reset to black "已满" before the mode branches, because a recycled row may still
        // show another state's colour and text.
        helper.setTextColor(R.id.tv_status, resolveColor(R.color.black_33));
        helper.setText(R.id.tv_status, "已满");
        if (mode == 0) {
            helper.setVisible(R.id.btn_select, true);
            helper.setVisible(R.id.tv_status, false);
            tvDate.setEnabled(selectable);
            btnSelect.setEnabled(selectable);
            btnSelect.setSelected(selectable ? item.isSelected() : item.getStatusId() == 1);
            if (selectable) {
                //判断是否可预约
                boolean bookable = isBookable(item);
                tvDate.setEnabled(bookable);
                btnSelect.setEnabled(bookable);
            }
            // Zero remaining count overrides the settings above: controls are disabled, the button
            // is removed and "已满" is shown.
            if (item.getSurplusCount() == 0) {
                tvDate.setEnabled(false);
                btnSelect.setEnabled(false);
                btnSelect.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_status, true);
            }
            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(helper.getAdapterPosition());
                }
            });
        } else {
            helper.setVisible(R.id.btn_select, true);
            helper.setVisible(R.id.tv_status, false);
            // In mode 1, statusId 1 enables the row. A bought slot then re-enables the date and
            // shows "已预约" in place of the button.
            tvDate.setEnabled(item.getStatusId() == 1);
            tvDate.setSelected(false);
            btnSelect.setEnabled(item.getStatusId() == 1);
            btnSelect.setSelected(item.isSelected());
            btnSelect.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_select);
            helper.setTextColor(R.id.tv_status, resolveColor(R.color.themeColor));
            helper.setTextColor(R.id.tv_amount, resolveColor(R.color.themeColor));
            if (item.isBuy()) {
                tvDate.setEnabled(true);
                tvDate.setSelected(true);
                helper.setVisible(R.id.tv_status, true);
                helper.setTextColor(R.id.tv_amount, resolveColor(R.color.teacher_consult_reserve_unselect_color));
                btnSelect.setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_status, resolveColor(R.color.teacher_consult_reserve_unselect_color));
                helper.setText(R.id.tv_status, "已预约");
            } else {
                //判断是否可预约
                boolean bookable = isBookable(item);
                // Either a statusId other than 1 or a start time already past marks the slot
                // "不可预约" in grey and hides the button.
                if (!tvDate.isEnabled() || !bookable) {
                    tvDate.setEnabled(false);
                    helper.setVisible(R.id.tv_status, true);
                    helper.setTextColor(R.id.tv_status, resolveColor(R.color.gray_d2));
                    helper.setTextColor(R.id.tv_amount, resolveColor(R.color.gray_d2));
                    helper.setText(R.id.tv_status, "不可预约");
                    btnSelect.setVisibility(View.GONE);
                } else {
                    tvDate.setEnabled(bookable);
                    btnSelect.setEnabled(bookable);
                }
                // Zero remaining count finally shows "已满" and hides the button, even on a slot
                // already marked unavailable.
                if (item.getSurplusCount() == 0) {
                    helper.setText(R.id.tv_status, "已满");
                    helper.setVisible(R.id.btn_select, false);
                    helper.setVisible(R.id.tv_status, true);
                }
            }
        }
    }

    private boolean isBookable(TeacherConsultReserveBean item) {
        try {
            if (item.getDateTime() == null) {
                // Writes the formatted day back into the bean, so later binds reuse it even if
                // dateMillis changes.
                item.setDateTime(StringUtils.formatDate(dateMillis, "yyyy-MM-dd"));
            }
            // Date and start time are joined and parsed with the "yyyy-MM-dd HH:mm" pattern. The
            // slot is bookable only while that moment is still ahead of now, and any parse failure
            // is logged and counts as not bookable.
            String dateTime = StringUtils.formatDate(item.getDateTime()) + " " + item.getStartTime();
            long currentMillis = System.currentTimeMillis();
            long timeMillis = StringUtils.parseDateMillis(dateTime, "yyyy-MM-dd HH:mm");
            return currentMillis < timeMillis;
        } catch (Exception e) {
            KLog.d(e.toString());
        }
        return false;
    }

    public void toggleSelection(int pos) {
        // Mode 0 flips just this row and mode 1 goes through selectExclusive; any other mode
        // ignores the call.
        if (mode == 0) {
            TeacherConsultReserveBean teacherConsultReserveBean = getData().get(pos);
            teacherConsultReserveBean.setSelected(!teacherConsultReserveBean.isSelected());
            notifyItemChanged(pos);
        } else if (mode == 1) {
            selectExclusive(pos);
        }
    }
}
