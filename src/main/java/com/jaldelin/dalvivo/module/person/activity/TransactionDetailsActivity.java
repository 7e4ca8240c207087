/*
 * Shows the wallet's transaction history in a ListView inside a SmartRefreshLayout, loaded page by
 * page through TransactionPresenter. initViews creates the presenter and the adapter before the
 * listeners that use them, and onBindData asks for page 1. The presenter answers through
 * setTransactionInfo with rows, or through setNoDataVisible when a page is empty. Both answers end
 * whichever refresh or load-more animation is running.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.person.adapter.TransactionDetailsAdapter;
import com.jaldelin.dalvivo.module.person.model.TransactionInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import account.contract.TransactionDetailsContract;
import person.presenter.TransactionPresenter;

/**
 * 交易明细: the wallet's transactions, a page at a time; pulling down reloads the first page and
 * scrolling to the end loads the next one until the last page.
 */
public class TransactionDetailsActivity extends BaseActivityWithBaseLayout<TransactionPresenter>
        implements TransactionDetailsContract.TransactionDetailsView {

    @BindView(R.id.transaction_list)
    public ListView listView;
    @BindView(R.id.transaction_refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public TransactionDetailsAdapter adapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_transaction_details;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        baseUiHelper.setTitle(R.string.transaction_details_title);
    }

    @Override
    public void initViews() {
        // Must exist before onBindData and before any pull gesture, since onBindData and both
        // listeners call it.
        presenter = new TransactionPresenter(this);
        adapter = new TransactionDetailsAdapter(this, null);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadTransactions(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The next page comes from the presenter's page field, so with page at 1 this asks
                // for page 2.
                presenter.loadTransactions(presenter.page + 1);
            }
        });
    }

    @Override
    public void onBindData() {
        super.onBindData();
        presenter.loadTransactions(1);
    }

    @Override
    public void setTransactionInfo(int page, int total, List<TransactionInfo> infos) {
        // Both are finished because the answer may come from either a pull-down or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        baseUiHelper.setNoDataVisible(false);
        // The first page replaces the rows; later pages are appended.
        if (page <= 1) {
            adapter.clearList();
        }
        adapter.addList(infos);
        adapter.notifyDataSetChanged();
        // Load-more stays on only while pages remain: page 2 of 3 keeps it on, and page 3 of 3
        // turns it off.
        refreshLayout.setEnableLoadMore(page < total);
    }

    @Override
    public void setNoDataVisible() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty later page only ends the paging; an empty first page shows the no-data view.
        if (presenter.page <= 1) {
            adapter.clearList();
            adapter.notifyDataSetChanged();
            baseUiHelper.setNoDataVisible(true);
        }
        // An empty page ends paging whether it was the first page or a later one.
        refreshLayout.setEnableLoadMore(false);
    }
}
