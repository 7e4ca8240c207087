/*
 * BaseBluetooth subclass whose stopScan only tests whether its argument is a PeriodScanCallback
 * and takes no other action.
 */
package com.dalvivo.framework.android.service.bluetoothservice.bluetooth;

import com.dalvivo.framework.android.service.bluetoothservice.basescan.PeriodScanCallback;

public class LBluetooth extends BaseBluetooth {

    @Override
    public <T> void stopScan(T t) {
        if (t instanceof PeriodScanCallback) {

        }
    }

}
