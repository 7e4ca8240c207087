// Stand-in for the Megvii SDK's LivenessConfigInfo (MegLive SDK internals: not available here).
package com.megvii.meglive_sdk.model;

/** The liveness settings read from the stored config; livenessType 0 = none configured. */
public class LivenessConfigInfo {
    public int livenessType;
}
