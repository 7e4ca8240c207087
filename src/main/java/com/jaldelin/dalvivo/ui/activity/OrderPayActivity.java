/*
 * Shows the pre-settlement bill of one order, lets the user choose a coupon and starts payment.
 * The order id comes from the intent, and every query sends it together with the current coupon id
 * to the order API. preBillCallback either leaves the screen when the order is no longer in state
 * "02" or fills the views through updateData. While the activity is resumed, a handler repeats
 * that query every 60 seconds. Confirming either opens the after-use photo screen or asks for
 * confirmation and calls the pay API, whose answer picks the next screen.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.carphoto.UseCarPhotoAfterActivity;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.Coupons;
import com.jaldelin.dalvivo.entity.OrderPreBillEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBundleBean;
import com.jaldelin.dalvivo.ui.adapter.AmountAdapter;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderPayActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView moneyText;
    private TextView couponText;
    private TextView balanceText;
    private Button confirmButton;
    private RelativeLayout couponLayout;

    private String orderId;
    /**
     * The coupon id sent with every bill query and payment. It starts as "0" and is replaced only
     * by a coupon chosen on the coupon screen.
     */
    private String userCouponId = "0";
    private Coupons selectedCoupon;
    /**
     * Set once the user has chosen from the coupon screen; it decides which no-coupon text
     * updateData shows.
     */
    private boolean couponChosen;

    private TextView titleText;
    /**
     * Created with the activity on the main thread, so the refresh runnable runs there and may
     * touch views.
     */
    private Handler handler = new Handler();

    private LinearLayout nightTipLayout;
    private TextView nightTipText;

    /**
     * The latest bill, replaced by each successful query; it is null until the first answer
     * arrives.
     */
    private OrderPreBillEntity preBill;
    private TextView discountText;
    private TextView serviceFeeText;
    private TextView insuranceText;
    private TextView mileageText;
    private TextView durationText;
    private TextView deductionText;
    private TextView parkingFeeText;
    private TextView nightFeeText;
    private TextView totalText;
    private TextView paidText;
    private TextView orderTimeText;
    private TextView remarkText;
    private TextView detailText;

    private ListView detailsListView;
    private AmountAdapter detailsAdapter;
    /**
     * updateData refills these lists in place because each adapter was built over these exact list
     * objects.
     */
    private List<HashMap<String, String>> detailsList = new ArrayList<>();

    private ListView reductionsListView;
    private AmountAdapter reductionsAdapter;
    private List<HashMap<String, String>> reductionsList = new ArrayList<>();

    private ListView payablesListView;
    private AmountAdapter payablesAdapter;
    private List<HashMap<String, String>> payablesList = new ArrayList<>();

    //获取预支付账单
    private Response.Listener<ResponseEntity> preBillCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            // The dialog is dismissed on every response, including timer refreshes that never
            // showed it.
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            // modelData is written to JSON and read back in order to convert it into the bill
            // entity. A null result leaves the screen as it is.
            preBill = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(responseEntity.modelData), OrderPreBillEntity.class);
            if (null != preBill) {
                // Any state other than "02" opens the home screen and closes this one, so a timed
                // refresh can also end the screen once the order moves on.
                if (!preBill.state.equals("02")) {//不是结算中不做操作，直接返回首页
                    Intent intent = new Intent(OrderPayActivity.this, NormalHomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    updateData();//	结算中的订单
                }

            }
        }
    };

    //赶计费支付
    private Response.Listener<ResponseEntity> payCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            // A goPayment of "1" opens the payment-type screen and keeps this one open. A value of
            // "0" means the balance covered the bill, so the settlement-waiting screen opens and
            // this one closes. Any other value only closes the dialog.
            if ("1".equals(responseEntity.modelData.get("goPayment").toString())) {//创建成功，去选择支付方式
                Intent intent = new Intent(OrderPayActivity.this, OrderPayTypeActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("userCouponId", userCouponId);
                intent.putExtra("type", "OrderPayActivity");
                startActivity(intent);
            } else if ("0".equals(responseEntity.modelData.get("goPayment").toString())) {//使用余额抵扣完成
                Intent intent = new Intent(OrderPayActivity.this, SettlementWaitingActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("userCouponId", userCouponId);
                startActivity(intent);
                finish();
            }
        }
    };
    /**
     * Both error listeners close the progress dialog first, then hand the error to the shared
     * commonErrorListener.
     */
    private ErrorListener preBillErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    private ErrorListener payErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            orderPreBill(orderId, userCouponId);
            // Reposting itself makes the query repeat every 60000 ms until onPause removes it.
            handler.postDelayed(this, 60000);
        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.order_pay_activity);
    }

    @Override
    public void findViewById() {
        backButton = (ImageButton) findViewById(R.id.back);
        moneyText = (TextView) findViewById(R.id.order_pay_money_txt);
        couponText = (TextView) findViewById(R.id.order_pay_coupon_txt);
        balanceText = (TextView) findViewById(R.id.order_pay_balance_txt);
        confirmButton = (Button) findViewById(R.id.order_pay_concfirm_btn);
        couponLayout = (RelativeLayout) findViewById(R.id.order_pay_coupon_layout);

        detailText = (TextView) findViewById(R.id.detail_text);
        detailText.setText("参考费用");
        nightTipText = (TextView) findViewById(R.id.use_car_night_tip_tv);
        nightTipLayout = (LinearLayout) findViewById(R.id.use_car_night_tip_layout);

        detailsListView = (ListView) findViewById(R.id.details_listview);
        detailsAdapter = new AmountAdapter(this, detailsList);
        detailsListView.setAdapter(detailsAdapter);

        reductionsListView = (ListView) findViewById(R.id.reductions_listview);
        reductionsAdapter = new AmountAdapter(this, reductionsList);
        reductionsListView.setAdapter(reductionsAdapter);

        payablesListView = (ListView) findViewById(R.id.payables_listview);
        payablesAdapter = new AmountAdapter(this, payablesList);
        payablesListView.setAdapter(payablesAdapter);

    }

    @Override
    public void initData() {
        // The order id comes from the "orderid" extra, and the first query goes out with the
        // initial coupon id "0".
        orderId = getIntent().getStringExtra("orderid");
        getNoCancelProgressDialog().show();
        orderPreBill(orderId, userCouponId);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_pay_coupon_layout:
                Intent intent = new Intent(this, UseableCouponsActivity.class);
                intent.putExtra("orderid", orderId);
                // Request code 105 must match the check in onActivityResult, which also expects
                // result code 105.
                startActivityForResult(intent, 105);
                break;
            case R.id.order_pay_concfirm_btn:

                // preBill is non-null here, because the confirm listener is attached only by
                // updateData, which runs after a bill has been parsed. A value matching neither
                // constant ignores the tap.
                if (preBill.isShowAfterPicture == IntentKeys.AfterPicture.SHOW) {
                    Intent intent1 = new Intent(OrderPayActivity.this, UseCarPhotoAfterActivity.class);

                    Bundle bundle = new Bundle();

                    CarPhotoBundleBean carPhotoBundleBean = new CarPhotoBundleBean.Builder()
                            .withOrderID(orderId)
                            .withIsCommitDialog(true)
                            .withIsSkipDialog(true)
                            .withIsShowSkip(preBill.takePictureForce == 1 ? false : true)
                            .build();

                    bundle.putParcelable(IntentKeys.CAR_PHOTO_BUNDLE, carPhotoBundleBean);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else if (preBill.isShowAfterPicture == IntentKeys.AfterPicture.NOT_SHOW) {
                    DialogUtil2.buildConfirmDialog(this, "请您确保已在车外，关好车门并携带好随身物品，是否确认还车？", "还车锁门", "取消").getBuilder()
                            .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                    // Payment starts only after the user agrees; the progress
                                    // dialog stays until payCallback or payErrorListener closes
                                    // it.
                                    getNoCancelProgressDialog().show();
                                    orderPay();
                                }
                            })
                            .show();
                }

                break;
            // The tip is enabled only when packageTextUrl is non-empty, and a disabled view
            // delivers no clicks, so this case runs only with a URL.
            case R.id.use_car_night_tip_tv:
                Intent intent1 = new Intent(OrderPayActivity.this, WebActivity.class);
                intent1.putExtra("url", preBill.packageTextUrl);
                startActivity(intent1);
                break;
        }
    }

    //预支付账单
    public void updateData() {
        // Attaching the listeners here keeps taps from reaching onClick until a bill in state "02"
        // has been shown.
        backButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.use_car_night_tip_tv).setOnClickListener(this);

        moneyText.setText(preBill.payAmount);

        // When coupons are allowed, a coupon id of "-1" in the bill means none is applied, and the
        // text then depends on whether the user has already chosen from the coupon list. For
        // example, if the user picks a coupon and the server answers "-1", the not-using text
        // appears rather than the none-available text. Any other id shows the coupon's name.
        if (preBill.ableUseCoupon.intValue() == 1) {
            couponLayout.setEnabled(true);
            if (preBill.userCouponId.equals("-1")) {
                if (!couponChosen) {
                    couponText.setText("无可用优惠券");
                } else {
                    couponText.setText("不使用优惠券");
                }
            } else {
                couponText.setText(preBill.couponName);
            }
        } else {
            couponLayout.setEnabled(false);
            couponText.setText("不可使用优惠券");
        }
        balanceText.setText(preBill.balanceAmount);

        if (preBill.packageTextShow.intValue() == 1) {
            nightTipLayout.setVisibility(View.VISIBLE);
        } else {
            nightTipLayout.setVisibility(View.GONE);
        }

        // packageText is rendered as HTML, and it is set even while the tip row is hidden.
        nightTipText.setText(Html.fromHtml(preBill.packageText));

        if (!CheckLogicUtil.isEmpty(preBill.packageTextUrl)) {
            nightTipText.setEnabled(true);
        } else {
            nightTipText.setEnabled(false);
        }

        detailsList.clear();
        detailsList.addAll(AmountAdapter.toRows(preBill.details));
        // Each adapter is told of every refill, an empty one too, so no row of an earlier bill
        // stays; height is recomputed for rows because the list sits inside a scrolling layout.
        detailsAdapter.notifyDataSetChanged();
        // When a list refills empty, the sizing step is skipped and the list keeps the height it
        // was last given.
        if (detailsList != null && detailsList.size() > 0) {
            setListViewHeightBasedOnChildren(detailsListView);
        }

        reductionsList.clear();
        reductionsList.addAll(AmountAdapter.toRows(preBill.reductions));
        reductionsAdapter.notifyDataSetChanged();
        if (reductionsList != null && reductionsList.size() > 0) {
            setListViewHeightBasedOnChildren(reductionsListView);
        }

        payablesList.clear();
        payablesList.addAll(AmountAdapter.toRows(preBill.payables));
        payablesAdapter.notifyDataSetChanged();
        if (payablesList != null && payablesList.size() > 0) {
            setListViewHeightBasedOnChildren(payablesListView);
        }
    }

    //获取预支付账单
    public void orderPreBill(String orderId, String userCouponid) {
        // Only sends the request; the result arrives later on preBillCallback or
        // preBillErrorListener.
        com.jaldelin.dalvivo.api.OrderApi.queryOrderPreBill(this, orderId, userCouponid, preBillCallback, preBillErrorListener);
    }

    //赶计费支付
    public void orderPay() {
        // Pays with the same coupon id that the latest bill query used.
        com.jaldelin.dalvivo.api.OrderApi.orderPay(this, orderId, userCouponId, payCallback, payErrorListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 105, and the "coupons" extra must hold
        // a Coupons object. Anything else, such as backing out without a choice, keeps the current
        // coupon.
        if (requestCode == 105 && resultCode == 105 && data != null) {
            Serializable serializable = data.getSerializableExtra("coupons");
            if (serializable != null && serializable instanceof Coupons) {
                selectedCoupon = (Coupons) serializable;
                userCouponId = selectedCoupon.usercouponid;
                couponChosen = true;
                // Re-querying lets the server price the bill with the new coupon before it is
                // shown.
                orderPreBill(orderId, userCouponId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume queries at once and schedules the next refresh 60 seconds later. On the
        // first start, this follows the query from initData, so two requests go out.
        orderPreBill(orderId, userCouponId);
        handler.postDelayed(refreshRunnable, 60000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending runnable stops the repeating refresh while the screen is not in
        // front.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
