// Stand-in for SmartRefreshLayout 1.x's RefreshState (com.scwang.smartrefresh.layout): the states
// the stand-in layout passes through and reports to its header and footer.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
