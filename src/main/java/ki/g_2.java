package ki;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ei.f_2;

/**
 * SmartRefreshLayout's refresh listener under its renamed name: implementers receive the layout as
 * an ei.f_2, so they can be set with setOnRefreshListener.
 */
public interface g_2 extends OnRefreshListener {

    void onRefresh(f_2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh(new f_2(refreshLayout));
    }
}
