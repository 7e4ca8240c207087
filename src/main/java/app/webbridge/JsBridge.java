/*
 * Exposes native actions to H5 pages shown in a DWebView. Most bridge methods take a loosely typed
 * argument, usually a JSONObject, and read its fields with org.json. They then change the host
 * WebActivity's title bar, open activities or other apps, start WeChat shares and mini programs,
 * read or write files, or run script back into the page. Results return through a JsCallback, a
 * return value, or a javascript: URL naming a page function that is loaded into web_info_detail.
 * Some calls leave callbacks or strings on the bridge for later use, and one static timestamp
 * throttles repeated clicks across all instances.
 */
package app.webbridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.DalviVoSignUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.camera.CameraActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.coupons.activity.H5CouponsDetailActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.view.AnnualReportDialog;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.module.map.MapSearchActivity;
import com.jaldelin.dalvivo.module.parking.activity.ParkingLookPictureActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.CancelOrderActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.BottomMapSelectDialog;
import com.jaldelin.dalvivo.module.trip.activity.MyTripDetailActivity;
import com.jaldelin.dalvivo.module.trip.activity.StrokeCompletedActivity;
import com.jaldelin.dalvivo.module.useCar.activity.ShowAllPictureActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.module.web.dswebview.DWebView;
import com.jaldelin.dalvivo.module.web.dswebview.JsCallback;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaHandoverActivity;
import com.jaldelin.dalvivo.ui.activity.FreePaymentActivity;
import com.jaldelin.dalvivo.ui.activity.QRCaptureActivity;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.ui.view.SharePosterDialog;
import com.jaldelin.dalvivo.util.PayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.BitmapUtil;
import app.common.CacheDirUtil;
import app.common.CryptoUtil;
import app.common.ImageUploader2;
import app.common.MapAppFinder;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import app.common2.StringUtil;
import app.login.OneKeyLoginController;
import evaluate.ui.RewardDialog;
import photo.PhotoPickDialog;
import analytics.AppLogger;
import helper.ClipboardHelper;
import com.alibaba.fastjson.JSON;
import wechat.WeChatConfig;
import com.yanzhenjie.permission.PermissionListener;

/**
 * JsBridge：供 H5 页面调用的原生方法桥。
 */
public class JsBridge {

    /**
     * Request code openQR passes to startActivityForResult for QRCaptureActivity, so a result
     * arriving in the host activity under this code belongs to that scan.
     */
    public static final int REQUEST_CODE_QR = 10001;
    /**
     * Request code openDalviVoSearchMap uses for MapSearchActivity; examineDalviVoMap opens the
     * same screen without asking for a result.
     */
    public static final int REQUEST_CODE_SEARCH_MAP = 10002;
    /**
     * Minimum gap in milliseconds that isNotFastClick requires between two successive calls before
     * it reports a real click again.
     */
    public static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Static, so it is shared by every JsBridge instance: a call throttled on one page also counts
     * against another bridge. isNotFastClick overwrites it on every call, whether that call passes
     * or not.
     */
    public static long lastClickTime;
    /**
     * Holds the string the page handed to openQR, stored before the scanner starts; getQrResult
     * returns it, and it stays null until openQR is first called.
     */
    public String qrResult;
    /**
     * Callback name taken from toPay's "callback" field. toPay stores it even when orderInfo is
     * empty and no payment starts.
     */
    public String payCallback;
    /**
     * Reset to an empty string at the start of each wxShareWithImage call, so a callback from an
     * earlier share does not survive a call whose "callback" field is missing.
     */
    public String wxShareCallback;
    /**
     * Saved by addRightText so completeTextCallback can finish that async call later. Each new
     * addRightText call replaces it, so only the latest caller is completed.
     */
    public JsCallback<String> textCallback;
    /**
     * Saved by addRightIcon for completeIconCallback, with the same rule as textCallback: only the
     * most recent caller's callback is kept.
     */
    public JsCallback<String> iconCallback;
    public JsCallback<String> pendingCallback;
    /**
     * Page handler name stored by selectReportPhotos; the take-photo handler from the same call is
     * kept in a local instead.
     */
    public String selectPhotosHandler;
    /**
     * Host activity for every action. Most methods check its concrete type, usually WebActivity,
     * before casting, and nothing in this class clears it.
     */
    public Activity activity;
    /**
     * Only the two-argument constructor sets this; jiXingSuccessToShare acts only when it is a
     * RewardDialog.
     */
    public Dialog dialog;

    /**
     * Used when the bridge serves a page inside an activity; dialog stays null, so
     * jiXingSuccessToShare does nothing for this bridge.
     */
    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * Used when the page lives inside a dialog; the dialog is kept so jiXingSuccessToShare can
     * reach it.
     */
    public JsBridge(Activity activity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    // ==================== 工具方法 ====================

    public static Activity getActivity(JsBridge bridge) {
        // The static helpers let anonymous listeners and the inner HeadPhotoDialog reach the
        // bridge's members by passing JsBridge.this explicitly.
        return bridge.activity;
    }

    /**
     * Builds a WeChat request transaction id from a prefix plus the current milliseconds; for
     * example "img" at 1234 ms gives "img1234".
     */
    public static String createTransaction(JsBridge bridge, String prefix) {
        return bridge.appendTimestamp(prefix);
    }

    /**
     * Sends through shareImageToWx, which picks timeline or session from the flag;
     * shareBitmapFinal instead hands a raw scene number to WebActivity.shareFinal.
     */
    public static void shareBitmapToWx(JsBridge bridge, android.graphics.Bitmap bitmap, boolean isTimeline) {
        bridge.shareImageToWx(bitmap, isTimeline);
    }

    public static void shareBitmapFinal(JsBridge bridge, android.graphics.Bitmap bitmap, int scene) {
        bridge.shareImageFinal(bitmap, scene);
    }

    /**
     * Returns true only when at least CLICK_INTERVAL_MS passed since the previous call, and always
     * records the current time. Calls at 0, 500 and 1200 ms after a pass give false and then
     * false: the 500 ms call moved the mark, so the third is only 700 ms later.
     */
    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean waited = (currentTime - lastClickTime) >= CLICK_INTERVAL_MS;
        lastClickTime = currentTime;
        return waited;
    }

