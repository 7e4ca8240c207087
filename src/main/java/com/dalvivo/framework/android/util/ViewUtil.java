/*
 * Static helpers that pages call for navigation, login gating, result and permission requests,
 * size conversion and styled text. Most helpers get their Context from getContext, which prefers
 * the top Activity while it is not finishing and otherwise falls back to the application. Result
 * and permission requests register a one-shot launcher on the current ComponentActivity under a
 * key drawn from RESULT_KEY, and the launcher unregisters itself when the answer arrives. The span
 * builders find ranges in the text and hand each one to setSpans, which applies only the styles
 * whose arguments are set.
 */
package com.dalvivo.framework.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.github.mzule.activityrouter.router.Routers;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import account.UserSession;
import app.common.AppNavigator;
import app.common.AppPrefs;
import app.listener.BoolCallback;
import com.yanzhenjie.permission.PermissionListener;

/**
 * 页面相关的常用方法：跳转、登录判断、尺寸换算、文字样式等
 */
public class ViewUtil {
    /**
     * Matches an unsigned integer or decimal such as "12" or "12.50"; a sign or a lone trailing
     * dot stays outside the match, so "-3." yields just "3".
     */
    private static final Pattern NUMBER = Pattern.compile("[0-9]+(\\.[0-9]+)?");
    /**
     * Fonts keyed by asset path, so setTypeFace loads each font file from assets once and reuses
     * it afterwards.
     */
    private static final Map<String, Typeface> TYPEFACES = new HashMap<String, Typeface>();
    /**
     * Makes each ActivityResultRegistry key unique ("ViewUtil#1", "ViewUtil#2", ...), so
     * overlapping requests never replace each other's callback.
     */
    private static final AtomicInteger RESULT_KEY = new AtomicInteger();

    /**
     * 跳转前的提示：确认后才打开页面
     */
    public enum TipModel {
        /**
         * Each constant supplies the title and content of the DarkDialog that showTip opens before
         * a navigation.
         */
        GET_CAR("取车提示", "请确认车辆外观完好后再开始用车"),
        RE_TENT("续租提示", "请按页面提示完成续租信息"),
        PARKING("还车提示", "请将车辆停放在指定的停车场内");

        public final String title;
        public final String content;

        TipModel(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * Returns the top Activity tracked by AppManager while it is not finishing, otherwise the
     * application, so callers that start activities must cope with a non-Activity context.
     */
    public static Context getContext() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return DalviVoApp.getMyApplication();
    }

    /**
     * Converts with the system display density and truncates, e.g. 10dp at density 2.75 gives
     * 27.5, returned as 27.
     */
    public static int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest value by adding 0.5 before truncating, e.g. 27px at density 2.75 gives
     * 9.82 + 0.5 = 10.32, returned as 10.
     */
    public static int px2dip(float px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            // Hidden views become GONE rather than INVISIBLE, so they give up their layout space;
            // null views are ignored.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** View.VISIBLE / INVISIBLE / GONE */
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            // Null text is shown as an empty string.
            textView.setText(text == null ? "" : text);
        }
    }

