/*
 * Lists the products of the project that the passed product belongs to, so the user can switch
 * subject. Picking one opens CatalogPaperActivity for it and closes this chooser.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.adapter.PaperChangeListAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.nkdxt.education.R;

import java.io.Serializable;
import java.util.List;

/**
 * 切换科目列表
 */
public class PaperChangeListActivity extends BaseActivity {
    private List<PracticeCatalogBean> catalogList;
    private PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean;
    private PracticeBuyDialog buyDialog;

    /**
     * The list is cast to Serializable, so the List passed in must implement it for the cast to
     * succeed; the current product and the list both travel as Serializable extras.
     */
    public static void launch(Context context, String name, PracticeCatalogBean.ProjectListBean.ProjectProductistBean itemBean, List<PracticeCatalogBean> list) {
        Intent intent = new Intent(context, PaperChangeListActivity.class);
        intent.putExtra("SubjectDetailName", name);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putSerializable("projectProductistBean", itemBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_change_list_layout;
    }

    @Override
    protected void initView() {
        initTitle("切换科目");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        catalogList = (List<PracticeCatalogBean>) getIntent().getSerializableExtra("list");
        projectProductistBean = (PracticeCatalogBean.ProjectListBean.ProjectProductistBean) getIntent().getSerializableExtra("projectProductistBean");
        // Finds the project entry for the passed product in the catalog list. When none is found,
        // the method returns early and leaves the title and list empty.
        PracticeCatalogBean.ProjectListBean projectListBean = AppUtils.findProjectListItem(catalogList, projectProductistBean);
        TextView textView = findViewById(R.id.tv_category_title);
        if (projectListBean == null) return;
        textView.setText(StringUtils.nullToEmpty(projectListBean.getProjectName()));
        BaseQuickAdapter<PracticeCatalogBean.ProjectListBean.ProjectProductistBean, BaseViewHolder> adapter = new PaperChangeListAdapter(projectListBean.getProjectProductist());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PracticeCatalogBean.ProjectListBean.ProjectProductistBean itemBean = (PracticeCatalogBean.ProjectListBean.ProjectProductistBean) adapter.getData().get(position);
                // The title handed on is the level name followed directly by the product name, and
                // the full catalog list goes along. finish then removes this chooser, so going
                // back from the catalog screen skips it.
                CatalogPaperActivity.start(mContext, itemBean.getSubjectDetailId(), itemBean.getProjectLevelName() + itemBean.getProductName(), itemBean, catalogList);
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the right title button is handled; it defers to MyApplication.finishActivitiesUntil
        // with MainActivity and false.
        if (v.getId() == R.id.tv_right) {
            MyApplication.getInstance().finishActivitiesUntil(MainActivity.class, false);
        }
    }
}
