package dalravex.drcard;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the card capture screens (landscape): opens it on the preview surface,
 * runs the preview and the torch, and gives the frame the card is held in.
 */
public class CameraManager {
    /** A card is 85.6 mm by 54 mm. */
    private static final float CARD_RATIO = 54f / 85.6f;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            Point screen = getResolution();
            Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes(), screen);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Hands the next preview frame (NV21) to handler as message what, with the frame as obj and
     * its width and height as arg1 and arg2.
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    if (handler != null) {
                        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** Takes a still picture; the preview stops until startPreview runs again. */
    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null && previewing) {
            previewing = false;
            camera.takePicture(null, null, callback);
        }
    }

    /** Focuses once more, for cameras without continuous focus. */
    public void requestAutoFocus() {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // focus is not supported in the current mode
            }
        }
    }

    public void closeDriver() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    public void enableFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void disableFlashlight() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    /** The settings of the open camera, or null when none is open. */
    public Camera.Parameters getCCM() {
        return camera == null ? null : camera.getParameters();
    }

    /** The screen's size in pixels. */
    public Point getResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The frame in the middle of the screen the card is held in, in the card's proportions. */
    public Rect getFramingRect() {
        Point screen = getResolution();
        int width = screen.x * 7 / 10;
        int height = (int) (width * CARD_RATIO);
        if (height > screen.y * 8 / 10) {
            height = screen.y * 8 / 10;
            width = (int) (height / CARD_RATIO);
        }
        int left = (screen.x - width) / 2;
        int top = (screen.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private void setFlash(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private static Camera.Size bestPreviewSize(List<Camera.Size> sizes, Point screen) {
        if (sizes == null) {
            return null;
        }
        int longSide = Math.max(screen.x, screen.y);
        int shortSide = Math.min(screen.x, screen.y);
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs((long) size.width * size.height - (long) longSide * shortSide);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }
}
