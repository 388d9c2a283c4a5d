/*
 * Base screen for teacher consultation pages. It shows a teacher header (avatar, name, title,
 * expandable summary, project tags) above a list whose adapter each subclass supplies through
 * setAdapter. initView reads the teacher from the "teacherBean" intent extra. A tap on the like
 * button sends a favorite update through the presenter, and onFavoriteChanged then applies the
 * reply to both the button and teacherBean. Like state also travels over RxBus: each instance
 * posts CODE_264 with its button state on destroy, and instances subscribed in initView update
 * from it. Errors passed to addErrorMessage replace the list rows with a full-height empty view.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.socks.library.KLog;
import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.mvp.base.BasePresenter2;
import com.pelralia.educationproject.mvp.base.BaseView2;
import com.pelralia.educationproject.mvp.practice.event.EventMessage;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.pelralia.educationproject.widget.EmptyView;
import com.pelralia.educationproject.widget.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * P must provide updateFavorite, which setCollectionStatus calls with a JSON body and the
 * arguments false and 0.
 */
public abstract class BaseTeacherConsultActivity<P extends BasePresenter2> extends BaseMvpActivity<P> implements BaseView2.FavoriteView{
    /**
     * Null when the intent has no "teacherBean" extra; every method here that reads it checks for
     * null first.
     */
    public TeacherBean teacherBean;
    private RoundedImageView headerIconView;
    private TextView teacherNameView;
    private TextView teacherTitleView;
    private ExpandableTextView teacherInfoView;
    private CustomFlexboxLayout projectInfoLayout;
    public RecyclerView recyclerView;
    /**
     * Filled from setAdapter in initView; showEmptyView does nothing to the list while it is still
     * null.
     */
    public BaseQuickAdapter adapter;
    private EmptyView emptyView;

    private View likeButton;

    /**
     * 设置收藏状态
     */
    private void setCollectionStatus() {
        // Without a teacher there is no id to send, so a tap on the like button has no effect.
        if(teacherBean==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("FavoriteObjId", teacherBean.getTechId());
        map.put("StudentId", AppUtils.getUserId());
        map.put("FavoriteType",2);
        KLog.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        // The body is the map as JSON with keys FavoriteObjId, StudentId and FavoriteType. The
        // button is not changed here; onFavoriteChanged sets it from the result text.
        mPresenter.updateFavorite(false, new Gson().toJson(map),0);
    }

    public void showEmptyView(){
        // Built once and reused on later calls. Its height is the screen height minus 155dp, so a
        // 2000px screen at 3px per dp gives 2000 - 465 = 1535px.
        if(emptyView==null){
            emptyView=new EmptyView(mContext).setEmptyContent(R.mipmap.empty_no_content2,"暂无相关内容~");
            int height=StringUtils.getScreenHeight(mContext)-StringUtils.dp2px(mContext,155.0F);
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
            emptyView.setLayoutParams(layoutParams);
        }
        if(adapter!=null){
            // The rows are cleared first so the adapter displays the empty view instead of stale
            // items.
            adapter.setNewData(new ArrayList<>());
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void addErrorMessage(String title, String msg) {
        super.addErrorMessage(title, msg);
        showEmptyView();
    }

    @Override
    public void onFavoriteChanged(String result, int status) {
        // Any result text without "取消" counts as favorited, so the button is selected unless the
        // reply contains that word.
        likeButton.setSelected(!result.contains("取消"));
        if(teacherBean!=null){
            teacherBean.setFavorite(likeButton.isSelected());
        }
    }

    @Override
    public void initView() {
        // Read before super.initView() so that teacherBean is already set when the base class's
        // initView runs.
        teacherBean= (TeacherBean) getIntent().getSerializableExtra("teacherBean");
        super.initView();
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        projectInfoLayout=findViewById(R.id.flexboxLayout);
        teacherTitleView=findViewById(R.id.tv_teacher_title);
        teacherInfoView=findViewById(R.id.tv_teacher_info);
        teacherNameView=findViewById(R.id.tv_teacher_name);
        headerIconView=findViewById(R.id.iv_header_icon);
        likeButton = findViewByIdAndCheckLoginClickListener(R.id.btn_like);

        adapter=setAdapter();
        recyclerView.setAdapter(adapter);
        if(teacherBean!=null){
            initTitle(teacherBean.getTechName());
            likeButton.setSelected(teacherBean.isFavorite());
            ImageLoader.loadImage(mContext,headerIconView,teacherBean.getTeacherImgUrl());
            projectInfoLayout.setData(teacherBean.getProjectInfos());
            teacherNameView.setText(StringUtils.nullToEmpty(teacherBean.getTechName()));
            teacherTitleView.setText(StringUtils.nullToEmpty(teacherBean.getTitle()));
            likeButton.setSelected(teacherBean.isFavorite());
            // A null summary leaves the expandable text at its layout default.
            if(teacherBean.getSummarized()!=null){
                teacherInfoView.setContent(teacherBean.getSummarized());
            }
        }
        addDisposable(RxBus.getInstance().subscribe(EventMessage.class, new Consumer<EventMessage>() {
            @Override
            public void accept(EventMessage eventMessage) throws Exception {
                // Only classes whose name contains "TeacherConsultActivity" react, and only to the
                // like state (event 264); other screens post other codes on the same bus.
                if(eventMessage.getCode() == EventMessage.CODE_264 && BaseTeacherConsultActivity.this.getClass().getName().contains("TeacherConsultActivity")){
                    // The event data must be a Boolean, or this cast throws inside the subscriber.
                    likeButton.setSelected((boolean) eventMessage.getData());
                    if(teacherBean!=null){
                        teacherBean.setFavorite(likeButton.isSelected());
                    }
                }
            }
        }));
    }
    /**
     * Called once from initView. The result is stored in adapter and attached to recyclerView.
     */
    public abstract BaseQuickAdapter setAdapter();
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_like:
                setCollectionStatus();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts this screen's final like state after super.onDestroy(), so other subscribed
        // teacher screens can pick it up through the CODE_264 handler in initView.
        RxBus.getInstance().post(new EventMessage(EventMessage.CODE_264, likeButton.isSelected()));
    }
}
