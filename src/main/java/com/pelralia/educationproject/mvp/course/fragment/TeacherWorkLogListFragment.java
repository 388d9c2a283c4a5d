/*
 * Paged list of one teacher's work logs, each row with a thumbs-up toggle. The teacher id comes
 * from the newInstance arguments, and requests add the user id as XueYuanId when a logged-in
 * student makes them. Tapping the thumbs-up button sends a logged-out user to login, and otherwise
 * sends the toggle through thumbUp. Its result returns in showWorkLogStatus with the row position,
 * where the count and state are updated locally without a reload. Tapping the content area opens
 * that log's detail screen.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TeacherWorkLogAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;
import com.pelralia.educationproject.contract.TeacherWorkLogContract;
import com.pelralia.educationproject.core.course.presenter.WorkLogListPresenter;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.mvp.wenwen.activity.WorkLogDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherWorkLogListFragment extends BaseRefreshFragment<WorkLogListPresenter> implements TeacherWorkLogContract.TeacherWorkLogView {
    private String techId;
    private TeacherWorkLogAdapter adapter;

    public static TeacherWorkLogListFragment newInstance(String techId){
        TeacherWorkLogListFragment fragment=new TeacherWorkLogListFragment();
        Bundle args = new Bundle();
        args.putString("techId", techId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WorkLogListPresenter createPresenter() {
        return new WorkLogListPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_refresh_layout;
    }

    @Override
    public void showWorkLogs(List<TeacherWorkLogListBean> list) {
        // Paging and replace-or-append handling are left to the base class's setDataList.
        setDataList(adapter,list);
    }

    @Override
    public void showWorkLogStatus(String from, int position) {
        // If the status text contains the checked substring, the toggle counts as a cancel: the
        // count drops by one and the status becomes false. Otherwise, for example, a count of 4
        // becomes 5 and the status becomes true.
        boolean isCancelThumbUp=from.contains("取消");
        // position is the one passed to thumbUp, so it must still point at the same row when the
        // result arrives.
        TeacherWorkLogListBean bean=(TeacherWorkLogListBean) adapter.getData().get(position);
        bean.setThumbUpCount(bean.getThumbUpCount()+(isCancelThumbUp?-1:1));
        bean.setThumbUpStatus(!isCancelThumbUp);
        // Redraws just that row instead of the whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void doHttpForRefresh(boolean showLoadingDialog, boolean isLoadMore) {
        Map paramsMap = new HashMap<>();
        // Guests and users who are not students send no XueYuanId.
        if(AppUtils.isLoggedIn()&& AppUtils.isStudent()) {
            paramsMap.put("XueYuanId", AppUtils.getUserId());
        }
        paramsMap.put("TechId", techId);
        paramsMap.put("page", PAGE_NO);
        paramsMap.put("rows", PAGE_SIZE);
        KLog.d("teacherBean========" + new Gson().toJson(paramsMap));
        // The loading dialog is always requested here, whatever the flags say.
        mPresenter.getTeacherWorkLogs(true, new Gson().toJson(paramsMap));
    }

    @Override
    public void initView() {
        if(getArguments()!=null){
            techId=getArguments().getString("techId");
        }
        super.initView();
        adapter = new TeacherWorkLogAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.btn_thumbs_up){
                    // A logged-out tap opens login instead of sending the toggle.
                    if(!AppUtils.isLoggedIn()){
                        AppUtils.startLogin(mContext);
                    }else{
                        thumbUp(position);
                    }
                }else if(view.getId()==R.id.ll_worklog_content){
                    // Reads from the fragment's typed adapter to get the row's work log id for the
                    // detail screen.
                    WorkLogDetailActivity.start(mContext,((TeacherWorkLogListBean)TeacherWorkLogListFragment.this.adapter.getData().get(position)).getWorkLogId());
                }
            }
        });
        // The subscription is passed to addDisposable for the base class to manage.
        addDisposable(RxBus.getInstance().subscribe(EventMessage.class, new io.reactivex.functions.Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage s) throws Exception {
                s.getCode();
            }
        }));
    }
    @Override
    public void lazyInit() {
        if(!isInitData){
            // The first load runs when the page becomes visible, and repeats on later calls while
            // isInitData stays false.
            doHttpForRefresh(true,false);
        }
    }

    /**
     * Sends the row's work log id, plus the student id when it applies, and passes position
     * through so the result can update that same row.
     */
    private void thumbUp(final int position){
        Map paramsMap = new HashMap<>();
        if(AppUtils.isLoggedIn()&& AppUtils.isStudent()) {
            paramsMap.put("XueYuanId", AppUtils.getUserId());
        }
        paramsMap.put("WorkLogId", ((TeacherWorkLogListBean) adapter.getData().get(position)).getWorkLogId());
        KLog.d("teacherBean========" + new Gson().toJson(paramsMap));
        mPresenter.thumbUpWorkLog(true, new Gson().toJson(paramsMap),position);
    }
}
