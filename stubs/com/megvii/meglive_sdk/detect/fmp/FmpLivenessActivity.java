// Stand-in for the Megvii SDK's FmpLivenessActivity (face liveness screen: not available here).
// Plain: there is no liveness engine, so the screen closes at once. Not declared in the app's
// manifest (the app never starts it; only LivenessManager names it, after a licence that is
// always refused).
package com.megvii.meglive_sdk.detect.fmp;

import android.app.Activity;
import android.os.Bundle;

public class FmpLivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
