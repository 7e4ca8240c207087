// Stand-in for Megvii's FaceQualityManager (face liveness host: not available here).
// Plain: no face is ever found in a frame.
package com.megvii.livenessdetection;

import java.util.ArrayList;
import java.util.List;

public class FaceQualityManager {
    public enum FaceQualityErrorType {
        FACE_NOT_FOUND,
        FACE_POS_DEVIATED,
        FACE_NONINTEGRITY,
        FACE_TOO_DARK,
        FACE_TOO_BRIGHT,
        FACE_TOO_SMALL,
        FACE_TOO_LARGE,
        FACE_TOO_BLURRY
    }

    private final float minFaceSize;
    private final float maxFaceSize;

    public FaceQualityManager(float minFaceSize, float maxFaceSize) {
        this.minFaceSize = minFaceSize;
        this.maxFaceSize = maxFaceSize;
    }

    public List<FaceQualityErrorType> feedFrame(DetectionFrame frame) {
        List<FaceQualityErrorType> errors = new ArrayList<>();
        errors.add(FaceQualityErrorType.FACE_NOT_FOUND);
        return errors;
    }
}
