/*
 * Home screen for vehicle license deposits: a header with the total paid amount, a link to
 * VLDChoseActivity, and either a no-data hint or a bottom section, followed by a paged list of
 * deposits. The title bar's right text opens VLDHistoryActivity. Every onResume calls
 * refreshData(true), and the helper's requestPage leads to getData. getData loads the current
 * deposit page and, for the first page only, the total as well, so two presenter responses arrive
 * independently. getDataSuccess feeds the list to the helper, while getHeadSuccess writes the
 * price into the header. The helper's reset and empty callbacks switch the header sections through
 * the static accessors.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.framework.android.adapter.recycle.wrapper.HeaderAndFooterWrapper;
import com.dalvivo.framework.android.util.CommonViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.person.adapter.DepositListAdapter2;
import com.jaldelin.dalvivo.module.person.model.GetDepositListBean;
import com.jaldelin.dalvivo.module.person.model.GetTotalDepositBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.DebouncedClickListener2;
import common.StringUtils;
import person.contract.DepositHeadContract;
import app.rental.widget.ItemSpaceDecoration;
import app.base.view.PagingPresenter;
import person.presenter.DepositInfoPresenter;

import java.util.List;

@Router("VehicleLicenseDeposit")
public class VLDHomeActivity extends BaseActivityWithBaseLayout<DepositInfoPresenter> implements DepositHeadContract.DepositHeadView {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter actually attached to the RecyclerView and the paging helper, so refreshes of the
     * header must be notified through this wrapper.
     */
    public HeaderAndFooterWrapper<GetDepositListBean.ListBeanX.ListBean> headerAdapter;
    /**
     * Holds the inflated header view. getHeadSuccess, the helper callbacks and the jump click
     * listener all work on this one holder.
     */
    public CommonViewHolder headerViewHolder;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_vld_home;
    }

    @Override
    public void initViews() {
        presenter = new DepositInfoPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        baseUiHelper.setTitle(R.string.vehicle_license_deposit).setRightText(R.string.reservation_history).setRightTextClickListener(new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewUtil.startActivity(VLDHistoryActivity.class);
            }
        });

        // The inner list adapter starts empty and is only reached through headerAdapter.
        DepositListAdapter2 listAdapter = new DepositListAdapter2(this, R.layout.vehicle_license_deposit_item, null);
        headerAdapter = new HeaderAndFooterWrapper<>(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(headerAdapter);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(0, 0, 0, R.dimen.dimen_8_dip));

        // Inflated against recyclerView without attaching it, so it takes layout params from the
        // list while the wrapper decides where to place it.
        View headerView = ViewUtil.getView(R.layout.activity_vld_home_head, recyclerView, false);
        headerViewHolder = new CommonViewHolder(this, headerView);
        // The no-data hint and the bottom section both stay hidden until the first load result
        // chooses one of them.
        headerViewHolder.setVisible(R.id.vld_no_data, false);
        headerViewHolder.setVisible(R.id.vld_head_bottom, false);
        headerAdapter.addHeaderView(headerView);

        // As in the history screen, requestPage ignores its arguments and getData reads the page
        // and size back from the helper. Here pull-to-refresh is enabled.
        baseRecycleViewUiHelper = new PagingPresenter<GetDepositListBean.ListBeanX.ListBean>(recyclerView, smartRefreshLayout, headerAdapter) {

            @Override
            public void requestPage(int page, int pageSize) {
                getData();
            }

            @Override
            public void onRefreshReset() {
                // On reset the bottom section is shown and the hint hidden. Notifying the wrapper
                // makes the header row lay out again with the new visibility.
                getHeaderViewHolder(VLDHomeActivity.this).setVisible(R.id.vld_head_bottom, true);
                getHeaderViewHolder(VLDHomeActivity.this).setVisible(R.id.vld_no_data, false);
                getHeaderAdapter(VLDHomeActivity.this).notifyDataSetChanged();
            }

            @Override
            public void onEmptyRefresh() {
                // The reverse of onRefreshReset: an empty first result shows the hint and hides
                // the bottom section, again followed by a wrapper notify.
                getHeaderViewHolder(VLDHomeActivity.this).setVisible(R.id.vld_no_data, true);
                getHeaderViewHolder(VLDHomeActivity.this).setVisible(R.id.vld_head_bottom, false);
                getHeaderAdapter(VLDHomeActivity.this).notifyDataSetChanged();
            }
        }.setRefreshEnabled(true).setLoadMoreEnabled(true);
        headerViewHolder.setOnClickListener(R.id.vld_home_jump, new DebouncedClickListener2() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewUtil.startActivity(VLDChoseActivity.class);
            }
        });

    }

    /**
     * Static accessors let the anonymous helper class reach this activity's header fields through
     * VLDHomeActivity.this.
     */
    public static CommonViewHolder getHeaderViewHolder(VLDHomeActivity activity) {
        return activity.headerViewHolder;
    }

    public static HeaderAndFooterWrapper getHeaderAdapter(VLDHomeActivity activity) {
        return activity.headerAdapter;
    }

    public void getData() {
        int currentPage = baseRecycleViewUiHelper.getCurrentPage();
        int pageSize = baseRecycleViewUiHelper.getPageSize();
        presenter.loadDeposits(currentPage, pageSize);

        // The total is requested only alongside the first page, so load-more requests do not fetch
        // the header again.
        if (baseRecycleViewUiHelper.isFirstPage()) {
            presenter.loadTotalDeposit();
        }


    }

    @Override
    public void getDataSuccess(GetDepositListBean data) {
        // A null response or a missing wrapper is passed on as a null list, so the helper is still
        // told the request finished.
        List<GetDepositListBean.ListBeanX.ListBean> list = null;
        if (null != data && null != data.getList()) {
            list = data.getList().getList();
        }

        baseRecycleViewUiHelper.onDataLoaded(list);

    }

    @Override
    public void getHeadSuccess(GetTotalDepositBean head) {
        // head is used without a null check. The two parts of splitDecimal's result go to separate
        // text views, and the dot in front of the second part is added here.
        double price = head.getPayMoneySum();
        String[] split = StringUtils.splitDecimal(price, 2);
        headerViewHolder.setText(R.id.vld_home_price_head, split[0]);
        headerViewHolder.setText(R.id.vld_home_price_foot, "." + split[1]);
    }

    @Override
    public void onBindData() {
        // Only delegates to the parent. The first load comes from onResume instead.
        super.onBindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from VLDChoseActivity or the history screen shows
        // current data. It passes true here, where the history screen passes false.
        baseRecycleViewUiHelper.refreshData(true);
    }
}
