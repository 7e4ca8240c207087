/*
 * Shows the summary screen after a rental trip ends. It reads the order id, car address and order
 * type from the launching Intent. onBindView, called with a TripRewardList, fills in cost,
 * distance and duration and decides whether to show a reward overlay, a lock-car button with
 * countdown, medal dialogs and a share page in an embedded DWebView. The lock button either opens
 * a rescue-fee page or sends a close-door command through BleCarControl, which races a 5 s timeout
 * task through the shared isRetryCancel flag. A satisfaction survey and then an evaluation dialog
 * are offered shortly after startup, and onDestroy releases the web view, timers, IWXAPI
 * registration and broadcast receiver.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.webbridge.DalviVoWebViewClient;
import app.webbridge.JsBridge;
import app.listener.ResultCallback;
import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.AudioPlayer;
import app.common.CountdownTimer;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import app.common.FlagCallback;
import app.common.RentalEventReporter;
import app.common.ShareHelper;
import app.common.StringUtils;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;
import app.common.BleCarControl;
import mb.CompletedPresenterImpl;
import anim.AnimatorEndListener;
import wechat.WeChatConfig;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.entity.TripRewardList;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.medal.MedalDialog;
import com.jaldelin.dalvivo.module.satisfied.SatisfiedDialog;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.trip.model.EvaluateBean;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.EvaluateDialog;
import com.jaldelin.dalvivo.ui.view.NewBottomWxShareDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import trip.order.contract.TripContracts;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the trip detail view for the presenter (onBindView, closeDoorSuccess, setAppComment,
 * getOrderProblem, loading dialog) and as a ScreenAutoTracker so the analytics SDK can read this
 * page's name.
 */
public class StrokeCompletedActivity extends BaseActivity<TripContracts.TripPresenter> implements TripContracts.TripDetailView,ScreenAutoTracker {


    /**
     * Title bar whose layout params initData2 replaces when the status bar is taller than 100 px.
     */
    @BindView(R.id.title_bar)
    public RelativeLayout ralatitleBar;
    /**
     * Shows the trip amount, with the number part and the currency unit styled apart in
     * onBindView.
     */
    @BindView(R.id.tv_consumption)
    public TypefaceTextView tvConsumption;
    /**
     * Hidden until a reward arrives with an enable-time description, then faded in by
     * showRewardAmount.
     */
    @BindView(R.id.sc_tv_explain)
    public TypefaceTextView tvExplain;
    @BindView(R.id.tv_mileage)
    public TypefaceTextView tvMileage;
    @BindView(R.id.tv_time)
    public TypefaceTextView tvTime;
    /**
     * Lock-car button; onBindView may relabel it as the rescue-service entry, and it is hidden
     * once the lock countdown completes or when no lock time is given.
     */
    @BindView(R.id.tv_close_door)
    public TypefaceTextView tvCloseDoor;
    @BindView(R.id.img_icon1)
    public ImageView imgIcon1;
    @BindView(R.id.lin_content)
    public LinearLayout linContent;
    @BindView(R.id.lin_no_reward)
    public LinearLayout linNoReward;
    /**
     * Hidden together with tvCloseDoor whenever tv_completed1 is shown in its place.
     */
    @BindView(R.id.tv_completed)
    public TypefaceTextView tv_completed;
    @BindView(R.id.tv_completed1)
    public TypefaceTextView tv_completed1;

    /**
     * Accept-reward button; it is disabled on its first tap, so the fly-out animation runs once
     * per screen.
     */
    @BindView(R.id.tv_accept_rewards)
    public TypefaceTextView tvAcceptRewards;


    /**
     * Reward overlay; while it or relaMask is not GONE, the back key only closes the overlay
     * instead of leaving the page.
     */
    @BindView(R.id.rela_get_rewards)
    public RelativeLayout relaGetRewards;
    @BindView(R.id.rela_mask)
    public RelativeLayout relaMask;
    /**
     * Image spun forever by rotateAnimation behind the reward amount.
     */
    @BindView(R.id.img_rotate)
    public ImageView imgRotate;
    @BindView(R.id.tv_get_rewards)
    public TypefaceTextView tvGetRewards;
    /**
     * Shows the simple bonus amount; in the doubled case it slides and fades out while
     * tvAmountDouble takes its place.
     */
    @BindView(R.id.tv_get_rewards_amount)
    public TypefaceTextView tvGetRewardsAmount;
    @BindView(R.id.tv_yuan)
    public TypefaceTextView tvYuan;
    /**
     * Shows the doubled bonus amount, filled only in the delayed branch of showRewardAmount.
     */
    @BindView(R.id.tv_get_rewards_amount_Double)
    public TypefaceTextView tvAmountDouble;
    @BindView(R.id.icon_double)
    public ImageView iconDouble;
    @BindView(R.id.lin_get_rewards_amount)
    public RelativeLayout linGetRewardsAmount;
    /**
     * Passed to StatusBarUtil.setTranslucentForImageView in setStatusBar.
     */
    @BindView(R.id.sc_view)
    public View imgBg;
    /**
     * Hidden before the medal dialog is built, passed to it as its header view, and hidden again
     * on the back key.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;

    /**
     * Icon that flyBigRewardsIcon moves, shrinks and fades toward the reward spot on the share
     * page.
     */
    @BindView(R.id.icon_big_rewards)
    public ImageView iconBigRewards;
    /**
     * Looked up from the loading dialog's custom view on each showLoading, so it belongs to the
     * current materialDialog4.
     */
    public LottieAnimationView lottieAnimView;

    /**
     * Read from the "orderid" extra; the presenter calls and the lock-timeout fallback skip their
     * work when it is empty.
     */
    public String orderID;
    /**
     * Read from the "address" extra; when it is empty the lock button pays the order directly
     * instead of sending a close-door command.
     */
    public String address;
    /**
     * Status text inside the loading dialog, switched to the lock-success string by
     * closeDoorSuccess.
     */
    public TextView tvCarCtrl;
    public String strBonusMoneySimple;
    /**
     * Set by timeoutTask once it has paid the order, so a close-door callback arriving later
     * returns at once; the lock button resets it before each attempt.
     */
    public boolean isRetryCancel = false;
    /**
     * Subscription of the running lock countdown; disposed before a new countdown starts and in
     * onDestroy.
     */
    public Disposable countdownDisposable;
    /**
     * Loading dialog built lazily by showLoading and set back to null by hideLoading, so the next
     * showLoading builds a fresh one.
     */
    public MaterialDialog materialDialog4;
    public LinearLayout lin_open_door_loading;
    public int screenWidth;

