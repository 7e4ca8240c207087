/*
 * Shows a bottom-sheet booking confirmation for one car. fetchData asks the presenter to load the
 * confirmation page for the car and city, and showOrderConfirmation fills the fee text and two
 * lists, billing entries and package entries, into their adapters. Taps on tabs, list items and
 * the service checkbox set three values: activityId, activityType and abatementFlag. The confirm
 * button sends these with carId and serviceType to presenter.createOrder. The presenter is built
 * with this dialog as its view and answers through navigateToWaitingCar, showOrderConfirmation and
 * showAuthDialog.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.datareport.DataReportManager;
import com.jaldelin.dalvivo.entity.OrderConfirmationPage;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.module.base.model.MainAuthRespBean;
import com.jaldelin.dalvivo.module.base.view.BaseMvpDialog;
import com.jaldelin.dalvivo.module.home.ConfirmBookingContract;
import com.jaldelin.dalvivo.module.home.presenter.ConfirmBookingPresenter;
import com.jaldelin.dalvivo.module.useCar.activity.WaitingCarActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.BillingWayAdapter;
import com.jaldelin.dalvivo.ui.adapter.ConfirOrderCouponsAdapter;
import com.jaldelin.dalvivo.ui.view.MainAuthDialog;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmBookingDialog extends BaseMvpDialog<ConfirmBookingPresenter> implements ConfirmBookingContract.View {
    @BindView(R.id.mcb_uncompensateGive_ll)
    View unCompensategiveView;
    @BindView(R.id.mcb_compensateGive_ll)
    View compensategivedView;
    @BindView(R.id.mcb_LinBuy)
    LinearLayout mcbLinBuy;
    @BindView(R.id.mcb_close)
    ImageView mcb_close;
    @BindView(R.id.mcb_activity_h5)
    ImageView mcb_activity_h5;
    @BindView(R.id.mcb_tvCouponsTC)
    TextView mcbTvCouponsTC;
    @BindView(R.id.mcb_tvEDS)
    LinearLayout mcbTvEDS;
    @BindView(R.id.mcb_imgBuy)
    ImageView mcbImgBuy;
    @BindView(R.id.mcb_CBBuy)
    CheckBox mcbCBBuy;
    @BindView(R.id.mcb_tvCarfree)
    TextView mcbTvCarfree;
    @BindView(R.id.mcb_tv_carfee_biaozhun)
    TextView mcbTvCarfeeBiaozhun;
    @BindView(R.id.mcb_img_BillingWayState)
    ImageView mcbImgBillingWayState;
    @BindView(R.id.mcb_Lin_BillingWayState)
    LinearLayout mcbLinBillingWayState;
    @BindView(R.id.mcb_recyclerView_BillingWay)
    RecyclerView mcbRecyclerViewBillingWay;
    @BindView(R.id.mcb_Lin_BillingWay)
    LinearLayout mcbLinBillingWay;
    @BindView(R.id.mcb_img_CouponsState)
    ImageView mcbImgCouponsState;
    @BindView(R.id.mcb_Lin_CouponsState)
    LinearLayout mcbLinCouponsState;
    @BindView(R.id.mcb_recyclerView_Coupons)
    RecyclerView mcbRecyclerViewCoupons;
    @BindView(R.id.mcb_Lin_Coupons)
    LinearLayout mcbLinCoupons;
    @BindView(R.id.mcb_cancel)
    TextView mcbCancel;
    @BindView(R.id.mcb_confirm)
    TextView mcbConfirm;
    @BindView(R.id.mcb_imgCoupons)
    ImageView mcbImgCoupons;
    @BindView(R.id.mcb_tvBuy)
    TextView mcbTvBuy;


    /**
     * Stays null until showOrderConfirmation runs; confirm and the service checkbox both check it
     * before use.
     */
    private OrderConfirmationPage orderConfirmationPage;
    /**
     * Progress dialog, created lazily once in obtainDialog and reused afterwards.
     */
    private MaterialDialog materialDialog;

    private String carId;
    private String cityCode;
    private String serviceType;
    /**
     * Static, so the chosen coupon index is shared by every instance and survives after a dialog
     * closes. It starts at -1 before any coupon tap and is read once when the coupons adapter is
     * built.
     */
    public static int selectedCouponPosition = -1;
    /**
     * Both lists start empty so the adapters can be built before data arrives;
     * showOrderConfirmation later replaces them with the server lists.
     */
    private List<OrderConfirmationPage.BiaozhunBean> biaozhunList = new ArrayList<>();
    private List<OrderConfirmationPage.TaocanBean> taocanList = new ArrayList<>();
    private ConfirOrderCouponsAdapter couponsAdapter;
    private BillingWayAdapter billingWayAdapter;
    /**
     * Starts as "1" and becomes "0" only when the user accepts the purchase prompt under the
     * service checkbox. It is sent as-is to createOrder and the confirm report.
     */
    private String abatementFlag = "1";
    /**
     * Empty until a list or tab choice fills it; these values go with the order on confirm.
     */
    private String activityType = "";
    private String activityId = "";
    private PageTracker pageTracker;
    private MainAuthDialog authDialog;
    public MainViewHelper mainViewHelper;

    /**
     * Stores the car, city and service type used by the load and create-order requests.
     */
    public ConfirmBookingDialog(Activity context, String carId, String cityCode, String serviceType) {
        super(context, R.style.car_belong_city_dialog_style);
        this.carId = carId;
        this.cityCode = cityCode;
        this.serviceType = serviceType;
        pageTracker = new PageTracker();
    }

    /**
     * setupRecyclerViews must run before setupListeners, because the listeners attach to adapters
     * that are only created there.
     */
    @Override
    protected void onDialogCreated(Bundle savedInstanceState) {
        super.onDialogCreated(savedInstanceState);
        setupRecyclerViews();
        setupListeners();
        configureWindow();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_confirm_booking;
    }

    @Override
    protected void createPresenter() {
        presenter = new ConfirmBookingPresenter(this);
    }

    @Override
    protected void fetchData() {
        requestConfirmation();
    }

    // 订单确认请求
    private void requestConfirmation() {
        presenter.loadOrderConfirmation(carId, cityCode);
    }


    /**
     * Billing entries scroll vertically, package entries horizontally. Each adapter starts out
     * holding the initially empty list.
     */
    private void setupRecyclerViews() {
        // 计费方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mcbRecyclerViewBillingWay.setLayoutManager(layoutManager);
        billingWayAdapter = new BillingWayAdapter(activity, biaozhunList);
        mcbRecyclerViewBillingWay.setAdapter(billingWayAdapter);

        // 优惠券
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mcbRecyclerViewCoupons.setLayoutManager(layoutManager2);
        couponsAdapter = new ConfirOrderCouponsAdapter(activity, taocanList, selectedCouponPosition);
        mcbRecyclerViewCoupons.setAdapter(couponsAdapter);
    }

    /**
     * Switches which container and which state row are visible, and picks a default activity for
     * that tab. Tab 1 takes the first package entry. Tab 2 scans the billing entries and keeps the
     * last one whose highlight is "1"; for example, if entries 0 and 2 are highlighted, entry 2
     * wins.
     */
    private void showTab(int tabSelected) {
        if (tabSelected == 1) {
            mcbLinBillingWay.setVisibility(View.VISIBLE);
            mcbLinCoupons.setVisibility(View.GONE);
            mcbLinCouponsState.setVisibility(View.VISIBLE);
            mcbLinBillingWayState.setVisibility(View.GONE);
            if (taocanList != null && taocanList.size() > 0) {
                activityId = taocanList.get(0).getActivityId();
                activityType = taocanList.get(0).getType();
            }

        } else if (tabSelected == 2) {
            mcbLinCoupons.setVisibility(View.VISIBLE);
            mcbLinBillingWay.setVisibility(View.GONE);
            mcbLinBillingWayState.setVisibility(View.VISIBLE);
            mcbLinCouponsState.setVisibility(View.GONE);
            if (biaozhunList != null && biaozhunList.size() > 0) {
                for (int i = 0; i < biaozhunList.size(); i++) {
                    if (biaozhunList.get(i).getHighlight().equals("1")) {
                        activityId = biaozhunList.get(i).getActivityId();
                        activityType = biaozhunList.get(i).getType();
                    }
                }
            }
        }
    }

    /**
     * Wires item taps on both adapters; it relies on couponsAdapter and billingWayAdapter already
     * existing.
     */
    public void setupListeners() {
        couponsAdapter.setListener(new ConfirOrderCouponsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the tapped index in the shared static and redraws, so the adapter can
                // mark the new selection. The tapped package then becomes the chosen activity.
                selectedCouponPosition = position;
                couponsAdapter.notifyDataSetChanged();
                if (taocanList != null && taocanList.size() > 0) {
                    activityId = taocanList.get(position).getActivityId();
                    activityType = taocanList.get(position).getType();
                }
            }
        });

        billingWayAdapter.setListener(new BillingWayAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Whatever row is tapped, the first billing entry becomes the chosen activity. The
                // activity detail page for this car then opens with type=1 and a title.
                if (biaozhunList != null && biaozhunList.size() > 0) {
                    activityId = biaozhunList.get(0).getActivityId();
                    activityType = biaozhunList.get(0).getType();
                }
                String url = AppConstants.H5Url.ACTIVITY_DETAIL_URL + "" + carId + "&type=1";
                String title = activity.getResources().getString(R.string.activity);
                activity.startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url));
            }
        });
    }

    @OnClick({R.id.mcb_Lin_BillingWay, R.id.mcb_Lin_Coupons, R.id.mcb_cancel, R.id.mcb_confirm, R.id.mcb_tvEDS,
            R.id.mcb_CBBuy, R.id.mcb_LinBuy, R.id.mcb_tvCouponsTC, R.id.mcb_activity_h5, R.id.mcb_close})
    public void onClick(View v) {
        // One handler for every annotated view, dispatched on the view id.
        switch (v.getId()) {
            case R.id.mcb_Lin_BillingWay:
                // showTab(2) may set activityType from a highlighted billing entry, but both
                // branches below then reset it to empty and leave activityId as showTab set it.
                showTab(2);
                if (biaozhunList != null && biaozhunList.size() > 0) {
                    activityType = "";
                } else {
                    activityType = "";
                }
                break;
            case R.id.mcb_Lin_Coupons:
                // The package tab opens only when there are package entries; otherwise a toast
                // says there are none, and activityType is still cleared.
                if (taocanList != null && taocanList.size() > 0) {
                    showTab(1);
                    activityType = "";
                } else {
                    activityType = "";
                    DialogUtil.showToast(activity, activity.getString(R.string.no_preferential));
                }
                break;
            // Cancel reports before dismissing; the close icon below dismisses first and then
            // reports.
            case R.id.mcb_cancel:
                DataReportManager.reportCancelBooking();
                this.dismiss();
                break;

            case R.id.mcb_close:
                this.dismiss();
                DataReportManager.reportCancelBooking();
                break;

            // Both views open the same activity detail page for this car, with type=2 and no
            // title.
            case R.id.mcb_tvCouponsTC:
            case R.id.mcb_activity_h5: {
                String url = AppConstants.H5Url.ACTIVITY_DETAIL_URL + "" + carId + "&type=2";
                activity.startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", url));
                break;
            }
            case R.id.mcb_tvEDS:
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("title", "")
                        .putExtra("url", "https://h5.carshare.example/app/rules/funRules/AbatementDesc.html"));
                break;
            case R.id.mcb_LinBuy:
                mcbCBBuy.setChecked(false);
                mcbCBBuy.setEnabled(true);
                mcbLinBuy.setBackgroundResource(R.drawable.bg_main_round_0db95f);
                mcbImgBuy.setImageResource(R.drawable.icon_insurance_enabled);
                mcbTvBuy.setTextColor(Color.parseColor(""));
                break;
            case R.id.mcb_CBBuy:
                // With no page loaded, or an abatement switch of 0, the service cannot be bought.
                // The flag is forced back to "1" and the box is unchecked. A toast shows if the
                // page is missing; otherwise the page's own abatement description is shown in a
                // message dialog.
                if (orderConfirmationPage == null || orderConfirmationPage.getAbatementSwitch() == 0) {
                    abatementFlag = "1";
                    mcbCBBuy.setChecked(false);
                    mcbLinBuy.setBackgroundResource(R.drawable.bg_main_round_0db95f);
                    mcbImgBuy.setImageResource(R.drawable.icon_insurance_enabled);
                    mcbTvBuy.setTextColor(Color.parseColor(""));
                    if (orderConfirmationPage == null) {
                        DialogUtil.showToast(activity, activity.getString(R.string.server_data_error));
                    } else {
                        String okText = activity.getResources().getString(R.string.confirm_ok);
                        DialogUtil.createMessageDialog(activity, orderConfirmationPage.getAbatementDesc(), okText, null).getBuilder().show();
                    }
                } else {
                    // When checked, the box is locked and greyed while a two-button prompt asks
                    // for confirmation. Only the positive button sets the flag to "0"; the
                    // negative button sets "1" and restores the unchecked, enabled look.
                    if (mcbCBBuy.isChecked()) {
                        mcbCBBuy.setEnabled(false);
                        mcbLinBuy.setBackgroundResource(R.drawable.bg_round_nf5f5f5);
                        mcbImgBuy.setImageResource(R.drawable.icon_insurance_disabled);
                        mcbTvBuy.setTextColor(Color.parseColor(""));

                        String okText = activity.getResources().getString(R.string.ok);
                        String cancelText = activity.getResources().getString(R.string.cancel);
                        String title = activity.getResources().getString(R.string.confirmBuyService);
                        DialogUtil.createTwoButtonDialog(activity, title, activity.getResources().getString(R.string.dialog_message_4_no_abatement), okText, cancelText).getBuilder()
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        abatementFlag = "0";
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                abatementFlag = "1";
                                mcbCBBuy.setChecked(false);
                                mcbCBBuy.setEnabled(true);
                                mcbLinBuy.setBackgroundResource(R.drawable.bg_main_round_0db95f);
                                mcbImgBuy.setImageResource(R.drawable.icon_insurance_enabled);
                                mcbTvBuy.setTextColor(Color.parseColor(""));
                            }
                        }).show();
                    } else {
                        // Unchecking just re-enables the box; abatementFlag is not changed here.
                        mcbCBBuy.setEnabled(true);
                    }
                }
                break;
            case R.id.mcb_confirm:
                // Confirm does nothing until a page has loaded. Otherwise it reports, then asks
                // the presenter to create the order with the current flag and activity choice.
                if (orderConfirmationPage != null) {
                    DataReportManager.reportConfirmBooking(orderConfirmationPage.getCompensateGive(), abatementFlag, activityType, activityId);
                    presenter.createOrder(carId, serviceType, abatementFlag, activityType, activityId);
                }
                break;
        }
    }


    /**
     * Passes the order id to the presenter's order-state query.
     */
    private void requestOrderStatus(String orderId) {
        presenter.queryOrderState(orderId);
    }

    /**
     * Shows a server-error toast for a null response, and the response's own desc text when its
     * code is not the no-exception code.
     */
    protected boolean checkResponse(ResponseEntity response) {
        if (response == null) {
            DialogUtil.showToast(activity, activity.getString(R.string.server_error));
            return true;
        }
        if (response.code != ResponseEntity.SERVER_NO_EXCEPTION_CODE) {
            DialogUtil.showToastText(activity, response.desc);
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Makes the dialog span the full display width, with content height, at the bottom of the
     * screen, using the popup animation style.
     */
    private void configureWindow() {
        Window mDialogWindow = getWindow();
        mDialogWindow.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        lp.width = d.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialogWindow.setAttributes(lp);
        mDialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected MaterialDialog obtainDialog() {
        if (materialDialog == null) {
            materialDialog = DialogUtil.createProgressDialog(activity);
        }
        return materialDialog;
    }

    @Override
    public void navigateToWaitingCar(String orderId) {
        this.dismiss();
        Intent intent = new Intent(activity, WaitingCarActivity.class);
        intent.putExtra("orderid",orderId);
        activity.startActivity(intent);
    }

    @Override
    public void showOrderConfirmation(OrderConfirmationPage orderConfirmationPage) {
        mcbTvBuy.setText(activity.getResources().getString(R.string.compensatePrice, orderConfirmationPage.getCompensatePrice()));
        if (TextUtils.equals(orderConfirmationPage.getCompensateGive(), "1")) {
            compensategivedView.setVisibility(View.VISIBLE);
            unCompensategiveView.setVisibility(View.GONE);
        }
        this.orderConfirmationPage = orderConfirmationPage;
        mcbTvCarfree.setText(this.orderConfirmationPage.getCarFeeDesc());
        mcbTvCarfeeBiaozhun.setText(this.orderConfirmationPage.getCarFeeDesc());
        biaozhunList = this.orderConfirmationPage.getBiaozhun();
        taocanList = this.orderConfirmationPage.getTaocan();

        // The first billing entry becomes the default activity. The billing list is hidden when
        // there are no entries.
        if (biaozhunList != null && biaozhunList.size() > 0) {
            activityId = biaozhunList.get(0).getActivityId();
            activityType = biaozhunList.get(0).getType();
            mcbRecyclerViewBillingWay.setVisibility(View.VISIBLE);
        } else {
            mcbRecyclerViewBillingWay.setVisibility(View.GONE);
        }

        // The adapters still hold the old list objects, so they need setList before
        // notifyDataSetChanged can show the new data.
        billingWayAdapter.setList(biaozhunList);
        billingWayAdapter.notifyDataSetChanged();

        couponsAdapter.setList(taocanList);
        couponsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAuthDialog(MainAuthRespBean mainAuthDetailEntity) {
        // Dismisses any auth dialog already showing, so only one is on screen at a time.
        if (authDialog != null && authDialog.isShowing()) {
            authDialog.dismiss();
        }
        authDialog = new MainAuthDialog(activity, mainAuthDetailEntity);
        authDialog.show();
    }

}
