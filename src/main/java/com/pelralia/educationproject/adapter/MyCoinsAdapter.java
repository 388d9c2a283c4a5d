/*
 * Renders a list of amount strings, one per row. Each row shows the amount after a currency-symbol
 * resource and, in parentheses, the same amount formatted as a price and followed by a coins
 * resource string. A parse failure is logged and leaves the formatted part empty instead of
 * throwing.
 */
package com.pelralia.educationproject.adapter;

import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

public class MyCoinsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MyCoinsAdapter() {
        super(R.layout.item_my_coins_view_layout);
    }

    public MyCoinsAdapter(List<String> data) {
        super(R.layout.item_my_coins_view_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_coins,mContext.getResources().getString(R.string.rmb_symbol)+item);
        // For "12.5" this shows "(" + StringUtils.formatPrice(12.5) + coins text + ")"; for a
        // non-numeric item only the coins text appears inside the parentheses.
        helper.setText(R.id.tv_coins_des,"("+formatCoins(item)+mContext.getResources().getString(R.string.coins)+")");
    }

    /**
     * Parses the string with Double.parseDouble and formats the result with
     * StringUtils.formatPrice. Any exception, including the NullPointerException from a null
     * input, is logged through KLog and turns into "".
     */
    private String formatCoins(String coins) {
        try {
            double price = Double.parseDouble(coins);
            return StringUtils.formatPrice(price);
        } catch (Exception e) {
            KLog.d(e.toString());
        }
        return "";
    }
}
