/*
 * Shows the bill for one order and lets the user pay it, with a left drawer that holds the user
 * center. onCreate reads the order id, type, address and flags from the launching intent. It then
 * builds a ServiceTitleBarManger for the title bar and gives the root view to a BillManager, which
 * drives the bill and calls back here through the PayContract.PayListener methods paySuccess,
 * orderStatusChange and getCarTypeId. Lifecycle events and activity results are forwarded to the
 * BillManager. A local broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * lets other screens refresh the title bar or close the drawer, which stays locked closed until
 * openDrawer opens it.
 */
package com.jaldelin.dalvivo.module.bill.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.manager.BillManager;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.ServiceTitleBarManger;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.HttpRequester;
import app.pay.contract.PayContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the route pattern with the ActivityRouter library; its path parameter is named
 * orderid, the same key onCreate reads from the intent extras.
 */
@Router("bill/:orderid")
public class BillActivity extends SuperBaseActivity implements PayContract.PayListener , ScreenAutoTracker {

    /**
     * Bound in initDrawerLayout, so it is null until then; openDrawer, closeDrawer and statusBar
     * all need that to have run.
     */
    public DrawerLayout drawerLayout;

    public FrameLayout centerFrame;

    /**
     * Created once in initDrawerLayout and reused; it is asked to reload the balance when the
     * drawer opens and when the title bar callback fires.
     */
    public UserCenterFragment userCenterFragment;

    /**
     * Created last in onCreate with this activity as its pay listener; getCarTypeId reads its
     * companyId.
     */
    public BillManager billManager;

    public ServiceTitleBarManger serviceTitleBarManger;

    public BillActionReceiver actionReceiver;

    public int type;

    /**
     * Raw Constants.BUNDLE_DATA_EXT extra, handed to BillManager.
     */
    public String bundleData;

    /**
     * Order address from the intent; given to BillManager and sent on again as the "address" extra
     * after payment.
     */
    public String address;
    /**
     * Together with isBook, chooses which screen paySuccess opens; both default to false when the
     * extras are absent.
     */
    public boolean isDailyRentPrePay;
    public boolean isBook;