    public static View getView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Inflating with the parent's context keeps its theme; without a parent the current page
        // or the application context is used.
        Context context = parent != null ? parent.getContext() : getContext();
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public static View getView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        // Activities count as usable only while neither finishing nor destroyed; any other
        // non-null context, such as the application, is accepted.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** 当前页面（栈顶）为 SuperBaseActivity 时返回它，否则为 null */
    public static SuperBaseActivity getBaseViewImp() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity instanceof SuperBaseActivity && !activity.isFinishing()) {
            return (SuperBaseActivity) activity;
        }
        return null;
    }

    /** 在当前页面显示或隐藏加载框 */
    public static void onProgressStateChange(boolean show) {
        SuperBaseActivity view = getBaseViewImp();
        // No-op when the top page is not a SuperBaseActivity or is finishing.
        if (view == null) {
            return;
        }
        if (show) {
            view.showProgressDialog();
        } else {
            view.hideProgressDialog();
        }
    }

    public static boolean checkLogin() {
        // Login state depends only on whether the stored user token is empty per CheckLogicUtil;
        // no server check is made.
        return !CheckLogicUtil.isEmpty(AppPrefs.getUserToken());
    }

    /**
     * 未登录时去登录并返回 true；已登录返回 false
     */
    public static boolean checkLoginAndJump(android.os.Bundle bundle) {
        // False lets the caller go on with its navigation; true means the login page was opened
        // instead and the caller should stop.
        if (checkLogin()) {
            return false;
        }
        AppNavigator.startLoginActivity(getContext(), 0, bundle);
        return true;
    }

    public static void userLogout() {
        // Clearing the token first makes checkLogin report false before the session itself is
        // logged out.
        AppPrefs.setUserToken("");
        UserSession.getInstance().logout();
    }

    public static void startActivity(Intent intent) {
        Context context = getContext();
        // An application context can start an activity only in a new task, so the flag is added
        // only when getContext fell back to it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * @param needLogin true 时未登录先去登录
     */
    public static void startActivity(Class<?> cls, boolean needLogin) {
        // When checkLoginAndJump returns true it has already opened the login page, so the
        // requested page is dropped, not queued.
        if (needLogin && checkLoginAndJump(null)) {
            return;
        }
        startActivity(cls);
    }

    /**
     * @param needLogin true 时未登录先去登录
     */
    public static void startActivity(Intent intent, boolean needLogin) {
        if (needLogin && checkLoginAndJump(null)) {
            return;
        }
        startActivity(intent);
    }

    /** 在当前页面上打开 intent，结果交给 callback */
    public static void startActivityForResult(Intent intent, final ActivityResultCallback<ActivityResult> callback) {
        Activity activity = AppManager.getAppManager().currentActivity();
        // Without a ComponentActivity on top the intent is still started, but no launcher is
        // registered and callback is never called.
        if (!(activity instanceof ComponentActivity)) {
            startActivity(intent);
            return;
        }
        // A one-element array lets the anonymous callback reach the launcher, which is assigned
        // only after register returns.
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        // Registering on the registry with an explicit key has no lifecycle owner, so the
        // registration lasts until it is unregistered.
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "ViewUtil#" + RESULT_KEY.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Unregistering before the callback frees the key on the first result, so
                        // each launcher serves exactly one launch.
                        holder[0].unregister();
                        if (callback != null) {
                            callback.onActivityResult(result);
                        }
                    }
                });
        holder[0].launch(intent);
    }

    /** 先弹出提示，确认后打开页面并回调 true；取消回调 false */
    public static void startActivityWithTip(final Activity activity, final Intent intent, TipModel model,
                                            final BoolCallback callback) {
        // The caller's callback learns the user's choice after the page is or is not started; a
        // null model skips the dialog and counts as confirmed.
        showTip(activity, model, new BoolCallback() {
            @Override
            public void callBack(boolean value) {
                if (value) {
                    activity.startActivity(intent);
                }
                if (callback != null) {
                    callback.callBack(value);
                }
            }
        });
    }

    public static void startActivityWithTipForResult(final Activity activity, final Intent intent, TipModel model,
                                                     final int requestCode, final BoolCallback callback) {
        // Same flow as startActivityWithTip, but the result returns to the given activity's
        // onActivityResult under requestCode.
        showTip(activity, model, new BoolCallback() {
            @Override
            public void callBack(boolean value) {
                if (value) {
                    activity.startActivityForResult(intent, requestCode);
                }
                if (callback != null) {
                    callback.callBack(value);
                }
            }
        });
    }

    private static void showTip(Activity activity, TipModel model, BoolCallback callback) {
        // A missing model needs no tip, so callback is answered true at once; callback must be
        // non-null here, which both public callers ensure.
        if (model == null) {
            callback.callBack(true);
            return;
        }
        showDarkDialog(activity, model.title, model.content, callback);
    }

    public static void showDarkDialog(Context context, String title, String content, final BoolCallback callback) {
        // Confirm and cancel each dismiss the dialog before reporting true or false; only these
        // two buttons report to callback.
        new DarkDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setCancelVisible(true)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.callBack(true);
                        }
                    }
                })
                .setCancelListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.callBack(false);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 打开链接：dalvivo 路由交给 Router，http(s) 用 WebActivity 打开。打开了返回 true
     */
    public static boolean openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Context context = getContext();
        // Router links are checked before the generic URL test, so a router link never opens in
        // WebActivity; the result is what Routers.open reports.
        if (EnvUtil.isDalvivoRouter(url)) {
            return Routers.open(context, Uri.parse(url), DalviVoApp.getInstance().provideRouterCallback());
        }
        if (CheckLogicUtil.isValidUrl(url)) {
            startActivity(new Intent(context, WebActivity.class).putExtra("url", url));
            return true;
        }
        return false;
    }

    /**
     * @param needLogin true 时未登录先去登录（返回 false）
     */
    public static boolean openUrl(String url, boolean needLogin) {
        // False covers both the login detour and a link that could not be opened, so callers
        // cannot tell the two apart.
        if (needLogin && checkLoginAndJump(null)) {
            return false;
        }
        return openUrl(url);
    }

    /** 打开微信小程序：userName 为小程序原始 id，path 为页面路径 */
    public static void openGFWXMiniProgram(Uri uri) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), EnvUtil.getWX_APP_ID());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = uri.getQueryParameter("userName");
        req.path = uri.getQueryParameter("path");
        String type = uri.getQueryParameter("miniprogramType");
        // A missing or non-numeric miniprogramType falls back to the release type; a numeric value
        // such as "2" is passed through as 2.
        req.miniprogramType = TextUtils.isEmpty(type) || !CheckLogicUtil.isNumeric(type)
                ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : Integer.parseInt(type);
        api.sendReq(req);
    }

    /** 打开支付宝小程序：appId 与 page 取自链接参数 */
    public static void openAlipayMiniProgram(Uri uri) {
        // appId is appended as given, while page is encoded so that & or ? inside it stay in one
        // parameter instead of splitting the outer query.
        StringBuilder url = new StringBuilder("alipays://platformapi/startapp?appId=")
                .append(uri.getQueryParameter("appId"));
        String page = uri.getQueryParameter("page");
        if (!TextUtils.isEmpty(page)) {
            url.append("&page=").append(Uri.encode(page));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        // Starting fails when no installed app handles the alipays scheme; the failure is only
        // logged.
        try {
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("alipay not installed");
        }
    }

    /** 系统分享：title、content、url 取自链接参数 */
    public static void share(Uri uri) {
        StringBuilder text = new StringBuilder();
        // Present values are joined in this fixed order with newlines, e.g. title "A" and url "B"
        // without content give "A\nB".
        for (String key : Arrays.asList("title", "content", "url")) {
            String value = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(value);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser is titled with the title parameter, which may be absent.
        startActivity(Intent.createChooser(send, uri.getQueryParameter("title")));
    }

    /** 用地图应用导航到该点 */
    public static void navigation(double latitude, double longitude, String address, String id) {
        // The geo URI both centres on and marks the point, e.g. 31.2, 121.5 with address "X" gives
        // "geo:31.2,121.5?q=31.2,121.5(X)"; the address is encoded and left out when empty.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + (TextUtils.isEmpty(address) ? "" : "(" + Uri.encode(address) + ")"));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            // id is used only in this log line.
            LogUtil.e("no map app for navigation " + id);
        }
    }

    /** 打开拨号页并填好号码 */
    public static void stepToCallPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 已有全部权限时直接回调成功，否则向用户申请 */
    public static void checkPermission(Activity activity, final PermissionListener callback, String... permissions) {
        // Only permissions not yet granted are requested; those already granted stay out of the
        // system dialog.
        final List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With nothing missing, the listener gets every requested permission; when the activity
        // cannot host a launcher, the missing ones are reported as failed without asking. The
        // request code is always 0.
        if (denied.isEmpty() || !(activity instanceof ComponentActivity)) {
            if (denied.isEmpty()) {
                callback.onSucceed(0, Arrays.asList(permissions));
            } else {
                callback.onFailed(0, denied);
            }
            return;
        }
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "ViewUtil#" + RESULT_KEY.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        holder[0].unregister();
                        List<String> granted = new ArrayList<String>();
                        List<String> refused = new ArrayList<String>();
                        // Each answer is sorted by its Boolean value, so the success list holds
                        // only the permissions just granted, not those granted earlier.
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            (Boolean.TRUE.equals(entry.getValue()) ? granted : refused).add(entry.getKey());
                        }
                        // An empty result, as when the request is interrupted, would otherwise
                        // read as success, so every permission that was asked for counts as
                        // refused.
                        if (result.isEmpty()) {
                            refused.addAll(denied);
                        }
                        if (refused.isEmpty()) {
                            callback.onSucceed(0, granted);
                        } else {
                            callback.onFailed(0, refused);
                        }
                    }
                });
        holder[0].launch(denied.toArray(new String[0]));
    }

    public static void checkCarmePermission(Activity activity, PermissionListener callback) {
        checkPermission(activity, callback, android.Manifest.permission.CAMERA);
    }

    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // With a linear layout, offset 0 pins the item to the top edge; other managers only scroll
        // until the item is visible.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    /** 页面置灰（或恢复） */
    public static void setGray(View view, boolean gray) {
        if (view == null) {
            return;
        }
        // Saturation 0 turns every colour grey; a hardware layer drawn with this paint applies the
        // filter to the view and all its children, and LAYER_TYPE_NONE removes it again.
        if (gray) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public static void setTypeFace(TextView textView, String assetPath) {
        if (textView == null || TextUtils.isEmpty(assetPath)) {
            return;
        }
        // Fonts are loaded with createFromAsset only on a cache miss, so later views with the same
        // path share one Typeface object.
        Typeface typeface = TYPEFACES.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(textView.getContext().getAssets(), assetPath);
            TYPEFACES.put(assetPath, typeface);
        }
        textView.setTypeface(typeface);
    }

    /**
     * 按 width:height 的比例算尺寸；byWidth 为 true 时以宽为准算高，否则以高为准算宽
     */
    public static int[] getAutoSize(int size, boolean byWidth, double width, double height) {
        // Keeps the width:height ratio and truncates the derived side, e.g. size 300 at 16:9 by
        // width gives {300, 168} from 168.75.
        if (byWidth) {
            return new int[]{size, (int) (size * height / width)};
        }
        return new int[]{(int) (size * width / height), size};
    }

    public static int[] getAutoSize(View view, boolean byWidth, double width, double height) {
        // Uses the view's current width or height, which is 0 before layout, giving {0, 0} for a
        // nonzero ratio.
        return getAutoSize(byWidth ? view.getWidth() : view.getHeight(), byWidth, width, height);
    }

    public static void setViewSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent may have no layout params, so plain
        // ViewGroup.LayoutParams are created for it.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * 文字中的数字用给定字体、颜色（-1 不变）、字号（dp，&lt;=0 不变）
     */
    public static SpannableStringBuilder changeNumberBuilder(String text, Typeface typeface, int colorRes, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = NUMBER.matcher(builder);
        // Each match gets its own spans, e.g. both "3" and "4.5" in "3 items, 4.5km".
        while (matcher.find()) {
            setSpans(builder, matcher.start(), matcher.end(), typeface, colorRes, textSize, false);
        }
        return builder;
    }

    /**
     * 金额：数字部分用给定字体、颜色，bold 时加粗；其余（货币符号、单位）用 textSize 的小字号
     */
    public static SpannableStringBuilder changeStrMoneyBuilder(String text, Typeface typeface, int colorRes, int textSize,
                                                               boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Marks the end of the previous number, so the text before, between and after numbers gets
        // only the small size; e.g. "$12.50/day" gives "$" [0,1) small, "12.50" [1,6) styled,
        // "/day" [6,10) small.
        int last = 0;
        Matcher matcher = NUMBER.matcher(builder);
        while (matcher.find()) {
            if (matcher.start() > last) {
                setSpans(builder, last, matcher.start(), null, -1, textSize, false);
            }
            setSpans(builder, matcher.start(), matcher.end(), typeface, colorRes, -1, bold);
            last = matcher.end();
        }
        if (last < builder.length()) {
            setSpans(builder, last, builder.length(), null, -1, textSize, false);
        }
        return builder;
    }

    /**
     * 文字中匹配 regex 的部分（regex 不合法时按原文匹配）用给定字体、颜色、字号
     */
    public static SpannableStringBuilder changeStrBuilder(String text, String regex, Typeface typeface, int colorRes,
                                                          int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Nothing is styled for an empty pattern or empty text.
        if (TextUtils.isEmpty(regex) || builder.length() == 0) {
            return builder;
        }
        Pattern pattern;
        try {
            pattern = Pattern.compile(regex);
        } catch (PatternSyntaxException e) {
            // An invalid pattern such as "1+(" is searched as literal text instead of throwing.
            pattern = Pattern.compile(Pattern.quote(regex));
        }
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            // Patterns such as "a*" also match empty ranges, which would carry empty spans, so
            // those matches are skipped.
            if (matcher.end() > matcher.start()) {
                setSpans(builder, matcher.start(), matcher.end(), typeface, colorRes, textSize, false);
            }
        }
        return builder;
    }

    /**
     * 文字中出现的每个 lights 片段用给定字体、颜色、字号，bold 时加粗
     */
    public static SpannableStringBuilder changeStrBuilder(String text, List<String> lights, Typeface typeface, int colorRes,
                                                          int textSize, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (lights == null) {
            return builder;
        }
        // Searches a String copy and resumes each search at the end of the last hit, so
        // overlapping occurrences are skipped: "aa" in "aaa" styles only [0,2). Different
        // fragments can still overlap and stack their spans.
        String source = builder.toString();
        for (String light : lights) {
            if (TextUtils.isEmpty(light)) {
                continue;
            }
            int index = source.indexOf(light);
            while (index >= 0) {
                setSpans(builder, index, index + light.length(), typeface, colorRes, textSize, bold);
                index = source.indexOf(light, index + light.length());
            }
        }
        return builder;
    }

    /**
     * Each style is applied only when set: a non-null typeface, colorRes other than -1, textSize
     * above 0, bold true. Colours are resolved through getContext, sizes are in dp because
     * AbsoluteSizeSpan gets dip true, and EXCLUSIVE_EXCLUSIVE leaves text inserted later at a
     * range edge unstyled.
     */
    private static void setSpans(SpannableStringBuilder builder, int start, int end, Typeface typeface, int colorRes,
                                 int textSize, boolean bold) {
        if (typeface != null) {
            builder.setSpan(new TypefaceSpanCompat(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (colorRes != -1) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorRes)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** 用 Typeface 对象设置字体的 span */
    private static class TypefaceSpanCompat extends android.text.style.MetricAffectingSpan {
        /**
         * Setting the font in both the draw and the measure state keeps text widths and line
         * breaks in step with the glyphs drawn.
         */
        private final Typeface typeface;

        TypefaceSpanCompat(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(android.text.TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(android.text.TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
