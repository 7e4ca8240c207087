/*
 * Shows the user's coupons in a list that loads more pages when pulled up from the end, and lets
 * the user redeem a code. initListener attaches an empty adapter and loads page 1. Each pull calls
 * getMyCouponList, which works out the next page number from the last parsed CouponListEntity.
 * couponListListener parses the "pageInfo" object, appends that page's entries to the adapter, and
 * turns pulling off on the last page. A successful redemption clears both lists and reloads page
 * 1. Errors hide the wait dialog and end the pull before passing the error to commonErrorListener.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.github.mzule.activityrouter.annotation.Router;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.listener.ErrorListener;
import com.jaldelin.dalvivo.core.listener.RequestError;
import com.jaldelin.dalvivo.entity.CouponListEntity;
import com.jaldelin.dalvivo.entity.Coupons;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.CouponAdapter;
import app.common2.StringUtil;
import com.jaldelin.dalvivo.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@Router("coupons")
public class UserCouponsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>{

    //优惠券列表
    private PullToRefreshListView pullListView;

    /**
     * Holds only the latest page: couponListListener clears it before adding each response's list,
     * so earlier pages are kept only in the adapter.
     */
    private List<Coupons> couponses = new ArrayList<>();
    private CouponAdapter couponAdapter;
    /**
     * Page info from the last response. While it is null, getMyCouponList requests page 1.
     */
    private CouponListEntity couponListEntity;

    private RelativeLayout noDataLayout;
    //兑换码
    private EditText exchangeCodeEdit;
    //兑换按钮
    private RelativeLayout exchangeLayout;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_user_coupons);
    }

    @Override
    public void findViewById() {
        exchangeCodeEdit = (EditText) findViewById(R.id.user_coupons_et);
        exchangeLayout = (RelativeLayout) findViewById(R.id.user_coupons_exchange_layout);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
        pullListView = (PullToRefreshListView) findViewById(R.id.list);
        // waitDialog is shown by initListener and by the redeem click, so it must exist before
        // either runs.
        createWaitDialog();
    }

    @Override
    public void initData() {
    }


    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        exchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed. A blank code only shows a toast and sends no request.
                if(!StringUtil.isEmpty(exchangeCodeEdit.getText().toString().trim())){
                    waitDialog.show();
                    ApiClient.exchangeCoupon(UserCouponsActivity.this,
                            exchangeCodeEdit.getText().toString().trim(),exchangeListener,errorListener);
                }else{
                    ToastUtils.showToast(UserCouponsActivity.this,"请输入正确的兑换码");
                }
            }
        });
        // The adapter starts with no data; rows arrive later through addAll in couponListListener.
        couponAdapter = new CouponAdapter(UserCouponsActivity.this,R.layout.adapter_coupons,null);
        pullListView.setAdapter(couponAdapter);
        // Only a pull from the bottom triggers onRefresh, and onRefresh loads the next page.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListView.setOnRefreshListener(this);
        waitDialog.show();
        getMyCouponList();
    }

    public void getMyCouponList(){
        int pageNum = 1;
        if(couponListEntity != null){
            // Example: with pages 3 and pageNum 3 it shows "end reached" and sends no request;
            // with pageNum 2 it requests page 3.
            if(couponListEntity.pages <= couponListEntity.pageNum){
                ToastUtils.showToast(UserCouponsActivity.this,"已到最后");
                return;
            }
            pageNum = couponListEntity.pageNum + 1;
        }
        ApiClient.getCouponList(this,pageNum,couponListListener,errorListener);
    }

    /**
     * 优惠券列表监听
     */
    private Response.Listener<ResponseEntity> couponListListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            hideWaitDialog();
            pullListView.onRefreshComplete();
            // Re-serialises the "pageInfo" entry of modelData to JSON and parses it into
            // CouponListEntity, turning the untyped map value into typed fields.
            couponListEntity = JSON.parseObject(JSON.toJSONString(response.modelData.get("pageInfo")),CouponListEntity.class);
            if(couponListEntity.pageNum == 1){
                couponses.clear();
            }
            // On the last page pulling is disabled, so onRefresh cannot ask past the end.
            if(couponListEntity.pages == couponListEntity.pageNum){
                pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }else{
                pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
            // Clearing here regardless of page number is why couponses never holds more than one
            // page.
            couponses.clear();
            couponses.addAll(couponListEntity.list);
            if(couponses != null && couponses.size() > 0){
                noDataLayout.setVisibility(View.GONE);
                pullListView.setVisibility(View.VISIBLE);
                // addAll appends to the rows already shown. exchangeListener empties the adapter
                // before its reload so that page 1 is not added twice.
                couponAdapter.addAll(couponses);
                couponAdapter.notifyDataSetChanged();
                pullListView.onRefreshComplete();
            }else{
                // Any page with no entries, not only the first, shows the no-data layout and hides
                // the list.
                noDataLayout.setVisibility(View.VISIBLE);
                pullListView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 兑换监听器
     */
    private Response.Listener<ResponseEntity> exchangeListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            // Both lists are emptied so that the reloaded page 1 replaces the old rows instead of
            // appending to them. The wait dialog stays up until couponListListener or
            // errorListener hides it.
            couponses.clear();
            couponAdapter.clear();
            ApiClient.getCouponList(UserCouponsActivity.this,1,couponListListener,errorListener);
        }
    };


    /**
     * 错误监听回调
     */
    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(RequestError error) {
            hideWaitDialog();
            // Ends the pull spinner so that the list can be pulled again after a failure.
            pullListView.onRefreshComplete();
            commonErrorListener.onError(error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        //刷新
        getMyCouponList();
    }
}
