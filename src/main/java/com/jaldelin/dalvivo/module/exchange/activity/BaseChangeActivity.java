/*
 * Hosts a multi-step flow in one content container, swapping in one page fragment per step:
 * searching nearby, exchange in progress, settlement or payment, and pickup. The "type" intent
 * extra picks the first page, and later showProgress calls move between steps. It also keeps the
 * user center fragment in a left drawer that is locked closed, a step title kept in sync by
 * setTitleState, and two order ids: one read from the intent and one that arrives through the
 * presenter's order state callback. initData2 reads the extras and shows the first page;
 * initPresenter then asks for the order state whenever an order id is present, and that answer
 * fills newOrderId, which the pickup page needs. Back presses lead to the previous step, a payment
 * reminder, the default back handling, or an exit prompt, depending on the visible page.
 */
package com.jaldelin.dalvivo.module.exchange.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.exchange.contract.ExchangeContract;
import com.jaldelin.dalvivo.module.exchange.presenter.ExchangePresenter;
import com.jaldelin.dalvivo.module.exchange.fragment.ExchangeAroundFragment;
import com.jaldelin.dalvivo.module.exchange.fragment.ExchangePayFragment;
import com.jaldelin.dalvivo.module.exchange.fragment.InExchangeFragment;
import com.jaldelin.dalvivo.module.exchange.fragment.OrderSettlementFragment;
import com.jaldelin.dalvivo.module.exchange.fragment.LanlaViaFragment;
import com.jaldelin.dalvivo.module.exchange.view.CustomExchangeTipView;
import com.jaldelin.dalvivo.module.exchange.view.CustomTextView;
import com.jaldelin.dalvivo.module.home.activity.ExchReserveCarActivity;
import com.jaldelin.dalvivo.module.home.fragment.UserCenterFragment_;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingBundleParams;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderState;
import com.jaldelin.dalvivo.module.lanlavia.view.LanlaViaDialog;
import com.jaldelin.dalvivo.util.ActivityNavigator;
import com.jaldelin.dalvivo.util.AppConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseChangeActivity  extends BaseActivity<ExchangePresenter>implements ExchangeContract.ExchangeView {
   //换电容器
    @BindView(R.id.fl_content) FrameLayout mFlContent;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.fl_center) FrameLayout mFlCenter;
    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.customTextView) CustomTextView mCustomTextView;
    @BindView(R.id.lottieAnimationView) LottieAnimationView mLottieAnimationView;
    @BindView(R.id.customExchangeTipView)
    CustomExchangeTipView mCustomExchangeTipView;
    //切换fragment
    List<BaseMvpFragment> fragments = new ArrayList<>();
    private ExchangeAroundFragment exchangeAroundFragment;
    private OrderSettlementFragment settlementFragment;
    /**
     * Declared as the base type because only the pay branch of showProgress assigns it;
     * onNewIntent checks its runtime type before calling refreshOrder.
     */
    private BaseMvpFragment payFragment;
    private InExchangeFragment inExchangeFragment;
    private UserCenterFragment_ userCenterFragment;
    /**
     * Starts empty, but initData2 overwrites it with the intent extra, which may be null.
     */
    private String orderId = "";
    /**
     * The order id given to the pickup page; it is copied from orderId when type is 3 or filled by
     * onOrderState, and showProgress(3) adds nothing while it is empty.
     */
    private String newOrderId="";
    private LanlaViaDialog payDialog;
    private ParkingBundleParams parkingParams;
    //1为换电的整个流程，2为直接付款 3为提车页面
    private int type;
    //记录换选中进度
    public int transferSign;
    public int selPosition;
    /**
     * Chooses the page in showProgress(2): true adds the payment page, false the settlement page;
     * this class sets it only when type is 2.
     */
    public boolean IsNeedThirdPay;
    private ReserveCarRespBean reserveCarBean;
    /**
     * Passed as the "parkingId" argument to the settlement or payment page; it stays empty unless
     * code outside this class assigns it.
     */
    public String returnParkingId="";

    @Override
    public int getLayoutId2() {
        return R.layout.activity_base_change;
    }

    @Override
    public void setStatusBar() {//若需要自己控制沉浸式,可重写此方法
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtil.setColorForDrawerLayout(getActivity(), mDrawerLayout, Color.parseColor("#272828"), 0);
        mDrawerLayout.setScrimColor(getResources().getColor(R.color.n505A73));
        // This can store null when the extra is absent; initPresenter uses TextUtils.isEmpty,
        // which treats null and "" alike.
        orderId = this.getIntent().getStringExtra("orderid");
        transferSign=this.getIntent().getIntExtra("EXCH_TYPE",1);
        type = this.getIntent().getIntExtra("type", 0);
        parkingParams= this.getIntent().getParcelableExtra(AppConstants.PARKING_BUNDLE_PARAMS);
        initDrawer();
        // Example: type 3 copies orderId into newOrderId before calling showProgress(3), because
        // that case returns at once on an empty id; with type 3 and no "orderid" extra, no page is
        // added here.
        if (type == 1) {
            showProgress(1, new Bundle(), false);
        } else if (type ==2) {
            IsNeedThirdPay=true;
            showProgress(2, new Bundle(), false);
        }else if (type ==3) {
            setNewOrderId(orderId);
            showProgress(3, new Bundle(), false);
        }
        else {
            showProgress(0, new Bundle(), false);
        }
        mCustomExchangeTipView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after initData2, so orderId has been read from the intent.
     */
    @Override
    public void initViews() {
        initPresenter();
    }

    /**
     * The presenter is created before any request, and order state is requested only for a
     * non-empty orderId; the answer comes back through onOrderState.
     */
    protected void initPresenter() {
        presenter = new ExchangePresenter(this);
        if (!TextUtils.isEmpty(orderId)) {
            presenter.loadOrderState(orderId);
        }
    }

    /**
     * state 0 to 3 selects the page, and -1 is handled as 3; the given bundle becomes the new
     * fragment's arguments, so each call needs a fresh Bundle. isBack picks the backward title
     * update. Example: showProgress(2, new Bundle(), false) with IsNeedThirdPay false keeps the
     * earlier pages, hides the in-exchange page and adds the settlement page.
     */
    public void showProgress(int state, Bundle bundle, boolean isBack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //先隐藏所有的fragment 然后根据参数来显示对应的fragment
        if (state != 2&& state != -1) {
            if (fragments != null && fragments.size() > 0) {
                for (Iterator<BaseMvpFragment> iter = fragments.iterator(); iter.hasNext(); ) {
                    fragmentTransaction.remove(iter.next());
                    iter.remove();
                }
            }
        }
        // Remapped only after the purge check, so a -1 call reaches the pickup case with earlier
        // pages still added, and that case removes the payment, settlement and in-exchange pages
        // itself.
        if (state == -1) {
            state = 3;
        }
        switch (state) {
            case 0://寻找换电状态界面 （默认去寻找换电界面）
                exchangeAroundFragment = new ExchangeAroundFragment();
                bundle.putString("orderid", orderId);
                bundle.putString("fromPagerId", "001");
                bundle.putParcelable(AppConstants.PARKING_BUNDLE_PARAMS,parkingParams);
                exchangeAroundFragment.setArguments(bundle);
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state has been saved, but such a change may be missing after a restore.
                fragmentTransaction.add(R.id.fl_content, exchangeAroundFragment).show(exchangeAroundFragment).commitAllowingStateLoss();
                fragments.add(exchangeAroundFragment);
                setTitleState(0, isBack);
                break;
            case 1://换正在换电
                inExchangeFragment = new InExchangeFragment();
                bundle.putString("orderid", orderId);
                bundle.putString("fromPagerId", "001");
                inExchangeFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_content, inExchangeFragment).show(inExchangeFragment);
                // Removes the search page only if it is still added; after a purge it is normally
                // already gone.
                if (exchangeAroundFragment != null && exchangeAroundFragment.isAdded())
                    fragmentTransaction.remove(exchangeAroundFragment);
                fragmentTransaction.commitAllowingStateLoss();
                fragments.add(inExchangeFragment);
                setTitleState(1, isBack);
                break;
            case 2://结算完成界面
                // These arguments are shared by both branches below; each branch then adds its own
                // "fromPagerId".
                bundle.putString("orderid", orderId);
                bundle.putString("parkingId",returnParkingId);
                if(inExchangeFragment!=null){
                    // The in-exchange page is hidden in both branches and is also removed in the
                    // payment branch, so going back from settlement can still find it in the
                    // manager.
                    fragmentTransaction.hide(inExchangeFragment);
                }
                if (IsNeedThirdPay){
                    payFragment = new ExchangePayFragment();
                    bundle.putString("fromPagerId", "013");
                    payFragment.setArguments(bundle);
                    if(inExchangeFragment!=null){
                        fragmentTransaction.remove(inExchangeFragment);
                    }
                    if(settlementFragment!=null){
                        fragmentTransaction.remove(settlementFragment);
                    }
                    // The settlement page is removed before the payment page is added, so the
                    // payment page is the only step page left in the container.
                    fragmentTransaction.add(R.id.fl_content, payFragment).show(payFragment).commitAllowingStateLoss();
                    fragments.add(payFragment);
                }else {
                    settlementFragment = new OrderSettlementFragment();
                    bundle.putString("fromPagerId", "001");
                    settlementFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fl_content, settlementFragment).show(settlementFragment).commitAllowingStateLoss();
                    fragments.add(settlementFragment);
                }

                setTitleState(2, isBack);
                break;
            case 3://换正在提车
                // Returns before adding the pickup page or committing when no new order id is
                // known yet, for example before the order state answer has arrived.
                if(TextUtils.isEmpty(getNewOrderId())) return;
                LanlaViaFragment lanlaViaFragment = new LanlaViaFragment();
                bundle.putString("orderid", getNewOrderId());
                bundle.putString("fromPagerId", "001");
                lanlaViaFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_content, lanlaViaFragment).show(lanlaViaFragment);
                // Each older page is removed only if it is still added, since a -1 call skips the
                // purge and leaves them in place.
                if (payFragment != null && payFragment.isAdded())
                    fragmentTransaction.remove(payFragment);
                if (settlementFragment != null && settlementFragment.isAdded())
                    fragmentTransaction.remove(settlementFragment);
                if (inExchangeFragment != null && inExchangeFragment.isAdded())
                    fragmentTransaction.remove(inExchangeFragment);
                fragmentTransaction.commitAllowingStateLoss();
                fragments.add(lanlaViaFragment);
                setTitleState(3, isBack);
                break;
        }
    }

    /**
     * 清除所有不可见的fragment
     */
    public void remove() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f.isAdded() && !f.isDetached() && !f.isVisible() && !f.isRemoving()) {
                trans.remove(f);
                LogUtil.e("=====remove=======");
            }
        }
        trans.commitAllowingStateLoss();
    }
    /**
     * 设置标题状态
     */
    public void setTitleState(final int state, final boolean isBack) {
        switch (state) {
            case 0://寻找换电状态
                mLottieAnimationView.setVisibility(View.GONE);
                break;
            case 1://换
                mLottieAnimationView.setVisibility(View.VISIBLE);
                break;
            case 2://结算
                mLottieAnimationView.setVisibility(View.GONE);
                break;
            case 3://预约
                mLottieAnimationView.setVisibility(View.GONE);
                break;
        }
        mCustomTextView.post(new Runnable() {
            @Override
            public void run() {
                if (isBack) {
                    mCustomTextView.setTxtListBack(state);
                } else {
                    mCustomTextView.setTxtList(state);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1000 marks an intent without a payment result, so an intent that lacks this extra
        // changes nothing here.
        int code = intent.getIntExtra("wechat_pay_code", -1000);
        if (code != -1000) {
            // On success the order is refreshed only while the payment page held here is the
            // payment fragment; otherwise the result is ignored.
            if (code == 0) {
                // 支付成功
                if (payFragment != null && payFragment instanceof ExchangePayFragment) {
                    ((ExchangePayFragment) payFragment).refreshOrder();
                }
            } else if (code == -2) {
                //取消
                DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_cancel_pay));
                EventTracker.trackPayResult(orderId, 3, 3);
            } else if (code == -1) {
                //失败
                DialogUtil.ToastMessage(getResources().getString(R.string.we_chat_fail_pay));
                EventTracker.trackPayResult(orderId, 1, 3);
            } else {
                //其他错误
                DialogUtil.ToastMessage(String.valueOf(code));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The decision depends on the fragment that findFragmentById returns for the content
        // container, which is the most recently added one still there; if there is none, back does
        // nothing.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (current != null) {
            if (current instanceof OrderSettlementFragment) {
                // From settlement the flow returns to the in-exchange step, with isBack true so
                // the title runs its backward update; this purge also removes the settlement page.
                showProgress(1, new Bundle(), true);
            }else if (current instanceof ExchReserveCarActivity) {//预约页
                EventTracker.trackReserveBack();
                showProgress(0, new Bundle(), true);
            }else if (current instanceof ExchangeAroundFragment) {//寻找换电站
                // The search page is the only one that passes back to the default handling, which
                // closes this activity.
                super.onBackPressed();
            }
            else if (current instanceof ExchangePayFragment) {
                showPayDialog();
            } 
            else {
                // Every other page, such as in-exchange or pickup, asks for confirmation and exits
                // the whole app through ActivityNavigator only when the positive button is
                // pressed.
                DialogUtil.creatBaseNoTitleDialog(this,
                        getResources().getString(R.string.exit) + getResources().getString(R.string.app_name),
                        getResources().getString(R.string.ok),getResources().getString(R.string.cancel)).getBuilder()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ActivityNavigator.exitApp(BaseChangeActivity.this);
                            }
                        })
                        .show();
            }
        }
    }

    private void showPayDialog() {
        // A new dialog is built on every back press from the payment page; it has only an OK
        // button, which dismisses it, so the user stays on that page.
        payDialog = new LanlaViaDialog.LanlaViaDialogBuilder(this)
                .setMessage((CharSequence) getString(R.string.toast_need_pay))
                .setConfirmVisible(true)
                .setCancelable(true)
                .setCancelVisible(false)
                .setTitleVisible(false)
                .setConfirmText(getString(R.string.ok))
                .setConfirmListener((LanlaViaDialog.DialogButtonListener) dialog -> dialog.dismiss())
                .build();
        if (payDialog != null && !payDialog.isShowing()) {
            payDialog.show();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the activity refreshes each page in the list that is added, attached and
        // visible, so hidden pages such as the in-exchange page under settlement are skipped.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded() && !fragment.isDetached() && fragment.isVisible()) {
                    if(fragment instanceof BaseMvpFragment){
                        ((BaseMvpFragment)fragment).refreshData();
                    }
                }
            }
        }

    }

    private void initDrawer() {
        // The user center fragment is created once and reused, so calling this again only places
        // the same instance back in the drawer container.
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment_();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_center, userCenterFragment).commitAllowingStateLoss();
        // Locked closed, so the drawer cannot be opened by swiping and opens only through
        // openDrawer.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // On every slide step the drawer is brought to the front and laid out again, so it
                // draws above the content while it moves.
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }
        });
    }

    public void openDrawer() {
        // Opens only when the drawer is closed, so repeated calls have no effect while it is open.
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public void closeDrawer(boolean animate) {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT, animate);
        }
    }

    @Override
    public void onPause() {
        // Title animations are cleared before the activity pauses, so they do not keep running
        // while it is not in the foreground.
        mCustomTextView.clearAnimation();
        super.onPause();
    }

    public String getNewOrderId() {
        return newOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public ParkingBundleParams getParkingBundleParams() {
        return parkingParams;
    }

    public void setNewOrderId(String newOrderId) {
        this.newOrderId = newOrderId;
    }

    @Override
    public void onOrderState(OrderState orderState) {
        // A null state keeps the previous newOrderId; this only stores the id and does not show
        // the pickup page itself.
        if(orderState!=null){
            setNewOrderId(orderState.newOrderId);
        }
    }
}
