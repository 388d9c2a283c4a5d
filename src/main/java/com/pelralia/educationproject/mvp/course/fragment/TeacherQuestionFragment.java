/*
 * Paged list of questions for one teacher, whose id arrives in the arguments bundle built by
 * newInstance. initView reads the id before the base setup runs. doHttpForRefresh sends the id,
 * page number and page size as JSON to the presenter, and showQuestions hands the results to the
 * base setDataList. Tapping an item opens its detail only for users who are not students.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TeacherQuestionAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.contract.QuestionContract;
import com.pelralia.educationproject.core.course.presenter.QuestionListPresenter;
import com.pelralia.educationproject.mvp.wenwen.activity.QuestionDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherQuestionFragment extends BaseRefreshFragment<QuestionListPresenter> implements QuestionContract.QuestionView {

    private TeacherQuestionAdapter adapter;
    /**
     * Read from the arguments in initView; it stays null if the fragment was built without
     * newInstance.
     */
    private String techId;

    public static TeacherQuestionFragment newInstance(String techId){
        TeacherQuestionFragment fragment=new TeacherQuestionFragment();
        Bundle bundle=new Bundle();
        bundle.putString("techId", techId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_refresh_layout;
    }

    @Override
    public void showQuestions(List<QuestionListBean> list) {
        // Paging and replace-or-append handling are left to the base class's setDataList.
        setDataList(adapter,list);
    }

    @Override
    public void doHttpForRefresh(boolean showLoadingDialog, boolean isLoadMore) {
        Map paramsMap = new HashMap<>();
        paramsMap.put("TechId", techId);
        paramsMap.put("page", PAGE_NO);
        paramsMap.put("rows", PAGE_SIZE);
        KLog.d("teacherBean========" + new Gson().toJson(paramsMap));
        // The loading dialog is always requested here, whatever the flags say.
        mPresenter.getTeacherQuestions(true, new Gson().toJson(paramsMap));
    }

    @Override
    public void initView() {
        // Read before super.initView, so the id is already set when the base setup runs.
        if(getArguments()!=null){
            techId=getArguments().getString("techId");
        }
        super.initView();
        adapter = new TeacherQuestionAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's typed adapter rather than from the raw adapter passed
                // to the callback.
                QuestionListBean item = (QuestionListBean) TeacherQuestionFragment.this.adapter.getData().get(position);
                // For students the tap does nothing; only other roles open the question detail.
                if (!AppUtils.isStudent()) {
                    QuestionDetailActivity.start(mContext, item);
                }

            }
        });
    }

    @Override
    public void lazyInit() {
        // The first load runs quietly when the page becomes visible, and repeats on later calls
        // while isInitData stays false.
        if(!isInitData){
            doHttpForRefresh(false,false);
        }
    }
}
