/*
 * Loads the car-type deposit list for the current city and passes it to a DepositHelper that
 * builds the deposit views. onCreate registers a local-broadcast receiver and then starts the
 * first request through reqUpgradeList. The same request runs again from onRestart and whenever an
 * "action.deposit.success" broadcast arrives. Each request shows a progress dialog, fetches on the
 * IO scheduler and delivers on the main thread. A non-null result is stored in carListResp, and a
 * fresh DepositHelper is built over the window content view. Requests are held in one
 * CompositeDisposable, which onDestroy disposes before it unregisters the receiver.
 */
package com.jaldelin.dalvivo.module.UserDeposit.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.DepositHelper;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.certification2.ReportEvents;
import app.order.api.OrderApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route has position and auto path segments; intParams marks position as an integer parameter.
 */
@Router(value = "userWalletDeposits/:position/:auto", intParams = "position")
public class DepositActivityNew extends SuperBaseActivity implements ScreenAutoTracker{
    public ImageView statusIcon;

    public int position;
    public View coverView;
    public DepositHelper depositHelper;
    public DepositCarListRespBean carListResp;
    public String pageId = "";
    public DepositSuccessReceiver depositSuccessReceiver;
    public String fromPageId= "";
    /**
     * Holds every car-list request so that onDestroy can dispose them together; once disposed,
     * RxJava's CompositeDisposable disposes anything added later straight away.
     */
    private final CompositeDisposable carTypeDisposables = new CompositeDisposable();

    // Listens for successful deposits so the car list can be reloaded
    public final void registerDepositReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.deposit.success");
        depositSuccessReceiver = new DepositSuccessReceiver();
        // Registered through LocalBroadcastManager with the application context, so only
        // in-process broadcasts sent through the same manager reach it; onDestroy must unregister
        // this same instance.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(depositSuccessReceiver, intentFilter);
    }

    public final void initDepositHelper(){
        // A new helper is created on every successful load, built from the carListResp just
        // stored, and it replaces the previous reference.
        depositHelper = new DepositHelper(this,getWindow().findViewById(android.R.id.content),carListResp);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_qb_lvbzj");
    }

    public class DepositSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs before the action check, so it sees every delivery,
            // including unrelated actions.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            //押金通过后需要刷新接口对其他车型请求接口
            if ("action.deposit.success".equals(intent.getAction())) {
                // LocalBroadcastManager delivers on the main thread, so the progress dialog can be
                // shown directly from here.
                reqUpgradeList();
            }
        }
    }

    public final void initView() {
        reqUpgradeList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_new);
        // The layout must be set before ButterKnife binds, and the receiver is registered before
        // the first request starts.
        ButterKnife.bind(this);
        registerDepositReceiver();
        initView();
        // A missing or empty "frompageid" extra falls back to "001", so the report always gets a
        // non-empty id.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("frompageid"))){
            fromPageId = getIntent().getStringExtra("frompageid");
        }else {
            fromPageId = "001";
        }
        ReportEvents.reportDepositActivityNew(fromPageId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The requests are disposed first so that no callback reaches a destroyed activity; the
        // receiver field was set in onCreate, so unregistering here has an instance to remove.
        carTypeDisposables.dispose();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(depositSuccessReceiver);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen from another activity reloads the list so that deposit states
        // shown are current.
        reqUpgradeList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void reqUpgradeList() {
        // The dialog shown here is hidden only from the onCompleted callback below.
        this.showProgressDialog();
        // The city code comes from the shared LocationManager and the second argument is empty;
        // the cast is needed because subscribeWith returns the SubscriberCallBack type.
        carTypeDisposables.add((Disposable) OrderApi
                .getCityCarTypes(LocationManager.getInstance().getCityCode(),"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<DepositCarListRespBean>() {

                    @Override
                    public void onSuccess(DepositCarListRespBean model) {
                        // A null model is ignored, which leaves the previous carListResp and
                        // helper in place.
                        if(model!=null){
                            onCarListLoaded(model);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        DialogUtil.ToastMessage(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object t) {
                        // The three-argument failure drops its extra object and shows the same
                        // toast as the two-argument one.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                    }
                })));
    }

    public final void onCarListLoaded(DepositCarListRespBean carListResp) {
        // The field must be assigned first, because initDepositHelper reads carListResp rather
        // than the parameter.
        this.carListResp = carListResp;
        initDepositHelper();
    }

    @Override
    public void setStatusBar() {
        // The light white status bar is applied unless the device is an Oppo ROM running below API
        // 23.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.white));
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }
}
