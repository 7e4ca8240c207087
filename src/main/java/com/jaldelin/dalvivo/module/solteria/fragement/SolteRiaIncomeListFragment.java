/*
 * Shows one paged list of income or spending records, chosen by the "CurrentType" argument: 1
 * means income, and any other value means spending. The fragment does no fetching itself.
 * refreshData() and onLoadMore ask the host WholeFXIncomeActivity to loadData for this type and
 * page. Results come back through refreshData(FxIncomingPageInfo), and loadComplate then updates
 * the load-more footer. A refresh resets to page 1 and marks the next result to replace
 * recordList, while load-more requests pageNum + 1 and appends.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.content.Context;
import android.content.Intent;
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
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXCashProgressActivity;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXIncomeActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.WholeFXIncomeAdapter;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeItemEntity;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomingPageInfo;
import com.jaldelin.dalvivo.module.solteria.model.InComePageListInfo;
import com.jaldelin.dalvivo.util.SpaceGrayItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SolteRiaIncomeListFragment extends BaseMvpFragment implements OnLoadMoreListener {

    @BindView(R.id.rv_sell_list)
    public RecyclerView rv_sell_list;
    @BindView(R.id.no_data_iv)
    public ImageView noDataIv;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.lin_no_data)
    public LinearLayout linNoData;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private WholeFXIncomeAdapter adapter;
    /**
     * onAttach casts the context, so attaching to any other kind of host throws
     * ClassCastException.
     */
    private WholeFXIncomeActivity mActivity;
    /**
     * Holds the page number taken from the latest response, not the last one requested; load-more
     * asks for this plus one.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Stays 1 (income) when no arguments are given.
     */
    private int currentType = 1;
    private List<FxIncomeItemEntity> recordList = new ArrayList<>();

    /**
     * Set true by refreshData() and false by onLoadMore; it decides whether the next response
     * replaces recordList or extends it.
     */
    private boolean isRefreshData;
    /**
     * Recomputed from each response as pages > pageNum and read by loadComplate.
     */
    private boolean hasNextPage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (WholeFXIncomeActivity) context;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentType = bundle.getInt("CurrentType");
        }

        initView();
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Only the income type loads at bind time, but onResume calls refreshData() for every
        // type.
        if (currentType == 1) {
            refreshData();
        }
    }

    private void initView() {

        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so fresh loads come only from refreshData() and further pages
        // only from load-more.
        refreshLayout.setEnableRefresh(false);
        // The list and click handling are set up only while the host activity exists and is not
        // destroyed.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            adapter = new WholeFXIncomeAdapter(recordList, currentType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rv_sell_list.setLayoutManager(layoutManager);
            rv_sell_list.addItemDecoration(new SpaceGrayItemDecoration(getActivity()));
            rv_sell_list.setAdapter(adapter);

            adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<FxIncomeItemEntity>() {
                @Override
                public void onItemClick(FxIncomeItemEntity entity, int position) {
                    // spending records in state "1" open the cash progress page
                    if (currentType == 2) {
                        if (TextUtils.equals(entity.getState(),"1")) {
                            Intent intent = new Intent(getActivity(), WholeFXCashProgressActivity.class);
                            // The record's note is passed to the progress page as the
                            // "bundle_data" extra.
                            intent.putExtra("bundle_data", entity.getNote());
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        tvEmpty.setText(ResourceUtils.getString(R.string.str_empty_text));
        tvEmpty.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
        noDataIv.setImageResource(R.drawable.no_coupon_icon);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page, for example page 3 after page 2 arrived. The request is dropped
        // when the activity is missing or not attached.
        isRefreshData = false;
        if (mActivity != null && mActivity.isAttached()) {
            mActivity.loadData(currentType, pageNum + 1, pageSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_whole_rent_sell;
    }

    /**
     * Stops the load-more animation, then uses hasNextPage from the latest response to either keep
     * load-more enabled or show the no-more-data state. Call it after
     * refreshData(FxIncomingPageInfo) so the flag is current.
     */
    public void loadComplate() {
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasNextPage);
        refreshLayout.setNoMoreData(!hasNextPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }


    /**
     * Applies one response by picking the income or spending page by currentType, then takes its
     * page number and total pages. For example, pages 5 and pageNum 2 give hasNextPage true, while
     * pages 2 and pageNum 2 give false. A null response is ignored, and a missing page object
     * leaves pageNum and hasNextPage unchanged.
     */
    public void refreshData(FxIncomingPageInfo incomingPageInfo) {
        if (incomingPageInfo == null) {
            return;
        }

        List<FxIncomeItemEntity> data = null;
        if (currentType == 1) {
            InComePageListInfo pageListInfo = incomingPageInfo.getIncomeList();
            if (pageListInfo != null) {
                data = pageListInfo.getList();
                pageNum = pageListInfo.getPageNum();
                hasNextPage = pageListInfo.getPages() > pageNum;
            }
        } else {
            InComePageListInfo pageListInfo = incomingPageInfo.getSpendingList();
            if (pageListInfo != null) {
                data = pageListInfo.getList();
                pageNum = pageListInfo.getPageNum();
                hasNextPage = pageListInfo.getPages() > pageNum;
            }
        }
        // A null or empty item list changes nothing, even on refresh, so the earlier items stay
        // shown.
        if (data != null && data.size() > 0) {
            if (isRefreshData) {
                recordList.clear();
            }
            recordList.addAll(data);
        }
        adapter.notifyDataSetChanged();

        // Visibility follows the whole accumulated list, not only this response; INVISIBLE keeps
        // the hidden view's layout space.
        if (recordList != null && recordList.size() != 0) {
            linNoData.setVisibility(View.INVISIBLE);
            rv_sell_list.setVisibility(View.VISIBLE);
        } else {
            linNoData.setVisibility(View.VISIBLE);
            rv_sell_list.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Starts a fresh load of page 1. When the reply has items, refreshData(FxIncomingPageInfo)
     * clears recordList before adding them.
     */
    public void refreshData() {
        isRefreshData = true;
        pageNum = 1;
        if (mActivity != null && mActivity.isAttached()) {
            mActivity.loadData(currentType, pageNum, pageSize);
        }
    }

}
