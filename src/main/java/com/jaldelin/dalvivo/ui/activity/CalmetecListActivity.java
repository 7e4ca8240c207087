/*
 * Shows the violation records for one order, reached through the "peccancies/:orderid" route. The
 * order id comes from the intent; getCalmetecList fetches the records and fills the list, or shows
 * an empty-state layout if there are none. The response also supplies a description-page URL,
 * which the process link opens in WebActivity. The adapter is only created in initListener, so
 * that must run before any response arrives. onRestart repeats initData, so returning to the
 * screen reloads the list.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.entity.Calmetec;
import com.jaldelin.dalvivo.entity.CalmetecList;
import com.jaldelin.dalvivo.ui.adapter.BleErrorCode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.api.OrderApi2;

import java.util.ArrayList;
import java.util.List;

//查询列表activity
@Router("peccancies/:orderid")
public class CalmetecListActivity extends BaseActivity {

    public ListView listView;
    public RelativeLayout noDataLayout;
    public String orderId;
    public TextView processView;
    /**
     * Created in initListener; each successful load clears it and refills it from peccancies.
     */
    public BleErrorCode adapter;
    // 当前查询违章记录对象列表
    public List<Calmetec> peccancies = new ArrayList<>();

    public int calmetecButton;
    /**
     * Stays null until a load succeeds, so the process link does nothing before then.
     */
    public String descPageUrl;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_user_calmetec);
    }

    @Override
    public void initData() {
        // The "orderid" extra matches the :orderid placeholder in the route; with no id, no
        // request is made and the views keep their current state.
        if (!CheckLogicUtil.isEmpty(getIntent().getStringExtra("orderid"))) {
            orderId = getIntent().getStringExtra("orderid");
            getCalmetecList();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        initData();
    }

    //网络请求当前违章记录
    public void getCalmetecList() {
        getLoadingDialog().show();
        // The loading dialog shown above is only hidden in onCompleted.
        addDisposable(OrderApi2.getOrderVoucher(orderId), new SubscriberCallBack<>(new ApiCallback<CalmetecList>() {
            @Override
            public void onSuccess(CalmetecList model) {
                 peccancies = model.getCalmetecList();
                 calmetecButton = model.getCalmetecButton();
                //违章说明页面url地址
                 descPageUrl = model.getCalmetecDescPageUrl();
                // Clearing first stops rows from piling up on reloads, and leaves the adapter
                // empty when the new result has no records.
                adapter.clear();
                // A null list and an empty list both lead to the no-data layout.
                if (peccancies != null && peccancies.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    adapter.addAll(peccancies);
                    adapter.notifyDataSetChanged();
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getLoadingDialog(), CalmetecListActivity.this);
            }

            @Override
            public void onFailure(int code, String msg) {
                CalmetecListActivity.this.showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object t) {
                // The three-argument failure ignores the extra object and reports only the code
                // and message.
                onFailure(code,msg);
            }
        }));
    }

    @Override
    public void findViewById() {
        listView = (ListView) findViewById(R.id.list);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
        processView = (TextView) findViewById(R.id.calmetec_process);
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //违章处理流程点击事件
        processView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Guards against a tap before any load has succeeded, or against a response with
                // no URL.
                if (!CheckLogicUtil.isEmpty(descPageUrl)) {
                    Intent intent = new Intent(CalmetecListActivity.this, WebActivity.class);
                    intent.putExtra("url", descPageUrl);
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Starts without data; rows only arrive through getCalmetecList.
        adapter = new BleErrorCode(this, R.layout.calmetec_list_item, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
