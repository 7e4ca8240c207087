/*
 * Pairs a load-more list with a swipe-refresh layout. bindListAndRefresh wires both and starts the
 * first refresh. A pull calls the subclass's onRefresh, and reaching the list's end calls
 * autoLoadMore, which asks the subclass for the next page. The subclass then passes each page's
 * result to handleLoadMore, which replaces or extends the adapter's data and turns load-more on or
 * off. bindListAndRefresh must run before the other methods, since they use listView and
 * swipeRefreshLayout without null checks.
 */
package com.jaldelin.dalvivo.module.base.activity;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.dalvivo.framework.android.view.listener.LoadMoreListener;
import com.jaldelin.dalvivo.R;

import java.util.List;

import app.base.PresenterLifecycle;

public abstract class BaseLoadMoreActivity<P extends PresenterLifecycle> extends BaseActivity<P>
        implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    public TwoSwipeRefreshLayout swipeRefreshLayout;
    public LoadMoreListView listView;

    public void bindListAndRefresh(LoadMoreListView listView, TwoSwipeRefreshLayout refreshLayout, NestedScrollView scrollView){
        this.listView = listView;
        this.swipeRefreshLayout = refreshLayout;
        listView.setLoadMoreListener(this);
        // The scroll view is registered as a second swipeable child, so refresh gestures are
        // judged against both it and the list.
        this.swipeRefreshLayout.setSwipeableChildren(this.listView,scrollView);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.a);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        // Loads the first page as soon as the views are bound.
        autoRefresh();
    }


    /**
     * 自动请求第一页
     */
    public void autoRefresh() {
        if(null == swipeRefreshLayout){
            return;
        }
        //刷新布局显示
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 加载更多
     */
    @UiThread
    public abstract void loadMoreData();

    /**
     * 自动加载更多的回调，正在刷新时不触发
     */
    @Override
    public void autoLoadMore() {
        // The spinner doubles as a busy flag: while a refresh or an earlier load-more is running,
        // further triggers are ignored until the spinner is cleared, for example by
        // closeSwipRefreshAnim.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            loadMoreData();
        }
    }

    /**
     * 关闭刷新动画
     */
    public void closeSwipRefreshAnim() {
        // Stops the spinner 500 ms later rather than at once, and so also clears the busy flag
        // that autoLoadMore checks.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }

    /**
     *
     * @param data 是集合
     */
    public void handleLoadMore(int pageCount, int page, List<?> data) {
        // Pages count from 1. With pageCount 3, pages 1 and 2 leave load-more enabled and page 3
        // turns it off.
        listView.setCanLoadMore(page < pageCount);
        // The list's adapter must be a BaseMyAdapter, or this cast throws.
        BaseMyAdapter myAdapter = (BaseMyAdapter) listView.getAdapter();
        // The first page replaces the list, or shows the no-data state when empty. Later pages
        // append, and an empty later page leaves the list as it was.
        if (page == 1) {
            if (!CheckLogicUtil.isEmpty(data)) {
                myAdapter.setList(data);
                myAdapter.notifyDataSetChanged();
                swipeRefreshLayout.showOriginData();
            } else {
                swipeRefreshLayout.showNoData();
            }
        } else {
            if(!CheckLogicUtil.isEmpty(data)){
                myAdapter.addList(data);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

}
