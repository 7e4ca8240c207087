/*
 * Starts an Alipay or WeChat payment as soon as a PayUtils is built. PayConfig collects the pay
 * type, activity, order data, extra data and callback, and create() passes it to the constructor.
 * The constructor stores the config, makes a PayHandler that holds the callback weakly, and calls
 * pay. WeChat sends a PayReq on a new thread through one shared IWXAPI, and no result comes back
 * through this class. Alipay runs PayTask on a new thread and posts the result map to PayHandler,
 * which turns its status into a callback; types 1, 6 and 7 start nothing.
 */
package com.jaldelin.dalvivo.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.alipay.sdk.app.PayTask;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Map;

import alipay.AlipayResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import wechat.WeChatConfig;

/**
 *
 *  @description 支付工具类
 */
public class PayUtils {
    /**支付宝*/
    public static final int    PAY_TYPE_ALIPAY = 2;
    /**微信*/
    public static final int    PAY_TYPE_WECHAT = 3;
    public static final int    PAY_TYPE_6      = 6;
    public static final int    PAY_TYPE_7      = 7;
    public static final int    PAY_TYPE_1      = 1;
    public PayConfig           config;
    /**
     * Static, so it is created on the first WeChat payment in the process and reused after that;
     * payWechat expects it to be set.
     */
    public static IWXAPI       wxApi;
    /**
     * Created in init on the constructing thread; the Handler binds to that thread's Looper, so
     * PayUtils must be built on a thread that has one.
     */
    public PayHandler          handler;

