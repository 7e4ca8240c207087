/*
 * Checks the server for app version and hot-fix data, applies or rolls back a Tinker patch,
 * decides whether to offer an APK update, and then downloads and installs it. checkUpdate or
 * requestVersionInfo fill the shared fields updateTag and updateInfo. The dialogs, DownloadTask
 * and the notification code all read those fields afterwards, so those fields must be set before
 * any download starts. isUpdating, checked under a lock in checkUpdate, stops a second check from
 * starting while one is still running. A forced update under tag "UPDATE_TAG" shows download
 * progress in a blocking in-app dialog, and every other download shows it as a system
 * notification, ending with the package installer.
 */
package com.jaldelin.dalvivo.util;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.home.model.AppVersionFixBean;
import com.jaldelin.dalvivo.module.home.model.ConfirmOrderRespBean;
import com.jaldelin.dalvivo.module.home.view.RentTimeCallback;
import com.jaldelin.dalvivo.tinker.service.SampleResultService;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.order.api.OrderApi2;
import app.common.AppPrefs;
import app.common.RentalEventReporter;
import common.StringUtils;
import com.yanzhenjie.permission.PermissionListener;

/**
 * One instance serves one activity, which is the Context for every dialog, notification builder,
 * FileProvider lookup and installer launch below.
 */
public class UpdateManager {

    public static UpdateManager sInstance;
    public static final int TYPE_UPDATE = 1;

    /**
     * Preloads the normal "downloading" text, because DownloadTask swaps downloadingText for the
     * failure string when a download throws.
     */
    public UpdateManager(Activity activity) {
        downloadingText = ResourceUtils.getString(R.string.downloading);
        this.activity = activity;
    }

    /**
     * notificationBuilder is only created below Android O and is reused and changed on every
     * update there, while the O+ paths build a fresh builder each time; notificationManager is
     * only assigned in the DownloadTask constructor, so the notification methods depend on a task
     * having been constructed first.
     */
    public NotificationCompat.Builder notificationBuilder;
    public NotificationChannel notificationChannel;
    public NotificationManager notificationManager;
    public Notification notification;
    /**
     * Built once on the first showNewVersionDialog call, so its text keeps the versionName that
     * was current at that time.
     */
    public MaterialDialog updateDialog;

    public Activity activity;
    /**
     * progressBar and progressText stay null until showProgressDialog has run, and the forced
     * branch of updateDownloadNotification writes to them directly.
     */
    public ProgressBar progressBar;
    public MaterialDialog progressDialog;
    public TextView progressText;
    /**
     * Compared with "UPDATE_TAG" throughout: that value enables the forced and three-day prompt
     * logic and the in-app progress dialog, and any other value leads to the simple new-version
     * dialog, the "latest version" toast and notification-only progress.
     */
    public String updateTag;
    /**
     * Either the server response from requestVersionInfo or a bean that checkUpdate builds locally
     * with only title, content and url set.
     */
    public ConfirmOrderRespBean updateInfo;
    public final int updateType = 1;
    /**
     * Content text of the progress notifications; after a failed download it holds the
     * download-failure string instead.
     */
    public String downloadingText;

