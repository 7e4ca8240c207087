/*
 * Shows the end-of-rental bill of a daily rental order and lets the user pay it, with the same
 * locked left user-center drawer as BillActivity. onCreate inflates the layout itself so the root
 * view can go to a DailyRentEndManager, which drives the bill and reports back through the
 * DailyRentPayContract callbacks paySuccess, orderStatusChange and getCarTypeId. The title bar and
 * drawer are set up after the manager, and a title bar click refreshes the balance in the drawer's
 * fragment. Lifecycle events and activity results go to the manager. A local broadcast receiver
 * lets other screens refresh the title bar or close the drawer until onDestroy unregisters it.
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

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.manager.DailyRentEndManager;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.helper.ServiceTitleBarManger;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.pay.contract.DailyRentPayContract;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyEndRentBillActivity extends SuperBaseActivity implements DailyRentPayContract.DailyRentCallback
        , ScreenAutoTracker {
    /**
     * Bound by initDrawerLayout, which runs last in onCreate; openDrawer, closeDrawer and
     * statusBar need it.
     */
    public DrawerLayout drawerLayout;
    public FrameLayout centerFrame;
    public UserCenterFragment userCenterFragment;
    public ServiceTitleBarManger serviceTitleBarManager;
    public DailyEndActionReceiver actionReceiver;
    /**
     * The activity itself, set in onCreate; used as the context of the intent built in paySuccess.
     */
    public Context context;
    public DailyRentEndManager dailyRentEndManager;
    /**
     * Address extra from the intent; passed to the manager and sent on as an extra after payment.
     */
    public String orderAddress;

    /**
     * Static accessor used by the anonymous title bar callback. It reads the field at call time,
     * so it sees the fragment that initDrawerLayout creates later in onCreate.
     */
    public static UserCenterFragment getUserCenterFragment(DailyEndRentBillActivity activity) {
        return activity.userCenterFragment;
    }

    /**
     * Read at call time by the receiver and by getCarTypeId, so they use whichever title bar
     * manager is set when they run; it is null until onCreate assigns it.
     */
    public static ServiceTitleBarManger getServiceTitleBarManager(DailyEndRentBillActivity activity) {
        return activity.serviceTitleBarManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated by hand rather than by layout id so the same root view can go both to
        // setContentView and to DailyRentEndManager.
        View rootView = View.inflate(this, R.layout.activity_bill_daily, null);
        setContentView(rootView);
        // Registered before the drawer exists. Broadcasts sent with sendBroadcast are delivered
        // later through the main thread's message queue, after onCreate has returned and
        // drawerLayout is bound.
        registerActionReceiver();
        context = this;
        String orderId = getIntent().getStringExtra("orderid");
        orderAddress = getIntent().getStringExtra("address");
        // Created before the title bar and drawer; this activity serves both as its host and as
        // its payment callback.
        dailyRentEndManager = new DailyRentEndManager(this, orderId, rootView, this, orderAddress);
        serviceTitleBarManager = new ServiceTitleBarManger(getWindow().findViewById(android.R.id.content), this,
                orderId, ResourceUtils.getString(R.string.bill_text));
        serviceTitleBarManager.setOnClickCallback(new ServiceTitleBarManger.OnClickCallback() {
            @Override
            public void onClick() {
                // Runs only on a title bar click, after initDrawerLayout has created the fragment.
                getUserCenterFragment(DailyEndRentBillActivity.this).reFreshUserBalance();
            }
        });
        // Runs last, so the drawer, its fragment and the status bar colours are set up after the
        // manager and title bar are built.
        initDrawerLayout();
    }

    public final void initDrawerLayout() {
        centerFrame = (FrameLayout) findViewById(R.id.fl_center);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        statusBar();
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_center, userCenterFragment).commit();
        // Locked closed so a swipe cannot open the drawer. onDrawerOpened unlocks it for swiping
        // shut, and onDrawerClosed locks it again.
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

    public void openDrawer() {
        // Reports the page view only when the drawer really opens; the balance refresh runs on
        // every call.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
            ReportEvents.reportPageView10601();
        }
        if (userCenterFragment != null) {
            userCenterFragment.reFreshUserBalance();
        }
    }

    /**
     * 关闭
     */
    public void closeDrawer(boolean animate) {
        // No-op when the drawer is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT, animate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dailyRentEndManager != null) dailyRentEndManager.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dailyRentEndManager != null) dailyRentEndManager.onStop();
    }

    @Override
    public void setStatusBar() {
        // Only switches to light status bar mode here; the drawer colours are applied by
        // statusBar() from initDrawerLayout.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dailyRentEndManager != null)
            dailyRentEndManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The manager is destroyed first. Then the receiver is removed from the application-wide
        // LocalBroadcastManager, so it neither keeps receiving nor keeps this activity reachable.
        if (dailyRentEndManager != null) dailyRentEndManager.onDestroy();
        if (actionReceiver != null) LocalBroadcastManager.getInstance
                (DalviVoApp.getMyApplication()).unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    /**
     * Always opens StrokeCompletedActivity with order_type 1, then finishes, so back does not
     * return to the paid bill.
     */
    @Override
    public void paySuccess(String orderId) {
        // Overwrites the stored data-report session id before leaving the bill.
        AppPrefs.setDataReportSessionId("");
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.pay_successful));
        Intent intent = new Intent(context, StrokeCompletedActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("address", orderAddress);
        intent.putExtra("order_type", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the title bar whenever the user comes back to this screen.
        if (serviceTitleBarManager != null) serviceTitleBarManager.refresh();
    }

    /**
     * Swiping is locked, so the menu click opens the drawer through openDrawer.
     */
    public void onMenuClick() {
        openDrawer();
    }

    /**
     * These four actions must match the strings DailyEndActionReceiver compares against.
     */
    public final void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh.info");
        intentFilter.addAction("action.clear.info");
        intentFilter.addAction("action.close_draw");
        intentFilter.addAction("action.start.cut.one.knife");
        actionReceiver = new DailyEndActionReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(actionReceiver, intentFilter);
    }

    @Override
    public void orderStatusChange() {
        // Contract callback: returns to HomeActivity and finishes this screen.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Handles each matching local broadcast on the main thread. Refresh and clear both refresh the
     * title bar through the accessor, and close_draw closes the drawer without animation.
     */
    public class DailyEndActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the Sensors Analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            LogUtil.e("======action======" + action);
            if ("action.refresh.info".equals(action) || "action.clear.info".equals(action)) {
                if (getServiceTitleBarManager(DailyEndRentBillActivity.this) != null)
                    getServiceTitleBarManager(DailyEndRentBillActivity.this).refresh();
            } else if ("action.close_draw".equals(action)) {
                closeDrawer(false);
            } else if ("action.start.cut.one.knife".equals(action)) {

            }
        }
    }

    @Override
    public void getCarTypeId(String carTypeId) {
        List<String> list = new ArrayList<>();
        list.add("GF005");
        // Passes a one-element list holding "GF005", with carTypeId as the third argument after
        // two empty ones. The callback looks up the title bar manager through the accessor when
        // the result arrives and stores it under the same code.
        CustomerServiceHelper.fetchCustomerList("", "", carTypeId, list, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean bean) {
                getServiceTitleBarManager(DailyEndRentBillActivity.this).setCustomerList(bean, "GF005");
            }
        });
    }

    public void statusBar() {
        StatusBarUtil.setLightMode(this);
        // The status bar colour over the drawer layout is parsed from a hex string, while the
        // scrim shown over the content when the drawer is open comes from a colour resource.
        StatusBarUtil.setColorForDrawerLayout(this, drawerLayout, Color.parseColor("#EEF3F1"), 0);
        drawerLayout.setScrimColor(getResources().getColor(R.color.nCCFFFFFF));
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page properties the analytics screen tracker attaches to this screen's view event.
        return PageNameApi.getPageName("dd_zdjs_bjtk_rz");
    }
}
