// Stand-in for Megvii's DetectionConfig (face liveness host: not available here).
package com.megvii.livenessdetection;

public class DetectionConfig {
    DetectionConfig() {
    }

    public static class Builder {
        public DetectionConfig build() {
            return new DetectionConfig();
        }
    }
}
