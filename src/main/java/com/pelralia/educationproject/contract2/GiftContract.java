package com.pelralia.educationproject.contract2;

/**
 * Product detail contract plus two study records: progress and history.
 */
public class GiftContract {
    public interface View2 extends ProductDetailContract.View2{
    }
    public interface Presenter extends ProductDetailContract.Presenter{
        void addStudyProgress(boolean isShowLoading, String json);
        void addStudyHistory(boolean isShowLoading, String json);
    }
}
