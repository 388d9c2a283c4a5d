/*
 * Runs a teacher search by name and shows the results as a list. Pressing the keyboard's search
 * action resets PAGE_NO to 1 and goes through doHttpForRefresh to requestSearch, which turns the
 * query into JSON for the presenter's loadTeacherList; results come back through onTeachersLoaded.
 * Tapping a like button sends a favorite toggle through submitAction, and onFavoriteUpdated flips
 * that row. Opening a teacher's details records the row index, so a later PracticeDataEvent from
 * TeacherDetailActivity can update that row's favorite flag.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TeacherListAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.module.home.contract.TeacherListContract;
import com.pelralia.educationproject.home.presenter.TeacherListPresenter;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.practice.event.PracticeDataEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师搜索列表
 */
public class TeacherSearchListActivity extends BaseRefreshActivity<TeacherListPresenter> implements TeacherListContract.TeacherListView {

    private TeacherListAdapter teacherAdapter;

    /**
     * Index of the row last opened in TeacherDetailActivity, or -1 if none; the RxBus consumer
     * reads it to know which row to update.
     */
    private int selectedPosition = -1;

    private ClearEditText searchEditText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    /**
     * 请求搜索数据
     *
     */
    private void requestSearch(boolean loadMore){
        // An empty field shows a toast and returns before any request, so neither a new search nor
        // a page load runs without a name.
        if (searchEditText.getTextString().length() == 0){
            showToast("亲,请输入要搜索的老师!");
            return;
        }

        /**老师搜索请求参数*/
        Map<String, Object> params = new HashMap<>();
        /**页码*/
        params.put("page", PAGE_NO);
        /**分页条数*/
        params.put("rows", PAGE_SIZE);

        params.put("TeacherName",searchEditText.getTextString());//TeacherName

        /**用户登陆学员id*/
        if (AppUtils.isLoggedIn()) {
            // XueYuanId is only sent when a user is logged in; a guest search leaves the key out.
            params.put("XueYuanId", AppUtils.getUserId());
        }
        KLog.d("map=====" + params.toString());
        String json = new Gson().toJson(params);
        // The flag comes from doHttpForRefresh's refresh argument and is passed on unchanged as
        // loadTeacherList's first argument.
        mPresenter.loadTeacherList(loadMore, json);
    }

    @Override
    protected void addListener() {

        // Only IME_ACTION_SEARCH is consumed (returns true); any other editor action returns false
        // so normal handling goes on.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // A new query starts again from page 1 instead of going on from the previous
                    // search's paging.
                    PAGE_NO = 1;
                    doHttpForRefresh(true,false);

                    return true;
                }
                return false;
            }
        });
        teacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_like){
                    // A guest is sent to the login page and no request is made; the row keeps its
                    // current state.
                    if (!AppUtils.isLoggedIn()){
                        AppUtils.openLoginPage(mContext, false);
                    }
                    else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("FavoriteObjId", teacherAdapter.getData().get(position).getTechId());
                        params.put("StudentId", AppUtils.getUserId());
                        // The type value 2 is the same one the like handler in
                        // SearchContentFragment sends.
                        params.put("FavoriteType", 2);
                        KLog.d("setCollectionStatus========" + new Gson().toJson(params).trim());
                        /**收藏/取消*/
                        mPresenter.submitAction(true,new Gson().toJson(params),position);
                    }
                }
            }
        });

        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                TeacherDetailActivity.start(mContext, teacherAdapter.getData().get(position).getTechId());
            }
        });

        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(RxBus.getInstance().subscribe(PracticeDataEvent.class,new io.reactivex.functions.Consumer<PracticeDataEvent>() {
            @Override
            public void accept(PracticeDataEvent practiceDataEvent) throws Exception {
                String name = practiceDataEvent.getName();
                // Events from other senders are ignored; the name must match
                // TeacherDetailActivity's class name, ignoring case.
                if (name!=null && name.equalsIgnoreCase(TeacherDetailActivity.class.getName())){
                    if (selectedPosition != -1){
                        // The flag from the event is written into the stored bean, then only that
                        // row is redrawn.
                        teacherAdapter.getData().get(selectedPosition).setFavorite(practiceDataEvent.isFlag());
                        teacherAdapter.notifyItemChanged(selectedPosition);
                    }
                }
            }
        }));
    }

    @Override
    public void doHttpForRefresh(boolean refresh, boolean isUseCutDownTime) {
        requestSearch(refresh);
    }

    @Override
    public void initView() {
        super.initView();

        // initView creates searchEditText and teacherAdapter; addListener uses both of them.
        searchEditText=findViewById(R.id.et_search);
        findViewByIdAndClickListener(R.id.btn_cancel);
        teacherAdapter = new TeacherListAdapter();
        recyclerView.setAdapter(teacherAdapter);
    }

    @Override
    public void onTeachersLoaded(boolean success, List<TeacherBean> teacherBeans) {
        // The success flag is not checked here; the list goes to setDataList in every case.
        setDataList(teacherAdapter, teacherBeans);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_cancel){
            finish();
        }
    }

    @Override
    public void onFavoriteUpdated(int position) {
        // Called back with the position that was passed to submitAction, so the row toggled is the
        // one that was tapped.
        teacherAdapter.toggleFavorite(position);
    }

    @Override
    protected TeacherListPresenter createPresenter() {
        return new TeacherListPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherSearchListActivity.class);
        // No extras are passed; the search text always comes from what the user types.
        context.startActivity(intent);
    }
}
