/*
 * Hosts a web page in a DWebView and links it with the native app in both directions. onCreate
 * builds the view, configures the WebView, installs the chrome client, registers the JavaScript
 * bridge objects and listeners, then loads the URL taken from the launching intent or router link.
 * Pages call into the app through the bridge objects. Native results, such as photos, payments,
 * shares, QR scans, login and refresh broadcasts, go back to the page by loading "javascript:"
 * URLs that name callback functions the page supplied earlier; these names live in the callback
 * field and in jsBridge. The user agent is chosen per URL so that only the app's own pages see the
 * token-bearing agent, and the pending file-chooser callback in fileCallback is shared by the
 * chrome client, the photo dialog and the photo results.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.webbridge.DalviVoWebViewClient;
import app.webbridge.JsBridge;
import app.common.AppPrefs;
import app.common.BitmapUtil;
import app.common.ShareHelper;
import app.common.StartUpPresenter;
import common.StringUtils;
import app.common.SuccessCallback;
import app.common.ThrottleGuard;
import app.common.UrlParams;
import app.certification2.ReportEvents;
import app.login.OneKeyLoginController;
import wechat.WeChatConfig;
import com.afollestad.materialdialogs.DialogAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.DalviVoSignUtil;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.base.BasePhotoActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.camera.CameraActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.jaldelin.dalvivo.ui.view.BottomWxShareDialog;
import com.jaldelin.dalvivo.ui.view.NewBottomWxShareDialog;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import com.jaldelin.dalvivo.util.PayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The router opens this activity for "webkey/:key" and "weburl" links, and stringParams passes
 * "url" as a String extra. loadIntentUrl reads that extra and also reads the raw link under
 * Routers.KEY_RAW_URL.
 */
@Router(stringParams = "url", value = {"webkey/:key", "weburl"})
public class WebActivity extends BasePhotoActivity implements BasePhotoActivity.PhotoActionListener, PayUtils.PayCallback, WbShareCallback {

    // Dismissing the photo picker answers any still-pending chooser with null, because a WebView
    // does not open another file chooser until the previous callback has received a value.
    public static void onPhotoDialogDismissed(WebActivity activity) {
        activity.clearFileCallback();
    }

    // Returns the value it stored, so a caller can use the assignment as an expression.
    public static ValueCallback setFileCallback(WebActivity activity, ValueCallback fileCallback) {
        activity.fileCallback = fileCallback;
        return fileCallback;
    }

    public static ValueCallback getFileCallback(WebActivity activity) {
        return activity.fileCallback;
    }

    // Opens the shared photo picker; the chrome client's file-chooser callbacks call this after
    // storing their ValueCallback.
    public static void launchPhotoPicker(WebActivity activity) {
        activity.showPhotoDialog();
    }

    public static DrawerLayout getDrawerLayout(WebActivity activity) {
        return activity.drawerLayout;
    }

    public static String setPageTitle(WebActivity activity, String pageTitle) {
        activity.pageTitle = pageTitle;
        return pageTitle;
    }

    public static String getPageTitle(WebActivity activity) {
        return activity.pageTitle;
    }

    public static String getTitleText(WebActivity activity) {
        return activity.titleText;
    }

    public static View getRedDotView(WebActivity activity) {
        return activity.redDotView;
    }

    // Rebuilds the client and user agents through configureWebView, so a newly saved user token
    // reaches tokenUserAgent; the receiver's login and close branches use this.
    public static void reconfigureWebView(WebActivity activity) {
        activity.configureWebView();
    }

    public static JsBridge getJsBridge(WebActivity activity) {
        return activity.jsBridge;
    }

    public static void shareImage(WebActivity activity, String url, int shareType) {
        activity.shareImageToWeChat(url, shareType);
    }

    // Forwards to shareLinkViaActivity, which loads the thumbnail before it shares.
    public static void shareLink(WebActivity activity, String title, String desc, String url, int shareType, String shareThumb) {
        activity.shareLinkViaActivity(title, desc, url, shareType, shareThumb);
    }

    // Registered under the JavaScript name "native".
    public class AppInfoBridge {

        @JavascriptInterface
        public String getApiUrl() {
            return Constants.getHost();
        }

        /**
         * 展示登录界面
         */
        @JavascriptInterface
        public void showLoginView() {
            // Starts the login flow with the prepared LoginActivity intent; no login action is
            // attached in this overload.
            Intent intent = new Intent(WebActivity.this, LoginActivity.class);
            OneKeyLoginController.getInstance().startLogin("", intent);
        }

        /**
         * 展示登录界面
         */
        @JavascriptInterface
        public void showLoginView(String loginAction) {
            // The optional action is stored under Constants.LOGIN_ACTION. The receiver's
            // "action.login" branch reads the same key from its broadcast and loads that value as
            // a URL when it is present.
            Intent intent = new Intent(WebActivity.this, LoginActivity.class);
            if (!TextUtils.isEmpty(loginAction)) {
                intent.putExtra(Constants.LOGIN_ACTION, loginAction);
            }
            OneKeyLoginController.getInstance().startLogin("", intent);
        }
    }

    // Registered as "share". Its methods run on the WebView's JavaScript thread, not on the main
    // thread.
    public class ShareBridge {
        @JavascriptInterface
        public void addShareBtn(String title, String desc, String url) {
            // These fields also steer the step label and the step image: when share_url is
            // non-empty, a tap on either of them loads that URL.
            share_title = title;
            share_url = url;
            share_desc = desc;
            intentType = "share";
            // A view may only be changed on the UI thread, so showing the share label is posted
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    share_tv.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void wxShareWithTitleDescLink(String title, String url, String desc) {
            // The page passes (title, url, desc), while showShareDialog takes (title, desc, url,
            // thumb), so the order is changed here. An empty thumb leaves shareLinkViaActivity to
            // use its bundled icon when the image load fails.
            showShareDialog(title, desc, url, "");
        }
    }

    // Registered as "dataReport"; returns whatever Constants.getDataPamarInfo builds.
    public class ReportBridge {
        @JavascriptInterface
        public String getReportInfo() {
            return Constants.getDataPamarInfo();
        }
    }

    // Registered as "carImage".
    public class CarDetailBridge {
        @JavascriptInterface
        public void pushToInUseDetail(String orderid) {
            // Saves the current time in whole seconds, for example 1234567 when the clock reads
            // 1234567890 ms, before moving to the in-use screen.
            AppPrefs.setFreeReturnCarTime(System.currentTimeMillis() / 1000L);
            Intent intent = new Intent(WebActivity.this, UsingCarActivityNew.class);
            intent.putExtra("orderid", orderid);
            startActivity(intent);
            // Finishing here means the in-use screen replaces this page instead of stacking above
            // it.
            finish();
        }
    }

    // Registered as "sesameCredit".
    public class SesameBridge {
        @JavascriptInterface
        public void authSesameCredit() {
            Intent intent = new Intent(WebActivity.this, SesameCreditActivity.class);
            intent.putExtra(Constants.BUNDLE_DATA, "WebActivity");
            // The request code is REFRESH_CURRENT_PAGE, which holds the int default of 0 unless it
            // is assigned. onActivityResult reloads the page when a result comes back with that
            // code.
            startActivityForResult(intent, REFRESH_CURRENT_PAGE);
        }
    }

    // Registered as "closeWebActivity". It calls the outer finish explicitly because the method
    // name would otherwise refer to this inner method itself.
    public class FinishBridge {
        @JavascriptInterface
        public void finish() {
            WebActivity.this.finish();
        }
    }

    // Registered as "freePayment". It tags the intent with an action string that
    // FreePaymentActivity can check.
    public class FreePayBridge {
        @JavascriptInterface
        public void openAliFreePay() {
            Intent intent = new Intent(WebActivity.this, FreePaymentActivity.class);
            intent.setAction("com.jaldelin.dalvivo.webactivity_action");
            startActivity(intent);
        }
    }

    // Registered as "toHome". It opens HomeActivity with the refresh action and leaves this page
    // in place.
    public class HomeBridge {
        @JavascriptInterface
        public void toHomeRefreshFuction() {
            Intent intent = new Intent(WebActivity.this, HomeActivity.class);
            intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
            startActivity(intent);
        }
    }

