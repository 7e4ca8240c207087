/*
 * Lets a renter return a car by entering its licence plate. It reads the order id, parking id,
 * find-car type and order kind from intent extras or from a router URL. Two RxJava intervals feed
 * it: one polls the parking's vehicle data, which fills a region-prefix selector, and one polls
 * the order state, which can send the user on to a home or bill screen. On submit, the prefix and
 * the typed text are joined and checked, then sent to the presenter as a price or pay-result
 * request. The presenter answers through the view callbacks. On success a dialog counts down six
 * seconds and then opens a bill screen.
 */
package com.jaldelin.dalvivo.module.quickReturn.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.SettleBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.bill.ui.DailyEndRentBillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.quickReturn.model.EffectiveVehicle;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.returncar.ReturnCarPresenter;
import order.contract.OrderContract;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.BluetoothUtil;
import app.common.CustomerServiceHelper;
import app.common.RentalEventReporter;

/**
 * Title: QuickReturnCarActivity
 * <p>
 * Description: # 快速还车
 */
@Router("quickReturnCar")
public class QuickReturnCarActivity extends BaseActivity<ReturnCarPresenter> implements OrderContract.ReturnCarView, ScreenAutoTracker {
    /**
     * Views bound by ButterKnife. qrTvInfernal shows the chosen plate prefix and qrEditText holds
     * the rest of the plate; the two are joined on submit.
     */
    @BindView(R.id.qr_ll_region)
    public LinearLayout qrLlRegion;
    @BindView(R.id.qr_tv_car_count)
    public TypefaceTextView qrTvCarCount;
    @BindView(R.id.qr_iv_clear)
    public ImageView qrIvClear;
    @BindView(R.id.qr_editText)
    public TypefaceEditText qrEditText;
    @BindView(R.id.qr_iv_down)
    public ImageView qrIvDown;
    @BindView(R.id.qr_tv_Infernal)
    public TypefaceTextView qrTvInfernal;
    @BindView(R.id.qr_ll_content)
    public LinearLayout qrLlContent;
    @BindView(R.id.qr_tv_find_car)
    public TypefaceTextView qrTvFindCar;
    @BindView(R.id.qr_commit)
    public TypefaceTextView qrCommit;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    /**
     * Filled by getCarInfo, which replaces each entry with its first character, so the list holds
     * prefixes, possibly repeated.
     */
    public List<String> plateNumList; //车牌号list
    /**
     * Unique prefixes in first-seen order. It is not rebuilt when only one plate arrives, and
     * while it is null or has one entry the region list will not open.
     */
    public List<String> distinctRegions; //不同地区车牌号
    /**
     * A value of 1 or 2 picks the find-car button label in onBindData; any other value keeps the
     * layout's text.
     */
    public int findCarType; //寻车类型
    public int useOrderType;//0 分时订单 1 日租订单
    public String parkingId;
    public String orderId;
    /**
     * Captured in doOnSubscribe so stopOrderPolling can cancel the running interval before a new
     * one starts.
     */
    public Disposable orderDisposable; //订单轮询
    public Disposable parkingDisposable; //车辆轮询
    /**
     * Toggled by taps on the region bar and cleared when a row is chosen.
     */
    public boolean regionExpanded;//地区是否展开
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    /**
     * Passed as the "address" extra to every bill screen this activity opens.
     */
    public String macAddress;
    /**
     * The success dialog, also read by countdownRunnable and onDestroy.
     */
    public DarkDialog settleDialog;

    /**
     * Creates the presenter that the polling ticks and click handlers use, then starts parking
     * polling, whose first tick has no delay.
     */
    @Override
    public void initViews() {
        presenter = new ReturnCarPresenter(this);
        startParkingPolling();
    }

