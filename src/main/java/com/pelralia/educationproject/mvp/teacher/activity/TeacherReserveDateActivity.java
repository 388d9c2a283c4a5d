/*
 * Lets a teacher set which consultation slots are open on a chosen day. Start-up loads the
 * teacher's slot configuration; once it arrives it is kept in reserveList and today's reservations
 * are requested. Each day picked in the calendar, limited to today through six days ahead,
 * requests that day's list, and showReserveList decides what the adapter shows and whether it can
 * be edited. Commit sends every row with its selected state, the day and an IsUpdate flag that
 * records whether the day already had saved entries.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.pelralia.educationproject.adapter.TeacherConsultReserveAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherConsultReserveBean;
import com.pelralia.educationproject.mvp.teacher.contract.ConsultReserveContract;
import com.pelralia.educationproject.teacher.presenter.TeacherConsultReservePresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.ReserveListUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CustomMonthView;
import com.pelralia.educationproject.widget.CustomWeekBar;
import com.pelralia.educationproject.widget.CustomWeekView;
import com.pelralia.educationproject.widget.EmptyView;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 教师修改预约用的
 */
public class TeacherReserveDateActivity extends BaseMvpActivity<TeacherConsultReservePresenter> implements ConsultReserveContract.View2 {

    /**
     * Shows the picked day in DATE_PATTERN and, when tapped, expands or shrinks the calendar.
     */
    private TextView currentDateView;
    private CalendarView calendarView;

    private RecyclerView recyclerView;
    private TeacherConsultReserveAdapter adapter;

    private View bottomContent;
    private View commitButton;

    private EmptyView emptyView;
    /**
     * 老师配置的预约列表
     */
    private List<TeacherConsultReserveBean> reserveList = new ArrayList<>();
    /**
     * Set true only when a selectable day already has saved entries from the server; it is reset
     * on every showReserveList and sent as IsUpdate.
     */
    private boolean isUpdate = false;

    CalendarLayout calendarLayout;

