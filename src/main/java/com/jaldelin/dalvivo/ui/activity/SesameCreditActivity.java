/*
 * Runs a credit authorization screen that hands off to the Alipay app and reports the outcome. The
 * "type" extra chooses the title and tip. loadCreditInfo then fetches a SesameCreditEntity, which
 * fills the labels and supplies the requestParam that the confirm button passes to Alipay.
 * Alipay's reply comes back through onNewIntent as an intent data string, which submitSignParams
 * posts to the server, and showAuthResult reports the outcome in a dialog whose dismissal finishes
 * the activity. creditEntity, sesameType and customerList are filled by asynchronous callbacks and
 * read later by the click handler, so clicks made before they arrive find them empty or null.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.SesameCreditEntity;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.certification2.ReportEvents;

import app.order.api.OrderApi;

import app.common.CustomerServiceHelper;
import app.common.ThrottleGuard;

import com.afollestad.materialdialogs.DialogAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe 授权芝麻积分
 */

public class SesameCreditActivity extends BaseRequestActivity implements ScreenAutoTracker {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class; each view must
     * exist in the layout or binding throws.
     */
    @BindView(R.id.sesame_credit_name)
    public TextView sesame_credit_name;
    @BindView(R.id.sesame_credit_id)
    public TextView sesame_credit_id;
    @BindView(R.id.sesame_credit_concfirm_btn)
    public TextView sesameCreditConcfirmBtn;
    @BindView(R.id.sesame_credit_filter)
    public TextView sesameCreditFilter;
    @BindView(R.id.sesame_credit_filter_tip)
    public TextView sesameCreditFilterTip;
    @BindView(R.id.page_tv)
    public TextView pageTv;
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;

    /**
     * Stays null until loadCreditInfo succeeds; while it is null, the confirm click does nothing
     * but tracking.
     */
    public SesameCreditEntity creditEntity;
    /**
     * Holds the "type" extra. "0", "1" and "2" choose the title, tip visibility, reported click
     * event and success text, and any other value keeps the layout defaults. Starting as an empty
     * string keeps the equals checks from throwing when the extra is missing.
     */
    public String sesameType = "";

