/*
 * Turns the camera flash on and off as a torch, choosing the API by Android version. From 6.0 on,
 * it finds a camera id with a flash through CameraManager and calls setTorchMode. On earlier
 * versions, it opens the legacy Camera, sets the torch flash mode and starts preview. The legacy
 * camera and the found id live in static fields, so state carries across calls, and closeTorch
 * must run to release the legacy camera that openTorch keeps open.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;

/**
 * 开启和关闭手电筒（闪光灯）
 */
public class TorchController {
    /**
     * Held open from openTorchLegacy until releaseCamera, and null whenever no legacy camera is
     * held.
     */
    public static Camera legacyCamera;

    /**
     * Caches the result of findFlashCameraId; once it is set, the camera list is not searched
     * again.
     */
    public static String cameraId;

    // 打开闪光灯
    public static void openTorch(Context context) {
        if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.M)) {
            openTorchApi23(context);
        } else {
            openTorchLegacy();
        }
    }

    // 关闭闪光灯
    public static void closeTorch(Context context) {
        if (AndroidUtils.isSupportVersion(Build.VERSION_CODES.M)) {
            closeTorchApi23(context);
        } else {
            releaseCamera();
        }
    }

    // 关闭闪光灯（Android 6.0 适配）
    @TargetApi(Build.VERSION_CODES.M)
    public static void closeTorchApi23(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        try {
            String cameraId = findFlashCameraId(context);
            // An empty id means no camera with a flash was found, so the user gets a failure toast
            // instead.
            if (CheckLogicUtil.isEmpty(cameraId)) {
                DialogUtil.ToastMessage("关闭闪光灯失败");
            } else {
                cameraManager.setTorchMode(cameraId, false);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            DialogUtil.ToastMessage("关闭闪光灯失败");
        }
    }

    // 释放照相机
    public static void releaseCamera() {
        if (legacyCamera != null) {
            // Preview is stopped before release, and the field is cleared so the next open gets a
            // fresh camera.
            legacyCamera.stopPreview();
            legacyCamera.release();
            legacyCamera = null;
        }
    }

    // 查找带闪光灯的相机id
    @TargetApi(Build.VERSION_CODES.M)
    public static String findFlashCameraId(Context context) throws CameraAccessException {
        if (cameraId == null) {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null || cameraManager.getCameraIdList().length == 0) {
                return null;
            }

            // The first camera that reports FLASH_INFO_AVAILABLE wins. If none does, cameraId
            // stays null and the next call searches again.
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {
                    cameraId = id;
                    break;
                }
            }
        }
        return cameraId;
    }

    // 打开闪光灯（Android 6.0 适配）
    @TargetApi(Build.VERSION_CODES.M)
    public static void openTorchApi23(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        try {
            String cameraId = findFlashCameraId(context);
            if (CheckLogicUtil.isEmpty(cameraId)) {
                DialogUtil.ToastMessage("打开闪光灯失败");
            } else {
                cameraManager.setTorchMode(cameraId, true);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            DialogUtil.ToastMessage("打开闪光灯失败");
        }
    }

    // 打开闪光灯（低于 6.0 适配）
    public static Camera openTorchLegacy() {
        if (legacyCamera == null) {
            // Camera.open() returns the first back-facing camera, or null if there is none, and
            // the next check turns null into a toast.
            legacyCamera = Camera.open();
        }
        if (legacyCamera == null) {
            DialogUtil.ToastMessage("打开闪光灯失败");
            return null;
        }
        Camera.Parameters parameters = legacyCamera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        legacyCamera.setParameters(parameters);
        legacyCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // 这里不处理
            }
        });
        // Preview starts after the torch parameters are applied, and the camera stays held in
        // legacyCamera afterwards.
        legacyCamera.startPreview();
        return legacyCamera;
    }
}
