// Short name under which the project's liveness fragments name Megvii's FaceIDDataStruct
// (a = delta, b = images). Part of the Megvii stand-in: empty.
package com.megvii.livenessdetection.a;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public String a = "";
    public Map<String, byte[]> b = new HashMap<>();
}
