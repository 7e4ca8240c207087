package refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The refresh layout as OnRefreshLoadMoreCallback listeners receive it (SmartRefreshLayout's
 * RefreshLayout under another name); it hands on the layout that called the listener.
 */
public final class RefreshPanel {

    private final RefreshLayout refreshLayout;

    public RefreshPanel(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
