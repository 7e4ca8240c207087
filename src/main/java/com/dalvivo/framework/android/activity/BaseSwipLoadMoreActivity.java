/*
 * Base activity that links a load-more list with a pull-to-refresh layout. A pull or
 * refreshDataAnim leads to onRefresh, and reaching the end of the list leads to autoLoadMore.
 * Subclasses pass each fetched page back through a handleLoadMore overload. That method replaces
 * the adapter contents for page 1, appends for later pages and decides whether more pages may
 * load. initSwipLoadMoreView must run first, because every other method except refreshDataAnim
 * uses the stored views without a null check.
 */
package com.dalvivo.framework.android.activity;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvivo.framework.android.R;
import com.dalvivo.framework.android.adapter.AdapterSwipListener;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.framework.android.net.response.BasePageInfoBean;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.dalvivo.framework.android.view.listener.LoadMoreListener;

import java.util.List;

public abstract class BaseSwipLoadMoreActivity extends BaseTitleActivity implements
     SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    /**
     * Both views are assigned in initSwipLoadMoreView and are null until then.
     */
    private LoadMoreListView mListView;
    private TwoSwipeRefreshLayout mSwipeRefreshLayout;

    protected void initSwipLoadMoreView(LoadMoreListView listView,
                                      TwoSwipeRefreshLayout swipeRefreshLayout,
                                      NestedScrollView emptyView) {
        mListView = listView;
        mSwipeRefreshLayout = swipeRefreshLayout;

        mListView.setLoadMoreListener(this);

        mSwipeRefreshLayout.setSwipeableChildren(listView, emptyView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.a);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Starts a refresh from code as if the user had pulled. The spinner and onRefresh run inside a
     * Runnable posted to the layout, so they execute later on the UI thread, not during this call.
     * Nothing happens if the views are not yet set.
     */
    protected void refreshDataAnim() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    /**
     * Called by the list when it wants more items. The call is skipped while the spinner is
     * already showing, so a running refresh or load is not started twice. The spinner stays on
     * until closeSwipRefreshAnim turns it off.
     */
    @Override
    public void autoLoadMore() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(true);
            loadMoreData();
        }
    }

    /**
     * Fetches the next page. The result is applied through one of the handleLoadMore overloads.
     */
    protected abstract void loadMoreData();

    protected void handleLoadMore(int totalPages, int pageNum, List<?> list) {
        // Paging stops once the page number reaches the total, e.g. pages=3, pageNum=3, and also
        // for an empty first result (pages=0, pageNum=1).
        mListView.setCanLoadMore(pageNum < totalPages);

        // The list's adapter must be a BaseMyAdapter; any other type makes this cast throw
        // ClassCastException.
        BaseMyAdapter adapter = (BaseMyAdapter) mListView.getAdapter();

        // Page 1 replaces the whole list. If page 1 is empty, the layout switches to its no-data
        // view and the old items stay in the adapter.
        if (pageNum == 1) {
            if (!CheckLogicUtil.isEmpty(list)) {
                adapter.setList(list);

                //必须调用这个方法更新adapter数据才会显示新数据
                adapter.notifyDataSetChanged();

                mSwipeRefreshLayout.showOriginData();
            } else {
                mSwipeRefreshLayout.showNoData();
            }
        } else {
            // Later pages are appended. An empty later page changes nothing, and the items already
            // loaded stay visible.
            if (!CheckLogicUtil.isEmpty(list)) {
                adapter.addList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only beans that also implement AdapterSwipListener carry their own list. Other beans are
     * logged and ignored, and a null bean is ignored without a log.
     */
    protected void handleLoadMore(BasePageInfoBean baseBean) {
        if (baseBean != null) {
            if (baseBean instanceof AdapterSwipListener) {
                AdapterSwipListener listener = (AdapterSwipListener) baseBean;
                List<?> list = listener.getAdapterList();

                int totalPages = baseBean.getPages();
                int pageNum = baseBean.getPageNum();

                handleLoadMore(totalPages, pageNum, list);
            } else {
                LogUtil.e(BaseSwipLoadMoreActivity.class, "not get data to update adapter");
            }
        }
    }

    /**
     * Overload for beans that do not carry the list themselves; the caller supplies it. A null
     * bean is ignored silently.
     */
    protected void handleLoadMore(BasePageInfoBean baseBean, List<?> list) {
        if (baseBean != null) {
            int totalPages = baseBean.getPages();
            int pageNum = baseBean.getPageNum();

            handleLoadMore(totalPages, pageNum, list);
        }
    }

    /**
     * Turns the spinner off 500 ms later rather than at once, through a Runnable posted to the
     * layout.
     */
    public void closeSwipRefreshAnim() {
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }
}
