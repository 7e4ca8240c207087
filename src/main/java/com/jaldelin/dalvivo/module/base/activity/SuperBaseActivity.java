/*
 * Abstract base activity that supplies the PagingView behaviour shared by the app's screens. It
 * creates loading dialogs on first use and maps result codes to error toasts. It registers a
 * connectivity receiver in onResume and unregisters it in onPause, and runs a one-shot
 * ActivityResult callback. After a return from the background, onRestart decides whether to open a
 * full-screen ad, then queues a delayed clipboard check. Each lifecycle override records its stage
 * in lifecycleState before calling super and logs it, so subclasses can ask where the activity
 * stands. The queued check, adCheckTask, is scheduled by cipherTextControl and removed again in
 * onPause.
 */
package com.jaldelin.dalvivo.module.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.StartUpEntity;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.splash.activity.AdActivity;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo.module.trip.activity.MyTripActivity;
import com.jaldelin.dalvivo.module.useCar.activity.TakeVideoActivity;
import com.jaldelin.dalvivo.ui.activity.RecommendSearchActivity;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.SesameCreditInfoActivity;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.ui.view.HomeLoadingDialog;
import com.jaldelin.dalvivo.ui.view.MyDialog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.base.view.PagingView;
import app.common.AppPrefs;
import app.common.ClipboardLinkHelper;
import app.common.LocalTipsManager;
import app.common.NetworkUtil;
import app.common.UserFlowLogger;
import app.login.OneKeyLoginController;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSON;

public abstract class SuperBaseActivity extends AppCompatActivity implements PagingView {

    /**
     * The dialog fields stay null until a getter or show call creates them; onDestroy releases and
     * nulls loadingDialog and homeLoadingDialog but only hides noCancelLoadingDialog.
     */
    public MyDialog noCancelLoadingDialog;
    public MyDialog loadingDialog;
    public HomeLoadingDialog homeLoadingDialog;

    /**
     * Null until onCreate runs, because every override assigns it before calling super.
     */
    public LifecycleState lifecycleState;

    /**
     * Read from AppPrefs once in onCreate; zero or less turns off the ad check in onRestart, and a
     * value such as 30 means an absence longer than 30000 ms opens the ad.
     */
    public int adIntervalSeconds = 0;

