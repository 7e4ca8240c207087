package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.base.network.callback.RequestCallback;
import com.dalvivo.framework.android.view.LoadMoreListView;
import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.SwipLoadMoreActivity;
import com.jaldelin.dalvivo.core.callback.ApiCallbackWrapper;
import com.jaldelin.dalvivo.entity.Balance;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.BalanceAdapter;

/**
 * Describe: 我的钱包（余额及余额明细）
 * Views are bound by UserWalletActivity_ViewBinding.
 */
public class UserWalletActivity extends SwipLoadMoreActivity {

    TextView totall;
    NestedScrollView noDataLayout;
    LoadMoreListView list;
    TwoSwipeRefreshLayout swiprefresh;

    private Balance balance;
    private BalanceAdapter listAdapter;
    private String chargeUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wallet);
        ButterKnife.bind(this);//ButterKnife框架注解引入
        initView();
    }

    private void initView() {
        listAdapter = new BalanceAdapter(this);
        list.setAdapter(listAdapter);
        super.initRefreshViews(list, swiprefresh, noDataLayout);
        startRefresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.charge_btn:
                // 充值页面地址由余额接口下发
                if (!TextUtils.isEmpty(chargeUrl)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", chargeUrl);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回当前activity时重新请求数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startRefresh();
    }

    @Override
    public void onRefresh() {
        loadBalance();
        queryData(1);
    }

    @Override
    protected void loadMoreData() {
        queryData(balance.pageNum + 1);
    }

    public void queryData(int pageNo) {
        ApiClient.queryBalanceDetail(this, pageNo, queryCallback, getSwipeErrorListener());
    }

    /**
     * 余额
     */
    public void loadBalance() {
        addDisposable(ApiClient.getBalance(0), new ApiCallbackWrapper<>(new RequestCallback<MyBalance>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(MyBalance myBalance) {
                if (myBalance != null) {
                    totall.setText(myBalance.getUserBalanceAmount());
                    if (myBalance.getChargeUrl() != null) {
                        chargeUrl = myBalance.getChargeUrl();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }

    private Response.Listener<ResponseEntity> queryCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity result) {
            closeSwipRefreshAnim();
            if (!handleResponseError(result)) {
                balance = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(result.modelData.get("pageInfo")),
                        Balance.class);
                if (balance != null) {
                    updateList(balance.pages, balance.pageNum, balance.list);
                }
            }
        }

    };
}
