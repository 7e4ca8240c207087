/*
 * Loads a settlement summary for the order id passed in the launching intent, shows its amounts,
 * and lets the user confirm payment. initData sends a pre-pay request. Its listener converts the
 * response model into an OrderPay and writes the fields into the text views. The commit button
 * opens a confirmation dialog that sends the pay request; on success the screen opens
 * NormalHomeActivity and closes. Both requests share one error listener, and the coupon picker's
 * returned coupon is kept in a field.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.core.net.RequestError;
import com.jaldelin.dalvivo.entity.Coupons;
import com.jaldelin.dalvivo.entity.OrderPay;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 结算订单
 */
public class SettlementOrderActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView timeMoneyText;
	private TextView mileageMoneyText;
	private TextView otherMoneyText;
	private TextView couponsMoneyText;
	private TextView timeStartText;
	private TextView timeEndText;
	private TextView mileageStartText;
	private TextView mileageEndText;
	private TextView couponsText;
	private TextView reductionAmountText;
	private TextView abatementText;
	private TextView totalText;
	private TextView formulaText;

	/**
	 * Read from the "orderid" intent extra in initData and reused for the pre-pay request, the pay
	 * request and the coupon picker.
	 */
	private String orderId;
	/**
	 * Sent as the pay way for both the pre-pay and the pay request; nothing in this class changes
	 * it from "0".
	 */
	private String payType = "0";
	private Coupons coupons;
	private Thread worker;
	private OrderPay orderPay;
	
	private DecimalFormat decimalFormat = new DecimalFormat("#.#");
	private boolean amountModified = false;
	private boolean submitted = false;
	
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_settlement_order);
	}

	@Override
	public void findViewById() {
		timeMoneyText = (TextView) findViewById(R.id.timeMoney);
		mileageMoneyText = (TextView) findViewById(R.id.mileageMoney);
		otherMoneyText = (TextView) findViewById(R.id.otherMoney);
		couponsMoneyText = (TextView) findViewById(R.id.couponsMoney);
		timeStartText = (TextView) findViewById(R.id.timeStart);
		timeEndText = (TextView) findViewById(R.id.timeEnd);
		mileageStartText = (TextView) findViewById(R.id.mileageStart);
		mileageEndText = (TextView) findViewById(R.id.mileageEnd);
		couponsText = (TextView) findViewById(R.id.coupons_tv);
		reductionAmountText = (TextView) findViewById(R.id.reductionAmount);
		abatementText = (TextView) findViewById(R.id.abatement);
		totalText = (TextView) findViewById(R.id.total);
		formulaText = (TextView) findViewById(R.id.formula);
		createWaitDialog();
	}

	@Override
	public void initData() {
		orderId = getIntent().getStringExtra("orderid");
		// 准备支付
		prePayOrder(orderId, payType);
	}

	@Override
	public void initListener() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.coupons_layout).setOnClickListener(this);
		findViewById(R.id.commit).setOnClickListener(this);
	}

	/**
	 * Copies the server's strings into the views as they are, with no formatting, and reads
	 * orderPay without a null check, so it is only called after prePayListener has parsed a
	 * non-null value.
	 */
	public void upateData() {
		timeMoneyText.setText(orderPay.timeAmount);
		timeStartText.setText(orderPay.startTime);
		timeEndText.setText(orderPay.endtime);
		mileageMoneyText.setText(orderPay.mileageAmount);
		mileageStartText.setText(orderPay.startMileage);
		mileageEndText.setText(orderPay.endMileage);
			couponsMoneyText.setText(orderPay.derateTotalAmount);
			couponsText.setText(orderPay.couponAmount);
			reductionAmountText.setText(orderPay.derateAmount);
			otherMoneyText.setText(orderPay.abatementAmount);
			abatementText.setText(orderPay.abatement);
			totalText.setText(orderPay.payAmount);
	}

	private Response.Listener<ResponseEntity> prePayListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			dismissWaitDialog();
			// Turning modelData back into JSON text and parsing that converts whatever object
			// fastjson produced into an OrderPay; when the result is null the views keep their
			// current text, though the wait dialog is already closed.
			orderPay = JSON.parseObject(
					JSON.toJSONString(response.modelData), OrderPay.class);
			if (orderPay != null) {
				upateData();
			} 
		}
	};

	private ErrorListener errorListener = new ErrorListener() {
		@Override
		public void onError(RequestError error) {
			// Both network calls pass this listener, so the wait dialog shown before either
			// request is also hidden on failure before the shared handler runs.
			dismissWaitDialog();
			commonErrorListener.onError(error);
		}
	};

	/**
	 * 准备支付
	 * 
	 * @param orderId
	 * @param payWay
	 */
	public void prePayOrder(String orderId, String payWay) {
		// On the pay path the click handler shows the dialog instead, so payOrder itself does not
		// call show.
		waitDialog.show();
		ApiClient.prePayOrder(SettlementOrderActivity.this, orderId, payWay,
				prePayListener, errorListener);
	}

	private Response.Listener<ResponseEntity> payListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			dismissWaitDialog();
			// No field of the response is read; reaching this listener is treated as a successful
			// payment.
			ToastUtil.show(SettlementOrderActivity.this,
						"支付成功！");
				Intent intent = new Intent(SettlementOrderActivity.this,
						NormalHomeActivity.class);
				startActivity(intent);
				finish();
		}
	};

	/**
	 * 支付处理
	 * 
	 * @param orderId
	 * @param payway
	 */
	public void payOrder(String orderId, String payway) {
		ApiClient.payOrder(SettlementOrderActivity.this, orderId,
				payway, payListener, errorListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissWaitDialog();
		waitDialog.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.coupons_layout:
			Intent intent = new Intent(this, UseableCouponsActivity.class);
			intent.putExtra("orderid", orderId);
			// 105 is the request code that onActivityResult checks; the picker must also return
			// 105 as its result code for the coupon to be taken.
			startActivityForResult(intent, 105);
			break;
		case R.id.commit:
			new AlertDialog.Builder(this)
					.setTitle(R.string.dialog_title)
					.setMessage(R.string.dialog_message_4_settlement_order)
					.setPositiveButton(R.string.btn_pay,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Made non-cancelable before showing so the back key cannot
									// hide the wait dialog while the pay request runs; payListener
									// or errorListener dismisses it.
									waitDialog.setCancelable(false);
									waitDialog.show();
									payOrder(orderId, payType);
								}
							})
					.setNegativeButton(R.string.btn_later,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create().show();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts the result only when both codes equal 105 and an Intent came back, so a
		// cancelled picker is ignored.
		if (requestCode == 105
				&& resultCode == 105 && data != null) {
			Serializable coupons = data.getSerializableExtra("coupons");
			// The instanceof check rejects a "coupons" extra of any other Serializable type,
			// leaving the field at its previous value.
			if (coupons != null && coupons instanceof Coupons) {
				this.coupons = (Coupons) coupons;
				
			}
		}	
	}
}