    /**
     * 网络状态监听器.
     */
    public BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics helper is told about the broadcast before the network tip logic
            // handles it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            onNetReceiver(context,intent);
        }
    };

    /**
     * True while the network tip is shown, so show and hide each run once per change of state
     * rather than on every broadcast.
     */
    public boolean netDisconnected = false;
    /**
     * Holds the callback for the single pending launch; a second launcher call before the result
     * arrives replaces the first callback.
     */
    public ActivityResultCallback<ActivityResult> resultCallback;
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Starts true, so broadcasts that arrive before onAttachedToWindow still update the tip.
     */
    public boolean attached = true;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * 返回时使用滑出动画
     */
    @Override
    public void finish() {
        super.finish();
        // The animation is set after super.finish so that it replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void showProgressDialog() {
        // Each show and hide is handed to AsyncTaskUtils.runOnUiThread, so callers do not have to
        // be on the UI thread themselves.
        AsyncTaskUtils.runOnUiThread(() -> showLoadingDialog());
    }

    @Override
    public void showProgressDialog(boolean p) {
        // The flag is passed on as the dark option of HomeLoadingDialog; it only matters when the
        // dialog is first built, and later calls reuse the existing dialog whatever the flag says.
        AsyncTaskUtils.runOnUiThread(() -> showHomeLoadingDialog(p));
    }


    public void showNoCancelProgressDialog() {
        AsyncTaskUtils.runOnUiThread(() -> showNoCancelLoadingDialog());
    }

    public void hideNoCancelProgressDialog() {
        AsyncTaskUtils.runOnUiThread(() -> hideNoCancelLoadingDialog());
    }

    @Override
    public void hideProgressDialog() {
        AsyncTaskUtils.runOnUiThread(() -> hideLoadingDialogs());
    }

    @Override
    public void showNetworkError() {
         DialogUtil.ToastMessage(ResourceUtils.getString(R.string.network_error));
    }

    @Override
    public void showServerDataError() {
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.server_data_error));
    }

    @Override
    public void showConnectionError() {
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.connection_timeout));
    }

    @Override
    public void showTokenExpiredError() {
        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.token_expired));
    }

    @Override
    public void showToast(String message) {
        DialogUtil.ToastMessage(message);
    }

    public void showWhiteToast(String message) {
        DialogUtil.ToastWhiteMessage(message);
    }

    @Override
    public void showError(int resultCode, String errorMsg) {

        // Known codes get fixed messages and errorMsg is shown only for the rest; for example, 504
        // shows the server_error string and ignores errorMsg, while 190808 shows nothing.
        if (resultCode == 1) {
              showConnectionError();
        } else if (resultCode == 0) {
            showNetworkError();
        } else if (resultCode == ResponseEntity.TOKEN_FAIL) {
            // On token failure the user is logged out, told, and then sent to HomeActivity by
            // executeTokenFailure.
            ViewUtil.userLogout();
            showTokenExpiredError();
            executeTokenFailure();
        } else if (resultCode == 504) {
               showToast(ResourceUtils.getString(R.string.server_error));
        } else if(resultCode == 190808){
            // 不提示
        }
        else {
            showToast(errorMsg);
        }
    }

    /**
     * Same mapping as showError, except that the token case is matched on the literal 1003 and
     * executeTokenFailure is not called, so the user stays on this screen.
     */
    public void showErrorWithoutSkip(int resultCode, String errorMsg) {

        if (resultCode == 1) {
            showConnectionError();
        } else if (resultCode == 0) {
            showNetworkError();
        } else if (resultCode == 1003) {
            ViewUtil.userLogout();
            showTokenExpiredError();
        } else if (resultCode == 504) {
            showToast(ResourceUtils.getString(R.string.server_error));
        }else if(resultCode == 190808){
            // 不提示
        }
        else {
            showToast(errorMsg);
        }
    }
    /**
     * Empty defaults; screens that page through data override these to stop their refresh and
     * load-more indicators.
     */
    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * Clears the user_info preferences, sets the push message state flag to "1", and starts
     * HomeActivity with the token-expired text in the "content" extra; this activity is not
     * finished.
     */
    public void executeTokenFailure() {
        AppPrefs.clearPrefs("user_info");
        String msg = ResourceUtils.getString(R.string.token_expired);

        Intent showTokenDialog = new Intent(this, HomeActivity.class);
        showTokenDialog.putExtra("content", msg);
        AppPrefs.setPropGtPushMessageState("1");
        startActivity(showTokenDialog);
    }

    public AppCompatActivity getActivity(){
        return this;
    }


    /**
     * The creation task is posted and the field is also checked directly, so the caller gets a
     * dialog without waiting for the posted task; both paths test for null first.
     */
    public MyDialog getNoCancelLoadingDialog() {
        AsyncTaskUtils.runOnUiThread(() -> ensureNoCancelLoadingDialog());
        if (noCancelLoadingDialog==null) {
            noCancelLoadingDialog = DialogUtil.createNoCancelLoadingDialog(this);
        }
        return noCancelLoadingDialog;
    }
    private void ensureNoCancelLoadingDialog() {
        if(noCancelLoadingDialog==null){
            noCancelLoadingDialog = DialogUtil.createNoCancelLoadingDialog(this);
        }
    }
    /**
     * The hide helpers act only on dialogs that already exist and never create one.
     */
    private void hideNoCancelLoadingDialog() {
        if (noCancelLoadingDialog!=null) {
            DialogUtil.hideIndeterminateProgress(noCancelLoadingDialog,this);
        }
    }

    private void hideLoadingDialogs() {
        if (loadingDialog!=null) {
            DialogUtil.hideIndeterminateProgress(loadingDialog,this);
        }
        if(homeLoadingDialog!=null){
            DialogUtil.hideIndeterminateProgress(homeLoadingDialog,this);
        }
    }


    /**
     * Same lazy creation as getNoCancelLoadingDialog, for the cancelable loading dialog.
     */
    public MyDialog getLoadingDialog() {
        AsyncTaskUtils.runOnUiThread(() -> ensureLoadingDialog());
        if (loadingDialog==null) {
            loadingDialog = DialogUtil.createLoadingDialog(this);
        }
        return loadingDialog;
    }
    private void ensureLoadingDialog() {
        if(loadingDialog==null){
            loadingDialog = DialogUtil.createLoadingDialog(this);
        }
    }

    /**
     * The dark flag only takes effect when homeLoadingDialog is still null.
     */
    public HomeLoadingDialog getHomeLoadingDialog(boolean dark){
        AsyncTaskUtils.runOnUiThread(() -> ensureHomeLoadingDialog(dark));
        if (homeLoadingDialog==null){
            homeLoadingDialog=DialogUtil.createLoadingDialog(this,dark);
        }
        return homeLoadingDialog;
    }

    private void ensureHomeLoadingDialog(boolean dark){
        if(homeLoadingDialog==null){
            homeLoadingDialog =  DialogUtil.createLoadingDialog(this,dark);
        }
    }


    /**
     * Showing goes through the getter, so the first show also creates the dialog.
     */
    private void showNoCancelLoadingDialog () {
        DialogUtil.showIndeterminateProgress(getNoCancelLoadingDialog(),this);
    }


    private void showLoadingDialog() {
        DialogUtil.showIndeterminateProgress(getLoadingDialog(), this);
    }

    private void showHomeLoadingDialog(boolean p){
        DialogUtil.showIndeterminateProgress(getHomeLoadingDialog(p), this);
    }

    public LifecycleState getAppLifecycleStatus() {
        return lifecycleState;
    }

    /**
     * True only once onDestroy has run its body.
     */
    public boolean lifeCycleIsDestroy(){
        return lifecycleState == LifecycleState.OnDestroy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lifecycleState = LifecycleState.OnCreate;
        super.onCreate(savedInstanceState);

        // The ad interval is read once here, so a change in prefs is not seen until the activity
        // is created again.
        adIntervalSeconds = AppPrefs.getPictureInterval();

        // 日志埋点
        UserFlowLogger.logActivity(this, lifecycleState.name());
        setStatusBar();

        // AndroidX requires the launcher to be registered before the activity is started, which is
        // why it is set up in onCreate and not on first use.
        activityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The callback is captured before it runs; if it calls launcher with a new
                        // callback B, the field then differs from the captured one and B is kept
                        // for the next result.
                        ActivityResultCallback backCall = getResultCallback(SuperBaseActivity.this);
                        if (getResultCallback(SuperBaseActivity.this) != null) {
                            getResultCallback(SuperBaseActivity.this).onActivityResult(result);
                            if (backCall == getResultCallback(SuperBaseActivity.this)) {// 回调中未重新设置回调时才清空
                                setResultCallback(SuperBaseActivity.this, null);
                            }
                        }
                    }
                });

    }


    public void setStatusBar() {
        // The white light status bar is applied on every ROM except Oppo, and on Oppo only from
        // API 23 onward.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        }
    }

    @Override
    protected void onDestroy() {
        if (noCancelLoadingDialog !=null){
            hideNoCancelProgressDialog();
        }
        // The loading dialogs are released and their references dropped, so a getter called later
        // would build a fresh dialog.
        if(null != loadingDialog){
            loadingDialog.releaseResources();
            hideProgressDialog();
            loadingDialog = null;
        }

        if (homeLoadingDialog!=null){
            homeLoadingDialog.release();
            hideProgressDialog();
            homeLoadingDialog=null;
        }

        // The state is set before super.onDestroy so that lifeCycleIsDestroy already reports true
        // during teardown.
        lifecycleState = LifecycleState.OnDestroy;
        super.onDestroy();

        UserFlowLogger.logActivity(this, lifecycleState.name());

        // 结束剪切板链接的获取逻辑
        ClipboardLinkHelper.getInstance().cancel();
    }

    @Override
    protected void onPause() {
        lifecycleState = LifecycleState.OnPause;
        super.onPause();

        UserFlowLogger.logActivity(this, lifecycleState.name());
        // 取消动态广播
        unregisterNetReceiver();
        // The pending clipboard check is removed and its flag cleared, so the next
        // cipherTextControl call can schedule it again.
        if (adCheckTask != null) {
            AsyncTaskUtils.removeMainThreadTask(adCheckTask);
            AppPrefs.setCipherTextControlTemp(false);
        }
    }

    @Override
    protected void onRestart() {
        lifecycleState = LifecycleState.OnRestart;
        super.onRestart();

        boolean isAdSdk = Constants.isAdSdk;
        UserFlowLogger.logActivity(this, lifecycleState.name());

        //广告逻辑
        DalviVoApp mApp = DalviVoApp.getInstance();
        // Runs only when the app is flagged as having gone to the background; the flag is reset at
        // once, so one return from the background gives one ad decision.
        if (mApp.isToBackground()) {
            mApp.setToBackground(false);

            // 间隔秒数
            int intervalSeconds = adIntervalSeconds;
            // A zero or negative interval skips both the ad and the clipboard check.
            if (intervalSeconds <= 0) {
                return;
            }
            // The screens listed here never open an ad; all of them except AdActivity still queue
            // the clipboard check.
            if(this instanceof SplashActivity || this instanceof AdActivity
                    || this instanceof PaySelectDialogActivity
                    || this instanceof LoginActivity
                    || this instanceof SesameCreditInfoActivity
                    || this instanceof SesameCreditActivity
                    || this instanceof TakeVideoActivity
                    || this instanceof BasePhotoActivity
                    || this instanceof com.jaldelin.dalvivo.core.base.BasePhotoActivity) {
                // 特定的界面不触发广告，可重复添加

                 if ((this instanceof AdActivity)) {

                }else{
                     cipherTextControl(-1);
                 }
                return;
            }

            // Milliseconds since mApp.getLastTime(); with a 30 s interval, 45000 ms away exceeds
            // 30000 and leads to an ad, while 20000 ms only queues the clipboard check.
            long temp_time = System.currentTimeMillis() - mApp.getLastTime();
            if (temp_time > intervalSeconds * 1000) {
                //切换到后台的时间长度大于设置的间隔时间， 启动全屏广告页面
                if (isAdSdk) {
                    Intent adIt = new Intent(this, AdActivity.class);
                    startActivity(adIt);
                } else {
                    //判断是否有开屏广告
                    showSplashAdIfValid();
                    if (LocationManager.getInstance().isLocationValid()) {
                        Constants.getSpalshAd(LocationManager.getInstance().getCityCode());
                    }
                }
            }else{
                cipherTextControl(-1);
            }
        }
    }

    @Override
    protected void onResume() {
        lifecycleState = LifecycleState.OnResume;
        super.onResume();
        UserFlowLogger.logActivity(this, lifecycleState.name());
        registerNetReceiver();
        // Every resume re-registers the receiver; ad and splash screens do not queue the clipboard
        // check.
        if(!(this instanceof AdActivity) && !(this instanceof SplashActivity)){
            cipherTextControl(-1);
        }
    }

    @Override
    protected void onStart() {
        lifecycleState = LifecycleState.OnStart;
        super.onStart();
        UserFlowLogger.logActivity(this, lifecycleState.name());
    }

    @Override
    protected void onStop() {
        lifecycleState = LifecycleState.OnStop;
        super.onStop();
        UserFlowLogger.logActivity(this, lifecycleState.name());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // The argument is ignored and true is always passed, so the task moves back even when this
        // activity is not its root.
        return super.moveTaskToBack(true);
    }

    /**
     * Action -1 finishes this screen; 2, 5, 6 and 8 open the search, trip, wallet and settings
     * screens with any extras; for example, 6 with a Bundle starts UserWalletActivity_ carrying
     * that Bundle, and any other code does nothing.
     */
    public void stepToLoginForward(int actionType, Bundle extras) {
        Intent intent;
        switch (actionType) {
            case -1:
                finish();
                intent = null;
                break;
            case 2:
                intent = new Intent(this, RecommendSearchActivity.class);
                break;
            case 5:
                intent = new Intent(this, MyTripActivity.class);
                break;
            case 6:
                intent = new Intent(this, UserWalletActivity_.class);
                break;
            case 8:
                intent = new Intent(this, SetActivity.class);
                break;
            default:
                intent = null;
                break;
        }

        if (intent != null) {
            if (extras != null)
                intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * Only state changes act, and only while attached: the tip is shown on the first disconnected
     * broadcast and hidden on the next connected one, while repeats do nothing.
     */
    public void onNetReceiver(Context context,Intent intent){
        if (NetworkUtil.isNetworkConnected(intent,context)) {
            if (isAttached() && netDisconnected) {
                LocalTipsManager.hideNetworkTip(getActivity());
                this.netDisconnected = false;
            }
        } else {
            if (isAttached() && !netDisconnected) {
                this.netDisconnected = true;
                LocalTipsManager.showNetworkTip(getActivity());
            }
        }


    }
    public final void registerNetReceiver() {
        // The flag is reset on registration so that the first disconnected broadcast after a
        // resume shows the tip again.
        this.netDisconnected = false;

        // 注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * Opens AdActivity only when the stored JSON parses into a bean with a non-empty view URL and
     * an end time, in seconds, later than the current time in seconds; empty JSON returns early
     * and malformed JSON is printed and ignored.
     */
    public final void showSplashAdIfValid(){
        String json = AppPrefs.getSplashAdBean();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            SplashAdBean bean = JSON.parseObject(json, SplashAdBean.class);
            if (bean!=null&&!CheckLogicUtil.isEmpty(bean.getViewUrl())
                    &&System.currentTimeMillis()/1000<bean.getEndTime()){
                Intent intent = new Intent(SuperBaseActivity.this, AdActivity.class);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toLogin(){
        OneKeyLoginController.getInstance().startLogin("", null);
    }

    public final void unregisterNetReceiver(){
        if(netReceiver !=null){
            // The tip is hidden while netDisconnected still says it is shown, then the flag is
            // cleared; unregistering here pairs with the registration in onResume, so each
            // resume/pause registers and unregisters exactly once.
            hideDalviVoAlert(getActivity());
            netDisconnected = false;
            unregisterReceiver(netReceiver);
        }
    }

    public enum LifecycleState {
        OnCreate,
        OnStart,
        OnResume,
        OnPause,
        OnStop,
        OnRestart,
        OnDestroy
    }


    /**
     * The flag is not cleared here; unregisterNetReceiver clears it after this call.
     */
    public void hideDalviVoAlert( AppCompatActivity v) {
        if (isAttached() && netDisconnected){
            LocalTipsManager.hideNetworkTip(v);
        }
    }


    /**
     * Static accessors over resultCallback; setResultCallback returns the value it stored.
     */
    public static ActivityResultCallback getResultCallback(SuperBaseActivity $this) {
        return $this.resultCallback;
    }

    public static ActivityResultCallback setResultCallback(SuperBaseActivity $this, ActivityResultCallback value) {
        $this.resultCallback = value;
        return value;
    }

    /**
     * If the launcher is still null, because onCreate has not run, nothing is stored or launched
     * and the callback is never called.
     */
    public void launcher(Intent input, ActivityResultCallback<ActivityResult> callback ) {
        if (activityLauncher!=null){
            resultCallback = callback;
            activityLauncher.launch(input);
        }
    }

    /**
     * Static accessor used by adCheckTask to reach its own field.
     */
    public static Runnable getAdCheckTask(SuperBaseActivity $this) {
        return $this.adCheckTask;
    }

    //延迟3s再次检测是否有剪切板口令消息
    public Runnable adCheckTask = new Runnable() {
        @Override
        public void run() {
            // The task first takes any queued copy of itself off the main thread, so no second run
            // stays pending.
            if (getAdCheckTask(SuperBaseActivity.this) != null) {
                AsyncTaskUtils.removeMainThreadTask(getAdCheckTask(SuperBaseActivity.this));
            }
            if ((SuperBaseActivity.this) == null || !isAttached())
                return;
            // Work is done only while the scheduling flag set by cipherTextControl is still on.
            if (AppPrefs.isCipherTextControlTemp()) {
                try {
                    String targetContent = "";
                    StartUpEntity startUp = AppPrefs.getStartUpEntity();
                    String shortUrlKey = (startUp == null || TextUtils.isEmpty(startUp.getShortUrlKey())) ? "" : startUp.getShortUrlKey();
                    ClipboardLinkHelper helper = ClipboardLinkHelper.getInstance();
                    if (!TextUtils.isEmpty(targetContent) && ("").contains(shortUrlKey) && isAttached()) {
                        helper.openDecryptedLink(targetContent, SuperBaseActivity.this);
                        AppPrefs.setCipherTextControlDataBackTemp(true);
                    } else {
                        // Clearing the flag lets a later cipherTextControl call schedule the check
                        // again.
                        AppPrefs.setCipherTextControlTemp(false);
                    }

                } catch (Exception e) {
                    // Any exception also clears the flag, so a failure cannot block future
                    // scheduling.
                    AppPrefs.setCipherTextControlTemp(false);

                }
            }
        }
    };

    /**
     * A delay of -1 means the default of 3000 ms; the task is queued only when neither flag is
     * set, and the flag is set at once, so the calls from onResume and onRestart do not stack up
     * duplicate checks.
     */
    public void cipherTextControl(int delayTime){
        if(delayTime==-1){
            delayTime = 3000;
        }
        if(!AppPrefs.isCipherTextControlTemp() && !AppPrefs.isCipherTextControlDataBackTemp()){
            AsyncTaskUtils.delayedRunOnMainThread(adCheckTask,delayTime);
            AppPrefs.setCipherTextControlTemp(true);
        }
    }

}
