// Stand-in for Megvii's liveness Detector (face liveness host and its licence: not available here).
// Plain: init always refuses (no licence, no model is run), so the app's own failure path runs;
// frames are analysed for nothing and no result is made. No key is made.
// The project's newer fragments call it under short names too: b_2 = DetectionListener,
// c_2 = DetectionType, a_2 = DetectionFailedType, a(context, model, key) = init,
// a(data, w, h, angle) = doDetection, a(type) = changeDetectionType, a(listener) = set listener,
// a() = release, d() = reset, h() = the (empty) result.
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.livenessdetection.bean.FaceIDDataStruct;

public class Detector {
    public enum DetectionType {
        NONE,
        DONE
    }

    public enum DetectionFailedType {
        ACTIONBLEND,
        NOTVIDEO,
        TIMEOUT
    }

    public interface DetectionListener {
        void onDetectionFailed(DetectionFailedType type);

        DetectionType onDetectionSuccess(DetectionFrame frame);

        void onFrameDetected(long timeout, DetectionFrame frame);
    }

    public enum c_2 {
        NONE,
        DONE
    }

    public enum a_2 {
        ACTIONBLEND,
        NOTVIDEO,
        TIMEOUT
    }

    public interface b_2 {
        void onDetectionFailed(a_2 type);

        c_2 onDetectionSuccess(com.megvii.livenessdetection.b_2 frame);

        void onFrameDetected(long timeout, com.megvii.livenessdetection.b_2 frame);
    }

    private DetectionListener detectionListener;
    private b_2 listener;
    private DetectionType detectionType = DetectionType.NONE;
    private c_2 type = c_2.NONE;

    public Detector(Context context, DetectionConfig config) {
    }

    public Detector(Context context, com.megvii.livenessdetection.a_2 config) {
    }

    // ---- named API ----

    public boolean init(Context context, byte[] model, String key) {
        return false;
    }

    public boolean init(Context context, String model, String key) {
        return false;
    }

    public void setDetectionListener(DetectionListener listener) {
        this.detectionListener = listener;
    }

    public boolean doDetection(byte[] data, int width, int height, int angle) {
        return false;
    }

    public void changeDetectionType(DetectionType type) {
        this.detectionType = type;
    }

    public void reset() {
        detectionType = DetectionType.NONE;
        type = c_2.NONE;
    }

    public FaceIDDataStruct getFaceIDDataStruct() {
        return new FaceIDDataStruct();
    }

    public void release() {
        detectionListener = null;
        listener = null;
    }

    // ---- short names ----

    public boolean a(Context context, byte[] model, String key) {
        return init(context, model, key);
    }

    public boolean a(Context context, String model, String key) {
        return init(context, model, key);
    }

    public boolean a(byte[] data, int width, int height, int angle) {
        return doDetection(data, width, height, angle);
    }

    public void a(c_2 type) {
        this.type = type;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a() {
        release();
    }

    public void d() {
        reset();
    }

    public com.megvii.livenessdetection.a.a_2 h() {
        return new com.megvii.livenessdetection.a.a_2();
    }
}
