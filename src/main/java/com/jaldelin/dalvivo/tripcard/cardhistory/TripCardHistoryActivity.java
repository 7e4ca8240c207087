/*
 * Shows the user's trip cards as a paged list with pull-to-refresh and load-more. initData2 wires
 * the refresh listener, adapter and layout manager, and reads the launch intent to pick history
 * mode. initViews creates the presenter and starts an automatic refresh, which requests page 1.
 * The presenter reports back through the TripCardHistoryView callbacks: refreshed or appended card
 * lists, whether more pages exist, and when to stop the refresh or load-more indicator. pageIndex
 * is shared by onRefresh and onLoadMore and holds the page last requested.
 */
package com.jaldelin.dalvivo.tripcard.cardhistory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

/**
 * Registered under the route name "travelCardHistory" so the router library can open this screen
 * by that name.
 */
@Router("travelCardHistory")
public class TripCardHistoryActivity extends BaseActivity<TripCardHistoryPresenter> implements TripCardHistoryContract.TripCardHistoryView, OnRefreshLoadMoreListener, ScreenAutoTracker {
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.tvRight)
    public TypefaceTextView mTvRight;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_bottom_text)
    public TypefaceTextView mTvBottomText;
    @BindView(R.id.no_data_iv)
    public ImageView mNoDataIv;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Null until initData2 runs; hasMoreData and the list callbacks dereference it.
     */
    public TripCardHistoryAdapter adapter;
    /**
     * 1-based page last requested: reset to 1 on refresh and incremented before each load-more
     * request.
     */
    public int pageIndex = 1;
    /**
     * True when the launch intent carries a "type" extra of any value; it picks the tracked page
     * name and the exposure list label.
     */
    public boolean isHistoryMode = false;

    @Override
    public void initViews() {
        // The presenter must exist before autoRefresh, because onRefresh calls
        // presenter.loadTripHistory.
        presenter = new TripCardHistoryPresenter(this);
        // Shows the refresh header and fires onRefresh, which makes the first request, for page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void initData2(Bundle bundle) {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts with no data; cards arrive through add() in onTripHistoryRefresh and
        // onTripHistoryMore.
        adapter = new TripCardHistoryAdapter(null);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        Intent intent = getIntent();
        // Only the presence of the key matters, not its value.
        if (intent.hasExtra("type")) {
            isHistoryMode = true;
        }

    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // One of two page-name keys, chosen by isHistoryMode.
        return PageNameApi.getPageName(isHistoryMode ? "cxk_gkls" : "cxk_lb");
    }


    @Override
    public void hasMoreData(boolean b) {
        // b is true when another page exists; when it is false, marking no more data and disabling
        // load-more together stop further page requests.
        mRefreshLayout.setNoMoreData(!b);
        mRefreshLayout.setEnableLoadMore(b);
        // The bottom text appears only at the end of a non-empty list; nothing in this class hides
        // it again.
        if (!b && adapter.getData() != null && adapter.getData().size() > 0) {
            mTvBottomText.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_back, R.id.tvRight})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back closes the screen; the right title button opens the invoice web page.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvRight:
                // The web page opens and the click is reported only when
                // ThrottleGuard.shouldTrigger, keyed on this view's id, returns true.
                if (ThrottleGuard.shouldTrigger(R.id.tvRight)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.invoice_text));
                    // Appends a fixed businessType query parameter to the invoice H5 base address.
                    intent.putExtra("url", Constants.H5.INVOICE + "?businessType=8");
                    startActivity(intent);
                    RentalEventReporter.getInstance().trackInvoiceClick();
                }


                break;
        }
        // Runs for every click, back included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getLayoutId2() {
        return R.layout.activity_trip_card_history;
    }


    @Override
    public void onTripHistoryRefresh(List<MyTripCard> data) {
        // With null or empty data nothing changes: the no-data view is not shown here and the
        // current items stay.
        if (null != data && data.size() > 0) {
            mRlNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Clearing first makes a refresh replace the list instead of appending to it.
            adapter.clear();
            adapter.add(data);

            try {
                JSONArray ids = new JSONArray();
                for (MyTripCard card : data) {
                    // Prefers carCardId and falls back to cardId when carCardId is null or empty.
                    ids.put(!TextUtils.isEmpty(card.getCarCardId()) ? card.getCarCardId() : card.getCardId());
                }
                // The list label also depends on isHistoryMode.
                RentalEventReporter.getInstance().trackCardListExposure(ids, isHistoryMode ? "出行卡购卡列表" : "出行卡列表");
            } catch (Exception e) {

            }

        }

    }

    @Override
    public void onTripHistoryMore(List<MyTripCard> data) {
        // A null or empty page is ignored and the current items stay.
        if (null != data && data.size() > 0) {
            adapter.add(data);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a refresh (page 1), the first load-more asks for page 2, the next for page 3; the
        // counter is not rolled back here if a request fails.
        pageIndex++;
        presenter.loadTripHistory(pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset so the next load-more asks for page 2.
        pageIndex = 1;
        presenter.loadTripHistory(1);

    }

    @Override
    public void onLoadMoreComplete() {
        // Ends the footer loading state after a load-more request finishes.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefreshComplete() {
        // Ends the header refresh state after a page-1 request finishes.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }
}