    /**
     * Acts on the hot-fix part of the response: state 1 downloads and installs a patch, state 2
     * removes the installed one, and any other state or a missing fix bean does nothing.
     */
    public void applyAppVersionFix(ConfirmOrderRespBean info) {
        if (info == null || info.getAppVersionFix() == null) {
            return;
        }
        // Reporting is wrapped in try/catch so a failing analytics call cannot stop the patch
        // handling below.
        try{
            RentalEventReporter.getInstance()
                    .reportFixAndroidEvent("成功", "", info.getAppVersionFix(),"请求接口返回热修复数据");
        }catch (Exception e){
            e.printStackTrace();
        }
        AppVersionFixBean appVersionFix = info.getAppVersionFix();
        int state = appVersionFix.getState();
        // A patch is fetched only when its fixId matches the TINKER_ID meta-data of this build,
        // its url is non-empty, and that url differs from the one stored in AppPrefs, so a
        // response repeating the same url, for example "x/p1" stored and "x/p1" received,
        // downloads nothing.
        if(state == 1){//下载patch
            String fixId = appVersionFix.getFixId();
            String url = appVersionFix.getUrl();
            String patchUrl = AppPrefs.getPatchUrl();
            if(fixId.equals(EnvUtil.getMetaDataValue("TINKER_ID"))
                    && !StringUtils.isEmptyString(url) && !patchUrl.equals(url)){
                // The fix bean is placed in a static field of SampleResultService before the
                // download starts, so it is already there when the patch is handed over.
                SampleResultService.appVersionFix = appVersionFix;
                RentalEventReporter.getInstance()   
                        .reportFixAndroidEvent("成功", "", info.getAppVersionFix(),"准备下载patch");

                // The patch file goes into the activity's external cache directory; onDownloaded
                // receives null when there is no file, and then nothing is installed.
                CalendarScrollHelper.getInstance().download(url, activity.getExternalCacheDir().getPath(),
                        new CalendarScrollHelper.DownloadCallback() {
                            @Override
                            public void onDownloaded(File file) {
                                super.onDownloaded(file);
                                if(file != null){
                                    try{
                                        RentalEventReporter.getInstance()
                                                .reportFixAndroidEvent("成功",
                                                        file.getAbsolutePath(),
                                                        info.getAppVersionFix(),"下载成功");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // Hands the downloaded file path to Tinker, which processes
                                    // the patch in the application context rather than the
                                    // activity.
                                    TinkerInstaller.onReceiveUpgradePatch(DalviVoApp.getMyApplication(), file.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onProgress(int progress) {
                                super.onProgress(progress);
                            }
                        },true);
            }
        }else if(state == 2){//回滚
            // Rollback: the report is sent only when a patch url is stored, but the patch is
            // cleaned whenever Tinker is installed.
            String patchUrl = AppPrefs.getPatchUrl();
            if(!StringUtils.isEmptyString(patchUrl)){
                RentalEventReporter.getInstance()
                        .reportFixAndroidEvent("成功","",appVersionFix,"撤回");
            }
            if(Tinker.isTinkerInstalled()){
                TinkerInstaller.cleanPatch(activity);
                // Clearing the stored url lets a later state-1 response with that same url pass
                // the check above and be downloaded again.
                AppPrefs.setPatchUrl("");
            }
        }
    }

    /**
     * Last progress array given to updateDownloadNotification; showDownloadResult reads its first
     * element to show how far a failed download got.
     */
    public Integer[] progressValues;
    /**
     * Downloads the APK from updateInfo.url to DOWNLOAD_APK_PATH. doInBackground streams the file
     * and publishes percentages, onProgressUpdate routes them to the dialog or a notification, and
     * onPostExecute calls showDownloadResult to open the installer or post a failure notice.
     */
    public class DownloadTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Starts at 1 and is set to 0 only by the catch in doInBackground; showDownloadResult
         * opens the installer only while it is still 1.
         */
        public int resultStatus;
        /**
         * Sets up the shared notificationManager and, on Android O and later, registers the
         * high-importance "DalviVo" channel that every O+ notification here posts to. Creating a
         * channel that already exists does not add a second one. The notification built here is
         * only an empty placeholder.
         */
        public DownloadTask() {
            resultStatus = 1;
            downloadingText = ResourceUtils.getString(R.string.downloading);
            notificationManager = (NotificationManager) DalviVoApp.getMyApplication().
                    getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = new NotificationChannel("DalviVo", "update",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                notification = new NotificationCompat.Builder(activity, "DalviVo").build();
            } else {
                notificationBuilder = new NotificationCompat.Builder(activity);
                notification = notificationBuilder.build();
            }
        }
        @Override
        public void onPreExecute() {

        }

        /**
         * Streams the response in 1 MiB chunks and flushes after each write. The percentage is
         * downLoadSize / totalFileSize * 100, truncated; for example, 3 MB of 12 MB gives 25.
         * Progress is published at most about once per second, plus always at 100. Because time
         * starts at 0, the first chunk always publishes.
         */
        @Override
        public Integer doInBackground(Void... params) {
            long downLoadSize;
            long totalFileSize;
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(updateInfo.url).openConnection();
                input = connection.getInputStream();
                totalFileSize = connection.getContentLength();
                // mkdir creates only the final "Dalvivo" level, so it relies on the external cache
                // directory already existing.
                File file = new File(DOWNLOAD_DIR);
                if(!file.exists()) {
                    file.mkdir();
                }
                // Each run overwrites the same fixed file, so an earlier download is replaced
                // rather than kept.
                output = new FileOutputStream(new File(DOWNLOAD_APK_PATH));
                byte[] buf = new byte[1024 * 1024];
                int byteCount = 0;
                downLoadSize = 0;
                long time = 0;
                while ((byteCount = input.read(buf)) != -1) {
                    output.write(buf, 0, byteCount);
                    downLoadSize += byteCount;
                    long timeTemp=System.currentTimeMillis();
                    // When the server sends no length, getContentLength returns -1, so the value
                    // stays 0 and the loop runs until the stream ends; in that case 100 is never
                    // published.
                    int process = totalFileSize > 0 ? (int) ((float)downLoadSize / totalFileSize * 100.0f) : 0;
                    if(timeTemp-time>1000|| process==100){
                        publishProgress(process);
                        time=timeTemp;
                    }
                    output.flush();
                    // Stops as soon as the advertised length has arrived, without waiting for the
                    // stream to report end-of-data.
                    if (totalFileSize > 0 && downLoadSize >= totalFileSize) {
                        return 1;
                    }
                }
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                File file = new File(DOWNLOAD_APK_PATH);
                if(file.exists()) {
                    file.delete();
                }
                resultStatus = 0;
                downloadingText = ResourceUtils.getString(R.string.download_fail);
            } finally {
                try {
                    if(output != null) {
                        output.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                try {
                    if(input != null) {
                        input.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Reached only after the catch; the returned value is not read later, because
            // onPostExecute decides from resultStatus.
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            try {
                if(updateTag.equals("UPDATE_TAG")) {
                    updateDownloadNotification(values);
                }  else {
                    AsyncTaskUtils.delayedRunOnBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                updateDownloadNotification(values);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            try {
                showDownloadResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Closes the forced-update progress dialog, then either launches the installer or posts a
         * download-failure notification. Apart from that dialog, only the non-null updateInfo is
         * required.
         */
        public final void showDownloadResult() {
            if (updateInfo == null) {
                return;
            }
            if (1 == updateInfo.forceUpdate && updateTag.equals("UPDATE_TAG") &&progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (DOWNLOAD_APK_PATH != null && resultStatus == 1) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(DOWNLOAD_APK_PATH);
                    Uri uri = FileProvider.getUriForFile(activity, "com.jaldelin.dalvivo.fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri,
                            "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(new File(DOWNLOAD_APK_PATH)),
                            "application/vnd.android.package-archive");
                }
                activity.startActivity(intent);
            } else {
                // Shows the failure at the last published percentage, or 0 when no progress was
                // ever published; the try guards an empty progress array.
                int updateProgress = 0;
                try {
                    if(progressValues != null) {
                        updateProgress = progressValues[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The failure notice uses id 2 on O+ and id 0 below, the same ids as the progress
                // notifications, so it replaces the progress entry instead of adding a second one;
                // it is posted on the main thread after 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final Notification failedNotification = new NotificationCompat.Builder(activity, "DalviVo")
                            .setContentTitle(activity.getResources().getString(R.string.app_name) + "V" + updateInfo.versionName)
                            .setContentText(activity.getResources().getString(R.string.download_fail))
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.icon)
                            .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon))
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setProgress(100, updateProgress, false)
                            .build();
                 AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                     @Override
                     public void run() {
                         notificationManager.notify(2, failedNotification);
                         PushAutoTrackHelper.onNotify(notificationManager, 2, failedNotification);
                     }
                 }, 500);
                } else {
                    // Below O, the shared builder is changed in place, so settings from earlier
                    // progress updates carry over unless overwritten here.
                    notificationBuilder.setProgress(100, updateProgress, false)
                            .setSmallIcon(R.mipmap.icon)
                            .setContentText(activity.getResources().getString(R.string.download_fail))
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setContentTitle(activity.getResources().getString(R.string.app_name) + "V" + updateInfo.versionName);
                    final Notification failedNotification = notificationBuilder.build();
                 AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                     @Override
                     public void run() {
                         notificationManager.notify(0, failedNotification);
                         PushAutoTrackHelper.onNotify(notificationManager, 0, failedNotification);
                     }
                 }, 500);
                }
            }
        }
    }

    /**
     * Shows a progress percentage (0 to 100) and records it in progressValues. A forced update
     * under "UPDATE_TAG" writes to the progress dialog, so showProgressDialog must already have
     * run. Every other case posts a notification, but only when notifications are enabled for the
     * app. At 100, a follow-up notification is added whose tap opens the package installer.
     */
    public final void updateDownloadNotification(Integer... values) {
        progressValues = values;
        if (1 == updateInfo.forceUpdate && updateTag.equals("UPDATE_TAG")) {
            // values[0] is the truncated percentage from doInBackground, so the label reads, for
            // example, "25%".
            progressBar.setProgress(values[0]);
            progressText.setText(values[0] + "%");
        } else {
            if(!NotifyPermissionUtil.isNotificationEnabled(DalviVoApp.getMyApplication())){
                return;
            }
            // On O+, a new notification with id 2 is built for every update; setOnlyAlertOnce
            // keeps repeated updates from alerting again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification notification = new NotificationCompat.Builder(activity, "DalviVo")
                        .setContentTitle(activity.getResources().getString(R.string.app_name) + "V" + updateInfo.versionName)
                        .setContentText(downloadingText)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.icon)
                        .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon))
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setNumber(2)
                        .setProgress(100, values[0], false)
                        .build();
                       notificationManager.notify(2, notification);
                        PushAutoTrackHelper.onNotify(notificationManager, 2, notification);
                // At 100 the completion notification with the install intent is posted 500 ms
                // after the final progress notice under the same id 2, so it replaces that notice.
                // With an unknown content length this branch is never reached, but
                // showDownloadResult still launches the installer.
                if (values[0] == 100) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    File file = new File(DOWNLOAD_APK_PATH);
                    Uri uri = FileProvider.getUriForFile(activity, "com.jaldelin.dalvivo.fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri,
                            "application/vnd.android.package-archive");

                    // The PendingIntent is created between the two PushAutoTrackHelper hook calls,
                    // which receive the same arguments; with request code 0 and
                    // FLAG_UPDATE_CURRENT, repeated completions reuse one PendingIntent and
                    // refresh its intent.
                    PushAutoTrackHelper.hookIntentGetActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent mainIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PushAutoTrackHelper.hookPendingIntentGetActivity(mainIntent, activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    final Notification completeNotification = new NotificationCompat.Builder(activity, "DalviVo")
                            .setContentTitle(activity.getResources().getString(R.string.app_name) + "V" + updateInfo.versionName)
                            .setContentText(ResourceUtils.getString(R.string.click_install))
                            .setContentInfo(ResourceUtils.getString(R.string.download_complete))
                            .setContentIntent(mainIntent)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.icon)
                            .setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon))
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setNumber(2)
                            .setProgress(100, values[0], false)
                            .build();
                  AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                      @Override
                      public void run() {
                          notificationManager.notify(2, completeNotification);
                          PushAutoTrackHelper.onNotify(notificationManager, 2, completeNotification);
                      }
                  }, 500);
                }
            } else {
                // Below O the shared builder and the notification field are updated in place and
                // posted under id 0, the id the failure notice below O also uses.
                notificationBuilder.setProgress(100, values[0], false).setSmallIcon(R.mipmap.icon)
                        .setContentText(downloadingText)
                        .setContentTitle(activity.getResources().getString(R.string.app_name) + "V" + updateInfo.versionName);
                notification = notificationBuilder.build();
                notificationManager.notify(0, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 0, notification);
                if (values[0] == 100) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    File file = new File(DOWNLOAD_APK_PATH);
                    Uri uri = FileProvider.getUriForFile(activity, "com.jaldelin.dalvivo.fileprovider", file);
                    // This branch runs only below O, so the check chooses a content Uri for API 24
                    // and 25 and a file Uri for older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri,
                                "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(DOWNLOAD_APK_PATH)),
                                "application/vnd.android.package-archive");
                    }
                    PushAutoTrackHelper.hookIntentGetActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent mainIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PushAutoTrackHelper.hookPendingIntentGetActivity(mainIntent, activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationBuilder.setProgress(100, values[0], false).setSmallIcon(R.mipmap.icon)
                            .setContentText(ResourceUtils.getString(R.string.click_install))
                            .setContentInfo(ResourceUtils.getString(R.string.download_complete))
                            .setContentIntent(mainIntent)
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setContentTitle(activity.getResources().getString(R.string.app_name) + "V" + updateInfo.versionName);
                    notification = notificationBuilder.build();
                 // The runnable reads the notification field when it runs, 500 ms later, and so
                 // posts the completion notice built just above.
                 AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                     @Override
                     public void run() {
                         notificationManager.notify(0, notification);
                         PushAutoTrackHelper.onNotify(notificationManager, 0, notification);
                     }
                 }, 500);
                }
            }
        }
    }

    /**
     * Computed once when the class loads, so the application object must already exist then;
     * DOWNLOAD_APK_PATH is the single fixed file that every download overwrites and the installer
     * opens.
     */
    public static final String DOWNLOAD_DIR = DalviVoApp.getMyApplication().getExternalCacheDir() + "/Dalvivo/";
    public static final String DOWNLOAD_APK_PATH = DOWNLOAD_DIR + "Dalvivo.apk";

    /**
     * Epoch seconds before which a non-forced prompt is not shown again; 0 from AppPrefs means no
     * prompt time has been stored yet.
     */
    public long lastPromptTime;
    public String pendingTag;
    /**
     * Set inside the synchronized block of checkUpdate; cleared when the local path finishes or
     * when the server request succeeds or fails.
     */
    public Boolean isUpdating = Boolean.FALSE;

    /**
     * Clears the "user_info" preferences, shows the expiry message as a toast, and opens
     * HomeActivity with the same message in the "content" extra.
     */
    public void handleTokenExpired () {
        AppPrefs.clearPrefs("user_info");
        Intent intent = new Intent(activity, HomeActivity.class);
        String message = ResourceUtils.getString(R.string.token_expired);
        intent.putExtra("content", message);
        DialogUtil.ToastMessage(message);
        activity.startActivity(intent);
    }

    /**
     * If downloadUrl is given, skips the server and shows a non-forced notice from a locally built
     * bean, then clears isUpdating at once. Otherwise isUpdating stays true until the request
     * callback clears it. Calls made while a check is running only get a toast. updateTag is
     * assigned before the lock, whatever the outcome.
     */
    public void checkUpdate(String tag, String title, String content, String downloadUrl, RentTimeCallback callback) {
        updateTag = tag;
        // The lock makes the read and set of isUpdating one step, so two near-simultaneous calls
        // cannot both start a check.
        synchronized (this) {
            if (isUpdating) {
                DialogUtil.ToastMessage(ResourceUtils.getString(R.string.now_updating_please_later));
            } else {
                isUpdating = true;
                if(!CheckLogicUtil.isEmpty(downloadUrl)){
                    updateInfo = new ConfirmOrderRespBean();
                    updateInfo.title = title;
                    updateInfo.content = content;
                    updateInfo.url = downloadUrl;
                    showNoticeDialog(false, null);
                    // The first argument is 0 for a non-forced prompt, matching the server path,
                    // which passes 1 only for forced prompts.
                    RentalEventReporter.getInstance().trackAppUpdateShow(0, updateInfo.version);
                    AppPrefs.setUpdateCount(AppPrefs.getUpdateCount() + 1);
                    isUpdating = false;
                }else {
                    requestVersionInfo(tag, callback);
                }
            }
        }
    }

    /**
     * Requests version and hot-fix data on the IO scheduler and handles the answer on the main
     * thread. The hot-fix part is applied before any version check. The callback's onPicked is the
     * continue signal: it runs on every path that shows no dialog, and the notice dialog's wait
     * button also calls it.
     */
    public void requestVersionInfo(String tag, RentTimeCallback callback) {
        try{
            RentalEventReporter.getInstance()
                    .reportFixAndroidEvent("成功","",null,"请求接口开始");
        }catch (Exception e){
            e.printStackTrace();
        }
        OrderApi2.checkHotfix(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<ConfirmOrderRespBean>() {
                    @Override
                    public void onSuccess(ConfirmOrderRespBean model) {
                        isUpdating = false;
                        try{
                            RentalEventReporter.getInstance()
                                    .reportFixAndroidEvent("成功","",null,"请求接口返回");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (model != null) {
                            updateInfo = model;
                            applyAppVersionFix(model);
                            // Responses with version 6380 or lower stop here and only continue
                            // through the callback, after the hot-fix step.
                            if (updateInfo.version <= 6380) {
                                if (callback != null) {
                                    callback.onPicked();
                                }
                                return;
                            }
                            if (!CheckLogicUtil.isEmpty(updateInfo.url)) {
                                if (updateTag.equals("UPDATE_TAG")) {
                                    // A forced update is shown on every check, with the cancel
                                    // button hidden.
                                    if(1 == updateInfo.forceUpdate){
                                        showNoticeDialog(true, callback);
                                        AppPrefs.setUpdateCount(AppPrefs.getUpdateCount() + 1);
                                        RentalEventReporter.getInstance().trackAppUpdateShow(1, updateInfo.version);
                                    }else {
                                        // Non-forced prompts are rate-limited. With no stored
                                        // time, the next allowed time is set to now plus 259200
                                        // seconds (86400 * 3) and the prompt shows. Otherwise a
                                        // prompt shows only when the server version differs from
                                        // the installed version code and the stored time has
                                        // passed. For example, stored 1700000000 and now
                                        // 1700100000 shows the prompt.
                                        lastPromptTime = AppPrefs.getShowUpdate();
                                        if (lastPromptTime == 0) {
                                            AppPrefs.setShowUpdate((System.currentTimeMillis() / 1000) + 86400 * 3);
                                            showNoticeDialog(false, callback);
                                            AppPrefs.setUpdateCount(AppPrefs.getUpdateCount() + 1);
                                            RentalEventReporter.getInstance().trackAppUpdateShow(0, updateInfo.version);
                                        } else if ((updateInfo.version != Integer.parseInt(EnvUtil.getAppVersionCode()))) {
                                            lastPromptTime = AppPrefs.getShowUpdate();
                                            // Showing the prompt here does not move the stored
                                            // time forward; only the wait button or a non-forced
                                            // confirm in showNoticeDialog does.
                                            if ((System.currentTimeMillis() / 1000) > lastPromptTime) {
                                                showNoticeDialog(false, callback);
                                                AppPrefs.setUpdateCount(AppPrefs.getUpdateCount() + 1);
                                                RentalEventReporter.getInstance().trackAppUpdateShow(0, updateInfo.version);
                                            }else {
                                                if (callback != null) {
                                                    callback.onPicked();
                                                }
                                            }
                                        } else if (callback != null) {
                                            callback.onPicked();
                                        }
                                    }
                                } else {
                                    // Tags other than "UPDATE_TAG" skip the forced and rate-limit
                                    // rules and always show the simple new-version dialog.
                                    showNewVersionDialog();
                                }
                            } else {
                                // Without a download url the app counts as up to date; only tags
                                // other than "UPDATE_TAG" get the toast, and the caller continues
                                // through the callback.
                                if(!updateTag.equals("UPDATE_TAG")) {
                                    DialogUtil.ToastMessage(ResourceUtils.getString(R.string.now_is_last_version));
                                }
                                if (callback != null) {
                                    callback.onPicked();
                                }
                            }
                        } else {
                            isUpdating = false;
                            if (callback != null) {
                                callback.onPicked();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 1) {
                            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.connection_timeout));
                        } else if (code == 0) {
                            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.network_error));
                        } else if (code == 1003) {
                            DialogUtil.ToastMessage(ResourceUtils.getString(R.string.token_expired));
                            handleTokenExpired();
                        } else if (code == 190808){
                            // no message shown for this code
                        } else {
                            DialogUtil.ToastMessage(msg);
                        }
                        isUpdating = false;
                        if (callback != null) {
                            callback.onPicked();
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg, Object model) {
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * Builds the dialog only once and shows it unless it is already visible. The positive button
     * first asks for storage read and write permission. The download starts only if permission is
     * granted, and a denial does nothing. Because the tag here is not "UPDATE_TAG", progress
     * always goes to notifications.
     */
    public final void showNewVersionDialog() {
        if (updateDialog == null) {
            updateDialog = new MaterialDialog.Builder(activity)
                    .title("新版本")
                    .content("发现新版本V" + updateInfo.versionName + "，是否现在升级。")
                    .positiveColor(activity.getResources().getColor(R.color.base_color))
                    .positiveText("立刻升级")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (updateInfo != null) {
                                ViewUtil.checkPermission(activity, new PermissionListener() {
                                    @Override
                                    public void onSucceed(int requestCode,
                                                          @NonNull @NotNull List<String> grantPermissions) {
                                        DialogUtil.ToastMessage("后台更新中，请稍候..");
                                        new DownloadTask().execute();
                                    }

                                    @Override
                                    public void onFailed(int requestCode,
                                                         @NonNull @NotNull List<String> deniedPermissions) {

                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }
                    })
                    .negativeColor(activity.getResources().getColor(R.color.nb4b4b4))
                    .negativeText("取消").build();
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * Creates the non-cancelable progress dialog once and caches its bar and label for
     * updateDownloadNotification. Touches outside the dialog and the back button cannot close it,
     * so a forced download keeps it up until showDownloadResult dismisses it. The transparent
     * window background leaves only the custom layout visible.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(activity)
                    .customView(R.layout.progress_dialog_layout, false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
            View customView = progressDialog.getCustomView();
            progressBar = (ProgressBar) customView.findViewById(R.id.progress);
            progressText = (TextView) customView.findViewById(R.id.tvProgress);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Shows the update notice and makes the activity's dialog_layer view visible while it is open;
     * an activity without that view only logs the failure. When force is true, the cancel button
     * is hidden, so the user can only confirm.
     */
    public final void showNoticeDialog(boolean force, RentTimeCallback callback) {
        try {
            activity.findViewById(R.id.dialog_layer).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new NoticeDialog.Builder(activity)
                .setTitle(updateInfo.getTitle())
                .setContentText(updateInfo.getContent())
                .setMessage(activity.getString(R.string.upgrade_immediately))
                .setCancelText(activity.getString(R.string.text_wait))
                .setCancelListener(new NoticeDialog.ButtonListener() {
                    @Override
                    public void onClick5(NoticeDialog dialog) {
                        //超过三天不升级提示
                        AppPrefs.setShowUpdate((System.currentTimeMillis() / 1000) + 86400 * 3);
                        //点击等待关闭弹框往下走
                        if (null != callback) {
                            callback.onPicked();
                        }
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new NoticeDialog.ButtonListener() {
                    @Override
                    public void onClick5(NoticeDialog dialog) {
                        if (updateInfo != null) {
                            ViewUtil.checkPermission(activity, new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode,
                                                      @NonNull @NotNull List<String> grantPermissions) {
                                    // A forced confirm leaves the notice dialog open behind the
                                    // progress dialog and never calls the callback, so the caller
                                    // does not continue.
                                    if(1 == updateInfo.forceUpdate) {
                                        showProgressDialog();
                                        RentalEventReporter.getInstance().reportAppUpdateClick(1, updateInfo.version);
                                    } else {
                                        // A non-forced confirm pushes the next prompt three days
                                        // ahead, as the wait button does, and closes the notice.
                                        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.updating_please_later));
                                        //超过三天不升级提示
                                        AppPrefs.setShowUpdate((System.currentTimeMillis() / 1000) + 86400 * 3);
                                        RentalEventReporter.getInstance().reportAppUpdateClick(0, updateInfo.version);
                                        dialog.dismiss();
                                    }
                                    // Started after the UI for either branch is set up, so the
                                    // forced progress dialog's views exist before the first
                                    // progress update arrives.
                                    new DownloadTask().execute();
                                }

                                @Override
                                public void onFailed(int requestCode,
                                                     @NonNull @NotNull List<String> deniedPermissions) {

                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                })
                .setDismissListener(new DialogInterface.OnDismissListener() {
                    // Hides the dialog_layer view again however the notice closes.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            activity.findViewById(R.id.dialog_layer).setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setIconRes(R.drawable.img_popup01)
                .setCancelableOnTouchOutside(false)
                .setCancelVisible(!force)
                .create().show();
    }

    /**
     * Asks whether to continue the download; on confirm it starts a new DownloadTask from
     * updateInfo, showing the progress dialog first for a forced update, or a toast after starting
     * for a non-forced one. Unlike the other download paths, no permission request runs here.
     */
    public final void showDownloadConfirmDialog() {
        MaterialDialog.Builder dialog = DialogUtil.creatBaseDialog(activity,
                ResourceUtils.getString(R.string.Warm_prompt),
                ResourceUtils.getString(R.string.is_continue_download),
                ResourceUtils.getString(R.string.ok),
                ResourceUtils.getString(R.string.cancel)).getBuilder();
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (updateInfo != null) {
                    if (1 == updateInfo.forceUpdate) {
                        showProgressDialog();
                    }
                    new DownloadTask().execute();
                    if(1 != updateInfo.forceUpdate) {
                        DialogUtil.ToastMessage(ResourceUtils.getString(R.string.updating_please_later));
                    }
                }
            }
        }).show();
    }
}
