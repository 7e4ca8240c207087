/*
 * Shows a single image, whose url comes from the intent's Constants.BUNDLE_DATA extra, in a
 * zoomable PhotoView on a black background, and closes on a tap.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.util.Constants;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;

/**
 * Shows one picture of the order (extra Constants.BUNDLE_DATA, its url) full screen, to be
 * zoomed; a tap closes it.
 */
public class ZoomImageActivity extends SuperBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(Constants.BUNDLE_DATA);
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        // The view is built in code, so the screen needs no layout resource.
        setContentView(photoView);
        Glide.with(this).load(url).into(photoView);
        // A tap anywhere on the picture finishes the activity.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
