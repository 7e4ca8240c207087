/*
 * Shows a read-only cost breakdown for one order and re-queries it every 60 seconds while the
 * screen is in the foreground. initData reads the order and coupon ids from the intent and
 * requests the pre-bill detail through OrderApi. The success listener converts the response into
 * an OrderPreBillEntity and, when it is non-null, updateData copies its fields into the text
 * views. onResume starts the periodic refresh and onPause cancels it, so the handler, the ids and
 * preBill are shared between the lifecycle callbacks and the network listeners.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.OrderPreBillEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;

public class OrderPayDetailActivity extends BaseActivity {

    private TextView payAmountView;
    private ImageButton backButton;
    private TextView mileageText;
    private TextView minuteText;
    private TextView mileageMoneyText;
    private TextView minuteMoneyText;
    private TextView abatementMoneyText;
    private TextView parkingMoneyText;
    private TextView totalAmountText;
    private TextView derateAmountText;
    private TextView couponAmountText;
    private TextView balanceAmountText;
    private TextView payAmountText;

    private TextView returnParkingMoneyText;


    /**
     * Null until the first successful response and replaced on every refresh; updateData reads it
     * without a null check, so it is only called after a non-null parse.
     */
    private OrderPreBillEntity preBill;

    /**
     * Both ids are read once in initData and reused unchanged by every periodic refresh.
     */
    private String orderId;
    private String userCouponId;

    /**
     * Created with the no-argument constructor during construction, so it posts refreshTask to the
     * thread that built the activity.
     */
    private Handler handler=new Handler();

    @Override
    public void setContentView() {
        setContentView(R.layout.order_pay_detail_activity);
    }

    @Override
    public void findViewById() {
        backButton = (ImageButton) findViewById(R.id.back);
        payAmountView = (TextView) findViewById(R.id.order_pay_money_txt);
        mileageText = (TextView) findViewById(R.id.mileage);
        minuteText = (TextView) findViewById(R.id.minute);
        mileageMoneyText = (TextView) findViewById(R.id.mileageMoney);
        minuteMoneyText = (TextView) findViewById(R.id.minuteMoney);
        abatementMoneyText = (TextView) findViewById(R.id.abatementMoney);
        returnParkingMoneyText = (TextView) findViewById(R.id.returnParkingMoney);
        parkingMoneyText = (TextView) findViewById(R.id.parkingMoney);
        totalAmountText = (TextView) findViewById(R.id.totalAmount);
        derateAmountText = (TextView) findViewById(R.id.derateAmount);
        couponAmountText = (TextView) findViewById(R.id.couponAmount);
        balanceAmountText = (TextView) findViewById(R.id.balanceAmount);
        payAmountText = (TextView) findViewById(R.id.payAmount);
    }

    @Override
    public void initData() {
        // The extra keys are "orderId" and "userCouponId"; if either extra is absent the request
        // is sent with null for it.
        orderId = getIntent().getStringExtra("orderId");
        userCouponId = getIntent().getStringExtra("userCouponId");
        orderPreBill(orderId,userCouponId);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
onBackPressed();
            }
        });
    }

    /**
     * Money fields get a "¥" prefix and the three deductions get "-¥"; mileage and minute are
     * shown as plain values, and payAmount fills both the header and the last line item.
     */
    public void updateData(){
        payAmountView.setText(preBill.payAmount);
        mileageText.setText(preBill.mileage);
        minuteText.setText(preBill.minute);
        mileageMoneyText.setText("¥"+preBill.mileageAmount);
        minuteMoneyText.setText("¥"+preBill.timeAmount);
        abatementMoneyText.setText("¥"+preBill.abatementAmount);
        returnParkingMoneyText.setText("¥"+preBill.returnCarAmount);
        parkingMoneyText.setText("¥"+preBill.parkingAmount);

        totalAmountText.setText("¥"+preBill.totalAmount);
        derateAmountText.setText("-¥"+preBill.derateAmount);
        couponAmountText.setText("-¥"+preBill.couponAmount);
        balanceAmountText.setText("-¥"+preBill.balanceAmount);
        payAmountText.setText("¥"+preBill.payAmount);
    }

    /**
     * Called by initData and by refreshTask; every result arrives at preBillListener or
     * preBillErrorListener.
     */
    public void orderPreBill(String orderid,String usercouponid) {
        OrderApi.queryOrderPreBillDetail(this, orderid,usercouponid, preBillListener, preBillErrorListener);
    }

    private Response.Listener<ResponseEntity> preBillListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil.hideIndeterminateProgress(getNoCancelProgressDialog());

            // modelData is serialized back to JSON and parsed with fastjson, which maps its keys
            // onto OrderPreBillEntity fields by name.
            preBill = JSON.parseObject(
                    JSON.toJSONString(response.modelData),
                    OrderPreBillEntity.class);

            if (preBill != null) {
               updateData();
            }

        }
    };


    private ErrorListener preBillErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            // The progress dialog is hidden on both success and error before any handling, then
            // the shared commonErrorListener reports the failure.
            DialogUtil.hideIndeterminateProgress(getNoCancelProgressDialog());
            commonErrorListener.onError(error);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The first refresh runs 60000 ms after resuming; no request is made at resume time
        // itself.
        handler.postDelayed(refreshTask,60000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes every pending post of refreshTask, which stops the self-rescheduling loop until
        // the next onResume.
        handler.removeCallbacks(refreshTask);
    }

    /**
     * Each run requests the pre-bill again and posts itself another 60000 ms later, giving one
     * query per minute while resumed.
     */
    Runnable refreshTask=new Runnable() {
        @Override
        public void run() {
            orderPreBill(orderId,userCouponId);
            //每隔60s执行
            handler.postDelayed(this, 60000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
