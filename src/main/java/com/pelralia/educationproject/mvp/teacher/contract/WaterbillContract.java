/*
 * Waterbill contract: View2 receives a list of MoneybagWaterbillsBean entries, and the presenter
 * requests them with a show flag and a params string.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MoneybagWaterbillsBean;

import java.util.List;

public class WaterbillContract {

    public interface View2 extends BaseView {
        void showWaterbills(List<MoneybagWaterbillsBean> bean);
    }

    public interface Presenter {
        void requestWaterbills(boolean isShow, String params);
    }

}
