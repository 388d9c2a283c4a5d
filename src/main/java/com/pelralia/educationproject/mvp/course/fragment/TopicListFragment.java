/*
 * Shows a topic's products as a vertical list. The host passes the topic in through setTopicInfo,
 * and tapping a row opens the product detail screen with that product's id and name.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.TopicListAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.nkdxt.education.R;

/**
 * 专题里的课程
 */
public class TopicListFragment extends BaseFragment {

    private TopicListAdapter adapter = new TopicListAdapter();

    public static TopicListFragment newInstance() {
        return new TopicListFragment();
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_recycler_layout;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the tapped item from the adapter's current data, so it always matches the
                // latest list that setTopicInfo set.
                TopicInfoBean.ProductListBean bean = adapter.getData().get(position);
                FirstProductDetailActivity.start(getActivity(), bean.getId(), bean.getName());
            }
        });
    }

    /**
     * May come before the view exists: the adapter keeps the list until it is attached.
     */
    public void setTopicInfo(TopicInfoBean topicInfoBean) {
        // Replaces the whole list. topicInfoBean must not be null.
        adapter.setNewData(topicInfoBean.getProductList());
    }
}
