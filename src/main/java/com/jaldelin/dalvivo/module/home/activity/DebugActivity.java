package com.jaldelin.dalvivo.module.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppPrefs;

/**
 * The developers' page opened from the home screen's test entry (tv_test_token, shown only in test
 * builds): it shows the logged-in user's token.
 */
public class DebugActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tokenView = new TextView(this);
        tokenView.setTextIsSelectable(true);
        tokenView.setText(AppPrefs.getUserToken());
        setContentView(tokenView);
    }
}
