/*
 * Lets the user pay a deposit. initData asks OrderApi for the amount, the deposit standard and a
 * list of pay types, and shows the types in a single-choice list. Confirm asks the server to
 * create a payment for the checked type, and payFeeCallback sends the reply to the WeChat or
 * Alipay flow (type 3 or 2) or finishes at once (type 1). WeChat results arrive through
 * onNewIntent and Alipay results through payHandler; both lead to depositPayResult, which confirms
 * with the server and polls every 2 s while the result is pending. checkedStates, keyed by list
 * position, is the selection that the adapter and both callbacks share.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import alipay.AlipayResult;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.error.ApiError;
import com.jaldelin.dalvivo.core.error.ErrorListener;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.util.DialogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepositPayTypeActivity extends BasePayTypeActivity {
    private LinearLayout depositTipLayout;
    private Button confirmButton;
    private ImageButton backButton;
    private ListView payTypeListView;
    private TextView payMoneyText,payTypeTipText,normalCountText;
    PayTypeAdapter payTypeAdapter;
    private String payAmount,depositStandardAmount;
    private PayResultEntity payResult;
    /**
     * Keys are list positions. It is seeded from each entity's isDefault, so several entries can
     * start true. Every click clears all entries and sets one, so after any click exactly one is
     * true. Readers take the first true entry.
     */
    private Map<Integer, Boolean> checkedStates;
    /**
     * Parsed from the server's viewList. Indices line up with the keys of checkedStates and with
     * adapter positions.
     */
    private List<PayTypeEntity> payTypes;

    /**
     * Used only to schedule and cancel pollResultTask.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the created payment so a later depositPayResult still has its thirdPayNo
            // after the activity is recreated.
            payResult = (PayResultEntity) savedInstanceState.getSerializable("payResult");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("payResult", payResult);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.order_pay_type_activity);
    }

    @Override
    public void findViewById() {
        backButton = (ImageButton) findViewById(R.id.back);
        payMoneyText = (TextView) findViewById(R.id.order_pay_money_txt);
        confirmButton = (Button) findViewById(R.id.order_pay_concfirm_btn);
        payTypeTipText = (TextView) findViewById(R.id.order_pay_type_tv);
        // The tip says the deposit cannot be used for rental fees or fines and cannot be invoiced.
        payTypeTipText.setText("充值押金不可抵扣用车费用、违章罚款、不可开具发票");
        normalCountText = (TextView) findViewById(R.id.deposit_normal_count_tv);
        depositTipLayout = (LinearLayout) findViewById(R.id.deposit_tip_layout);
        depositTipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // Dismissed by loadAmountCallback or errorCallback.
        getNoCancelProgressDialog().show();
        getDepositPayAmount();
        // loadAmountCallback uses this field, so it must be assigned before that response is
        // handled.
        payTypeListView = (ListView) findViewById(R.id.order_pay_type_list);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No pay type is listed (checkedStates null) until the amount has loaded with some.
                for (int i = 0; checkedStates != null && i < checkedStates.size(); i++) {
                    // The first checked position decides the request. The break ensures at most
                    // one payment is created per tap.
                    if (checkedStates.get(i)) {
                        if (Integer.valueOf(payTypes.get(i).payType).intValue() == 3) {
                            // WeChat payment is only started when WeChat is installed; otherwise a
                            // message is shown and no payment is created.
                            if (AndroidUtils.isWeixinAvilible(DepositPayTypeActivity.this)) {
                                depositPayFee(payTypes.get(i).payType);
                            } else {
                                DialogUtil2.showMessage(DepositPayTypeActivity.this, "");
                            }
                        } else {
                            depositPayFee(payTypes.get(i).payType);
                        }
                        break;
                    }
                }
            }
        });
    }

    public void updateData() {
        // Empty values leave the old text in place. normalCountText stays hidden until a standard
        // amount arrives.
        if (!CheckLogicUtil.isEmpty(payAmount)) {
            payMoneyText.setText(payAmount);
        }
        if (!CheckLogicUtil.isEmpty(depositStandardAmount)) {
            normalCountText.setVisibility(View.VISIBLE);
            normalCountText.setText("用车押金标准:  ¥ " + depositStandardAmount);
        }
    }

    private Response.Listener<ResponseEntity> loadAmountCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            payAmount = response.modelData.get("payAmount").toString();
            depositStandardAmount = response.modelData.get("depositStandardAmount").toString();
            // Round-trips through a JSON string to turn the untyped viewList value into typed
            // PayTypeEntity objects.
            payTypes = JSON.parseArray(JSON.toJSONString(response.modelData.get("viewList")), PayTypeEntity.class);
            // An empty or missing list leaves the list hidden and checkedStates null, so confirm
            // does nothing.
            if (payTypes != null && payTypes.size() > 0) {
                payTypeListView.setVisibility(View.VISIBLE);
                setupPayTypeList();
            }
            updateData();
        }
    };

    public void getDepositPayAmount() {
      OrderApi.getDepositPayAmount(this, loadAmountCallback, errorCallback);
    }

    private Response.Listener<ResponseEntity> payFeeCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            // Scans checkedStates again to choose the flow for the selected type. Type 3 rechecks
            // that WeChat is installed, and type 1 needs no outside step. For any other type the
            // loop ends without acting.
            payResult = JSON.parseObject(JSON.toJSONString(response.modelData), PayResultEntity.class);
            for (int i = 0; i < checkedStates.size(); i++) {
                if (checkedStates.get(i)) {
                    if (Integer.valueOf(payTypes.get(i).payType).intValue() == 3) {
                        if (AndroidUtils.isWeixinAvilible(DepositPayTypeActivity.this)) {
                            weChatPay(payResult, "DepositPayTypeActivity");
                        } else {
                            DialogUtil2.showMessage(DepositPayTypeActivity.this, "");
                        }
                        return;
                    } else if (Integer.valueOf(payTypes.get(i).payType).intValue() == 2) {
                        // Passes the server-built order fields to aliPay. Its outcome returns
                        // through payHandler, set in onResume.
                        aliPay(payResult.outTradeNo, payResult.subject, payResult.body, payResult.payAmount, payResult.callBackUrl);
                        return;
                    } else if (Integer.valueOf(payTypes.get(i).payType).intValue() == 1) {
                       paySuccess();
                       return;
                    }
                }
            }

        }
    };

    public void depositPayFee(String type) {
        getNoCancelProgressDialog().show();
        OrderApi.depositPayFee(this, type, payFeeCallback, errorCallback);
    }

    /**
     * Shared by the amount request and the payment request. It dismisses the dialog and then hands
     * the error to commonErrorListener.
     */
    private ErrorListener errorCallback = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    /**
     * The server confirmed the payment, so the page closes.
     */
    private Response.Listener<ResponseEntity> payResultCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            paySuccess();
        }
    };

    private ErrorListener payResultErrorCallback = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            // 支付结果尚未确认时稍后重新查询
            if (error.code == 1209) {
                // Removing before reposting keeps a single pending run, even if this error and the
                // task's own reschedule overlap.
                handler.removeCallbacks(pollResultTask);
                handler.postDelayed(pollResultTask, 2000);
            } else {
                // Any other error stops polling and shows the server's message.
                handler.removeCallbacks(pollResultTask);
                DialogUtil2.showMessage(DepositPayTypeActivity.this, error.message);
            }
        }
    };

    public void depositPayResult() {
      // payResult must already hold the created payment; its thirdPayNo identifies the transaction
      // to confirm.
      OrderApi.depositPayResult(this, payResult.thirdPayNo, payResultCallback, payResultErrorCallback);
    }

    /**
     * Each run shows the dialog, sends one confirmation query and reschedules itself 2 s later. It
     * stops only when removeCallbacks runs in payResultErrorCallback or onPause.
     */
    Runnable pollResultTask = new Runnable() {
        @Override
        public void run() {
            getNoCancelProgressDialog().show();
            depositPayResult();
            handler.postDelayed(this, 2000);
        }
    };

    public void paySuccess() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the WeChat pay action is handled. A missing code extra falls back to -1000 and is
        // ignored.
        if (intent.getAction() != null && intent.getAction().toString().equals
                ("com.jaldelin.dalvivo.wechat_pay_action")) {
            int wechat_pay_code = intent.getIntExtra("wechat_pay_code", -1000);

            if (wechat_pay_code != -1000) {
                // Code 0 starts server confirmation. Codes -2 and -1 show their own messages, and
                // any other code is shown as a number.
                if (wechat_pay_code == 0) {
                    getNoCancelProgressDialog().show();
                    depositPayResult();
                } else {
                    if (wechat_pay_code == -2) {
                        DialogUtil2.showMessage(DepositPayTypeActivity.this, "");
                    } else if (wechat_pay_code == -1) {
                        DialogUtil2.showMessage(DepositPayTypeActivity.this, "");
                    } else {
                        DialogUtil2.showMessage(DepositPayTypeActivity.this, String.valueOf(wechat_pay_code));
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaced on every resume. Messages with what 2 carry the Alipay result string in obj.
        payHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2: {
                        AlipayResult payResult = new AlipayResult((String) msg.obj);
                        // 支付宝返回此次支付结果及加签
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(DepositPayTypeActivity.this, "支付宝：支付成功", Toast.LENGTH_SHORT).show();
                            // Confirms with the server. payResultCallback or
                            // payResultErrorCallback dismisses the dialog afterwards.
                            depositPayResult();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                             if (TextUtils.equals(resultStatus, "8000")) {
                                // Starts polling after 2 s without clearing an earlier pending run
                                // first.
                                handler.postDelayed(pollResultTask, 2000);
                                Toast.makeText(DepositPayTypeActivity.this, "", Toast
                                        .LENGTH_SHORT).show();
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                 Toast.makeText(DepositPayTypeActivity.this,
                                        "", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the page is hidden and is not restarted on resume. Confirmation
        // resumes only through onNewIntent, a new Alipay result, or a later pending-error retry.
        handler.removeCallbacks(pollResultTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders payTypes and reads and writes the activity's checkedStates directly, so the map must
     * exist before the list is shown.
     */
    class PayTypeAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<PayTypeEntity> payTypes;

        public PayTypeAdapter(Context context, List<PayTypeEntity> payTypes) {
            super();
            this.context = context;
            this.payTypes = payTypes;
            initInflater();
        }

        void initInflater() {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return payTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return payTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row returns 0; click handling uses the position instead.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PayTypeViewHolder holder;
            // New rows are inflated once and cache their views in a tag. Recycled rows reuse that
            // holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_pay_type_list_item, null);
                holder = new PayTypeViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.order_pay_type_iv);
                holder.nameText = (TextView) convertView.findViewById(R.id.order_pay_type_name_tv);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.order_pay_type_cb);
                convertView.setTag(holder);
            } else {
                holder = (PayTypeViewHolder) convertView.getTag();
            }
            final PayTypeViewHolder holderRef = holder;
            // The listener is reattached on every bind so it captures the row's current position.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an already checked box sets it checked again, so it cannot be
                    // unchecked. For example, with states {0: true, 1: false}, tapping row 0
                    // changes nothing.
                    if (checkedStates.get(position)){
                        holderRef.checkBox.setChecked(checkedStates.get(position));
                    }else{
                        final boolean ischecked = !checkedStates.get(position);
                        // With {0: true, 1: false}, tapping row 1 first clears every entry and
                        // then sets entry 1, giving {0: false, 1: true}. notifyDataSetChanged
                        // redraws row 0 unchecked.
                        for (Integer key : checkedStates.keySet()) {
                            checkedStates.put(key, false);
                        }
                        checkedStates.put(position, ischecked);
                        notifyDataSetChanged();
                    }
                }
            });
            // Types 1, 2 and 3 each get their own icon. Any other type clears the background.
            if (Integer.valueOf(payTypes.get(position).payType).intValue() == 1) {
                holder.icon.setBackgroundResource(R.drawable.order_pay_type_credit_icon);
            } else if (Integer.valueOf(payTypes.get(position).payType).intValue() == 2) {
                holder.icon.setBackgroundResource(R.drawable.order_pay_type_alipay_icon);
            } else if (Integer.valueOf(payTypes.get(position).payType).intValue() == 3) {
                holder.icon.setBackgroundResource(R.drawable.order_pay_type_wechat_icon);
            } else {
                holder.icon.setBackgroundResource(0);
            }
            holder.nameText.setText(payTypes.get(position).name);
            // Sets the state from the map after attaching the listener. setChecked does not fire
            // click listeners, so this does not loop.
            holder.checkBox.setChecked(checkedStates.get(position));
            return convertView;
        }
    }

    void setupPayTypeList() {
        // With no types, checkedStates stays as it was and no adapter is set.
        if (payTypes == null || payTypes.size() == 0) {
            return;
        }
        if (checkedStates != null){
            checkedStates = null;
        }
        // A fresh map replaces any earlier selection each time the list is rebuilt.
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < payTypes.size(); i++) {
            checkedStates.put(i, payTypes.get(i).isDefault);
        }

        payTypeAdapter = new PayTypeAdapter(this, payTypes);
        payTypeListView.setAdapter(payTypeAdapter);
        // The check boxes that are shown follow checkedStates through getView.
        payTypeListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        payTypeAdapter.notifyDataSetChanged();
        payTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Row taps follow the same rules as check box taps, using the holder stored in the
                // row's tag.
                PayTypeViewHolder holder = (PayTypeViewHolder) view.getTag();
                if (checkedStates.get(position)){
                    holder.checkBox.setChecked(checkedStates.get(position));
                }else{
                    final boolean ischecked = !checkedStates.get(position);
                    for (Integer key : checkedStates.keySet()) {
                        checkedStates.put(key, false);
                    }
                    checkedStates.put(position, ischecked);
                    payTypeAdapter.notifyDataSetChanged();
                    // Also updates the tapped row's box at once, without waiting for the redraw.
                    holder.checkBox.setChecked(checkedStates.get(position));
                }
            }
        });
    }

    /**
     * Caches a row's views so recycled rows skip the view lookups.
     */
    class PayTypeViewHolder {
        ImageView icon;
        TextView nameText;
        CheckBox checkBox;
    }
}
