/*
 * Drives a paged list inside a pull-to-refresh layout. initRefreshViews wires the list and layout
 * to this activity, so a pull calls onRefresh and reaching the list end calls autoLoadMore, which
 * shows the spinner and asks the subclass for the next page. Results come back through
 * updatePageInfo, updateDeposit or updateListByPage, which all feed updateList; page 1 replaces
 * the adapter contents or shows the empty state, and later pages append. Failed requests go
 * through getSwipeErrorListener so the spinner is cleared. initRefreshViews must run first, since
 * several methods use the stored views without a null check.
 */
package com.jaldelin.dalvivo.core;

import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvivo.framework.android.adapter.AdapterSwipListener;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.framework.android.net.response.BasePageInfoBean;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.dalvivo.framework.android.view.listener.LoadMoreListener;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.core.net.RequestError;
import com.jaldelin.dalvivo.entity.PageInfo;
import com.jaldelin.dalvivo.module.UserDeposit.model.DepositDatilsBean;

import java.util.List;

public abstract class SwipLoadMoreActivity extends BaseRequestActivity implements SwipeRefreshLayout.OnRefreshListener,LoadMoreListener{

    private LoadMoreListView listView;
    private TwoSwipeRefreshLayout swipeRefreshLayout;

    /**
     * scrollView is only passed on as a second swipeable child and is not kept.
     */
    protected void initRefreshViews(LoadMoreListView listView, TwoSwipeRefreshLayout swipeRefreshLayout,
                                    NestedScrollView scrollView) {
        this.listView = listView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        listView.setLoadMoreListener(this);
        this.swipeRefreshLayout.setSwipeableChildren(listView, scrollView);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_color);
        this.swipeRefreshLayout.setOnRefreshListener(this);

    }

    protected void startRefresh() {
        if (swipeRefreshLayout != null) {
            // Posting queues the work on the view's message queue, so the spinner and onRefresh
            // run after the current setup pass rather than inside it.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    @UiThread
    protected abstract void loadMoreData();

    @Override
    public void autoLoadMore() {
        // The spinner state doubles as the in-flight flag, so a load-more trigger during a refresh
        // or an earlier load is ignored.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            loadMoreData();
        }
    }

    protected void updateList(int totalPage, int curPage, List<?> count) {
        // Load-more stays enabled until the current page reaches the total; with totalPage 3,
        // curPage 1 or 2 allows more and 3 stops.
        listView.setCanLoadMore(curPage < totalPage);
        // The cast assumes the list already has a BaseMyAdapter set; any other adapter throws
        // ClassCastException here.
        BaseMyAdapter myAdapter = (BaseMyAdapter) listView.getAdapter();
        // Page 1 is a fresh load: a non-empty list replaces the adapter contents and an empty one
        // switches the layout to its no-data view. A later page only appends, and an empty later
        // page changes nothing.
        if (curPage == 1) {
            if (!CheckLogicUtil.isEmpty(count)) {
                myAdapter.setList(count);
                myAdapter.notifyDataSetChanged();
                swipeRefreshLayout.showOriginData();
            } else {
                swipeRefreshLayout.showNoData();
            }
        } else {
            if (!CheckLogicUtil.isEmpty(count)) {
                myAdapter.addList(count);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void updatePageInfo(PageInfo pageInfo) {
        if (pageInfo != null) {
            // The rows come from the AdapterSwipListener side of the object, so a PageInfo that
            // does not implement it only logs an error and leaves the list as it is.
            if (pageInfo instanceof AdapterSwipListener) {
                updateList(pageInfo.getPages(),
                        pageInfo.getPageNum(), ((AdapterSwipListener) pageInfo).getAdapterList());
            } else {
                LogUtil.e(SwipLoadMoreActivity.class, "not get data to update adapter");
            }

        }
    }
    protected void updateDeposit(DepositDatilsBean depositDatilsBean) {
        if (depositDatilsBean != null) {
            if (depositDatilsBean instanceof AdapterSwipListener) {
                // The deposit history carries no paging, so its list is shown as the one and only page.
                updateList(1, 1, ((AdapterSwipListener) depositDatilsBean).getAdapterList());
            } else {
                LogUtil.e(SwipLoadMoreActivity.class, "not get data to update adapter");
            }

        }
    }
    /**
     * Unlike updatePageInfo, the rows arrive as a separate argument, so any page bean can drive
     * the update; a null bean does nothing.
     */
    protected void updateListByPage(BasePageInfoBean basePageInfoBean, List<?> list) {
        if (basePageInfoBean != null) {
            updateList(basePageInfoBean.getPages(), basePageInfoBean.getPageNum(), list);
        }
    }

    /**
     * A failed page request stops the pull-to-refresh spinner, then is shown as commonErrorListener
     * shows it.
     */
    private ErrorListener swipeErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            closeSwipRefreshAnim();
            commonErrorListener.onError(error);
        }

        @Override
        public void onError(RequestError error) {
            // The cast routes the call to the ApiError overload, so both error kinds take the same
            // path.
            onError((ApiError) error);
        }
    };

    protected ErrorListener getSwipeErrorListener() {
        return swipeErrorListener;
    }

    /**
     * The spinner is hidden 500 ms later rather than at once.
     */
    public void closeSwipRefreshAnim() {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }

}