    /**
     * Reads order parameters from one of two sources: intent extras when "from" is
     * UsingCarActivity, otherwise the query of the raw router URL. Extras that are absent leave
     * the ints at 0.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {

        tvTitle.setText(ResourceUtils.getString(R.string.quick_return_car));
        if (TextUtils.equals(getIntent().getStringExtra("from"), "UsingCarActivity")) {
            findCarType = getIntent().getIntExtra("type", 0);
            parkingId = getIntent().getStringExtra("parkingid");
            orderId = getIntent().getStringExtra("orderId");
            macAddress = getIntent().getStringExtra("macAddress");
            useOrderType = getIntent().getIntExtra("useOrderType", 0);
        } else {
            // With no raw URL, every field keeps its default: null ids and 0 for both types.
            String url = getIntent().getStringExtra(Routers.KEY_RAW_URL);
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                // A missing type or useOrderType makes requireNonNull throw, and a non-numeric
                // value makes parseInt throw. For a query type=2&useOrderType=1 this gives
                // findCarType 2 and useOrderType 1.
                findCarType = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("type")));
                parkingId = uri.getQueryParameter("parkingid");
                orderId = uri.getQueryParameter("orderId");
                macAddress = uri.getQueryParameter("macAddress");
                useOrderType = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("useOrderType")));
            }
        }

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_quick_returncar;
    }

    /**
     * 车牌号输入
     */

