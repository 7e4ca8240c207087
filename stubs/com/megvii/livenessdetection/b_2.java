// Short name under which the project's liveness fragments name Megvii's DetectionFrame
// (e() = its face info). Part of the Megvii stand-in: no face is ever found.
package com.megvii.livenessdetection;

public class b_2 {
    public com.megvii.livenessdetection.a.b_2 e() {
        return null;
    }
}
