/*
 * Shows the screen after an order ends: a trip-reward web page or a random motivational line, a
 * timed remote lock-car button, and sometimes a cleanliness-report evaluation card. initData2
 * reads the intent extras and builds the WebView and its two user agents. initViews then creates
 * the presenter, which needs the orderId and userId that initData2 set. The presenter's results
 * come back through onBindView, OrderBaseInfo, closeDoorSuccess and showError. Lock-car tries
 * Bluetooth when an address was passed, with a 5-second timer and a network-lock fallback shared
 * through the timedOut flag. onDestroy cancels every timer, scheduled task, Bluetooth connection,
 * WeChat registration and the WebView.
 */
package com.jaldelin.dalvivo.module.order.activity;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.cardview.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalvivo.ble.BleConnector;
import com.dalvivo.ble.callback.BleCallback;
import com.dalvivo.framework.EventReporter;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.entity.EvaluateOptionEntity;
import com.jaldelin.dalvivo.entity.TripRewardList;
import com.jaldelin.dalvivo.entity.TripRewardShareEntity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import app.webbridge.DalviVoWebViewClient;
import app.webbridge.JsBridge;
import com.jaldelin.dalvivo.module.web.H5WebViewClient;
import com.jaldelin.dalvivo.module.order.presenter.OrderPresenterImpl;
import com.jaldelin.dalvivo.module.order.contract.OrderPresenter;
import com.jaldelin.dalvivo.module.order.contract.OrderView;
import com.jaldelin.dalvivo.module.lanlavia.model.CustomerReportBean;
import com.jaldelin.dalvivo.module.lanlavia.model.ProblemQueryVerifyBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.adapter.EvaluateOptionAdapter;
import com.jaldelin.dalvivo.ui.view.JournEvaluateView;
import com.jaldelin.dalvivo.ui.view.ShareDialog;
import com.jaldelin.dalvivo.util.BitmapUtil2;
import com.jaldelin.dalvivo.util.BleAddressUtil;
import com.jaldelin.dalvivo.util.BleCommandUtil;
import com.jaldelin.dalvivo.util.BleCtrlCallback;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.CountdownUtil;
import com.jaldelin.dalvivo.util.NetUtil;
import com.jaldelin.dalvivo.util.ResourceUtil;
import com.jaldelin.dalvivo.util.SoundUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.ThreadUtil;
import com.jaldelin.dalvivo.wxapi.WxPayConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单完成界面
 */

public class OrderComplateActivity extends BaseActivity<OrderPresenter> implements OrderView{

    private EvaluateOptionAdapter evaluateOptionAdapter;
    private List<EvaluateOptionEntity.EvaluateLabelsBean> evaluateLabels = new ArrayList<>();
    private MaterialDialog loadingDialog;
    private boolean isNetListening;
    private boolean hasNetRecovered;
    private String orderId;
    private String fromPageId;
    private List<EvaluateOptionEntity> evaluateOptions;
    private EvaluateOptionEntity currentOption;
    private EvaluateOptionEntity selectedOption;
    private String plateNo;