    /**
     * Source-retention annotation: lint checks arguments against these five values, and nothing is
     * checked at run time.
     */
    @IntDef({PAY_TYPE_ALIPAY, PAY_TYPE_WECHAT, PAY_TYPE_6, PAY_TYPE_7, PAY_TYPE_1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface type {
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Static accessors used by the payment runnables.
     */
    public static PayConfig getConfig(PayUtils payUtils) {
        return payUtils.config;
    }

    public static PayHandler getHandler(PayUtils payUtils) {
        return payUtils.handler;
    }

    /**
     * 包含初始化、调起、监听
     */
    public static class PayConfig {
        public int           payType;
        public Activity      activity;
        public PayResultEntity resultEntity;
        public PayCallback   callback;
        public String        extData;

        public static PayCallback getCallback(PayConfig payConfig) {
            return payConfig.callback;
        }

        public static int getPayType(PayConfig payConfig) {
            return payConfig.payType;
        }

        public static PayResultEntity getResultEntity(PayConfig payConfig) {
            return payConfig.resultEntity;
        }

        public static String getExtData(PayConfig payConfig) {
            return payConfig.extData;
        }

        public static Activity getActivity(PayConfig payConfig) {
            return payConfig.activity;
        }

        /**
         * 所有的配置都不能为空,callback可空
         *
         * @param payType 支付类型 @type
         * @return this
         */
        public PayConfig setPayType(@type int payType) {
            this.payType = payType;
            return this;
        }

        /**
         * @param activity null不回调哦
         * @return this
         */
        public PayConfig setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * @param resultEntity 不可空
         * @return this
         */
        public PayConfig setResultEntity(PayResultEntity resultEntity) {
            this.resultEntity = resultEntity;
            return this;
        }

        /**
         * Parses the JSON into a PayResultEntity with fastjson; the anonymous TypeReference
         * carries the target type.
         */
        public PayConfig setResultEntityFromJson(String resultJson) {

            this.resultEntity = JSON.parseObject(resultJson, new TypeReference<PayResultEntity>() {
                //Do Nothing
            });
            return this;
        }

        /**
         * @param extData 可空，扩展数据
         * @return this
         */
        public PayConfig setExtData(String extData) {
            this.extData = extData;
            return this;
        }

        /**
         * @param callback callback,可空
         * @return this
         */
        public PayConfig setCallback(PayCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Building starts the payment immediately, so every setting must be in place before this
         * call.
         */
        public PayUtils create() {

            return new PayUtils(this);

        }
    }

    public PayUtils(PayConfig config) {
        init(config);
    }

    public final void init(PayConfig config) {
        this.config = config;
        // The handler must exist before pay, since the Alipay thread posts to it.
        handler = new PayHandler(PayConfig.getCallback(config));
        pay(PayConfig.getPayType(config), PayConfig.getResultEntity(config), PayConfig.getExtData(config));
    }

    /**
     * @param payType      支付类型
     * @param resultEntity 信息
     * @param extData      扩展信息
     */
    public void pay(@type int payType, PayResultEntity resultEntity, String extData) {
        switch (payType) {

            case PAY_TYPE_WECHAT:

                // Without WeChat installed, a toast is shown and no request is sent.
                if (!AndroidUtils.isWeixinAvilible()) {
                    DialogUtil.ToastMessage(R.string.please_install_wechat);
                } else {

                    if (wxApi == null) {
                        // Created with the application context and the configured app id, then
                        // registered with that id before the first request.
                        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(DalviVoApp
                                .getMyApplication()), true);
                        wxApi.registerApp(WeChatConfig.getAppId(DalviVoApp.getMyApplication()));
                    }

                    payWechat(resultEntity, extData);
                }
                break;
            case PAY_TYPE_ALIPAY:
                // A null resultEntity skips payment here.
                if (resultEntity == null) {
                    //没配置 不跳转支付
                } else {
                    // The build field carries the order string passed to Alipay.
                    payAlipay(resultEntity.build);
                }
                break;
        }
    }

    /**支付宝支付
     * @param orderInfo info
     */
    public final void payAlipay(final String orderInfo) {
        // An empty order string shows a server-error toast and starts no thread.
        if (CheckLogicUtil.isEmpty(orderInfo)) {
            DialogUtil.ToastMessage(R.string.serverError);
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Without a config or an activity, a server-error toast is shown and no message is
                // posted, so the callback is never called.
                if (getConfig(PayUtils.this) == null || PayConfig.getActivity(getConfig(PayUtils.this))== null) {
                    DialogUtil.ToastMessage(R.string.serverError);
                    return;
                }
                //新建任务
                PayTask alipay = new PayTask(PayConfig.getActivity(getConfig(PayUtils.this)));
                //获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                //生成消息
                Message msg = new Message();
                // The what value 2 must match the case in PayHandler.handleMessage; any other
                // value is ignored there.
                msg.what = 2;
                msg.obj = result;
                //发送消息结果
                getHandler(PayUtils.this).sendMessage(msg);


            }

        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**微信支付
     * @param resultEntity payResultEntity 保存了appId等信息
     * @param extData      扩展
     */
    public final void payWechat(final PayResultEntity resultEntity, final String extData) {
        // A null entity shows a server-error toast and sends nothing.
        if (resultEntity == null) {
            DialogUtil.ToastMessage(R.string.serverError);
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                // The app and partner ids come from WeChatConfig, while the order fields come from
                // the PayResultEntity.
                request.appId = WeChatConfig.getAppId(DalviVoApp.getMyApplication());
                request.partnerId = WeChatConfig.getPartnerId(DalviVoApp.getMyApplication());
                request.prepayId = resultEntity.prepayId;
                request.packageValue = resultEntity.packageValue;
                request.nonceStr = resultEntity.nonceStr;
                request.timeStamp = resultEntity.timestamp;
                request.sign = resultEntity.sign;
                request.extData = extData;
                getWxApi().sendReq(request);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付的消息处理 静态内部类
     */
    public static class PayHandler extends Handler {

        /**
         * Weak, so a callback that nothing else references can be collected, and results are then
         * dropped silently.
         */
        public WeakReference<PayCallback> callbackRef;

        public PayHandler(PayCallback callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the callback is gone are discarded.
            if (null != callbackRef && null != callbackRef.get()) {
                PayCallback callback = callbackRef.get();
                switch (msg.what) {
                    case 2:
                        tosetRefresh(msg, callback);
                        break;
                }
            }
        }

        private void tosetRefresh(Message msg, PayCallback callback) {

            // The cast is unchecked: msg.obj must be the Map posted by payAlipay.
            AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
            //支付返回码
            if (callback != null) {
                String resultStatus = payResult.getResultStatus();
                // "9000" calls onPaySuccess and "8000" calls onPayWaitting; any other status, null
                // included, shows the failure toast and calls onPayError.
                if (TextUtils.equals(resultStatus, "9000")) {
                    callback.onPaySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {

                    callback.onPayWaitting();

                } else {
                    // 判断resultStatus 为非“9000”、“8000”则代表可能支付失败
                    DialogUtil.ToastMessage(DalviVoApp.getMyApplication().getResources().getString(R.string
                            .Alipay_fail_pay_Result));
                    callback.onPayError();
                }
            }
        }
    }

    /**
     * 支付的回调接口
     */
    public interface PayCallback {
        void onPayError();

        void onPaySuccess();

        void onPayWaitting();
    }

}