    public final void setupPlateInput() {
        // Puts the cursor at the length of the trimmed text, which is the end of the field
        // whenever the text has no surrounding spaces.
        qrEditText.setSelection(Objects.requireNonNull(qrEditText.getText()).toString().trim().length());
        qrEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the field holds at least one character, a lone space
            // included.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(qrEditText.getText().toString()) || qrEditText.getText().toString().length() <= 0) {
                    qrIvClear.setVisibility(View.GONE);
                } else {
                    qrIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Inflates one dropdown row for a prefix. The row matching the prefix already shown is hidden,
     * so the list offers only the other choices.
     */
    public final void addRegionItem(final String region) {
        View root = LayoutInflater.from(this).inflate(R.layout.region_item, null);
        final TypefaceTextView contentTextView = root.findViewById(R.id.ri_tv_conten);
        contentTextView.setText(region);
        if (TextUtils.equals(region, qrTvInfernal.getText().toString())) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
        }
        contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a row closes the list and resets regionExpanded, so the next tap on
                // the region bar reopens it.
                qrTvInfernal.setText(region);
                qrLlContent.setVisibility(View.GONE);
                regionExpanded = false;
            }
        });
        // Rows are appended, so the caller clears qrLlContent before adding a fresh set.
        qrLlContent.addView(root);
    }


    /**
     * Seconds left on the success dialog's button. returnCarsuccess sets it to 6 and
     * countdownRunnable lowers it by one each second.
     */
    public int countdownSeconds;
    /**
     * Kept so the countdown can navigate with the same result the success callback received.
     */
    public SettleBean settleBean;
    /**
     * Filled later by fetchCustomerList in orderState, so it may still be null when the failure
     * dialog's service button is pressed.
     */
    public CustomerListBean customerBean;

    /**
     * Picks the bill screen and then finishes this one. A daily order (useOrderType 1) with a bean
     * goes to DailyEndRentBillActivity when showBillState is 1 or orderState is anything but "07";
     * otherwise it goes to StrokeCompletedActivity with order_type 1. Every other case, a null
     * bean included, goes to BillActivity. Example: useOrderType 1, showBillState 0 and orderState
     * "07" lead to StrokeCompletedActivity.
     */
    public final void navigateToBill(SettleBean bean) {
        if (useOrderType == 1 && bean != null) {
            if (bean.showBillState == 1 || !TextUtils.equals(bean.orderState, "07")) {
                Intent intent = new Intent(getActivity(), DailyEndRentBillActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("address", macAddress);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), StrokeCompletedActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("address", macAddress);
                intent.putExtra("order_type", 1);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), BillActivity.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("address", macAddress);
            startActivity(intent);
        }
        // Finishing after the start takes this screen off the back stack, so Back from the bill
        // does not land here.
        finish();
    }

    /**
     * Opens customer service on channel GF013 with whatever customerBean holds at that moment.
     */
    private void callCustomerService(DarkDialog dialog) {
        dialog.dismiss();
        CustomerServiceHelper.showCustomerService(this, "GF013", customerBean, "");
    }

    /**
     * Removes the pending countdown tick before navigating, so the timer cannot call
     * navigateToBill a second time after a manual confirm.
     */
    private void confirmSettlement(SettleBean bean, DarkDialog dialog) {
        AsyncTaskUtils.removeMainThreadTask(countdownRunnable);
        dialog.dismiss();
        navigateToBill(bean);
    }

    /**
     * Shows a success dialog that cannot be cancelled or closed by touching outside it. Its button
     * shows the seconds left, starting at 6, and countdownRunnable is run on the UI thread to
     * begin the ticking. Pressing the button and reaching zero both end in navigateToBill.
     */
    @Override
    public void returnCarsuccess(final SettleBean bean) {
        // Stored because countdownRunnable navigates with settleBean, not with this parameter.
        settleBean = bean;
        countdownSeconds = 6;
        settleDialog = new DarkDialog.Builder(this)
                .setTitle(getString(R.string.return_the_car_successfully))
                .setConfirmText(getString(R.string.know_3) + countdownSeconds + "s")
                .setCancelVisible(false)
                .setCanceledOnTouchOutside2(false)
                .setTopView(dialog_layer)
                .setConfirmListener((dialog) -> confirmSettlement(bean, dialog))
                .create();
        // The countdown starts only when the builder returned a dialog for it to update and close.
        if (settleDialog != null) {
            settleDialog.show();
            AsyncTaskUtils.runOnUiThread(countdownRunnable);
        }
    }


    /**
     * Fills the car-count label and the region prefix from the parking's vehicle data. Each plate
     * is cut to its first character, the first one becomes the shown prefix, and the dropdown is
     * enabled only for two or more distinct prefixes. Example: plates A123, A456 and B789 become
     * A, A and B; A is shown, distinctRegions is [A, B], and the arrow is visible.
     */
    @Override
    public void getCarInfo(EffectiveVehicle bean) {
        if (bean != null) {
            // A count of zero or less leaves the label's current text in place.
            if (bean.getCarCount() > 0) {
                qrTvCarCount.setText(String.format(ResourceUtils.getString(R.string.car_count), bean.getCarCount()));
            }
            if (bean.getPlateNumList() != null && bean.getPlateNumList().size() > 0) {
                plateNumList = bean.getPlateNumList();
                for (int i = 0; i < plateNumList.size(); i++) {
                    String value = plateNumList.get(i);
                    // Nulls and entries of length 0 or 1 are left as they are.
                    if (value != null && value.length() > 1) {
                        value = value.substring(0, 1);
                        plateNumList.set(i, value);
                    }
                }
                if (plateNumList.get(0) != null && plateNumList.get(0).length() > 0) {
                    qrTvInfernal.setText(plateNumList.get(0));
                }
                // A single plate disables the region bar without rebuilding distinctRegions, which
                // keeps whatever value it had before (null on the first call).
                if (plateNumList.size() == 1) {
                    qrIvDown.setVisibility(View.GONE);
                    qrLlRegion.setEnabled(false);
                } else {
                    distinctRegions = new ArrayList<>();
                    for (String item : plateNumList) {
                        if (!distinctRegions.contains(item)) {
                            distinctRegions.add(item);
                        }
                    }
                    // Several plates that share one prefix also leave the bar disabled.
                    if (distinctRegions.size() > 1) {
                        qrLlRegion.setEnabled(true);
                        qrIvDown.setVisibility(View.VISIBLE);
                    } else {
                        qrIvDown.setVisibility(View.GONE);
                        qrLlRegion.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Handles a polled order state. It first requests the customer-service list for channel GF013
     * and stores the result in customerBean. It then routes by orderSource and orderState. For
     * source 6, "07" goes home and "70", "71" or "72" open the daily end-rent bill. For other
     * sources, "07" or "08" go home and "10" or "12" open BillActivity. Any other state keeps the
     * user on this screen.
     */
    @Override
    public void orderState(OrderState orderState) {
        if (orderState != null) {
            List<String> channelList1 = new ArrayList<>();
            channelList1.add("GF013");
            // Runs on each call, so customerBean is fetched again every time a state arrives.
            CustomerServiceHelper.fetchCustomerList(orderState.carInfo.carId, "", orderState.companyId, channelList1, bean -> customerBean = bean);

            if (!TextUtils.isEmpty(orderState.orderState)) {
                if (orderState.orderSource == 6) {
                    if (orderState.orderState.equals("07")) {
                        // A stored data-report session id is cleared and a new session set through
                        // DalviVoApp before going home; an empty id is left alone. The same step
                        // appears in the other home branch and in orderError.
                        if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                            AppPrefs.setDataReportSessionId("");
                            //更新sessionId
                            DalviVoApp.setSessionId();
                        }
                        startActivity(new Intent(QuickReturnCarActivity.this, HomeActivity.class));
                        finish();
                    } else if (orderState.orderState.equals("70") || orderState.orderState.equals("71") || orderState.orderState.equals("72")) {
                        Intent intent = new Intent(this, DailyEndRentBillActivity.class);
                        intent.putExtra("orderid", orderId);
                        // Tells the daily bill screen that it was opened from a car return.
                        intent.putExtra("daily_rent_return_car", true);
                        intent.putExtra("address", macAddress);
                        startActivity(intent);
                        finish();
                    }
                } else if (orderState.orderState.equals("07") || orderState.orderState.equals("08")) {
                    if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                        AppPrefs.setDataReportSessionId("");
                        //更新sessionId
                        DalviVoApp.setSessionId();
                    }
                    startActivity(new Intent(QuickReturnCarActivity.this, HomeActivity.class));
                    finish();
    
                } else if (orderState.orderState.equals("10") || orderState.orderState.equals("12")) {
                    Intent intent = new Intent(this, BillActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("address", macAddress);
                    // State "12" passes type 0 and state "10" passes type 1.
                    if (orderState.orderState.equals("12")) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Offers a retry or support. Confirm only closes the dialog, leaving the plate editable for
     * another submit; cancel closes it and opens customer service.
     */
    @Override
    public void returnCarFailure() {
        new DarkDialog.Builder(this)
                .setTitle(getString(R.string.failure_returning_the_car))
                .setContent(getString(R.string.contact_customer_service_or_reenter))
                .setConfirmText(getString(R.string.reenter))
                .setCancelText(getString(R.string.using_car_call_service))
                .setCancelVisible(true)
                .setCanceledOnTouchOutside2(false)
                .setTopView(dialog_layer)
                .setCancelListener((dialog) -> callCustomerService(dialog))
                .setConfirmListener(Dialog::dismiss)
                .create().show();

    }

    /**
     * Set on each ACTION_DOWN and read on the following ACTION_UP, so the keyboard is hidden only
     * for a tap that began outside the focused EditText.
     */
    public boolean touchOutsideFocus = false;
    /**
     * The view that had focus at that ACTION_DOWN; hideKeyboardIfFocused acts only while it still
     * holds focus.
     */
    public View touchedView;

    /**
     * Sees every touch before the child views do and always passes it on, so the tap still does
     * its normal work, such as pressing a button, besides closing the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            touchOutsideFocus = isTouchOutsideFocus(ev);
            if (touchOutsideFocus) {
                touchedView = getCurrentFocus();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (touchOutsideFocus) {
                hideKeyboardIfFocused(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does nothing if focus moved during the gesture, for example to another field, which then
     * keeps its keyboard. Otherwise it clears focus and hides the keyboard through the view's
     * window token.
     */
    public final void hideKeyboardIfFocused(Context context) {
        if (getCurrentFocus() == touchedView) {
            touchedView.clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null == imm) {
                return;
            }
            imm.hideSoftInputFromWindow(touchedView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    /**
     * Compares the event's x and y with the focused EditText's window position and size; when the
     * focused view is not an EditText, or nothing has focus, the touch counts as inside. Example:
     * a field at (40, 300) sized 600 by 120 treats a touch at y 450 as outside, since 450 > 420.
     */
    public final boolean isTouchOutsideFocus(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            return ev.getX() < location[0] || ev.getX() > (location[0] + view.getWidth())
                    || ev.getY() < location[1] || ev.getY() > (location[1] + view.getHeight());
        }
        return false;
    }

    /**
     * The find-car, region and commit branches each tag the clicked view for analytics with their
     * own element key after doing their work.
     */
    @OnClick({R.id.qr_tv_find_car, R.id.qr_iv_clear, R.id.qr_ll_region, R.id.qr_commit, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.qr_tv_find_car:
                //#寻车
                if (!TextUtils.isEmpty(orderId)) {
                    // A find-car request needs an order id; without one, only the analytics tag is
                    // set.
                    presenter.showOrderId(orderId);
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("elementContent", "bt_mdxc");
                    SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.qr_iv_clear:
                // Clearing the text fires afterTextChanged, which hides the clear icon again.
                Objects.requireNonNull(qrEditText.getText()).clear();
                break;
            case R.id.qr_ll_region:
                // A second tap closes the list. Opening rebuilds every row from distinctRegions,
                // so the row hidden for the old prefix comes back; with fewer than two distinct
                // prefixes nothing opens and regionExpanded stays false.
                if (regionExpanded) {
                    qrLlContent.setVisibility(View.GONE);
                    regionExpanded = false;
                } else {
                    if (distinctRegions != null && distinctRegions.size() > 1) {
                        qrLlContent.removeAllViews();
                        for (String item : distinctRegions) {
                            addRegionItem(item);
                        }
                        qrLlContent.setVisibility(View.VISIBLE);
                        regionExpanded = true;
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("elementContent", "bt_cphgsdxx");
                    SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.qr_commit:
                // Prefix, typed text and orderId must all be non-empty. The full plate is the
                // prefix followed by the typed text; for example, A and B12345 make AB12345, which
                // must then pass isPlateNumber.
                if (TextUtils.isEmpty(qrEditText.getText().toString()) || TextUtils.isEmpty(qrTvInfernal.getText().toString()) || TextUtils.isEmpty(orderId)) {
                    showToast(ResourceUtils.getString(R.string.please_enter_the_correct_license_plate_number));
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(qrTvInfernal.getText().toString()).append(qrEditText.getText().toString());
                    if (CheckLogicUtil.isPlateNumber(builder.toString())) {
                        // A daily order asks the presenter for a price; other orders ask for a pay
                        // result.
                        if (useOrderType == 1) {
                            presenter.showPrice(orderId, builder.toString());
                        } else {
                            presenter.showPayResult(orderId, builder.toString());
                        }
                    } else {
                        showToast(ResourceUtils.getString(R.string.please_enter_the_correct_license_plate_number));
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("elementContent", "bt_qrtj");
                    SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    /**
     * Maps presenter error codes to actions. Codes 1230, 1231 and 1200 reset the use-car tips
     * flag, refresh a stored session, go home and report the event with 1. Codes 1238 and 1232
     * show the error and report with 1. Code 1301 shows a Bluetooth warning when Bluetooth is off
     * and the error otherwise, reporting nothing. Any other code shows the error and reports with
     * 0.
     */
    @Override
    public void orderError(int code, String message) {
        switch (code) {
            case 1230:
            case 1231:
            case 1200:
                AppPrefs.setPropFirstShowUseCarTips(false);
                if (!CheckLogicUtil.isEmpty(AppPrefs.getDataReportSessionId())) {
                    AppPrefs.setDataReportSessionId("");
                    //更新sessionId
                    DalviVoApp.setSessionId();
                }
                startActivity(new Intent(QuickReturnCarActivity.this, HomeActivity.class));
                finish();
                // This still runs after finish(), because finish only schedules the activity's end
                // and does not stop the method.
                RentalEventReporter.getInstance().trackCarRepayEvent(orderId, 1, code, parkingId);
                break;
            case 1238:
                AppPrefs.setPropFirstShowUseCarTips(false);
                showError(code, message);
                RentalEventReporter.getInstance().trackCarRepayEvent(orderId, 1, code, parkingId);
                break;
            case 1232:
                AppPrefs.setPropFirstShowUseCarTips(false);
                showError(code, message);
                RentalEventReporter.getInstance().trackCarRepayEvent(orderId, 1, code, parkingId);
                break;
            case 1301:
                boolean result = BluetoothUtil.isBluetoothEnabled();
                if (!result) {
                    showToast(ResourceUtils.getString(R.string.return_car_warn_open_bluetooth));
                } else {
                    showError(code, message);
                }
                break;
            default:
                showError(code, message);
                RentalEventReporter.getInstance().trackCarRepayEvent(orderId, 0, code, parkingId);
                break;
        }
    }


    /**
     * 开启订单轮询
     */
    public final void startOrderPolling() {
        // Cancels any earlier order poll first, so calls from both onBindData and onRestart never
        // leave two intervals running.
        stopOrderPolling();

        // Ticks at once and then every minute on the computation scheduler, delivered on the main
        // thread. Each tick asks the presenter for tips, passing false for daily orders and true
        // otherwise, and skips the request while orderId is empty.
        Observable.interval(0, 1, TimeUnit.MINUTES).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                orderDisposable = disposable;
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (!TextUtils.isEmpty(orderId)) {
                    if (useOrderType == 1) {
                        presenter.showTip(false, orderId);
                    } else {
                        presenter.showTip(true, orderId);
                    }
                }
            }
        });
    }

    public final void startParkingPolling() {
        stopParkingPolling();
        // Same pattern every ten minutes for the parking's vehicle data, skipped while parkingId
        // is empty.
        Observable.interval(0, 10, TimeUnit.MINUTES).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                parkingDisposable = disposable;
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (!TextUtils.isEmpty(parkingId)) {
                    presenter.showCarNo(parkingId);
                }
            }
        });
    }

    public final void stopOrderPolling() {
        // Does nothing when no poll has started or the poll is already disposed.
        if (orderDisposable != null && !orderDisposable.isDisposed()) {
            orderDisposable.dispose();
        }
    }


    public final void stopParkingPolling() {
        if (parkingDisposable != null && !parkingDisposable.isDisposed()) {
            parkingDisposable.dispose();
        }
    }

    /**
     * Polling stopped in onStop resumes here when the activity comes back to the foreground, and
     * both intervals tick at once.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        startParkingPolling();
        startOrderPolling();
    }

    /**
     * Stops both polls while the screen is not visible, so no presenter requests are made in the
     * background.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopOrderPolling();
        stopParkingPolling();
    }


    /**
     * Runs on the main thread about once a second. While seconds remain, it lowers the count,
     * rebuilds the dialog's button text and reschedules itself. At zero it closes the dialog and
     * navigates, but only if the dialog is still showing. Example: starting from 6, the label
     * reads 5s, 4s and so on down to 0s, and the run one second after 0s navigates.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                countdownSeconds--;
                if (settleDialog != null) {
                    // The new builder carries the updated text and a confirm listener that stops
                    // the countdown and navigates with settleBean.
                    settleDialog.rebuild(new DarkDialog.Builder(QuickReturnCarActivity.this).setConfirmText(ResourceUtils.getString(R.string.know_3)
                            + countdownSeconds + "s")
                            .setTopView(dialog_layer).setConfirmListener((dialog) -> {
                                removeCountdown(dialog);
                            }));
                }
                AsyncTaskUtils.delayedRunOnMainThread(this, 1000);
            } else {
                // The isShowing test keeps navigation from running once the dialog has already
                // been closed.
                if (settleDialog != null && settleDialog.isShowing()) {
                    AsyncTaskUtils.removeMainThreadTask(countdownRunnable);
                    settleDialog.dismiss();
                    dialog_layer.setVisibility(View.GONE);
                    navigateToBill(settleBean);
                }
            }
        }

        // Removes the pending tick before navigating, so the timer cannot navigate a second time.
        private void removeCountdown(DarkDialog dialog) {
            AsyncTaskUtils.removeMainThreadTask(countdownRunnable);
            dialog.dismiss();
            navigateToBill(settleBean);
        }
    };

    /**
     * Removes the pending countdown so it cannot navigate from a destroyed activity, and dismisses
     * a showing dialog before the window goes away.
     */
    @Override
    public void onDestroy() {
        CustomerServiceHelper.disposeAll();
        AsyncTaskUtils.removeMainThreadTask(countdownRunnable);
        if (settleDialog != null && settleDialog.isShowing()) {
            settleDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Starts order polling and sets the find-car label: 1 uses the whistle text and 2 the light
     * text. The plate field's listener is attached last.
     */
    @Override
    public void onBindData() {
        super.onBindData();
        startOrderPolling();
        switch (findCarType) {
            case 1:
                //鸣笛
                qrTvFindCar.setText(ResourceUtils.getString(R.string.whistle_for_car));
                break;
            case 2:
                //闪灯
                qrTvFindCar.setText(ResourceUtils.getString(R.string.light_find_car));
                break;
        }
        setupPlateInput();
    }

    /**
     * Opens the dialer with the number filled in via ACTION_DIAL; the user still places the call,
     * so no call permission is needed.
     */
    public void stepToCallPhone(String telephoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telephoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * No screen URL is supplied for Sensors Data auto-tracking.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Supplies the page-name properties that Sensors Data attaches when it tracks this screen.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("dd_kjhc");
    }
}
