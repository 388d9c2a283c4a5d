/*
 * Declares the product detail screen. Each presenter request posts a JSON string; the view
 * receives the course tree, detail, gift, classes, share image, coupon and payment results. View2
 * also exposes getContext, so CoursePresenter can raise a ToastUtils toast itself. GiftContract
 * and ProductContract extend both interfaces, and CoursePresenter implements this Presenter for
 * all of them.
 */
package com.pelralia.educationproject.contract2;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;

import java.util.List;

public class ProductDetailContract {
    public interface View2 extends BaseView{
        /**
         * data is the tree built from beans; CoursePresenter passes null for both lists on
         * failure.
         */
        void showCourseList(boolean isSuccess, List<MultiItemEntity> data, List<ProductDetailCourseListBean> beans);
        void onFavoriteToggled();
        Context getContext();
        void showProductDetail(ProductDetailBean detailBean);
        void showGift(GiftBean bean);
        /**
         * CoursePresenter calls this only with true; a failed payment ends in a toast instead.
         */
        void showPaid(boolean success);
        /**
         * CoursePresenter.loadServiceUrl calls this with its requestCode argument and the returned
         * data string.
         */
        void showServiceUrl(int requestCode, String url);
        void showShareImage(String imageUrl);
        /**
         * position is the value passed to receiveCoupon, returned only after the server accepts.
         */
        void showCouponReceived(int position);
        void showClasses(List<ClassBean> classBeanList);
    }
    public interface Presenter{
        void loadCourseList(boolean isShowLoading, String json);
        void toggleFavorite(boolean isShowLoading, String json);
        void loadProductDetail(boolean isShowLoading, String json);
        void loadShareImageUrl(boolean isShowLoading, String json);
        void loadGift(boolean isShowLoading, String json);
        /**
         * paymentType is copied into the pay request that follows order creation.
         */
        void payByOrder(boolean isShowLoading, String json,int paymentType);
        void loadServiceUrl(boolean isShowLoading, String json,int requestCode);
        void receiveCoupon(boolean isShowLoading, String json,int position);
        void loadClasses(boolean isShowLoading, String json);
    }
}