    /**
     * When the extra is missing or empty, nothing is set and no credit info is requested, so
     * creditEntity stays null and the confirm button does nothing.
     */
    public final void initData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            sesameType = getIntent().getStringExtra("type");
            if (sesameType.equals("0")) {
                pageTv.setText(getString(R.string.sesame_credit_btn_text));
                sesameCreditFilterTip.setVisibility(View.VISIBLE);
            } else if (sesameType.equals("1")) {
                pageTv.setText(getString(R.string.sesame_credit_btn_free_text));
                sesameCreditFilterTip.setVisibility(View.GONE);
            } else if (sesameType.equals("2")) {
                pageTv.setText(getString(R.string.sesame_credit_btn_text_2));
                sesameCreditFilterTip.setVisibility(View.VISIBLE);
            }
            // Requested for any non-empty type, including values other than "0", "1" and "2".
            loadCreditInfo();
        }

    }

    /**
     * 吊起支付宝进行授权
     */
    public final void launchAlipay(String requestParam) {
        // If the app is not installed, a dialog offers its download page instead.
        if (AndroidUtils.hasAlipay()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // requestParam is concatenated as-is after sign_params, so it must already be in
                // the form the receiving app expects.
                intent.setData(Uri.parse(
                        "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params="+requestParam));
                startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        } else {
            // The positive button opens the download page in a browser and dismisses; the negative
            // button only dismisses.
            new MaterialDialog.Builder(this).content(getResources().getString(R.string.is_download_alipay_certificate)).positiveText(getResources().getString(R.string.alipay_certificate_ok)).positiveColor(getResources().getColor(R.color.n0db95f)).negativeText(getResources().getString(R.string.alipay_certificate_next)).negativeColor(getResources().getColor(R.color.nb4b4b4)).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            //跳转支付宝官网下载,并关闭当前dialog
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                            materialDialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            //关闭当前dialog
                            materialDialog.dismiss();
                        }
                    }).build()
                    .show();
        }
    }

    /**
     * 回调
     */
    public final void handleNewIntent(Intent intent) {
        // Any non-empty data string is treated as the Alipay reply and submitted; an intent with
        // no data is ignored.
        if (!TextUtils.isEmpty(intent.getDataString())) {
            //从支付宝返回
            submitSignParams(intent.getDataString());
        }
    }

    /**
     * 请求授权信息并展示
     */
    public final void loadCreditInfo() {
        // The progress shown here is hidden in onCompleted.
        DialogUtil.showIndeterminateProgress(getLoadingDialog());
        addDisposable(OrderApi.getReturnUrl(), new SubscriberCallBack<>(new ApiCallback<SesameCreditEntity>() {
            @Override
            public void onSuccess(SesameCreditEntity model) {
                creditEntity = model;
                fillCreditInfo(creditEntity);
            }

            @Override
            public void onFailure(int code, String msg) {
                // creditEntity keeps its previous value, so after a first failure the confirm
                // button still does nothing.
                showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                // The three-argument failure is forwarded with its extra object dropped.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getLoadingDialog());
            }
        }));
    }

    /**
     * 提交发送 sign_params 到服务器
     */
    public final void submitSignParams(String data) {
        // Disabled so the sign data cannot be submitted twice while the request runs; onCompleted
        // enables it again.
        sesameCreditConcfirmBtn.setEnabled(false);
        DialogUtil.showIndeterminateProgress(getLoadingDialog());
        addDisposable(OrderApi.notifyPaySuccess(data), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // A null body opens no result dialog, so the activity stays open.
                if (model == null) return;
                showAuthResult(0, "");
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server message becomes the dialog content under the failure title.
                showAuthResult(1, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object o) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getLoadingDialog());
                sesameCreditConcfirmBtn.setEnabled(true);
            }
        }));
    }

    /**
     * 授权结果和结果提示
     */
    public final void showAuthResult(int result, String info) {
        String title;
        // 0 means success and any other value means failure. On success, the info argument is
        // replaced by text chosen by type: for example, type "1" gives the free-tip text, and an
        // unknown type gives empty content.
        if (result == 0) {
            //发送授权成功广播
            Intent intent = new Intent();
            intent.setAction("action.zhi.ma.info.success");
            // Sent through LocalBroadcastManager with the application context, so only receivers
            // in this process registered for this action receive it.
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
            if (sesameType.equals("0")) {
                info = ResourceUtils.getString(R.string.sesame_credit_zhima_tip_success);
            } else if (sesameType.equals("1")) {
                info = ResourceUtils.getString(R.string.sesame_credit_free_tip_success);
            } else if (sesameType.equals("2")) {
                info = ResourceUtils.getString(R.string.sesame_credit_zhima_tip_success_2);
            } else {
                info = "";
            }
            title = ResourceUtils.getString(R.string.sesame_credit_zhima_tip_success_title);
        } else {
            title = ResourceUtils.getString(R.string.sesame_credit_zhima_tip_fail_title);
        }


        // A dim layer is shown behind the dialog and hidden again in onDismiss.
        mDialogLayer.setVisibility(View.VISIBLE);
        new DarkDialog.Builder(this)
                .setPositiveText(ResourceUtils.getString(R.string.ok))
                .setCancelable(true)
                .setTitle(title)
                .setNegativeText(ResourceUtils.getString(R.string.permission_cancel))
                .setContent(info)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Every dismissal, by button or by cancel, hides the layer and finishes, so
                    // the screen closes after any result.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialogLayer.setVisibility(View.GONE);
                        finish();
                    }
                })
                .setOnButtonClickListener(new DarkDialog.ButtonClickListener() {
                    // Both buttons only dismiss; the dismiss listener does the rest.
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }
    /**
     * Set asynchronously by fetchCustomerList in onCreate, so it may still be null when the
     * customer-service row is tapped.
     */
    public CustomerListBean customerList;

    /**
     * A null entity is ignored, and each empty field keeps the text the layout already shows.
     */
    public final void fillCreditInfo(SesameCreditEntity creditInfo) {
        if (creditInfo != null) {
            if (!TextUtils.isEmpty(creditInfo.getName())) {
                sesame_credit_name.setText(creditInfo.getName());
            }
            if (!TextUtils.isEmpty(creditInfo.getPid())) {
                sesame_credit_id.setText(creditInfo.getPid());
            }
            if (!TextUtils.isEmpty(creditInfo.getDesc1())) {
                sesameCreditFilter.setText(creditInfo.getDesc1());
            }
            if (!TextUtils.isEmpty(creditInfo.getDesc2())) {
                sesameCreditFilterTip.setText(creditInfo.getDesc2());
            }
        }
    }

    /**
     * The generated binding routes clicks on these three ids here through debouncing listeners.
     */
    @OnClick({R.id.rl_back, R.id.sesame_credit_concfirm_btn, R.id.sesame_credit_customer_service})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.sesame_credit_concfirm_btn:
                //点击授权
                if (creditEntity != null && creditEntity.requestParam != null && !TextUtils.isEmpty(creditEntity.requestParam)) {
                    // Types "0" and "2" report the same event; other types report nothing but
                    // still launch.
                    if (sesameType.equals("0") || sesameType.equals("2")) {
                        ReportEvents.reportSesameNoDepositCommitClick();
                    } else if (sesameType.equals("1")) {
                        ReportEvents.reportSesameOpenFreeCommitClick();
                    }
                    launchAlipay(creditEntity.requestParam);
                }
                break;

            case R.id.sesame_credit_customer_service:
                // ThrottleGuard, keyed by the view id, limits repeated openings of the
                // customer-service panel.
                if (ThrottleGuard.shouldTrigger(view.getId())) {
                    CustomerServiceHelper.showCustomerService(this, "GF012", customerList, "");
                }
                break;
        }
        // Runs after every branch, including the one that calls finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styling is skipped only when RomUtils.isOppo() is true and the SDK is below M.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.white));
        }
        setContentView(R.layout.activity_sesame_credit_new);
        // Must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initData();
        List<String> bisCodeList2 = new ArrayList<>();
        bisCodeList2.add("GF012");
        // The list arrives asynchronously; until then customerList stays null.
        CustomerServiceHelper.fetchCustomerList("", "", "", bisCodeList2, list -> {
            customerList = list;
        });
    }

    @Override
    public void onDestroy() {
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the returning intent to handleNewIntent.
        handleNewIntent(intent);
    }

    @Override
    public String getScreenUrl() {
        // No screen URL is given; the page is identified by the name from getTrackProperties.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_qb_ktmmzf");
    }

}
