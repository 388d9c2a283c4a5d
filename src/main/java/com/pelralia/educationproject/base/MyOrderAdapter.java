/*
 * Binds each order in a list to a card showing its code, its status text, an action button that
 * depends on the status, and a nested list of the order's detail lines. convert fills the card and
 * calls setBtnStatus to pick the button label and visibility. It then builds a new
 * MyOrderChildAdapter for the nested RecyclerView each time a card is bound. The productType given
 * to the constructor drives both adapters: 1 selects the course layout and opens a product page on
 * tap, and any other value selects the paper layout and opens a catalog page only for status "2".
 * Taps on btn_status and btn_tips are registered as child clicks, so the host's child-click
 * listener handles them.
 */
package com.pelralia.educationproject.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ToastUtils;
import com.nkdxt.education.R;

import java.util.List;

public class MyOrderAdapter extends BaseRefreshAdapter<MyOrderBean> {
    /**
     * 1 means course mode; any other value means paper mode, for the child layout, the tap
     * behaviour and the tips button.
     */
    private int productType;
    /**
     * Set once in the constructor, not per row, and only written to the log in setBtnStatus.
     */
    private int position;

    private OnCallBackListener onCallBackListener;

    public MyOrderAdapter(int productType, int position) {
        super(R.layout.item_my_order_all_layout);
        this.position = position;
        this.productType = productType;
    }

