// Short name under which the project's liveness fragments name Megvii's FaceInfo
// (x, y = eye occlusions, z = mouth occlusion, B = face inside the oval). Part of the Megvii stand-in.
package com.megvii.livenessdetection.a;

public class b_2 {
    public float x;
    public float y;
    public float z;
    public boolean B;
}
