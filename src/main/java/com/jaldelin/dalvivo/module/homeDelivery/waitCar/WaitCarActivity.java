/*
 * Runs the map screen for an order that is waiting for its car. It takes the order id from the
 * launching intent and builds the data model, the UI helper and the title bar. It then polls the
 * presenter for the order state once a minute while the screen is in the foreground. BaseActivity
 * calls initData2 before initViews, so initData2 registers a local broadcast receiver and fills
 * dataModel before initViews creates the presenter with it. onBindData centres the map and starts
 * polling, onResume restarts polling and onStop stops it. The WaitCarView methods are how the
 * presenter, which receives this activity, updates the UI, opens cancel screens or asks for
 * permissions.
 */
package com.jaldelin.dalvivo.module.homeDelivery.waitCar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.CameraPosition;
import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.home.helper.ServiceTitleBarManger;
import com.jaldelin.dalvivo.module.homeDelivery.cancelReason.CancelReasonActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.map.activity.MapActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.CancelOrderActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.common.CustomerServiceHelper;
import app.common.ShareHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.yanzhenjie.permission.AndPermission;
import app.map.ripple.MapRippleOverlay;
import trail.CarTrailAnimator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route's orderid segment lines up with the "orderid" string extra that initData reads.
 */
@Router("waituse/:orderid")
public class WaitCarActivity extends MapActivity<WaitCarPresenter>
    implements WaitCarContract.WaitCarView, ScreenAutoTracker {
  /**
   * Created in initData, which BaseActivity runs (through initData2) before initViews, so the
   * presenter built in initViews receives it.
   */
  public WaitCarDataModel dataModel;
  //广播接收
  public ActionReceiver actionReceiver;
  //更新订单的
  public Disposable updateDisposable;
  //信息布局
  public WaitCarUiHelper uiHelper;

  public ServiceTitleBarManger titleBarManager;

  /**
   * Empty callback handed to changePositionAndZoom in onBindData; nothing runs after the camera
   * animation ends.
   */
  public static void onAnimationFinished() {
  }

  public boolean isNeed;

  /**
   * Permission dialog, built on the first permissionDialog call that shows it and reused
   * afterwards.
   */
  public MaterialDialog dialog;

  /**
   * Latest customer-service list delivered to the callback in updateChange; it stays null until
   * that request answers.
   */
  public CustomerListBean customerListBean;


  @Override
  public int getLayoutId2() {
    return R.layout.activity_wait_car;
  }

  @Override
  public void initViews() {
    // dataModel is assigned by now, because BaseActivity runs initData2 (and so initData) first.
    presenter = new WaitCarPresenter(this, this, dataModel);
  }

  @Override
  public void setStatusBar() {

  }

  @Override
  public String getScreenUrl() {
    return null;
  }

  /**
   * Order matters: super first, then the receiver, then initData, so dataModel, uiHelper and
   * titleBarManager exist before initViews and onBindData use them.
   */
  @Override
  public void initData2(Bundle savedInstanceState) {
    super.initData2(savedInstanceState);
    registerActionReceiver();
    initData();
  }

  /**
   * Both map objects are null-checked because this also runs from onDestroy, where the map may
   * never have been set up.
   */
  public final void releaseMap() {
    if (mapHelper != null) {
      mapHelper.clearOverlays();
    }
    if (aMap != null) {
      aMap.clear();
      aMap.removecache();
    }
  }

  /**
   * Only the refresh, clear and close_draw actions have a branch in ActionReceiver.
   */
  public final void registerActionReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action.refresh.info");
    intentFilter.addAction("action.clear.info");
    intentFilter.addAction("action.close_draw");
    intentFilter.addAction("action.start.cut.one.knife");
    actionReceiver = new ActionReceiver();
    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication())
        .registerReceiver(actionReceiver, intentFilter);
  }

  /**
   * 获取参数,构造布局
   */
  public final void initData() {
    // A fresh model on every call; the order id stays null unless the intent carries a non-empty
    // "orderid".
    dataModel = new WaitCarDataModel();
    int type = getIntent().getIntExtra("type", 0);

    Intent intent = getIntent();
    if (intent != null) {
      String id = intent.getStringExtra("orderid");
      if (!TextUtils.isEmpty(id)) {
        dataModel.setOrderId(id);
      }
    }
    // The helper and the title bar both search the window's content root for their views, and the
    // helper receives aMap as it stands at this moment.
    uiHelper = new WaitCarUiHelper(this,
        getWindow().findViewById(android.R.id.content), aMap, dataModel);

    String title = ResourceUtils.getString(R.string.wait_car);

    // Built with the order id as it stands here, so a missing extra hands it null.
    titleBarManager =
        new ServiceTitleBarManger(getWindow().findViewById(android.R.id.content), this,
            dataModel.getOrderId(), title);
    titleBarManager.updateMessageVisibility();
  }

  public final void disposeUpdate() {
    if (updateDisposable != null && !updateDisposable.isDisposed()) {
      updateDisposable.dispose();
    }
  }

  public void changeTitle(String title) {
    titleBarManager.setTitle(title);
  }

  public void closeDrawer() {
    uiHelper.setDrawerEnabled(false);
  }

  @Override
  public JSONObject getTrackProperties() throws JSONException {
    return PageNameApi.getPageName("rz_scsm_pszt");
  }

  @Override
  public void gotoSettingDialog() {
    AndPermission.defaultSettingDialog(this, 400).show();
  }

  /**
   * The map is centred on the current location only when LocationManager reports a valid city
   * code; polling starts either way.
   */
  @Override
  public void onBindData() {
    if (LocationManager.getInstance().isCityCodeValid()) {
      double lat = LocationManager.getInstance().getAMapLat();
      double lng = LocationManager.getInstance().getAMapLon();
      changePositionAndZoom(lat, lng, getDefaultZoom(),
          WaitCarActivity::onAnimationFinished);
    }
    isNeed = true;
    updateOrder();
    // Tapping the title asks the UI helper to reload the user's balance.
    titleBarManager.setClickListener(new ServiceTitleBarManger.TitleClickListener() {
      @Override
      public void onClick() {
        uiHelper.refreshUserBalance();
      }
    });
  }

  /**
   * Copies the map's current meters-per-pixel into two shared static fields, so the ripple overlay
   * and the car trail animation scale with each zoom change.
   */
  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
    super.onCameraChange(cameraPosition);
    MapRippleOverlay.scalePerPixel = CarTrailAnimator.scalePerPixel = aMap.getScalePerPixel();
  }

  @Override
  public void onFirstLocationSuccess() {
    //第一次定位成功
  }

  /**
   * The map is released and the receiver unregistered before super.onDestroy; unregistering is
   * skipped if registration never happened.
   */
  @Override
  public void onDestroy() {

    uiHelper.onCreate();
    releaseMap();
    ShareHelper.getInstance().release();
    disposeUpdate();
    if (actionReceiver != null) {
      LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication())
          .unregisterReceiver(actionReceiver);
    }
    CustomerServiceHelper.disposeAll();
    super.onDestroy();
  }

  @Override
  public void onRestart() {
    // A restart also refreshes the message indicator in the title bar, guarded because
    // titleBarManager may not exist yet.
    super.onRestart();
    LogUtil.e("=======onRestart======");
    isNeed = true;
    uiHelper.onStart();
    if (titleBarManager != null) {
      titleBarManager.updateMessageVisibility();
    }

  }

  @Override
  public void onResume() {
    // Polling restarts on every resume. updateOrder first disposes any running subscription, so
    // onBindData and onResume together still leave only one timer.
    super.onResume();
    updateOrder();

  }

  @Override
  public void onStop() {
    super.onStop();
    LogUtil.e("=======onStop======");
    // Stopping the timer here means no order loads run while the screen is hidden; onResume starts
    // it again.
    uiHelper.onDestroy();
    disposeUpdate();
  }

  @Override
  public void permissionDialog(String title, String contentStr, boolean isShow) {
    // Does nothing once the view is detached. Because the dialog is built once, its title and text
    // come from the first call that showed it; later calls only show or dismiss it.
    if (isAttached()) {
      if (isShow) {
        if (null == dialog) {
          // The content is the given text with the app name appended. The positive button opens
          // the permission settings dialog and the negative one closes this screen.
          dialog = new MaterialDialog.Builder(this)
              .title(title)
              .content(contentStr + getResources().getString(R.string.app_name))
              .positiveColor(AndroidUtils.getColor(R.color.n0db95f))
              .positiveText(R.string.ok)
              .negativeColor(AndroidUtils.getColor(R.color.nb4b4b4))
              .negativeText(R.string.cancel)
              .onPositive((materialDialog, dialogAction) -> {
                onSettingsClick(materialDialog, dialogAction);
              })
              .onNegative((materialDialog, dialogAction) -> {
                onCancelClick(materialDialog, dialogAction);
              })
              .show();
        }
        if (!dialog.isShowing()) {
          dialog.show();
        }
      } else if (null != dialog && dialog.isShowing()) {
        dialog.dismiss();
      }
    }
  }

  @Override
  public void toHome(String type, String from) {
    // A non-empty from leads to CancelOrderActivity and an empty one to CancelReasonActivity. The
    // cancel-order extras are only added when the model holds a bean, and this screen finishes
    // either way.
    if (!TextUtils.isEmpty(from)) {
      Intent intentCancelOrder = new Intent(this, CancelOrderActivity.class);
      if (dataModel.getBean() != null) {
        intentCancelOrder.putExtra("bundle_cancel_order_type", type);
        intentCancelOrder
            .putExtra("orderid", dataModel.getOrderId());
        intentCancelOrder.putExtra("bundle_cancel_order_type_from", from);
        intentCancelOrder.putExtra("bundle_cancel_order_count", "");
      }
      startActivity(intentCancelOrder);
    } else {
      Intent intentCancelOrder = new Intent(this, CancelReasonActivity.class);
      intentCancelOrder
          .putExtra("orderid", dataModel.getOrderId());
      startActivity(intentCancelOrder);
    }
    finish();
  }

  @Override
  public void updateChange() {
    //客服电话接口
    List<String> codeList = new ArrayList<>();
    codeList.add("GF034");
    codeList.add("GF009");
    // The company id falls back to "" when no bean is loaded yet. The lookup runs asynchronously,
    // and its result is stored and passed to the title bar under "GF034".
    CustomerServiceHelper.fetchCustomerList("",
        "",
        dataModel.getBean() != null ? dataModel.getBean().getCompanyId() : "",
        codeList,
        new CustomerServiceHelper.CustomerListCallback() {
          @Override
          public void onResult(CustomerListBean bean) {
            customerListBean = bean;
            titleBarManager.setCustomer(customerListBean, "GF034");
          }
        });
    // The helper refreshes its layout right away and does not wait for the customer list.
    uiHelper.updateChange();
  }

  @Override
  public void updateConfirm() {
    uiHelper.updateConfirm();
  }

  @Override
  public void updateOrder() {
    // Cancels the previous timer first, so repeated calls never stack up several polling loops.
    disposeUpdate();
    // Initial delay 0 and period 1 minute: the first tick fires as soon as it is scheduled, then
    // one tick each minute. Ticks are timed on the computation scheduler but handled on the main
    // thread.
    Observable.interval(0, 1, TimeUnit.MINUTES)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            updateDisposable = disposable;
          }
        })
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            // false is the isUserOp flag of the contract, marking this load as a timed refresh
            // rather than a user action.
            presenter.loadOrder(false);
          }
        });
  }

  private void onSettingsClick(MaterialDialog dialog, DialogAction which) {
    gotoSettingDialog();
  }

  private void onCancelClick(MaterialDialog dialog, DialogAction which) {
    // Declining the permission request dismisses the dialog and leaves the screen.
    dialog.cancel();
    finish();
  }

  /**
   * An inner class so it can reach the activity's titleBarManager and closeDrawer; onDestroy
   * unregisters it.
   */
  public class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Reports the received broadcast to the Sensors Analytics auto-tracking before handling it.
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      String action = intent.getAction();
      LogUtil.e("======action======" + action);
      // Both the refresh and the clear action only update the title bar's message indicator.
      if ("action.refresh.info".equals(action)
          || "action.clear.info".equals(action)) {
        if (titleBarManager != null) {
          titleBarManager.updateMessageVisibility();
        }
      } else if ("action.close_draw".equals(action)) {
        closeDrawer();
      }
    }
  }
}
