/*
 * Lists violation records for the "processed" screen and opens one record's details when it is
 * tapped. initViews creates the presenter with this activity as its view and calls showEmpty.
 * initData2 sets the title and attaches an empty adapter. Records arrive through setData, which
 * fills the adapter or switches to the no-data layout. The other contract callbacks are empty
 * here.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.trafficViolation.adapter.TrafficViolationAdapter;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecDetailBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecListBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.QueryCalmetecBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import calmetec.CalmetecPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ThrottleGuard;

import app.violation.contract.CalmetecContract;

/**
 * @Desc:已处理违章记录页面
 */
public class ProcessedTrafficViolationActivity extends BaseActivity<CalmetecPresenter> implements CalmetecContract.CalmetecView, ScreenAutoTracker {

    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;

    @BindView(R.id.tv_recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.atv_ll_content)
    public LinearLayout mLlContent;

    @BindView(R.id.lin_no_data)
    public LinearLayout mLlNoData;


    /**
     * Created empty in initData2; setData must not run before it, or replace would be called on
     * null.
     */
    public TrafficViolationAdapter trafficViolationAdapter;


    @Override
    public void initViews() {
        presenter = new CalmetecPresenter(this);
        presenter.showEmpty();

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        mTvTitle.setText(ResourceUtils.getString(R.string.title_processed_traffic_violation));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);
        trafficViolationAdapter = new TrafficViolationAdapter(null);
        mRecyclerView.setAdapter(trafficViolationAdapter);

        // The cast picks the typed listener, so each tap hands openDetails the record bean and its
        // position.
        trafficViolationAdapter.setOnItemClickListener((MyBaseAdapterRecyclerView.OnItemClickListener<CalmetecListBean>) (bean, position) -> openDetails(bean, position));
    }

    private void openDetails(CalmetecListBean bean, int position) {
        // The details screen gets type 1 along with the record's order, car and violation ids; the
        // position is not passed on.
        startActivity(new Intent(this, TrafficViolationsDetailsActivity.class).putExtra("orderId",bean.getOrderId()).putExtra("carId",bean.getCarId()).putExtra("calmetecId", bean.getCalmetecId()).putExtra("type", 1));
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (ThrottleGuard.shouldTrigger(R.id.rl_back))
                    finish();
                break;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_traffic_violation;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public void getCalmetecDetail(CalmetecDetailBean bean) {

    }

    /**
     * A null bean leaves the screen as it is. A non-empty list replaces the adapter contents. A
     * null or empty list hides the content layout and shows the no-data layout.
     */
    @Override
    public void setData(CalmetecBean bean) {
        if (bean != null) {
            if (bean.getCalmetecList() != null && bean.getCalmetecList().size() > 0)
                trafficViolationAdapter.replace(bean.getCalmetecList());
            else {
                mLlContent.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This screen takes only list data, so the query and serial-number callbacks do nothing.
     */
    @Override
    public void getQueryCalmetec(QueryCalmetecBean bean) {

    }

    @Override
    public void getSerialNum(String serialNum) {

    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page name for analytics; getScreenUrl returns null, so this page key is the only page
        // identifier given to the tracker.
        return PageNameApi.getPageName(
                "grzx_jtwf_ycl"
        );
    }
}
