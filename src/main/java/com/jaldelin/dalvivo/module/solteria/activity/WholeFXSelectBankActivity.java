/*
 * Lets the user pick a bank from a list and returns the choice to the calling screen. initData2
 * reads an optional bank list from the intent extra "list" and sets up the RecyclerView and the
 * row click handler. initViews then either shows that passed list, when extra "type" is 1, or asks
 * the presenter, whose answer arrives in onDataResult. Tapping a row ends the activity with the
 * chosen BankInfo.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.BankInfo;
import com.jaldelin.dalvivo.entity.BankList;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.person.model.BankBean;
import com.jaldelin.dalvivo.module.solteria.adapter.WholeFXSelectBankAdapter;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.BankListContract;

import app.presenter.BankListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.DividerItemDecoration3;

/**
 * 选择银行
 */
@SuppressLint("NonConstantResourceId")
public class WholeFXSelectBankActivity extends BaseActivity<BankListPresenterImpl> implements
    BankListContract.BankListView, ScreenAutoTracker {

  @BindView(R.id.rl_back)
  public RelativeLayout mRlBack;
  @BindView(R.id.tv_Title)
  public TypefaceTextView mTvTitle;
  @BindView(R.id.rl_title)
  public RelativeLayout mRlTitle;
  @BindView(R.id.rv_list)
  public RecyclerView mRvList;

  public WholeFXSelectBankAdapter adapter;
  /**
   * The list passed by the caller, used only when type is 1. It may be null.
   */
  public ArrayList<BankBean> bankList;

  @Override
  public void initViews() {
    presenter = new BankListPresenterImpl(this);
    // Uses the adapter and bankList that initData2 sets up, so it needs initData2 to have run
    // first when type is 1.
    int type = getIntent().getIntExtra("type", 0);
    if (type == 1) {
      if (bankList != null && !bankList.isEmpty()) {
        List<BankInfo> list = new ArrayList<>();
        // Each BankBean becomes a BankInfo: its description is shown as the name, and its name is
        // kept as the code.
        for (BankBean item : bankList) {
          BankInfo infoTemp = new BankInfo();
          infoTemp.setName(item.getDescription());
          infoTemp.setCode(item.getName());
          list.add(infoTemp);
        }
        adapter.add(list);
        adapter.notifyDataSetChanged();
      }
    } else {
      // Any type other than 1 loads banks from the presenter, including a missing extra, which
      // defaults to 0.
      presenter.loadBankList();
    }
  }

  @Override
  public void initData2(Bundle savedInstanceState) {
    bankList = getIntent().getParcelableArrayListExtra("list");
    adapter = new WholeFXSelectBankAdapter(null);
    mRvList.setAdapter(adapter);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    DividerItemDecoration3 dividerDecoration = new DividerItemDecoration3(DividerItemDecoration.VERTICAL);
    mRvList.addItemDecoration(dividerDecoration);
    mRvList.setLayoutManager(linearLayoutManager);

    adapter.setOnItemClickListener((MyBaseAdapterRecyclerView.OnItemClickListener<BankInfo>) (item, position) -> returnSelectedBank(item, position));

  }

  @Override
  public int getLayoutId2() {
    return R.layout.activity_select_bank;
  }

  @Override
  public String getScreenUrl() {
    return null;
  }

  @Override
  public JSONObject getTrackProperties() throws JSONException {
    return PageNameApi.getPageName("zzfx_tx_xzkhyh");
  }

  @OnClick(R.id.rl_back)
  public void onViewClicked() {
    finish();
  }


  @Override
  public void onDataResult(BankList bankList) {
    // A null or empty result leaves the list as it was. A non-empty result is appended.
    if (bankList != null && bankList.getList() != null && bankList.getList().size() > 0) {
      List<BankInfo> list = bankList.getList();
      adapter.add(list);
    }
  }

  //选择银行
  private void returnSelectedBank(BankInfo item, int position) {
    Intent intent = new Intent();
    // The chosen bank goes back under "bundle_data" with result code 100, so the caller must check
    // for 100 rather than RESULT_OK.
    intent.putExtra("bundle_data", item);
    setResult(100, intent);
    finish();
  }



}
