package ei;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The refresh layout as ki.g_2 listeners receive it under its renamed name (SmartRefreshLayout's
 * RefreshLayout); it hands on the layout that called the listener.
 */
public final class f_2 {

    private final RefreshLayout refreshLayout;

    public f_2(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
