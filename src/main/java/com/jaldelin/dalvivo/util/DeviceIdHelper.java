/*
 * Obtains a device identifier and keeps it in AppPrefs. getDeviceId returns the stored ID, and
 * when there is none it creates and saves a placeholder that ends in the vertical_id flag;
 * checkHasOaid treats any ID carrying that flag as not yet obtained from the SDK.
 * getDeviceIds(Context) runs on TaskScheduler: it loads the certificate from assets on the first
 * successful call per instance, sets the SDK timeout and starts MdidSdkHelper.InitSdk with this
 * object as listener. onSupport picks OAID, else VAID, else AAID, saves a non-empty pick through
 * setDeviceId and hands it to the callback.
 */
package com.jaldelin.dalvivo.util;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import app.common.AppPrefs;
import app.common.CommonParams;
import app.common.StringUtils;
import app.task.TaskScheduler;

public class DeviceIdHelper implements IIdentifierListener {
    public interface AppIdsCallback {
        void onIdReceived(String ids);
    }

    public static final String ASSET_FILE_NAME_CERT = "com.jaldelin.dalvivo.cert.pem";
    public static final String TAG = "DemoHelper";
    public static final String HELPER_VERSION_CODE = "oaid_sdk_2.0.0";

    public static String VERTICAL_ID_FLAG = "vertical_id";

    /**
     * Becomes true only when InitCert returns true, so a false result or a thrown Error makes the
     * next getDeviceIds call load the PEM and try again.
     */
    private boolean isCertInit = false;
    public boolean isSDKLogOn = false;
    private final AppIdsCallback appIdsUpdater;

    public DeviceIdHelper(AppIdsCallback appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * Because getDeviceId creates and saves a placeholder when nothing is stored, calling this can
     * write prefs as a side effect; it then returns false, since the placeholder contains
     * vertical_id.
     */
    public static boolean checkHasOaid() {
        String deviceId = getDeviceId();
        boolean status = (!StringUtils.isEmptyString(deviceId)) && (!deviceId.contains(VERTICAL_ID_FLAG));
        return status;
    }

    public static String getDeviceId() {
        String deviceId = AppPrefs.getDeviceId();
        if (StringUtils.isEmptyString(deviceId)) {
            deviceId = initDeviceId();
        }
        return deviceId;
    }

    /**
     * Produces an ID such as "<current millis>-42-7-9999-vertical_id", with each random part in
     * 0..9999. It rechecks prefs first, so an ID already stored is never overwritten here.
     */
    public static String initDeviceId() {
        String deviceId = AppPrefs.getDeviceId();
        if (StringUtils.isEmptyString(deviceId)) {
            Random random = new Random();
            int r1 = random.nextInt(10000);
            int r2 = random.nextInt(10000);
            int r3 = random.nextInt(10000);
            deviceId = (System.currentTimeMillis() + "-" + r1 + "-" + r2 + "-" + r3 + "-" + VERTICAL_ID_FLAG);
            // Saving through setDeviceId rather than AppPrefs directly also rebuilds CommonParams
            // and tags crash reports with the new ID.
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    /**
     * load cert from assets path.
     */
    public static String loadPemFromAssetFile(Context mContext, String assetsPemFileName) {
        try (InputStream is = mContext.getAssets().open(assetsPemFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            return "";
        }
    }

    public static void setDeviceId(String deviceId) {
        AppPrefs.setDeviceId(deviceId);
        CommonParams.buildParams();
        CrashReport.setDeviceModel(DalviVoApp.getMyApplication(), deviceId);
    }

    /**
     * Asks for all three ID kinds on a TaskScheduler thread, so the SDK calls stay off the
     * caller's thread.
     */
    public void getDeviceIds(final Context context) {
        TaskScheduler.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                getDeviceIds(context, true, true, true);
            }
        });
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        // With a null supplier or no callback it returns early: nothing is saved and no callback
        // fires.
        if (_supplier == null) {
            return;
        }
        if (appIdsUpdater == null) {
            return;
        }
        boolean isSupported = _supplier.isSupported();
        boolean isLimited = _supplier.isLimited();
        LogUtil.e("=======DeviceIdHelper _supplier.isSupported()======" + isSupported);
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        LogUtil.e("=======DeviceIdHelper " + "====oaid==" + oaid + "\n==vaid==" + vaid + "\n==aaid==" + aaid);
        // Priority example: OAID "", VAID "v1", AAID "a1" gives deviceId "v1". If all three are
        // empty, deviceId stays null, the stored ID is left unchanged, and the callback still
        // receives null.
        String deviceId = null;
        if (!TextUtils.isEmpty(oaid)) {
            deviceId = oaid;
        } else if (!TextUtils.isEmpty(vaid)) {
            deviceId = vaid;
        } else if (!TextUtils.isEmpty(aaid)) {
            deviceId = aaid;
        }
        if (!StringUtils.isEmptyString(deviceId)) {
            setDeviceId(deviceId);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupported ? "true" : "false").append("\n");
        builder.append("limit: ").append(isLimited ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");

        String idBuilder = builder.toString();
        new StringBuilder().append("onSupport: ids: \n").append(idBuilder);
        this.appIdsUpdater.onIdReceived(deviceId);
    }

    /**
     * Each SDK call is wrapped in catch (Error), so a failing InitSdk leaves errCode at 0, which
     * lands in the default branch and delivers nothing.
     */
    public void getDeviceIds(Context context, boolean oaid, boolean vaid, boolean aaid) {
        int errCode = 0;
        if (!isCertInit) {
            try {
                // The certificate text goes to InitCert before InitSdk because this runs first on
                // every call until the certificate is accepted.
                isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                e.printStackTrace();
            }

        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }

        try {
            errCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, oaid, vaid, aaid, this);
        } catch (Error e) {
            e.printStackTrace();
        }
        IdSupplier supplier = new IdSupplierImpl();
        // Five of the codes call onSupport at once with a newly built IdSupplierImpl, which goes
        // through the same choose, save and callback steps. Codes 1008614 and 1008610 and every
        // unlisted code do nothing further here.
        switch (errCode) {
            case 1008616:
                this.onSupport(supplier);
                break;
            case 1008612:
                this.onSupport(supplier);
                break;
            case 1008613:
                this.onSupport(supplier);
                break;
            case 1008611:
                this.onSupport(supplier);
                break;
            case 1008615:
                this.onSupport(supplier);
                break;
            case 1008614:
            case 1008610:
                break;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("getDeviceIds: unknown code: ").append(errCode);
                break;
        }
    }

}
