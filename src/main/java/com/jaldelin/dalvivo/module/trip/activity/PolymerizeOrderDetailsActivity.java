/*
 * Shows one order's details and drives its cancel and pay actions. Data arrives in
 * getDetailsSuccess, which the presenter calls after each onResume and after each tick of a
 * 60-second timer. That method stores the bean and fills every section, and updateViewsByState
 * then picks the visible sections from the state code and starts or stops the timer. Cancelling
 * opens a confirm dialog directly, or in state "05" first goes through the presenter's
 * checkCancelOrder, whose answer returns in checkCancelOrderSuccess. A confirmed cancel ends in
 * cancelOrderSuccess, which opens the cancel-reason screen and finishes this one; onStop disposes
 * the timer and the next load starts a fresh one.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.homeDelivery.cancelReason.CancelReasonActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.trip.adapter.BillListAdapter;
import com.jaldelin.dalvivo.module.trip.model.OrderCancelBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeCarLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeOrderLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizePayLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTakeBackLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTimeLayout;
import com.jaldelin.dalvivo.view.LinearListView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sobot.chat.utils.ToastUtil;

import app.common.RentalEventReporter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import order.mvp.OrderCancelContract;
import order.presenter.PolymerizeOrderDetailsPresenter;

@SuppressLint("NonConstantResourceId")
public class PolymerizeOrderDetailsActivity extends BaseActivity<PolymerizeOrderDetailsPresenter> implements OrderCancelContract.OrderCancelView {

    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;

    @BindView(R.id.tv_Right)
    public TextView tvRight;

    @BindView(R.id.car_layout)
    public PolymerizeCarLayout car_layout;

    @BindView(R.id.llv_price_list2)
    public LinearListView llv_price_list2;

    @BindView(R.id.time_layout)
    public PolymerizeTimeLayout time_layout;

    @BindView(R.id.take_back_layout)
    public PolymerizeTakeBackLayout take_back_layout;

    @BindView(R.id.order_layout)
    public PolymerizeOrderLayout order_layout;

    @BindView(R.id.pay_layout)
    public PolymerizePayLayout pay_layout;

    /**
     * Set from doOnSubscribe in startRefreshTimer; null when no timer has been started since
     * creation or the last onStop.
     */
    public Disposable timerDisposable;
    /**
     * Read from the "orderId" extra and passed to every presenter call and to the pay and
     * cancel-reason screens.
     */
    public String orderId;

    // orderType 为 0 时，点击返回键先进入首页再退出界面，否则直接退出界面
    public int orderType;
    /**
     * Latest bean from getDetailsSuccess; null until the first successful load.
     */
    public PolymerizeOrderBean orderBean;

    /**
     * State from the previous load, so the analytics event in getDetailsSuccess fires only on a
     * change; starts empty, so the first non-empty state always reports.
     */
    public String lastOrderState = "";


    /**
     * tvRight reads orderBean without a null check; this works because initData2 hides tvRight and
     * only updateViewsByState, which runs after orderBean is set, shows it.
     */
    @OnClick({R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                exitOrderDetails();
                break;
            case R.id.tv_Right:
                // In state "05" the presenter first checks whether cancelling is allowed, and the
                // answer comes back through checkCancelOrderSuccess; other states show the default
                // dialog at once.
                if ("05".equals(orderBean.getState())) {
                    presenter.checkCancelOrder(orderId);
                } else {
                    showCancelConfirmDialog(null);
                }
                // Reported on the click itself, whatever the dialog outcome.
                trackCancelOrderClick();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the end of pay_layout's countdown; unlike exitOrderDetails it always opens the
     * home screen, whatever orderType is.
     */
    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Stores the timer's Disposable before the first tick, so updateViewsByState and onStop can
     * stop it.
     */
    private void setTimerDisposable(Disposable allDisposal) throws Exception {
        timerDisposable = allDisposal;
    }

    /**
     * Timer tick handler: the tick count is ignored and the details are reloaded, which ends again
     * in getDetailsSuccess.
     */
    private void refreshOrderStatus(Long allDisposal) throws Exception {
        presenter.getOrderDetails(orderId, false);
    }

    /**
     * Keep-order button of the confirm dialog: it only closes the dialog, and it reports the event
     * only when hasPayment is false, i.e. the state is neither "01" nor "03".
     */
    public static void handleCancelDialogChoice(boolean hasPayment, DarkDialog darkDialog) {
        if (!hasPayment) {
            RentalEventReporter.getInstance().reportCustomButtonClick("qxddtc", "jxyc");
        }

        darkDialog.dismiss();
    }

    /**
     * Confirm button: on a successful cancel the presenter calls cancelOrderSuccess.
     */
    private void cancelOrderFromDialog(DarkDialog darkDialog) {
        presenter.cancelOrder(orderId);
        trackCancelDialogShown();
        darkDialog.dismiss();
    }

    @Override
    public void initViews() {
        presenter = new PolymerizeOrderDetailsPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        tvRight.setText(ResourceUtils.getString(R.string.cancel_order));

        // A missing "TYPE" extra defaults to 0, so back then goes through the home screen.
        orderType = getIntent().getIntExtra("TYPE", 0);
        // Kept hidden until updateViewsByState knows the state.
        tvRight.setVisibility(View.GONE);

    }

    public final void exitOrderDetails() {
        if (orderType == 0) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    /**
     * Only states "03" and "05" give an event name; any other state leaves it empty and nothing is
     * sent.
     */
    public final void trackCancelOrderClick() {
        String eventName = "";
        if ("03".equals(orderBean.getState())) {
            eventName = "zddzfy";
        } else if ("05".equals(orderBean.getState())) {
            eventName = "ddqcy";
        }

        if (!TextUtils.isEmpty(eventName)) {
            RentalEventReporter.getInstance().reportCustomButtonClick(eventName, "qxdd");
        }
    }

    public final void trackCancelDialogShown() {
        RentalEventReporter.getInstance().reportCustomButtonClick("qxddtc", "qxdd");
    }

    // 每 60 秒刷新一次订单详情
    public final void startRefreshTimer() {
        // The first tick comes after 60 seconds. Ticks are counted on the computation scheduler
        // but delivered on the main thread, so the presenter call and view updates run there.
        Observable.interval(60, 60, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                this::setTimerDisposable).subscribe(this::refreshOrderStatus);
    }

    /**
     * Given to pay_layout as its pay action.
     */
    public final void gotoPayOrder() {
        RentalEventReporter.getInstance().reportCustomButtonClick("zddzfy", "qzf");
        Intent intent = new Intent(PolymerizeOrderDetailsActivity.this, PaySelectDialogActivity.class);
        intent.putExtra("payid", orderId);
        intent.putExtra("type", 17);
        startActivity(intent);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_polymerize;
    }

    /**
     * Runs after each load. For example, "03" shows tvRight, pay_layout and the price list and
     * hides order_layout; "05" shows tvRight and order_layout only; a state outside "01", "03" and
     * "05" hides tvRight.
     */
    public final void updateViewsByState() {
        String state = orderBean.getState();

        if ("01".equals(state) || "03".equals(state) || "05".equals(state)) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        if ("01".equals(state) || "03".equals(state)) {
            pay_layout.setVisibility(View.VISIBLE);
            order_layout.setVisibility(View.GONE);
            llv_price_list2.setVisibility(View.VISIBLE);
        } else {
            pay_layout.setVisibility(View.GONE);
            order_layout.setVisibility(View.VISIBLE);
            llv_price_list2.setVisibility(View.GONE);
        }

        // In "07" or "08" the timer is disposed but the field keeps its reference, so later loads
        // skip starting one until onStop nulls it. In other states a timer starts only when none
        // is held, so repeated reloads do not stack timers.
        if ("07".equals(state) || "08".equals(state)) {
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
        } else {
            if (timerDisposable == null) {
                startRefreshTimer();
            }
        }
    }

    public final void showCancelConfirmDialog(OrderCancelBean cancelBean) {

        String save = ResourceUtils.getString(R.string.cancel_order);
        boolean needPay = "01".equals(orderBean.getState()) || "03".equals(orderBean.getState());
        // needPay also decides whether handleCancelDialogChoice reports an event when the user
        // keeps the order.
        String hideTitle = ResourceUtils.getString(needPay ? R.string.keep_pay : R.string.continue_use);
        String title;
        String content;
        // cancelBean is null on the direct path from onViewClicked; it is set when the server
        // check passed, and its title and content are used instead.
        if (cancelBean == null) {
            title = ResourceUtils.getString(R.string.cancel_order_title);
            content = ResourceUtils.getString(R.string.cancel_order_content1);
        } else {
            title = cancelBean.getValidTitle();
            content = cancelBean.getValidContent();
        }
        new DarkDialog.Builder(this)
                .setShowTitle(true)
                .setTitle(title)
                .setContent(content)
                .setConfirmText(save)
                .setShowConfirm(true)
                .setCancelText(hideTitle)
                .setCancelHighlight(false)
                .setCancelOutside(true)
                .setCancelListener(darkDialog -> handleCancelDialogChoice(needPay, darkDialog))
                .setConfirmListener(this::cancelOrderFromDialog)
                .build()
                .show();

    }

    public final void gotoCancelReason(){
        Intent intent = new Intent(PolymerizeOrderDetailsActivity.this, CancelReasonActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("cancel_reason_type", 1);
        intent.putExtra("finish_reason_type", orderType);
        startActivity(intent);
        // The order is cancelled by now, so this screen is closed rather than left on the back
        // stack.
        finish();
    }

    @Override
    public void cancelOrderSuccess() {
        gotoCancelReason();
    }

    @Override
    public void checkCancelOrderSuccess(OrderCancelBean cancelBean) {

        // Only "1" lets the cancel go on; any other value shows the server's reason as a toast,
        // and no cancel request is sent.
        if ("1".equals(cancelBean.getValid())) {
            showCancelConfirmDialog(cancelBean);
        } else {
            ToastUtil.showToast(this, cancelBean.getValidResultDes());
        }

    }

    @Override
    public void getDetailsSuccess(PolymerizeOrderBean bean) {
        if (bean == null) {
            // A null bean leaves the previous data and views in place.
            return;
        }

        orderBean = bean;
        tvTitle.setText(bean.getStateDesc());

        // Must come after the orderBean assignment, because it reads the state from that field.
        updateViewsByState();

        // 车型信息
        car_layout.setData(bean.getCarTypeVo());
        take_back_layout.setData(1, bean);
        time_layout.setTimeRange(bean.getPickUpTime(), bean.getReturnTime(), bean.getDays());
        order_layout.setData(bean);
        llv_price_list2.setAdapter(new BillListAdapter(bean.getOrderFeeList()));

        pay_layout.setPayInfo(1, bean.getPayAmount(), null, this::gotoPayOrder);
        // When the countdown from the remaining time ends, the app goes to the home screen.
        pay_layout.startCountDown(bean.getRemainingTime(), this::goHome);

        // 订单信息,给数据分析埋点
        if (!TextUtils.isEmpty(bean.getState()) && !bean.getState().equals(lastOrderState)) {
            RentalEventReporter.getInstance().trackEventWithParams("orderDetailsOfJuhe", bean.getOrderDetailsAnalyzeMap());
        }
        // Updated on every load, even one with an empty state. For example, states "01", "01",
        // "03" report on the first and third load only.
        lastOrderState = bean.getState();

    }


    @Override
    public void onBackPressed() {
        exitOrderDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first; the reply restarts the refresh
        // timer through updateViewsByState if onStop cleared it.
        presenter.getOrderDetails(orderId, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            // Nulled as well, so the next load can start a new timer.
            timerDisposable = null;
        }
    }

    @Override
    public void showError(int code, String msg) {

        // Code 1218 reloads the details and shows the message as a toast instead of the base
        // handling; every other code goes to super.
        if (code == 1218) {
            presenter.getOrderDetails(orderId, true);
            showToast(msg);
        } else {
            super.showError(code, msg);
        }

    }

}