    // Registered as "changeTitleBgColor".
    public class TitleColorBridge {

        @JavascriptInterface
        public void setTitleColor(String textColor, String bgColor) {
            // Colors are packed as "text,bg", for example "#FFFFFF,#0DB95F", and sent to
            // titleHandler. The handler applies them on the main thread, where views may be
            // changed.
            Message msg = titleHandler.obtainMessage();
            msg.arg1 = MSG_SET_TITLE;
            msg.obj = textColor + "," + bgColor;
            titleHandler.sendMessage(msg);
        }
    }

    // Registered as "updateSim".
    public class SessionBridge {

        /**
         * 刷新User Token
         */
        @JavascriptInterface
        public void updateUserToken(String token) {
            // A non-empty token replaces the stored one. The next configureWebView call puts it
            // into tokenUserAgent; pages already loaded keep their current agent until then.
            if (!CheckLogicUtil.isEmpty(token)) {
                AppPrefs.setUserToken(token);
            } else {
                // An empty token means the session is gone. The dialog cannot be cancelled, and
                // its only button opens HomeActivity with the refresh action and closes this page.
                new MaterialDialog.Builder(WebActivity.this).cancelable(false)
                        .content(getResources().getString(R.string.login_info_out_please_login_again))
                        .positiveText(getResources().getString(R.string.login_ok))
                        .positiveColor(getResources().getColor(R.color.n0db95f))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent1 = new Intent(WebActivity.this, HomeActivity.class);
                                intent1.setAction("com.jaldelin.dalvivo.home_refresh_action");
                                startActivity(intent1);
                                finish();// kill WebActivity
                            }
                        }).build().show();
            }
        }

        @JavascriptInterface
        public void closed() {
            finish();
        }
    }

    // Registered as "image". Each call overwrites requestId and callback, so only the latest
    // request is answered.
    public class ImageBridge {
        @JavascriptInterface
        public void image(String photoStyle, String jsonString, String function) {
            requestId = jsonString;
            callback = function;
            // photoStyle must not be null. A value that matches none of the three constants does
            // nothing.
            if (photoStyle.equals(Constants.PhotoTypeForWeb.photoAndAlbum)) {
                new AvatarPickDialog(WebActivity.this).show();
            } else if (photoStyle.equals(Constants.PhotoTypeForWeb.photo)) {
                stepToTakePhoto();
            } else if (photoStyle.equals(Constants.PhotoTypeForWeb.album)) {
                stepToChooseImg();
            }
        }

        /**
         * Opens the camera directly. takeSuccess later answers callback(requestId, base64) with
         * the compressed image.
         */
        @JavascriptInterface
        public void openCameraWithRequestIdCallback(String jsonString, String function) {
            requestId = jsonString;
            callback = function;
            stepToTakePhoto();
        }

        @JavascriptInterface
        public void openCustomerCameraWithRequestIdCallback(String jsonStr, String function) {
            // ThrottleGuard can drop this call; when it does, requestId and callback keep their
            // previous values.
            if (!ThrottleGuard.shouldTrigger(1)) return;
            requestId = jsonStr;
            callback = function;
            try {
                // The expected JSON looks like {"photoType":"x","photoIndex":[1,3]}. That input
                // yields the list [1, 3] and the photo_type "x" for CameraActivity.
                JSONObject object = new JSONObject(jsonStr);
                String photo_type = object.optString("photoType");
                ArrayList<Integer> photos = new ArrayList<>();
                JSONArray array = object.optJSONArray("photoIndex");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        photos.add(array.optInt(i));
                    }
                } else {
                    // Without a photoIndex array the camera is not started, even though requestId
                    // and callback were already replaced.
                    return;
                }
                Intent intent = new Intent(WebActivity.this, CameraActivity.class);
                intent.putIntegerArrayListExtra("list", photos);
                intent.putExtra("photo_type", photo_type);
                // The photos are returned through the receiver's first branch, which reads
                // filePath and index and answers the same callback.
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Bottom-sheet dialog with album, camera and cancel buttons; ImageBridge.image shows it for
    // the photo-and-album style.
    public class AvatarPickDialog extends Dialog {

        public LinearLayout albumButton;
        public LinearLayout takePhotoButton;
        public FrameLayout cancelButton;

        public AvatarPickDialog(Context context) {
            super(context, R.style.car_belong_city_dialog_style);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The content view must be set before bindViews, because findViewById finds nothing
            // before that; setupWindow adjusts the window of the already-created dialog.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.upload_personal_head_picture);
            setCanceledOnTouchOutside(false);
            setupWindow();
            bindViews();
            bindListeners();
        }

        public final void bindListeners() {
            albumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The dialog is dismissed only after the pick has been started.
                    stepToChooseImg();
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            takePhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    stepToTakePhoto();
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public final void bindViews() {
            albumButton = (LinearLayout) findViewById(R.id.head_picture_from_album); // 相册
            takePhotoButton = (LinearLayout) findViewById(R.id.head_picture_from_take_photo); // 拍照
            cancelButton = (FrameLayout) findViewById(R.id.cancle_upload_head_picture); // 取消

        }

        public final void setupWindow() {
            Window window = getWindow();
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Takes the full display width, so the sheet spans the screen and sits at the bottom
            // with wrapped height.
            wl.width = WebActivity.this.getWindowManager().getDefaultDisplay().getWidth();
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            //设置显示位置
            window.setGravity(Gravity.BOTTOM);
        }

    }

    // Registered with LocalBroadcastManager in initListener for six actions and unregistered in
    // onDestroy. Each action is handled in its own branch.
    public class WebLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // Lets the analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("com.dalvivo.receiver5.LOCAL_BROADCAST".equals(action)) {
                // Base64-encoding a file is slow, so it runs off the main thread; loading the
                // result into the WebView is posted back to the UI thread.
                AsyncTaskUtils.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        img_base64_str = intent.getStringExtra("filePath");
                        final String index = intent.getStringExtra("index");
                        try {
                            // Base64.NO_WRAP keeps the encoded text on one line, so it can sit
                            // inside a single JavaScript string literal.
                            String base64str = FileUtil.encodeBase64File(img_base64_str, Base64.NO_WRAP);
                            final JSONObject object = new JSONObject();
                            // The result is keyed by the photo index, for example index "2" gives
                            // {"2":"<base64>"}, and it is passed to
                            // callback('requestId','{"2":"<base64>"}').
                            object.put(index, base64str);
                            AsyncTaskUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DWebView view = web_info_detail;
                                    String url = "javascript:" + callback + "('" + requestId + "','" + object.toString() + "');";
                                    // Each JavaScript or page load in this class is preceded by
                                    // the analytics SDK's JSHookAop.loadUrl with the same
                                    // arguments, followed by the real WebView load.
                                    JSHookAop.loadUrl(view, url);
                                    view.loadUrl(url);
                                }
                            });
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    }
                });


            } else if ("action.login".equals(action)) {
                String loginAction = intent.getStringExtra(Constants.LOGIN_ACTION);
                // Rebuilding first puts the token just saved by login into the agent before the
                // next load.
                reconfigureWebView(WebActivity.this);
                if (!TextUtils.isEmpty(loginAction)) {
                    // The agent is picked for the target URL before loading, so only the app's own
                    // pages receive the token.
                    web_info_detail.getSettings().setUserAgentString(userAgentFor(loginAction));
                    JSHookAop.loadUrl(web_info_detail, loginAction);
                    web_info_detail.loadUrl(loginAction);
                } else {
                    // With no target, the current page reloads and is sent with the rebuilt agent.
                    web_info_detail.reload();
                }
            } else if ("action.close".equals(action)) {
                String loginAction = intent.getStringExtra(Constants.LOGIN_ACTION);
                // Same rebuild as the login branch, but nothing reloads when no target URL is
                // given.
                reconfigureWebView(WebActivity.this);
                if (!TextUtils.isEmpty(loginAction)) {
                    web_info_detail.getSettings().setUserAgentString(userAgentFor(loginAction));
                    JSHookAop.loadUrl(web_info_detail, loginAction);
                    web_info_detail.loadUrl(loginAction);
                }
            } else if ("WebActivity".equals(action)) {
                // 支付结果回调
                int result = intent.getIntExtra("wechat_pay_code", -1000);
                // -1000 is the fallback used when the extra is absent, so such a broadcast is
                // ignored. A code of 0 reports 'true' to jsBridge.payCallback, and any other code
                // reports 'false'.
                if (result != -1000) {
                    if (result == 0) {
                        JSHookAop.loadUrl(web_info_detail, "javascript:" + getJsBridge(WebActivity.this).payCallback + "('true');");
                        web_info_detail.loadUrl("javascript:" + getJsBridge(WebActivity.this).payCallback + "('true');");
                    } else if (result == -2) {
                        JSHookAop.loadUrl(web_info_detail, "javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');");
                        web_info_detail.loadUrl("javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');");
                    } else if (result == -1) {
                        JSHookAop.loadUrl(web_info_detail, "javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');");
                        web_info_detail.loadUrl("javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');");
                    } else {
                        JSHookAop.loadUrl(web_info_detail, "javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');");
                        web_info_detail.loadUrl("javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');");
                    }
                }
            } else if ("refresh_data".equals(action)) {
                // Reloads the current page as it stands.
                web_info_detail.reload();
            } else if (TextUtils.equals("action.share.success", action)) {
                // The page's share callback is called with no arguments, and only if the page has
                // registered one.
                if (!TextUtils.isEmpty(getJsBridge(WebActivity.this).wxShareCallback)) {
                    JSHookAop.loadUrl(web_info_detail, "javascript:" + getJsBridge(WebActivity.this).wxShareCallback + "();");
                    web_info_detail.loadUrl("javascript:" + getJsBridge(WebActivity.this).wxShareCallback + "();");
                }
            }
        }
    }

    // Each call installs a new DalviVoWebViewClient and recomputes both user agents. onCreate
    // calls it once, and the receiver calls it again after login or close.
    public final void configureWebView() {
        webViewClient = new DalviVoWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅向应用自己的页面携带用户token，切换在页面加载之前
                if (URLUtil.isNetworkUrl(url)) {
                    // Switching the agent here happens before the navigation request is made.
                    // Non-network schemes keep whatever agent is currently set.
                    view.getSettings().setUserAgentString(userAgentFor(url));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        web_info_detail.setWebViewClient(webViewClient);
        web_info_detail.setFadingEdgeLength(0);
        web_info_detail.setVerticalScrollBarEnabled(false);
        web_info_detail.setVerticalFadingEdgeEnabled(true);
        WebSettings settings = web_info_detail.getSettings();
        // JavaScript is required for every bridge that bindJsInterfaces registers.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        // A fixed text zoom of 100 keeps page fonts from following the system font-size setting.
        settings.setTextZoom(100);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // LOAD_NO_CACHE makes the WebView fetch pages from the network rather than from its HTTP
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheMaxSize(1024 * 1024 * 10);// 设置缓冲大小，10M
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode only exists from API 21. NEVER_ALLOW blocks http subresources on
            // https pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 允许 JS 自动打开窗口 (window.open)
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The token-bearing agent is the JSON, "###", then the WebView's default agent; it goes only
        // to the app's own pages (isOwnPage), every other page gets the default agent.
        if (defaultUserAgent == null) {
            defaultUserAgent = settings.getUserAgentString();
        }
        // With token "abc" the result starts {"platform":"dalvivo-app", "os": "android", "token":
        // "abc", "host":"<host>"}###, followed by the default agent. The token is read again on
        // every call.
        tokenUserAgent = "{\"platform\":\"dalvivo-app\", \"os\": \"android\", \"token\": \"" + AppPrefs.getUserToken() + "\", \"host\":\"" + Constants.getHost() + "\"}###" + defaultUserAgent;
        // On the first call getUrl is null, so isOwnPage is false and the default agent is set.
        settings.setUserAgentString(userAgentFor(web_info_detail.getUrl()));
    }


    public RelativeLayout topLayout;
    public ImageButton back;
    public ImageView iv_menu;
    public ImageView iv_service;
    public TextView webTitle, share_tv, step_tv;
    public LinearLayout mLinRoot;
    public View redDotView;
    public DrawerLayout drawerLayout;
    public ImageButton imb_exit_web;
    public DWebView web_info_detail;
    /**
     * 重载界面
     */
    public int REFRESH_CURRENT_PAGE;
    public UserCenterFragment userCenterFragment;
    public HashMap<String, String> params = new HashMap<>();
    public ImageView step_img;
    // Created with the activity, so it is bound to the main looper. It holds the activity only
    // through a weak reference.
    public TitleHandler titleHandler = new TitleHandler(this);
    public static final int MSG_SET_TITLE = 1001;
    public String intentType = "";
    public String url;
    public String key;
    // titleText is filled by setTitleText. When non-empty it takes the place of the page's own
    // title once loading completes.
    public String pageTitle, titleText = "";
    public String activity;
    public String carImage;
    public String share_title;
    public String share_url;//wx share
    public String share_desc;
    // callback is the JavaScript function name and requestId the page's request id; together they
    // answer image requests as callback('requestId', data).
    public String callback;
    public String requestId;
    public String img_base64_str;
    public JsBridge jsBridge;
    // Only declared in this class; the photo flows here use TakePhoto and the picker dialog.
    public static final int REQUEST_PICK_PHOTO = 100;
    public DalviVoWebViewClient webViewClient;
    public String defaultUserAgent;
    public String tokenUserAgent;
    public Uri imageUri;
    public File file;
    // Holds -1 when the intent does not supply it; loadIntentUrl compares it with the
    // TakePictureForce constants.
    public int takePictureForce;
    public boolean showTitle;
    public WebLocalReceiver localReceiver;
    // The chooser callback the WebView is waiting on. It must receive exactly one value, a Uri
    // array on Lollipop and later or a single Uri before that, and is then set to null.
    public ValueCallback fileCallback;
    public String orderId; // 添加订单Id
    public String mac;
    public String carTypeId;
    public String stubHelpUrl;

    // initData schedules this 10 seconds ahead. It is removed when loading reaches 100 or in
    // onDestroy, so the toast shows only if the page has not finished loading by then.
    public Runnable loadTimeoutTask = new Runnable() {
        @Override
        public void run() {
            DialogUtil.ToastMessage(getString(R.string.web_load_str));
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: findViewById creates web_info_detail, which configureWebView needs.
        // The bridges are added before loadIntentUrl, so the first page already sees them, and
        // initListener registers the receiver before any load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);
        findViewById();
        configureWebView();
        initData();
        bindJsInterfaces();
        initListener();
        getIntent().getBooleanExtra("notCheckPermission", false);
        loadIntentUrl();
    }

    public final void loadIntentUrl() {
        // These two auth headers are sent only with the carTypeId and stubHelpUrl loads and with
        // URLs whose host passes isShouqiHost.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("GOFUNAUTHORIZATION", AppPrefs.getUserToken());
        extraHeaders.put("Authorization", "DalviVoBearer " + DalviVoSignUtil.getJwtSign());

        Intent intent = getIntent();
        if (intent != null) {
            // The raw link is present only when the router opened this activity; otherwise it is
            // null.
            String rawUrl = getIntent().getStringExtra(Routers.KEY_RAW_URL);
            key = intent.getStringExtra("key");
            pageTitle = intent.getStringExtra("title");
            activity = intent.getStringExtra("activity");
            carImage = intent.getStringExtra("carImage");
            orderId = intent.getStringExtra("orderId");
            mac = intent.getStringExtra("mac");
            carTypeId = intent.getStringExtra("carTypeId");
            stubHelpUrl = intent.getStringExtra("stubHelpUrl");
            url = intent.getStringExtra("url");
            try {
                // A null rawUrl makes decode throw inside the try, and rawUrl stays null.
                rawUrl = URLDecoder.decode(rawUrl, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // URLs marked "&addCommonParams=false" are kept encoded. A null url throws inside
                // the try and stays null.
                if (!url.contains("&addCommonParams=false")) {
                    url = URLDecoder.decode(url, "UTF-8");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(rawUrl)) {
                // A url parameter taken from the router's raw link replaces the url extra whenever
                // that parameter is non-empty.
                String paramUrl = StringUtils.extractParam(rawUrl, "url");
                if (!TextUtils.isEmpty(paramUrl)) {
                    url = paramUrl;
                }
            }

            showTitle = intent.getBooleanExtra("isShowTitle", true);
            // The value that is used is the one UrlParams.shouldShowTitle derives from url; it
            // decides whether the top bar is shown.
            showTitle = UrlParams.shouldShowTitle(url);

            String header = intent.getStringExtra("header");
            if (!TextUtils.isEmpty(header)) {
                webViewClient.setJsonHeaders(header);
            }

            takePictureForce = intent.getIntExtra("takePictureForce", -1);
            changeTopLayoutVisibility(showTitle);
            // Forced capture clears the step label. For the non-forced case the label is shown
            // when the caller is StartUseCarHomeActivity or carImage is the "after" constant.
            if (takePictureForce == Constants.TakePictureForce.takePictureForce) {
                step_tv.setText("");
            } else if (takePictureForce == Constants.TakePictureForce.takePictureNoForce) {
                if (!TextUtils.isEmpty(activity)) {
                    if (activity.equals("StartUseCarHomeActivity") || carImage.equals(Constants.BeforeOrAfterPicture.after)) {
                        step_tv.setVisibility(View.VISIBLE);
                    }
                }
            }

            if(!TextUtils.isEmpty(carTypeId)){
                // For example carTypeId "12" loads Constants.DRIVER_HELP + "?carTypeId=12" with
                // the auth headers.
                String fullUrl = Constants.DRIVER_HELP + "?" + "carTypeId=" + carTypeId;
                web_info_detail.getSettings().setUserAgentString(userAgentFor(fullUrl));
                JSHookAop.loadUrl(web_info_detail, fullUrl, extraHeaders);
                web_info_detail.loadUrl(fullUrl, extraHeaders);
            }
            if(!TextUtils.isEmpty(stubHelpUrl)){
                web_info_detail.getSettings().setUserAgentString(userAgentFor(stubHelpUrl));
                JSHookAop.loadUrl(web_info_detail, stubHelpUrl, extraHeaders);
                web_info_detail.loadUrl(stubHelpUrl, extraHeaders);
            }
            // When several of carTypeId, stubHelpUrl and url are set, each load is issued in turn,
            // in the order written here.
            if (!TextUtils.isEmpty(url)) {
                String targetUrl = url;
                // URLs carrying the "&addCommonParams=false" marker are loaded without the device,
                // user and location parameters.
                if (!targetUrl.contains("&addCommonParams=false")) {
                    targetUrl = appendCommonParams(url);
                }
                if (!TextUtils.isEmpty(targetUrl)) {
                    if (!TextUtils.isEmpty(targetUrl) && targetUrl.contains("GFheaderExtension")) {
                        // The client reads its extra headers from a URL that carries the
                        // GFheaderExtension marker.
                        webViewClient.setHeaderExtension(targetUrl);
                    }
                    LogUtil.e("open:" + "url---" + targetUrl);
                    web_info_detail.getSettings().setUserAgentString(userAgentFor(targetUrl));
                    // The auth headers go only to hosts that pass isShouqiHost. Every other host
                    // gets a plain load, though its agent was already chosen by userAgentFor.
                    if (isShouqiHost(targetUrl)) {
                        JSHookAop.loadUrl(web_info_detail, targetUrl, extraHeaders);
                        web_info_detail.loadUrl(targetUrl, extraHeaders);
                    } else {
                        JSHookAop.loadUrl(web_info_detail, targetUrl);
                        web_info_detail.loadUrl(targetUrl);
                    }

                }

            }
        }
    }

    private static boolean isShouqiHost(String targetUrl) {
        // A URL without a host, such as a relative path or a javascript: URL, yields null and
        // therefore false.
        String host = Uri.parse(targetUrl).getHost();
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps lowercasing independent of the device language. A host matches only
        // when it is the listed domain or a subdomain joined by a dot; a longer name that merely
        // ends in the same letters does not match.
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("shouqiev.com") || host.endsWith(".shouqiev.com");
    }

    /**
     * The app's own pages, which get the token in the user agent: the shouqiev.com hosts that get
     * the auth headers, and the hosts the app is set to use for its API (Constants.getHost) and
     * its H5 pages (Constants.H5, such as INVOICE). A null url, one with no host, or a plain http one on an https host is none.
     */
    private static boolean isOwnPage(String url) {
        return url != null && (isShouqiHost(url) || DalviVoWebViewClient.isSameHost(url, Constants.getHost())
                || DalviVoWebViewClient.isSameHost(url, Constants.H5.INVOICE));
    }

    /** The agent for the page at url: the token-bearing one for the app's own pages (isOwnPage), else the default. */
    private String userAgentFor(String url) {
        // A null url counts as not owned, so it gets defaultUserAgent.
        return isOwnPage(url) ? tokenUserAgent : defaultUserAgent;
    }

    // Kept as a field, so keys put by an earlier appendCommonParams call stay for later calls.
    // ConcurrentHashMap does not keep insertion order, so the rebuilt query's parameter order is
    // unspecified.
    public volatile ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<>();

    // Splits the URL into base and query, merges the query pairs with device, user, city and
    // location values, and rebuilds base + "?" + pairs. An exception, including a null value,
    // which ConcurrentHashMap rejects, leaves the URL as it was passed in.
    public final String appendCommonParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url;
        try {
            Uri.parse(url);
            String baseUrl = url;

            if (url.contains("?")) {

                // The pattern is a regex, so "?" is escaped. Only the text between the first and
                // second "?" is read; anything after a second "?" is dropped.
                String[] urlAndParams = url.split("\\?");
                baseUrl = urlAndParams[0];
                if (urlAndParams.length > 1) {
                    String params = urlAndParams[1];
                    if (!TextUtils.isEmpty(params)) {
                        if (params.contains("&")) {
                            // With "a=1&b=&c", "a" maps to "1" and "b" to an empty string because
                            // of the limit of 2, while "c" has no "=" and is skipped.
                            String[] kvParams = params.split("&");
                            for (String kv : kvParams) {
                                if (!TextUtils.isEmpty(kv) && kv.contains("=")) {
                                    // The limit of 2 keeps any "=" inside a value, so "t=x=y" maps
                                    // "t" to "x=y".
                                    String[] kvInfo = kv.split("=", 2);
                                    if (kvInfo.length == 2 && !TextUtils.isEmpty(kvInfo[0])) {
                                        urlParams.put(kvInfo[0], kvInfo[1]);
                                    }
                                }
                            }
                        } else {
                            if (params.contains("=")) {
                                String[] kvInfo = params.split("=", 2);
                                if (kvInfo.length == 2 && !TextUtils.isEmpty(kvInfo[0])) {
                                    urlParams.put(kvInfo[0], kvInfo[1]);
                                }
                            }
                        }

                    }

                }
            }

            //添加公共参数
            urlParams.put("os", "android");
            String devicedId = DeviceIdHelper.getDeviceId();
            urlParams.put("deviceId", devicedId);
            urlParams.put("deviceType", EnvUtil.getPhoneType());
            urlParams.put("marketId", EnvUtil.getDalvivoChannelName());
            urlParams.put("versionId", EnvUtil.getPhoneSysVersion());
            urlParams.put("appVersion", EnvUtil.getAppVersionCode());
            urlParams.put("sourceFor", EnvUtil.getSOURCE_FOR());
            urlParams.put("appId", EnvUtil.getSOURCE_FOR());

            urlParams.put("userId", AppPrefs.getUserId());
            urlParams.put("AnonymousId", AppPrefs.getAnonymousId());
            // cityCode is filled only when it is missing or empty. The URL's value comes first,
            // then the user-picked city, then the located city if valid, and finally "000".
            if (!urlParams.containsKey("cityCode") || TextUtils.isEmpty(urlParams.get("cityCode"))) {

                String cityCode = Constants.USER_PICK_CITY_CODE;
                if (TextUtils.isEmpty(cityCode)) {
                    if (LocationManager.getInstance().isCityCodeValid()) {
                        cityCode = LocationManager.getInstance().getCityCode();
                    } else {
                        cityCode = "000";
                    }
                }

                urlParams.put("cityCode", cityCode);
            }
            // 位置信息有效时添加定位参数
            if (LocationManager.getInstance().isCityCodeValid()) {
                if (!urlParams.containsKey("adCode") || TextUtils.isEmpty(urlParams.get("adCode"))) {
                    urlParams.put("adCode", LocationManager.getInstance().getAdCode());
                }

                if (!urlParams.containsKey("cityName") || TextUtils.isEmpty(urlParams.get("cityName"))) {
                    urlParams.put("cityName", LocationManager.getInstance().getCity());
                }
                if (!urlParams.containsKey("locationCityCode") || TextUtils.isEmpty(urlParams.get("locationCityCode"))) {
                    urlParams.put("locationCityCode", LocationManager.getInstance().getCityCode());
                }
            }

            if (!TextUtils.isEmpty(orderId)) {
                urlParams.put("orderId", orderId);
            }

            // 拼接参数
            StringBuffer sb = new StringBuffer();
            // Keys and values are appended as they are, without URL-encoding. For example, base
            // "p" with map {a=1, os=android} gives "p?a=1&os=android", in the map's iteration
            // order.
            for (Map.Entry<String, String> ent : urlParams.entrySet()) {
                if (sb.length() == 0) {
                    sb.append("?");
                    sb.append(ent.getKey());
                    sb.append("=");
                    sb.append(ent.getValue());
                } else {
                    sb.append("&");
                    sb.append(ent.getKey());
                    sb.append("=");
                    sb.append(ent.getValue());
                }
            }
            result = baseUrl + sb.toString();
        } catch (Exception ignore) {
        }
        return result;
    }

    public void findViewById() {
        topLayout = findViewById(R.id.top);
        back = findViewById(R.id.back);
        iv_menu = findViewById(R.id.iv_menu);
        iv_service = findViewById(R.id.iv_service);
        imb_exit_web = findViewById(R.id.imb_exit_web);
        webTitle = findViewById(R.id.web_title);
        step_tv = findViewById(R.id.step_tv);
        step_img = findViewById(R.id.step_img);
        share_tv = findViewById(R.id.share_tv);
        mLinRoot = findViewById(R.id.lin_root);
        redDotView = findViewById(R.id.v_red_dot);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The web view is created in code with this activity passed twice and added to lin_root so
        // that it fills it; nothing else may use web_info_detail before this line runs.
        web_info_detail = new DWebView(this, this);
        web_info_detail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mLinRoot.addView(web_info_detail);
    }

    public final void bindJsInterfaces() {
        ShareBridge shareBridge = new ShareBridge();
        // Each bridge object is registered under the JavaScript name that pages call, for example
        // window.share.addShareBtn(...).
        web_info_detail.addJavascriptInterface(shareBridge, "share");
        NativePayBridge nativePayBridge = new NativePayBridge();
        web_info_detail.addJavascriptInterface(nativePayBridge, "pay");
        ShowUrlBridge showUrlBridge = new ShowUrlBridge();
        web_info_detail.addJavascriptInterface(showUrlBridge, "page");
        SessionBridge sessionBridge = new SessionBridge();
        web_info_detail.addJavascriptInterface(sessionBridge, "updateSim");
        ImageBridge imageBridge = new ImageBridge();
        web_info_detail.addJavascriptInterface(imageBridge, "image");//图片
        AlertBridge alertBridge = new AlertBridge();
        web_info_detail.addJavascriptInterface(alertBridge, "customAlert");//自定义dialog
        CarDetailBridge carDetailBridge = new CarDetailBridge();
        web_info_detail.addJavascriptInterface(carDetailBridge, "carImage");
        FreePayBridge freePaymentBridge = new FreePayBridge();
        web_info_detail.addJavascriptInterface(freePaymentBridge, "freePayment");
        SesameBridge sesameBridge = new SesameBridge();
        web_info_detail.addJavascriptInterface(sesameBridge, "sesameCredit");//芝麻信用
        HomeBridge homeBridge = new HomeBridge();
        web_info_detail.addJavascriptInterface(homeBridge, "toHome");
        ReportBridge reportBridge = new ReportBridge();
        web_info_detail.addJavascriptInterface(reportBridge, "dataReport");
        TitleColorBridge titleColorBridge = new TitleColorBridge();
        web_info_detail.addJavascriptInterface(titleColorBridge, "changeTitleBgColor");
        AppInfoBridge appInfoBridge = new AppInfoBridge();
        web_info_detail.addJavascriptInterface(appInfoBridge, "native");
        FinishBridge finishBridge = new FinishBridge();
        web_info_detail.addJavascriptInterface(finishBridge, "closeWebActivity");

        jsBridge = new JsBridge(this);
        // JsBridge goes through the DWebView's own object registration with a null namespace. Its
        // fields payCallback, wxShareCallback, selectPhotosHandler and the QR result carry the
        // callback names used by the native result paths.
        web_info_detail.addJavascriptObject(jsBridge, null);

        // Removes interface names that older system WebViews add by themselves, so pages reach
        // only the objects registered above.
        web_info_detail.removeJavascriptInterface("searchBoxJavaBridge_");
        web_info_detail.removeJavascriptInterface("accessibility");
        web_info_detail.removeJavascriptInterface("accessibilityTraversal");
    }

    // Created in initData only after the privacy protocol is accepted; shareImageToWeChat and
    // onNewIntent call it without a null check.
    public IWXAPI wxApi;

    // Share results from the Tencent SDK listener. A cancel is reported with the same failure
    // toast as an error.
    public IUiListener shareListener = new IUiListener() {
        @Override
        public void onCancel() {
            DialogUtil.ToastMessage("分享失败");
        }

        @Override
        public void onComplete(Object response) {
            DialogUtil.ToastMessage("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            DialogUtil.ToastMessage("分享失败");
        }
    };


    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Back steps through the page history first and closes the activity only on the
                // first page.
                if (!web_info_detail.canGoBack()) {
                    finish();
                } else {
                    web_info_detail.goBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openDrawer();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the customer-service URL is cached, it opens with the current orderId.
                // Otherwise StartUpPresenter loads startup data first, and on success opens the
                // URL from AppPrefs without an order id.
                if (!TextUtils.isEmpty(AppPrefs.getCustomService())) {
                    Intent intent = new Intent(WebActivity.this, WebActivity.class);
                    String serviceText = AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_DOING&orderId=" + orderId;
                    intent.putExtra("url", serviceText);
                    startActivity(intent);
                } else {
                    new StartUpPresenter(new SuccessCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(WebActivity.this, WebActivity.class);
                            intent.putExtra("url", AppPrefs.getCustomService() + "?itemUseScenes=QUESTION_SCENE_DOING");
                            startActivity(intent);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imb_exit_web.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                List activities = AppManager.getAppManager().getAllActivity();
                // When this is the only activity left, closing would leave the app empty, so
                // HomeActivity is opened with bundle_data "REQ_ORDER" instead.
                if (activities != null && activities.size() == 1) {
                    Intent intent = new Intent(WebActivity.this, HomeActivity.class);
                    intent.putExtra("bundle_data", "REQ_ORDER");
                    startActivity(intent);
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showShareDialog(share_title, share_desc, share_url, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        step_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A share_url set by addShareBtn or setShareTitleInfo turns the step label into a
                // link. Without one, the page is told through jsBridge's text callback.
                if (!TextUtils.isEmpty(share_url)) {
                    web_info_detail.getSettings().setUserAgentString(userAgentFor(share_url));
                    JSHookAop.loadUrl(web_info_detail, share_url);
                    web_info_detail.loadUrl(share_url);
                } else {
                    getJsBridge(WebActivity.this).completeTextCallback();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        step_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Same rule as the step label, but it reports through the icon callback.
                if (!TextUtils.isEmpty(share_url)) {
                    web_info_detail.getSettings().setUserAgentString(userAgentFor(share_url));
                    JSHookAop.loadUrl(web_info_detail, share_url);
                    web_info_detail.loadUrl(share_url);
                } else {
                    getJsBridge(WebActivity.this).completeIconCallback();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The null check registers the receiver once even if initListener runs again. The actions
        // listed must match the branches in WebLocalReceiver.onReceive.
        if (null == localReceiver) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dalvivo.receiver5.LOCAL_BROADCAST");
            intentFilter.addAction("action.login");
            intentFilter.addAction("action.close");
            intentFilter.addAction("WebActivity");
            intentFilter.addAction("refresh_data");
            intentFilter.addAction("action.share.success");
            localReceiver = new WebLocalReceiver();
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(localReceiver, intentFilter);
        }
    }

    public void initData() {
        // Starts the 10-second load timeout that onProgressChanged cancels at 100.
        AsyncTaskUtils.delayedRunOnMainThread(loadTimeoutTask, 10000L);
        if (AppPrefs.isAcceptPrivacyProtocol()) {
            wxApi = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(), WeChatConfig.getAppId(this), true);
            wxApi.registerApp(WeChatConfig.getAppId(this));
        }
        web_info_detail.setWebChromeClient(new WebChromeClient() {

            @Override
            @SuppressLint("NewApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A chooser that is still pending gets null before it is replaced, so every
                // callback the WebView hands over receives exactly one answer.
                if (getFileCallback(WebActivity.this) != null) {
                    getFileCallback(WebActivity.this).onReceiveValue(null);
                }
                setFileCallback(WebActivity.this, filePathCallback);
                launchPhotoPicker(WebActivity.this);
                // Returning true tells the WebView the app handles the chooser and will answer
                // filePathCallback later.
                return true;
            }

            // 旧版 WebView 的文件选择回调
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (getFileCallback(WebActivity.this) != null) {
                    getFileCallback(WebActivity.this).onReceiveValue(null);
                }
                setFileCallback(WebActivity.this, valueCallback);
                launchPhotoPicker(WebActivity.this);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                if (getFileCallback(WebActivity.this) != null) {
                    getFileCallback(WebActivity.this).onReceiveValue(null);
                }
                setFileCallback(WebActivity.this, valueCallback);
                launchPhotoPicker(WebActivity.this);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                if (getFileCallback(WebActivity.this) != null) {
                    getFileCallback(WebActivity.this).onReceiveValue(null);
                }
                setFileCallback(WebActivity.this, valueCallback);
                launchPhotoPicker(WebActivity.this);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows location access for every origin asking in this page, without remembering
                // the grant.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Empty alert messages are dropped. Non-empty ones appear in the app's own dialog
                // instead of the WebView's built-in alert.
                if (CheckLogicUtil.isEmpty(message)) {
                    // 不进行任何操作

                } else {
                    DialogUtil.creatBaseDialog(WebActivity.this, null, message).show();
                }
                // Cancelling the result lets the page's alert() return at once. Returning true
                // stops the WebView from showing its own dialog as well.
                result.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!CheckLogicUtil.isEmpty(title) && !title.contains("https://") && !title.contains("http://") && !title.contains("www.")) {
                    setPageTitle(WebActivity.this, title);
                    webTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Reaching 100 means the page finished: the timeout is cancelled, the spinner
                // hidden, and a titleText from setTitleText takes the place of the page title.
                if (newProgress == 100) {
                    AsyncTaskUtils.removeMainThreadTask(loadTimeoutTask);
                    hideProgressDialog();
                    //判断状态给titlebar 更换
                    if (!TextUtils.isEmpty(getTitleText(WebActivity.this))) {
                        webTitle.setText(getTitleText(WebActivity.this));
                    } else {
                        webTitle.setText(getPageTitle(WebActivity.this));
                    }
                    // On the first page of the history the share label and the exit button are
                    // hidden. Deeper in the history the exit button appears only when the menu
                    // icon is not shown.
                    if (!view.canGoBack()) {
                        share_tv.setVisibility(View.GONE);
                        imb_exit_web.setVisibility(View.GONE);
                    } else {
                        if (iv_menu.getVisibility() == View.VISIBLE) {
                            imb_exit_web.setVisibility(View.GONE);
                        } else {
                            imb_exit_web.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Any progress below 100 shows the loading text and the spinner and hides the
                    // red dot; setRightIconVisbilty can show the dot again afterwards.
                    webTitle.setText(getResources().getString(R.string.data_loading));//网页加载中...
                    showProgressDialog();
                    getRedDotView(WebActivity.this).setVisibility(View.INVISIBLE); // 进入网页时隐藏红点
                }
            }
        });
    }

    // Answers a pending chooser with null and forgets it; doing nothing when none is pending keeps
    // the one-answer rule.
    public final void clearFileCallback() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    // Static, holding the activity through a weak reference, so queued title messages do not keep
    // a finished activity alive. It expects arg1 MSG_SET_TITLE, an optional "titleText" bundle
    // entry and optional "text,bg" colors in obj.
    public static class TitleHandler extends Handler {

        public WeakReference<WebActivity> activityRef;

        public TitleHandler(WebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == MSG_SET_TITLE) {
                WebActivity activity = activityRef.get();
                if (null != activity) {
                    if (msg.getData() != null && !TextUtils.isEmpty(msg.getData().getString("titleText"))) {
                        activity.setWebTitle(msg.getData().getString("titleText"));
                    }
                    if (msg.obj == null) {
                        // Messages from setTitleText may carry only a title, so a null obj stops
                        // after the title has been set.
                        return;
                    }
                    String colors = (String) msg.obj;
                    // Trailing empty parts are dropped by split, so "#FFFFFF," gives a single part
                    // and no color is applied. ",#000000" gives two parts and sets only the
                    // background.
                    String[] split = colors.split(",");
                    if (split.length > 1) {
                        String textColor = split[0];
                        if (!TextUtils.isEmpty(textColor)) {
                            // Both colors must be strings Color.parseColor accepts, such as
                            // "#RRGGBB" or "#AARRGGBB".
                            activity.setTitleTextColor(textColor);
                        }
                        String bgColor = split[1];
                        if (!TextUtils.isEmpty(bgColor)) {
                            activity.setBgColor(bgColor);
                        }
                        //设置状态栏颜色
                        if (!RomUtils.isOppo() || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if ("#FFFFFF".equalsIgnoreCase(textColor)) {
                                StatusBarUtil.statusBarDarkMode(activity);
                            } else {
                                StatusBarUtil.setLightMode(activity);
                            }
                            StatusBarUtil.setColorNoTranslucent(activity, Color.parseColor(bgColor));
                        }
                    }

                }
            }
        }
    }

    public void changeTopLayoutVisibility(boolean isShow) {
        topLayout.setVisibility(isShow == true ? View.VISIBLE : View.GONE);
    }

    public void setBgColor(String color) {
        topLayout.setBackgroundColor(Color.parseColor(color));
    }

    public void setTitleTextColor(String color) {
        webTitle.setTextColor(Color.parseColor(color));
        share_tv.setTextColor(Color.parseColor(color));

    }

    public void setTitleText(String titleText, String color, String titleBg) {
        // Stored first so that onProgressChanged can prefer it when the current load reaches 100.
        this.titleText = titleText;
        Message msg = titleHandler.obtainMessage();
        msg.arg1 = MSG_SET_TITLE;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(titleText)) {
            bundle.putString("titleText", titleText);
            msg.setData(bundle);
        }
        // Colors are sent only when both are non-empty; otherwise obj stays null and the handler
        // stops after setting the title.
        if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(titleBg)) {
            msg.obj = color + "," + titleBg;
        }
        titleHandler.sendMessage(msg);
    }

    public void setTitleBgColor(String color, String bgColor) {
        Message msg = titleHandler.obtainMessage();
        msg.arg1 = MSG_SET_TITLE;
        msg.obj = color + "," + bgColor;
        titleHandler.sendMessage(msg);
    }

    public void setRightIconVisbilty(final boolean show) {
        // The red dot changes after a 500 ms delay, which comes after the onProgressChanged calls
        // that hide it while a page is loading.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                getRedDotView(WebActivity.this).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
        }, 500L);
    }

    public void openDrawer() {
        // The page-view event is reported only when the drawer actually opens, not when it is
        // already open.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
            ReportEvents.reportPageView10601();
        }
    }

    public void closeDrawer(boolean animate) {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT, animate);
        }
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public void initDrawerLayout() {
        if (userCenterFragment == null) {
            userCenterFragment = new UserCenterFragment();
        }
        // The user-center fragment is created once and reused whenever the drawer is set up again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_center, userCenterFragment).commit();
        // The drawer starts locked closed so it cannot be swiped open; openDrawer opens it in
        // code. It is unlocked while open so a swipe can close it, and locked again after closing.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Bringing the drawer to the front during the slide keeps it drawn above the web
                // content.
                getDrawerLayout(WebActivity.this).bringChildToFront(drawerView);
                getDrawerLayout(WebActivity.this).requestLayout();
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getDrawerLayout(WebActivity.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getDrawerLayout(WebActivity.this).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }
        });
    }


    public void setWebTitle(String titleText) {
        webTitle.setText(titleText);
    }

    public final void shareLinkViaActivity(String title, String desc, String url, int shareType, String shareThumb) {
        // The thumbnail is requested at 150 by 150. Both outcomes share the same title,
        // description, URL and type, and only the bitmap handed to ShareHelper differs.
        GlideUtils.with(this).asBitmap().load(shareThumb).into(new SimpleTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = BitmapUtil.createThumbnail(resource, false); // 压缩后的图片
                ShareHelper.getInstance().shareLink(title, desc, url, shareType, bitmap, WebActivity.this);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // When the image fails to load, the bundled share icon scaled to 150 by 150 is
                // used instead, so the share still goes ahead.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
                final Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                ShareHelper.getInstance().shareLink(title, desc, url, shareType, bitmap, WebActivity.this);
            }
        });
    }

    public final void shareImageToWeChat(String url, final int shareType) {
        GlideUtils.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    // The full bitmap is the shared image, and a PNG thumbnail of it goes into
                    // thumbData. wxApi must exist, which means the privacy protocol was accepted.
                    WXImageObject imageObject = new WXImageObject(resource);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.title = "";
                    msg.description = "";
                    msg.mediaObject = imageObject;
                    Bitmap thumbnail = BitmapUtil.createThumbnail(resource, false);
                    msg.thumbData = BitmapUtil.bitmapToPng(thumbnail, false);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction is "img" followed by the current milliseconds, which ties a
                    // later response to this request.
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    // The scene comes from the caller, such as WXSceneSession or WXSceneTimeline
                    // from showShareImgDialog.
                    req.scene = shareType;
                    wxApi.sendReq(req);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                DialogUtil.ToastMessage(getString(R.string.str_share_fail));
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, such as the one in onRestart,
        // see the new extras.
        setIntent(intent);

        //从微信发送请求，打开本页面
        wxApi.handleIntent(intent, new IWXAPIEventHandler() {

            @Override
            public void onReq(BaseReq req) {
                // Only COMMAND_SHOWMESSAGE_FROM_WX is handled; every other request type is
                // ignored.
                switch (req.getType()) {
                    case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {//微信请求App展示contentTitle消息。
                        handleShowMessage((ShowMessageFromWX.Req) req);
                    }
                }
            }

            public final void handleShowMessage(ShowMessageFromWX.Req req) {
                WXMediaMessage wxMsg = req.message;
                // Assumes the message carries a WXAppExtendObject; its extInfo and filePath are
                // shown in a toast together with the description.
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

                StringBuffer msg = new StringBuffer();
                msg.append("description: ");
                msg.append(wxMsg.description);
                msg.append("\n");
                msg.append("extInfo: ");
                msg.append(obj.extInfo);
                msg.append("\n");
                msg.append("filePath: ");
                msg.append(obj.filePath);
                DialogUtil.ToastMessage(msg.toString());
            }

            /**
             * 发送 this-->WeChat后返回this才会调用
             */
            @Override
            public void onResp(BaseResp resp) {
                // Maps the WeChat error code to a toast: success, user cancel, auth denied, and
                // anything else as a generic back message.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        DialogUtil.ToastMessage(getResources().getString(R.string.send_success));
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        DialogUtil.ToastMessage(getResources().getString(R.string.send_cancel));
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        DialogUtil.ToastMessage(getResources().getString(R.string.send_refuse));
                        break;
                    default:
                        DialogUtil.ToastMessage(getResources().getString(R.string.send_back));
                        break;
                }
            }

        });
    }

    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for the WeChat package name and stops at the first match;
        // a null list gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (TextUtils.equals(pn, "com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showShareImgDialog(final String imageUrl) {
        final BottomWxShareDialog shareDialog = new BottomWxShareDialog(this);
        shareDialog.setShareListener(new BottomWxShareDialog.ShareTypeListener() {
            @Override
            public void shareType(int type) {
                if (isWeixinAvilible(WebActivity.this)) {
                    // Type 1001 shares to a chat session; any other type posts to the timeline.
                    // Without WeChat installed, only a toast is shown.
                    if (type == 1001) {
                        shareImage(WebActivity.this, imageUrl, SendMessageToWX.Req.WXSceneSession);
                    } else {
                        shareImage(WebActivity.this, imageUrl, SendMessageToWX.Req.WXSceneTimeline);
                    }
                } else {
                    DialogUtil.ToastMessage(WebActivity.this.getResources().getString(R.string.please_install_wechat));
                }
            }
        });
        shareDialog.show();
    }

    public void showShareDialog(final String title, final String desc, final String url, final String thumb) {
        final NewBottomWxShareDialog shareDialog = new NewBottomWxShareDialog(this);
        shareDialog.setShareListener(new NewBottomWxShareDialog.ShareListener() {
            @Override
            public void shareType(int type) {
                // The dialog's type value is passed through unchanged as ShareHelper's share type.
                shareLink(WebActivity.this, title, desc, url, type, thumb);
            }
        });
        shareDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // Does the same as ShareBridge.addShareBtn, but takes (title, url, desc) in that order.
    public void setShareTitleInfo(final String title, String url, String desc) {//wx share
        share_title = title;
        share_url = url;
        share_desc = desc;
        intentType = "share";
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                share_tv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 分享
     */
    public void shareFinal(final Bitmap bitmap, int s) {
        ShareHelper.getInstance().shareBitmap(bitmap, s, this);
    }


    public String buildTransaction(final String type) {
        // A null type yields the bare current milliseconds; otherwise the type string is prefixed,
        // as in "img" followed by the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        if (localReceiver != null) {
            // Unregistering stops broadcasts reaching a destroyed activity, and removing the
            // timeout stops a toast from appearing after close.
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localReceiver);
        }
        AsyncTaskUtils.removeMainThreadTask(loadTimeoutTask);
        titleHandler.removeCallbacks(null);
        // The web view is detached from its parent before it is stopped and destroyed. Nulling it
        // afterwards is what the null checks in the payment and result callbacks test for.
        mLinRoot.removeAllViews();
        if (web_info_detail != null) {
            web_info_detail.stopLoading();
            web_info_detail.clearView();
            web_info_detail.removeAllViews();
            web_info_detail.destroyDrawingCache();
            web_info_detail.destroy();
            web_info_detail = null;
        }
        mLinRoot = null;
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onPaySuccess() {
        // Payment results can arrive off the main thread, so the JavaScript call is posted to the
        // UI thread and skipped once onDestroy has cleared the view.
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (web_info_detail != null) {
                    String url = "javascript:" + getJsBridge(WebActivity.this).payCallback + "('true');";
                    JSHookAop.loadUrl(web_info_detail, url);
                    web_info_detail.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void onPayWaitting() {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (web_info_detail != null) {
                    // A payment that is still pending is reported to the page as 'false', the same
                    // as an error.
                    String url = "javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');";
                    JSHookAop.loadUrl(web_info_detail, url);
                    web_info_detail.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void onPayError() {
        AsyncTaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (web_info_detail != null) {
                    String url = "javascript:" + getJsBridge(WebActivity.this).payCallback + "('false');";
                    JSHookAop.loadUrl(web_info_detail, url);
                    web_info_detail.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareHelper sees every result first, so the share SDKs can finish their flows whatever
        // the request code.
        ShareHelper.getInstance().handleActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (resultCode == 102) {
                // 多选图片的路径以数组形式回调给H5
                ArrayList<String> list = data.getStringArrayListExtra("urlList");
                // Builds a JavaScript array literal from the paths, so ["a","b"] reaches
                // selectPhotosHandler as (["a","b"]) and an empty list becomes ([]).
                String p = "";
                for (int i = 0; i < list.size(); i++) {
                    String s = "\"" + list.get(i) + "\"";
                    if (i == 0) {
                        p += s;
                    } else {
                        p = p + "," + s;
                    }
                }
                p = "[" + p + "]";
                JSHookAop.loadUrl(web_info_detail, "javascript:" + jsBridge.selectPhotosHandler + "(" + p + ")");
                web_info_detail.loadUrl("javascript:" + jsBridge.selectPhotosHandler + "(" + p + ")");
            }
            // Request 10001 is the QR scan: the text in "qr_result" goes to the callback name
            // jsBridge.getQrResult returns.
            if (resultCode == RESULT_OK && requestCode == 10001) {
                if (jsBridge != null) {
                    final String callback = jsBridge.getQrResult();
                    if (!TextUtils.isEmpty(callback)) {
                        final String result = data.getStringExtra("qr_result");
                        if (web_info_detail != null) {
                            // 扫码内容作为 JS 字符串字面量传入，防止注入
                            final String url = "javascript:" + callback + "(" + JSONObject.quote(result) + ");";
                            JSHookAop.loadUrl(web_info_detail, url);
                            web_info_detail.loadUrl(url);
                        }
                    }
                }
            }

            if (resultCode == RESULT_OK && requestCode == 10002 && jsBridge != null) {
                // For request 10002 the callback name comes from the result's own
                // "bundle_data_ext1" extra and the value from "bundle_data".
                final String callback = data.getStringExtra("bundle_data_ext1");
                if (!TextUtils.isEmpty(callback)) {
                    String code = data.getStringExtra("bundle_data");
                    LogUtil.e(code);
                    if (web_info_detail != null) {
                        // 结果作为 JS 字符串字面量传入，引号等字符原样到达页面
                        final String url = "javascript:" + callback + "(" + JSONObject.quote(code) + ");";
                        JSHookAop.loadUrl(web_info_detail, url);
                        web_info_detail.loadUrl(url);
                    }
                }
            }
        }
        // This check runs whether or not data is null, so a result for REFRESH_CURRENT_PAGE always
        // reloads the page while it is alive.
        if (requestCode == REFRESH_CURRENT_PAGE) {//芝麻信用
            if (web_info_detail != null) {
                web_info_detail.reload();
            }
        }
        // Only runs when the result is not RESULT_OK and a chooser is pending. A returned data Uri
        // is delivered, as a one-element array on Lollipop and later, and no Uri gives null;
        // either way the pending callback is cleared.
        if (resultCode != RESULT_OK) {
            if (fileCallback == null)
                return;
            Uri result = data == null ? null : data.getData();
            if (result == null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
                return;
            }
            if (fileCallback != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    fileCallback.onReceiveValue(new Uri[]{result});
                } else {
                    fileCallback.onReceiveValue(result);
                }
            }
            fileCallback = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back through the page history while there is one, like the
        // top-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_info_detail.canGoBack()) {
            web_info_detail.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // While a user token exists, leaving the screen broadcasts "action.refresh.userinfo" so
        // that receivers elsewhere in the app can refresh the user data.
        if (!TextUtils.isEmpty(AppPrefs.getUserToken())) {
            Intent intent = new Intent();
            intent.setAction("action.refresh.userinfo");
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The page reloads on restart only when the intent's BUNDLE_DATA_EXT extra is
        // "webActivity_refresh"; onNewIntent's setIntent can change which intent is read here.
        if (!CheckLogicUtil.isEmpty(getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT))) {
            if (getIntent().getStringExtra(Constants.BUNDLE_DATA_EXT).equals("webActivity_refresh")) {
                web_info_detail.reload();
            }
        }
        // Replaces the handler object, so title messages sent from now on go to the new one.
        titleHandler = new TitleHandler(this);
    }

    @Override
    public void selectPhotoFromGallery() {
        chosePhotoFromGallery();
    }

    @Override
    public void onClickTakePhoto() {
        // The photo is saved in the app's external cache directory, named by the current
        // milliseconds, for example "<millis>.jpg".
        File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        takePhotoPath(file);
    }

    public BasePhotoActivity.PhotoPickerDialog photoDialog;


    public final void showPhotoDialog() {
        // Created once and reused. Its dismiss callback runs clearFileCallback, so a chooser still
        // pending when the dialog closes gets null.
        if (photoDialog == null) {
            photoDialog = new BasePhotoActivity.PhotoPickerDialog(WebActivity.this, null, new BasePhotoActivity.DismissCallback() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    WebActivity.onPhotoDialogDismissed(WebActivity.this);
                }
            });
        }
        photoDialog.show();
    }

    @Override
    public void setStatusBar() {
        // Same Oppo-below-M exception as TitleHandler; the default bar is white with light-mode
        // icons.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#FFFFFF"));
        }
    }

    // Registered as "page". Opens a new WebActivity whose loadIntentUrl reads these title and url
    // extras.
    public class ShowUrlBridge {
        @JavascriptInterface
        public void showUrl(String title, String url) {
            Intent intent = new Intent(WebActivity.this, WebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    // Registered as "pay". Opens the payment selector with type 5 and the page's payment id; the
    // result returns through the PayCallback methods.
    public class NativePayBridge {
        @JavascriptInterface
        public void nativePay(String payid) {
            Intent intent = new Intent(WebActivity.this, PaySelectDialogActivity.class);
            intent.putExtra("type", 5);
            intent.putExtra("payid", payid);
            startActivity(intent);
        }
    }

    // Registered as "customAlert". Shows the app's dialog with the page's title, content and
    // button text.
    public class AlertBridge {
        @JavascriptInterface
        public void alertMessage(String message, String content, String btnTitle) {
            DialogUtil.creatBaseDialog(WebActivity.this, message, content, btnTitle, null).show();
        }
    }

    public void stepToTakePhoto() {
        // The capture file goes under external storage in "/com.jaldelin.dalvivo/image/", named by
        // the current milliseconds. Parent folders are created first, because the camera cannot
        // write into a missing directory.
        file = new File(Environment.getExternalStorageDirectory(), "/com.jaldelin.dalvivo/image/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUri = Uri.fromFile(file);
        // The file Uri is given to TakePhoto, which later reports through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onPickFromCapture(imageUri);
    }

    public void stepToChooseImg() {
        getTakePhoto().onPickFromGallery();
    }

    @Override
    public void takeSuccess(TResult result) {
        // A null result still answers a pending chooser with null, so the WebView is not left
        // waiting.
        if (result == null) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            return;
        }
        String originalPath;
        TImage takeImage = result.getImage();
        if (takeImage == null) {
            return;
        }
        // The compressed copy is used, not the original, both for the chooser Uri and for the
        // base64 sent to the page.
        originalPath = takeImage.getCompressPath();
        if (!CheckLogicUtil.isEmpty(originalPath)) {
            Uri u = Uri.fromFile(new File(originalPath));
            if (fileCallback != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    fileCallback.onReceiveValue(new Uri[]{u});
                } else {
                    fileCallback.onReceiveValue(u);
                }
            }
            try {
                // The same image also goes to the page as callback('requestId','<base64>'). A
                // failure while encoding is only logged, and the chooser is still cleared
                // afterwards.
                img_base64_str = FileUtil.encodeBase64File(originalPath);
                JSHookAop.loadUrl(web_info_detail, "javascript:" + callback + "('" + requestId + "','" + img_base64_str + "');");
                web_info_detail.loadUrl("javascript:" + callback + "('" + requestId + "','" + img_base64_str + "');");
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            fileCallback = null;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed capture or pick answers the chooser with null, then shows TakePhoto's message.
        clearFileCallback();
        DialogUtil.ToastMessage(msg);
    }

    @Override
    public void takeCancel() {
        clearFileCallback();
    }

    // Weibo share callbacks; a cancel is reported with the same failure toast as an error.
    @Override
    public void onComplete() {
        DialogUtil.ToastMessage("分享成功");
    }

    @Override
    public void onError(com.sina.weibo.sdk.common.UiError uiError) {
        DialogUtil.ToastMessage("分享失败");
    }

    @Override
    public void onCancel() {
        DialogUtil.ToastMessage("分享失败");
    }
}
