/*
 * Static helpers that either use the application context from ContextHandler or take a caller's
 * Context. They read colors and drawables, check installed packages and intent handlers, build a
 * dial intent, and give WebView a data directory per process. They also put color, text-appearance
 * and typeface spans on the first match of a substring. The span helpers share one indexOf that
 * returns -1 for empty input, and they add a span only when a match is found. MultiClickPreventer
 * briefly turns off a view's clickability to block repeated taps.
 */
package com.dalvivo.framework.android.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalvivo.base_library.util.ContextHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用的系统相关方法：资源、已安装应用、版本判断、文字样式
 */
public class AndroidUtils {

    private static Application context() {
        return ContextHandler.getApplication();
    }

    /**
     * Uses the application context, so theme-dependent color resources resolve against the
     * application's theme.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** 不带主题地取 drawable */
    public static Drawable getDrawableNoTheme(Context context, int drawableRes) {
        // Passing a null theme resolves the drawable without any activity theme attributes.
        return ResourcesCompat.getDrawable(context.getResources(), drawableRes, null);
    }

    /** 系统版本不低于 version */
    public static boolean isSupportVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /** 当前时间，精确到毫秒，用于日志 */
    public static String getCurData() {
        // A new formatter is built on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    /** 是否安装了该包名的应用 */
    public static boolean isAppAvilible(String packageName) {
        return isAppAvilible(context(), packageName);
    }

    private static boolean isAppAvilible(Context context, String packageName) {
        // A null context or an empty package name counts as not installed, without querying
        // PackageManager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot see, which
            // becomes false below.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 是否安装了微信 */
    public static boolean isWeixinAvilible() {
        return isAppAvilible(context(), "com.tencent.mm");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isAppAvilible(context, "com.tencent.mm");
    }

    /** 是否安装了支付宝 */
    public static boolean hasAlipay() {
        return isAppAvilible(context(), "com.eg.android.AlipayGphone");
    }

    /** 是否有应用能处理该 intent */
    public static boolean hasHandleIntentApp(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones startActivity with an implicit intent can reach.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** 打开拨号页并填好号码的 intent */
    public static Intent getTelIntent(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context, such as
        // the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Android 9 起同一应用的多个进程不能共用 WebView 的数据目录：非主进程用进程名作后缀
     */
    public static void initPieWebView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        Context context = context();
        String processName = getProcessName(context);
        // The main process is named after the package, so only other processes get a suffix and
        // the main process keeps the default directory. setDataDirectorySuffix has to run before
        // the process creates any WebView.
        if (processName != null && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
    }

    private static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        // Finds this process's name by matching its pid in the list of running processes. The
        // result is null if the manager, the list or the match is missing.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /** text 中第一次出现的 target 设为 colorRes 的颜色 */
    public static void changeTextColor(String text, String target, SpannableStringBuilder builder, int colorRes) {
        // Offsets are found in text but the span is set on builder, so text must match the
        // builder's content at those offsets. Example: text "总价 100 元" with target "100" gives
        // start 3, and the span covers [3, 6).
        int start = indexOf(text, target, 0);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(getColor(colorRes)), start, start + target.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** 从 fromIndex 起 text 中第一次出现的 target 用 styleRes 的文字样式 */
    public static void changeTextColor(String text, String target, SpannableStringBuilder builder, int styleRes,
                                       int fromIndex) {
        // Passing a fromIndex past an earlier match lets a later occurrence of the same target be
        // styled.
        int start = indexOf(text, target, fromIndex);
        if (start >= 0) {
            builder.setSpan(new TextAppearanceSpan(context(), styleRes), start, start + target.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** text 中第一次出现的 target 用 styleRes 的文字样式与 typeface 字体 */
    public static void changeTextAndTypeFace(String text, String target, SpannableStringBuilder builder, int styleRes,
                                             Typeface typeface) {
        int start = indexOf(text, target, 0);
        if (start >= 0) {
            int end = start + target.length();
            builder.setSpan(new TextAppearanceSpan(context(), styleRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTypeface(builder, typeface, start, end);
        }
    }

    /** text 中第一次出现的 target 设为 colorRes 的颜色与 typeface 字体 */
    public static void changeTextColorAndTypeFace(String text, String target, SpannableStringBuilder builder,
                                                  int colorRes, Typeface typeface) {
        int start = indexOf(text, target, 0);
        if (start >= 0) {
            int end = start + target.length();
            builder.setSpan(new ForegroundColorSpan(getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setTypeface(builder, typeface, start, end);
        }
    }

    private static int indexOf(String text, String target, int fromIndex) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(target)) {
            return -1;
        }
        // A negative fromIndex is clamped to 0, so the search starts at the beginning.
        return text.indexOf(target, Math.max(fromIndex, 0));
    }

    private static void setTypeface(SpannableStringBuilder builder, final Typeface typeface, int start, int end) {
        if (typeface == null) {
            return;
        }
        // A MetricAffectingSpan changes the typeface both when measuring and when drawing. Text
        // widths are then computed with the same font that is painted.
        builder.setSpan(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(typeface);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(typeface);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 防止连续点击：点击后该 View 在一段时间内不可点
     */
    public static class MultiClickPreventer {
        private static final long DELAY_IN_MS = 500;

        public static void preventMultiClick(final View view) {
            // A view that is already unclickable, including one still inside its blocked window,
            // is left alone, so no extra re-enable task is posted.
            if (!view.isClickable()) {
                return;
            }
            view.setClickable(false);
            // The re-enable runs on the main looper 500 ms later, because views must be changed on
            // the UI thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setClickable(true);
                }
            }, DELAY_IN_MS);
        }
    }
}
