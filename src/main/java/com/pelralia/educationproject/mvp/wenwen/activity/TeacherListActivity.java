/*
 * Lists teachers by category: the presenter returns the top-level types, which become tabs, and
 * choosing a tab fills the left list with that type's child categories. It also asks the presenter
 * for the matching teachers, which appear on the right. Clicking a child category reloads the
 * right list for that child. Each load sends a JSON filter built from the current page, the
 * selected type and the optional child, and the presenter answers through showTeachers,
 * onFollowChanged or addErrorMessage. Because typeId stays null until the types arrive, neither
 * loadTeachers nor onResume requests teachers before then.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.TeacherListLeftAdapter;
import com.pelralia.educationproject.adapter.TeacherListRightAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.bean.TeacherTypeBean;
import com.pelralia.educationproject.contract3.TeacherContract;
import com.pelralia.educationproject.education.presenter.TeacherPresenter;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailNewActivity;
import com.pelralia.educationproject.mvp.home.activity.TeacherSearchListActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.EmptyView;
import com.nkdxt.education.R;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherListActivity extends BaseRefreshActivity<TeacherPresenter> implements TeacherContract.View2 {
    private View contentLayout;
    private RecyclerView leftRecyclerView;
    private EmptyView emptyView;

    private TeacherListLeftAdapter leftAdapter;
    private TeacherListRightAdapter rightAdapter;

    private TabLayout tabLayout;

    /**
     * Id of the selected top-level type; it is null until showTeacherTypes selects one, and that
     * null value blocks every teacher request.
     */
    private String typeId;

    //左边的类别为空，则不显示左边，也不查询请求t入参techDetailType
    private String detailTypeId;

    /**
     * Copy of the types from the last showTeacherTypes call; selectType indexes it by tab
     * position, so it must stay in the same order as the tabs.
     */
    private List<TeacherTypeBean> typeList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list_layout;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("科技特派员");

        tabLayout=findViewById(R.id.tabLayout);

        leftRecyclerView = findViewById(R.id.rv_left);
        refreshLayout = findViewById(R.id.refreshLayout);

        emptyView = findViewById(R.id.ev_view);
        contentLayout = findViewById(R.id.ll_content);

        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new TeacherListLeftAdapter();
        leftRecyclerView.setAdapter(leftAdapter);

        rightAdapter = new TeacherListRightAdapter();
        recyclerView.setAdapter(rightAdapter);

        // With both pull gestures off, the right list reloads only from a tab change, a left-list
        // click or onResume.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // The result arrives in showTeacherTypes, which builds the tabs and selects the first
        // type.
        loadTypes();
    }

    @Override
    protected void addListener() {

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the child that is already selected returns early, so the same list is
                // not requested again.
                if (leftAdapter.getSelectedPosition() == position) {
                    //重复选择
                    return;
                }
                leftAdapter.setSelectedPosition(position);
                //点击左，动态加载右边
                PAGE_NO = 1;//需要重置
                // The cast holds because selectType fills the left adapter with the children of
                // the chosen type.
                TeacherTypeBean.ChildrenBean techDetail = (TeacherTypeBean.ChildrenBean) leftAdapter.getData().get(position);
                detailTypeId = techDetail.getId();
                KLog.d("techDetailType====" + detailTypeId);
                loadTeachers(true);
            }
        });


        // A tap on the like button needs a login, then sends the teacher id, the user id and
        // FavoriteType 2 to the presenter. The presenter reports back through onFollowChanged with
        // the same position, and a tap on the teacher body opens the detail screen.
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherBean teacherBean = (TeacherBean) rightAdapter.getData().get(position);
                if (view.getId() == R.id.btn_like) {
                    if (!AppUtils.isLoggedIn()) {
                        //未登录,不能访问收藏操作
                        AppUtils.openLoginPage(mContext, false);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("FavoriteObjId", teacherBean.getTechId());
                        map.put("StudentId", AppUtils.getUserId());
                        map.put("FavoriteType", 2);
                        KLog.d("setCollectionStatus========"+new Gson().toJson(map).trim());
                        mPresenter.followTeacher(true,new Gson().toJson(map), position);
                    }
                } else if (view.getId() == R.id.ll_teacher_content) {
                    TeacherDetailNewActivity.start(mContext, teacherBean.getTechId());
                }
            }
        });

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherSearchListActivity.start(mContext);
            }
        });


    }

    @Override
    public void doHttpForRefresh(boolean isShowLoadDialog, boolean isClear) {
        loadTeachers(isShowLoadDialog);
    }

    private void loadTypes() {
        mPresenter.loadTeacherTypes(true, "");
    }

    private void loadTeachers(boolean isShowLoadDialog) {
        if (typeId == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("TechType", typeId);
        // detailTypeId is null when the type has no children; Gson's default settings drop null
        // map values, so TechDetailType is then left out of the JSON.
        map.put("TechDetailType", detailTypeId);
        // The user id is added only for logged-in users; guests send only the paging and category
        // fields.
        if (AppUtils.isLoggedIn()) {
            map.put("XueYuanId", AppUtils.getUserId());
        }
        String json = new Gson().toJson(map);
        KLog.d("map=====" + json);
        mPresenter.loadTeachers(isShowLoadDialog, json);
    }

    /**
     * The content area and the empty view are always shown one at a time.
     */
    private void setContentVisible(boolean visible) {
        contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume before the types have loaded is skipped; any later resume reloads the current
        // list with a loading dialog.
        if (typeId != null) {
            doHttpForRefresh(true, false);
        }
    }

    /**
     * Makes the tab at this position current. A type with no children clears detailTypeId, so the
     * left list is hidden and no child filter is sent. A type whose children are [A, B] selects A
     * and shows A and B with A highlighted, and both branches then load teachers.
     */
    private void selectType(int position) {
        TeacherTypeBean teacherTypeBean = typeList.get(position);
        if (teacherTypeBean.getChildren() == null || teacherTypeBean.getChildren().size() == 0) {
            //无子类别
            typeId = teacherTypeBean.getId();
            detailTypeId = null;
            setContentVisible(true);
            loadTeachers(true);

        } else {
            setContentVisible(true);
            typeId = teacherTypeBean.getId();
            detailTypeId = teacherTypeBean.getChildren().get(0).getId();
            KLog.d("techDetailType====" + detailTypeId);
            leftAdapter.setDataAndSelection(teacherTypeBean.getChildren(), 0);//刷新数据
            typeId = teacherTypeBean.getId();
            loadTeachers(true);
        }
    }

    @Override
    public void showTeacherTypes(List<TeacherTypeBean> teacherTypeBeanList) {

        // A null list leaves the screen as it is, and an empty list switches to the empty view.
        if (teacherTypeBeanList != null) {

            typeList.clear();
            typeList.addAll(teacherTypeBeanList);

            setContentVisible(true);
            // The first tab added to an empty TabLayout is selected at once, before the listener
            // exists, so no callback fires and the first type must be selected directly.
            if (teacherTypeBeanList.size() > 0) {
                setupTabs(teacherTypeBeanList);
                selectType(0);
            } else {
                setContentVisible(false);
            }
        }
    }


    /**
     * Appends one tab per type, using an empty title when the name is null, then registers the
     * listener that forwards every later tab change to selectType.
     */
    private void setupTabs(List<TeacherTypeBean> list) {
        if (null == list || list.size() == 0) return;

        for (TeacherTypeBean bean : list) {
            tabLayout.addTab(tabLayout.newTab().setText(StringUtils.nullToEmpty(bean.getItemName())));
        }

        // More than five types scroll sideways, while five or fewer share the width equally.
        if (list.size() > 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                //加载分类
                selectType(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showTeachers(List<TeacherBean> teacherBeanList) {
        //leftAdapter根据techDetailType是否为空来显示隐藏
        leftRecyclerView.setVisibility(detailTypeId == null ? View.GONE : View.VISIBLE);
        setDataList(rightAdapter, teacherBeanList);
    }

    @Override
    public void onFollowChanged(int position) {
        // Flips only the favorite state of the row the like request was made for.
        rightAdapter.toggleFavorite(position);
    }


    @Override
    protected TeacherPresenter createPresenter() {
        return new TeacherPresenter(this);
    }



    @Override
    public void addErrorMessage(String tag, String message) {
        // Errors from the teacher list go to the base handler. Any other tag, such as a failed
        // type load, replaces the content with the empty view, which shows a network error when
        // the message mentions one and a no-content placeholder otherwise.
        if (tag.contains("TeacherList")){
            super.addErrorMessage(tag,message);
        }else{
            setContentVisible(false);
            if (message.contains("网络问题")) {
                emptyView.showNetworkError();
            } else {
                emptyView.setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
            }
        }
    }
}
