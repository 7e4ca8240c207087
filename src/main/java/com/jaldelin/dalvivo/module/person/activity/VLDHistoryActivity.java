/*
 * Shows the user's deposit history as a paged list with pull-to-refresh turned off and load-more
 * turned on. initData2 builds the RecyclerView and wraps its adapter in an anonymous
 * PagingPresenter, and onBindData starts the first load. Each page request runs through getData to
 * presenter.loadDeposits, and the result comes back in getDataSuccess, which passes the inner list
 * to the same helper. getData and getDataSuccess both use baseRecycleViewUiHelper, so they depend
 * on initData2 having created it first.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.person.adapter.DepositListAdapter;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import person.contract.DepositListContract;
import app.rental.widget.ItemSpaceDecoration;
import app.base.view.PagingPresenter;
import person.presenter.DepositListPresenter;

import java.util.List;

public class VLDHistoryActivity extends BaseActivityWithBaseLayout<DepositListPresenter> implements DepositListContract.DepositListView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    public DepositListAdapter historyAdapter;


    @Override
    public int getLayoutId2() {
        return R.layout.common_recycle_layout;
    }

    @Override
    public void initViews() {
        // getData and onBindData call through presenter, so it must be assigned before either of
        // them runs.
        presenter = new DepositListPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        baseUiHelper.setTitle(R.string.reservation_history);
        // The adapter starts with no data. Rows reach it only when the paging helper receives them
        // through onDataLoaded.
        historyAdapter = new DepositListAdapter(this, R.layout.vld_history_item, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(0, 0, 0, R.dimen.dimen_8_dip));

        // requestPage ignores its page and pageSize arguments, and getData reads both back from
        // this helper instead. The numbers the helper passes in and the numbers sent to the
        // presenter therefore always come from the same source.
        baseRecycleViewUiHelper = new PagingPresenter<GetDepositListBean.ListBeanX.ListBean>(recyclerView, smartRefreshLayout, historyAdapter) {

            @Override
            public void requestPage(int page, int pageSize) {
                getData();
            }

            @Override
            public void onRefreshReset() {
                // Hides the no-data view when a reload starts, so an empty state from an earlier
                // result does not stay on screen over new rows.
                baseUiHelper.setNoDataVisible(false);
            }

            //该页面没有下拉刷新，当这个方法回调的时候说明该数据为空
            @Override
            public void onEmptyRefresh() {

                baseUiHelper.setNoDataVisible(true);
            }
        }.setRefreshEnabled(false).setLoadMoreEnabled(true);

        baseUiHelper.setTitleBarVisible(true);
    }

    /**
     * Requests the page the helper currently points at, using the helper's page size.
     */
    public void getData() {
        presenter.loadDeposits(baseRecycleViewUiHelper.getCurrentPage(),
                baseRecycleViewUiHelper.getPageSize());
    }

    @Override
    public void getDataSuccess(GetDepositListBean data) {
        // Closes the progress dialog opened in onBindData.
        hideProgressDialog();
        // A null response or a missing wrapper becomes a null list instead of an early return, so
        // the helper still gets a callback for every response.
        List<GetDepositListBean.ListBeanX.ListBean> list = null;
        if (null != data && null != data.getList()) {
            list = data.getList().getList();
        }

        baseRecycleViewUiHelper.onDataLoaded(list);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        showProgressDialog();
        // The progress dialog is shown before this load starts and is only dismissed in
        // getDataSuccess.
        baseRecycleViewUiHelper.refreshData(false);

    }

    @Override
    public void onResume() {
        // Unlike the home screen, this does not reload on resume. The list loads once, from
        // onBindData.
        super.onResume();
    }
}
