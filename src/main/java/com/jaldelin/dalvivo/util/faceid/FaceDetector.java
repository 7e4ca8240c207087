package com.jaldelin.dalvivo.util.faceid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.widget.RelativeLayout;

import ui.CameraHelper;

/**
 * The camera of the face photo page: CameraHelper under the names that page uses. The camera opens
 * with a preview near 640x480, and a preview frame is turned into a bitmap for the photo.
 */
public class FaceDetector extends CameraHelper {

    public Camera openCamera(Activity activity, int cameraId) {
        return openPreview480(activity, cameraId);
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return getPreviewLayoutParams();
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        startPreviewOnTexture(surfaceTexture);
    }

    public Bitmap getBitmap(byte[] data, Camera camera, boolean isFront) {
        return yuvToBitmap(data, camera, isFront);
    }

    public void closeCamera() {
        releaseCamera();
    }
}
