/*
 * Runs the splash screen: it shows a welcome image chosen by EnvUtil's flavor checks, then, 100 ms
 * later, makes sure the permissions in the permissions array are granted through AndPermission.
 * When permissions are denied, it shows either a rationale dialog or the system settings dialog.
 * Once everything is granted, it exits the process if EnvUtil.CheckDeviceIDS reports true.
 * Otherwise it starts the push SDK, refreshes the cached profile when a token is stored, and
 * fetches a splash ad whose response drives navigation through launchNextScreen.
 * grantedPermissions is shared between initMyData and permissionCallback, and is never cleared.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.service.downloadservice.DownloadBean;
import com.dalvivo.framework.android.service.downloadservice.DownloadIntentService;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.view.MyCountTimer;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.CreditCheckState;
import com.jaldelin.dalvivo.entity.FileIconSetting;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.entity.SplashAd;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.receiver.GTIntentService;
import com.jaldelin.dalvivo.receiver.GTPushService;
import com.jaldelin.dalvivo.util.IntentKeys;
import com.jaldelin.dalvivo.util.PrefUtil;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WelcomeActivity extends BaseRequestActivity {

    /**
     * All entries are requested together with request code 4000. The array length is the count
     * that grantedPermissions must reach in onSucceed before initMyData runs again.
     */
    private static final String[] permissions = new String[]{
            "",
            "",
            "",
            ""
    };

    /**
     * ButterKnife fills these fields through WelcomeActivity_ViewBinding, which assigns them
     * directly, so they cannot be private.
     */
    @BindView(R.id.splash_iv)
    ImageView splashIv;
    @BindView(R.id.splash_ad)
    ImageView splashAd;
    @BindView(R.id.splash_skip_txt)
    TextView splashSkipTxt;
    @BindView(R.id.splash_skip_llyt)
    LinearLayout splashSkipLlyt;


    /**
     * Created only when the splash ad has an image URL and stays null otherwise, which is why
     * onClick checks it before cancelling.
     */
    private MyCountTimer splashCountTimer;
    /**
     * Built lazily on the first rationale round and reused on later rounds.
     */
    private MaterialDialog deviceInfoDialog;
    private MaterialDialog privacyDialog;
    /**
     * Null until splashCallback parses a response; launchNextScreen and onClick read it.
     */
    private SplashAd splashInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ButterKnife.bind(this);
        LogUtil.d(getClass(), "start oncreate");
        // When neither flavor check matches, splashIv keeps whatever the layout gives it.
        if (EnvUtil.isDalvivo(this)) {
            Glide.with(this).load(R.drawable.welcome).into(splashIv);
        } else if (EnvUtil.isChuanjiao(this)) {
            Glide.with(this).load(R.drawable.welcome_chuanjiao).into(splashIv);
        }
        LogUtil.d(getClass(), "start initMyData");
        // Deferring by 100 ms lets the layout and the welcome image request get going before
        // permission prompts or network calls start.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                initMyData();
            }
        }, 100);
    }

    /**
     * Runs from onCreate, from onRestart and from onSucceed. Each call that finds the permissions
     * granted repeats the push setup and both network requests.
     */
    public void initMyData() {
        for (String p : permissions) {
            // Seeds grantedPermissions before the real check. Because it is a set, a repeated add
            // would change nothing anyway.
            if (AndPermission.hasPermission(this, new String[]{}) && !grantedPermissions.contains(p)) {
                grantedPermissions.add(p);
            }
        }

        LogUtil.d(getClass(), "hasperimission " + grantedPermissions);
        // Checking all permissions at once chooses between starting up and asking the user. The
        // answer returns through onRequestPermissionsResult.
        if (AndPermission.hasPermission(this, permissions)) {
            // 存在模拟器 结束app
            if(EnvUtil.CheckDeviceIDS(this)) {
                Toast.makeText(this,"不支持模拟器",Toast.LENGTH_LONG).show();
                finish();
                System.gc();
                System.exit(0);
            } else {
                // Closes any dialog left open from an earlier denial round before moving on.
                dismissDeviceInfoDialog();
                dismissPrivacyDialog();
                // The push SDK gets the application context, so it is not tied to this short-lived
                // activity. The getPushClientId result is ignored here; only its side effect of
                // caching the id matters.
                PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);
                // 注册SDK服务
                PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GTIntentService.class);
                // 获取推送 clientid
                getPushClientId(this);
                // The profile is only fetched when a token is stored. The splash ad is always
                // fetched, because its callback is what leaves this screen.
                if (isLoggedIn()) {
                    requestUserInfo();
                }
                requestSplashAd();
            }
        } else {
            // Uses the same request code, 4000, as the retry in the rationale dialog, so both
            // rounds land in permissionCallback.
            AndPermission.with(this)
                    .requestCode(4000)
                    .permission(permissions)
                    .send();
        }
        LogUtil.d(getClass(), "hasperimission " + grantedPermissions);
    }

    /**
     * Accumulates across rounds. Entries granted earlier still count toward the size check in
     * onSucceed.
     */
    private Set<String> grantedPermissions = new HashSet<>();

    @Override
    protected void onRestart() {
        super.onRestart();
        initMyData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission turns the raw result into an onSucceed or onFailed call on
        // permissionCallback.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> list) {
            for (String p : list) {
                grantedPermissions.add(p);
            }
            // Initialisation restarts only when the set size reaches the array length. A partial
            // grant just records the granted entries and waits.
            if (grantedPermissions.size() == permissions.length) {
                // 所有权限都允许之后开始初始化页面
                initMyData();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> list) {
            // Anything not in the denied list is treated as granted, so later rounds only have the
            // denied entries left to resolve.
            for (String p : permissions) {
                if (!list.contains(p) && !grantedPermissions.contains(p)) {
                    grantedPermissions.add(p);
                }
            }
            boolean shouldShowTips = false;
            // If the system still allows a rationale for any non-empty denied entry, the
            // explanation dialog is shown. Otherwise the user has to grant it from the settings
            // screen.
            for (String p : list) {
                if (!CheckLogicUtil.isEmpty(p) && ActivityCompat.shouldShowRequestPermissionRationale(WelcomeActivity.this, p)) {
                    shouldShowTips = true;
                    break;
                }
            }
            if (shouldShowTips) {
                dismissPrivacyDialog();
                showDeviceInfoDialog();
            } else {
                dismissDeviceInfoDialog();
                requestSettingsPermission();
            }
        }
    };

    private void requestSettingsPermission() {
        // Shows AndPermission's default settings dialog with request code 400. Returning from
        // settings triggers onRestart, which runs initMyData again.
        AndPermission.defaultSettingDialog(this, 400).show();
    }

    private void dismissPrivacyDialog() {
        dismissDialog(privacyDialog);
    }

    /**
     * The positive button sends the permission request again. The negative button cancels the
     * dialog and finishes the activity, leaving the app.
     */
    private void showDeviceInfoDialog() {
        if (deviceInfoDialog == null) {
            deviceInfoDialog = new MaterialDialog.Builder(this)
                    .title((CharSequence) "")
                    .content("我们需要获取设备信息，为您进行设备识别，否则您将无法正常使用" + getResources().getString(R.string.app_name))
                    .positiveColor(AndroidUtils.getColor(this, R.color.f))
                    .positiveText("")
                    .negativeColor(AndroidUtils.getColor(this, R.color.f))
                    .negativeText("")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            AndPermission.with(WelcomeActivity.this).requestCode(4000).permission(permissions).send();

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.cancel();
                            finish();
                        }
                    })
                    .show();
        }
        // The builder's show() already displays the dialog on the first call; this covers later
        // calls after it was dismissed.
        if (!deviceInfoDialog.isShowing()) {
            deviceInfoDialog.show();
        }
    }

    private void dismissDeviceInfoDialog() {
        dismissDialog(deviceInfoDialog);
    }

    /**
     * Accepts null, so callers can dismiss dialogs that were never built.
     */
    private void dismissDialog(MaterialDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Picks the intro screen on first use and the normal home screen otherwise, then finishes so
     * the splash screen leaves the back stack.
     */
    private void launchNextScreen(boolean toAd) {
        Intent homeIntent = new Intent();
        if (isFirstLaunch()) {
            homeIntent.setClass(this, IntroActivity.class);
        } else {
            homeIntent.setClass(this, NormalHomeActivity.class);
        }
        // startActivities puts the home screen under the route target resolved from the ad's
        // action URL, so going back from the ad lands on home.
        if (toAd && splashInfo != null) {
            startActivities(new Intent[]{homeIntent, Routers.resolve(this, splashInfo.getActionUrl())});
        } else {
            startActivity(homeIntent);
        }
        finish();
    }

    private void requestUserInfo() {
        ApiClient.getUserInfo(this, userInfoCallback, getErrorListener());
    }

    private void requestSplashAd() {
        ApiClient.getSplashAd(this, splashCallback, getErrorListener());
    }

    /**
     * Takes one of two paths. A usable ad with an image defers navigation to the countdown or a
     * click; every other case navigates at once.
     */
    private Response.Listener<ResponseEntity> splashCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            if (!handleResponseError(responseEntity)) {
                // Serialising modelData to JSON and parsing it back maps the generic response map
                // onto SplashAd.
                splashInfo = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(responseEntity.modelData),
                        SplashAd.class);
                if (splashInfo != null && !CheckLogicUtil.isEmpty(splashInfo.getImgUrl())) {
                    // Play time is read in seconds and converted to milliseconds with a 1000 ms
                    // step. For example, a play time of 3 gives 3000 ms, which is three ticks.
                    splashCountTimer = new MyCountTimer(splashInfo.getPlayTime() * 1000, 1000, splashSkipTxt);
                    splashCountTimer.setListener(new MyCountTimer.CountDownListener() {
                        @Override
                        public void finishCountDown() {
                            launchNextScreen(false);
                        }
                    });
                    Glide.with(WelcomeActivity.this)
                            .load(splashInfo.getImgUrl())
                            .into(new SimpleTarget<android.graphics.drawable.Drawable>() {
                                @Override
                                public void onResourceReady(android.graphics.drawable.Drawable resource, Transition<? super android.graphics.drawable.Drawable> glideAnimation) {
                                    splashAd.setImageDrawable(resource);
                                    splashSkipLlyt.setVisibility(View.VISIBLE);
                                    // The countdown starts only once the image is ready. Until
                                    // then the skip control keeps its layout visibility and the
                                    // timer stays idle.
                                    splashCountTimer.start();
                                }
                            });
                    // Returning here stops the fall-through launch below while the ad is pending.
                    return;
                }
            }
            // Reached on an error response, a null ad, or an ad without an image URL.
            launchNextScreen(false);
        }
    };

    /**
     * On success it copies the profile fields into preferences, mapping verifyCredit through
     * Integer.valueOf and CreditCheckState to a state name. On an error response it removes the
     * "user_info" entry instead.
     */
    private Response.Listener<ResponseEntity> userInfoCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            if (!handleResponseError(responseEntity)) {
                UserInfo info = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(responseEntity.modelData.get("userInfo")),
                        UserInfo.class);
                PrefUtil.putString(WelcomeActivity.this, PrefUtil.PrefKey.USER_NICKNAME, info.nickName);
                PrefUtil.putString(WelcomeActivity.this, PrefUtil.PrefKey.USER_HEAD_IMG, info.headImg);
                PrefUtil.putString(WelcomeActivity.this, PrefUtil.PrefKey.USER_PHONE, info.sim);
                PrefUtil.putString(WelcomeActivity.this, PrefUtil.PrefKey.USER_CREDIT_STATE,
                        CreditCheckState.getCheckStateName(Integer.valueOf(info.verifyCredit)));
            } else {
                PrefUtil.remove(WelcomeActivity.this, "user_info");
            }
        }
    };

    /**
     * Prefers the SDK's live client id and caches it. Otherwise it falls back to the cached value,
     * and then to an empty string, so the result is never null.
     */
    private String getPushClientId(Context ctx) {
        String cid = PushManager.getInstance().getClientid(ctx);
        if (CheckLogicUtil.isEmpty(cid)) {
            cid = PrefUtil.getString(ctx, PrefUtil.PrefKey.PROP_GT_PUSH_CLIENT_ID, "");
            if (CheckLogicUtil.isEmpty(cid)) {
                cid = "";
            }
        } else {
            PrefUtil.putString(ctx, PrefUtil.PrefKey.PROP_GT_PUSH_CLIENT_ID, cid);
        }
        return cid;
    }

    /**
     * PROP_FIRST_USE defaults to false, so a missing key counts as a first launch.
     */
    private boolean isFirstLaunch() {
        return !PrefUtil.getBoolean(this, PrefUtil.PrefKey.PROP_FIRST_USE, false);
    }

    /**
     * Being logged in means a non-empty token is stored in preferences.
     */
    private boolean isLoggedIn() {
        return !CheckLogicUtil.isEmpty(PrefUtil.getString(this, PrefUtil.PrefKey.USER_TOKEN, ""));
    }

    /**
     * Acts only when the "open" value equals IntentKeys.ParkingIcon.OPEN. It then maps seven icon
     * URLs to file paths in the external cache, stores those paths in the app settings, and queues
     * the downloads to the same paths. The settings therefore point at the files before the
     * downloads finish.
     */
    private Response.Listener<ResponseEntity> parkingIconCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity responseEntity) {
            if (!handleResponseError(responseEntity)) {
                Log.e(getLocalClassName(), "updateParkingIconlistener start");
                int parkingIcon = Integer.valueOf(responseEntity.modelData.get("open").toString());
                if (parkingIcon == IntentKeys.ParkingIcon.OPEN) {
                    String parkingUrl = responseEntity.modelData.get("parking").toString();
                    String parkingSelectedUrl = responseEntity.modelData.get("parkingSelected").toString();
                    String parkingNightUrl = responseEntity.modelData.get("parkingNight").toString();
                    String returnParkingUrl = responseEntity.modelData.get("returnParking").toString();
                    String returnParkingSelectedUrl = responseEntity.modelData.get("returnParkingSelected").toString();
                    String returnParkingFullUrl = responseEntity.modelData.get("returnParkingFull").toString();
                    String returnParkingFullSelectedUrl = responseEntity.modelData.get("returnParkingFullSelected").toString();
                    // Creates the cache directory so the queued downloads have a place to write.
                    File cacheDir = getExternalCacheDir();
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    FileIconSetting fileIconSetting = new FileIconSetting.Builder()
                            .withParkingUrl(buildIconPath(cacheDir, parkingUrl))
                            .withParkingSelectedUrl(buildIconPath(cacheDir, parkingSelectedUrl))
                            .withParkingNightUrl(buildIconPath(cacheDir, parkingNightUrl))
                            .withReturnParkingUrl(buildIconPath(cacheDir, returnParkingUrl))
                            .withReturnParkingSelectedUrl(buildIconPath(cacheDir, returnParkingSelectedUrl))
                            .withReturnParkingFullUrl(buildIconPath(cacheDir, returnParkingFullUrl))
                            .withReturnParkingFullSelectedUrl(buildIconPath(cacheDir, returnParkingFullSelectedUrl))
                            .withParkingIcon(parkingIcon).build();
                    DalviVoApp.getInstance().getAppSetting().setFileIconSetting(fileIconSetting);
                    List<DownloadBean> downloadBeanList = new ArrayList<>();
                    downloadBeanList.add(buildDownloadBean(parkingUrl, cacheDir));
                    downloadBeanList.add(buildDownloadBean(parkingSelectedUrl, cacheDir));
                    downloadBeanList.add(buildDownloadBean(parkingNightUrl, cacheDir));
                    downloadBeanList.add(buildDownloadBean(returnParkingUrl, cacheDir));
                    downloadBeanList.add(buildDownloadBean(returnParkingSelectedUrl, cacheDir));
                    downloadBeanList.add(buildDownloadBean(returnParkingFullUrl, cacheDir));
                    downloadBeanList.add(buildDownloadBean(returnParkingFullSelectedUrl, cacheDir));
                    DownloadIntentService.startDownload(WelcomeActivity.this, downloadBeanList);
                }
            }
        }
    };

    /**
     * Uses the same path as buildIconPath, so each download lands exactly where FileIconSetting
     * expects it.
     */
    private DownloadBean buildDownloadBean(String url, File cacheDir) {
        return new DownloadBean.Builder()
                .withUrl(url)
                .withSavePath(new File(buildIconPath(cacheDir, url)).getPath())
                .build();
    }

    /**
     * Names each file with FileUtil.converUrlToName, so the same URL always maps to the same cache
     * file.
     */
    private String buildIconPath(File cacheDir, String url) {
        return new File(cacheDir, FileUtil.converUrlToName(url)).getPath();
    }

    /**
     * Cancels the countdown first, so its finish callback cannot start a second navigation after a
     * click.
     */
    @OnClick({R.id.splash_ad, R.id.splash_skip_llyt})
    public void onClick(View view) {
        if (splashCountTimer != null) {
            splashCountTimer.cancel();
        }
        switch (view.getId()) {
            case R.id.splash_ad:
                // An ad tap navigates only when the action URL passes EnvUtil.isDalvivoRouter.
                // Otherwise the tap just stops the countdown.
                if (splashInfo != null && EnvUtil.isDalvivoRouter(splashInfo.getActionUrl())) {
                    launchNextScreen(true);
                }
                break;
            case R.id.splash_skip_llyt:
                launchNextScreen(false);
                break;
            default:
                break;
        }
    }

    /**
     * Logs the DownloadBean items carried in a completion broadcast, from either the single-item
     * extra or the list extra.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.jaldelin.dalvivo.download.complete".equals(intent.getAction())) {
                Bundle b = intent.getExtras();
                if (b.containsKey("download_one")) {
                    DownloadBean item = b.getParcelable("download_one");
                    Log.e("testdown", "item" + item.toString());
                }
                if (b.containsKey("download_list")) {
                    List<DownloadBean> list = b.getParcelableArrayList("download_list");
                    for (DownloadBean item : list) {
                        Log.e("testdown", "list item" + item.toString());
                    }
                }
            }
        }
    };

    /**
     * Registers downloadReceiver first so completions are seen. It then exercises three forms of
     * DownloadIntentService.startDownload: a URL with a file, a single bean, and a list in which
     * one bean has the skip flag set.
     */
    private void testDownloadTasks() {
        Log.e("testdown", "start");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jaldelin.dalvivo.download.complete");
        registerReceiver(downloadReceiver, filter);
        File cacheDir = new File(getExternalCacheDir(), "testintentservice");
        if (!cacheDir.exists()) cacheDir.mkdirs();
        String[] urls = {"",
                "",
                "",
                "",
                "",};
        DownloadIntentService.startDownload(this, urls[0], new File(cacheDir, FileUtil.converUrlToName(urls[0])));
        DownloadIntentService.startDownload(this, new DownloadBean.Builder()
                .withUrl(urls[1]).withSavePath(new File(cacheDir, FileUtil.converUrlToName(urls[1])).getPath())
                .build());
        DownloadBean bean3 = new DownloadBean.Builder().withUrl(urls[2])
                .withSavePath(new File(cacheDir, FileUtil.converUrlToName(urls[2])).getPath()).build();
        DownloadBean bean4_s = new DownloadBean.Builder().withUrl(urls[3])
                .withSavePath(new File(cacheDir, FileUtil.converUrlToName(urls[3])).getPath())
                .withIsSkip(true)
                .build();
        DownloadBean bean5 = new DownloadBean.Builder().withUrl(urls[4])
                .withSavePath(new File(cacheDir, FileUtil.converUrlToName(urls[4])).getPath())
                .build();
        List<DownloadBean> downloadBeanList = new ArrayList<>();
        downloadBeanList.add(bean3);
        downloadBeanList.add(bean4_s);
        downloadBeanList.add(bean5);
        DownloadIntentService.startDownload(this, downloadBeanList);
    }

    /**
     * Builds a bundle with a byte payload, a task id, a message id and action 10001, then sends it
     * as a broadcast with the action string set above.
     */
    private void sendTestBroadcast() {
        Intent i = new Intent();
        i.setAction("");
        Bundle b = new Bundle();
        b.putByteArray("payload", "{\"title\":\"router\",\"type\":2,\"url\":\"gofun://weburl?url=http://static.example/h5/test/agreement-test.html\",\"text\":\"测试router\"}\n".getBytes());
        b.putString("taskid", "123");
        b.putString("messageid", "234");
        b.putInt("action", 10001);
        i.putExtras(b);
        sendBroadcast(i);
    }

    /**
     * Returns false for an empty argument list. Otherwise it is true only when every permission
     * passes checkAppOpPermission.
     */
    private boolean hasAllPermissions(@NonNull Context context, @NonNull String... permissions) {
        if (permissions.length == 0) {
            return false;
        }

        for (String perm : permissions) {
            if (!checkAppOpPermission(context, perm)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Defaults to allowed, so below KITKAT, or when the app-ops lookup throws, the permission
     * counts as granted. Binder.getCallingUid gives this process's own uid when called outside an
     * incoming binder call.
     */
    private boolean checkAppOpPermission(Context context, String permission) {
        boolean hasPermission = true;
        try {
            if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.KITKAT)) {
                AppOpsManager appOps = (AppOpsManager) context
                        .getSystemService(Context.APP_OPS_SERVICE);
                // 检查该权限是否开启
                if (appOps.checkOpNoThrow(permission, Binder.getCallingUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    hasPermission = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }
}