    /**
     * Left empty; status bar styling is applied by statusBar(), which initDrawerLayout calls once
     * drawerLayout is bound.
     */
    @Override
    public void setStatusBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the background library's inflater hook
        // is in place when activity_bill is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        registerActionReceiver();
        initDrawerLayout();
        // Missing extras give null strings, type 0 and false flags.
        String orderId = getIntent().getStringExtra("orderid");
        int orderType = getIntent().getIntExtra("type", 0);
        bundleData = getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT);
        address = getIntent().getStringExtra("address");
        isDailyRentPrePay = getIntent().getBooleanExtra("is_DailyRentPrePay", false);
        isBook = getIntent().getBooleanExtra("is_Book", false);
        serviceTitleBarManger = new ServiceTitleBarManger(getWindow().findViewById(android.R.id.content), this,
                orderId, ResourceUtils.getString(R.string.bill_text));
        // The callback calls refreshUserBalance, which relies on the userCenterFragment that
        // initDrawerLayout has already created above.
        serviceTitleBarManger.setOnClickCallback(this::refreshUserBalance);
        View rootView = findViewById(R.id.rl_bill_view_root);
        // Built after the title bar, with the bill root view and this activity as the listener for
        // the pay callbacks.
        billManager = new BillManager(this, false, orderId, orderType, rootView, this, address, bundleData);
    }

    private void refreshUserBalance() {
        userCenterFragment.reFreshUserBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (billManager != null) billManager.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (billManager != null) billManager.onResume();
        // Resets the HttpRequester request tag each time this screen returns to the foreground.
        HttpRequester.setRequestTag("");
    }

    @Override
    public void onDestroy() {
        // Disposes everything held by CustomerServiceHelper before the manager and the receiver
        // are released.
        CustomerServiceHelper.disposeAll();
        if (billManager != null) billManager.onDestroy();
        // The receiver is registered on the application-wide LocalBroadcastManager, which outlives
        // this activity. It must be removed here, or it would keep receiving broadcasts and keep
        // the destroyed activity reachable.
        if (actionReceiver != null) LocalBroadcastManager.getInstance
                (DalviVoApp.getMyApplication()).unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    /**
     * Swiping is locked, so the menu click is what opens the drawer, through openDrawer.
     */
    public void onMenuClick() {
        openDrawer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the title bar whenever the user comes back to this screen from another one.
        if (serviceTitleBarManger != null) serviceTitleBarManger.refresh();
    }

    /**
     * Example: with isDailyRentPrePay true and isBook false, LanlaViaActivity opens; with
     * isDailyRentPrePay false, StrokeCompletedActivity opens whatever isBook is. Every target gets
     * the same three extras, and this activity is not finished, so it stays beneath the next
     * screen.
     */
    @Override
    public void paySuccess(String orderId) {
        // Overwrites the stored data-report session id before leaving the bill.
        AppPrefs.setDataReportSessionId("");
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.pay_successful));
        Intent intent;
        if (isDailyRentPrePay) {
            if (isBook) {
                intent = new Intent(this, DailyRentDeliveryActivity.class);
            } else {
                intent = new Intent(this, LanlaViaActivity.class);
            }
        } else {
            intent = new Intent(this, StrokeCompletedActivity.class);
        }
        intent.putExtra("fromPagerId", "017");
        intent.putExtra("orderid", orderId);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    public final void initDrawerLayout() {
        centerFrame = findViewById(R.id.fl_center);
        drawerLayout = findViewById(R.id.drawer_layout);
        // statusBar uses drawerLayout, so it can only run after the lookup above.
        statusBar();
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment();
        }
        // Uses replace rather than add, so a second call leaves a single user center fragment in
        // fl_center instead of stacking copies.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_center, userCenterFragment).commit();
        // Locked closed so an edge swipe cannot open the drawer. onDrawerOpened unlocks it so the
        // user can swipe it shut, and onDrawerClosed locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // 滑动时将抽屉置于最前并重新布局
                drawerLayout.bringChildToFront(drawerView);
                drawerLayout.requestLayout();
            }
        });
    }

    /**
     * The page view is reported only when the drawer was actually closed, so repeated menu clicks
     * do not count twice; the balance refresh runs on every call.
     */
    public void openDrawer() {
        if (!drawerLayout.isDrawerOpen(Gravity. LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
            ReportEvents.reportPageView10601();
        }
        if (userCenterFragment != null) {
            userCenterFragment.reFreshUserBalance();
        }
    }

    /**
     * PayListener callback: returns to HomeActivity and finishes this screen, so back does not
     * lead to the bill again.
     */
    @Override
    public void orderStatusChange() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to BillManager after the base class has handled it.
        if (billManager != null) billManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 注册接收器
     */
    public final void registerActionReceiver() {
        // These action strings must match the ones BillActionReceiver compares against, character
        // for character.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh.info");
        intentFilter.addAction("action.clear.info");
        intentFilter.addAction("action.close_draw");
        intentFilter.addAction("action.start.cut.one.knife");
        actionReceiver = new BillActionReceiver();
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // reach it.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(actionReceiver, intentFilter);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Handles each matching local broadcast on the main thread. Refresh and clear both just
     * refresh the title bar, and close_draw closes the drawer at once, without animation.
     */
    public class BillActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the Sensors Analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            LogUtil.e("======action======" + action);
            if ("action.refresh.info".equals(action) || "action.clear.info".equals(action)) {
                if (serviceTitleBarManger != null) serviceTitleBarManger.refresh();
            } else if ("action.close_draw".equals(action)) {
                closeDrawer(false);
            } else if ("action.start.cut.one.knife".equals(action)) {
            }
        }
    }

    /**
     * 关闭drawerLayout
     */
    public void closeDrawer(boolean animate) {
        // Does nothing when the drawer is already closed.
        if (drawerLayout.isDrawerOpen(Gravity. LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT, animate);
        }
    }

    public void statusBar() {
        StatusBarUtil.setLightMode(this);
        // The status bar colour over the drawer layout is parsed from a hex string, while the
        // scrim drawn over the content when the drawer is open comes from a colour resource.
        StatusBarUtil.setColorForDrawerLayout(this, drawerLayout, Color.parseColor("#EEF3F1"), 0);
        drawerLayout.setScrimColor(getResources().getColor(R.color.nCCFFFFFF));
    }

    /**
     * Fetches the customer list for this car type and BillManager's company id, passing a
     * one-element list holding "GF005". The result goes to the title bar under the same code, so
     * the two literals must stay in step.
     */
    @Override
    public void getCarTypeId(String carTypeId) {
        List<String> list = new ArrayList<>();
        list.add("GF005");
        CustomerServiceHelper.fetchCustomerList("", carTypeId, billManager.companyId, list, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean bean) {
                serviceTitleBarManger.setCustomerList(bean, "GF005");
            }
        });
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page properties the analytics screen tracker attaches to this screen's view event.
        return PageNameApi.getPageName("dd_zdjs_fs");
    }
}
