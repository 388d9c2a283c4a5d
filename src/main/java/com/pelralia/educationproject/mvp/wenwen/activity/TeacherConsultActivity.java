/*
 * Shows a teacher's consultation days as a list and opens the booking screen for the day a
 * logged-in user taps. Each onResume builds a JSON body holding the teacher's TechId and asks
 * TeacherConsultPresenter for the list. The list comes back through showReserveList or
 * showEmptyView. These resize the RecyclerView so that a short list takes only its rows' height
 * and a long or empty one gets the layout's own height back. defaultListHeight is the state they
 * share, and it only becomes non-null after the first shrink.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TeacherConsultAdapter;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.bean.TeacherConsultReserveListBean;
import com.pelralia.educationproject.contract3.TeacherConsultReserveListContract;
import com.pelralia.educationproject.education.presenter.TeacherConsultPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherConsultActivity extends BaseTeacherConsultActivity<TeacherConsultPresenter> implements TeacherConsultReserveListContract.View2 {

    /**
     * The RecyclerView's layout height as it was before this screen first shrank it; it stays null
     * until then, so the restore branches skip.
     */
    private Integer defaultListHeight;


    /**
     * Puts teacherBean into the intent under the key "teacherBean".
     */
    public static void start(Context mContext, TeacherBean teacherBean) {
        Intent intent = new Intent(mContext, TeacherConsultActivity.class);
        intent.putExtra("teacherBean", teacherBean);
        mContext.startActivity(intent);
    }

    /**
     * Sends the teacher id as a one-field JSON object, such as {"TechId":...}; isShowDialog is
     * handed straight on to the presenter.
     */
    private void requestConsultList(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("TechId", teacherBean.getTechId());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        KLog.d("json===" + json);
        mPresenter.loadReserveList(isShowDialog, json);
    }

    @Override
    protected void addListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the btn_status child of a row reacts; taps elsewhere in the row are
                // ignored.
                if (view.getId() == R.id.btn_status) {
                    // A logged-out user gets no reaction here; when logged in, the tapped row's
                    // bean goes to the reserve screen together with this screen's teacher.
                    if (AppUtils.isLoggedIn()) {
                        TeacherConsultReserveActivity.start(mContext, teacherBean, (TeacherConsultReserveListBean) TeacherConsultActivity.this.adapter.getData().get(position));
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void showReserveList(List<TeacherConsultReserveListBean> consultReserveListBeanList) {
        // A null list and an empty list are treated the same: the empty view replaces the rows.
        if (consultReserveListBeanList == null || consultReserveListBeanList.size() == 0) {
            showEmptyView();
        } else {
            isInitData = true;
            // Shrink the list to its content height while it fits on screen
            if (StringUtils.dp2px(mContext, 49.3f) * consultReserveListBeanList.size() < StringUtils.getScreenHeight(mContext) - StringUtils.dp2px(mContext, 160)) {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // Recorded only once, so a second shrink does not overwrite the original height
                // with an already shrunk value.
                if (defaultListHeight == null) {
                    defaultListHeight = layoutParams.height;
                }
                // Example: at 3x density a row is about 148px and 160dp is 480px. On a 2000px
                // screen, up to 10 rows shrink the list. With 11 or more, the layout height goes
                // back to its original value.
                layoutParams.height = StringUtils.dp2px(mContext, 49.3f) * consultReserveListBeanList.size();
                recyclerView.setLayoutParams(layoutParams);
            } else if (defaultListHeight != null) {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = defaultListHeight;
                recyclerView.setLayoutParams(layoutParams);
            }
            // The new data replaces the adapter's rows rather than being appended to them.
            adapter.setNewData(consultReserveListBeanList);
        }
    }

    @Override
    public void showEmptyView() {
        // The empty view needs the list's original height; a shrunk list would clip it.
        if (defaultListHeight != null) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = defaultListHeight;
            recyclerView.setLayoutParams(layoutParams);
        }
        // Heights are restored before the base empty view is shown.
        super.showEmptyView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInitData is set to true once a non-empty list has arrived, and from then on every
        // resume reloads with the dialog shown.
        requestConsultList(isInitData);
    }

    @Override
    protected TeacherConsultPresenter createPresenter() {
        return new TeacherConsultPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_consult_layout;
    }

    @Override
    public TeacherConsultAdapter setAdapter() {
        return new TeacherConsultAdapter();
    }
}
