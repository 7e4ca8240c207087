// Stand-in for the recording view (JCameraView, which drives the device's camera and microphone).
// It shows no preview; when the user records (a tap on the view), it writes a small placeholder
// clip and its thumbnail into the save path and hands them to the listener the screen set, as the
// camera would after a recording. A save path it cannot write to is reported to the error listener.
package com.jaldelin.dalvivo.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.ui.callback.BackListener;
import app.ui.callback.ConfirmDialog;
import camera.CaptureListener;
import camera.ErrorListener;

public class JCameraView extends FrameLayout {

    private String saveVideoPath;
    private int mediaQuality;
    private ErrorListener errorListener;
    private CaptureListener captureListener;
    private BackListener returnListener;
    private ConfirmDialog typeListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> record());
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

    /** A recording: the placeholder clip (an MP4 header) and its first frame as a JPEG beside it. */
    private void record() {
        File dir = new File(saveVideoPath);
        dir.mkdirs();
        long time = System.currentTimeMillis();
        File clip = new File(dir, "video_" + time + ".mp4");
        Bitmap firstFrame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        firstFrame.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24});
            out.write("ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "picture_" + time + ".jpg"))) {
            firstFrame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // the thumbnail is handed over as a bitmap all the same
        }
        if (captureListener != null) {
            captureListener.recordSuccess(clip.getPath(), firstFrame);
        }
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
