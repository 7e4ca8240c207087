/*
 * Manages the title bar of service pages: the title text, the message icon and its dot, the
 * customer-service icon and a left drawer. The constructor binds the views before setting the
 * title and dot, because both write to bound views. Clicks on the message, service and menu views
 * all arrive in onViewClicked, which navigates, reports analytics and tags the view for Sensors
 * Analytics. The title and customer fields written by the setters are read by those click
 * branches, so they need to be set before the user taps.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.message.activity.MessageCenterActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.certification2.ReportEvents;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppNavigator;
import app.common.ThrottleGuard;
import app.common.CustomerServiceHelper;
import app.common.AppPrefs;
import app.common.RentalEventReporter;

/**
 * @description 服务相关页面titelbar
 */
public class ServiceTitleBarManger implements ScreenAutoTracker {

    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;

    @BindView(R.id.v_menu_msg)
    public ImageView ivMsg;

    @BindView(R.id.rl_message)
    public RelativeLayout rlMessage;

    @BindView(R.id.iv_service)
    public ImageView ivService;

    @BindView(R.id.lin_head_top)
    public LinearLayout linHeadTop;

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;

    public SuperBaseActivity activity;
    public TitleClickListener clickListener;
    public String title;
    public CustomerListBean customer;
    public String customerId;
    public String tag;
    public View rootView;
    /**
     * Empty by default, so a DailyRentDeliveryActivity page that never calls
     * setCustomerWithCompany opens customer service with "?companyId=" and no value.
     */
    public String companyId ="";

    public ServiceTitleBarManger(View rootView, SuperBaseActivity activity, String tag, String title) {
        this.activity = activity;
        this.tag = tag;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        setTitle(title);
        updateMessageVisibility();
    }

    public void closeDrawer(boolean isAnim) {
        // Only an open drawer is closed; isAnim chooses between an animated and an immediate
        // close.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT, isAnim);
        }
    }

    /**
     * There is a single callback slot: every setter below replaces the same clickListener, so the
     * last one set wins. In this class only openDrawer invokes it.
     */
    public interface TitleClickListener {
        void onClick();
    }

    /** The bill pages' name for the title click listener. */
    public interface OnClickCallback extends TitleClickListener {
    }

    public void hideMessage(){
        // INVISIBLE keeps the message area's space, so the title layout does not shift.
        rlMessage.setVisibility(View.INVISIBLE);
    }

    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);

            // The page-view event is reported only when the drawer actually opens, while the
            // listener below runs on every call, even if the drawer was already open.
            ReportEvents.reportPageView10601();
        }
        // The page's listener refreshes what the opened drawer shows (the user centre's balance).
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    public void setCustomer(CustomerListBean customer, String customerId) {
        this.customer = customer;
        this.customerId = customerId;
        // getAbilityStatus returns the visibility to apply, so the service icon follows what it
        // decides for this customer.
        ivService.setVisibility(CustomerServiceHelper.getAbilityStatus(customerId, customer));
    }

    /**
     * Alias of setCustomer. This method and updateCustomerService both leave companyId unchanged.
     */
    public void setCustomerList(CustomerListBean customer, String customerId) {
        setCustomer(customer, customerId);
    }

    public void updateCustomerService(CustomerListBean customer, String customerId) {
        setCustomer(customer, customerId);
    }

    //设置客服显示
    public void setCustomerWithCompany(CustomerListBean customer, String customerId,String companyId) {
        // Same as setCustomer, but also stores companyId, which only the DailyRentDeliveryActivity
        // branch of the service click reads.
        this.customer = customer;
        this.customerId = customerId;
        this.companyId = companyId;
        ivService.setVisibility(CustomerServiceHelper.getAbilityStatus(customerId, customer));
    }

    @OnClick({R.id.rl_message, R.id.iv_service, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // The menu icon finishes the whole page rather than opening the drawer.
                activity.finish();
                break;
            case R.id.rl_message:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Opens the message centre behind a login check with type 1 in the extras, then
                // sends a local broadcast so in-app receivers clear their message info.
                AppNavigator.startActivityWithLoginCheck(activity, MessageCenterActivity.class, 6, bundle);
                Intent intent = new Intent();
                intent.setAction("action.clear.info");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                ReportEvents.reportPageView10612(AppPrefs.isPushMessage());
                //埋点
                if (TextUtils.equals(title, ResourceUtils.getString(R.string.picking_car))) {
                    RentalEventReporter.getInstance().reportMessageIconClick(ResourceUtils.getString(R.string.picking_car));
                } else if (TextUtils.equals(title, ResourceUtils.getString(R.string.title_ourney))) {
                    RentalEventReporter.getInstance().reportMessageIconClick(ResourceUtils.getString(R.string.title_ourney));
                } else if (TextUtils.equals(title, ResourceUtils.getString(R.string.title_wait_deliver))) {
                    RentalEventReporter.getInstance().reportMessageIconClick(ResourceUtils.getString(R.string.title_wait_deliver));
                } else if (TextUtils.equals(title, ResourceUtils.getString(R.string.bill_text))
                        || TextUtils.equals(title, ResourceUtils.getString(R.string.not_pay_bill_text))) {
                    RentalEventReporter.getInstance().reportMessageIconClick(ResourceUtils.getString(R.string.bill));
                }
                try {
                    // Tags the clicked view for Sensors Analytics auto-tracking. A JSON failure is
                    // only logged, and the navigation above has already happened.
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_xxzx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.iv_service:
                String status;
                // The query suffix depends on the hosting page. UsingCarActivityNew sends
                // QUESTION_SCENE_DOING, DailyRentDeliveryActivity sends companyId, and every other
                // page, including LanlaViaActivity and BillActivity, sends itemUseScenes=take.
                if (activity instanceof LanlaViaActivity) {
                    status = "?itemUseScenes=take";
                } else if (activity instanceof UsingCarActivityNew) {
                    status = "?itemUseScenes=QUESTION_SCENE_DOING";
                } else if (activity instanceof BillActivity) {
                    status = "?itemUseScenes=take";
                }else if (activity instanceof DailyRentDeliveryActivity){
                    status ="?companyId="+ companyId;
                } else {
                    status = "?itemUseScenes=take";
                }
                // ThrottleGuard, keyed by this view id, decides whether customer service opens.
                // The analytics tag below is set even when it declines.
                if (ThrottleGuard.shouldTrigger(R.id.iv_service)) {
                    CustomerServiceHelper.showCustomerService(activity, customerId, customer, status);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_wdkf"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void setClickListener(TitleClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        setClickListener(listener);
    }

    public void setOnClickCallback(TitleClickListener listener) {
        setClickListener(listener);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /**
     * onViewClicked compares the stored title against resource strings, so only an exact match
     * gets a message-icon event reported.
     */
    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    /** Called when the page comes back: the message dot may have changed meanwhile. */
    public void refresh() {
        updateMessageVisibility();
    }

    public void updateMessageVisibility() {
        // The dot is visible when the push-message flag is set or the stored state equals "0";
        // otherwise INVISIBLE hides it and keeps its place.
        if (AppPrefs.isPushMessage() || TextUtils.equals(AppPrefs.getPropGtPushMessageState(), "0")) {
            ivMsg.setVisibility(View.VISIBLE);
        } else {
            ivMsg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return null;
    }
}
