// Stand-in for Megvii's FaceInfo (face liveness host: not available here; no face is found).
package com.megvii.livenessdetection.bean;

public class FaceInfo {
    public float eyeLeftOcclusion;
    public float eyeRightOcclusion;
    public float mouthOcclusion;
    public boolean faceTooLarge;
}
