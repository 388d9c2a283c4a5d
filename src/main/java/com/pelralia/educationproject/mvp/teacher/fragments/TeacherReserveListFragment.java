/*
 * Lists appointments for the current user, filtered by a type fixed when the fragment is created
 * (see the field comment). doHttpForRefresh builds a paged JSON query from the user role, the
 * paging values and the type, then hands it to the presenter. Results come back in
 * showAppointmentContent and go to the adapter through setDataList. Tapping a row opens
 * TeacherReserveDetailActivity with the same type; for teachers, tapping a row's status button
 * dials that appointment's phone.
 */
package com.pelralia.educationproject.mvp.teacher.fragments;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TeacherReserveListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.TeacherAppointmentContentListBean;
import com.pelralia.educationproject.mvp.teacher.contract.AppointmentContentContract;
import com.pelralia.educationproject.teacher.presenter.TeacherAppointmentPresenter;
import com.pelralia.educationproject.mvp.teacher.activity.TeacherReserveDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherReserveListFragment extends BaseRefreshFragment<TeacherAppointmentPresenter> implements AppointmentContentContract.View {

    private TeacherReserveListAdapter adapter;
    //type（0，处理预约 1，预约结束）
    private int type;

    /**
     * The type is stored in the arguments so it survives recreation; initView reads it back.
     */
    public static TeacherReserveListFragment newInstance(int type) {
        TeacherReserveListFragment f = new TeacherReserveListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    /**
     * The id key depends on role: students send XueYuanId, teachers send TechId, and any other
     * user sends no id. This gives JSON such as {"TechId":…,"page":…,"rows":…,"type":0}, with page
     * and rows taken from PAGE_NO and PAGE_SIZE. isUp is passed on to the presenter unchanged.
     */
    @Override
    public void doHttpForRefresh(boolean isUp, boolean showProgress) {
        Map<String, Object> map = new HashMap();
        if (AppUtils.isStudent()) {
            map.put("XueYuanId", AppUtils.getUserId());
        } else if (AppUtils.isTeacher()) {
            map.put("TechId", AppUtils.getUserId());
        }
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("type", type);
        String json = new Gson().toJson(map);
        KLog.d("json====" + json);
        mPresenter.requestAppointmentContent(isUp, json);
    }

    @Override
    public void initView() {
        // The type is read before the adapter below is built, because the adapter takes it as a
        // constructor argument; without arguments it stays 0.
        if (getArguments() != null)
            type = getArguments().getInt("type");
        super.initView();
        // The adapter is built with the same type as the fragment, so each list renders its rows
        // for its own type.
        adapter = new TeacherReserveListAdapter(type);
        recyclerView.setAdapter(adapter);
        // TeacherReserveListFragment.this.adapter selects the field, because the callback
        // parameter of the same name shadows it. The clicked row and this list's type are passed
        // to the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到预约详情
                TeacherReserveDetailActivity.start(mContext, type, (TeacherAppointmentContentListBean) TeacherReserveListFragment.this.adapter.getData().get(position));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only teachers dial; for students, tapping the status button does nothing.
                if (view.getId() == R.id.btn_status && AppUtils.isTeacher())
                    StringUtils.callPhone(mContext, ((TeacherAppointmentContentListBean) TeacherReserveListFragment.this.adapter.getData().get(position)).getPhone());
            }
        });
    }

    @Override
    protected TeacherAppointmentPresenter createPresenter() {
        return new TeacherAppointmentPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_refresh_layout;
    }

    @Override
    public void showAppointmentContent(List<TeacherAppointmentContentListBean> list) {
        // setDataList passes each page of results to the adapter.
        setDataList(adapter, list);
        isInitData = false;
    }
}
