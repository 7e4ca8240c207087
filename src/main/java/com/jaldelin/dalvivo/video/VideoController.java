package com.jaldelin.dalvivo.video;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Drives the camera for video recording: attachSurface opens the camera (the back one) if it is
 * not open yet and starts its preview on the given surface.
 */
public class VideoController {
    public static final String TAG = "VideoController";

    /**
     * What a scroll (focus) gesture on the preview is reported with.
     */
    public interface ScrollInfo {
    }

    public Camera camera;
    public SurfaceHolder holder;
    /** Height to width ratio of the screen the preview is shown on. */
    public float ratio;

    public void attachSurface(SurfaceHolder holder, float ratio) {
        this.holder = holder;
        this.ratio = ratio;
        if (holder == null) {
            return;
        }
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            // A device without a back camera gives null: there is nothing to preview.
            if (camera == null) {
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview failed", e);
        }
    }
}
