package com.dalvivo.framework.android.service.bluetoothservice.basescan;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

/**
 * 限时的蓝牙扫描回调：开始扫描后 timeoutMillis 内没有停止，则回调 onScanTimeout
 */
public abstract class PeriodScanCallback implements BluetoothAdapter.LeScanCallback {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final long timeoutMillis;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            onScanTimeout();
        }
    };

    public PeriodScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /** 开始扫描时调用，开始计时 */
    public void notifyScanStarted() {
        handler.removeCallbacks(timeout);
        if (timeoutMillis > 0) {
            handler.postDelayed(timeout, timeoutMillis);
        }
    }

    /** 停止扫描时调用，取消计时 */
    public void removeHandlerMsg() {
        handler.removeCallbacks(timeout);
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public abstract void onScanTimeout();
}
