/*
 * Shows a paged list of whole-vehicle rental distribution orders, filtered by tab, and keeps the
 * chosen tab, the page counter and the list in step. initData2 sets up the RecyclerView, the
 * adapter and the refresh listener. initViews creates the presenter and asks for page 1 with a
 * null status. Each answer comes back through onDataResult or onFail. Pull-to-refresh, load-more
 * and tab clicks all call presenter.loadFxOrderList(status, page), so status and page are the
 * shared state that every request reads, and status also picks the analytics page name.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.WholeFXOrderList;
import com.jaldelin.dalvivo.entity.WholeFXPageList;
import com.jaldelin.dalvivo.entity.WholeFXPageListBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.solteria.adapter.WholeFXOrderAdapter;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.FxOrderListContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.presenter.OrderListPresenterImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.FirstItemTopDecoration;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 整车出租 分销订单
 */
@Router(value = {"distributionOrders"})
public class WholeFXOrderActivity extends BaseActivity<OrderListPresenterImpl>
    implements FxOrderListContract.FxOrderListView, OnRefreshLoadMoreListener, ScreenAutoTracker {

  @BindView(R.id.rl_back)
  public RelativeLayout mRlBack;
  @BindView(R.id.tv_Title)
  public TypefaceTextView mTvTitle;
  @BindView(R.id.v_bar_1)
  public View mVBar1;
  @BindView(R.id.tv_bar_title_1)
  public TypefaceTextView mTvBarTitle1;
  @BindView(R.id.rl_title_bar_1)
  public LinearLayout mRlTitleBar1;
  @BindView(R.id.v_bar_2)
  public View mVBar2;
  @BindView(R.id.tv_bar_title_2)
  public TypefaceTextView mTvBarTitle2;
  @BindView(R.id.rl_title_bar_2)
  public LinearLayout mRlTitleBar2;
  @BindView(R.id.v_bar_3)
  public View mVBar3;
  @BindView(R.id.tv_bar_title_3)
  public TypefaceTextView mTvBarTitle3;
  @BindView(R.id.rl_title_bar_3)
  public LinearLayout mRlTitleBar3;
  @BindView(R.id.v_bar_4)
  public View mVBar4;
  @BindView(R.id.tv_bar_title_4)
  public TypefaceTextView mTvBarTitle4;
  @BindView(R.id.rl_title_bar_4)
  public LinearLayout mRlTitleBar4;
  @BindView(R.id.rl_title)
  public LinearLayout mRlTitle;
  @BindView(R.id.rv_list)
  public RecyclerView mRvList;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.lin_no_data)
  public LinearLayout mLinNoData;

  // Created with no data in initData2. The first page replaces its rows, later pages are appended,
  // and tab switches and empty results clear it.
  public WholeFXOrderAdapter adapter;
  //当前选中的tab状态
  public String status = null;
  // The page number sent with every request, starting at 1. onLoadMore raises it, onFail lowers it
  // but not below 1, and refresh or a tab switch resets it to 1.
  public int page = 1;

  @Override
  public void initViews() {
    // The presenter must exist before the first load, which uses the initial state: status null
    // (all orders) and page 1.
    presenter = new OrderListPresenterImpl(this);
    presenter.loadFxOrderList(status, page);
  }

  @Override
  public void initData2(Bundle savedInstanceState) {
    adapter = new WholeFXOrderAdapter(null);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRvList.setLayoutManager(linearLayoutManager);
    mRvList.addItemDecoration(new FirstItemTopDecoration());
    mRvList.setAdapter(adapter);
    // This activity is both the refresh and the load-more listener, so onRefresh and onLoadMore
    // below drive paging.
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override
  public int getLayoutId2() {
    return R.layout.activity_whole_fx_order;
  }

  @Override
  public String getScreenUrl() {
    return null;
  }

  // Maps the current tab status to an analytics page name. null and "-1" share one name, "0", "1"
  // and "2" each have their own, and any other value gives null.
  @Override
  public JSONObject getTrackProperties() throws JSONException {
    //全部tab时状态为null
    if (status == null) {
      return PageNameApi.getPageName("zzfx_ljdd_qb");
    }
    if (status.equals("0")) {
      return PageNameApi.getPageName("zzfx_ljdd_wfy");
    } else if (status.equals("1")) {
      return PageNameApi.getPageName("zzfx_ljdd_yfy");
    } else if (status.equals("2")) {
      return PageNameApi.getPageName("zzfx_ljdd_jjfy");
    } else if (status.equals("-1")) {
      return PageNameApi.getPageName("zzfx_ljdd_qb");
    } else {
      return null;
    }
  }

  @Override
  public void onDataResult(WholeFXOrderList wholeFXOrderList) {
    // A null response, or one without a page list, goes to onFail, so a failed load-more has its
    // page step rolled back.
    if (wholeFXOrderList != null && wholeFXOrderList.getPageList() != null) {
      // Both indicators are stopped, whichever kind of request this answers.
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
      WholeFXPageList pageList = wholeFXOrderList.getPageList();
      List<WholeFXPageListBean> list = pageList.getList();

      // More pages exist when the total exceeds the page just returned. For example, pages 3 with
      // pageNum 2 keeps loading, while pages 3 with pageNum 3 sets the no-more-data flag.
      // Load-more stays enabled in both cases, and the flag alone marks the end.
      if (pageList.getPages() > pageList.getPageNum()) {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setNoMoreData(false);
      } else {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setNoMoreData(true);
      }

      // Zero total pages means nothing matched the filter, so the list is emptied and the empty
      // view takes its place.
      if (pageList.getPages() == 0) {
        adapter.clear();
        mLinNoData.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.GONE);
      } else {
        // Page 1 (from start-up, refresh or a tab switch) replaces the whole list. An empty first
        // page shows the empty view instead.
        if (pageList.getPageNum() == 1) {
          if (list != null && list.size() > 0) {
            adapter.replace(list);
            mLinNoData.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
          } else {
            adapter.clear();
            mLinNoData.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.GONE);
          }

        } else {
          // Later pages are appended. An empty later page leaves the rows and the visibility as
          // they are.
          if (list != null && list.size() > 0) {
            adapter.add(list);
          }
        }
      }
    } else {
      onFail();
    }
  }

  @Override
  public void onFail() {
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    // Only a load-more raises page above 1, so stepping back undoes it. For example, a failed
    // request for page 3 leaves page at 2, and the next load-more asks for 3 again.
    if (page > 1) {
      page--;
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The page is advanced before the request. A failed load rolls it back, so the next
    // load-more asks for the same page again.
    page++;
    presenter.loadFxOrderList(status, page);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Restarts from page 1 with the current status, and onDataResult then replaces the list.
    page = 1;
    presenter.loadFxOrderList(status, page);
  }

  // The back button closes the screen. The four tab bars map in order to status values "-1", "0",
  // "1" and "2".
  @OnClick({R.id.rl_back, R.id.rl_title_bar_1, R.id.rl_title_bar_2, R.id.rl_title_bar_3, R.id.rl_title_bar_4})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.rl_title_bar_1:
        switchStatus("-1");
        break;
      case R.id.rl_title_bar_2:
        switchStatus("0");
        break;
      case R.id.rl_title_bar_3:
        switchStatus("1");
        break;

      case R.id.rl_title_bar_4:
        switchStatus("2");
        break;

    }
  }

  //切换状态
  public final void switchStatus(String itemStatus) {
    // The list is cleared and paging reset before the new request, so the old tab's rows are gone
    // before the new tab's first page arrives.
    adapter.clear();
    page = 1;
    presenter.unDisposable();

    switch (itemStatus) {
      case "-1":
        //全部时不传状态
        status = null;
        // In each case exactly one indicator bar is visible and one title uses R.color.n141E25,
        // while the other three titles use R.color.nA8B0B7.
        mVBar1.setVisibility(View.VISIBLE);
        mVBar2.setVisibility(View.INVISIBLE);
        mVBar3.setVisibility(View.INVISIBLE);
        mVBar4.setVisibility(View.INVISIBLE);
        mTvBarTitle1.setTextColor(ResourceUtils.getColor(R.color.n141E25));
        mTvBarTitle2.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle3.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle4.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        break;
      case "0":
        status = "0";
        mVBar1.setVisibility(View.INVISIBLE);
        mVBar2.setVisibility(View.VISIBLE);
        mVBar3.setVisibility(View.INVISIBLE);
        mVBar4.setVisibility(View.INVISIBLE);
        mTvBarTitle1.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle2.setTextColor(ResourceUtils.getColor(R.color.n141E25));
        mTvBarTitle3.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle4.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        break;

      case "1":
        status = "1";
        mVBar1.setVisibility(View.INVISIBLE);
        mVBar2.setVisibility(View.INVISIBLE);
        mVBar3.setVisibility(View.VISIBLE);
        mVBar4.setVisibility(View.INVISIBLE);
        mTvBarTitle1.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle2.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle3.setTextColor(ResourceUtils.getColor(R.color.n141E25));
        mTvBarTitle4.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        break;
      case "2":
        status = "2";
        mVBar1.setVisibility(View.INVISIBLE);
        mVBar2.setVisibility(View.INVISIBLE);
        mVBar3.setVisibility(View.INVISIBLE);
        mVBar4.setVisibility(View.VISIBLE);
        mTvBarTitle1.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle2.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle3.setTextColor(ResourceUtils.getColor(R.color.nA8B0B7));
        mTvBarTitle4.setTextColor(ResourceUtils.getColor(R.color.n141E25));
        break;

    }
    page = 1;
    // Loads page 1 of the chosen status. An itemStatus matching no case leaves status and tab
    // styling unchanged but still clears the list and reloads.
    presenter.loadFxOrderList(status, page);
  }


}
