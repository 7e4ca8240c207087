/*
 * Screen listing the user's deposit history. initViews builds the presenter with this activity as
 * its view and puts a DepositDatilsAdapter on the ListView. onBindData shows a progress dialog and
 * asks the presenter to refresh. The view methods then take the results: cancelAnimation hides the
 * dialog and handleLoadMore replaces the whole list.
 */
package com.jaldelin.dalvivo.module.UserDeposit.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.adapter.DepositDatilsAdapter;
import com.jaldelin.dalvivo.module.UserDeposit.model.DepositHistoryListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;

import java.util.ArrayList;
import java.util.List;

import app.deposit.presenter.DepositDetailsPresenterImpl;
import user.deposit.DepositListContract;

/**
 * 押金明细: the user's deposit payments and refunds, each with its refund progress.
 */
public class DepositDatilsActivity extends BaseActivityWithBaseLayout<DepositDetailsPresenterImpl>
        implements DepositListContract.DepositListView {

    @BindView(R.id.deposit_datils_list)
    public ListView listView;
    public DepositDatilsAdapter adapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_deposit_datils;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        baseUiHelper.setTitle(R.string.deposit_datils_title);
    }

    @Override
    public void initViews() {
        presenter = new DepositDetailsPresenterImpl(this);
        adapter = new DepositDatilsAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Hidden again by cancelAnimation.
        showProgressDialog();
        presenter.refreshList();
    }

    @Override
    public void setNoDataVisable() {
        baseUiHelper.setNoDataVisible(true);
    }

    @Override
    public void cancelAnimation() {
        hideProgressDialog();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleLoadMore(List<?> data) {
        List<DepositHistoryListBean> list = new ArrayList<>();
        // A null result is treated as an empty list, which turns on the no-data view.
        if (data != null) {
            // The cast is unchecked, so element types are only checked when the adapter reads
            // them.
            list.addAll((List<DepositHistoryListBean>) data);
        }
        baseUiHelper.setNoDataVisible(list.isEmpty());
        // The new list replaces the old one rather than being appended to it.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }
}
