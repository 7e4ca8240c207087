/*
 * Runs a paged list on a SmartRefreshLayout. Pull-to-refresh resets pageIndex to startPage, and
 * load-more increments it; each then calls the subclass's requestPage with that page and pageSize.
 * The subclass hands the fetched list to onDataLoaded, which binds it to the supplied adapter and
 * then ends the refresh or load-more indicator. pageIndex is the shared state: isFirstPage
 * compares it with startPage, so it must still name the requested page when results arrive. The
 * argument constructors bind the listeners at once; with the no-argument constructor,
 * refreshLayout must be assigned before bindRefreshListeners is called.
 */
package app.base.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.adapter.recycle.wrapper.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.StringUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class PagingPresenter<T> {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Each argument constructor sets only one of these two. bindData uses headerFooterAdapter
     * whenever it is set and otherwise calls adapter without a null check.
     */
    public RecycleViewCommonAdapter<T> adapter;
    public HeaderAndFooterWrapper<T> headerFooterAdapter;

    /**
     * Page last requested. It is changed by both refresh listeners, by refreshData(false), by
     * resetPageIndex and by setStartPage with setDefault.
     */
    public int pageIndex = 1;
    public int startPage = 1;
    /**
     * Also the full-page size that finishLoading compares results against to decide there is no
     * more data.
     */
    public int pageSize = 10;

    public PagingPresenter() {
    }

    public PagingPresenter(@Nonnull RecyclerView recyclerView,
                           @Nonnull SmartRefreshLayout refreshLayout,
                           @Nonnull RecycleViewCommonAdapter<T> adapter) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        bindRefreshListeners();
    }

    public PagingPresenter(@Nonnull RecyclerView recyclerView,
                           @Nonnull SmartRefreshLayout refreshLayout,
                           @Nonnull HeaderAndFooterWrapper<T> adapter) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerFooterAdapter = adapter;
        bindRefreshListeners();
    }

    public abstract void requestPage(int pageIndex, int pageSize);

    public abstract void onEmptyRefresh();

    public abstract void onRefreshReset();

    /**
     * With notify true, the layout's autoRefresh shows the refresh animation and fires the
     * listener bound in bindRefreshListeners, which resets the page. With false, the first page is
     * requested directly with no animation.
     */
    public void refreshData(boolean notify) {
        if (notify) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } else {
            pageIndex = startPage;
            requestPage(pageIndex, pageSize);
        }
    }

    public PagingPresenter<T> loadMoreFinished() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        return this;
    }

    public PagingPresenter<T> refreshFinished() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        return this;
    }

    public int getCurrentPage() {
        return pageIndex;
    }

    /**
     * When both adapters are set, adapter's size wins because it is checked last; with neither
     * set, the result is 0.
     */
    public int getItemCount() {
        int size = 0;
        if (headerFooterAdapter != null) {
            size = headerFooterAdapter.getItemCount();
        }
        if (adapter != null) {
            size = adapter.getSize();
        }
        return size;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStartPage() {
        return startPage;
    }

    /**
     * On the first page, non-empty data replaces all rows and empty data clears them so stale rows
     * disappear. On later pages data is appended and an empty page changes nothing: with startPage
     * 1, pageIndex 3 and an empty list, the rows stay as they are.
     */
    public final void bindData(List<T> data) {
        boolean isFirstPage = isFirstPage();
        if (!StringUtils.isEmptyList(data)) {
            if (isFirstPage) {
                if (headerFooterAdapter != null) {
                    headerFooterAdapter.replaceAll(data);
                } else {
                    adapter.replaceAll(data);
                }
            } else {
                if (headerFooterAdapter != null) {
                    headerFooterAdapter.addAll(data);
                } else {
                    adapter.addAll(data);
                }
            }
        } else {
            if (isFirstPage) {
                if (headerFooterAdapter != null) {
                    headerFooterAdapter.clear();
                } else {
                    adapter.clear();
                }
            }
        }
    }

    /**
     * Ends the indicator to match the result. With pageSize 10, an empty first page finishes the
     * refresh and calls onEmptyRefresh. Seven items on page 3 end load-more in the no-more-data
     * state, while ten items end it normally so further loads stay possible.
     */
    public void finishLoading(List<T> data) {
        boolean isFirstPage = isFirstPage();
        if (StringUtils.isEmptyList(data)) {
            if (isFirstPage) {
                refreshLayout.finishRefresh();
                onEmptyRefresh();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (isFirstPage) {
                onRefreshReset();
                refreshLayout.finishRefresh();
                // fewer items than a full page means there is nothing more to load
                if (data.size() < pageSize) {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                if (data.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    /**
     * Binding runs first, so the rows are already updated when the indicators stop and
     * onEmptyRefresh or onRefreshReset run.
     */
    public void onDataLoaded(List<T> data) {
        bindData(data);
        finishLoading(data);
    }

    public final void bindRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@Nonnull RefreshLayout refreshLayout) {
                pageIndex = startPage;
                requestPage(pageIndex, pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@Nonnull RefreshLayout refreshLayout) {
                // The counter advances before the request and stays advanced whatever the result;
                // resetPageIndex is the way to set it back.
                pageIndex++;
                requestPage(pageIndex, pageSize);
            }
        });
    }

    public boolean isFirstPage() {
        return startPage == pageIndex;
    }

    public final void resetPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public PagingPresenter<T> setLoadMoreEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
        return this;
    }

    public PagingPresenter<T> setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
        return this;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Without setDefault only the base page moves, so isFirstPage stays false until the next
     * refresh. For example, setStartPage(0, false) while pageIndex is 1.
     */
    public void setStartPage(int startPage, boolean setDefault) {
        this.startPage = startPage;
        if (setDefault) {
            resetPageIndex(startPage);
        }
    }
}
