// Short name under which the project's liveness fragments name Megvii's FaceQualityManager
// (a_2 = its error types, a(frame) = feedFrame, j = a threshold the code sets). Part of the Megvii
// stand-in: no face is ever found.
package com.megvii.livenessdetection;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public enum a_2 {
        FACE_NOT_FOUND,
        FACE_POS_DEVIATED,
        FACE_NONINTEGRITY,
        FACE_TOO_DARK,
        FACE_TOO_BRIGHT,
        FACE_TOO_SMALL,
        FACE_TOO_LARGE,
        FACE_TOO_BLURRY
    }

    public float j;
    private final float minFaceSize;
    private final float maxFaceSize;

    public c_2(float minFaceSize, float maxFaceSize) {
        this.minFaceSize = minFaceSize;
        this.maxFaceSize = maxFaceSize;
    }

    public List<a_2> a(b_2 frame) {
        List<a_2> errors = new ArrayList<>();
        errors.add(a_2.FACE_NOT_FOUND);
        return errors;
    }
}
