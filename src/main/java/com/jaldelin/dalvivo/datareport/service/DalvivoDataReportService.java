/*
 * Background service that checks UserPrefs every 20 seconds and uploads any stored report data
 * through DepositApi.reportData. startReportService and stopReportService start and stop it from
 * the application context. Each onStartCommand disposes the previous interval subscription and
 * starts a new one, and onDestroy disposes it. Ticks with empty stored data are filtered out, and
 * the reportData field carries the value read in the filter to the subscriber.
 */
package com.jaldelin.dalvivo.datareport.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.net.api.callback.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.api.DepositApi;
import com.jaldelin.dalvivo.core.rx.ResultObserver;
import com.jaldelin.dalvivo.datareport.DataReportManager;
import com.jaldelin.dalvivo.util.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DalvivoDataReportService extends Service {
    private static final String TAG = "DalvivoDataReportService";
    /**
     * Handle of the current interval subscription, captured in doOnSubscribe so it can be
     * cancelled before rescheduling and on destroy.
     */
    private Disposable disposable;

    /**
     * Written in the filter and read by the subscriber for the same tick; both run on the
     * interval's scheduler thread.
     */
    private String reportData;
    /**
     * 20 * 1000 = 20000 ms between checks; the first check also waits this long because interval
     * has no earlier first emission.
     */
    private static final long REPORT_INTERVAL_MS = 20 * 1000;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, ">>> onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription();
    }

    /**
     * 取消订阅
     */
    private void disposeSubscription() {
        // Null before the first subscription; the isDisposed check stops an already cancelled
        // subscription from being disposed again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; returning null means clients cannot bind to it.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, ">>> StartupService onStartCommand");
        // Every start command reschedules, so repeated startReportService calls do not stack
        // intervals.
        scheduleReport();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 定时20s检查是否有数据需要上报
     */
    private void scheduleReport() {
        disposeSubscription();
        // Emits 0, 1, 2 and so on every 20 s on RxJava's computation scheduler; the filter reads
        // the stored data and lets a tick through only when it is non-empty.
        Observable.interval(REPORT_INTERVAL_MS, TimeUnit.MILLISECONDS).filter(aLong -> {
            reportData = UserPrefs.getReportData();
            return !CheckLogicUtil.isEmpty(reportData);
        }).doOnSubscribe(d -> disposable = d).
                subscribe(aLong -> {
                    LogUtil.e(aLong + "=======aLong========" + Thread.currentThread().toString());
                    // Uploads the exact value this tick's filter read, not a fresh read.
                    uploadReportData(reportData);
                });
    }

    public static void startReportService() {
        LogUtil.d(TAG, ">>> startService");
        // The application context lets the service be started or stopped from any caller without
        // an Activity.
        Context context = DalviVoApp.getMyApplication().getApplicationContext();
        Intent intent = new Intent(context, DalvivoDataReportService.class);
        context.startService(intent);
    }

    public static void stopReportService() {
        LogUtil.d(TAG, ">>> stopService");
        Context context = DalviVoApp.getMyApplication().getApplicationContext();
        Intent intent = new Intent(context, DalvivoDataReportService.class);
        context.stopService(intent);
    }

    /**
     * 请求上报接口
     */
    private void uploadReportData(String reportData) {
        LogUtil.e("==========requestReportData=======" + reportData);
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread.
        DepositApi.reportData(reportData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(new ApiCallback<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        // Stored data is cleared only on success, so failed uploads are retried on
                        // the next tick with the same data; events saved meanwhile stay queued.
                        DataReportManager.clearReportData(reportData);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object o) {

                    }
                }));
    }
}
