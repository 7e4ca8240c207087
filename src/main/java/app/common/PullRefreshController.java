package app.common;

import android.view.View;
import android.widget.ListAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.listener.LoadMoreListener;

import java.util.List;

/**
 * Pull-to-refresh and load-more for a list screen: pulling the refresh layout calls
 * {@link RefreshCallback#onRefresh()}, reaching the end of the list calls
 * {@link RefreshCallback#loadMoreData()}; the screen hands each loaded page to
 * {@link #onDataLoaded(int, int, List)} and ends the refresh with {@link #finishRefresh(int)}.
 */
public class PullRefreshController implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    /** The screen that loads the pages. */
    public interface RefreshCallback {
        void onRefresh();

        void loadMoreData();
    }

    private RefreshCallback callback;
    private LoadMoreListView listView;
    private SwipeRefreshLayout refreshLayout;
    private View refreshAnimView;

    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    /** Binds the list, its refresh layout and the view animated while refreshing. */
    public void bind(LoadMoreListView listView, SwipeRefreshLayout refreshLayout, View refreshAnimView) {
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.refreshAnimView = refreshAnimView;
        if (listView != null) {
            listView.setLoadMoreListener(this);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        if (refreshAnimView != null) {
            refreshAnimView.setVisibility(View.VISIBLE);
        }
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @Override
    public void autoLoadMore() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            return;
        }
        if (callback != null) {
            callback.loadMoreData();
        }
    }

    /**
     * Shows a loaded page: page 1 replaces the list, later pages are appended; loading more stays
     * on while page is before the last one (pageCount).
     */
    @SuppressWarnings("unchecked")
    public void onDataLoaded(int pageCount, int page, List<?> data) {
        if (listView == null) {
            return;
        }
        listView.setCanLoadMore(page < pageCount);
        ListAdapter adapter = listView.getAdapter();
        if (!(adapter instanceof BaseMyAdapter)) {
            return;
        }
        BaseMyAdapter myAdapter = (BaseMyAdapter) adapter;
        if (page == 1) {
            myAdapter.setList(data);
            myAdapter.notifyDataSetChanged();
        } else if (!CheckLogicUtil.isEmpty(data)) {
            myAdapter.addList(data);
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends the refresh: 1 once the request is sent (the pull spinner stops), 2 when loading is over
     * (the refresh animation is hidden too).
     */
    public void finishRefresh(int state) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (state == 2 && refreshAnimView != null) {
            refreshAnimView.setVisibility(View.GONE);
        }
    }
}
