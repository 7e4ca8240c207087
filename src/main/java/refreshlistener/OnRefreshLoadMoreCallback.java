package refreshlistener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import refresh.RefreshPanel;

/**
 * SmartRefreshLayout's refresh and load-more listener under another name: implementers receive the
 * layout as a RefreshPanel, so they can be set with setOnRefreshLoadMoreListener.
 */
public interface OnRefreshLoadMoreCallback extends OnRefreshLoadMoreListener {

    void onRefresh(RefreshPanel refreshLayout);

    void onLoadMore(RefreshPanel refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh(new RefreshPanel(refreshLayout));
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore(new RefreshPanel(refreshLayout));
    }
}
