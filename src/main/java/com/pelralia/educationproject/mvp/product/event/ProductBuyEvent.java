/*
 * Carries a product purchase event: an int kind from the Type constants and an enabled flag, both
 * set once in the constructor and read through getters.
 */
package com.pelralia.educationproject.mvp.product.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类说明：产品购买相关的事件
 */
public class ProductBuyEvent {
    private int type;
    private boolean enabled;

    public ProductBuyEvent(@Type int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * With SOURCE retention the annotation is dropped from the class file, so nothing limits the
     * int to these five values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int EVENT_TYPE_BAIDU_BUSINESS_BRIDGE = 0;
        int EVENT_TYPE_SHOW_BUY_TIPS = 1;//显示是否要购买产品的提示的对话框
        int EVENT_TYPE_SHOW_BUY_DIALOG = 2;//显示购买对话框
        int EVENT_TYPE_SHOW_COUPON_LIST = 3;//显示优惠券列表
        int EVENT_TYPE_SHOW_BUY_LECTURE_TIPS = 4;//显示是否要购买产品的提示的对话框（这是大讲堂单独的提示）
    }
}