    /**
     * Treats any string that fastjson's parseObject accepts as JSON; any exception means false.
     * The crypto and readBC callbacks use this to decide whether to pass a value raw or wrapped in
     * quotes.
     */
    public static boolean isJsonString(String str) {
        try {
            JSON.parseObject(str, Object.class);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Must run on the UI thread because it changes views; it also stores the url in share_url
     * alongside the icon image that Glide loads.
     */
    public static void showRightIcon(WebActivity webActivity, String imageUrl, String url) {
        webActivity.step_img.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(webActivity, imageUrl, webActivity.step_img);
        webActivity.share_url = url;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable string, so the color is
     * applied only when one is given; an empty textColor keeps the current color.
     */
    public static void showRightText(WebActivity webActivity, String text, String textColor, String url) {
        webActivity.step_tv.setVisibility(View.VISIBLE);
        webActivity.step_tv.setText(text);
        if (!TextUtils.isEmpty(textColor)) {
            webActivity.step_tv.setTextColor(Color.parseColor(textColor));
        }
        webActivity.share_url = url;
    }

    /**
     * Clearing the background with resource 0 removes the drawable, and INVISIBLE keeps the icon's
     * layout space, unlike GONE.
     */
    public static void hideRightIcon(WebActivity webActivity) {
        webActivity.step_img.setBackgroundResource(0);
        webActivity.step_img.setVisibility(View.INVISIBLE);
    }

    /**
     * Empties both share_tv and step_tv but leaves their visibility unchanged, so removeRightText
     * hides the words without collapsing the views.
     */
    public static void clearRightText(WebActivity webActivity) {
        webActivity.share_tv.setText("");
        webActivity.step_tv.setText("");
    }

    /**
     * backType 1 tints both the back and exit buttons black, 2 tints them white, and any other
     * value leaves the current tint in place.
     */
    public static void applyBackButtonColor(int backType, WebActivity webActivity) {
        if (backType == 1) {
            webActivity.back.setColorFilter(AndroidUtils.getColor(com.meishu.sdk.R.color.black));
            webActivity.imb_exit_web.setColorFilter(AndroidUtils.getColor(com.meishu.sdk.R.color.black));
        } else if (backType == 2) {
            webActivity.back.setColorFilter(AndroidUtils.getColor(com.meishu.sdk.R.color.white));
            webActivity.imb_exit_web.setColorFilter(AndroidUtils.getColor(com.meishu.sdk.R.color.white));
        }
    }

    public final void handleJsonObject(JSONObject root) {
    }

    /**
     * Returns the string that openQR stored from the page, or null if openQR has not run on this
     * bridge.
     */
    public String getQrResult() {
        return qrResult;
    }

    /**
     * Completes the async call saved by addRightIcon; does nothing when no icon was ever
     * requested.
     */
    public void completeIconCallback() {
        if (iconCallback != null) {
            iconCallback.complete();
        }
    }

    /**
     * The callback is saved before the argument is checked, so even a null or non-JSON call
     * replaces the earlier callback without changing the icon.
     */
    @JavascriptInterface
    public void addRightIcon(Object arg, JsCallback<String> callback) {
        iconCallback = callback;
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String itemImage = "";
        String url = "";
        try {
            // If "itemImage" is missing, getString throws before "url" is read, so both stay empty
            // and the icon is still shown with empty values.
            itemImage = rootObject.getString("itemImage");
            url = rootObject.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            final WebActivity ba = (WebActivity) activity;
            // The page's call may arrive off the main thread, so the view change is posted through
            // AsyncTaskUtils.runOnUiThread, and only while the activity is still attached.
            if (ba != null && ba.isAttached()) {
                final String _itemImage = itemImage;
                final String _url = url;
                AsyncTaskUtils.runOnUiThread(() -> showRightIcon(ba, _itemImage, _url));
            }
        }
    }

    public void completeTextCallback() {
        if (textCallback != null) {
            textCallback.complete();
        }
    }

    @JavascriptInterface
    public void addRightText(Object arg, JsCallback<String> callback) {
        textCallback = callback;
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String itemName = "", url = "";
        String textColor = "";
        try {
            // Reads stop at the first missing required key: without "itemName" both url and
            // textColor stay empty. textColor uses optString, so its own absence gives an empty
            // string without throwing.
            itemName = rootObject.getString("itemName");
            url = rootObject.getString("url");
            textColor = rootObject.optString("textColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            final WebActivity ba = (WebActivity) activity;
            if (ba != null && ba.isAttached()) {
                final String _itemName = itemName;
                final String _textColor = textColor;
                final String _url = url;
                AsyncTaskUtils.runOnUiThread(() -> showRightText(ba, _itemName, _textColor, _url));
            }
        }
    }

    @JavascriptInterface
    public void wxImageShare(Object arg) {
        if (arg == null) {
            return;
        }
        try {
            JSONObject rootObject = null;
            if (arg instanceof JSONObject) {
                rootObject = (JSONObject) arg;
            }
            if (rootObject == null) {
                return;
            }
            int scene = 0;
            String imageURL = "", imageBase64 = "";
            if (rootObject.has("scene")) {
                // The (int) cast needs the stored value to be an Integer; a scene sent as 1.5 is
                // held as a Double, and the resulting ClassCastException ends the call inside the
                // catch.
                scene = (int) rootObject.get("scene");
            }
            if (rootObject.has("imageURL")) {
                imageURL = (String) rootObject.get("imageURL");
            }
            if (rootObject.has("imageBase64")) {
                imageBase64 = (String) rootObject.get("imageBase64");
            }
            if (!TextUtils.isEmpty(imageURL)) {
                // This path is asynchronous: Glide loads the image and shareImageFinal runs only
                // once the bitmap is ready.
                loadBitmapForWx(imageURL, scene);
            } else if (!TextUtils.isEmpty(imageBase64)) {
                byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
                // BitmapFactory.decodeByteArray returns null for bytes that are not an image, and
                // that null is passed on to shareImageFinal as it is.
                android.graphics.Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                shareImageFinal(bitmap, scene);
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void GFWXMiniProgram(Object arg) {
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String path = "", userName = "";
        int miniprogramType = 0;
        try {
            path = rootObject.getString("path");
            // A path with a query gets the extra parameters joined with "&", one without gets "?":
            // for example "pages/a" becomes "pages/a?sourceFrom=...&sourceId=<user id>".
            if (path.contains("?")) {
                path = path + "&sourceFrom=DalviVo" + "&sourceId=" + AppPrefs.getUserId();
            } else {
                path = path + "?sourceFrom=DalviVo" + "&sourceId=" + AppPrefs.getUserId();
            }
            userName = rootObject.getString("");
            miniprogramType = rootObject.getInt("miniprogramType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, EnvUtil.getWX_APP_ID());
        // The whitelist is lowercased and split on "@": first part "0" launches nothing, "1"
        // launches any program, and "2" only those named after the "@". An empty whitelist or any
        // other first part also launches nothing.
        String appletswhitelist = AppPrefs.getAppletsWhiteList().toLowerCase();
        if (!TextUtils.isEmpty(appletswhitelist)) {
            String[] listArr = appletswhitelist.split("@");
            String istrue = listArr[0];
            if (TextUtils.equals(istrue, "0")) {
                return;
            } else if ("1".equals(istrue)) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                req.miniprogramType = miniprogramType;
                api.sendReq(req);
            } else if ("2".equals(istrue)) {
                List<String> allowList = new ArrayList<String>();
                if (listArr.length > 1) {
                    // For "2@abc,def" the allow list becomes abc and def; "2" with no "@" part
                    // leaves the list empty, so nothing launches.
                    String[] list = listArr[1].split(",");
                    if (list.length > 0) {
                        Collections.addAll(allowList, list);
                    }
                }
                if (!StringUtil.isEmpty(userName)) {
                    // The match is exact against the lowercased list, so a userName containing
                    // capital letters does not match any entry.
                    if (allowList.contains(userName)) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = userName;
                        req.path = path;
                        req.miniprogramType = miniprogramType;
                        api.sendReq(req);
                    }
                }
            }
        }
    }

    @JavascriptInterface
    public void WXMiniProgram(Object arg) {
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String path = "", appId = "", userName = "";
        int miniprogramType = 0;
        try {
            path = rootObject.getString("path");
            appId = rootObject.getString("appId");
            userName = rootObject.getString("");
            miniprogramType = rootObject.getInt("miniprogramType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the mini-program whitelist, read as GFWXMiniProgram reads it: "1" opens any, "2@a,b" only a and b
        String[] listArr = AppPrefs.getAppletsWhiteList().toLowerCase().split("@");
        // A whitelist of "" splits to one empty part, which is neither "1" nor "2", so the call
        // returns; "2@abc" with userName "abc" passes the check.
        if (!"1".equals(listArr[0]) && !("2".equals(listArr[0]) && listArr.length > 1 && !StringUtil.isEmpty(userName)
                && Arrays.asList(listArr[1].split(",")).contains(userName))) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniprogramType;
        api.sendReq(req);
    }

    @JavascriptInterface
    public void alert(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String title = "", message = "", sureBtnTitle = "";
        try {
            title = rootObject.getString("title");
            message = rootObject.getString("message");
            sureBtnTitle = rootObject.getString("sureBtnTitle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity) {
            WebActivity ba = (WebActivity) activity;
            DialogUtil.creatBaseDialog(ba, title, message, sureBtnTitle, null).show();
        }
    }

    @JavascriptInterface
    public void authSesameCredit(Object arg) {
        if (activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            if (webActivity != null && webActivity.isAttached()) {
                Intent intent = new Intent(webActivity, SesameCreditActivity.class);
                intent.putExtra(Constants.BUNDLE_DATA, "WebActivity");
                webActivity.startActivityForResult(intent, webActivity.REFRESH_CURRENT_PAGE);
            }
        }
    }

    @JavascriptInterface
    public void changePersonalShareNavigationBar(Object arg) {
        if (arg == null) {
            return;
        }
        if (!(arg instanceof JSONObject)) {
            return;
        }
        JSONObject rootObject = (JSONObject) arg;
        int showUserCenter = 0;
        String orderId = "";
        try {
            // If "showUserCenter" is missing it stays 0, so the call falls to the hide-menu
            // branch, and orderId is not read.
            showUserCenter = rootObject.getInt("showUserCenter");
            orderId = rootObject.getString("orderId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (this.activity != null && this.activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            final WebActivity ba = (WebActivity) this.activity;
            if (ba != null && ba.isAttached()) {
                final int _showUserCenter = showUserCenter;
                final String _orderId = orderId;
                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Value 1 builds the drawer, shows the menu and service icons, hides back
                        // and remembers orderId; 0 restores the back button. Any other number
                        // changes nothing.
                        if (_showUserCenter == 1) {
                            ba.initDrawerLayout();
                            ba.iv_menu.setVisibility(View.VISIBLE);
                            ba.iv_service.setVisibility(View.VISIBLE);
                            ba.back.setVisibility(View.INVISIBLE);
                            ba.orderId = _orderId;
                        } else if (_showUserCenter == 0) {
                            ba.iv_menu.setVisibility(View.GONE);
                            ba.iv_service.setVisibility(View.GONE);
                            ba.back.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void showLoginView(Object arg) {
        String loginAction = "";
        if (arg != null && arg instanceof String) {
            loginAction = (String) arg;
        }
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            if (!TextUtils.isEmpty(loginAction)) {
                intent.putExtra(Constants.LOGIN_ACTION, loginAction);
            }
            OneKeyLoginController.getInstance().startLogin("", intent);
        }
    }

    @JavascriptInterface
    public String getToken(Object arg) throws JSONException {
        String UserToken = AppPrefs.getUserToken();
        return UserToken;
    }

    @JavascriptInterface
    public String getReportInfo(Object arg) {
        String info = Constants.getDataPamarInfo();
        return info;
    }

    @JavascriptInterface
    public File getWindowImage() {
        WebActivity webActivity = (WebActivity) activity;
        webActivity.web_info_detail.setDrawingCacheEnabled(true);
        webActivity.web_info_detail.destroyDrawingCache();
        webActivity.web_info_detail.buildDrawingCache();
        return ImageUploader2.saveBitmapToFile(webActivity.web_info_detail.getDrawingCache(),
                activity.getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
    }

    @JavascriptInterface
    public void image(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String type = "", requestId = "", callback = "";
        try {
            type = rootObject.getString("type");
            requestId = rootObject.getString("requestId");
            callback = rootObject.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            if (webActivity != null && webActivity.isAttached()) {
                webActivity.requestId = requestId;
                webActivity.callback = callback;
                // When "type" could not be read it stays empty and matches none of the
                // PhotoTypeForWeb values, so no picker opens even though requestId and callback
                // were already stored.
                if (type.equals(Constants.PhotoTypeForWeb.photoAndAlbum)) {
                    new HeadPhotoDialog(webActivity).show();
                } else if (type.equals(Constants.PhotoTypeForWeb.photo)) {
                    webActivity.stepToTakePhoto();
                } else if (type.equals(Constants.PhotoTypeForWeb.album)) {
                    webActivity.stepToChooseImg();
                }
            }
        }
    }

    @JavascriptInterface
    public void vueRouterDidFinishLoad() {
    }

    @JavascriptInterface
    public void nativeIm(Object arg) {
        if (arg instanceof String) {
            String appKey = (String) arg;
            Information info = new Information();
            info.setApp_key(appKey);
            info.setTel(AppPrefs.getUserPhone());
            info.setFace(AppPrefs.getUserHeadImg());
            info.setPartnerid(AppPrefs.getUserPhone());
            SobotApi.startSobotChat(DalviVoApp.getMyApplication(), info);
        }
    }

    @JavascriptInterface
    public void navInMapApp(Object arg) {
        if (ThrottleGuard.shouldTrigger(1)) {
            if (arg == null) {
                return;
            }
            JSONObject rootObject = null;
            if (arg instanceof JSONObject) {
                rootObject = (JSONObject) arg;
            }
            if (rootObject == null) {
                return;
            }
            double endLon = 0.0;
            double endLat = 0.0;
            String destinationName = "";
            String parkingId = "";
            int navType = 0;
            boolean fromSolteRia = false;
            try {
                // The keys are read in order, so a missing "navType" also leaves fromSolteRia
                // false; parkingId uses optString and never stops the reads.
                endLon = rootObject.getDouble("endLon");
                endLat = rootObject.getDouble("endLat");
                destinationName = rootObject.getString("destinationName") != null ? rootObject.getString("destinationName") : "";
                parkingId = rootObject.optString("parkingId");
                navType = rootObject.getInt("navType");
                fromSolteRia = rootObject.getBoolean("fromSolteRia");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            boolean hasNavType = navType != 0;
            // Both coordinates must be positive, so a failed read of endLon or endLat (left at
            // 0.0) silently skips navigation, as does any point with a negative latitude or
            // longitude.
            if (endLon > 0.0 && endLat > 0.0) {
                List<MapItem> mapItems = MapAppFinder.getInstalledMapItems();
                if (mapItems != null && mapItems.size() != 0) {
                    // When fromSolteRia is true the builder gets fromType 0 and notSolteRia false;
                    // otherwise it gets fromType 2 and notSolteRia true. hasNavType is true for
                    // any non-zero navType.
                    BottomMapSelectDialog mapSelectDialog = new BottomMapSelectDialog.Builder(activity)
                            .setNotSolteRia(!fromSolteRia)
                            .setFromType(fromSolteRia ? 0 : 2)
                            .setEndLatLng(new LatLng(endLat, endLon))
                            .setDestinationName(destinationName)
                            .setHasNavType(hasNavType)
                            .setParkingId(parkingId)
                            .build();
                    // The navigation event is reported as soon as the dialog is built, before the
                    // finishing and already-showing checks decide whether it actually appears.
                    RentalEventReporter.getInstance().reportMapNavigation("", 1, 0, parkingId);
                    if (!activity.isFinishing() && !mapSelectDialog.isShowing()) {
                        mapSelectDialog.show();
                    }
                } else {
                    DialogUtil.ToastMessage(activity.getString(R.string.phone_no_map));
                }
            }
        }
    }

    @JavascriptInterface
    public void openAliFreePay(Object arg) {
        if (activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            if (webActivity != null && webActivity.isAttached()) {
                Intent intent = new Intent(webActivity, FreePaymentActivity.class);
                intent.setAction("com.jaldelin.dalvivo.webactivity_action");
                webActivity.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void openCamera(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String requestId = "", callback = "";
        try {
            requestId = rootObject.getString("requestId");
            callback = rootObject.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            if (webActivity != null && webActivity.isAttached()) {
                webActivity.requestId = requestId;
                webActivity.callback = callback;
                webActivity.stepToTakePhoto();
            }
        }
    }

    @JavascriptInterface
    public void openCustomerCameraWithRequestIdCallback(String requestId, String callback) {
        if (activity != null && activity instanceof WebActivity) {
            final WebActivity webActivity = (WebActivity) activity;
            if (webActivity != null && webActivity.isAttached() && ThrottleGuard.shouldTrigger(1)) {
                webActivity.requestId = requestId;
                webActivity.callback = callback;
                try {
                    JSONObject rootObject = new JSONObject(requestId);
                    final String photoType = rootObject.optString("photoType");
                    final ArrayList<Integer> photoIndexList = new ArrayList<>();
                    JSONArray photoIndexArray = rootObject.optJSONArray("photoIndex");
                    // Without a photoIndex array no camera opens, although requestId and callback
                    // were already stored on the activity. A requestId that is not JSON ends in
                    // the JSONException catch.
                    if (photoIndexArray != null) {
                        for (int i = 0; i < photoIndexArray.length(); i++) {
                            photoIndexList.add(photoIndexArray.optInt(i));
                        }
                        // CameraActivity starts only after the camera permission is granted; on
                        // refusal nothing happens and the page is not told.
                        ViewUtil.checkCarmePermission(webActivity, new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull @NotNull List<String> grantPermissions) {
                                Intent intent = new Intent(webActivity, CameraActivity.class);
                                intent.putIntegerArrayListExtra("list", photoIndexList);
                                intent.putExtra("photo_type", photoType);
                                webActivity.startActivity(intent);
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull @NotNull List<String> deniedPermissions) {
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @JavascriptInterface
    public void openSlider(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        ArrayList<String> pathList = new ArrayList<>();
        int canDownload = 0;
        int selectedIndex = 0;
        try {
            if (rootObject.toString().contains("")) {
                JSONArray jsonArray = rootObject.getJSONArray("");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        pathList.add(jsonArray.getString(i));
                    }
                }
            }
            selectedIndex = rootObject.toString().contains("selectedIndex") ? rootObject.getInt("selectedIndex") : 0;
            if (rootObject.toString().contains("canDownload")) {
                canDownload = rootObject.getInt("canDownload");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no paths collected nothing opens, so the viewer never starts on an empty list.
        if (pathList.size() > 0) {
            Intent intent = new Intent(activity, ParkingLookPictureActivity.class);
            intent.putExtra("position", selectedIndex);
            intent.putExtra("index", canDownload);
            intent.putStringArrayListExtra("listPath", pathList);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void openURL(Object arg) {
        LogUtil.e("======openURL==");
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        boolean shouldHideNavBar = true;
        String url = "", extraHeader = "";
        try {
            url = rootObject.getString("url");
            // shouldHideNavBar starts true, and a missing key leaves it true and extraHeader
            // empty. Its value is passed unchanged as the "isShowTitle" extra.
            shouldHideNavBar = rootObject.getBoolean("shouldHideNavBar");
            extraHeader = rootObject.optString("extraHeader");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // URLs that EnvUtil recognises as router links go to Routers.open with the application's
        // router callback instead of a web page.
        if (EnvUtil.isDalvivoRouter(url)) {
            Routers.open(activity, Uri.parse(url), DalviVoApp.getInstance().provideRouterCallback());
        } else {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("isShowTitle", shouldHideNavBar);
            intent.putExtra("header", extraHeader);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void removeRightText(Object object) {
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            final WebActivity ba = (WebActivity) activity;
            if (ba != null && ba.isAttached()) {
                AsyncTaskUtils.runOnUiThread(() -> clearRightText(ba));
            }
        }
    }

    @JavascriptInterface
    public void removeRightIcon(Object object) {
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            final WebActivity ba = (WebActivity) activity;
            if (ba != null && ba.isAttached()) {
                AsyncTaskUtils.runOnUiThread(() -> hideRightIcon(ba));
            }
        }
    }

    @JavascriptInterface
    public void getRightIconVisibility(Object object) {
        if (object == null) {
            return;
        }
        try {
            if (activity instanceof WebActivity) {
                WebActivity ba = (WebActivity) activity;
                JSONObject rootObject = null;
                if (object instanceof JSONObject) {
                    rootObject = (JSONObject) object;
                }
                if (rootObject == null) {
                    return;
                }
                boolean isVisibility = rootObject.has("isVisibility")
                        ? (boolean) rootObject.get("isVisibility") : false;
                ba.setRightIconVisbilty(isVisibility);
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void rentGetUrlBroadcast(Object object) {
        if (activity == null) {
            return;
        }
        String rentUrl = "";
        if (object instanceof String) {
            rentUrl = (String) object;
        }
        Intent intent = new Intent();
        intent.setAction("action.h5.manager.rent");
        intent.putExtra("rentUrl", rentUrl);
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
        if (activity instanceof WebActivity) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public boolean checkAppWithPkgName(Object object) {
        String pkgName = "";
        if (object instanceof String) {
            pkgName = (String) object;
        }
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        LogUtil.i("checkOtherApp", "pkgName = " + pkgName);
        return AndroidUtils.isAppAvilible(pkgName);
    }

    @JavascriptInterface
    public boolean startAppWithPkgName(Object object) {
        if (object == null) {
            return false;
        }
        JSONObject rootObject = null;
        if (object instanceof JSONObject) {
            rootObject = (JSONObject) object;
        }
        if (rootObject == null) {
            return false;
        }
        String pkgName = "", className = "";
        try {
            // A missing "pkgName" throws before "className" is read, so both stay empty and the
            // call returns false; a missing "className" alone falls back to the package's launch
            // intent.
            if (!TextUtils.isEmpty(rootObject.getString("pkgName"))) {
                pkgName = rootObject.getString("pkgName");
            }
            if (!TextUtils.isEmpty(rootObject.getString("className"))) {
                className = rootObject.getString("className");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        LogUtil.i("startOtherAppWithPkgName", "pkgName = " + pkgName);
        LogUtil.i("startOtherAppWithPkgName", "className = " + className);
        Intent intent = new Intent();
        PackageManager packageManager = activity.getPackageManager();
        if (!TextUtils.isEmpty(className)) {
            // only an activity the package lists for the launcher (MAIN, LAUNCHER) is started by its class name
            boolean listed = false;
            for (ResolveInfo info : packageManager.queryIntentActivities(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkgName), 0)) {
                listed |= className.equals(info.activityInfo.name);
            }
            if (!listed) {
                return false;
            }
            // With the launcher check passed, the explicit component is set so that exact activity
            // starts.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(pkgName, className));
        } else {
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launcher entry, which the null check below turns into false.
            intent = packageManager.getLaunchIntentForPackage(pkgName);
        }
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    @JavascriptInterface
    public void startAppWithSchema(Object object) {
        String url = "";
        if (object instanceof String) {
            url = (String) object;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtil.i("startOtherAppWithSchema", "url = " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public String getApiUrl(Object object) {
        return Constants.getHost();
    }

    @JavascriptInterface
    public void callProgress(Object object, JsCallback<Integer> callback) {
        new CountDownTimer(11000, 1000) {
            int i = 10;

            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    callback.setProgress(i--);
                }
            }

            public void onFinish() {
                if (callback != null) {
                    callback.completeWith(0);
                }
            }
        }.start();
    }

    @JavascriptInterface
    public void getClipboard(Object callbackName) {
        if (callbackName instanceof String) {
            // the text goes to the page as a quoted string; a javascript: link is read with its %-escapes decoded
            String content = JSONObject.quote(ClipboardHelper.getText(ClipboardHelper.getClipboardManager(activity))).replace("%", "%25");
            if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
                final WebActivity webActivity = (WebActivity) activity;
                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DWebView dWebView = webActivity.web_info_detail;
                        String js = "javascript:" + callbackName + "(" + content + ")";
                        JSHookAop.loadUrl(dWebView, js);
                        dWebView.loadUrl(js);
                    }
                });
            } else if (activity instanceof HomeActivity) {
                // HomeActivity gets the same script carried in a local broadcast under the
                // "callback" extra.
                final HomeActivity ba = (HomeActivity) activity;
                AsyncTaskUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setAction("action.callback");
                        intent.putExtra("callback", "javascript:" + callbackName + "(" + content + ")");
                        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void setClipboard(Object object) {
        if (object instanceof String) {
            ClipboardHelper.setText(ClipboardHelper.getClipboardManager(activity), (String) object);
        }
    }

    @JavascriptInterface
    public void getDecryptContent(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String content = "";
        String callback = "";
        try {
            // "callback" is read first, so if it is missing, content stays empty as well and the
            // script is built with an empty function name.
            callback = !TextUtils.isEmpty(rootObject.getString("callback")) ? rootObject.getString("callback") : "";
            content = !TextUtils.isEmpty(rootObject.getString("content")) ? rootObject.getString("content") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity) {
            final WebActivity webActivity = (WebActivity) activity;
            final String _content = content;
            final String _callback = callback;
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  String value = "";
                    try {
                        value = CryptoUtil.decryptBase64("", _content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String val;
                    // A result fastjson can parse, such as {"a":1}, goes into the call as a
                    // literal; anything else is wrapped in double quotes as it stands, without
                    // escaping.
                    if (isJsonString(value)) {
                        val = value;
                    } else {
                        val = "\"" + value + "\"";
                    }
                    DWebView dWebView = webActivity.web_info_detail;
                    String js = "javascript:" + _callback + "(" + val + ")";
                    JSHookAop.loadUrl(dWebView, js);
                    dWebView.loadUrl(js);
                }
            });
        }
    }

    @JavascriptInterface
    public void getEncryptContent(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String content = "";
        String callback = "";
        try {
            callback = !TextUtils.isEmpty(rootObject.getString("callback")) ? rootObject.getString("callback") : "";
            content = !TextUtils.isEmpty(rootObject.getString("content")) ? rootObject.getString("content") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity) {
            final WebActivity webActivity = (WebActivity) activity;
            final String _content = content;
            final String _callback = callback;
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  String value = "";
                    try {
                        value = CryptoUtil.encryptBase64("", _content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
					String val;
                    if (isJsonString(value)) {
                        val = value;
                    } else {
                        val = "\"" + value + "\"";
                    }
                    DWebView dWebView = webActivity.web_info_detail;
                    String js = "javascript:" + _callback + "(" + val + ")";
                    JSHookAop.loadUrl(dWebView, js);
                    dWebView.loadUrl(js);
                }
            });
        }
    }

    @JavascriptInterface
    public void saveBC(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String content = "";
        String fileName = "";
        try {
            content = !TextUtils.isEmpty(rootObject.getString("content")) ? rootObject.getString("content") : "";
            fileName = !TextUtils.isEmpty(rootObject.getString("fileName")) ? rootObject.getString("fileName") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.getInstance().save(fileName, content);
    }

    @JavascriptInterface
    public void readBC(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String callback = "";
        String fileName = "";
        try {
            callback = !TextUtils.isEmpty(rootObject.getString("callback")) ? rootObject.getString("callback") : "";
            fileName = !TextUtils.isEmpty(rootObject.getString("fileName")) ? rootObject.getString("fileName") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (activity != null && activity instanceof WebActivity) {
            final WebActivity webActivity = (WebActivity) this.activity;
            final String content = AppLogger.getInstance().read(fileName);
            final String _callback = callback;
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String value = content;
                    // Non-JSON text is wrapped in double quotes so the page function receives a
                    // string; parsable JSON is passed as a literal.
                    if (!isJsonString(value)) {
                        value = "\"" + value + "\"";
                    }
                    DWebView dWebView = webActivity.web_info_detail;
                    String js = "javascript:" + _callback + "(" + value + ")";
                    JSHookAop.loadUrl(dWebView, js);
                    dWebView.loadUrl(js);
                }
            });
        }
    }

    @JavascriptInterface
    public void deleteBC(Object arg) {
        String fileName = "";
        if (arg instanceof String) {
            fileName = (String) arg;
        }
        File logDir = CacheDirUtil.getLogDir();
        File file = new File(logDir.getPath() + "/" + fileName + ".txt");
        if (!isInsideDir(logDir, file)) {
            return;
        }
        file.delete();
    }

    /**
     * Compares canonical paths, which resolve ".." and links, and requires the directory path plus
     * a separator as prefix. With /c/logs, /c/logs2/a does not match, and the folder itself is not
     * counted as inside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void getFileList(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String callback = "";
        String fileName = "";
        try {
            callback = !TextUtils.isEmpty(rootObject.getString("callback")) ? rootObject.getString("callback") : "";
            fileName = !TextUtils.isEmpty(rootObject.getString("fileName")) ? rootObject.getString("fileName") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (activity != null && activity instanceof WebActivity) {
            final WebActivity webActivity = (WebActivity) this.activity;
            String content = "";
            File logDir = CacheDirUtil.getLogDir();
            File dir = new File(fileName);
            // only the log folder (as deleteBC) or a folder in it is listed; listFiles() 在目录不存在时返回 null
            File[] fileList = dir.equals(logDir) || isInsideDir(logDir, dir) ? dir.listFiles() : null;
            if (fileList == null) {
                fileList = new File[0];
            }
            for (int i = 0; i < fileList.length; i++) {
                try {
                    // Each path is wrapped in double quotes as it stands; two files give
                    // ["/d/a.txt","/d/b.txt"], and an empty or unreadable folder gives [].
                    String filePath = "\"" + fileList[i].getPath() + "\"";
                    if (i == 0) {
                        content = content + filePath;
                    } else {
                        content = content + "," + filePath;
                    }
                } catch (Exception e) {
                    break;
                }
            }
            final String str = "[" + content + "]";
            final String _callback = callback;
            AsyncTaskUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DWebView dWebView = webActivity.web_info_detail;
                    String js = "javascript:" + _callback + "(" + str + ")";
                    JSHookAop.loadUrl(dWebView, js);
                    dWebView.loadUrl(js);
                }
            });
        }
    }

    @JavascriptInterface
    public void rentOpenUrl(Object object) {
        String url = "";
        if (object instanceof String) {
            url = (String) object;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void freeReturnCarSuccess(Object object) {
        if (activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            if (object != null) {
                String objectStr = object.toString();
                if (!TextUtils.isEmpty(objectStr) && objectStr.contains("count")) {
                    String count = "";
                    try {
                        // The argument is turned into text and parsed again, so both a JSONObject
                        // and a JSON string are accepted; a parse failure opens nothing.
                        JSONObject jo = new JSONObject(objectStr);
                        count = jo.getString("count");
                        if (webActivity != null) {
                            Intent intent = new Intent(webActivity, CancelOrderActivity.class);
                            intent.putExtra("type", Constants.VEHICLE_NOT_AVAILABLE);
                            intent.putExtra("bundle_cancel_order_count",count);
                            webActivity.startActivity(intent);
                            webActivity.finish();
                            RentalEventReporter.getInstance().reportZeroMileOrderCancelSuccessShow();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @JavascriptInterface
    public void pushToInUseDetail(Object object) {
        String content = "";
        if (object instanceof String) {
            content = (String) object;
        }
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) this.activity;
            if (webActivity != null && webActivity.isAttached()) {
                AppPrefs.setFreeReturnCarTime(System.currentTimeMillis() / 1000);
                Intent intent = new Intent(webActivity, UsingCarActivityNew.class);
                intent.putExtra("orderid", content);
                webActivity.startActivity(intent);
                webActivity.finish();
                // Tearing down the web view after finish releases its child views, drawing cache
                // and WebView resources; the page gets no further calls through this bridge once
                // it is destroyed.
                webActivity.web_info_detail.removeAllViews();
                webActivity.web_info_detail.destroyDrawingCache();
                webActivity.web_info_detail.destroy();
            }
        }
    }

    @JavascriptInterface
    public void openQR(Object object) {
        String content = "";
        if (object instanceof String) {
            content = (String) object;
        }
        Intent intent = new Intent(activity, QRCaptureActivity.class);
        qrResult = content;
        activity.startActivityForResult(intent, REQUEST_CODE_QR);
    }

    @JavascriptInterface
    public void selectReportPhotos(Object arg) {
        final String takePhotoHandler;
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        int maxImageCount = 0;
        String _takePhotoHandler = "";
        String _selectPhotosHandler = "";
        try {
            _takePhotoHandler = rootObject.getString("takePhotoHandler");
            _selectPhotosHandler = rootObject.getString("selectPhotosHandler");
            maxImageCount = rootObject.getInt("maxImageCount");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The handler is copied into a final local so the listener can capture it, while
        // selectPhotosHandler is kept on the bridge.
        takePhotoHandler = _takePhotoHandler;
        selectPhotosHandler = _selectPhotosHandler;
        if (activity != null && activity instanceof WebActivity) {
            final WebActivity webActivity = (WebActivity) activity;
            final int _maxImageCount = maxImageCount;
            PhotoPickDialog photoPickDialog = new PhotoPickDialog(activity, new PhotoPickDialog.PhotoPickListener() {
                @Override
                public void onClickTakePhoto() {
                    AsyncTaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DWebView dWebView = webActivity.web_info_detail;
                            String js = "javascript:" + takePhotoHandler + "()";
                            JSHookAop.loadUrl(dWebView, js);
                            dWebView.loadUrl(js);
                        }
                    });
                }

                @Override
                public void selectPhotoFromGallery() {
                    Intent intent = new Intent(getActivity(JsBridge.this), ShowAllPictureActivity.class);
                    intent.putExtra("countSelect", _maxImageCount);
                    // Request code 103 marks the gallery result; countSelect is 0 when
                    // "maxImageCount" could not be read.
                    webActivity.startActivityForResult(intent, 103);
                }
            });
            photoPickDialog.show();
        }
    }

    @JavascriptInterface
    public void toPay(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        int payType = 0;
        String orderInfo = "";
        String callback = "";
        try {
            payType = rootObject.getInt("payType");
            orderInfo = rootObject.getString("orderInfo");
            callback = rootObject.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        payCallback = callback;
        // An empty orderInfo or the literal text "null" skips payment, although payCallback was
        // already replaced above.
        if (!TextUtils.isEmpty(orderInfo) && !TextUtils.equals(orderInfo, "null")) {
            if (activity instanceof WebActivity) {
                WebActivity webActivity = (WebActivity) activity;
                if (webActivity != null) {
                    new PayUtils.PayConfig().setActivity(webActivity).setCallback(webActivity)
                            .setResultEntityFromJson(orderInfo).setPayType(payType)
                            .setExtData("WebActivity").create();
                }
            } else if (activity instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) activity;
                if (homeActivity != null) {
                    new PayUtils.PayConfig().setActivity(homeActivity).setCallback(homeActivity)
                            .setResultEntityFromJson(orderInfo).setPayType(payType)
                            .setExtData("WebActivity").create();
                }
            }
        }
    }

    /**
     * Loads the image URL as a bitmap through Glide and hands it to shareBitmapFinal for the given
     * scene once ready.
     */
    public final void loadBitmapForWx(final String imageUrl, final int scene) {
        GlideUtils.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<android.graphics.Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull android.graphics.Bitmap resource, @Nullable Transition<? super android.graphics.Bitmap> transition) {
                        shareBitmapFinal(JsBridge.this, resource, scene);
                    }

                    @Override
                    public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                        // On a failed load nothing is shared and the page is not informed.
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    /**
     * Builds a WeChat image message from the bitmap and sends it with the activity's wxApi; it
     * does nothing without that API or a bitmap, or when the host is not a WebActivity.
     */
    public final void shareImageToWx(android.graphics.Bitmap bitmap, boolean isTimeLine) {
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            if (webActivity.wxApi == null || bitmap == null) {
                return;
            }
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.title = "";
            msg.description = "";
            msg.mediaObject = imageObject;
            // WeChat gets a separate 90x90 thumbnail, encoded as PNG bytes, alongside the full
            // image.
            android.graphics.Bitmap thumbBmp = android.graphics.Bitmap.createScaledBitmap(bitmap, 90, 90, true);
            msg.thumbData = BitmapUtil.bitmapToPng(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = appendTimestamp("img");
            req.message = msg;
            // true sends to the timeline, false to a single chat.
            req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            webActivity.wxApi.sendReq(req);
        }
    }

    public final void shareImageFinal(android.graphics.Bitmap bitmap, int scene) {
        // Passes the bitmap and scene to WebActivity.shareFinal; with any other host the image is
        // dropped.
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            webActivity.shareFinal(bitmap, scene);
        }
    }

    public final String appendTimestamp(String prefix) {
        // A null prefix gives only the digits, for example "1234"; otherwise the prefix is
        // followed directly by the milliseconds, with no separator.
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    /**
     * Bottom sheet offering album, camera or cancel for the image call. It is inner, so its
     * listeners reach the bridge's activity through JsBridge.this.
     */
    public class HeadPhotoDialog extends Dialog {
        public LinearLayout albumLayout, takePhotoLayout;
        public FrameLayout cancelLayout;

        public HeadPhotoDialog(Context context) {
            super(context, R.style.car_belong_city_dialog_style);
        }

        /**
         * The content view must be set before initView looks up the three layouts, and initEvent
         * needs those layouts set, so the three steps must keep this order.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.upload_personal_head_picture);
            setCanceledOnTouchOutside(false);
            initWindow();
            initView();
            initEvent();
        }

        /**
         * Only for a WebActivity host does the window get the slide animation, full display width
         * and bottom gravity; otherwise the default dialog window stays.
         */
        public final void initWindow() {
            WebActivity webActivity = (WebActivity) getActivity(JsBridge.this);
            if (webActivity != null && activity instanceof WebActivity) {
                Window window = getWindow();
                window.setWindowAnimations(R.style.popwin_anim_style);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = webActivity.getWindowManager().getDefaultDisplay().getWidth();
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
            }
        }

        public final void initView() {
            albumLayout = (LinearLayout) findViewById(R.id.head_picture_from_album);
            takePhotoLayout = (LinearLayout) findViewById(R.id.head_picture_from_take_photo);
            cancelLayout = (FrameLayout) findViewById(R.id.cancle_upload_head_picture);
        }

        /**
         * Album runs stepToChooseImg and camera runs stepToTakePhoto; either dismisses the sheet
         * only when the host is a WebActivity. Every click is reported to the Sensors tracker.
         */
        public final void initEvent() {
            albumLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    WebActivity webActivity = (WebActivity) getActivity(JsBridge.this);
                    if (webActivity != null && activity instanceof WebActivity) {
                        webActivity.stepToChooseImg();
                        dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            takePhotoLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    WebActivity webActivity = (WebActivity) getActivity(JsBridge.this);
                    if (webActivity != null && activity instanceof WebActivity) {
                        webActivity.stepToTakePhoto();
                        dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            cancelLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @JavascriptInterface
    public void showC2C(String arg) {
    }

    @JavascriptInterface
    public String testNoArgSyn(Object arg) throws JSONException {
        return "testNoArgSyn called [ syn call]";
    }

    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "";
    }

    @JavascriptInterface
    public void testNoArgAsyn(Object msg, JsCallback<String> callback) {
        if (callback != null) {
            callback.completeWith("testNoArgAsyn   called [ asyn call]");
        }
    }

    @JavascriptInterface
    public void testAsyn(Object msg, JsCallback<String> callback) {
        if (callback != null) {
            callback.completeWith(msg + " [ asyn call]");
        }
    }

    public String getMsgNeverCall(Object arg) throws JSONException {
        JSONObject jsonObject = (JSONObject) arg;
        return jsonObject.getString("msg") + "[ never call]";
    }

    @JavascriptInterface
    public void toAuthentication(Object carTypeId) {
        if (activity == null) {
            return;
        }
        String carId = "";
        if (carTypeId instanceof String) {
            carId = (String) carTypeId;
        }
        Intent intent = new Intent(activity, CertificationActivityNew.class);
        intent.putExtra("", carId);
        activity.startActivity(intent);
        if (activity instanceof WebActivity) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void toAuthenticationForCarTypeId(Object arg) {
        if (activity == null) {
            return;
        }
        if (arg instanceof JSONObject) {
            JSONObject rootObject = (JSONObject) arg;
            try {
                String orderType = rootObject.getString("orderType");
                String carTypeId = rootObject.getString("");
                Intent intent = new Intent(activity, CertificationActivityNew.class);
                intent.putExtra("", carTypeId);
                intent.putExtra("", orderType);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void updateUserToken(Object object) {
        String value = "";
        if (object instanceof String) {
            value = (String) object;
        }
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            final WebActivity webActivity = (WebActivity) this.activity;
            if (webActivity != null && webActivity.isAttached()) {
                String token = value;
                if (!CheckLogicUtil.isEmpty(token)) {
                    AppPrefs.setUserToken(token);
                } else {
                    new MaterialDialog.Builder(webActivity)
                            .cancelable(false)
                            .content(ResourceUtils.getString(R.string.login_info_out_please_login_again))
                            .positiveText(ResourceUtils.getString(R.string.login_ok))
                            .positiveColor(webActivity.getResources().getColor(R.color.n0db95f))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent(webActivity, HomeActivity.class);
                                    intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
                                    webActivity.startActivity(intent);
                                    webActivity.finish();
                                }
                            }).build().show();
                }
            }
        }
    }

    @JavascriptInterface
    public void nativePay(Object object) {
        String payid = "";
        String cityCode = "";
        if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            payid = json.optString("chargeId");
            cityCode = json.optString("cityCode");
        }
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) this.activity;
            if (webActivity != null && webActivity.isAttached()) {
                Intent intent = new Intent(webActivity, PaySelectDialogActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("payid", payid);
                intent.putExtra("cityCode", cityCode);
                webActivity.startActivity(intent);

            }
        }
    }

    @JavascriptInterface
    public void orderRewardReceived(Object content) {
        String orderId = "";
        if (content instanceof String) {
            orderId = (String) content;
        }
        StrokeCompletedActivity webActivity = (StrokeCompletedActivity) activity;
        if (webActivity.isAttached() && !webActivity.isFinishing() && !webActivity.isDestroyed()) {
            TextUtils.equals(orderId, webActivity.orderID);
        }
    }

    @JavascriptInterface
    public void tokenInvalid(Object content) {
        AppPrefs.setUserToken("");
    }

    @JavascriptInterface
    public void saveCurrentOrderType(Object object) {
        AppPrefs.setC2cOrderCenter("3");
    }

    @JavascriptInterface
    public void wxShareWithScene(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String title = "";
        String desc = "";
        String url = "";
        try {
            title = !TextUtils.isEmpty(rootObject.getString("title")) ? rootObject.getString("title") : "";
            desc = !TextUtils.isEmpty(rootObject.getString("desc")) ? rootObject.getString("desc") : "";
            url = !TextUtils.isEmpty(rootObject.getString("link")) ? rootObject.getString("url") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void wxShareWithImage(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String image = "";
        wxShareCallback = "";
        try {
            image = !TextUtils.isEmpty(rootObject.getString("image")) ? rootObject.getString("image") : "";
            wxShareCallback = rootObject.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity) {
            WebActivity ba = (WebActivity) activity;
            ba.showShareImgDialog(image);
        }
    }

    @JavascriptInterface
    public void wxShare(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String title = "";
        String desc = "";
        String link = "";
        String wxShareImgUrl = "";
        try {
            title = !TextUtils.isEmpty(rootObject.getString("title")) ? rootObject.getString("title") : "";
            desc = !TextUtils.isEmpty(rootObject.getString("desc")) ? rootObject.getString("desc") : "";
            link = !TextUtils.isEmpty(rootObject.getString("link")) ? rootObject.getString("link") : "";
            wxShareImgUrl = !TextUtils.isEmpty(rootObject.getString("wxShareImgUrl")) ? rootObject.getString("wxShareImgUrl") : "";

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity) {
            WebActivity ba = (WebActivity) activity;
            ba.showShareDialog(title, desc, link, wxShareImgUrl);
        } else if (activity != null && activity instanceof StrokeCompletedActivity) {
            StrokeCompletedActivity ba = (StrokeCompletedActivity) activity;
            ba.showShareDialog(title, desc, link, wxShareImgUrl);
        } else if (activity != null && activity instanceof MyTripDetailActivity) {
            MyTripDetailActivity ba = (MyTripDetailActivity) activity;
            ba.showShareDialog(title, desc, link, wxShareImgUrl);
        }
    }

    @JavascriptInterface
    public void setTitleColor(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String textColor = "", bgColor = "";
        try {
            textColor = rootObject.getString("textColor");
            bgColor = rootObject.getString("bgColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity ba = (WebActivity) activity;
            if (ba != null) {
                ba.setTitleBgColor(textColor, bgColor);
            }
        }
    }

    @JavascriptInterface
    public void setDefaultTitleColor(Object arg) {
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity ba = (WebActivity) activity;
            if (ba != null) {
                ba.setTitleBgColor("", "");
            }
        }
    }

    @JavascriptInterface
    public void setTitleText(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String titleText = "", textColor = "", bgColor = "";
        try {
            titleText = !TextUtils.isEmpty(rootObject.getString("titleText")) ? rootObject.getString("titleText") : "";
            textColor = !TextUtils.isEmpty(rootObject.getString("textColor")) ? rootObject.getString("textColor") : "";
            bgColor = !TextUtils.isEmpty(rootObject.getString("bgColor")) ? rootObject.getString("bgColor") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity wa = (WebActivity) activity;
            if (wa != null) {
                wa.setTitleText(titleText, textColor, bgColor);
            }
        }
    }

    @JavascriptInterface
    public void setBackBg(Object object) {
        int backType = (int) object;
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            final WebActivity ba = (WebActivity) activity;
            if (ba != null && ba.isAttached()) {
                AsyncTaskUtils.runOnUiThread(() -> applyBackButtonColor(backType, ba));
            }
        }
    }

    @JavascriptInterface
    public void toHomeFuction(Object object) {
        WebActivity ba = (WebActivity) activity;
        if (ba != null) {
            Intent intent = new Intent(ba, HomeActivity.class);
            intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
            ba.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void toHomeRefreshFuction(Object object) {
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) this.activity;
            if (webActivity != null && webActivity.isAttached()) {
                Intent intent = new Intent(webActivity, HomeActivity.class);
                intent.setAction("com.jaldelin.dalvivo.home_refresh_action");
                webActivity.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void finish(Object object) {
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) this.activity;
            if (webActivity != null && webActivity.isAttached()) {
                webActivity.finish();
            }
        }
    }

    /**
     * 详情跳转
     */
    @JavascriptInterface
    public void showUrl(String title, String detailUrl) {
        // Takes two plain strings rather than a JSON object and opens them as the title and url of
        // a new WebActivity.
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) this.activity;
            if (webActivity != null && webActivity.isAttached()) {
                Intent intent = new Intent(webActivity, WebActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", detailUrl);
                webActivity.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void closed(Object arg) {
        if (activity != null && activity instanceof WebActivity && activity != null && activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) this.activity;
            if (webActivity != null && webActivity.isAttached()) {
                webActivity.finish();
                webActivity.web_info_detail.removeAllViews();
                webActivity.web_info_detail.destroyDrawingCache();
                webActivity.web_info_detail.destroy();
            }
        }
    }

    @JavascriptInterface
    public void jiXingSuccessToShare(Object obj) {
        // Shows the coupon view only when this bridge was built with a RewardDialog; otherwise
        // just logs.
        LogUtil.e("");
        if (dialog != null && dialog instanceof RewardDialog) {
            ((RewardDialog) dialog).showCouponView();
        }
    }

    @JavascriptInterface
    public void addShareBtn(Object arg) {
        if (arg == null) {
            return;
        }
        JSONObject rootObject = null;
        if (arg instanceof JSONObject) {
            rootObject = (JSONObject) arg;
        }
        if (rootObject == null) {
            return;
        }
        String title = "", img = "", url = "";
        try {
            title = !TextUtils.isEmpty(rootObject.getString("title")) ? rootObject.getString("title") : "";
            img = !TextUtils.isEmpty(rootObject.getString("desc")) ? rootObject.getString("desc") : "";
            url = !TextUtils.isEmpty(rootObject.getString("url")) ? rootObject.getString("url") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((WebActivity) activity).setShareTitleInfo(title, url, img);
    }

    @JavascriptInterface
    public void reloadEntireData(Object arg) {
        if (activity != null && activity instanceof SolteRiaHandoverActivity && activity != null && activity instanceof SolteRiaHandoverActivity) {
            SolteRiaHandoverActivity rentHandoverActivity = (SolteRiaHandoverActivity) this.activity;
            if (rentHandoverActivity != null && rentHandoverActivity.isAttached()) {
                rentHandoverActivity.completeHandOver();
            }
        }
    }

    @JavascriptInterface
    public void reload(Object arg) {
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            if (webActivity != null) {
                webActivity.web_info_detail.reload();
            }
        }
    }

    @JavascriptInterface
    public String jwt(Object object) {
        JSONObject rootObject = null;
        if (object instanceof JSONObject) {
            rootObject = (JSONObject) object;
        }
        String secret = "", payload = "";
        if (rootObject != null) {
            try {
                secret = rootObject.getString("secret");
                payload = rootObject.getString("payload");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A missing "secret" throws before "payload" is read, so both stay empty and the app's own
        // secret and payload are used.
        if (TextUtils.isEmpty(secret)) {
            secret = DalviVoSignUtil.getSignSecret(DalviVoSignUtil.getTestHostModel());
            // the app's own secret signs the app's own payload only, never one the page chose
            payload = "";
        }
        if (TextUtils.isEmpty(payload)) {
            payload = DalviVoSignUtil.getPayload(DalviVoSignUtil.getTestHostModel());
        }
        return DalviVoSignUtil.getJwtSignForWeb(secret, payload);
    }

    @JavascriptInterface
    public void openDalviVoSearchMap(Object object) {
        Intent intent = new Intent(activity, MapSearchActivity.class);
        intent.putExtra("bundle_data", String.valueOf(object));
        activity.startActivityForResult(intent, REQUEST_CODE_SEARCH_MAP);
        LogUtil.e(String.valueOf(object));
    }

    @JavascriptInterface
    public void examineDalviVoMap(Object object) {
        Intent intent = new Intent(activity, MapSearchActivity.class);
        intent.putExtra("bundle_data", String.valueOf(object));
        intent.putExtra("bundle_data_ext", 1);
        activity.startActivity(intent);
        LogUtil.e(String.valueOf(object));
    }

    @JavascriptInterface
    public void resultCallBack(Object object) {
        if (object == null) {
            return;
        }
        JSONObject rootObject = null;
        if (object instanceof JSONObject) {
            rootObject = (JSONObject) object;
        }
        if (rootObject == null) {
            return;
        }
        String key = "";
        try {
            Iterator<String> it = rootObject.keys();
            HashMap map = new HashMap();
            while (it.hasNext()) {
                key = it.next();
                map.put(key, rootObject.getString(key));
            }
            Intent intent = new Intent();
            intent.setAction("action.view_url");
            intent.putExtra("bundle_data", map);
            LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
            LogUtil.e(String.valueOf(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareLightCityPoster(Object object) {
        if (object == null) {
            return;
        }
        JSONObject rootObject = null;
        if (object instanceof JSONObject) {
            rootObject = (JSONObject) object;
        }
        if (rootObject == null) {
            return;
        }
        String shareLink = "";
        String callBack = "";
        try {
            callBack = rootObject.getString("callback") != null ? rootObject.getString("callback") : "";
            shareLink = rootObject.getString("shareLink") != null ? rootObject.getString("shareLink") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (JsBridge.isNotFastClick()) {
            final String callBackTmp = callBack;
            new SharePosterDialog(activity, shareLink, new SharePosterDialog.PosterSelectListener() {
                @Override
                public void onPosterSelected(int code, android.graphics.Bitmap posterBitmap) {
                    AsyncTaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WebActivity webActivity = (WebActivity) getActivity(JsBridge.this);
                            IWXAPI api = WXAPIFactory.createWXAPI(DalviVoApp.getMyApplication(),
                                    WeChatConfig.getAppId(getActivity(JsBridge.this)), true);
                            WXImageObject wxImageObject = new WXImageObject(posterBitmap);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.title = "";
                            msg.description = "";
                            msg.mediaObject = wxImageObject;
                            android.graphics.Bitmap scaledBitmap = android.graphics.Bitmap.createScaledBitmap(posterBitmap, 90, 90, true);
                            // The poster is recycled only after the 90x90 thumbnail has been
                            // scaled from it; moving recycle earlier would hand recycled pixels to
                            // createScaledBitmap.
                            posterBitmap.recycle();
                            msg.thumbData = BitmapUtil.bitmapToPng(scaledBitmap, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = createTransaction(JsBridge.this, "img");
                            req.message = msg;
                            // The scene comes straight from the code the poster dialog reports.
                            req.scene = code;
                            api.sendReq(req);
                            DWebView dWebView = webActivity.web_info_detail;
                            String js = "javascript:" + callBackTmp + "()";
                            JSHookAop.loadUrl(dWebView, js);
                            dWebView.loadUrl(js);
                        }
                    });
                }
            }).show();
        }
    }

    @JavascriptInterface
    public void shareImageBySnapshot(Object object) {
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            webActivity.web_info_detail.setDrawingCacheEnabled(true);
            webActivity.web_info_detail.destroyDrawingCache();
            webActivity.web_info_detail.buildDrawingCache();
            android.graphics.Bitmap bitmap = webActivity.web_info_detail.getDrawingCache();
            if ((bitmap != null)) {
                AnnualReportDialog mDialog = new AnnualReportDialog.AnnualReportBuilder(webActivity)
                        .setImage(bitmap)
                        .setListener(new AnnualReportDialog.AnnualReportListener() {
                            @Override
                            public void onFriendClick() {
                                shareBitmapToWx(JsBridge.this, bitmap, true);
                            }

                            @Override
                            public void onWechatClick() {
                                shareBitmapToWx(JsBridge.this, bitmap, false);
                            }

                            @Override
                            public void onClose() {
                                // Closing the dialog recycles the snapshot, so shares must happen
                                // before close.
                                bitmap.recycle();
                            }
                        })
                        .setOnDismissListener(DialogInterface::dismiss)
                        .build();
                if (webActivity.isAttached()) {
                    mDialog.show();
                }
            }
        }
    }

    @JavascriptInterface
    public void couponDetail(Object object) {
        if (object == null) {
            return;
        }
        String data = "";
        if (object instanceof String) {
            data = (String) object;
        }
        if (activity != null) {
            Intent intent = new Intent(activity, H5CouponsDetailActivity.class);
            intent.putExtra("bundle_data", data);
            intent.putExtra("fromId", "0");
            activity.startActivity(intent);
        }
    }
}
