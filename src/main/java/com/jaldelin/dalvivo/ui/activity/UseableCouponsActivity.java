/*
 * Shows the coupons that can be used for one order, and returns the chosen coupon to the calling
 * screen with result code 105. initData reads the order id and the name of the current coupon from
 * the intent, then requests page 1 of usable coupons. The response fills the adapter and marks the
 * row whose name matches. Tapping the header returns a coupon whose user coupon id is "-1".
 * Tapping a row whose status is 1 returns that coupon.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.error.ApiError;
import com.jaldelin.dalvivo.core.error.ErrorListener;
import com.jaldelin.dalvivo.entity.Coupons;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.UseableCouponsAdapter;

import java.util.List;

public class UseableCouponsActivity extends BaseActivity {

    /**
     * This field is static, so its value lasts past one activity instance. The adapter is built
     * with the value left from the last selection, and the value is reset when the list loads.
     */
    public static int selectPosition = -1;
    private UseableCouponsAdapter couponAdapter;
    private ListView listView;
    private View headView;
    private LinearLayout headViewLayout;
    private TextView noUseTv;
    private CheckBox checkBox;
    private RelativeLayout noDataLayout;
    /**
     * In the shown code these two values never change, so each request asks for page 1 with 20
     * entries.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private List<Coupons> coupons;
    private String selectedCouponName;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_useable_coupons);
    }

    @Override
    public void findViewById() {
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
        listView = (ListView) findViewById(R.id.list);
        noUseTv = (TextView) findViewById(R.id.nouse);
        headView = View.inflate(this, R.layout.coupons_headview, null);
        headViewLayout = (LinearLayout) headView.findViewById(R.id.coupons_headview_layout);
        checkBox = (CheckBox) headView.findViewById(R.id.checkBox);
        // The header is added before the adapter is set. This puts the header at list position 0
        // and shifts each coupon's list position to its adapter index plus one.
        listView.addHeaderView(headView);
        // The adapter starts with no data; the coupons are added later in couponListCallback.
        couponAdapter = new UseableCouponsAdapter(this, R.layout.adapter_coupons, null, selectPosition);
        listView.setAdapter(couponAdapter);
    }

    @Override
    public void initData() {
        // orderId must be set before getCouponList below, because the request is sent with it.
        orderId = getIntent().getStringExtra("orderid");
        selectedCouponName = getIntent().getStringExtra("coupons");
        getProgressDialog().show();
        getCouponList();

    }

    private String orderId;


    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header row ticks its checkbox and returns a Coupons object with user coupon id "-1"
        // instead of a real coupon.
        headViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(true);
                Coupons coupons = new Coupons();
                coupons.setUsercouponid("-1");
                Intent intent = new Intent();
                intent.putExtra("coupons", coupons);
                setResult(105, intent);
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    Coupons coupons = couponAdapter.getCoupon(position - 1);
                    // Only coupons with status 1 can be chosen; tapping any other coupon does
                    // nothing and keeps the screen open.
                    if (coupons.status == 1) {
                        selectPosition = position - 1;
                        couponAdapter.notifyDataSetChanged();
                        Intent intent = new Intent();
                        intent.putExtra("coupons", coupons);
                        setResult(105, intent);
                        finish();
                    }

                }


            }
        });


    }


    public void getCouponList() {
        OrderApi.getUsableCoupons(this, orderId, pageIndex, pageSize, couponListCallback, couponErrorCallback);
    }


    private Response.Listener<ResponseEntity> couponListCallback = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil.hideIndeterminateProgress(getProgressDialog());
            // Converts the raw "list" value from modelData into typed Coupons by writing it to
            // JSON and parsing it back.
            coupons = JSON.parseArray(JSON.toJSONString(response.modelData.get("list")), Coupons.class);
            if (coupons != null && coupons.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // addAll appends, so each successful response adds its coupons after those already
                // shown.
                couponAdapter.addAll(coupons);

                // The selection is rebuilt from the name passed in: the fixed name string checks
                // the header box and leaves no row selected, and any other name is looked up in
                // the loaded coupons.
                if (selectedCouponName.equals("不使用优惠券")) {
                    selectPosition = -1;
                    checkBox.setChecked(true);
                } else {
                    // There is no break, so with duplicate names the last match wins; with no
                    // match selectPosition is -1.
                    selectPosition = -1;
                    for (int i = 0; i < coupons.size(); i++) {
                        if (selectedCouponName.equals(coupons.get(i).getName())) {
                            selectPosition = i;
                        }
                    }

                }
                // The computed index goes to the adapter before the redraw, so the matching row
                // shows as selected.
                couponAdapter.selectPosition = selectPosition;
                couponAdapter.notifyDataSetChanged();
            } else {
                // An empty or missing list shows the no-data layout and hides the list.
                noDataLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    };
    private ErrorListener couponErrorCallback = new ErrorListener() {

        @Override
        public void onError(ApiError error) {
            DialogUtil.hideIndeterminateProgress(getProgressDialog());
            // The progress dialog is hidden before the shared error handling runs, so it closes on
            // failure as well as on success.
            commonErrorListener.onError(error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