    /**
     * Endless spin started by showRewardAmount; cancelled and nulled when the reward is accepted.
     */
    public Animation rotateAnimation;
    public String rewardShareUrl;

    /**
     * Value from AppPrefs.getCurrentOrderCarId, passed with orderID to presenter.reportProblem.
     */
    public String token;
    public CountDownTimer lockCountdownTimer;

    public boolean isPause = false;
    public boolean isFirst = true;
    public List<EvaluateBean> evaluateList = new ArrayList<>();

    public IWXAPI mWXApi;
    /**
     * True only when onBindView sees a rescue-fee URL with state 3; the lock button then opens
     * rescueFeeUrl instead of locking the car.
     */
    public boolean isRescueFee = false;
    public String rescueFeeUrl;
    /**
     * Set when the rescue-fee page is opened; onResume then asks for the problem report again, and
     * onBindView stops opening the public activity page.
     */
    public boolean isShowWeb = false;
    /**
     * Share page URL from onBindView; the web client compares each navigation's host with it to
     * pick the user agent.
     */
    public String shareUrl;


    /**
     * Registered by registShareMoney on the application-wide LocalBroadcastManager and
     * unregistered in onDestroy.
     */
    public CutKnifeReceiver receiver;
    public NewBottomWxShareDialog shareDialog;
    public MedalDialog medalDialog;
    public DWebView webView;
    public JsBridge jsBridge;
    public DalviVoWebViewClient webViewClient;
    /**
     * System user agent captured in setupWebView before it is replaced.
     */
    public String defaultUserAgent;
    /**
     * JSON prefix with platform, os, token and host, then "###", then defaultUserAgent.
     */
    public String tokenUserAgent;
    /**
     * Read from the "order_type" extra, defaulting to 0; showSatisfaction picks survey type "0"
     * for 0 and "6" for any other value.
     */
    public int orderType2;
    /**
     * Pixel height of the system status bar, or 0 when the platform dimension can't be found.
     */
    public int status_bar_height;
    public String pageTitle;

    @Override
    public void initViews() {
        // The presenter gets this activity as its view and the value orderType2 holds at this
        // point.
        presenter = new CompletedPresenterImpl(this,orderType2);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {

        // Looks the platform dimension up by name; a result of 0 means it wasn't found, and
        // status_bar_height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            status_bar_height = getResources().getDimensionPixelSize(resourceId);
        }

        // For a tall status bar the title bar gets fresh params: full width, wrap height and a 30
        // dp top margin (90 px at density 3). New RelativeLayout params carry no rules, so any
        // alignment rules from the layout file are dropped as well.
        if (status_bar_height>100){
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            l.leftMargin = 0;
            l.rightMargin = 0;
            l.topMargin = DisplayUtils.dpToPxInt(30);
            l.bottomMargin = 0;
            ralatitleBar.setLayoutParams(l);
        }

        // Creates the IWXAPI with the app id and the signature check flag set; it is later handed
        // to the medal dialog and released in onDestroy.
        mWXApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(this),true);
        mWXApi.registerApp(WeChatConfig.getAppId(this));

        orderID = getIntent().getStringExtra("orderid");
        address = getIntent().getStringExtra("address");
        orderType2 = getIntent().getIntExtra("order_type",0);
        // Fetched from preferences rather than the Intent.
        token = AppPrefs.getCurrentOrderCarId();

        // The web view is built now but only added to linContent when onBindView receives a share
        // URL; a background color of 0 makes it transparent over the page.
        webView = new DWebView(this, this);
        webView.setBackgroundColor(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);


        // setupWebView must run before onBindView loads the share page, because it fills
        // tokenUserAgent, which that load applies.
        setupWebView();
        registShareMoney();

