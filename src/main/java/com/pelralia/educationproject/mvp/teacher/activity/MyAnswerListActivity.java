/*
 * Shows the signed-in user's questions as a paged list: answered questions for a teacher, asked
 * questions for a student. The title and the id key in the request both depend on the role checks
 * in AppUtils. doHttpForRefresh builds the request with the base class's page values and sends it
 * to the presenter. The presenter returns rows through showQuestions, which passes them to
 * setDataList. Tapping a row opens the question detail for that bean.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.MyAnswerListAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.mvp.teacher.contract.QuestionListContract;
import com.pelralia.educationproject.mvp.wenwen.activity.QuestionDetailActivity;
import com.pelralia.educationproject.teacher.presenter.QuestionListPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:我的回答界面
 * <p>
 * 类名:MyAnswerListActivity
 */
public class MyAnswerListActivity extends BaseRefreshActivity<QuestionListPresenter> implements QuestionListContract.View2 {

    /**
     * 回答列表显示
     */
    private MyAnswerListAdapter answerAdapter;

    public static void start(Context context) {

        Intent intent = new Intent(context, MyAnswerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_refresh_layout;
    }

    @Override
    public void initView() {
        super.initView();

        // The same screen serves both roles; only teachers get the "answers" title, and everyone
        // else sees "my questions".
        initTitle(AppUtils.isTeacher() ? "我的回答" : "我的提问");
        answerAdapter = new MyAnswerListAdapter();
        recyclerView.setAdapter(answerAdapter);

        // Starts the first page load as soon as the adapter is attached.
        doHttpForRefresh(true, false);
    }

    @Override
    protected void addListener() {

        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Uses the adapter field's data rather than the callback's adapter argument; both
                // refer to the same adapter set in initView.
                QuestionListBean item = answerAdapter.getData().get(position);
                QuestionDetailActivity.start(mContext, item);
            }
        });
    }

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter(this);
    }

    @Override
    public void showQuestions(List<QuestionListBean> questionList) {

        setDataList(answerAdapter, questionList);
    }

    @Override
    public void doHttpForRefresh(boolean isClearData, boolean isCanceled) {

        Map<String, Object> map = new HashMap<>();
        // A logged-in student is checked first, so the student key wins. A teacher gets the
        // teacher key. Any other user gets only the paging fields.
        if (AppUtils.isLoggedIn() && AppUtils.isStudent()) {
            //学员登录则显示我的提问
            map.put("XueYuanId", AppUtils.getUserId());
        } else if (AppUtils.isTeacher()) {
            //老师则显示我的回答
            map.put("TechId", AppUtils.getUserId());
        }
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        String teacherData = new Gson().toJson(map);
        KLog.d("teacherBean========" + teacherData);

        // The presenter always receives true here, whatever isClearData was; the map is serialized
        // again rather than reusing teacherData.
        mPresenter.requestQuestions(true, new Gson().toJson(map));
    }
}
