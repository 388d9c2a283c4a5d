/*
 * Fragment counterpart of the paged list base. It wires the RecyclerView and refresh layout,
 * tracks PAGE_NO, and lets the subclass fetch through doHttpForRefresh. lazyInit starts the first
 * fetch while isInitData is false. Results pass through setDataList, which replaces or appends by
 * PAGE_NO and enables load-more only after a full page. Empty and error states use an EmptyView
 * built in code and attached to the adapter as its empty view, rather than one found in the
 * layout.
 */
package com.pelralia.educationproject.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.widget.EmptyView;
import com.nkdxt.education.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public int PAGE_NO = 1;
    public static int PAGE_SIZE = 10;

    private EmptyView ev_view;

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        if (recyclerView == null || refreshLayout == null) {
            throw new RuntimeException("what are you 弄啥呢?!");
        }
        // 关闭条目变化动画
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Built in code, so it is non-null after initView, but it appears only once setEmptyView
        // attaches it to an adapter.
        ev_view = new EmptyView(mContext);
        ev_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doHttpForRefresh(true, false);
            }
        });
        initRefresh();
    }

    @Override
    public void lazyInit() {
        // setDataList sets isInitData when a non-null list arrives, after which lazyInit stops
        // fetching; a null first result leaves the flag as it was.
        if (!isInitData) {
            doHttpForRefresh(false, false);
        }
    }

    private void initRefresh() {
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO = 1;
                // Re-enables load-more on pull-down unless setEnableLoadMore(false) was called.
                if(isEnableLoadMore)
                BaseRefreshFragment.this.refreshLayout.setEnableLoadMore(true);
                doHttpForRefresh(false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the response is appended by setDataList.
                PAGE_NO++;
                doHttpForRefresh(false, false);
            }
        });
    }

    public abstract void doHttpForRefresh(boolean showDialog, boolean cleanAdapter);

    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void addErrorMessage(String errorMessage, String addMessage) {
        KLog.d("addErrorMessage====" + addMessage);
        if (!addMessage.contains("网络问题")) {
            super.addErrorMessage(errorMessage, addMessage);
        }
        // Unlike the activity version, errors switch no containers: only the empty view's content
        // changes, and it shows only if already set on the adapter.
        if (ev_view == null) return;
        if (addMessage.contains("网络问题")) {
            ev_view.showNetworkError();
        } else {
            ev_view.setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
        }
    }

    //是否需要加载更多
    private boolean isEnableLoadMore=true;

    /**
     * Applies at once and is remembered for later pull-downs, though setDataList still sets
     * load-more from page size after each result.
     */
    public void setEnableLoadMore(boolean isEnableLoadMore) {
        this.isEnableLoadMore = isEnableLoadMore;
        refreshLayout.setEnableLoadMore(isEnableLoadMore);
    }

    public void setDataList(BaseQuickAdapter adapter, List list) {
        finishRefresh();
        if (adapter == null) return;

        if (list != null) {
            isInitData = true;
            if (PAGE_NO != 1) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
                if (list.size() == 0) {
                    setEmptyView(adapter);
                }
            }
            // A full page keeps load-more on: 10 items with PAGE_SIZE 10 enable it, and 3 disable
            // it.
            boolean isEnd = list.size() == PAGE_SIZE;
            refreshLayout.setEnableLoadMore(isEnd);
        } else {
            // A null result on a later page keeps the loaded items and just stops load-more.
            if (PAGE_NO == 1) {
                setEmptyView(adapter);
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Sets the placeholder content, then clears the adapter with a new empty list and attaches
     * ev_view, so the adapter shows the placeholder instead of rows.
     */
    public void setEmptyView(BaseQuickAdapter adapter) {
        if(adapter==null)return;
        ev_view.setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
        adapter.setNewData(new ArrayList());
        adapter.setEmptyView(ev_view);
    }
}
