/*
 * Shows the user's trips (orders) as a paged list that can be pulled to refresh and loads more
 * rows at the bottom, and opens a screen for a tapped trip chosen by its state. onRefresh asks for
 * page 1 and loadMoreData asks for the page after the last one received. Both requests report back
 * through orderListCallback, which stores the returned page info in pageInfo and passes the rows
 * to updateListByPage. Because loadMoreData reads pageInfo, it depends on at least one successful
 * response having been handled first.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.framework.android.net.response.MidListRespBean;
import com.dalvivo.framework.android.net.response.NetPageInfoBeanWrapper;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.SwipLoadMoreActivity;
import com.jaldelin.dalvivo.model.trip.bean.TripBean;
import com.jaldelin.dalvivo.ui.adapter.TripAdapter;

@Router("orders")
public class TripListActivity extends SwipLoadMoreActivity {

    /**
     * Holds the rows shown by the list; onItemClick reads the tapped trip from it by position.
     */
    private TripAdapter adapter;

    @BindView(R.id.no_data_layout)
    NestedScrollView noDataLayout;

    @BindView(R.id.list)
    LoadMoreListView list;

    @BindView(R.id.swiprefresh)
    TwoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page info from the latest successful response; it is shared between orderListCallback, which
     * writes it, and loadMoreData, which reads it.
     */
    private MidListRespBean pageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_list);
        // Must run after setContentView, because binding looks up the list, the refresh layout and
        // the empty-state layout in the inflated layout and attaches the click handlers.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        adapter = new TripAdapter(this);
        list.setAdapter(adapter);
        initRefreshViews(list, mSwipeRefreshLayout, noDataLayout);
        startRefresh();//初始化刷新页面
    }

    /**
     * Fetches one page of orders; success goes to orderListCallback and failure goes to the base
     * class's swipe error listener.
     */
    public void getOrderList(int page) {
        ApiClient.getOrderList(this, page, orderListCallback, getSwipeErrorListener());
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the next loadMoreData continues from the page 1
        // response.
        getOrderList(1);
    }

    @Override
    protected void loadMoreData() {
        // Needs pageInfo from an earlier successful response; the next page is one past
        // getPageNum(), e.g. 2 gives a request for page 3.
        getOrderList(pageInfo.getPageNum() + 1);
    }

    private Response.Listener<NetPageInfoBeanWrapper<TripBean>> orderListCallback = new Response.Listener<NetPageInfoBeanWrapper<TripBean>>() {
        @Override
        public void onResponse(NetPageInfoBeanWrapper<TripBean> response) {
            LogUtil.d(response.toString());
            // Stops the refresh spinner before the error check, so the spinner also stops when
            // handleResponseError ends the callback early.
            closeSwipRefreshAnim();
            if (handleResponseError(response)) return;
            // Replaces the stored page info, so after page 2 arrives the next load-more asks for
            // page 3.
            pageInfo = response.getPageInfo();
            LogUtil.d(String.valueOf(TripListActivity.this.pageInfo));
            TripListActivity.this.updateListByPage(pageInfo, pageInfo.getList());
        }
    };

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @OnItemClick(R.id.list)
    public void onItemClick(int pos) {
        TripBean tripBean = adapter.getItem(pos);
        Intent intent = new Intent();
        intent.putExtra("orderid", tripBean.getOrderId());
        // State "01" and state "02" each open their own screen and close this list. Any other
        // state opens the trip detail screen and leaves the list on the back stack.
        switch (tripBean.getState()) {
            case "01": //开始用车
                intent.setClass(this, StartUseCarHomeNewActivity.class);
                startActivity(intent);
                finish();
                break;
            case "02": // 结束用车
                intent.setClass(this, UsingCarActivityNew.class);
                startActivity(intent);
                finish();
                break;
            default:
                intent.setClass(this, TripDetailActivity.class);
                startActivity(intent);
                break;
        }
    }
}
