/*
 * Base activity for a paged list screen. It wires a RecyclerView and a pull-to-refresh layout from
 * the layout, keeps the current page number, and hands fetching to the subclass through
 * doHttpForRefresh. Pull-down resets PAGE_NO to 1 and asks for the adapter to be cleared, and
 * load-more increments PAGE_NO first. Results come back through setDataList, which replaces or
 * appends depending on PAGE_NO, enables load-more only after a full page, and swaps between the
 * content container and the empty view. addErrorMessage shows either a network error or an empty
 * placeholder.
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

public abstract class BaseRefreshActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    /**
     * 1-based page index; setDataList treats 1 as replace and any other value as append.
     */
    public int PAGE_NO = 1;
    /**
     * Static, so a change affects every screen built on this class; a result of exactly this many
     * items keeps load-more enabled.
     */
    public static int PAGE_SIZE = 10;
    private EmptyView ev_view;

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Both views are required; a layout missing either id fails as soon as initView runs.
        if (recyclerView == null || refreshLayout == null) {
            throw new RuntimeException("what are you 弄啥呢?!");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 关闭条目变化动画
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        // Optional; without it, empty and error states only toggle the ll_refresh_content
        // container.
        ev_view = findViewById(R.id.ev_refresh_view);
        if (ev_view != null) {
            ev_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty view retries with a loading dialog and without clearing
                    // the adapter, keeping the current PAGE_NO.
                    doHttpForRefresh(true, false);
                }
            });
        }
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the response lands as page 1 and replaces the
                // adapter contents.
                PAGE_NO = 1;
                // A short last page may have switched load-more off; it is turned back on unless
                // setDisableLoadMore was called.
                if (!disableLoadMore)
                    BaseRefreshActivity.this.refreshLayout.setEnableLoadMore(true);
                doHttpForRefresh(false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request: after page 1 shows 10 items, pulling up requests
                // page 2, and its result is appended.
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
        // Network failures skip the superclass handling and show the empty view's network-error
        // state instead; other errors get both.
        if (!addMessage.contains("网络问题")) {
            super.addErrorMessage(errorMessage, addMessage);
        }
        // The content container is hidden on any error, even when the list already has items.
        setEmptyView(true);
        if (ev_view == null) return;
        if (addMessage.contains("网络问题")) {
            ev_view.showNetworkError();
        } else {
            ev_view.setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
        }
    }

    //是否不需要加载更多,但是还需要下拉刷新
    private boolean disableLoadMore;

    public void setDisableLoadMore() {
        disableLoadMore = true;
        refreshLayout.setEnableLoadMore(false);
    }

    private void setEmptyView(boolean isEmpty) {
        if (ev_view != null) {
            ev_view.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        View viewById = findViewById(R.id.ll_refresh_content);
        if (viewById != null)
            viewById.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public void setDataList(BaseQuickAdapter adapter, List list) {
        finishRefresh();
        if (adapter == null) return;

        if (list != null) {
            setEmptyView(false);
            if (PAGE_NO != 1) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
                if (list.size() == 0) {
                    setEmptyView(true);
                    if (ev_view != null)
                        ev_view.setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
                }
            }
            // True when a full page arrived: 10 items with PAGE_SIZE 10 keeps load-more on, while
            // 7 turns it off.
            boolean isEnd = list.size() == PAGE_SIZE;
            refreshLayout.setEnableLoadMore(isEnd);
        } else {
            // A null list on page 1 clears the adapter and shows the empty placeholder; on later
            // pages the items already loaded stay, and only load-more is turned off.
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList());
                setEmptyView(true);
                if (ev_view != null)
                    ev_view.setEmptyContent(R.mipmap.empty_no_content2, "暂无相关内容~");
            } else {
                setEmptyView(false);
            }
            refreshLayout.setEnableLoadMore(false);
        }

    }
}
