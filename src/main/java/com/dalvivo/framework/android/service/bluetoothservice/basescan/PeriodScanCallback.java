package com.dalvivo.framework.android.service.bluetoothservice.basescan;

import android.bluetooth.BluetoothAdapter;

/**
 * 限时的蓝牙扫描回调；LBluetooth.stopScan 按这个类型认出它
 */
public abstract class PeriodScanCallback implements BluetoothAdapter.LeScanCallback {
}