        // Posting through imgIcon1 delays the survey by 200 ms; the isDestroyed check skips it if
        // the activity has gone in the meantime.
        imgIcon1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    showSatisfaction();
                }
            }
        }, 200);
    }

    /**
     * Sets up the embedded web view: a client that switches the user agent per navigation,
     * JavaScript and storage settings, the JsBridge object, and both user-agent strings, leaving
     * tokenUserAgent active.
     */
    public final void setupWebView() {
        jsBridge = new JsBridge(this);
        webViewClient = new DalviVoWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向分享页所在域名携带用户token，其他域名及https页上的http页面使用默认UA
                if (URLUtil.isNetworkUrl(url)) {
                    // Non-network URLs, such as custom schemes, keep whatever agent was last set;
                    // in every case the base client decides whether to override.
                    view.getSettings().setUserAgentString(DalviVoWebViewClient.isSameHost(url, shareUrl) ? tokenUserAgent : defaultUserAgent);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setFadingEdgeLength(0);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the JsBridge object and for the evaluateJavascript call made
        // when the reward is accepted.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", MODE_PRIVATE).getPath());
        // LOAD_NO_CACHE makes every page load go to the network, whatever the app cache path and
        // size below say.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 1024 * 1024 * 10 = 10,485,760 bytes, i.e. 10 MB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, http resources inside https pages are blocked; older versions keep
            // the WebView default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        String userToken = AppPrefs.getUserToken();
        String host = Constants.getHost();
        webView.addJavascriptObject(jsBridge, null);
        // UA 前缀携带平台、token 与 host 信息，供分享页识别
        defaultUserAgent = webSettings.getUserAgentString();
        // Example result: {"platform":"dalvivo-app", "os": "android", "token": "<user token>",
        // "host":"<host>"}###<system agent>.
        tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" + userToken + "\", \"host\":\"" + host + "\"}" +
                "###" + defaultUserAgent;
        webSettings.setUserAgentString(tokenUserAgent);
    }


    /**
     * Shows the loading dialog and sends a close-door command for this order via BleCarControl.
     * The callback either ends in closeDoorSuccess, a toast for one of three failure flags, or
     * payOrder for any other failure. The caller schedules timeoutTask first; the callback cancels
     * it, and the callback itself is ignored once the timeout has already run.
     */
    public final void closeCar(final String address) {
        showLoading();
        FlagCallback lockCallback = new FlagCallback() {
            @Override
            public void onResult(boolean isSuccess, byte flag) {
                // timeoutTask has already paid the order, so this late result must not pay again
                // or touch the dialog.
                if (isRetryCancel){
                    return;
                }
               // Cancels the pending timeout so it can't also call payOrder after this result.
               AsyncTaskUtils.removeMainThreadTask(timeoutTask);
                if (isSuccess) {
                    closeDoorSuccess();
                } else {
                    // Flags 3, 20 and 5 each hide the dialog and show their own toast, leaving the
                    // order unpaid so the user can retry.
                    if (flag == 3) {
                        hideLoading();
                        DialogUtil.ToastMessage(R.string.retry_retry);
                    } else if (flag == 20) {
                        hideLoading();
                        DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                    } else if (flag == 5) {
                        hideLoading();
                        DialogUtil.ToastMessage(R.string.no_closed_door);
                    } else {
                        // Any other failure flag pays the order anyway, as the timeout would.
                        if (!TextUtils.isEmpty(orderID)){
                            presenter.payOrder(orderID);
                        }
                    }
                }
            }
        };
        BleCarControl.closeDoor(orderID, address, lockCallback);
    }

    /**
     * Fetches the satisfaction survey for this order and, when it has questions, shows it;
     * submitting it, or a survey with no questions, leads on to the evaluation dialog. A failed
     * fetch shows nothing.
     */
    public final void showSatisfaction() {
        String satisfactionType;
        if (orderType2 ==0){
            satisfactionType = "0";
        }else {
            satisfactionType = "6";
        }
        SatisfiedDialog.fetchSatisfiedInfo(orderID, 1, satisfactionType, new ResultCallback<SatisfiedBean>() {
            @Override
            public void onResult(boolean isSuccess, SatisfiedBean result) {
                if (isSuccess) {
                    if (result != null && !StringUtils.isEmptyList(result.getParentNodes())) {
                        // Anonymous subclass: returning false from shouldShowSuccessDialog
                        // suppresses the survey's own success dialog, and the evaluation dialog
                        // follows only when a result was submitted.
                        new SatisfiedDialog(StrokeCompletedActivity.this, orderID, 1, satisfactionType) {
                            @Override
                            public boolean shouldShowSuccessDialog() {
                                return false;
                            }

                            @Override
                            public void onDialogFinished(boolean onlySuccess, boolean hasSubmitResult) {
                                if (hasSubmitResult) {
                                   runEvaluateDialog(StrokeCompletedActivity.this);
                                }
                            }
                        }.show();
                    } else {
                        runEvaluateDialog(StrokeCompletedActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Starts the endless spin and then reveals the reward. With only the simple amount, the accept
     * button and explanation fade in at once. With a doubled amount, after 500 ms the simple and
     * doubled amounts slide and cross-fade, and the accept button appears when that slide ends.
     */
    public final void showRewardAmount(TripRewardList bonusMoneySimple) {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rotating from 359 degrees down to 0 around the view's center turns it
                // counterclockwise, one turn every 7000 ms, linear and repeating forever until
                // accepted.
                rotateAnimation = new RotateAnimation(359f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(7000);
                rotateAnimation.setRepeatCount(Animation.INFINITE); //循环
                rotateAnimation.setInterpolator(new LinearInterpolator());
                imgRotate.startAnimation(rotateAnimation);
            }
        });

        // An empty getBonusMoney means there is no doubled amount, so the simple amount shown by
        // onBindView stays in place.
        if (TextUtils.isEmpty(bonusMoneySimple.getBonusMoney())) {
            tvAcceptRewards.setVisibility(View.VISIBLE);

            // The explanation is shown only when an enable-time description exists, formatted into
            // str_get_rewards2.
            if(!TextUtils.isEmpty(bonusMoneySimple.getEnableTimeDesc())){
                tvExplain.setVisibility(View.VISIBLE);
                String format = String.format(ResourceUtils.getString(R.string.str_get_rewards2), bonusMoneySimple.getEnableTimeDesc());
                tvExplain.setText(format);
            }

            tvGetRewardsAmount.setVisibility(View.VISIBLE);
            // Fades the accept button in while raising it 20 px, together with the explanation,
            // all over 300 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvAcceptRewards, "alpha", 0, 1);
            ObjectAnimator objectAnimatorExplain = ObjectAnimator.ofFloat(tvExplain, "alpha", 0, 1);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tvAcceptRewards, "translationY", 0, -20);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimator).with(objectAnimatorExplain).with(objectAnimator2);
            animatorSet.setDuration(300);
            animatorSet.start();
        } else {
            // The 500 ms delay runs the position measurement below once both amount views have
            // been laid out.
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    tvGetRewardsAmount.setVisibility(View.VISIBLE);
                    tvYuan.setVisibility(View.VISIBLE);
                    tvAmountDouble.setText(bonusMoneySimple.getBonusMoney());

                    if(!TextUtils.isEmpty(bonusMoneySimple.getEnableTimeDesc())){
                        tvExplain.setVisibility(View.VISIBLE);
                        String format = String.format(ResourceUtils.getString(R.string.str_get_rewards2), bonusMoneySimple.getEnableTimeDesc());
                        tvExplain.setText(format);
                    }

                    // The vertical gap between the two amount views in window coordinates; e.g.
                    // tvAmountDouble at y 600 and tvGetRewardsAmount at y 680 give 80, so both
                    // slide down 80 px.
                    int[] location = new int[2];
                    tvAmountDouble.getLocationInWindow(location);
                    int[] location2 = new int[2];
                    tvGetRewardsAmount.getLocationInWindow(location2);
                    int distance = location2[1] - location[1];

                    final ObjectAnimator objectAnimatorAmountDouble = ObjectAnimator.ofFloat(tvAmountDouble, "alpha", 0, 1);
                    // The simple amount fades from 1 to 0 as the doubled one fades from 0 to 1, so
                    // the doubled value appears to replace it.
                    ObjectAnimator objectAnimatorAmount = ObjectAnimator.ofFloat(tvGetRewardsAmount, "alpha", 1, 0);
                    ObjectAnimator objectAnimatorExplain = ObjectAnimator.ofFloat(tvExplain, "alpha", 0, 1);

                    final ObjectAnimator objectAnimatorDouble = ObjectAnimator.ofFloat(tvAmountDouble, "translationY", 0, distance);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(tvGetRewardsAmount, "translationY", 0, distance);
                    final AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(objectAnimatorAmountDouble).with(objectAnimatorAmount).with(objectAnimatorExplain).with(objectAnimatorDouble).with(objectAnimatorY);
                    animatorSet.setDuration(300);

                    // Listens on the doubled amount's slide, which shares the set's 300 ms, to
                    // start the accept-button reveal only after the swap.
                    objectAnimatorDouble.addListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tvAcceptRewards.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE keeps the faded view's space, so the
                            // layout doesn't jump.
                            tvGetRewardsAmount.setVisibility(View.INVISIBLE);

                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvAcceptRewards, "alpha", 0, 1);
                            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tvAcceptRewards, "translationY", 0, -20);
                            AnimatorSet animatorSet2 = new AnimatorSet();
                            animatorSet2.play(objectAnimator).with(objectAnimator2);
                            animatorSet2.setDuration(300);
                            animatorSet2.start();
                        }
                    });
                    animatorSet.start();

                }
            }, 500);
        }
    }

    /**
     * Registers CutKnifeReceiver for "action.start.cut.one.knife" on the application's
     * LocalBroadcastManager; the receiver is unregistered in onDestroy.
     */
    public final void registShareMoney() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.start.cut.one.knife");
        receiver = new StrokeCompletedActivity.CutKnifeReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(receiver, intentFilter);
    }


    public class CutKnifeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics SDK's tracking helper before the action is
            // checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("action.start.cut.one.knife".equals(action)) {


            }

        }
    }


    /**
     * Static pass-throughs such as this let anonymous callbacks and dialogs reach the activity's
     * methods and fields through an explicit instance.
     */
    public static void runEvaluateDialog(final StrokeCompletedActivity completedActivity) {
        completedActivity.showEvaluateDialog();
    }
    /**
     * Asks the presenter for the problem report of this order and car; onDestroy removes it from
     * the background queue.
     */
    public Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.reportProblem(orderID, token);
        }
    };

    /**
     * Scheduled 5000 ms after a lock tap; if the close-door callback hasn't cancelled it by then,
     * it pays the order and sets isRetryCancel so the late callback stands down.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if(!TextUtils.isEmpty(orderID)){
                presenter.payOrder(orderID);
                isRetryCancel = true;
            }
        }
    };

    /**
     * Posted 1000 ms after a successful lock so the success text stays visible before the dialog
     * closes.
     */
    public Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
           hideLoading();
        }
    };

    /**
     * 评价
     */
    public final void showEvaluateDialog() {
        // Any exception from showing the dialog is printed and dropped, so the page stays up.
        try {
            EvaluateDialog.showDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void runSatisfactionDialog(final StrokeCompletedActivity completedActivity) {
        completedActivity.showSatisfaction();
    }

    /**
     * An isComment of 0 sends the user to the store page.
     */
    @Override
    public void setAppComment(AppStoreComment appComment) {
        if (appComment.getIsComment() == 0){
            openAppMarket();
        }
    }
    public final void openAppMarket(){
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            DialogUtil.ToastMessage(getResources().getString(R.string.your_phone_android_plateFrom));
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to ShareHelper so the share SDK gets the outcome of activities it
        // started.
        ShareHelper.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Handles the lock, home, back and accept-reward taps; evaluateJavascript, used for the reward
     * tap, exists from API 19 (KitKat).
     */
    @OnClick({R.id.tv_close_door, R.id.tv_back_home, R.id.back, R.id.tv_accept_rewards, 2131365836})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close_door: {

                // ThrottleGuard is keyed by the view id, so repeated taps on the lock button are
                // throttled apart from taps on the reward button.
                if (!ThrottleGuard.shouldTrigger(R.id.tv_close_door)){
                    return;
                }

                // With a rescue fee pending, the button opens the rescue page; isShowWeb makes
                // onResume fetch the report again on return.
                if (isRescueFee && !TextUtils.isEmpty(rescueFeeUrl)) {
                    Intent intent = new Intent(StrokeCompletedActivity.this, WebActivity.class);
                    intent.putExtra("url",rescueFeeUrl);
                    startActivity(intent);
                    isShowWeb = true;
                } else {
                    ReportEvents.reportOrderComplateLockDoorClick();
                    // Without a car address no close-door command can be sent, so the order is
                    // paid directly.
                    if (TextUtils.isEmpty(address)){
                        presenter.payOrder(orderID);
                        return;
                    }
                    // The timeout is scheduled before the command, and isRetryCancel is reset so
                    // an earlier attempt's timeout can't silence this attempt's callback.
                    AsyncTaskUtils.delayedRunOnMainThread(timeoutTask, 5000);
                    isRetryCancel = false;
                    closeCar(address);
                }
                break;
            }

            case R.id.tv_back_home:
            case R.id.back:
                onBackPressed();
                break;

            case R.id.tv_accept_rewards:
                if (!ThrottleGuard.shouldTrigger(R.id.tv_accept_rewards)){
                    return;
                }
                // Disabling the button and stopping the spin keep the fly-out from starting twice.
                tvAcceptRewards.setEnabled(false);
                if (rotateAnimation!=null){
                    rotateAnimation.cancel();
                    rotateAnimation = null;
                }
                // Asks the share page for the position of its reward image; the && makes the
                // expression yield nothing useful when the page lacks that function.
                webView.evaluateJavascript("javascript:window.getBonusMoneyImgInfo && window.getBonusMoneyImgInfo()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // Doubles are cast to int, which truncates toward zero:
                                // {"offsetLeft":12.5,"offsetTop":80.2,"width":40} gives {-12, 80,
                                // 40}.
                                int offsetLeft = (int) (-jsonObject.getDouble("offsetLeft"));
                                int offsetTop = (int) jsonObject.getDouble("offsetTop");
                                int width = (int) jsonObject.getDouble("width");
                                int[] location = new int[]{offsetLeft, offsetTop, width};
                                runRewardAnimation(StrokeCompletedActivity.this, location);
                            } catch (JSONException e) {
                                // A reply that isn't a JSON object with these keys takes the same
                                // fixed fallback as an empty reply.
                                runRewardAnimation(StrokeCompletedActivity.this, new int[]{-9, 79, 40});
                                e.printStackTrace();

                            }
                        } else {
                            runRewardAnimation(StrokeCompletedActivity.this, new int[]{-9, 79, 40});
                        }
                    }
                });

                //任务完成，奖励领取
                ReportEvents.reportGetAwardClick();

                break;

        }
    }

    public static void runRewardAnimation(final StrokeCompletedActivity activity, final int[] location) {
        activity.animateRewardsOut(location);
    }
    public static void runBigRewardsFly(final StrokeCompletedActivity activity, final int[] location) {
        activity.flyBigRewardsIcon(location);
    }

    public static void runOpenMarket(final StrokeCompletedActivity activity) {
        activity.openAppMarket();
    }
    public static void runShareWithImage(final StrokeCompletedActivity activity, int platform, String title, String text, String url, String imageUrl) {
        activity.shareWithImage(platform, title, text, url, imageUrl);
    }
    /**
     * Static accessors for pendingRefresh, token, rotateAnimation, countdownDisposable,
     * isRetryCancel and timeoutTask; each setter returns the value it stored.
     */
    public static boolean isPendingRefresh(final StrokeCompletedActivity activity) {
        return activity.pendingRefresh;
    }
    public static boolean setPendingRefresh(final StrokeCompletedActivity activity,boolean pendingRefresh) {
        activity.pendingRefresh = pendingRefresh;
        return pendingRefresh;
    }
    public static String getToken(final StrokeCompletedActivity activity) {
        return activity.token;
    }
    public static Animation getRotateAnimation(final StrokeCompletedActivity activity) {
        return activity.rotateAnimation;
    }

    public static Animation setRotateAnimation(final StrokeCompletedActivity activity,Animation rotateAnimation) {
        activity.rotateAnimation = rotateAnimation;
        return rotateAnimation;
    }
    public static Disposable setCountdownDisposable(final StrokeCompletedActivity activity,Disposable countdownDisposable) {
        activity.countdownDisposable = countdownDisposable;
        return countdownDisposable;
    }

    public static boolean isRetryCancelled(final StrokeCompletedActivity activity) {
        return activity.isRetryCancel;
    }

    public static boolean setRetryCancelled(final StrokeCompletedActivity activity,boolean isRetryCancel) {
        activity.isRetryCancel = isRetryCancel;
        return isRetryCancel;
    }
    public static Runnable getTimeoutTask(final StrokeCompletedActivity activity) {
        return activity.timeoutTask;
    }

    /**
     * 关门
     */
    @Override
    public void closeDoorSuccess() {
        // Plays the lock sound before anything else, even when the page is no longer attached.
        AudioPlayer.playRaw(R.raw.close_door);
        if (isAttached()) {
            // Only an open loading dialog is switched to the success state: the animation is
            // stopped and hidden, the loading row shows the success text, and the dialog closes
            // after 1000 ms.
            if (materialDialog4 != null && materialDialog4.isShowing()){
            lottieAnimView.k();
            lottieAnimView.setVisibility(View.GONE);
            lin_open_door_loading.setVisibility(View.VISIBLE);
                tvCarCtrl.setText(R.string.lock_car_success);
            hideProgressDialog();
            AsyncTaskUtils.delayedRunOnMainThread(hideLoadingTask, 1000);
            }
        }
        // Cancels the timeout here as well, since this method can be reached apart from the
        // close-door callback.
        AsyncTaskUtils.removeMainThreadTask(timeoutTask);
    }

    /**
     * 关门倒计时
     *
     * @param time
     */
    public final void startLockCountdown(int time) {
        // Disposes a running countdown first, so a second call restarts rather than running two at
        // once.
        if (countdownDisposable!= null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        CountdownTimer.countdown(time)
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so onDestroy or a later call can dispose it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        tvCloseDoor.setVisibility(View.GONE);
                        tv_completed.setVisibility(View.GONE);
                        tv_completed1.setVisibility(View.VISIBLE);
                    }
                });

    }


    /**
     * Read and cleared by the medal dialog's dismiss listener, which then may open the store page.
     */
    public boolean pendingRefresh = false;

    /**
     * Fills the page from the trip result. It chooses between the no-reward view and the share
     * page, formats amount, mileage and duration, and reports the finished order. It then sets up
     * the reward overlay, sets the lock button to rescue entry, countdown or completed state, and
     * may show medals and a public activity page. A null bean changes nothing.
     */
    @Override
    public void onBindView(TripRewardList tripCompletedBean) {
        if (tripCompletedBean != null) {
            // No reward at all only when isShow isn't 1, the simple bonus is empty, the light-city
            // switch isn't 1 and there is no car-card info; any one of these shows the share page
            // instead.
            if(tripCompletedBean.getIsShow()!=1 && TextUtils.isEmpty(tripCompletedBean.getBonusMoneySimple())
                    && tripCompletedBean.getLightCitySwich()!=1
                    && tripCompletedBean.getCarCardUseInfo()==null){
                linNoReward.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(tripCompletedBean.getNewShareUrl())) {
                    shareUrl = tripCompletedBean.getNewShareUrl();

                    // The parent check keeps a second call from adding the same web view twice,
                    // which Android rejects with an IllegalStateException.
                    if (webView != null && webView.getParent() == null) {
                        linContent.addView(webView);
                    }

                    if (webView != null) {
                        String url = shareUrl;
                        // An earlier navigation may have switched to the default agent, so the
                        // token agent is set again before loading the share page.
                        webView.getSettings().setUserAgentString(tokenUserAgent);
                        JSHookAop.loadUrl(webView, url);
                        webView.loadUrl(url);
                    }
                } else {
                    linNoReward.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(tripCompletedBean.getAmount())) {
                String amount = String.format(ResourceUtils.getString(R.string.yuan1),tripCompletedBean.getAmount());
                // Splits the formatted amount where the unit string begins: digits before it get
                // style21 and the bold italic typeface, the unit and anything after it get
                // style01.
                int endOfLastBLOCK = amount.indexOf(getString(R.string.yuan));
                SpannableString spConsumption = new SpannableString(amount);
                spConsumption.setSpan(new TextAppearanceSpan(this, R.style.style21), 0, endOfLastBLOCK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spConsumption.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, endOfLastBLOCK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spConsumption.setSpan(new TextAppearanceSpan(this, R.style.style01), endOfLastBLOCK, spConsumption.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvConsumption.setText(spConsumption, TextView.BufferType.SPANNABLE);
            }
            if (!TextUtils.isEmpty(tripCompletedBean.getMileage())) {
                String mile = String.format(ResourceUtils.getString(R.string.mile_kilometre1),tripCompletedBean.getMileage());
                // Same split for mileage, at the kilometre unit string.
                int endOfLastBLOCK = mile.indexOf(ResourceUtils.getString(R.string.mile_kilometre));
                SpannableString spMile = new SpannableString(mile);
                spMile.setSpan(new TextAppearanceSpan(this, R.style.style21), 0, endOfLastBLOCK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spMile.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, endOfLastBLOCK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spMile.setSpan(new TextAppearanceSpan(this, R.style.style01), endOfLastBLOCK, spMile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMileage.setText(spMile, TextView.BufferType.SPANNABLE);
            }
            // A parse failure in this block throws into the catch, which skips the duration text
            // and the finish-order report after the failing point.
            try {
                if (!TextUtils.isEmpty(tripCompletedBean.getMinute())) {
                    int minute = Integer.parseInt(tripCompletedBean.getMinute());
                    int day = 0;
                    int hour = 0;

                    // Splits minutes into days, hours and minutes. 1505 gives day 1, hour 65 / 60
                    // = 1 and minute 5; 125 gives 0, 2 and 5; 45 gives 0, 0 and 45.
                    if (minute >= 1440) {
                        day = minute / 1440;
                    }
                    if (minute >= 60) {
                        hour = minute % 1440 / 60;
                    }
                    minute = minute % 60;
                    StringBuilder sb = new StringBuilder();
                    if (day != 0) {
                        sb.append(day).append(" 天");
                    }
                    if (hour != 0) {
                        sb.append(hour).append(" 时");
                    }
                    // With both days and hours the minutes are left out (1505 reads "1 天1 时");
                    // with neither, the long unit is used ("45  分钟"); otherwise the short one ("2
                    // 时5  分").
                    if (day != 0 && hour != 0) {
                    } else if (day == 0 && hour == 0) {
                        sb.append(minute).append("  分钟");
                    } else {
                        sb.append(minute).append("  分");
                    }
                    final String strTimeFormat = sb.toString();

                    // Styles each character alone: digits get style21 and the bold italic
                    // typeface, all other characters style01.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(strTimeFormat) && strTimeFormat.length() > 0) {
                        for (int j = 0; j < strTimeFormat.length(); j++) {
                            if (Character.isDigit(strTimeFormat.charAt(j))) {
                                final SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                                spBuilder.append(strTimeFormat.charAt(j));
                                spBuilder.setSpan(new TextAppearanceSpan(this, R.style.style21), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spBuilder.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(spBuilder);
                            } else {
                                final SpannableStringBuilder spBuilder = new SpannableStringBuilder();
                                spBuilder.append(strTimeFormat.charAt(j));
                                spBuilder.setSpan(new TextAppearanceSpan(this, R.style.style01), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(spBuilder);
                            }
                        }
                    }
                    tvTime.setText(spannableStringBuilder);
                }


                // Each missing value reports as 0; e.g. amount "12.5", empty mileage and minute
                // "30" report 30, 0 and 12.5.
                double amount = !TextUtils.isEmpty(tripCompletedBean.getAmount()) ? Double.parseDouble(tripCompletedBean.getAmount()) : 0;
                double mileage = !TextUtils.isEmpty(tripCompletedBean.getMileage()) ? Double.parseDouble(tripCompletedBean.getMileage()) : 0;
                double minute = !TextUtils.isEmpty(tripCompletedBean.getMinute()) ? Double.parseDouble(tripCompletedBean.getMinute()) : 0;
                RentalEventReporter.getInstance().reportFinishOrder(minute, mileage, amount);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A simple bonus opens the reward overlay with the simple amount and records exposure
            // type 1.
            if (!TextUtils.isEmpty(tripCompletedBean.getBonusMoneySimple())) {
                strBonusMoneySimple = tripCompletedBean.getBonusMoneySimple();//领取红包简略版
                relaGetRewards.setVisibility(View.VISIBLE);
                relaMask.setVisibility(View.VISIBLE);
                tvGetRewards.setText(R.string.str_get_rewards1);
                tvGetRewardsAmount.setText(tripCompletedBean.getBonusMoneySimple());

                //任务完成，奖励曝光
                ReportEvents.reportGetAward(orderID,1);
                // A doubled bonus as well switches to the doubled title and icon and records
                // exposure type 2. The accept button, amount and unit are hidden here so
                // showRewardAmount can reveal them.
                if (!TextUtils.isEmpty(tripCompletedBean.getBonusMoney())) {
                    tvGetRewards.setText(R.string.str_get_rewards);
                    iconDouble.setVisibility(View.VISIBLE);
                    tvAcceptRewards.setVisibility(View.GONE);
                    tvGetRewardsAmount.setVisibility(View.INVISIBLE);
                    tvYuan.setVisibility(View.INVISIBLE);

                    //任务完成，奖励曝光
                    ReportEvents.reportGetAward(orderID,2);

                }
                showRewardAmount(tripCompletedBean);
            }
            if (!TextUtils.isEmpty(tripCompletedBean.getRescueFeeUrl())) {
                // Only rescue state 3 turns the button into the rescue-service entry; any other
                // state falls through to the same lock handling as having no rescue URL.
                if (tripCompletedBean.getRescueFeeState() == 3) {
                    tvCloseDoor.setText(R.string.evaluation_of_rescue_services);
                    tvCloseDoor.setTextColor(ResourceUtils.getColor(R.color.n02D644));
                    isRescueFee = true;
                    rescueFeeUrl = tripCompletedBean.getRescueFeeUrl();

                } else {
                    isRescueFee = false;
                    // A positive lock time starts the countdown and styles the button text in two
                    // parts, split where the "lock the car again" string begins; otherwise the
                    // page goes straight to the completed state.
                    if (tripCompletedBean.getLockCarTime() > 0) {
                        startLockCountdown(tripCompletedBean.getLockCarTime());
                        String text_lock = getString(R.string.remind_user_close_door1);
                        int endOfLastBLOCK = text_lock.indexOf(getString(R.string.lock_the_car_again));
                        SpannableString spText = new SpannableString(text_lock);
                        spText.setSpan(new TextAppearanceSpan(this, R.style.ButtonShare1), 0, endOfLastBLOCK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spText.setSpan(new TextAppearanceSpan(this, R.style.style17_2), endOfLastBLOCK, spText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCloseDoor.setText(spText, TextView.BufferType.SPANNABLE);
                    } else {
                        tvCloseDoor.setVisibility(View.GONE);
                        tv_completed.setVisibility(View.GONE);
                        tv_completed1.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                isRescueFee = false;
                if (tripCompletedBean.getLockCarTime() > 0) {
                    startLockCountdown(tripCompletedBean.getLockCarTime());
                    String text_lock = getString(R.string.remind_user_close_door1);
                    int endOfLastBLOCK = text_lock.indexOf(getString(R.string.lock_the_car_again));
                    SpannableString spText = new SpannableString(text_lock);
                    spText.setSpan(new TextAppearanceSpan(this, R.style.ButtonShare1), 0, endOfLastBLOCK, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spText.setSpan(new TextAppearanceSpan(this, R.style.style17_2), endOfLastBLOCK, spText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCloseDoor.setText(spText, TextView.BufferType.SPANNABLE);
                } else {
                    tvCloseDoor.setVisibility(View.GONE);
                    tv_completed.setVisibility(View.GONE);
                    tv_completed1.setVisibility(View.VISIBLE);
                }
            }

            // Medals are shown only when the list has at least one entry.
            List<MedalBean> medalInfo = tripCompletedBean.getMedalInfo();  //解析勋章信息
            if (medalInfo != null && medalInfo.size() > 0)
                showMedalDialog(medalInfo);

            final String publicActivityUrl = tripCompletedBean.getPublicActivityUrl();
            // Once the rescue page has been opened, isShowWeb stops the public activity page from
            // opening on a later bind.
            if (!TextUtils.isEmpty(publicActivityUrl) && !isShowWeb) {
                Intent publicActivityIntent = new Intent(this, WebActivity.class);
                publicActivityIntent.putExtra("url", publicActivityUrl);
                startActivity(publicActivityIntent);
            }
        }

    }

    /**
     * Loads imageUrl as a bitmap, scales it to a 150 x 150 thumbnail and shares the web page with
     * it. If the load fails, the icon_share drawable is scaled the same way, so the share still
     * happens.
     */
    public final void shareWithImage(final int platform, final String title, final String text, final String url, final String imageUrl) {
        GlideUtils.with(StrokeCompletedActivity.this)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        ShareHelper.getInstance().shareWebPage(title,text,url,platform ,thumb ,StrokeCompletedActivity.this);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Bitmap resource = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                        Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        ShareHelper.getInstance().shareWebPage(title,text,url,platform ,thumb ,StrokeCompletedActivity.this);
                    }
                });
    }

    /**
     * Fades the mask, spinner, titles, amounts, accept button and explanation together over 1000
     * ms; when the mask's fade ends, the mask is set to GONE and the big icon flies to location.
     */
    public final void animateRewardsOut(int[] location) {
        ObjectAnimator objectAnimatorMask = ObjectAnimator.ofFloat(relaMask, "alpha", 1, 0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgRotate, "alpha", 1, 0);
        ObjectAnimator objectAnimator11 = ObjectAnimator.ofFloat(tvGetRewards, "alpha", 1, 0);
        ObjectAnimator objectAnimator12 = ObjectAnimator.ofFloat(iconDouble, "alpha", 1, 0);
        ObjectAnimator objectAnimator13 = ObjectAnimator.ofFloat(linGetRewardsAmount, "alpha", 1, 0);
        ObjectAnimator objectAnimator14 = ObjectAnimator.ofFloat(tvAmountDouble, "alpha", 1, 0);
        ObjectAnimator objectAnimator15 = ObjectAnimator.ofFloat(tvAcceptRewards, "alpha", 1, 0);
        ObjectAnimator objectAnimator17 = ObjectAnimator.ofFloat(tvExplain, "alpha", 1, 0);

        final AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(objectAnimatorMask).with(objectAnimator).with(objectAnimator11).with(objectAnimator12).with(objectAnimator13).with(objectAnimator14).with(objectAnimator15).with(objectAnimator17);
        animatorSet1.setDuration(1000);
        // Listens on the mask's animator, which shares the set's duration, so the fly-out starts
        // when the fade-out completes.
        objectAnimatorMask.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                relaMask.setVisibility(View.GONE);
                flyBigRewardsIcon(location);
            }
        });
        animatorSet1.start();
    }

    /**
     * 勋章弹窗
     */
    public final void showMedalDialog(final List<MedalBean> medalBeans) {
        dialog_layer.setVisibility(View.GONE);
        medalDialog = new MedalDialog.Builder(StrokeCompletedActivity.this)
                .setMedals(medalBeans)
                .setHeaderView(dialog_layer)
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only the first matching medal is acted on, because of the break.
                        if (medalBeans != null && medalBeans.size() > 0) {
                            for (MedalBean bean : medalBeans) {
                                String medalCode = bean.getMedalCode();
                                if (!TextUtils.isEmpty(medalCode)
                                        && (medalCode.equals("10")
                                        || medalCode.equals("06"))) {
                                    if (AppPrefs.isCommentShowKey()) {
                                        runOpenMarket(StrokeCompletedActivity.this);
                                        AppPrefs.setCommentShowKey(false);
                                    }
                                    break;
                                }
                            }
                        }

                        // The first check has already cleared the preference when it fired, so the
                        // store page opens at most once per dismiss.
                        if (isPendingRefresh(StrokeCompletedActivity.this)) {
                            setPendingRefresh(StrokeCompletedActivity.this,false);
                            if (AppPrefs.isCommentShowKey()) {
                                runOpenMarket(StrokeCompletedActivity.this);
                                AppPrefs.setCommentShowKey(false);
                            }
                        }
                    }
                })
                .setWxApi(mWXApi)
                .build();
        medalDialog.show();
    }

    /**
     * Moves the big reward icon toward the reward image on the share page while it shrinks to
     * nothing and fades, over 500 ms, then hides the whole reward overlay.
     */
    public final void flyBigRewardsIcon(int[] location) {
        int[] locationBig = new int[2];
        iconBigRewards.getLocationInWindow(locationBig);
        // Horizontal target: left edge of the window plus 38 dp, less half the icon width. An icon
        // at x 300 that is 120 px wide, at density 3 (38 dp = 114 px), moves -300 - 60 + 114 =
        // -246 px.
        int distanceX = -locationBig[0] - iconBigRewards.getWidth() / 2 + DisplayUtils.dpToPxInt(38);

        int[] locationBottomTab = new int[2];
        linContent.getLocationInWindow(locationBottomTab);
        // Vertical target: the top of linContent plus the page's offsetTop, less the icon's top.
        // linContent at y 400, offsetTop 79 and icon at y 900 give 400 + 79 - 900 = -421 px.
        int distanceY = locationBottomTab[1] + location[1] - locationBig[1];

        final ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(iconBigRewards, "translationX", 0, distanceX);
        final ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(iconBigRewards, "translationY", 0, distanceY);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(iconBigRewards, "alpha", 1f, 0);
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iconBigRewards, "scaleX", 1.0f, 0);
        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iconBigRewards, "scaleY", 1.0f, 0);

        final AnimatorSet set = new AnimatorSet();
        set.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorAlpha).with(scaleXAnimator).with(scaleYAnimator);
        set.setDuration(500);
        // Listens on the alpha animator, which ends with the set, to hide the overlay once the
        // icon has vanished.
        objectAnimatorAlpha.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                relaGetRewards.setVisibility(View.GONE);


            }
        });
        set.start();
    }


    @Override
    public void getOrderProblem(List<EvaluateBean> evaluateBeans) {
        DialogUtil.ToastMessage("完成订单，文明用车分将于下期提升更新");
    }

    @Override
    public void showLoading() {
        // The dialog is built once and can't be cancelled by the user; hideLoading sets it back to
        // null so the next call builds a fresh one.
        if (materialDialog4 == null) {
            materialDialog4 = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .customView(R.layout.open_door_dialog, false)
                    .build();
        }
        // Views are looked up on each call, so these fields always point into the current dialog.
        tvCarCtrl = materialDialog4.getCustomView().findViewById(R.id.tv_car_ctrl);
        lottieAnimView = materialDialog4.getCustomView().findViewById(R.id.ivRefresh);
        lin_open_door_loading = materialDialog4.getCustomView().findViewById(R.id.lin_open_door_loading);
        if (materialDialog4.getWindow() != null) {
            ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
            materialDialog4.getWindow().setBackgroundDrawable(drawable);
        }
        // Shows only while the page is attached and only if the dialog isn't already showing.
        if(isAttached()){
            if (!materialDialog4.isShowing()) {
                materialDialog4.show();
            }
        }

    }

    @Override
    public void hideLoading() {
        // Nulling after dismiss is what makes closeDoorSuccess skip its success state when no
        // dialog is open.
        if (isAttached()) {
            if (materialDialog4 != null && materialDialog4.isShowing()) {
                materialDialog4.dismiss();
                materialDialog4 = null;
            }
        }
    }

    public void showShareDialog(String title, String text, String url, String imageUrl) {
        // Built once and reused; the share listener calls runShareWithImage and reports the share
        // click for this order.
        if (shareDialog == null) {
            shareDialog = new NewBottomWxShareDialog(this);
            shareDialog.setShareListener(new NewBottomWxShareDialog.ShareListener() {
                @Override
                public void shareType(int type) {
                    runShareWithImage(StrokeCompletedActivity.this, type, title, text, url, imageUrl);
                    ReportEvents.reportShareClick(orderID);
                }
            });
        }
        shareDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from the rescue page (isShowWeb) fetches the problem report again.
        if (!TextUtils.isEmpty(orderID) && isShowWeb) {
            presenter.reportProblem(orderID,token);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the dialog on stop keeps it from lingering over other screens; the flow can show
        // it again later.
        hideLoading();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, imgBg);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_stroke_completed;
    }

    @Override
    public void onBindData() {
        if(!TextUtils.isEmpty(orderID)){
            presenter.reportProblem(orderID,token);
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first hides dialog_layer. While the reward overlay or mask is visible it
        // only closes them; with both GONE it goes home. Either way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog_layer.setVisibility(View.GONE);
            if (relaGetRewards.getVisibility() == View.GONE && relaMask.getVisibility() == View.GONE) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                return true;
            } else {
                relaMask.setVisibility(View.GONE);
                relaGetRewards.setVisibility(View.GONE);
                return true;
            }
        } else return super.onKeyDown(keyCode, event);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppPrefs.setOrderCompleteHealth(false);
        hideLoading();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        ShareHelper.getInstance().release();

        AsyncTaskUtils.removeMainThreadTask(hideLoadingTask);
        AsyncTaskUtils.removeBackgroundThreadTask(mReportRunnable);
        // Removing the timeout keeps payOrder from running after the page is gone.
        AsyncTaskUtils.removeMainThreadTask(timeoutTask);
        if (webView != null) {
            webView.stopLoading();
            webView.clearView();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
            // linContent is emptied after the web view is destroyed, which also drops the web view
            // from the layout.
            linContent.removeAllViews();
        }
        if (mWXApi != null) {
            mWXApi.unregisterApp();
            mWXApi.detach();
            mWXApi = null;
        }
        if (lockCountdownTimer != null){
            lockCountdownTimer.cancel();
            lockCountdownTimer = null;
        }
        if (receiver != null) {
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(receiver);
        }
    }



    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page name given to the analytics SDK's screen tracking.
        return PageNameApi.getPageName("dd_xcwc");
    }

    @Override
    public String getScreenUrl() {
        // Returns no screen URL for the tracker.
        return null;
    }



}
