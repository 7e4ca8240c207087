/*
 * Opens a full-screen PhotoView for one picture through startCompat, which packs the file path and
 * the url as extras. onCreate reads them back, chooses which one to load and finishes on a tap.
 */
package com.jaldelin.dalvivo.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;

import java.io.File;

/**
 * Shows one recognised picture full screen: the local file when it is still there, else its
 * uploaded url. A tap closes it.
 */
public class PreViewActivityBlur extends SuperBaseActivity {
    /**
     * Keys shared by startCompat and onCreate; both must use the same names.
     */
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_URL = "url";

    public static void startCompat(String path, String url, Activity activity) {
        // A null activity starts nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PreViewActivityBlur.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        String url = getIntent().getStringExtra(EXTRA_URL);
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        setContentView(photoView);
        // An empty path, or a file that no longer exists, falls back to the url for Glide to load;
        // with both absent the source is null.
        Object source = !TextUtils.isEmpty(path) && new File(path).exists() ? new File(path) : url;
        Glide.with(this).load(source).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
