// Stand-in for the Megvii SDK's ActionLivenessActivity (face liveness screen: not available here).
// Plain: there is no liveness engine, so the screen closes at once. Not declared in the app's
// manifest (the app never starts it; only LivenessManager names it, after a licence that is
// always refused).
package com.megvii.meglive_sdk.detect.action;

import android.app.Activity;
import android.os.Bundle;

public class ActionLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
