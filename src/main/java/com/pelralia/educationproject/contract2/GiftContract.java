package com.pelralia.educationproject.contract2;

/**
 * Product detail contract plus two extra loads: schedule and reviews.
 */
public class GiftContract {
    public interface View2 extends ProductDetailContract.View2{
    }
    public interface Presenter extends ProductDetailContract.Presenter{
        void loadSchedule(boolean isShowLoading, String json);
        void loadReviews(boolean isShowLoading, String json);
    }
}
