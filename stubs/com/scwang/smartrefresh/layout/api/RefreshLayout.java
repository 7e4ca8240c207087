// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh.layout),
// written from the project's callers: what the listeners receive and what the screens call on
// SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** With true, pulling up no longer loads and the footer says there is nothing more. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as if the user had pulled down; false when one cannot start now. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean isRefreshing();

    boolean isLoading();

    RefreshState getState();
}