    /**
     * Twelve string resource ids; randomChickenSoup picks an index with nextInt(12), so this array
     * must hold at least twelve entries.
     */
    private int[] chickenSoupIds={R.string.chicken_soup_1,R.string.chicken_soup_2,R.string.chicken_soup_3,R.string.chicken_soup_4,R.string.chicken_soup_5,R.string.chicken_soup_6,R.string.chicken_soup_7,R.string.chicken_soup_8,R.string.chicken_soup_9,R.string.chicken_soup_10,R.string.chicken_soup_11,R.string.chicken_soup_12};
    /**
     * Created and registered in initData2, then unregistered, detached and nulled in onDestroy.
     */
    private IWXAPI wxApi;
    private ShareDialog shareDialog;
    private TripRewardShareEntity inviteInfo;
    @BindView(R.id.tv_chickenSoup1)
    TextView tv_chickenSoup1;
    @BindView(R.id.tv_chickenSoup2)
    TextView tv_chickenSoup2;
    @BindView(R.id.rl_chickenShoup)
    RelativeLayout rl_chickenShoup;
    @BindView(R.id.tv_RemindCloseDoor)
    TextView tv_RemindCloseDoor;
    @BindView(R.id.ll_RewardBody)
    CardView ll_RewardBody;
    @BindView(R.id.rl_Complate)
    RelativeLayout rl_Complate;
    @BindView(R.id.img_close)
    ImageView img_Close;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_JE)
    JournEvaluateView journEvaluateView;
    @BindView(R.id.tv_toMainPage)
    TextView tvToMainPage;
    @BindView(R.id.dialog_layer)
    View dialog_layer;

    private Context context;
    private WebView webView;
    private H5WebViewClient webViewClient;
    /**
     * Set by onBindView just before the reward page loads, so shouldOverrideUrlLoading compares
     * each link's host against the page now shown.
     */
    private String rewardUrl;
    /**
     * The WebView's own user agent, captured in initWebSettings before it is overridden; given to
     * any host other than the reward page's.
     */
    private String defaultUserAgent;
    /**
     * The JSON prefix with the session token, then "###", then the default agent; sent only to the
     * reward page's host.
     */
    private String tokenUserAgent;
    private JsBridge jsBridge;
    private Animation dialogInAnim;
    private Animation dialogExitAnim;
    /**
     * The 5-minute evaluation timeout started in OrderBaseInfo and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private Runnable evaluateRunnable;
    /**
     * These three views live inside loadingDialog's custom layout and are looked up again on every
     * showLoading, because hideLoading discards the dialog.
     */
    private TextView lockCarText;
    private LottieAnimationView refreshAnim;
    private LinearLayout openDoorLayout;
    /**
     * Holds the lock-car countdown subscription so that a new countdown or onDestroy can dispose
     * of it.
     */
    private Disposable countdownDisposable;
    /**
     * Bluetooth address from the intent; when it is empty, the lock-car click goes straight to the
     * network lock.
     */
    private String address;
    private String userId;

    @Override
    public void initData2(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WxPayConfig.getAppId(this), true);
        wxApi.registerApp(WxPayConfig.getAppId(this));
        context=this;
        orderId=getIntent().getStringExtra("orderid");
        fromPageId=getIntent().getStringExtra("fromPagerId");
        plateNo=getIntent().getStringExtra("PLAT_NUM");
        address=getIntent().getStringExtra("address");
        // The stored user id is copied here and then blanked in SpUtil, so from here on this field
        // is what getOrderBaseInfo receives.
        userId=SpUtil.getUserId();
        SpUtil.setUserId("");
        // initWebView must run first, since initWebSettings configures the WebView it creates.
        initWebView();
        initWebSettings();
    }

    @Override
    public void setStatusBar() {
        // The light status bar and colour are skipped only on OPPO devices below Android M (API
        // 23).
        if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtil.getColor(R.color.nEEF3F1));
        }

    }

    /**
     * The dialog and its listener are built on the first call only, so the listener keeps the
     * title, description and url from that first call.
     */
    public void showShareDialog(String title,String desc,String url){
        if (shareDialog==null){
            shareDialog= new ShareDialog(this);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int position) {
                    // Position 1001 sends with scene 0, a WeChat chat session; any other position
                    // uses scene 1, the WeChat timeline.
                    if (position==1001){
                        shareToWx(0,title,desc,url);
                    }else {
                        shareToWx(1,title,desc,url);
                    }
                    EventTracker.onShareClick(orderId);
                }
            });
        }
        shareDialog.show();

    }
    @Override
    public int getLayoutId2() {
        return R.layout.activity_order_complate;
    }

    @Override
    public void initViews() {
        presenter=new OrderPresenterImpl(this);
        // With no order id nothing is requested. The base-info request is skipped when the
        // evaluation flag is already set.
        if (!TextUtils.isEmpty(orderId)){
            if (!SpUtil.isEvaluateShown()){
                presenter.getOrderBaseInfo(orderId, userId);
            }
            // Fetches the trip reward 500 ms later on a scheduled task, which onDestroy cancels.
            ThreadUtil.scheduleDelayed(requestOrderInfoTask,500);
       }
    }

    private void initWebView() {
        // Built in code with the application context and placed in ll_RewardBody; onDestroy
        // destroys it and empties that container.
        webView = new WebView(DalviVoApp.getMyApplication());
        webView.setBackgroundColor(0); // 设置背景色
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_RewardBody.addView(webView);
        rlBack.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.order_complate));
        // Splits on the full-width comma and reads index 1, so each motivational string must
        // contain that separator.
        String[] chickenSoups=randomChickenSoup().split("，");
        if (chickenSoups!=null) {
            tv_chickenSoup1.setText(chickenSoups[0]+",");
            tv_chickenSoup2.setText(""+chickenSoups[1]);
        }
        String remindCloseDoor=getString(R.string.remind_user_close_door);
        SpannableStringBuilder closeDoor=new SpannableStringBuilder(remindCloseDoor);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.n14DB4D));
        // Colours from character 5 to the end, so the first five characters keep the default
        // colour; the string must be at least five characters long.
        closeDoor.setSpan(colorSpan,5,remindCloseDoor.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_RemindCloseDoor.setText(closeDoor);

        dialogInAnim= AnimationUtils.loadAnimation(context, R.anim.anim_dialog_in);
        dialogExitAnim= AnimationUtils.loadAnimation(context, R.anim.dialog_exit);
    }

    /**
     * 设置Webview 配置
     */
    private void initWebSettings() {

        jsBridge = new JsBridge(this);
        // Navigation is caught so the user agent can be switched per host before each http or
        // https page loads. Other schemes keep whatever agent was last set, and the base client
        // still decides whether to override.
        webViewClient = new H5WebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向奖励页面所在域名携带用户token，其他域名及https页上的http页面使用默认UA
                if (URLUtil.isNetworkUrl(url)) {
                    view.getSettings().setUserAgentString(DalviVoWebViewClient.isSameHost(url, rewardUrl) ? tokenUserAgent : defaultUserAgent);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setFadingEdgeLength(0);

        // 禁止过度滚动
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        //设置内置的缩放控件,若为false,则该WebView不可缩放
        settings.setBuiltInZoomControls(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true); //设置webview自适应屏幕大小
        settings.setDomStorageEnabled(true); //开启 DOM storage API 功能
        settings.setAppCacheEnabled(true);//开启 Application Caches 功能
        // A private app directory named "cache" is used as the application-cache path, capped at
        // 10 MB below.
        String cacheDirPath = this.getApplicationContext().getDir("cache", getApplicationContext().MODE_PRIVATE).getPath();
        settings.setAppCachePath(cacheDirPath); //设置Application Caches 缓存目录
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，直接从网络加载
        settings.setAppCacheMaxSize(10 * 1024 * 1024);//设置缓存大小
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed-content mode is set only from API 21, where that setting first exists.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String sessionId = SpUtil.getToken();
        String deviceId = AppConstants.getHost();
        // Exposes jsBridge to page scripts under the name "h5bridge"; JavaScript is enabled above.
        webView.addJavascriptInterface(jsBridge, "h5bridge");
        String UA = "{" +
                "\"platform\":\"dalvivo-app\", " +
                "\"os\": \"android\", " +
                "\"token\": \"" + sessionId + "\", " +
                "\"host\":\"" + deviceId + "\"" +
                "}";
        defaultUserAgent = settings.getUserAgentString();
        tokenUserAgent = UA + "###" + defaultUserAgent;
        settings.setUserAgentString(tokenUserAgent);
    }

    @OnClick({R.id.tv_toMainPage,R.id.tv_RemindCloseDoor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toMainPage:
                // Leaves to HomeActivity the same way onBackPressed does: it clears the evaluate
                // flag and the stored user id and calls setSessionId before finishing.
                SpUtil.setEvaluateShown(false);
                EventTracker.onBackHomeClick(orderId);
                SpUtil.setUserId("");
                DalviVoApp.setSessionId();
                startActivity(new Intent(context, HomeActivity.class));
                finish();
                break;
            case R.id.tv_RemindCloseDoor:
                //点击远程关车
                EventTracker.onRemindCloseDoorClick();
                if (TextUtils.isEmpty(address)) {
                    presenter.lockCarByNet(orderId);
                } else {
                    // The timeout is posted before the Bluetooth attempt starts, so a connection
                    // that never reports back still falls back to the network lock after 5 s.
                    ThreadUtil.postDelayed(closeDoorTimeout, 5 * 1000);//5秒超时任务
                    timedOut = false;
                    closeDoor(address);
                }
                break;
        }
    }

    @Override
    public void onBindView(TripRewardList tripReward) {
        // A null reward is ignored, leaving both the reward body and the motivational block in
        // their layout state.
        if (tripReward != null) {
            inviteInfo=tripReward.getInviteInfo();
            // Only an isShow of 1 shows the reward page; any other value shows the motivational
            // text, and tracking gets 0 or 1 to match.
            boolean isShow=tripReward.getIsShow()==1?true:false;
            String webUrl=tripReward.getNewShareUrl();
            if (webView!=null){
                rewardUrl = webUrl;
                // The token agent is set again because an app-initiated loadUrl does not pass
                // through shouldOverrideUrlLoading, and an earlier link may have left the default
                // agent in place.
                webView.getSettings().setUserAgentString(tokenUserAgent);
                webView.loadUrl(webUrl);
            }
            if (isShow){
                EventTracker.onRewardPageShow(orderId, 0,fromPageId);
            }else {
                EventTracker.onRewardPageShow(orderId, 1,fromPageId);
            }
            setRewardVisible(isShow);
             // A positive lock-car time shows the remind button and starts its countdown; zero or
             // less hides it.
             showCountdown(tripReward.getLockCarTime());
        }

    }
    /**
     * The reward web body and the motivational block are shown one at a time, never both.
     */
    private void setRewardVisible(boolean visible){
        if (visible){
            ll_RewardBody.setVisibility(View.VISIBLE);
            rl_chickenShoup.setVisibility(View.GONE);
            EventTracker.onRewardShow();
        }else {
            ll_RewardBody.setVisibility(View.GONE);
            rl_chickenShoup.setVisibility(View.VISIBLE);
        }
    }
    private void showCountdown(int time){
        if (time>0){
            tv_RemindCloseDoor.setVisibility(View.VISIBLE);
            startCountdown(time);
            EventTracker.onRemindCloseDoorShow();
        }else {
            tv_RemindCloseDoor.setVisibility(View.GONE);
        }
    }
    private void startCountdown(int time){
        // Any running countdown is disposed first, so only the newest one hides the button when it
        // completes.
        if (countdownDisposable!=null&&!countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        // onComplete touches a view, so CountdownUtil's stream must complete on the main thread;
        // ticks and errors are ignored.
        CountdownUtil.countdown(time).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                countdownDisposable=d;
            }

            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                tv_RemindCloseDoor.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Fires 5 s after a Bluetooth lock starts. It falls back to the network lock and sets
     * timedOut, so Bluetooth results that arrive later are ignored.
     */
    private Runnable closeDoorTimeout = new Runnable() {
        @Override
        public void run() {
                if (!TextUtils.isEmpty(orderId)) {
                    presenter.lockCarByNet(orderId);
                    timedOut = true;
                }
        }
    };
    /**
     * Shared by closeDoorTimeout and the Bluetooth callbacks, so only one path handles a given
     * lock attempt.
     */
    private boolean timedOut = false;
    /**
     * Shows the non-cancellable loading dialog, connects to the formatted MAC, and sends the lock
     * command once connected.
     */
    private void closeDoor(String address) {
        showLoading();
        BleCommandUtil.connect(BleAddressUtil.formatMac(address), new BleCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onConnectFail(BleException exception) {
                // A failed connection before the timeout cancels the timer and falls back to the
                // network lock right away.
                if (!timedOut) {
                    ThreadUtil.removeCallbacks(closeDoorTimeout);
                    timedOut = false;
                    presenter.lockCarByNet(orderId);
                }
            }
            @Override
            public void onConnected(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleCommandUtil.lockCar(orderId, new BleCtrlCallback() {
                    @Override
                    public void onResult(boolean isOperateSuccess, byte error) {
                        // A result after the timeout is dropped; one before it first cancels the
                        // timer. Errors 3, 0x0e and 0x05 hide the dialog, show a toast and report
                        // state 3. Any other error hands over to the network lock, whose dialog
                        // stays up, and reports state 0.
                        if (!timedOut) {
                            ThreadUtil.removeCallbacks(closeDoorTimeout);
                            if (!isOperateSuccess) {
                                if (error == 3) {
                                    hideLoading();
                                    DialogUtil.ToastMessage(R.string.retry_retry);
                                    reportCtrlResult(1, 2, 1, 3);
                                } else if(error == (byte) 0x0e){//未关灯
                                    hideLoading();
                                    DialogUtil.ToastMessage(R.string.non_turn_off_lamp);
                                    reportCtrlResult(1, 2, 1, 3);
                                } else if (error == (byte) 0x05) {//车门未关
                                    hideLoading();
                                    DialogUtil.ToastMessage(R.string.no_closed_door);
                                    reportCtrlResult(1, 2, 1, 3);
                                } else {
                                    if (!TextUtils.isEmpty(orderId)) {
                                        presenter.lockCarByNet(orderId);
                                    }
                                    reportCtrlResult(1, 2, 1, 0);
                                }
                            } else {
                                closeDoorSuccess();
                            }
                        }
                    }
                });
            }

            @Override
            public void onDisconnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }
        });
    }
    /**
     * 蓝牙控车结果上报
     */
    private void reportCtrlResult(int type, int actions, int connectSuccess, int state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("actions", actions);
            jsonObject.put("ConnectSuccess", connectSuccess);
            jsonObject.put("state", state);
            EventReporter.getInstance().report("bluetooth_car_ctrl", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void closeDoorSuccess() {
        SoundUtil.play(R.raw.close_door);
        if (isAttached() && loadingDialog != null && loadingDialog.isShowing()) {
            refreshAnim.m();
            refreshAnim.setVisibility(View.GONE);
            openDoorLayout.setVisibility(View.VISIBLE);
            lockCarText.setText(R.string.lock_car_success);
            hideProgressDialog();
            ThreadUtil.postDelayed(hideLoadingTask, 1000);
        }
        // Removing the timeout keeps a late fallback from sending a second, network lock after
        // success.
        ThreadUtil.removeCallbacks(closeDoorTimeout);
    }

    /**
     * Posted 1 s after a successful lock and removed in onDestroy.
     */
    private Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    private void shareToWx(int type,String title,String desc,String url){
        WXWebpageObject webpage = new WXWebpageObject();
        // Concatenating with "" turns a null argument into the text "null" rather than a null
        // field.
        webpage.webpageUrl = "" + url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "" + title;
        msg.description = "" + desc;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
        // The icon is scaled to 150x150 for the thumbnail, and the full-size bitmap is recycled
        // once the copy exists.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = BitmapUtil2.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        wxApi.sendReq(req);
    }

    @Override
    public void onNetReceiver(Context context, Intent intent) {
        if (NetUtil.isNetworkAvailable(intent, context)) {
            if(isNetListening && hasNetRecovered) {
            }
        }
    }

    private String randomChickenSoup() {//随机产生鸡汤
        Random random = new Random();
        // nextInt(12) yields 0 to 11, matching the twelve ids in chickenSoupIds.
        int start = random.nextInt(12);
       return getString(chickenSoupIds[start]);
    }
    @Override
    public void onBackPressed() {
        SpUtil.setEvaluateShown(false);
        EventTracker.onBackHomeClick(orderId);
        SpUtil.setUserId("");
        DalviVoApp.setSessionId();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
    @Override
    public void showError(int errorType, String error) {
        // Closing the loading dialog here keeps a failed network lock or request from leaving the
        // non-cancellable dialog on screen.
        super.showError(errorType, error);
        hideLoading();
    }
    @Override
    public void showLoading() {
        // The dialog is built only when missing, which is after the first call or after each
        // hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this)
                    .cancelable( false)
                    .customView(R.layout.open_door_dialog,false)
                    .build();
        }
        lockCarText = (TextView) loadingDialog.getCustomView().findViewById(R.id.tv_car_ctrl);
        refreshAnim = (LottieAnimationView) loadingDialog.getCustomView().findViewById(R.id.ivRefresh);
        openDoorLayout = (LinearLayout) loadingDialog.getCustomView().findViewById(R.id.lin_open_door_loading);
        if (loadingDialog.getWindow() != null) {
            // A transparent window background lets the custom layout's own shape show.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // It shows only while attached and not already showing, so repeated calls do not stack
        // dialogs.
        if (isAttached() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (isAttached() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Nulling the dialog makes the next showLoading build a fresh one, and it stops
            // closeDoorSuccess from updating a dismissed dialog.
            loadingDialog = null;
        }
    }
    @Override
    protected void onDestroy() {
        SpUtil.setEvaluateShown(false);
        if (countdownDisposable!=null&&!countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        // Pending runnables are removed first so none of them fires on views or the presenter
        // after teardown.
        ThreadUtil.removeCallbacks(hideLoadingTask);
        ThreadUtil.cancelScheduled(requestOrderInfoTask);
        ThreadUtil.removeCallbacks(closeDoorTimeout);
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (evaluateRunnable != null) {
            journEvaluateView.removeCallbacks(evaluateRunnable);
        }
        // Callbacks are cleared and the connection dropped for whatever device BleConnector
        // reports as connected, before the connect attempt is cancelled and the manager destroyed.
        BleManager.getInstance().clearCharacterCallback(BleConnector.getInstance().getConnectedDevice());
        BleManager.getInstance().disconnect(BleConnector.getInstance().getConnectedDevice());
        BleCommandUtil.cancelConnect();
        BleCommandUtil.release();
        BleManager.getInstance().destroy();
        // The WebView is stopped and destroyed, then removed from ll_RewardBody.
        if (webView != null) {
            webView.stopLoading();
            webView.clearView();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
            ll_RewardBody.removeAllViews();
        }

        super.onDestroy();
    }

    @Override
    public void OrderBaseInfo(ProblemQueryVerifyBean bean) {
        String carId;
        // The card is handled only when everydayCarClean is true and the evaluation has not been
        // shown yet; otherwise only the flag reset at the end runs.
        if (bean.everydayCarClean&&!SpUtil.isEvaluateShown()){
            final int cleanProblem=bean.isCleanProblem;
            // An isCleanProblem of 1 hides the card and returns before the flag reset at the end.
            if (cleanProblem==1){
                journEvaluateView.setVisibility(View.INVISIBLE);
                return;
            }else {
                //设置默认显示更多 选项
                final String reportIdCopy;
                int reportVerifyCount=bean.reportVerifyCount;
                journEvaluateView.setMoreEvaluationShow(reportVerifyCount);
                CustomerReportBean customerReport=bean.customerReportVerify;
                String reportId = "";
                carId = "";
                // Without a customer report the card is hidden, and the method returns early,
                // again skipping the final flag reset.
                if (customerReport == null) {
                    journEvaluateView.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    // A missing problem name or car id becomes an empty string, but reportId is
                    // copied as is and may be null.
                    String problem = "";
                    if (customerReport != null) {
                        if (!TextUtils.isEmpty(customerReport.problemAttributeName)) {
                            problem = customerReport.problemAttributeName;
                        }
                        if (!TextUtils.isEmpty(customerReport.carId)) {
                            carId = customerReport.carId;
                        }
                        reportId = customerReport.id;
                    }
                    String yesDes = "";
                    if (!TextUtils.isEmpty(bean.isYesDes)) {
                        yesDes = bean.isYesDes;
                    }
                    String noDes = "";
                    if (!TextUtils.isEmpty(bean.isNoDes)) {
                        noDes = bean.isNoDes;
                    }
                    journEvaluateView.setEvaluateText(problem, noDes, yesDes);
                    EventTracker.onEvaluateShow(orderId, carId, reportId);
                }
                 // Final copies let the listener and timer below capture the ids.
                 reportIdCopy=reportId;
                String carIdCopy=carId;
                journEvaluateView.setEvaluateListener(new JournEvaluateView.EvaluateListener() {
                    @Override
                    public void onEvaluate(int action) {
                        // Code 101 submits verify "0" and 102 submits "1", each only when a report
                        // id exists. Code 104 opens reportVerifyUrl in WebActivity when it is
                        // non-empty, and 103 and 105 only send tracking events.
                        if (action==101){
                            //点击准
                            if (cleanProblem==1){
                                presenter.submitCleanEvaluate(orderId,"1");
                            }else {
                                if (!TextUtils.isEmpty(reportIdCopy)) {
                                    presenter.submitReportVerify(reportIdCopy, "0");
                                }
                                EventTracker.onEvaluateClick(orderId,carIdCopy,"0",reportIdCopy);
                            }
                        }else if (action==102){
                            //点击不准
                            if (cleanProblem==1){
                                presenter.submitCleanEvaluate(orderId,"0");
                            }else {
                                //意见反馈
                                if (!TextUtils.isEmpty(reportIdCopy)){
                                    presenter.submitReportVerify(reportIdCopy,"1");
                                }
                            }
                            EventTracker.onEvaluateClick(orderId, carIdCopy,"1",reportIdCopy);
                        }else if (action==104){
                            //更多评价
                            EventTracker.onMoreEvaluateClick(orderId, carIdCopy,reportIdCopy);
                            if (!TextUtils.isEmpty(bean.reportVerifyUrl)) {
                                startActivity(new Intent(OrderComplateActivity.this, WebActivity.class).putExtra("url",bean.reportVerifyUrl));
                            }
                        }
                        if (action==103){
                            EventTracker.onEvaluateCancel(orderId, carIdCopy,reportIdCopy);
                        }else if (action==105){
                            EventTracker.onEvaluateSubmit(orderId, carIdCopy,reportIdCopy);
                        }
                    }
                });

                // The card is revealed 1 s later only if it is currently GONE, and the runnable is
                // kept so onDestroy can remove it.
                if (journEvaluateView.getVisibility()==View.GONE){
                    evaluateRunnable=()-> journEvaluateView.showEvaluate();
                    journEvaluateView.postDelayed(evaluateRunnable,1000);
                }
                final String carIdF=carId;
                // 5 * 60 * 1000 = 300000 ms; ticks are ignored, and when it finishes the card is
                // hidden and a timeout event is tracked.
                countDownTimer=new CountDownTimer(5*60*1000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        journEvaluateView.setVisibility(View.GONE);
                        EventTracker.onEvaluateTimeout(orderId, carIdF,reportIdCopy);
                    }
                }.start();
            }
        }
        // Reached on every path except the two early returns, resetting the evaluate flag to
        // false.
        SpUtil.setEvaluateShown(false);
    }

    /**
     * Runs 500 ms after initViews to request the trip reward for orderId; onDestroy cancels it if
     * it is still pending.
     */
    private Runnable requestOrderInfoTask=new Runnable() {
        @Override
        public void run() {
            presenter.getTripReward(orderId);
        }
    };
}