    /**
     * Returns the parsed number, or 0.0 when parsing throws (a null argument or non-numeric text);
     * the exception is logged and not rethrown. For example "12.5" gives 12.5 and "abc" gives 0.0.
     */
    private double getPaid(String paidStr) {
        double telAmount = 0.0;
        try {
            telAmount = Double.parseDouble(paidStr);
        } catch (Exception ex) {
            KLog.d(ex.toString());
        }
        return telAmount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        helper.setText(R.id.tv_order_code, String.format(mContext.getResources().getString(R.string.my_order_code_format), StringUtils.nullToEmpty(item.getOrderCode())));
        helper.setText(R.id.tv_order_status, StringUtils.nullToEmpty(item.getStatusIdStr()));
        setBtnStatus(helper, item);
        // The listener is replaced on every bind, so a recycled view copies the code of the order
        // it currently shows.
        helper.getView(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制
                StringUtils.copy(mContext, item.getOrderCode());
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.my_order_code_has_copy));
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A fresh child adapter per bind wraps this order's own detail list, so a recycled card
        // never keeps an earlier order's lines.
        final MyOrderChildAdapter adapter = new MyOrderChildAdapter(productType, item.getOrderDetails());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // GONE rather than INVISIBLE, so in paper mode the tips button takes no space.
        helper.getView(R.id.btn_tips).setVisibility(productType == 1 ? View.VISIBLE : View.GONE);
        if (productType == 1) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    // Here position is the index in the nested list, and item shadows the outer
                    // order with the tapped detail line.
                    MyOrderBean.OrderDetailsBean item = adapter.getData().get(position);
                    FirstProductDetailActivity.start(mContext, item.getProductId(), item.getProductName());
                }
            });
            // Tips taps are passed to the outer adapter's child-click listener instead of being
            // handled here.
            helper.addOnClickListener(R.id.btn_tips);
        } else {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    // single is the tapped detail line, while the captured item is the whole
                    // order, whose status decides what happens.
                    MyOrderBean.OrderDetailsBean single = adapter.getData().get(position);
                    // Only a trimmed status of "2" opens the catalog; a null status becomes empty
                    // and falls through to the toast.
                    if (StringUtils.nullToEmpty(item.getStatusId()).trim().equals("2")) {
                        // The catalog page takes this bean type, so one is built carrying only the
                        // tapped line's product id and subject detail id.
                        PracticeCatalogBean.ProjectListBean.ProjectProductistBean productistBean = new PracticeCatalogBean.ProjectListBean.ProjectProductistBean();
                        productistBean.setProductId(single.getProductId());
                        productistBean.setSubjectDetailId(single.getSubjectDetailId());
                        //目录页
                        CatalogPaperActivity.start(mContext, single.getSubjectDetailId(), single.getProductName(), productistBean, null);
                    } else {
                        ToastUtils.show(mContext, "亲,你还没购买这个课程呢!");
                    }

                }
            });
        }
    }

    /**
     * 设置订单按钮状态
     */
    private void setBtnStatus(BaseViewHolder helper, MyOrderBean item) {
        // The status is trimmed, so " 2" still matches; the contract status id is not trimmed, so
        // spaces alone count as present in the length check below.
        String statusId = StringUtils.nullToEmpty(item.getStatusId()).trim();
        String contractStatusId = StringUtils.nullToEmpty(item.getContractStatusId());
        String btnText = "";
        // Both views are reset to VISIBLE first because holders are recycled; without this, a row
        // hidden for status "0" would stay hidden when reused.
        helper.getView(R.id.ll_btn_status).setVisibility(View.VISIBLE);
        helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        boolean isPay = false;
        if (statusId.equals("0")) {
            helper.getView(R.id.ll_btn_status).setVisibility(View.GONE);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        } else if (statusId.equals("1")) {
            btnText = mContext.getResources().getString(R.string.pay_quickly);
            isPay = true;
        } else if (statusId.equals("2")) {
            // For status "2" the first match wins: the invoice label when paid is above 0 and a
            // contract status id exists; otherwise the protocol label when a contract URL is
            // non-empty; otherwise the button bar is hidden while the divider stays. Example: paid
            // 0 with a contract URL "x" gives watch_protocol.
            if (item.getPaid() > 0 && contractStatusId.length() > 0) {
                btnText = mContext.getResources().getString(R.string.invoice);
                // When isInvoice is false, the fixed Chinese text replaces the invoice label.
                btnText = item.isInvoice() ? btnText : "已经申请发票";
            } else if (item.getContractUrl() != null && item.getContractUrl().length() > 0) {
                btnText = mContext.getResources().getString(R.string.watch_protocol);
            } else {
                btnText = "";
                helper.getView(R.id.ll_btn_status).setVisibility(View.GONE);
            }
        } else {
            // Any other status, including an unknown value, gets the delete-order label.
            btnText = mContext.getResources().getString(R.string.delete_order);
        }
        KLog.d("StatusId=====" + statusId + "=====" + item.getContractStatus() + "====" + position);
        helper.setText(R.id.btn_status, btnText);
        // Selected only for status "1"; it is set on every bind, so a reused row drops the
        // selected state.
        helper.getView(R.id.btn_status).setSelected(isPay);
        helper.addOnClickListener(R.id.btn_status);
    }

    /**
     * Assignment replaces any earlier listener; passing null clears it.
     */
    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public interface OnCallBackListener {
        void onBtnStatusClickListener();
    }

    /**
     * 适配器
     */
    private static class MyOrderChildAdapter extends BaseQuickAdapter<MyOrderBean.OrderDetailsBean, BaseViewHolder> {
        private int productType;

        private MyOrderChildAdapter(int productType, List<MyOrderBean.OrderDetailsBean> data) {
            // The layout is fixed at construction from productType, and convert branches on the
            // same value, so every view id it looks up exists in the inflated layout.
            super(productType == 1 ? R.layout.item_my_order_child_layout : R.layout.item_my_paper_order_child_layout, data);
            this.productType = productType;
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderBean.OrderDetailsBean item) {
            if (productType == 1) {
                helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProductName()));
                helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTeacherName()));
                helper.setText(R.id.tv_profession, StringUtils.nullToEmpty(item.getTitle()));
                helper.setText(R.id.tv_price, "¥" + StringUtils.nullToEmpty(item.getProductPrice()));
                // The teacher block turns INVISIBLE, keeping its space, when either the name or
                // the title is null; empty strings still leave it visible.
                helper.getView(R.id.ll_teacher_content).setVisibility((item.getTeacherName() == null || item.getTitle() == null) ? View.INVISIBLE : View.VISIBLE);
                Glide.with(mContext).load(StringUtils.nullToEmpty(item.getProductImgUrl())).into((ImageView) helper.getView(R.id.iv_icon));
            } else {
                helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProductName()));
                helper.setText(R.id.tv_price, "¥" + StringUtils.nullToEmpty(item.getProductPrice()));
                String tvDate = StringUtils.nullToEmpty(item.getValidity());
                // Validity longer than 10 characters is cut to its first 10 (a 19-character value
                // keeps characters 0–9); shorter values are shown whole after the Chinese label.
                helper.setText(R.id.tv_date, "有效截至时间:" + (tvDate.length() > 10 ? tvDate.substring(0, 10) : tvDate));
            }
        }
    }
}
