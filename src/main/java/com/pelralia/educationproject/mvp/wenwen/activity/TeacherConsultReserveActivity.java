/*
 * Books a consultation slot on one of a teacher's days and turns the chosen slot into an order.
 * initView reads the chosen day from the intent and sets up the labels and the slot adapter. Every
 * onResume then asks TeacherDateTimePresenter for that day's slots, which come back through
 * showReserves. Tapping a slot toggles its selection and updates the time label. The reserve
 * button checks that a slot is selected and a question is written, and then passes a
 * QuestionOrderBean to the purchase screen.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TeacherConsultReserveAdapter;
import com.pelralia.educationproject.bean.QuestionOrderBean;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.bean.TeacherConsultReserveBean;
import com.pelralia.educationproject.bean.TeacherConsultReserveListBean;
import com.pelralia.educationproject.contract3.TeacherConsultReserveContract;
import com.pelralia.educationproject.education.presenter.TeacherDateTimePresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherConsultReserveActivity extends BaseTeacherConsultActivity<TeacherDateTimePresenter> implements TeacherConsultReserveContract.View2 {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private TextView questionDateView;
    private TextView phoneView;
    private EditText questionEdit;
    private TextView priceView;
    private TeacherConsultReserveAdapter timeAdapter;
    /**
     * The day picked on the list screen, read from the intent key "reserveListBean"; loadSlots,
     * submitOrder and the price label all dereference it.
     */
    private TeacherConsultReserveListBean reserveListBean;

    /**
     * Asks for up to 100 slots on page 1 for this teacher on the chosen day's date. XueYuanId is
     * sent only when the user is logged in as a student.
     */
    private void loadSlots() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("rows", 100);
        bodyMap.put("page", 1);
        if (AppUtils.isLoggedIn() && AppUtils.isStudent())
            bodyMap.put("XueYuanId", AppUtils.getUserId());
        bodyMap.put("TechId", teacherBean.getTechId());
        bodyMap.put("DateTime", StringUtils.formatDate(reserveListBean.getDateTime()));
        Gson gson = new Gson();
        String json = gson.toJson(bodyMap);
        KLog.d("json========" + json);
        mPresenter.loadReserves(true, json, 1L);
    }


    /**
     * The slot check comes before the question check, so a user missing both sees only the slot
     * message. Only the first selected slot is used.
     */
    private void submitOrder() {
        List<TeacherConsultReserveBean> selectedItem = timeAdapter.getSelectedItems();
        if (selectedItem.size() == 0) {
            showToast("请选择咨询时间!");
            return;
        }
        String toString = questionEdit.getText().toString();
        if (toString.length() == 0) {
            showToast("请填写您的问题!");
            return;
        }
        TeacherConsultReserveBean dataBean = selectedItem.get(0);
        QuestionOrderBean questionOrderBean = new QuestionOrderBean();
        questionOrderBean.setContents(toString);
        questionOrderBean.setPhone(AppUtils.getPhone());
        // This price is the day's amount, but the setPrice call further down replaces it with the
        // slot's amount, so the order carries the slot's price.
        questionOrderBean.setPrice(reserveListBean.getAmount());
        // Built as the formatted date, a space, then start and end times; a slot from "09:00" to
        // "10:00" gives "<date> 09:00-10:00".
        questionOrderBean.setQuestionDate(StringUtils.formatDate(dataBean.getDateTime()) + " " + dataBean.getStartTime() + "-" + dataBean.getEndTime());
        questionOrderBean.setTechId(teacherBean.getTechId());
        questionOrderBean.setTeacherConnfigId(dataBean.getTeacherConnfigId());
        // Remarks and contents both carry the same question text.
        questionOrderBean.setRemarks(toString);
        questionOrderBean.setTeacherName(teacherBean.getTechName());
        questionOrderBean.setPrice(dataBean.getAmount());
        QuestionOrderBuyActivity.start2(mContext, questionOrderBean);
    }

    @Override
    protected void addListener() {
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_select) {
                    // The time label then shows the tapped slot whether this tap selected it or
                    // deselected it.
                    timeAdapter.toggleSelection(position);
                    TeacherConsultReserveBean dataBean = (TeacherConsultReserveBean) timeAdapter.getData().get(position);
                    questionDateView.setText(String.format("咨询时间:%s-%s", dataBean.getStartTime(), dataBean.getEndTime()));
                }
            }
        });
    }

    @Override
    public void initView() {
        // Read before super.initView, so the day bean is already set when the base setup runs.
        reserveListBean = (TeacherConsultReserveListBean) getIntent().getSerializableExtra("reserveListBean");
        super.initView();
        questionDateView = findViewById(R.id.tv_question_date);
        phoneView = findViewById(R.id.tv_user_phone);
        questionEdit = findViewById(R.id.et_question);
        priceView = findViewById(R.id.tv_price);
        findViewByIdAndClickListener(R.id.btn_reserve);
        // recyclerView shows this instance, which is also the one that the click listener,
        // submitOrder and showReserves work with.
        timeAdapter = new TeacherConsultReserveAdapter(1);
        recyclerView.setAdapter(timeAdapter);
        initTitle("专家咨询");
        // The label shows the phone of AppUtils.getUser(), while submitOrder puts
        // AppUtils.getPhone() into the order.
        phoneView.setText(String.format("您的手机:%s", AppUtils.getUser().getPhone()));
        priceView.setText(String.format("¥%s", reserveListBean.getAmount()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_reserve:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the slots when the user comes back from the order
        // screen.
        loadSlots();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_consult_reserve_layout;
    }

    /**
     * Both beans travel as intent extras under the keys that the two initView methods read back.
     */
    public static void start(Context mContext, TeacherBean teacherBean, TeacherConsultReserveListBean reserveListBean) {
        Intent intent = new Intent(mContext, TeacherConsultReserveActivity.class);
        intent.putExtra("teacherBean", teacherBean);
        intent.putExtra("reserveListBean", reserveListBean);
        mContext.startActivity(intent);
    }

    @Override
    protected TeacherDateTimePresenter createPresenter() {
        return new TeacherDateTimePresenter(this);
    }

    @Override
    public void showReserves(boolean isCanLoadMore, List<TeacherConsultReserveBean> dateTimeBeans, long nextDateTime) {
        // A null or empty result clears the previous slots and shows the empty view.
        // isCanLoadMore and nextDateTime are not used here.
        if (dateTimeBeans != null && dateTimeBeans.size() > 0) {
            timeAdapter.setNewData(dateTimeBeans);
        } else {
            timeAdapter.setNewData(new ArrayList<TeacherConsultReserveBean>());
            showEmptyView();
        }
    }

    @Override
    public TeacherConsultReserveAdapter setAdapter() {
        return new TeacherConsultReserveAdapter(1);
    }
}
