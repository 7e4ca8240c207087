package com.jaldelin.dalvivo.ui.activity;

import android.os.Bundle;

import com.jaldelin.dalvivo.module.certification.NewLivenessActivity;

/**
 * The face check of the ID and face-verification pages: the liveness page in its "return the
 * result" flow (type 1), which hands the check's result JSON ("resultcode", "file_path") back to
 * the caller with result code 108.
 */
public class MyLivenessActivity extends NewLivenessActivity {

    private static final int FLOW_RETURN_RESULT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("type", FLOW_RETURN_RESULT);
        super.onCreate(savedInstanceState);
    }
}
