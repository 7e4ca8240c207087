/*
 * Screen that lists the use records of one trip card. initData2 builds the adapter and list, and
 * reads the "bundle_data" string from the launching intent. initViews then creates the presenter
 * and starts a single load with that string. The presenter reports back through noData, which
 * switches between the list and the empty layout, and through onTripHistory, which adds the
 * returned records. Tapping an enabled row opens a detail screen chosen by the record's business
 * type.
 */
package com.jaldelin.dalvivo.tripcard.usehistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.entity.UseTripCardHistory;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaTripDetailsActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.common.NarrowTopGapDecoration;

/**
 * 行程卡---》使用记录
 */

public class TripCardUseHistoryActivity extends BaseActivity<TripCardUseHistoryPresenter> implements TripCardUseContract.TripCardUseView {


    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.no_data_iv)
    public ImageView mNoDataIv;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;

    public String bundleData;
    public TripCardUseAdapter adapter;


    @Override
    public void initData2(Bundle savedInstanceState) {
        // The adapter starts with a null list and is filled only through onTripHistory.
        adapter = new TripCardUseAdapter(null) {
            @Override
            public void onItemClick2(MyTripCard data,int position) {
                Intent intent = new Intent();
                int type = data.getBusinessType();
                // These are the same three business types for which canJump enables a row, so they
                // cover every row that can fire this callback.
                switch (type) {
                    case 0:
                        intent.setClass(TripCardUseHistoryActivity.this, MyTripDetailActivity.class);
                        // orderSource repeats the business type as a string, here "0", next to the
                        // order id.
                        intent.putExtra("orderSource","0");
                        // The extra key's casing differs by screen: "orderid" for
                        // MyTripDetailActivity and "orderId" for SolteRiaTripDetailsActivity.
                        intent.putExtra("orderid",data.getOrderId());
                        break;
                    case 5:
                        intent.setClass(TripCardUseHistoryActivity.this, SolteRiaTripDetailsActivity.class);
                        intent.putExtra("orderId",data.getOrderId());
                        break;
                    case 6:
                        intent.setClass(TripCardUseHistoryActivity.this, MyTripDetailActivity.class);
                        // Type 6 goes to the same detail screen as type 0 and differs only in
                        // orderSource "6".
                        intent.putExtra("orderSource","6");
                        intent.putExtra("orderid",data.getOrderId());
                        break;
                }
                startActivity(intent);
            }
        };
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new NarrowTopGapDecoration());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent it = getIntent();
        if (it != null) {
            // If the extra is missing, bundleData stays null and is passed on to the presenter as
            // it is.
            bundleData = it.getStringExtra("bundle_data");
        }
    }

    @Override
    public void initViews() {
        presenter = new TripCardUseHistoryPresenter(this);
        // The history is loaded only once when the screen is set up; nothing here reloads it.
        presenter.loadTripHistory(bundleData);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_trip_card_use_history;
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void noData(boolean noData) {
        // Exactly one of the empty layout and the list is visible at any time.
        if (noData) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTripHistory(UseTripCardHistory historyBean) {
        // The returned records are added to what the adapter already holds rather than replacing
        // it.
        adapter.add(historyBean.getUseCardLogList());
    }
}
