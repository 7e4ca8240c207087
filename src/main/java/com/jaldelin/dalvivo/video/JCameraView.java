package com.jaldelin.dalvivo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.callback.BackListener;
import app.ui.callback.ConfirmDialog;
import camera.CaptureListener;
import camera.ErrorListener;

/**
 * Plain stand-in for the camera recording view (a device host): it keeps the save path, the
 * quality and the listeners the screen sets, and shows no camera preview, so no capture or
 * recording result is ever reported.
 */
public class JCameraView extends FrameLayout {

    private String saveVideoPath;
    private int mediaQuality;
    private ErrorListener errorListener;
    private CaptureListener captureListener;
    private BackListener returnListener;
    private ConfirmDialog typeListener;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /** Bit rate of the recorded video. */
    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setReturnListener(BackListener returnListener) {
        this.returnListener = returnListener;
    }

    public void setTypeLisenter(ConfirmDialog typeListener) {
        this.typeListener = typeListener;
    }

    /** The screen is shown again: the camera would be opened here. */
    public void onResume() {
    }

    /** The screen is paused: the camera would be closed here. */
    public void onPause() {
    }

    /** The user leaves the screen: a recording in progress would be dropped here. */
    public void release() {
    }
}
