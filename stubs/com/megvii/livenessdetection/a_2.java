// Short name under which the project's liveness fragments name Megvii's DetectionConfig
// (a_3 = its Builder, a() = build). Part of the Megvii stand-in.
package com.megvii.livenessdetection;

public class a_2 {
    a_2() {
    }

    public static class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }
}
