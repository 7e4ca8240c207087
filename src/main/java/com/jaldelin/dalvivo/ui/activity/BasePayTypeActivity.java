package com.jaldelin.dalvivo.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.ui.view.MyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import wechat.WeChatConfig;

/**
 * 支付方式选择页的基类：发起微信、支付宝支付。
 * 支付宝的结果以 what == ALIPAY_RESULT、obj 为结果 Map 的消息发给 payHandler（没有时发给 handler）；
 * 微信的结果由微信回调页以广播带回（wechat_pay_code）。
 */
public abstract class BasePayTypeActivity extends BaseActivity {
    /** 支付宝结果消息的 what */
    public static final int ALIPAY_RESULT = 2;

    /** 收支付宝结果的 Handler，子类创建（handler 或 payHandler，设了 payHandler 时用它） */
    public Handler handler;
    public Handler payHandler;

    /** 子类按需重写；视图多由 ButterKnife 在 setContentView 中绑定 */
    @Override
    public void setContentView() {
    }

    @Override
    public void findViewById() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public MyDialog getNoCancelProgressDialog() {
        return getNoCancelLoadingDialog();
    }

    /**
     * 微信支付：用服务端下单的结果发起，extData 会随结果带回
     */
    public void sendWechatPayRequest(final PayResultEntity resultEntity, final String extData) {
        if (resultEntity == null) {
            DialogUtil.ToastMessage(getString(R.string.serverError));
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(),
                WeChatConfig.getAppId(DalviVoApp.getMyApplication()), true);
        api.registerApp(WeChatConfig.getAppId(DalviVoApp.getMyApplication()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = WeChatConfig.getAppId(DalviVoApp.getMyApplication());
                request.partnerId = WeChatConfig.getPartnerId(DalviVoApp.getMyApplication());
                request.prepayId = resultEntity.prepayId;
                request.packageValue = resultEntity.packageValue;
                request.nonceStr = resultEntity.nonceStr;
                request.timeStamp = resultEntity.timestamp;
                request.sign = resultEntity.sign;
                request.extData = extData;
                api.sendReq(request);
            }
        }).start();
    }

    public void weChatPay(PayResultEntity resultEntity, String extData) {
        sendWechatPayRequest(resultEntity, extData);
    }

    /**
     * 支付宝支付：orderInfo 为服务端签好的订单串；在子线程调起支付宝，结果发给 handler
     */
    public void payWithAlipay(final String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            DialogUtil.ToastMessage(getString(R.string.serverError));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(BasePayTypeActivity.this).payV2(orderInfo, true);
                Handler target = payHandler != null ? payHandler : handler;
                if (target != null) {
                    Message msg = Message.obtain();
                    msg.what = ALIPAY_RESULT;
                    msg.obj = result;
                    target.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 支付宝支付（旧接口）：由订单号、标题、描述、金额、通知地址拼出订单串后调起，
     * 结果为字符串，以 what == ALIPAY_RESULT 的消息发给 payHandler（没有时发给 handler）。
     * 串里没有签名（签名只在服务端做），支付宝会以失败结果回来。
     */
    public void aliPay(String outTradeNo, String subject, String body, String payAmount, String callBackUrl) {
        final String orderInfo = "out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + payAmount + "\""
                + "&notify_url=\"" + callBackUrl + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(BasePayTypeActivity.this).pay(orderInfo, true);
                Handler target = payHandler != null ? payHandler : handler;
                if (target != null) {
                    Message msg = Message.obtain();
                    msg.what = ALIPAY_RESULT;
                    msg.obj = result;
                    target.sendMessage(msg);
                }
            }
        }).start();
    }
}
