/*
 * Opens and configures legacy android.hardware.Camera devices for preview, and turns preview
 * frames into bitmaps or JPEG files. An openPreview method sets the camera and cameraId fields,
 * picks the supported landscape preview size whose pixel area is closest to a target, and records
 * it in width and height; startPreviewOnTexture then starts the preview, and releaseCamera stops
 * it and clears the field. The frame methods compress the raw preview bytes to JPEG at quality 80,
 * using the preview size and format of the camera passed in. getDisplayRotation reads the cameraId
 * field, so an open method should run first or the default id 1 is used.
 */
package ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.DalviVoApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.common.AppPrefs;
import app.common.DisplayUtils;

public class CameraHelper {
    /**
     * Looks through every camera's CameraInfo for one whose facing equals the argument, and stops
     * at the first match.
     */
    public static boolean hasCameraFacing(int facing) {
        try {
            // Camera.getNumberOfCameras and getCameraInfo exist only from API 9, so older devices
            // report no match.
            if (getSdkVersion() < 9) {
                return false;
            }
            int cameraCount = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, info);
                if (facing == info.facing)
                    return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while querying counts as a match, so the caller goes on as if the
            // camera exists.
            return true;
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean hasFrontCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * Preview size last chosen by fitPreviewLayout or an openPreview method; both stay 0 until one
     * of them runs.
     */
    public int width, height;
    public Camera camera;
    /**
     * Id read by getDisplayRotation; each openPreview method overwrites it with the id it opens.
     */
    public int cameraId = 1;

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        try {
            if (camera != null) {
                camera.setPreviewCallback(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only supported sizes wider than tall, then sorts them by how far their area is from
     * width*height and returns the nearest.
     */
    public final Camera.Size chooseBestPreviewSize(Camera.Parameters parameters, final int width, final int height) {
        final List<Camera.Size> allSupportedSize = parameters.getSupportedPreviewSizes();
        List<Camera.Size> widthLargerSize = new ArrayList<>();
        for (Camera.Size size : allSupportedSize) {
            if (size.width > size.height) {
                widthLargerSize.add(size);
            }
        }
        Collections.sort(widthLargerSize, new Comparator<Camera.Size>() {
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                // Example with target 1280x720 (area 921600): 1280x720 scores 0, 1920x1080 scores
                // 1152000 and 640x480 scores 614400, so 1280x720 sorts first and 640x480 comes
                // before 1920x1080.
                return Math.abs(lhs.width * lhs.height - width * height) - Math.abs(rhs.width * rhs.height - width * height);
            }
        });
        // At least one supported size must be wider than tall, or get(0) throws
        // IndexOutOfBoundsException.
        return widthLargerSize.get(0);
    }

    /**
     * Stops the preview and clears the callback before release; the field is set to null so later
     * calls to this method and to setPreviewCallback do nothing.
     */
    public void releaseCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes one preview frame into a bitmap: the frame goes through JPEG, then the front
     * camera's image is turned -90 degrees, and the result is scaled so its longer side is at most
     * 800 px.
     */
    public Bitmap yuvToBitmap(byte[] data, Camera camera, boolean isFront) {
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        YuvImage yuv = new YuvImage(data, camera.getParameters().getPreviewFormat(), width, height,
                null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 80, out);
        byte[] bytes = out.toByteArray();
        Matrix mat;
        // API 21 and lower decode at a quarter of the width and height with ARGB_4444; a 1280x720
        // frame becomes 320x180 and needs no scaling.
        if (Build.VERSION.SDK_INT <= 21) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = 4;
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, op);
            mat = new Matrix();
            mat.reset();
            if (isFront) {
                mat.setRotate(-90);
            }
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
            bmp = bmp.copy(Bitmap.Config.ARGB_4444, true);
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            float imgSize = h > w ? h : w;
            // Example on the newer branch: a front 1280x720 frame rotates to 720x1280, pxDP =
            // 1280/800 = 1.6, and it is scaled to 450x800.
            float pxDP = imgSize / 800;
            if (pxDP > 1) {
                bmp = Bitmap.createScaledBitmap(bmp, (int) (w / pxDP), (int) (h / pxDP), false);
            }
            return bmp;
        } else {
            // Newer APIs decode at full size with ARGB_8888; the steps after that match the branch
            // above.
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            mat = new Matrix();
            mat.reset();
            if (isFront) {
                mat.setRotate(-90);
            }
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
            bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            float imgSize = h > w ? h : w;
            float pxDP = imgSize / 800;
            if (pxDP > 1) {
                bmp = Bitmap.createScaledBitmap(bmp, (int) (w / pxDP), (int) (h / pxDP), false);
            }
            return bmp;
        }
    }

    /**
     * Saves one preview frame as <count>.jpg under upload2/<AppPrefs.getUserPhone()>/<code>/ in
     * the app cache, and returns that file.
     */
    public File saveUpload2Image(byte[] data, Camera camera, int count, String code) {
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        YuvImage yuv = new YuvImage(data, camera.getParameters().getPreviewFormat(), width, height, null);
        ByteArrayOutputStream dataByteArray = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 80, dataByteArray);
        byte[] bytes = dataByteArray.toByteArray();
        File path;
        // Uses the external cache when storage is mounted or not removable, and the internal cache
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            path = DalviVoApp.getMyApplication().getExternalCacheDir();
        } else {
            path = DalviVoApp.getMyApplication().getCacheDir();
        }
        File folder = new File(path.getPath() + File.separator + "upload2" + File.separator + AppPrefs.getUserPhone() + File.separator + code + File.separator);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder.getPath(), count + ".jpg");
        // A file left from an earlier capture with the same count is deleted before the new bytes
        // are written.
        if (file.exists()) {
            FileUtil.deleteFile(file);
        }
        FileUtil.byte2File(bytes, file);
        return file;
    }

    /**
     * Works out the angle for setDisplayOrientation from the sensor orientation of cameraId and
     * the current display rotation.
     */
    public int getDisplayRotation(Activity activity) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, ci);
        int degress = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degress = 0;
                break;
            case Surface.ROTATION_90:
                degress = 90;
                break;
            case Surface.ROTATION_180:
                degress = 180;
                break;
            case Surface.ROTATION_270:
                degress = 270;
                break;
        }
        if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored; for example, orientation 270 at ROTATION_0 gives (360 -
            // 270) % 360 = 90.
            return (360 - (ci.orientation + degress) % 360) % 360;
        } else {
            // Example for a back camera: orientation 90 at ROTATION_90 gives (90 - 90 + 360) % 360
            // = 0.
            return (ci.orientation - degress + 360) % 360;
        }
    }

    /**
     * Passes the argument to Camera.open as an id and returns null if opening fails; the camera
     * field is not changed.
     */
    public Camera openCamera(int facing) {
        Camera camera = null;
        try {
            camera = Camera.open(facing);
        } catch (Exception e) {
        }
        return camera;
    }

    /**
     * Writes one preview frame as a JPEG in the internal cache, named with the current time in
     * milliseconds.
     */
    public File saveCacheJpeg(byte[] data, Camera camera) {
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        YuvImage yuv = new YuvImage(data, camera.getParameters().getPreviewFormat(), width, height, null);
        ByteArrayOutputStream dataByteArray = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 80, dataByteArray);
        byte[] bytes = dataByteArray.toByteArray();
        File file = new File(DalviVoApp.getMyApplication().getCacheDir(), System.currentTimeMillis() + ".jpg");
        FileUtil.byte2File(bytes, file);
        return file;
    }

    /**
     * 上传图片
     */
    public File saveUploadImage(byte[] data, Camera camera, int count, String code) {
        int width = camera.getParameters().getPreviewSize().width;
        int height = camera.getParameters().getPreviewSize().height;
        YuvImage yuv = new YuvImage(data, camera.getParameters().getPreviewFormat(), width, height, null);
        ByteArrayOutputStream dataByteArray = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, width, height), 80, dataByteArray);
        byte[] bytes = dataByteArray.toByteArray();
        File path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            path = DalviVoApp.getMyApplication().getExternalCacheDir();
        } else {
            path = DalviVoApp.getMyApplication().getCacheDir();
        }
        File folder = new File(path.getPath() + File.separator + "upload" + File.separator + AppPrefs.getUserPhone() + File.separator + code + File.separator);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder.getPath(), count + ".jpg");
        if (file.exists()) {
            FileUtil.deleteFile(file);
        }
        FileUtil.byte2File(bytes, file);
        return file;
    }


    /**
     * Treats the landscape preview size as portrait, with width and height swapped, and scales it
     * by one factor so it fits the screen without distortion; camera must be open.
     */
    public RelativeLayout.LayoutParams getPreviewLayoutParams() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        float dw = 1.0f * DisplayUtils.getScreenWidth() / size.height;
        float dh = 1.0f * DisplayUtils.getScreenHeight() / size.width;
        // Example: a 1080x2340 screen with a 1280x720 preview gives dw = 1.5 and dh ≈ 1.83, so dm
        // = 1.5 and the params are 1080x1920.
        float dm = Math.min(dw, dh);
        int pw = (int) (size.height * dm);
        int ph = (int) (size.width * dm);
        return new RelativeLayout.LayoutParams(pw, ph);
    }

    public CameraHelper() {
    }

    /**
     * Picks and applies the preview size nearest the display area, stores it in width and height,
     * and returns params of that size centered horizontally.
     */
    public RelativeLayout.LayoutParams fitPreviewLayout(Camera mCamera) {
        Camera.Parameters params = mCamera.getParameters();
        // DisplayUtil.initScreenMetrics must have run first; with both values 0 the target area is
        // 0, so the smallest landscape size wins.
        Camera.Size size = chooseBestPreviewSize(params, DisplayUtil.displayWidth, DisplayUtil.displayHeight);
        width = size.width;
        height = size.height;
        params.setPreviewSize(width, height);
        mCamera.setParameters(params);
        float r = (float) width / height;
        // Height is width divided by width/height, so 1280x720 gives 1280/1.777… ≈ 720, the
        // preview height again.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) (width / r));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return layoutParams;
    }

    /**
     * Opens cameraId, stores it in the camera field, and sets the preview size whose area is
     * nearest 1280x720.
     */
    public Camera openPreview720(Activity activity, int cameraId) {
        try {
            this.cameraId = cameraId;
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = chooseBestPreviewSize(camera.getParameters(), 1280, 720);
            width = size.width;
            height = size.height;
            parameters.setPreviewSize(width, height);
            // Only camera id 0 gets continuous-picture focus and flash turned off.
            if (cameraId == 0) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            // Display orientation is set from the cameraId field assigned above, before the
            // parameters are applied.
            camera.setDisplayOrientation(getDisplayRotation(activity));
            camera.setParameters(parameters);
            return camera;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partly opened camera is released and the field cleared, so the
            // caller gets null.
            releaseCamera();
        }
        return null;
    }

    /**
     * Goes through the same steps as openPreview720, with the same 1280x720 target.
     */
    public Camera openPreview720Alt(Activity activity, int cameraId) {
        try {
            this.cameraId = cameraId;
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = chooseBestPreviewSize(camera.getParameters(), 1280, 720);
            width = size.width;
            height = size.height;
            parameters.setPreviewSize(width, height);
            if (cameraId == 0) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            camera.setDisplayOrientation(getDisplayRotation(activity));
            camera.setParameters(parameters);
            return camera;
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
        return null;
    }

    /**
     * Goes through the same steps as openPreview720, but aims at the area of 640x480.
     */
    public Camera openPreview480(Activity activity, int cameraId) {
        try {
            this.cameraId = cameraId;
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = chooseBestPreviewSize(camera.getParameters(), 640, 480);
            width = size.width;
            height = size.height;
            parameters.setPreviewSize(width, height);
            if (cameraId == 0) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            camera.setDisplayOrientation(getDisplayRotation(activity));
            camera.setParameters(parameters);
            return camera;
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
        return null;
    }

    /**
     * Does nothing until an open method has set camera; if setPreviewTexture throws IOException,
     * startPreview is skipped.
     */
    public void startPreviewOnTexture(SurfaceTexture surface) {
        try {
            if (camera != null) {
                try {
                    camera.setPreviewTexture(surface);
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
