/*
 * Declares a lecture view that takes LectureBean and ProductDetailBean lists, each with an
 * isRefresh flag, and a callback with one result method and one error method.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class LectureContract {

    public interface LectureView extends BaseView{

        void showLectures(boolean isRefresh, List<LectureBean> lectureBeanList);

        void showLectureProducts(boolean isRefresh, List<ProductDetailBean> list);

    }

    public interface LectureCallback {
        /**
         * Delivers the result as an unparsed String along with a success flag.
         */
        void onLectureDone(boolean isSuccess, String result);

        void onLectureError(boolean isRefresh, String errorMsg);
    }

}
