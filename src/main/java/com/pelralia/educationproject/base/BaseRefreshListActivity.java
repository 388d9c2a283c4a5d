/*
 * Base screen that shows a paged list in a pull-to-refresh layout and hands the actual request to
 * subclasses. initView finds the RecyclerView and RefreshLayout, installs the subclass adapter and
 * then wires the refresh listeners. Pull-down and load-more both call doHttpForRefresh; load-more
 * first moves PAGE_NO forward. The presenter answers through setDataList, which uses PAGE_NO to
 * choose between replacing and appending rows, and uses the result size to decide whether
 * load-more stays enabled.
 */
package com.pelralia.educationproject.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.socks.library.KLog;

import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.mvp.base.PresenterContract;
import com.nkdxt.education.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新和加载更多的列表Activity基类
 */
public abstract class BaseRefreshListActivity<T, V extends BaseRefreshAdapter<T>, P extends BasePresenter> extends BaseMvpActivity<P> implements PresenterContract.PresenterView {

    /**
     * Created by setAdapter inside initView, so it is null until then.
     */
    public V adapter;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;

    /**
     * Static and not final, so changing it affects every list screen; a page holding exactly this
     * many items is taken to mean more may follow.
     */
    public static int PAGE_SIZE = 10;

    /**
     * Read by setDataList: 1 means replace the list, anything else means append.
     */
    public int PAGE_NO = 1;//初始为1

    private void initRefresh() {
        //设置刷新
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A short page or a failed request turns load-more off, so a new pull-down turns
                // it back on.
                BaseRefreshListActivity.this.refreshLayout.setEnableLoadMore(true);//刷新的时候要把加载取消掉
                doHttpForRefresh(false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the subclass request and the later
                // setDataList both see the new page number.
                PAGE_NO++;//页数加一
                doHttpForRefresh(false, false);
            }
        });
    }

    public abstract void doHttpForRefresh(boolean isInterruptLoading, boolean isShowLoading);

    @Override
    public void showRefreshLoading(boolean isShowRefresh) {
        KLog.d("showRefreshLoading===" + isShowRefresh);
        // A false value does nothing; only true starts the refresh animation, which in turn fires
        // the refresh listener.
        if (isShowRefresh) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 结束刷新,无论哪种情况，都先尝试关闭刷新状态
     */
    public void finishRefresh() {
        // Closes only one state: refresh if it is running, otherwise load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * @param isSuccess
     * @param list
     */
    @Override
    public void setDataList(boolean isSuccess, List list) {
        KLog.d("setDataList=======" + refreshLayout.isRefreshing());
        KLog.d("setDataList=======" + refreshLayout.isLoading());
        // Both states are closed up front, so the spinner stops whichever gesture started the
        // request.
        refreshLayout.finishRefresh();//关闭刷新状态
        refreshLayout.finishLoadMore();//关闭加载状态
        if (isSuccess) {
            if (list != null) {
                // Example with PAGE_SIZE 10: page 2 returns 7 items, so they are appended and
                // load-more turns off; page 2 returning 10 keeps it on.
                if (PAGE_NO != 1) {
                    adapter.addData(list);
                    refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
                } else {
                    //第一页直接替换数据
                    adapter.setNewData(list);
                    refreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
                }
            } else {
                // A null list on page 1 clears the adapter so its empty view can show; on later
                // pages it only stops load-more.
                if (PAGE_NO == 1) {
                    //没有数据就更新空布局
                    adapter.setNewData(new ArrayList());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            // On failure, page 1 is emptied and load-more is always disabled, whatever the page.
            if (PAGE_NO == 1) {
                //没有数据就更新空布局
                adapter.setNewData(new ArrayList());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /*------以上是刷新加载数据------*/

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_refresh_layout;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Subclasses that override getLayoutId must keep both of these ids, or the screen fails on
        // creation.
        if (recyclerView == null || refreshLayout == null) {
            throw new RuntimeException("what are you 弄啥呢?!");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = setAdapter();
        recyclerView.setAdapter(adapter);
        // Switching off change animations stops RecyclerView from cross-fading items when they are
        // updated in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Must come after the views are found, because it registers listeners on refreshLayout.
        initRefresh();
    }


    public abstract V setAdapter();
}
