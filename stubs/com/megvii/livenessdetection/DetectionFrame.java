// Stand-in for Megvii's DetectionFrame (one analysed camera frame; no face is ever found here).
package com.megvii.livenessdetection;

import com.megvii.livenessdetection.bean.FaceInfo;

public class DetectionFrame {
    public FaceInfo getFaceInfo() {
        return null;
    }
}
