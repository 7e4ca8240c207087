/*
 * Detects whether another app has come to the foreground over this one. A lazily created singleton
 * first collects the package names of all installed system apps into a static whitelist.
 * checkActivity then finds the foreground package, through running tasks before Android 5.0 or
 * through a reflected process-state field from 5.0 on, and accepts it when it is this app or on
 * the whitelist. The whitelist is filled once, in the constructor, so apps installed later are not
 * in it.
 */
package com.dalvivo.framework.android.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jaldelin.dalvivo.DalviVoApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 劫持检测工具
 * <p>
 * 包名检测(白名单)
 *
 */

public class AntiHijackingUtil {

    private static AntiHijackingUtil instance;
    /**
     * Filled only by the constructor, which runs once, so it is a snapshot of the system apps
     * present at first use.
     */
    private static List<String> safePackages = new ArrayList<String>();

    private AntiHijackingUtil() {
        // Runs once, when LazyHolder is first touched, and needs DalviVoApp to be initialised by
        // then.
        PackageManager pm = DalviVoApp.getMyApplication().getPackageManager();
        // 获取系统中安装的所有软件信息
        List<ApplicationInfo> appInfos = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        // Sorting by display name changes only the order of the whitelist, not which packages it
        // holds.
        Collections.sort(appInfos, new ApplicationInfo.DisplayNameComparator(pm));

        // 系统应用加入白名单
        for (ApplicationInfo app : appInfos) {
            // Only apps flagged as system apps are whitelisted; other installed apps are not.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                safePackages.add(app.packageName);
            }
        }
    }

    /**
     * 获取AntiHijackingUtil唯一实例
     *
     * @return
     */
    public static AntiHijackingUtil getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 单例模式
     */
    private static class LazyHolder {
        /**
         * The JVM initialises this holder on first access to INSTANCE, giving one instance created
         * on demand without explicit locking.
         */
        private static final AntiHijackingUtil INSTANCE = new AntiHijackingUtil();
    }

    /**
     * 包名检测: 当前第一Activity所在包名是否处于允许名单列表内
     */
    public boolean checkActivity(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Build.VERSION.SDK is a string; if it does not parse, sdkVersion stays 0 and the pre-5.0
        // branch is taken.
        int sdkVersion = 0;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }

        String currentPkgName = null;

        // Example: on API 21 or later the reflected process lookup is used; on API 19
        // getRunningTasks(1) asks for only the top task.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            /* SDK版本 >= android 5.0 */
            currentPkgName = getCurrentPkgName(ctx);
        } else {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
            ComponentName top = runningTaskInfo.topActivity;
            currentPkgName = top.getPackageName();
        }

        // A null name, meaning no foreground process was found, skips both checks and ends as true
        // below.
        if (currentPkgName != null) {
            // 如果当前顶部的包名跟应用自身包名相同，说明本app正在前台显示，是安全状态，不予处理
            if (currentPkgName.equals(ctx.getPackageName())) {
                return true;
            } else {
                // 在白名单内，则直接放过，不予处理
                for (String pkg : safePackages) {
                    if (pkg.equals(currentPkgName)) {
                        return true;
                    }
                }
            }
        }
        // A top package that is neither this app nor a whitelisted system app is reported as unsafe.
        return currentPkgName == null;
    }

    /**
     * Returns the process name of the first process with importance 100 (IMPORTANCE_FOREGROUND)
     * whose reflected processState equals 2, or null when the field is not found, the process list
     * is null or empty, or no process matches.
     */
    private String getCurrentPkgName(Context context) {
        Field field = null;
        String tpackageName = null;

        try {
            // If processState cannot be found, field stays null and the method returns null after
            // the process query.
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 通过调用ActivityManager的getRunningAppProcesses()方法获得系统里所有正在运行的进程
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();

        if (appList == null || appList.size() == 0 || field == null) {
            return null;
        }

        ActivityManager.RunningAppProcessInfo currentInfo = null;

        for (int i = 0; i < appList.size(); i++) {
            ActivityManager.RunningAppProcessInfo appProcess = appList.get(i);
            // 查找处于前台且processState为2的进程
            if (appProcess.importance == 100) {
                Integer state = null;
                try {
                    // A read failure leaves state null, so that process is skipped rather than
                    // matched.
                    state = field.getInt(appProcess);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (state != null && state == 2) {
                    currentInfo = appProcess;
                    // Stopping here keeps the first match in list order.
                    break;
                }
            }
        }

        if (currentInfo != null) {
            tpackageName = currentInfo.processName;
        }

        return tpackageName;
    }
}
