/*
 * Shows a captured photo with two buttons built in code. Retake only finishes, uncovering the
 * camera. Use finds the opener in AppManager's activity list, brings it back with the photo's
 * extras, closes both camera screens and finishes itself. The extras read in onCreate are kept in
 * fields because usePhoto forwards them later.
 */
package com.jaldelin.dalvivo.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalvivo.framework.android.util.AppManager;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;

import java.util.List;

/**
 * Shows the photo just taken ("url") with a retake and a use button. Retake goes back to the
 * camera; use hands the photo to the screen that opened the camera, through its onNewIntent:
 * "path" the file, "position" the photo type ("TYPE"), "page" as given.
 */
public class PreviewActivity extends SuperBaseActivity {
    private String path;
    private int type;
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The "url" extra is a local photo path here; it is loaded as is and forwarded under
        // "path".
        path = intent.getStringExtra("url");
        type = intent.getIntExtra("TYPE", 0);
        page = intent.getIntExtra("page", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button retake = new Button(this);
        retake.setText("重拍");
        Button use = new Button(this);
        use.setText("使用照片");
        // Zero width with weight 1 on each button splits the bar in half.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(retake, half);
        buttons.addView(use, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        Glide.with(this).load(path).into(image);
        retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only this screen returns to the camera below it.
                finish();
            }
        });
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usePhoto();
            }
        });
    }

    private void usePhoto() {
        Activity opener = findOpener();
        if (opener != null) {
            // Targets the opener's class. With CLEAR_TOP and SINGLE_TOP the running instance is
            // kept, the screens above it are cleared, and it gets the extras in onNewIntent
            // instead of being recreated.
            Intent result = new Intent(this, opener.getClass());
            result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            result.putExtra("path", path);
            result.putExtra("position", type);
            result.putExtra("page", page);
            startActivity(result);
        }
        // Closes both camera variants, since either one may have taken the photo; this screen
        // finishes last.
        AppManager.getAppManager().finishActivity(CameraActivity.class);
        AppManager.getAppManager().finishActivity(CameraVerticalActivity.class);
        finish();
    }

    /** The screen under the camera: the newest one that is neither a camera nor this preview. */
    private Activity findOpener() {
        List<Activity> activities = AppManager.getAppManager().getAllActivity();
        // With no list, or no matching entry, usePhoto starts nothing and only closes the camera
        // screens and this one.
        if (activities == null) {
            return null;
        }
        // Walks the list backward and returns the first entry that is not a preview or camera
        // screen.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != this && !(activity instanceof PreviewActivity)
                    && !(activity instanceof CameraActivity) && !(activity instanceof CameraVerticalActivity)) {
                return activity;
            }
        }
        return null;
    }
}
