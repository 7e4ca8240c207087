/*
 * Shows one whole-rental order while it waits to be handed over, loading it through
 * WholeWaitContract.WholeWaitPresenter and redrawing the screen from the returned WholeWaitBean.
 * refreshData is the single reload entry, called from setup, onResume, pull-to-refresh, a local
 * broadcast and after a successful payment, inspection or face upload. bindCarInfo, the view
 * callback that takes a WholeWaitBean, stores it in waitBean and calls bindOrderViews, and most
 * click handlers read that shared field and do nothing when it or the part they need is null. Face
 * certification goes through FaceVerifier and the MegLive callbacks onPreFinish and then
 * onDetectFinish, with setRetryDialog turning failures into dialogs. onStatusCheck leaves the
 * screen once the order state moves on.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.checkcar.activity.AtmCheckCarActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.helper.CountdownDisplay;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.solteria.adapter.RuleAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.WaitAcceptPriceInfoAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.WholeFlowAdapter;
import com.jaldelin.dalvivo.module.solteria.helper.DepositHelper;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;
import com.jaldelin.dalvivo.module.solteria.model.GetTipBean;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeWaitBean;
import com.jaldelin.dalvivo.view.LimitTipTextView;
import com.jaldelin.dalvivo.view.LimitTipView;
import com.jaldelin.dalvivo.view.MedalBgView;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.common.ApiRequests;
import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.CustomerServiceHelper;
import app.common.DebouncedClickListener2;
import app.common.FaceVerifier;
import app.common.PayHelper;
import app.common.RentalEventReporter;
import app.common.StatusBarUtil2;
import app.common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TimeUtils;
import app.common.TypefaceHolder;
import app.rental.widget.ItemSpaceDecoration;
import app.solteria.contract.WholeWaitContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

/** 整租受理中页面 */
public class WaitAcceptNoPeopleActivity extends BaseActivityWithBaseLayout<WholeWaitContract.WholeWaitPresenter>
        implements WholeWaitContract.WholeWaitView, PreCallback, DetectCallback {
    /**
     * Built in initView; loadBanner gives it data and reveals bannerAdd only when the fetched list
     * is non-empty.
     */
    public BannerImageAdapter<SolteRiaBannerBean.ListBean> bannerAdapter;
    /**
     * Holds the pickup-guide picture URLs set in bindOrderViews; a tap opens the picture viewer at
     * the tapped position.
     */
    public RecycleViewCommonAdapter<String> guideImgAdapter;
    /**
     * Created lazily by getDepositHelper; initView binds it to the root view first, then
     * bindOrderViews either feeds it deposit data or hides the deposit block.
     */
    public DepositHelper depositHelper;
    /**
     * Created lazily by getShowPriceHelper and shared by the margin and installment requests.
     */
    public ShowPriceHelper showPriceHelper;
    /**
     * Created on first need in startCountDown, set back to null when its countdown finishes, and
     * cancelled in onDestroy so it stops writing to the bottom text.
     */
    public CountdownDisplay countDownHelper;
    /**
     * Set in startFaceDetect and used by onPreFinish to start detection, so onPreFinish depends on
     * startFaceDetect having run first.
     */
    public MegLiveManager megLiveManager;
    /**
     * Latest non-null order data from bindCarInfo; null until the first load, which is why the
     * click handlers check it before use.
     */
    public WholeWaitBean waitBean;
    /**
     * Starts true; onPreFinish clears it as it starts a detection and onDetectFinish sets it back,
     * so a second successful pre-check during a running detection does not start another one.
     */
    public boolean isDetectReady = true;
    /**
     * Dispatches clicks of the listed views by id; most branches first log the click through
     * yy_acceptanceClick with the action's label.
     */
    @OnClick({R.id.img_closeWait, R.id.tv_SolteRiaCancel, R.id.img_Navigate, R.id.tv_bottomBtnView, R.id.tv_RentTip
            , R.id.wait_take_car_tip, R.id.limit_2
    })
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id== R.id.img_closeWait) {
            onBackPressed();
        } else if (id== R.id.tv_SolteRiaCancel) {
            yy_acceptanceClick("取消订单", false);
            // The cancel screen opens only when ThrottleGuard.shouldTrigger allows it for this id,
            // so a fast double tap does not open it twice.
            if (ThrottleGuard.shouldTrigger(R.id.tv_SolteRiaCancel)){
                toCancelOrder();
            }
        } else if (id== R.id.img_Navigate) {
            yy_acceptanceClick("网点导航", false);
            navigateToStore(view);
        } else if (id== R.id.tv_bottomBtnView) {
            yy_acceptanceClick("支付尾款开始用车", false);
            // Asks the presenter to recheck the order state; bindOrderViews enables this button
            // only when the order info reports the take-car flow finished.
            presenter.checkOrderStatus(orderId);
        } else if (id== R.id.tv_RentTip) {
            yy_acceptanceClick("电话咨询", false);
            // 电话联系门店
            callStore();
        } else if (id== R.id.wait_take_car_tip) {
            openTakeCarTips();
        } else if (id== R.id.limit_2) {
            // Opens the car restriction link only once order data with car info has loaded.
            if(waitBean!=null && waitBean.getCarInfo()!=null){
                ViewUtil.openUrl(waitBean.getCarInfo().getCarLimitUrl());
            }
        }
    }

    @BindView(R.id.limit_2)
    public LimitTipTextView limitTipTextView;
    @BindView(R.id.limit)
    public LimitTipView limitTipView;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefresh;

    /**
     * White status bar style; the title area sits under the status bar through the placeholder
     * views sized in initView.
     */
    @Override
    public void setStatusBar() {
        StatusBarUtil2.setStatusBarWhite(this, true);
    }

    @BindView(R.id.id_flow_rec)
    public RecyclerView idFlowRec;
    public WholeFlowAdapter idFlowAdapter;
    @BindView(R.id.line_place_holder_status2)
    public View placeStatus2;
    @BindView(R.id.line_place_holder_status)
    public View placeStatus;
    @BindView(R.id.iv_bgTitleTag)
    public View ivBgTitleTag;
    @BindView(R.id.iv_bgTag)
    public View mIvBgTag;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestScrollView;
    @BindView(R.id.lin_title_cl)
    public View titleCl;
    @BindView(R.id.medal_bg_view)
    public MedalBgView mMedalBgView;
    /**
     * Vertical distance between the two tag views, measured once in initView; it stays 0 until
     * then.
     */
    public float scrollRange;

    @BindView(R.id.banner_add)
    public BannerNew bannerAdd;

    @BindView(R.id.guide_rec)
    public RecyclerView getCarGuideImgRec;

    @BindView(R.id.rule_rec)
    public RecyclerView getCarRuleRec;

    @BindView(R.id.rc_AmountInfo)
    public RecyclerView priceRec;
    public WaitAcceptPriceInfoAdapter priceInfoAdapter;

    /**
     * Read from the "orderId" intent extra in initData2 and passed unchanged to every request and
     * screen started from here.
     */
    public String orderId;
    public RuleAdapter takeCarFlowAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_rent_wait_accept_new_no_people;
    }

    @Override
    public void onPreStart() {

    }

    /**
     * Creates the presenter and loads data; refreshData checks for a null presenter, so calls that
     * arrive before this point do nothing.
     */
    @Override
    public void initViews() {
        presenter = new WholeWaitContract.WholeWaitPresenter(this);
        refreshData();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Hides the base title bar because the layout draws its own title row, lin_title_cl.
        baseUiHelper.setShowTitleBar(false);
        orderId = getIntent().getStringExtra("orderId");
        // Registered here and unregistered in onDestroy, so the receiver can trigger reloads for
        // the whole life of the activity, including while it is in the background.
        registerUpdateReceiver();
        initView();
    }

    /**
     * Wires up the lists and listeners once; the adapters start with null data and receive their
     * lists from bindOrderViews.
     */
    public final void initView() {
        getDepositHelper().initViews(baseUiHelper.getRootView());

        //优化滑动状态栏效果
        mMedalBgView.setShowMedal(false);
        // Runs after a 50 ms delay so the views have been laid out and report real heights and
        // positions.
        mIvBgTag.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The medal background covers the title row plus the status bar, less one dp.
                mMedalBgView.setTitleHeight(titleCl.getHeight() + StatusBarUtil.getStatusBarHeight(WaitAcceptNoPeopleActivity.this) - ViewUtil.dp2px(1.0F));
                placeStatus.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(WaitAcceptNoPeopleActivity.this);
                placeStatus2.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(WaitAcceptNoPeopleActivity.this);
                placeStatus.requestLayout();
                placeStatus2.requestLayout();
                float TagY = mIvBgTag.getY();
                float titleTagY = ivBgTitleTag.getY();
                // The gap between the title-row tag and the in-page tag; scrolling this far makes
                // the header fully opaque.
                scrollRange = Math.abs(Math.abs(titleTagY) - Math.abs(TagY));
            }
        }, 50);
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动时收起限行信息
                if (null != limitTipView) {
                    limitTipView.onScroll();
                }
                // percent is the scrolled fraction of scrollRange, capped at 1. Example:
                // scrollRange 300 and scrollY 150 give 0.5, so the medal background and car info
                // are half faded and the title stays transparent; from scrollY 300 on, percent is
                // 1, the title gets the solid color and the title tag replaces the in-page tag.
                // Before scrollRange is measured, a non-zero scroll divides by zero and yields
                // percent 1.
                float percent = Math.min(1, Math.abs(scrollY) / scrollRange);
                mMedalBgView.setPercent(1 - percent);
                viewHolder.setAlpha(R.id.rl_carInfo, 1 - percent);
                titleCl.setBackgroundColor(ResourceUtils.getColor(percent >= 1 ? R.color.n6417FF : R.color.transparent));
                viewHolder.setVisible(R.id.iv_bgTitleTag, percent >= 1 ? View.VISIBLE : View.INVISIBLE);
                viewHolder.setVisible(R.id.iv_bgTag, percent < 1);
            }
        });
        priceRec.setLayoutManager(new LinearLayoutManager(this));
        // Price rows forward four clicks: the rent tip to the margin info, the description to
        // payment, the default tip to the tip dialog and the price to the installment view.
        priceInfoAdapter = new WaitAcceptPriceInfoAdapter(this, null) {
            @Override
            public void onRentTipsClick() {
                showMarginInfo();
            }

            @Override
            public void onDescClick() {
                goGuarantee();
            }

            @Override
            public void onDefaultTipsClick() {
                showDefaultTip();
            }

            @Override
            public void onPriceClick() {
                // Installment details come from the shared price helper for this order.
                getShowPriceHelper().loadInstallment(orderId);
            }
        };
        priceRec.setAdapter(priceInfoAdapter);

        getCarRuleRec.setLayoutManager(new LinearLayoutManager(this));
        // Take-car flow rows; certification and inspection are blocked with a toast until
        // isUserIdentifyFinished is true, while the change-photos action calls toCheckCar(true),
        // which skips the distance check.
        takeCarFlowAdapter = new RuleAdapter(this, null) {
            @Override
            public void onSecondaryAction() {
                yy_acceptanceClick("修改照片", false);
                toCheckCar(true);
            }

            @Override
            public boolean isActionEnabled() {
                return isUserIdentifyFinished();
            }

            @Override
            public void onCertifyClick() {
                // Only a click that blockIfIdentifyUnfinished lets through continues to the face
                // flow.
                if (blockIfIdentifyUnfinished()) {
                    return;
                }
                toFaceCertify();
            }

            @Override
            public void onInspectClick() {
                if (blockIfIdentifyUnfinished()) {
                    return;
                }
                toCheckCar(false);
            }
        };
        getCarRuleRec.setAdapter(takeCarFlowAdapter);

        // Pull-to-refresh reloads the order; refreshComplete or bindCarInfo stops the spinner.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // A tap opens ShowPicActivity with the full picture list from waitBean, not the list
        // handed to this adapter, starting at the tapped position.
        guideImgAdapter = new RecycleViewCommonAdapter<String>(this, R.layout.guide_img_item, null) {
            @Override
            public void convert(ViewHolder holder, String bean, int position) {
                holder.setImage(R.id.guide_img, bean, 57);
                holder.setOnClickListener(R.id.guide_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        yy_acceptanceClick("查看取车指引", false);
                        // Ignores the tap when the data or its picture list is missing, for
                        // example before the first load.
                        if (null == waitBean || waitBean.getTakeCarFlowGuide() == null || StringUtils.isEmptyList(waitBean.getTakeCarFlowGuide().getPictureUrlList())) {
                            return;
                        }
                        List<String> pictureList = waitBean.getTakeCarFlowGuide().getPictureUrlList();
                        ShowPicActivity.startCompat(WaitAcceptNoPeopleActivity.this, pictureList, position);
                    }
                });
            }
        };
        // Horizontal strip of guide pictures, spaced with dimen_8_dip.
        getCarGuideImgRec.addItemDecoration(new ItemSpaceDecoration(0, 0, R.dimen.dimen_8_dip, 0, false, false));
        getCarGuideImgRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getCarGuideImgRec.setAdapter(guideImgAdapter);

        // Auto-looping banner tied to this activity's lifecycle; each item opens its own jump
        // link.
        bannerAdd.isAutoLoop(true);
        bannerAdapter = new BannerImageAdapter<SolteRiaBannerBean.ListBean>(null) {
            @Override
            public void onBindView(ViewHolder holder, SolteRiaBannerBean.ListBean item, int position, int size) {
                holder.setImage(R.id.banner_img, item.getCarouselUrl());
                holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ViewUtil.openUrl(item.getJumpLink());
                    }
                });
            }
        };
        bannerAdd.addBannerLifecycleObserver(this).setIndicator(new RoundCircleIndicator(this)).setAdapter(bannerAdapter);

        // The identity-flow adapter reads orderId through getOrderId at call time, so it sees the
        // value set in initData2.
        idFlowAdapter = new WholeFlowAdapter(this, null) {
            @Override
            public String getOrderId() {
                return orderId;
            }
        };
        idFlowRec.setLayoutManager(new LinearLayoutManager(this));
        idFlowRec.setAdapter(idFlowAdapter);
    }

    /**
     * Reloads on every return to the screen, so changes made on other screens show up without a
     * dedicated result callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Closes the screen and logs the back click; the close icon in the layout takes the same path.
     */
    @Override
    public void onBackPressed() {
        finish();
        yy_acceptanceClick("返回", false);
    }

    @Override
    public void refreshComplete() {
        // Skips the spinner once the activity is destroyed.
        if (null != smartRefresh && !isDestroyed()) {
            smartRefresh.finishRefresh();
        }
    }

    /**
     * After a cancel click succeeds, and only while attached, shows the message, opens
     * HomeActivity and closes this screen.
     */
    @Override
    public void orderCancelClickTips(String message1) {
        if (isAttached()) {
            showToast(message1);
            ViewUtil.startActivity(HomeActivity.class);
            finish();
        }
    }

    /**
     * Shows the message in a dialog with a single visible confirm button that leads home; the
     * cancel button is hidden.
     */
    @Override
    public void orderCancelTips(String message2) {
        if (isAttached() && !this.isDestroyed()) {
            new DarkDialog.Builder(this)
                    .setTitle(getString(R.string.Warm_prompt))
                    .setMessage(getString(R.string.confirm_ok))
                    .setContent(message2)
                    .setCardMargin(1)
                    .setCancelVisible(false).setCancelText(getResources().getString(R.string.cancel))
                    .setTopView(baseUiHelper.dialogLayer)
                    .setConfirmListener(dialog -> navigateHomeAfterCancel(dialog))
                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog darkDialog) {
                            darkDialog.dismiss();
                        }
                    }).build()
                    .show();
        }
    }

    /**
     * Starts HomeActivity before finishing this screen, then closes the dialog.
     */
    private void navigateHomeAfterCancel(DarkDialog dialog) {
        ViewUtil.startActivity(HomeActivity.class);
        finish();
        dialog.dismiss();
    }

    /**
     * Listens on the app-wide LocalBroadcastManager for one action, which reloads the order.
     */
    public final void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.zhi.ma.info.success");
        updateUIReceiver = new UpdateUIBroadcastReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(updateUIReceiver, filter);
    }

    /**
     * Inner class so onReceive can call refreshData on this activity.
     */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to SensorsData tracking before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Only the registered action reloads the order.
            if (TextUtils.equals(intent.getAction(), "action.zhi.ma.info.success")) {
                refreshData();
            }
        }
    }

    /**
     * Kept so onDestroy can unregister the same instance.
     */
    public UpdateUIBroadcastReceiver updateUIReceiver;

    /**
     * Reloads the order for orderId; does nothing while presenter is null.
     */
    public final void refreshData() {
        if (null != presenter) {
            presenter.loadWaitInfo(orderId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver, disposes CustomerServiceHelper work and stops any running
        // countdown so nothing keeps updating this screen after destroy.
        if (updateUIReceiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(updateUIReceiver);
        }
        CustomerServiceHelper.disposeAll();
        if (null != countDownHelper) {
            countDownHelper.cancel();
        }
    }

    /**
     * Always ends the refresh, but only a non-null bean replaces waitBean, is reported as a show
     * event and is bound. loadBanner runs either way and uses whatever waitBean holds, so a null
     * result after an earlier load fetches banners for the earlier car.
     */
    @Override
    public void bindCarInfo(WholeWaitBean waitbean) {
        if (null != smartRefresh) {
            smartRefresh.finishRefresh();
        }
        if (waitbean != null) {
            RentalEventReporter.getInstance().reportYyAcceptanceShow(waitbean, null, orderId);
            waitBean = waitbean;
            bindOrderViews();
        }
        // 加载banner数据
        loadBanner();
    }

    // 倒计时
    public final void startCountDown() {
        // Counts down to the order's deadline in tv_bottomBtnView_tx2; bindOrderViews calls it
        // only when the order is over time.
        if (waitBean != null && waitBean.getOrderInfo() != null) {
            // The deadline is converted to seconds and parsed to a long, so the arithmetic below
            // is in whole seconds.
            long deadLineTime = StringUtils.parseLongSafe(TimeUtils.toSecondsString(waitBean.getOrderInfo().getDeadLineTime()));
            if(null==countDownHelper){
                countDownHelper = new CountdownDisplay();
            }
            // Restarts only when the deadline differs from the last one started, so repeated
            // reloads from onResume, pull-to-refresh or broadcasts do not reset a running
            // countdown.
            if (!(lastDeadline == deadLineTime)) {
                lastDeadline = deadLineTime;
                // Remaining seconds, never negative. Example: deadline 1000 and now 940 give 60; a
                // deadline already past gives 0.
                long dvTime = Math.max(0, deadLineTime - TimeUtils.toSeconds(System.currentTimeMillis()));
                countDownHelper.setDurationSeconds(dvTime).setTextView((TextView) viewHolder.getView(R.id.tv_bottomBtnView_tx2)).startCountdown(7, new CountdownDisplay.FinishListener() {
                    @Override
                    public void onFinish() {
                        // Clearing the helper lets the next call create a fresh one.
                        countDownHelper = null;
                    }
                });
            }
        }
    }

    /**
     * Deadline of the last started countdown, in seconds; 0 before any start.
     */
    public long lastDeadline = 0;

    /**
     * Redraws the order from waitBean. It returns at once unless store, order and car info are all
     * present, so a partial response leaves the previous views as they were.
     */
    public final void bindOrderViews() {
        if (waitBean == null || waitBean.getStoreInfo() == null || waitBean.getOrderInfo() == null || waitBean.getCarInfo() == null) {
            return;
        }
        WholeWaitBean.StoreInfoBean mStoreInfo = waitBean.getStoreInfo();
        WholeWaitBean.OrderInfoBean mOrderInfo = waitBean.getOrderInfo();
        WholeWaitBean.CarInfoBean mCarInfo = waitBean.getCarInfo();
        WholeWaitBean.CityLimitInfo cityLimitInfo = waitBean.getCityLimitInfo();
        // The order state string picks the blocks: "11", "12" and "13" allow the introduction
        // image, "13" shows the waiting tip, and "14" shows the parking and take-car tips, the
        // pickup flow and guide, and changes the bottom text style.
        String cancelStatus = mOrderInfo.getOrderState();
        String cityName = cityLimitInfo != null ? cityLimitInfo.getCityLimitCityName() : "";
        String carLimit = mCarInfo.getCarLimitDes();
        // Without city limit info the city name is empty, which hides the limit row below.
        limitTipView.updateTip(cityName, cityLimitInfo != null ? cityLimitInfo.getCityLimitUrl() : "");
        limitTipTextView.update(carLimit, mCarInfo.getCarLimitUrl());
        viewHolder.setVisible(R.id.limit, !StringUtils.isEmptyString(cityName));
        viewHolder.setVisible(R.id.limit_2, !StringUtils.isEmptyString(carLimit));
        boolean mCarAccept = cancelStatus.equals("11");
        boolean mIsWaitLanlaVia = cancelStatus.equals("12");
        boolean mIsWaitUsingCar = cancelStatus.equals("13");
        boolean noPeopleWaitCar = cancelStatus.equals("14");
        //订单状态
        onStatusCheck(cancelStatus);
        // onStatusCheck above may already have finished this activity and started another; binding
        // still runs to the end.
        String orderStateName = mOrderInfo.getOrderStateName();
        viewHolder.setText(R.id.tv_carPlateStatus, orderStateName + " " + mCarInfo.getPlateNum());
        viewHolder.setText(R.id.tv_solteRiaTips, mStoreInfo.getSpareCarInfo());
        //电话按钮展示
        viewHolder.setVisible(R.id.tv_RentTip, !StringUtils.isEmptyString(mStoreInfo.getContactTel()));
        // 车型动力及其图标
        boolean isBEV = mCarInfo.getEnergy() == 1;
        // Energy 1 selects the electric icon and the endurance value; any other value selects the
        // gas icon and the displacement.
        viewHolder.setCompoundDrawables(R.id.tv_CarTypeName, ResourceUtils.getCompoundDrawables(isBEV ? R.drawable.img_icon_type_elec : R.drawable.img_icon_type_gas, 27, 42), null, null, null);
        viewHolder.setText(R.id.tv_CarTypeName, mCarInfo.getCarTypeName());
        SpannableStringBuilder carModelTypeSSB = new SpannableStringBuilder();
        carModelTypeSSB.append(String.valueOf(mCarInfo.getSeats())).append(getString(R.string.seat_text));
        // Text is seats plus the seat label and, when the value is non-empty, "·", its label and
        // the value in the black italic typeface. Example: 5 seats on a BEV with endurance "400"
        // gives 5, the seat text, "·", the mileage label and a styled "400".
        String dataString = isBEV ? mCarInfo.getEndurance() : mCarInfo.getDisplacement();
        if (!StringUtils.isEmptyString(dataString)) {
            carModelTypeSSB.append("·").append(getString(isBEV ? R.string.mileage_label : R.string.displacement));
            SpannableStringBuilder dataSSB = new SpannableStringBuilder(dataString);
            dataSSB.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, dataString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            carModelTypeSSB.append(dataSSB);
        }
        viewHolder.setText(R.id.tv_carModelType, carModelTypeSSB);
        viewHolder.setImage(R.id.iv_car_img, mCarInfo.getCarImageUrl());
        viewHolder.setText(R.id.tv_PickDate, mStoreInfo.getStartTimeStr());
        // Over-time orders show the pickup time in the red color with the other typeface, plus the
        // overdue label.
        boolean isOverTime = mOrderInfo.isOverTime();
        viewHolder.setTextColorRes(R.id.tv_PickDate, isOverTime ? R.color.nFF3000 : R.color.n141E25);
        viewHolder.setTypeface(isOverTime ? TypefaceHolder.fzLtZhjw : TypefaceHolder.fzLtHjw, R.id.tv_PickDate);
        viewHolder.setVisible(R.id.tv_PickDate_over, isOverTime);
        viewHolder.setText(R.id.tv_PickAddr, mStoreInfo.getAddress());
        final String parkTips = mStoreInfo.getBusinessTime();
        viewHolder.setText(R.id.wait_park_tip, parkTips);
        // The business-time tip shows only in state "14" and when non-empty.
        viewHolder.setVisible(R.id.wait_park_tip, noPeopleWaitCar && !StringUtils.isEmptyString(parkTips));

        //保证金展示
        DepositInfoBean mDepositInfoBean = waitBean.getDepositInfo();
        // With no deposit info the deposit block is hidden rather than cleared.
        if (null != mDepositInfoBean) {
            getDepositHelper().bindData(mDepositInfoBean);
        } else {
            getDepositHelper().setPayMarginVisible(false);
        }

        WholeWaitBean.TakeCarFlowGuideBean takeFlowGuide = waitBean.getTakeCarFlowGuide();
        // In the other states, or without guide data, the introduction image card is hidden.
        if (takeFlowGuide != null && (mCarAccept || mIsWaitLanlaVia || mIsWaitUsingCar)) {
            // In these statuses the take-car guide block supplies the introduction image.
            String introduceImgUrl = takeFlowGuide.getIntroduceImgUrl();
            viewHolder.setVisible(R.id.place_holder_cv, !StringUtils.isEmptyString(introduceImgUrl));
            viewHolder.setImage(R.id.place_holder, introduceImgUrl);
        } else {
            viewHolder.setVisible(R.id.place_holder_cv, false);
        }

        //费用Rec
        List<RuleDetailListBean> ruleDetailBeanList = waitBean.getFeeDetailList();
        // Replaces the fee rows with the server list on every bind.
        priceInfoAdapter.replace(ruleDetailBeanList);

        // 受理中的提示语
        final String waitTip = mStoreInfo.getTips();
        viewHolder.setText(R.id.wait_wait_tip_tx, waitTip);
        // The same store tip text feeds two blocks; state "13" shows the waiting block and "14"
        // the take-car block, so at most one of them is visible.
        viewHolder.setVisible(R.id.wait_wait_tip, mIsWaitUsingCar && !StringUtils.isEmptyString(waitTip));

        // 等待取车的提示语
        viewHolder.setText(R.id.wait_take_car_tip_tx, waitTip);
        viewHolder.setVisible(R.id.wait_take_car_tip, noPeopleWaitCar && !StringUtils.isEmptyString(waitTip));

        // 整租取车流程
        List<WholeWaitBean.ListBean> takeCarFlow = waitBean.getTakeCarFlow();
        // The pickup flow block shows only in state "14" with a non-empty list, but the adapter
        // receives the order and the list in every state.
        viewHolder.setVisible(R.id.wait_pick_rule_cl, noPeopleWaitCar && !StringUtils.isEmptyList(takeCarFlow));
        if (takeCarFlowAdapter != null) {
            takeCarFlowAdapter.setOrderInfo(waitBean);
            takeCarFlowAdapter.replaceAll(takeCarFlow);
        }

        // 取车指引
        List<String> pictureUrlList = takeFlowGuide != null ? takeFlowGuide.getPictureUrlList() : null;
        // The address row follows its own text, while the guide block needs state "14" and at
        // least one picture.
        String guideAddress = takeFlowGuide != null ? takeFlowGuide.getAddress() : null;
        viewHolder.setText(R.id.guide_desc, guideAddress);
        viewHolder.setVisible(R.id.guide_desc, !StringUtils.isEmptyString(guideAddress));
        viewHolder.setVisible(R.id.wait_pick_guide, noPeopleWaitCar && !StringUtils.isEmptyList(pictureUrlList));
        if (null != guideImgAdapter) {
            if (pictureUrlList != null && pictureUrlList.size() > 4) {
                pictureUrlList = pictureUrlList.subList(0, 3);
            }
            guideImgAdapter.replaceAll(pictureUrlList);
        }
        // 底部按钮展示
        viewHolder.setVisible(R.id.tv_bottomBtnView_tx2, !noPeopleWaitCar || isOverTime);
        // The bottom sub-text is shown unless the state is "14" and the order is not over time;
        // state "14" uses size 12 and the other typeface, every other state size 10.
        viewHolder.setTypeface(noPeopleWaitCar ? TypefaceHolder.fzLtZhjw : TypefaceHolder.fzLtHjw, R.id.tv_bottomBtnView_tx2);
        viewHolder.setTextSize(R.id.tv_bottomBtnView_tx2, noPeopleWaitCar ? 12.0F : 10.0F);
        // When over time the countdown fills the sub-text; otherwise it shows a fixed
        // preparing-the-vehicle text.
        if (isOverTime) {
            startCountDown();
        } else {
            viewHolder.setText(R.id.tv_bottomBtnView_tx2, "正在为您准备车辆");
        }
        // The main button is enabled only when the order info marks the take-car flow finished.
        viewHolder.setEnable(R.id.tv_bottomBtnView, mOrderInfo.isTakeCarFlowIsFinish());
        //身份认证流程
        List<WholeWaitBean.ListBean> userFlow = waitBean.getUserIdentifyFlow();
        // The identity-flow block hides when the list is null or empty; the adapter receives the
        // list either way.
        viewHolder.setVisible(R.id.id_flow, !StringUtils.isEmptyList(userFlow));
        idFlowAdapter.replaceAll(userFlow);
    }

    /**
     * Fetches banners under position "5-03" for the selected city and the car type name; nothing
     * is requested without car info.
     */
    public final void loadBanner() {
        if (waitBean != null && waitBean.getCarInfo() != null) {
            ApiRequests.fetchSolteRiaBanner(
                    "5-03",
                    AppPrefs.getCityCodeSelect(),
                    waitBean.getCarInfo().getCarTypeName(),
                    new MyApiCallback<SolteRiaBannerBean>() {
                        @Override
                        public void onSuccess(SolteRiaBannerBean solteRiaBannerBean) {
                            List<SolteRiaBannerBean.ListBean> list = solteRiaBannerBean.getList();
                            // Only a non-empty list fills the adapter and shows bannerAdd; an
                            // empty one leaves the banner as it was.
                            if (bannerAdapter != null && !StringUtils.isEmptyList(list)) {
                                bannerAdapter.setDatas(list);
                                ViewUtil.setVisibility(bannerAdd, true);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Starts map navigation to the store, then tags the clicked view for SensorsData with
     * elementContent "bt_dh".
     */
    public final void navigateToStore(View v) {
        if (waitBean != null && waitBean.getStoreInfo() != null) {
            WholeWaitBean.StoreInfoBean storeInfo = waitBean.getStoreInfo();
            // The store coordinates arrive as strings and go through parseDoubleSafe before
            // navigation.
            double mLatitude = StringUtils.parseDoubleSafe(storeInfo.getLat());
            double mLongitude = StringUtils.parseDoubleSafe(storeInfo.getLon());
            ViewUtil.navigation(mLatitude, mLongitude, storeInfo.getAddress(), storeInfo.getTakeParkingId());
        }
        // The tag is set even when no store data exists; a JSON error is only printed.
        try {
            SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_dh"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 判断身份认证流程是否已完成，无数据时视为已完成
    public final boolean isUserIdentifyFinished() {
        // Missing order info also counts as finished, so the take-car actions are not blocked
        // before data arrives.
        if (waitBean == null || waitBean.getOrderInfo() == null) {
            return true;
        }
        return waitBean.getOrderInfo().isUserIdentifyFlowsFinish();
    }

    // 当身份认证未完成的时候，点击去认证或者去验车需要阻止并且弹出提示
    public final boolean blockIfIdentifyUnfinished() {
        // Returns true when the caller must stop, after showing a toast asking the user to finish
        // identity verification first.
        boolean userIdentifyFlowsFinish = isUserIdentifyFinished();
        // 返回true证明身份认证未完成
        if (!userIdentifyFlowsFinish) {
            DialogUtil.ToastMessage("请先完成身份认证!");
        }
        return !userIdentifyFlowsFinish;
    }

    /**
     * Creates the price helper once and reuses it afterwards.
     */
    public final ShowPriceHelper getShowPriceHelper(){
        if (null == showPriceHelper) {
            showPriceHelper = ShowPriceHelper.create(this);
        }
        return showPriceHelper;
    }

    public final void showMarginInfo() {
        // Loads margin info for this order into the dialog layer, with the caller label passed
        // along.
        getShowPriceHelper().loadMargin(orderId, 3, baseUiHelper.dialogLayer,"整租-受理中");
    }

    /**
     * Opens payment for this order; a RESULT_OK return reloads the order, while any other result
     * changes nothing.
     */
    public final void goGuarantee() {
        // 去缴纳费用
        yy_acceptanceClick("去担保", false);
        PayHelper.launchPayWithParams(WaitAcceptNoPeopleActivity.this, orderId, null, 3, 3, "整租受理中"
                , new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    refreshData();
                }
            }
        });
    }

    public final void showDefaultTip(){
        // Requests tip type 1 for this order and shows it in a dialog whose visible button only
        // closes it.
        ApiRequests.fetchGetTip(1, orderId, new MyApiCallback<GetTipBean>() {
            @Override
            public void onSuccess(GetTipBean getTipBean) {
                if (getTipBean != null) {
                    // The request returns later, so the screen may be detached by then and the
                    // dialog is skipped.
                    if(!isAttached()){
                        return;
                    }
                    new DarkDialog.Builder(WaitAcceptNoPeopleActivity.this)
                            .setTitle(getTipBean.getTitle())
                            .setMessage(getString(R.string.confirm_ok))
                            .setContent(getTipBean.getMessage())
                            .setCardMargin(1)
                            .setCancelVisible(false).setCancelText(getResources().getString(R.string.cancel))
                            .setTopView(baseUiHelper.dialogLayer)
                            .setConfirmListener(dialog -> dialog.dismiss())
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).build()
                            .show();
                }
            }
        });
    }

    /**
     * Dials the store's contact number; tv_RentTip is visible only when that number is non-empty,
     * and the face-error dialogs call this as well.
     */
    public final void callStore(){
        if (null != waitBean && waitBean.getStoreInfo() != null) {
            String fixedPhone = waitBean.getStoreInfo().getContactTel();
            ViewUtil.stepToCallPhone(fixedPhone);
        }
    }

    /**
     * Opens the store's take-car notice URL.
     */
    public final void openTakeCarTips() {
        if (waitBean != null && waitBean.getStoreInfo() != null) {
            WholeWaitBean.StoreInfoBean storeInfo = waitBean.getStoreInfo();
            String takeNotice = storeInfo.getTipsUrl();
            ViewUtil.openUrl(takeNotice);
        }
    }

    /**
     * With isChecked false and the user judged too far from the car, shows a warning whose confirm
     * still proceeds. isChecked true goes straight to startCheckCar, and so does missing car info,
     * with an empty car id.
     */
    public final void toCheckCar(boolean isChecked) {
        // 去验车
        String carId = "";
        if (waitBean != null && waitBean.getCarInfo() != null) {
            WholeWaitBean.CarInfoBean mCarInfo = waitBean.getCarInfo();
            carId = mCarInfo.getCarId();
            // Distance type 2 checks against the car-check hint in isWithinCheckDistance.
            if (isChecked == false && !isWithinCheckDistance(mCarInfo, 2)) {
                yy_acceptanceClick("去验车", true);
                // Copied to a final local so the lambda below can capture it.
                String finalCarId = carId;
                new DarkDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_tips))
                        .setCloseVisible(false)
                        .setMessage(getString(R.string.check_car_far))
                        .setCancelText(getResources().getString(R.string.back_tv)).setCancelVisible(true)
                        .setContent(mCarInfo.getDistanceHint())
                        .setTopView(baseUiHelper.dialogLayer)
                        .setConfirmListener(dialog -> startCheckCarWithId(finalCarId, dialog))
                        .setCancelListener(dialog -> dialog.dismiss()).build()
                        .show();
                return;
            }
        }
        startCheckCar(carId);
    }

    /**
     * Proceeds with inspection despite the distance warning, then closes the dialog.
     */
    private void startCheckCarWithId(String carId, DarkDialog dialog) {
        startCheckCar(carId);
        dialog.dismiss();
    }

    /**
     * Logs the click and opens AtmCheckCarActivity; a RESULT_OK return reloads the order.
     */
    public final void startCheckCar(String carId) {
        yy_acceptanceClick("去验车", false);
        AtmCheckCarActivity.instance(this, orderId, carId, 1, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null && result.getResultCode() == RESULT_OK) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Outside the allowed distance it first warns with the car's face-recognition hint, and
     * confirming continues to showFaceDialog; missing car info goes straight there.
     */
    public final void toFaceCertify() {
        if(!isAttached()){
            return ;
        }
        if (waitBean != null && waitBean.getCarInfo() != null) {
            WholeWaitBean.CarInfoBean faceCheckBean = waitBean.getCarInfo();
            // Distance type 1 checks against the face-recognition hint.
            boolean isFaceCancel = isWithinCheckDistance(faceCheckBean, 1);
            if (!isFaceCancel) {
                yy_acceptanceClick("去认证", true);
                new DarkDialog.Builder(this)
                        .setTitle(getString(R.string.dialog_tips))
                        .setCloseVisible(false)
                        .setMessage(getString(R.string.check_id_far))
                        .setCancelText(getResources().getString(R.string.back_tv))
                        .setCancelVisible(true)
                        .setContent(faceCheckBean.getFaceRecognitionHint())
                        .setTopView(baseUiHelper.dialogLayer)
                        .setConfirmListener(dialog -> startFaceFlow(dialog))
                        .setCancelListener(dialog -> dialog.dismiss()).build()
                        .show();
                return;
            }
        }
        showFaceDialog();
    }

    /**
     * Continues to the face dialog despite the distance warning, then closes the warning.
     */
    private void startFaceFlow(DarkDialog dialog) {
        showFaceDialog();
        dialog.dismiss();
    }

    /**
     * Passes when the car's coordinates or allowed distance are zero or negative, or when the hint
     * for the requested type (1 face, 2 check) is empty. Otherwise it needs a valid AMap location,
     * fails without one, and compares the straight-line distance from AMapUtils with the car's
     * allowed distance. Example: allowed 200 with the user 150 away returns true; 250 away returns
     * false.
     */
    public final boolean isWithinCheckDistance(WholeWaitBean.CarInfoBean mCarInfo, int disType) {
        double lat = mCarInfo.getLatGCJ02();
        double lon = mCarInfo.getLngGCJ02();
        double distance = mCarInfo.getDistanceOfPeoAndCar();
        String faceCheckHint = mCarInfo.getFaceRecognitionHint();
        String carCheckHint = mCarInfo.getDistanceHint();
        if (lat <= 0 || lon <= 0 || distance <= 0) {
            return true;
        }
        // Any other disType skips the hint check.
        if (disType == 1) {
            if (StringUtils.isEmptyString(faceCheckHint)) {
                return true;
            }
        } else if (disType == 2) {
            if (StringUtils.isEmptyString(carCheckHint)) {
                return true;
            }
        }
        double latMy = 0;
        double lonMy = 0;
        // Stays 0 when the location is not valid, which the next check treats as failure.
        if (LocationManager.getInstance().isLocationValid()) {
            latMy = LocationManager.getInstance().getAMapLat();
            lonMy = LocationManager.getInstance().getAMapLon();
        }
        if (latMy==0 || lonMy ==0){
            return false;
        }
        LatLng latLngCar = new LatLng(lat, lon);
        LatLng latLngUser = new LatLng(latMy, lonMy);
        // Car coordinates are the GCJ-02 pair from the order; the user side comes from
        // LocationManager.
        return AMapUtils.calculateLineDistance(latLngCar, latLngUser) <= distance;
    }

    /**
     * Asks the user to confirm before face detection, with the inflated face layout as dialog
     * content.
     */
    public final void showFaceDialog() {
        yy_acceptanceClick("去认证",false);
        View customView = LayoutInflater.from(this).inflate(R.layout.content_lanlavia_face_dialog,null);
        new DarkDialog.Builder(this)
                .setTitle(getString(R.string.please_do_face))
                .setCloseVisible(false)
                .setMessage(getString(R.string.start_recogniztion))
                .setCancelText(getResources().getString(R.string.pickerview_cancel))
                .setCancelVisible(true)
                .setCustomView(customView)
                .setTopView(baseUiHelper.dialogLayer)
                .setConfirmListener(dialog -> onFaceConfirm(dialog))
                .setCancelListener(dialog -> dialog.dismiss()).build()
                .show();
    }

    private void onFaceConfirm(DarkDialog dialog) {
        // Throttled by the confirm button id, so repeated taps start detection once.
        if (ThrottleGuard.shouldTrigger(R.id.confirm_ll)) {
            startFaceDetect();
            dialog.dismiss();
        }
    }

    /**
     * Stores the MegLive manager, shows progress and starts liveness through FaceVerifier, passing
     * this activity, which implements PreCallback and DetectCallback. A failure reported to the
     * inline callback shows a retry dialog.
     */
    public final void startFaceDetect() {
        megLiveManager = MegLiveManager.getInstance();
        // Sets the upper text on the liveness home screen.
        megLiveManager.setTextContent("livenessHomeUpperInfoTextContent", "正在进行GoFun租车验证，请确保本人操作");
        showProgressDialog();
        FaceVerifier.startLiveness(getActivity(), this, new FaceVerifier.EmptyFaceCallback() {
            @Override
            public void onFailed2(int resultCode, String message, FaceBean bean) {
                setRetryDialog(message,1);
            }
        });
    }

    /**
     * Error code 1000 is handled as success: while isDetectReady is true it clears the flag and
     * starts detection in portrait mode. Any other code, or success while a detection is still
     * pending, shows the mapped error dialog and reports the failure.
     */
    @Override
    public void onPreFinish(String token, int errorCode, String errorMsg) {
        hideProgressDialog();
        if (errorCode == 1000 && isDetectReady) {
            isDetectReady = false;
            // 0为竖屏验证
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            setRetryDialog(errorMsg,0);
            RentalEventReporter.getInstance().reportFaceIdError(token, errorCode, errorMsg);
        }
    }

    @Override
    public void onDetectFinish(String token, int errorCode, String errorMsg, String image) {
        // Re-arms isDetectReady first so a later onPreFinish can start a new detection.
        isDetectReady = true;
        // UI work moves to the main thread and is skipped if the screen is detached.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAttached()) {
                    return;
                }
                // On 1000 the captured image is uploaded for this order with the token; any other
                // code shows the mapped error dialog.
                if (errorCode == 1000) {
                    showProgressDialog();
                    FaceVerifier.uploadFaceBase64(image, orderId, 1, token, new FaceVerifier.FaceCallback() {
                        @Override
                        public void onFailed2(int resultCode, final String message, FaceBean bean) {
                            if (isAttached()) {
                                AsyncTaskUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgressDialog();
                                        // Upload codes 1806 and 1802 show the server message with
                                        // a button that calls the store, and an empty message
                                        // shows nothing; other codes get a retry dialog with the
                                        // raw message.
                                        if (resultCode == 1806 || resultCode == 1802) {
                                            if (TextUtils.isEmpty(message)) {
                                                // 无须提示
                                                return;
                                            }
                                            new DarkDialog.Builder(WaitAcceptNoPeopleActivity.this)
                                                    .setTitle("提示")
                                                    .setContent(message)
                                                    .setMessage("致电客服")
                                                    .setCancelText(ResourceUtils.getString(R.string.cancel))
                                                    .setCancelVisible(true)
                                                    .setCanceledOnTouchOutside2(false)
                                                    .setTopView(baseUiHelper.dialogLayer)
                                                    .setDismissListener(dialog -> {})
                                                    .setConfirmListener(dialog -> {
                                                        callStore();
                                                        dialog.dismiss();
                                                    })
                                                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                                                        @Override
                                                        public void onClick(DarkDialog darkDialog) {
                                                            darkDialog.dismiss();
                                                        }
                                                    })
                                                    .build()
                                                    .show();
                                        } else {
                                            setRetryDialog(message,1);
                                        }
                                    }
                                });
                            }
                        }

                        // A successful upload hides progress and reloads the order.
                        @Override
                        public void onFaceUrlReady(String faceUrl) {
                            hideProgressDialog();
                            refreshData();
                        }

                        @Override
                        public void onTokenReady(String token) {
                        }
                    });
                } else {
                    setRetryDialog(errorMsg,0);
                }
            }
        });
    }

    /**
     * way 1 shows errorType itself under the title "提示" with a retry button; any other way maps
     * the SDK error string to a title, a message and a button type.
     */
    public void setRetryDialog(String errorType,int way){
        String errorMsg = errorType;
        String errorTitle = "";

        // 弹窗按钮类型：0为确定，1为重试，2为致电客服
        int dialogBtnNumber = 1;

        if(way==1){
            errorTitle="提示";
            dialogBtnNumber =1;
        }else{
            // Example: "NO_CAMERA_PERMISSION" gives type 0, a single confirm that only closes;
            // "BIZ_TOKEN_DENIED" gives type 2, whose confirm calls the store; "LIVENESS_TIME_OUT"
            // keeps type 1, whose confirm restarts detection; unknown strings fall to the default
            // with type 2.
            switch (errorType){
                case "INVALID_BUNDLE_ID":
                    // Bundle ID无效
                    errorTitle="认证错误(05)";
                    errorMsg="请及时联系客服";
                    dialogBtnNumber = 2;
                    break;
                case "ILLEGAL_PARAMETER":
                    // 参数异常
                    errorTitle="认证错误(02)";
                    errorMsg="请及时联系客服";
                    dialogBtnNumber = 2;
                    break;
                case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                    // 无SD卡的读写权限
                    errorTitle="识别失败";
                    errorMsg="无法读取写SD卡的权限，请开启权限后重试";
                    dialogBtnNumber = 0;
                    break;
                case "NO_CAMERA_PERMISSION":
                    // 无相机权限
                    errorTitle="识别失败";
                    errorMsg="没有打开相机的权限，请开启权限后重试";
                    dialogBtnNumber = 0;
                    break;
                case "DEVICE_NOT_SUPPORT":
                    // 不支持的设备
                    errorTitle="识别失败";
                    errorMsg="无法启动相机，请确认摄像头功能完好后重试";
                    dialogBtnNumber = 0;
                    break;
                case "FACE_INIT_FAIL":
                    // 初始化失败
                    errorTitle="认证错误(06)";
                    errorMsg="请及时联系客服";
                    dialogBtnNumber = 2;
                    break;
                case "LIVENESS_TIME_OUT":
                    // 检测超时
                    errorTitle="识别超时";
                    errorMsg="";
                    break;
                case "LIVENESS_FAILURE":
                    // 检测失败
                    errorTitle="识别失败";
                    errorMsg="";
                    break;

                case "BIZ_TOKEN_DENIED":
                    // token被拒绝
                    errorTitle="认证错误(01)";
                    errorMsg="请及时联系客服";
                    dialogBtnNumber = 2;
                    break;

                case "REQUEST_FREQUENTLY":
                    errorTitle="认证错误(04)";
                    errorMsg="";
                    break;
                case "NETWORK_ERROR":
                    // 网络错误
                    errorTitle="请连接网络后重试";
                    errorMsg="";
                    break;
                case "USER_CANCEL":
                    // 用户中断
                    errorTitle="";
                    errorMsg="";
                    break;
                case "GO_TO_BACKGROUND":
                    // 切到后台
                    errorTitle="识别失败";
                    errorMsg="";
                    break;
                case "MOBILE_PHONE_NOT_SUPPORT":
                    // 该手机不支持人脸识别，请更换手机重试
                    errorTitle="识别失败";
                    errorMsg="该手机不支持人脸识别，请更换手机重试";
                    dialogBtnNumber = 0;
                    break;

                case "AUTHENTICATION_FAIL":
                    // 认证失败
                    errorTitle="识别失败";
                    errorMsg="请保证网络畅通或同步手机时间";
                    dialogBtnNumber = 0;
                    break;
                default:
                    errorTitle="认证错误(03)";
                    errorMsg="请及时联系客服";
                    dialogBtnNumber = 2;
            }
        }
        // An empty title, as for "USER_CANCEL", shows no dialog at all.
        if(!TextUtils.isEmpty(errorTitle)){
            // dialogBtnNumber is reassigned above, so the lambda needs this unchanging copy.
            int choice = dialogBtnNumber;
            new DarkDialog.Builder(this)
                    .setTitle(errorTitle)
                    .setContent(errorMsg)
                    .setMessage(dialogBtnNumber==0?"确定":dialogBtnNumber==1?"重试":"致电客服")
                    .setCancelText(ResourceUtils.getString(R.string.cancel))
                    .setCancelVisible(dialogBtnNumber!=0)
                    .setCanceledOnTouchOutside2(false)
                    .setTopView(baseUiHelper.dialogLayer)
                    .setConfirmListener(dialog -> onRetryChoice(choice,dialog))
                    .setCancelListener(dialog -> dialog.dismiss()).build()
                    .show();
        }
    }

    /**
     * Confirm action by type: 2 calls the store, 1 restarts face detection, 0 only closes.
     */
    private void onRetryChoice(int choice, DarkDialog dialog) {
        if (choice == 2) {
            callStore();
        } else if (choice == 1) {
            startFaceDetect();
        }
        dialog.dismiss();
    }

    /**
     * Opens CancelSolteRiaActivity with the order id under "orderid" and the store start time
     * under "bundle_data_ext1", empty when no store info has loaded.
     */
    public final void toCancelOrder() {
        String startTime = "";
        if (waitBean!=null && waitBean.getStoreInfo()!=null){
            startTime = waitBean.getStoreInfo().getStartTime();
        }
        startActivity(new Intent(WaitAcceptNoPeopleActivity.this, CancelSolteRiaActivity.class).putExtra("orderid", orderId).putExtra("bundle_data_ext1"
                , startTime));
    }

    /**
     * Creates the deposit helper once; its margin title and button reuse showMarginInfo and
     * goGuarantee.
     */
    public DepositHelper getDepositHelper(){
        if (depositHelper == null) {
            depositHelper = new DepositHelper(this) {
                @Override
                public void onMarginTitleClicked() {
                    showMarginInfo();
                }

                @Override
                public void onMarginButtonClicked() {
                    goGuarantee();
                }
            };
        }
        return depositHelper;
    }

    /**
     * Reports a click with the current waitBean and orderId; an exception from reporting is
     * printed and swallowed so it does not stop the click action. expostShow is true only on the
     * two distance-warning paths.
     */
    public void yy_acceptanceClick(String clickName, boolean expostShow) {
        try {
            RentalEventReporter.getInstance().reportYyAcceptanceClick(waitBean, null, orderId, clickName, expostShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "02" opens SolteRiaIngActivity and "05" or "06" open SolteRiaBillNewActivity, each with
     * orderId and then finishing; "04", "41" and "42" just finish. Any other state, including
     * empty, keeps this screen.
     */
    @Override
    public void onStatusCheck(String orderStatus) {
        if (StringUtils.isEmptyString(orderStatus)) {
            return;
        }
        Intent intent;
        // States "11" to "14" match no case and leave the screen open for bindOrderViews.
        switch (orderStatus) {
            case "02":
                intent = new Intent(this, SolteRiaIngActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
            case "05":
            case "06":
                intent = new Intent(this, SolteRiaBillNewActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
            case "04":
            case "41":
            case "42":
                finish();
                break;
        }
    }

}
