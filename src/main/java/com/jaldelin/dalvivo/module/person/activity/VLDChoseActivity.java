/*
 * Lists the user's orders as trips to choose from in a paged RecyclerView that loads more on
 * scroll but has no pull-to-refresh. A PagingPresenter built in initData2 holds the page state;
 * each page request goes through getData to VLDOrderPresenter.loadVLDOrders, and the result comes
 * back through getDataSuccess into the pager. onBindData starts the first load with a progress
 * dialog, so initData2 must already have created the adapter and the pager.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import person.contract.VldOrderContract;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.person.adapter.VLDOrderAdapter;
import com.jaldelin.dalvivo.module.person.model.VLDOrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.rental.widget.ItemSpaceDecoration;

import app.base.view.PagingPresenter;

import person.presenter.VLDOrderPresenter;

import app.common.StringUtils;

import java.util.List;

public class VLDChoseActivity extends BaseActivityWithBaseLayout<VLDOrderPresenter> implements VldOrderContract.VldOrderView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initData2 with a null initial list; getData reads its loaded items to find the
     * cursor for the next page.
     */
    public VLDOrderAdapter adapter;

    @Override
    public int getLayoutId2() {
        return R.layout.common_recycle_layout;
    }

    @Override
    public void initViews() {
        presenter = new VLDOrderPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        baseUiHelper.setTitle(R.string.chose_trip);
        adapter = new VLDOrderAdapter(this, R.layout.vld_chose_trip_item, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(0, 0, 0, R.dimen.dimen_8_dip));
        // The pager is told to fetch pages through getData, and it toggles the base layout's
        // no-data view: hidden when a refresh resets the list and shown when the refresh comes
        // back empty.
        baseRecycleViewUiHelper = new PagingPresenter<VLDOrderListBean.ListBeanX.VLDOrderBean>(recyclerView, smartRefreshLayout,
                adapter) {
            @Override
            public void requestPage(int pageNum, int pageSize) {
                VLDChoseActivity.this.getData();
            }
            @Override
            public void onRefreshReset() {
                VLDChoseActivity.this.baseUiHelper.setNoDataVisible(false);
            }
            @Override
            public void onEmptyRefresh() {
                VLDChoseActivity.this.baseUiHelper.setNoDataVisible(true);
            }
        }.setRefreshEnabled(false).setLoadMoreEnabled(true);
        baseUiHelper.setTitleBarVisible(true);
    }

    public void getData() {
        // Paging sends both a page number and a cursor; this reads the pager's current page and
        // size, so it needs the pager from initData2.
        List<VLDOrderListBean.ListBeanX.VLDOrderBean> list = adapter.getDatas();
        // The creation time of the last loaded order marks where the next page starts
        String lastTime = StringUtils.isEmptyList(list)? "": list.get(list.size()-1).getCreateTime();
        presenter.loadVLDOrders(baseRecycleViewUiHelper.getCurrentPage(), baseRecycleViewUiHelper.getPageSize(), lastTime);
    }

    @Override
    public void getDataSuccess(VLDOrderListBean bean) {
        List<VLDOrderListBean.ListBeanX.VLDOrderBean> list;
        // A null response or a null outer list gives the pager null, which it handles in the same
        // way as an empty page.
        list = bean == null || bean.getList() == null? null : bean.getList().getList();
        baseRecycleViewUiHelper.onDataLoaded(list);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        showProgressDialog();
        // Starts the first page; the argument is passed as false here and stays the same for any
        // later page loads.
        baseRecycleViewUiHelper.refreshData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
