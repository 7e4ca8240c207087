/*
 * Pay screen for one order. initData2 binds views, registers with the WeChat SDK and reads the
 * order id from the intent, and initViews, which must follow it, creates the presenter and asks
 * for the amount due. The presenter answers through onBindView, which shows the amount and a list
 * of payment methods whose selection is stored in payType. Tapping the pay button sends the order
 * id and that code to the presenter, and toPay acts on the result using the same code. Only codes
 * 2 and 3 lead to an action.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.OrderPayAmount;
import com.jaldelin.dalvivo.entity.PayResultEntity;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.order.OrderPayContract;
import com.jaldelin.dalvivo.module.order.presenter.OrderPayPresenter;
import com.jaldelin.dalvivo.ui.adapter.OrderPayTypeAdapter;
import com.jaldelin.dalvivo.wxapi.WxPayConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 订单支付
 */
public class OrderPayActivity_ extends BaseActivity<OrderPayContract.Presenter> implements OrderPayContract.View2 {
    @BindView(R.id.img_Right)
    ImageView img_Right;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_SurplusPay)
    TextView tv_SurplusPay;
    @BindView(R.id.tv_ToPay)
    TextView tvToPay;

    @BindView(R.id.rc_payType)
    RecyclerView rc_PayType;

    private OrderPayTypeAdapter payTypeAdapter;
    private List<PayTypeEntity> payTypeList;
    /**
     * Holds the value the adapter reports on selection and is 0 until a method is picked; 0
     * matches no case in toPay.
     */
    private int payType;
    /**
     * Created in initData2, so it must not be used before that runs.
     */
    private IWXAPI wxApi;//微信sdk
    //支付方式
    protected final int payTypeOne = 1;
    /**
     * These codes are compared with payType in toPay; as final ints with constant values they can
     * serve as switch case labels.
     */
    protected final int payTypeTwo = 2;
    protected final int payTypeThree = 3;
    protected final int payTypeSix = 6;
    protected final int payTypeSeven = 7;
    private String defaultPayTypeKey = "DEFAULT_PAY_TYPE";
    /**
     * Filled from the "orderid" extra in initData2; stays "" when the extra is absent, and becomes
     * null if getStringExtra returns null.
     */
    private String orderId= "";
    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_pay_;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Binding must come first, because the lines after it use the bound views.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.to_pay));
        img_Right.setImageResource(R.drawable.icon_service_homepage);
        img_Right.setVisibility(View.VISIBLE);
        // 微信注册
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WxPayConfig.getAppId(this), true);
        // The same app id is used here and in every PayReq that startWechatPay builds.
        wxApi.registerApp(WxPayConfig.getAppId(this));

        rc_PayType.setLayoutManager(new LinearLayoutManager(this));
        orderId = getIntent().getStringExtra("orderid");
    }


    @Override
    public void setStatusBar() {
        // OPPO 仅6.0以上系统才设置白底黑字
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    /**
     * Requests the amount right after creating the presenter, so orderId must already be set by
     * initData2.
     */
    @Override
    public void initViews() {
        presenter = new OrderPayPresenter(this);
        presenter.getPayAmount(orderId);
    }

    /**
     * Empty hook that toPay calls for code 2 with the returned order info string; a subclass can
     * override it to act on that string.
     */
    protected void onPayInfoReady(String url) {
    }

    @OnClick({R.id.rl_back, R.id.tv_ToPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_ToPay:
                // Sends the current payType as a decimal string, so a tap before any selection
                // sends "0".
                presenter.requestPay(orderId, String.valueOf(payType));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindView(OrderPayAmount entity) {
        if (entity != null) {
            String payAmount = entity.getPayAmount();
            // An empty amount leaves the text view as laid out, and the method list is still
            // bound.
            if (!TextUtils.isEmpty(payAmount)) {
                tv_SurplusPay.setText(getString(R.string.surplus_to_pay, payAmount));
            }
            payTypeList = entity.getViewList();
            // A null or empty list sets no new adapter, so no method can be selected and payType
            // keeps its earlier value.
            if (payTypeList != null && payTypeList.size() > 0) {
                payTypeAdapter = new OrderPayTypeAdapter(payTypeList);
                rc_PayType.setAdapter(payTypeAdapter);
                payTypeAdapter.setListener(new OrderPayTypeAdapter.PayTypeSelectListener() {
                    @Override
                    public void onPayTypeSelected(int pos) {
                        payType = pos;
                    }
                });
            }
        }
    }

    @Override
    public void toPay(PayResultEntity entity) {
        // A null result is ignored, whatever payType holds.
        if (null != entity) {
            switch (payType) {
                case payTypeOne:
                    break;
                case payTypeTwo:
                    // Code 2 hands the order info string (build) on, code 3 pays with WeChat.
                    onPayInfoReady(entity.build);
                    break;
                case payTypeThree:
                    startWechatPay(entity);
                    break;
                case payTypeSix:
                    break;
                case payTypeSeven:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param requestEntity 用来请求微信支付接口的参数实体类
     */
    private void startWechatPay(PayResultEntity requestEntity) {
        // Without WeChat installed, only a toast is shown and no request is sent.
        boolean isInstallApp = AndroidUtils.isWeixinAvilible();
        if (isInstallApp) {
            // The app and partner ids come from local config, while the per-order fields are
            // copied from the server result.
            PayReq request = new PayReq();
            request.appId = WxPayConfig.getAppId(this);
            request.partnerId = WxPayConfig.getPartnerId(this);
            request.prepayId = requestEntity.prepayId; //预支付交易会话ID
            request.packageValue = requestEntity.packageValue; // 扩展字段
            request.nonceStr = requestEntity.nonceStr; // 随机字符串
            request.timeStamp = requestEntity.timestamp; //时间戳
            request.sign = requestEntity.sign; //签名
            // WeChat hands extData back with the payment response; here it names a screen.
            request.extData = "OrderPayTypeActivity";
            wxApi.sendReq(request);
        } else {
            DialogUtil.ToastMessage(getString(R.string.please_install_wechat));
        }
    }
}
