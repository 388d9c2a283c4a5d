/*
 * Shows the confirmation of a booked consultation, filling the question, phone, time and code
 * labels from the QuestionOrderBean passed in the intent. When the extra is absent, only the title
 * is set and the labels keep their layout text.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.bean.QuestionOrderBean;
import com.nkdxt.education.R;

public class TeacherConsultReserveFinishActivity extends BaseActivity {

    @Override
    protected void initView() {
        initTitle("预约成功");
        TextView questionTitleView = findViewById(R.id.tv_question_title);
        TextView phoneView = findViewById(R.id.tv_user_phone);
        TextView dateView = findViewById(R.id.tv_date);
        TextView codeView = findViewById(R.id.tv_code);
        QuestionOrderBean bean = (QuestionOrderBean) getIntent().getSerializableExtra("questionOrderBean");
        // Returning early leaves the four labels with whatever text the layout gives them.
        if (bean == null) {
            return;
        }
        dateView.setText(String.format("咨询时间:%s", bean.getQuestionDate()));
        phoneView.setText(String.format("您的手机:%s", bean.getPhone()));
        questionTitleView.setText(String.format("您的问题:%s", bean.getContents()));
        // Formatting through "%s" turns a null code into the text "null" instead of throwing.
        codeView.setText(String.format("%s", bean.getCode()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_consult_reserve_success_layout;
    }

    /**
     * The bean travels under the key "questionOrderBean", which is the key initView reads.
     */
    public static void start(Context mContext, QuestionOrderBean questionOrderBean) {
        Intent intent = new Intent(mContext, TeacherConsultReserveFinishActivity.class);
        intent.putExtra("questionOrderBean", questionOrderBean);
        mContext.startActivity(intent);
    }
}
