/*
 * Lists sell records for one CurrentType, loading pages through the host activity's loadData.
 * Pull-to-refresh is switched off, so loads start only from load-more, from refreshData() and, for
 * type "0", from onBindData. isRefreshData tells the next result whether to replace recordList or
 * be appended to it. pageNum is taken from each result rather than advanced locally. recordList is
 * handed to the adapter once and afterwards changed in place before notifyDataSetChanged.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaSellActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.SolteRiaSellAdapter;
import com.jaldelin.dalvivo.module.solteria.model.SellPageListEntity;
import com.jaldelin.dalvivo.module.solteria.model.SellRecordItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.RentalEventReporter;

/**
 * Paged list whose data is loaded by the hosting SolteRiaSellActivity and pushed back through
 * refreshData(SellPageListEntity).
 */
public class SolteRiaSellListFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_sell_list)
    public RecyclerView rv_sell_list;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_no_data)
    public LinearLayout linNoData;//无数据时显示
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;//无数据时显示，图标
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;//空数据 文字
    /**
     * Page of the last result; load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private List<SellRecordItemEntity> recordList = new ArrayList<>();
    private SolteRiaSellAdapter adapter;
    private String currentType;
    private SolteRiaSellActivity mActivity;
    /**
     * True while the pending result should replace the list, false while it should be appended.
     */
    private boolean isRefreshData = true;
    private boolean hasNextPage;
    private int total;
    private String emptyMsg;


    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentType = arguments.getString("CurrentType");
        }
        initView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_whole_rent_sell;
    }

    @Override
    public void initPresenter() {
    }


    private void initView() {
        //设置Refresh
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is registered, and pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);
        // The adapter is built only while the activity exists and is not destroyed.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            adapter = new SolteRiaSellAdapter(getActivity(), recordList);
            rv_sell_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_sell_list.setAdapter(adapter);
        }
        // Type "0" uses the invitation empty text; any other value, null included, uses the
        // car-usage text.
        if (TextUtils.equals("0", currentType)) {
            emptyMsg = ResourceUtils.getString(R.string.have_not_invite_successful);
        } else {
            emptyMsg = ResourceUtils.getString(R.string.have_no_use_car);
        }
        tvEmpty.setText(emptyMsg);
    }

    /**
     * 下拉刷新，上拉加载
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Marks the next result as an append, then asks for the page after pageNum; after page 2
        // arrives, load-more requests page 3.
        isRefreshData = false;
        // No request is made while mActivity is unset or detached.
        if (mActivity != null && mActivity.isAttached()) {
            mActivity.loadData(currentType, pageNum + 1, pageSize);
        }
    }

    public void refreshData() {
        // Set before loadData so the result, whenever it arrives, replaces the list.
        isRefreshData = true;
        pageNum = 1;
        if (mActivity != null && mActivity.isAttached()) {
            mActivity.loadData(currentType, pageNum, pageSize);
        }
    }

    /**
     * Ends the load-more indicator only if it is running.
     */
    public void loadComplate() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to any activity other than
        // SolteRiaSellActivity.
        mActivity = (SolteRiaSellActivity) context;
    }


    public void refreshData(SellPageListEntity pageListEntity) {
        if (pageListEntity == null) {
            return;
        }
        // pageNum follows the returned page; with 5 pages and pageNum 5, load-more is disabled and
        // marked as having no more data.
        pageNum = pageListEntity.getPageNum();
        hasNextPage = pageListEntity.getPages() > pageNum;
        refreshLayout.setNoMoreData(!hasNextPage);
        refreshLayout.setEnableLoadMore(hasNextPage);
        total = pageListEntity.getTotal();
        if (TextUtils.equals(currentType, "0")) {
            // For type "0" every result reports the total as text.
            RentalEventReporter.getInstance().reportSolteRiaInvited(String.valueOf(total));
        }
        List<SellRecordItemEntity> listData = pageListEntity.getList();
        // A null or empty list leaves recordList unchanged, whether refreshing or appending.
        if (listData != null && listData.size() > 0) {
            if (isRefreshData) {
                recordList.clear();
            }
            recordList.addAll(listData);
        }
        adapter.notifyDataSetChanged();
        // The empty panel shows whenever recordList is empty after the update.
        if (recordList == null || recordList.size() == 0) {
            linNoData.setVisibility(View.VISIBLE);
            rv_sell_list.setVisibility(View.GONE);
        } else {
            linNoData.setVisibility(View.GONE);
            rv_sell_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Only type "0" loads on bind; other types wait for a call to refreshData().
        if (TextUtils.equals("0", currentType)) {
            refreshData();
        }
    }
}