    private final static String DATE_PATTERN = "yyyy-MM-dd";

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeacherReserveDateActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_reserve_date_layout;
    }


    @Override
    protected TeacherConsultReservePresenter createPresenter() {
        return new TeacherConsultReservePresenter(this);
    }

    /**
     * Decides the list for the day in dateTime. Past days show the server list read-only, or the
     * empty page. Today and later days are selectable and show either the saved entries or, when
     * none exist, the stored configuration.
     */
    @Override
    public void showReserveList(boolean isOk, List<TeacherConsultReserveBean> reserveList, long dateTime) {
        adapter.setDateMillis(dateTime);
        // Compares day starts, so any time today counts as not past; a time late today and the
        // current time share a day start and compare equal, giving a selectable day.
        boolean isFutureDate = StringUtils.getDayStartMillis(dateTime) >= StringUtils.getDayStartMillis(System.currentTimeMillis());
        adapter.setSelectable(isFutureDate);
        // The commit area is visible only on selectable days.
        bottomContent.setVisibility(adapter.isSelectable() ? View.VISIBLE : View.GONE);
        isUpdate = false;
        if (!isFutureDate) {
            //已经过去的日期
            if (reserveList == null || reserveList.size() == 0) {
                showEmpty();
            } else {
                adapter.setNewData(reserveList);
            }
        } else {
            if (reserveList == null || reserveList.size() == 0) {
                //未过去的
                List<TeacherConsultReserveBean> beans = ReserveListUtils.copyList(this.reserveList);
                for (TeacherConsultReserveBean bean : beans) {
                    bean.setSurplusCount(bean.getCount());
                }
                adapter.setNewData(beans);
            } else {
                // Saved entries exist, so the commit will be an update; rows with status 1 start
                // selected.
                isUpdate = true;
                for (TeacherConsultReserveBean bean : reserveList) {
                    if (bean.getStatusId() == 1) {
                        bean.setSelected(true);
                    }
                }
                adapter.setNewData(reserveList);
            }
        }
    }

    @Override
    public void showReserveSubmitResult(boolean isOk, String msg) {
        showToast(msg);
    }

    @Override
    public void showReserveConfig(boolean isOk, List<TeacherConsultReserveBean> configList) {
        // A configuration that is empty or failed to load leaves the empty page, and no
        // reservation list is requested.
        if (isOk) {
            if (configList == null || configList.size() == 0) {
                showEmpty();
            } else {
                // Appended to the stored configuration, which later empty days copy from; only
                // then is today's list requested.
                reserveList.addAll(configList);
                loadReserveList(System.currentTimeMillis());
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public void initView() {
        initTitle("咨询日期");
        bottomContent = findViewById(R.id.ll_bottom_content);
        commitButton = findViewByIdAndClickListener(R.id.btn_commit);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Turning off change animations keeps rows that are rebound in place from cross-fading.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new TeacherConsultReserveAdapter(0);
        recyclerView.setAdapter(adapter);
        adapter.setDateMillis(System.currentTimeMillis());
        //预约时间
        calendarLayout = findViewById(R.id.calendarLayout);
        calendarView = findViewById(R.id.calendarView);
        calendarView.setWeekBar(CustomWeekBar.class);
        calendarView.setWeekView(CustomWeekView.class);
        calendarView.setMonthView(CustomMonthView.class);
        Calendar calendar = Calendar.getInstance();
        // 可选范围截止到今天之后的第 6 天
        calendar.setTimeInMillis(StringUtils.getDayStartMillis(System.currentTimeMillis()) + 518400000L);
        // Calendar.MONTH is zero-based, hence the +1 for setRange's one-based month.
        calendarView.setRange(2020, 1, 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendarView.scrollToCurrent();
        currentDateView = (TextView) findViewByIdAndClickListener(R.id.tv_current_date);
        currentDateView.setText(StringUtils.getCurrentTime(DATE_PATTERN));
        // Only the configuration is requested here; the first reservation list follows from
        // showReserveConfig.
        loadConfig();
    }

    @Override
    protected void addListener() {
        // Each pick updates the adapter's day and the label, then requests that day's list, whose
        // result arrives in showReserveList.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                long curTime = calendar.getTimeInMillis();
                adapter.setDateMillis(curTime);
                currentDateView.setText(StringUtils.formatDate(curTime, DATE_PATTERN));
                adapter.setDateMillis(curTime);
                loadReserveList(curTime);
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            // 604800000 ms is 7 × 86400000, so days from the start of the seventh day after today
            // are blocked, as is any day at or before the range minimum. Together with the range
            // end, this leaves today through six days ahead.
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                // 拦截 7 天以后及最小范围之前的日期
                return calendar.getTimeInMillis() >= StringUtils.getDayStartMillis(System.currentTimeMillis()) + 604800000L
                        || calendar.getTimeInMillis() <= calendarView.getMinRangeCalendar().getTimeInMillis();
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

            }
        });
    }

    /**
     * 加载老师配置的时间
     */
    private void loadConfig() {
        // The result arrives in showReserveConfig.
        mPresenter.requestReserveConfig(true, "");
    }

    /**
     * 提交预约
     */
    private void submitReserve() {
        // At least one row must be selected, yet the request carries every row, not only the
        // selected ones.
        if (adapter.getSelectedItems().size() == 0) {
            showToast("亲,请勾选后再点击提交!");
            return;
        }
        List<Map<String, Object>> configList = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            TeacherConsultReserveBean bean = adapter.getData().get(i);
            Map<String, Object> map = new HashMap<>();
            // Sort is the row's position in the adapter, and StatusId is 1 for a selected row and
            // 0 otherwise.
            map.put("Sort", i);
            map.put("Count", bean.getCount());
            map.put("Amount", bean.getAmount());
            map.put("StatusId", bean.isSelected() ? 1 : 0);
            map.put("ConfigId", bean.getConfigId());
            map.put("TeacherConnfigId", bean.getTeacherConnfigId());
            configList.add(map);
        }
        Map<String, Object> submitData = new HashMap<>();
        // XueYuanId is added only for a logged-in user, while TechId is always the current user
        // id.
        if (AppUtils.isLoggedIn()) {
            submitData.put("XueYuanId", AppUtils.getUserId());
        }
        submitData.put("TechId", AppUtils.getUserId());
        submitData.put("ConfigList", configList);
        submitData.put("IsUpdate", isUpdate);
        // The day sent is the start of the adapter's day, formatted with DATE_PATTERN; the result
        // message is toasted in showReserveSubmitResult.
        submitData.put("DateTime", StringUtils.formatDate(StringUtils.getDayStartMillis(adapter.getDateMillis()), DATE_PATTERN));
        Gson converter = new Gson();
        String json = converter.toJson(submitData);
        KLog.d("json========" + json);
        mPresenter.requestReserveSubmit(true, json);
    }

    /**
     * 加载用户的预约列表
     */
    private void loadReserveList(long dateTime) {
        // Requests one page of up to 100 rows for the day; dateTime is passed along so
        // showReserveList knows which day the result belongs to.
        Map<String, Object> map = new HashMap<>();
        map.put("rows", 100);
        map.put("page", 1);
        if (AppUtils.isLoggedIn()) {
            map.put("XueYuanId", AppUtils.getUserId());
        }
        map.put("TechId", AppUtils.getUserId());
        map.put("DateTime", StringUtils.formatDate(StringUtils.getDayStartMillis(dateTime), DATE_PATTERN));
        Gson converter = new Gson();
        String json = converter.toJson(map);
        KLog.d("json========" + json);
        mPresenter.requestReserveList(true, json, dateTime);
    }

    /**
     * 显示空白页
     */
    private void showEmpty() {
        // The EmptyView is created once and reused on later calls.
        if (emptyView == null)
            emptyView = new EmptyView(mContext).setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
        adapter.setNewData(new ArrayList<>());
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The list is stretched to the screen height so the empty page fills it.
        params.height = StringUtils.getScreenHeight(mContext);
        recyclerView.setLayoutParams(params);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                submitReserve();
                break;
            case R.id.tv_current_date:
                // Tapping the date label toggles the calendar between expanded and shrunk.
                if (calendarLayout.isExpand()) {
                    calendarLayout.shrink();
                } else {
                    calendarLayout.expand();
                }
                break;
        }
    }

}
