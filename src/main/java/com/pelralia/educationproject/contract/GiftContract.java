/*
 * Declares a view that receives a GiftBean and a ClassBean list, and a callback with separate
 * class and gift error methods. Several other contracts extend both interfaces.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;

import java.util.List;

public class GiftContract {
    public interface GiftView extends BaseView {
        void showGift(GiftBean giftBean);
        void showClasses(List<ClassBean> list);
    }

    public interface GiftCallback {

        void onClassError(boolean isRefresh, String msg);

        void onGiftError(boolean isRefresh, String msg);
    }
}
