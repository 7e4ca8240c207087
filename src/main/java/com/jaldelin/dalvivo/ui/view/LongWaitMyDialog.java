/*
 * Shows a full-screen loading dialog that plays a Lottie animation from the asset
 * "dalvivo_loading.json", and shows a static progress image instead when loading throws or reports
 * failure. Both constructors run initView, which inflates the layout, creates compositionTask and
 * hands it successListener and failureListener. Those listeners put the loaded composition into
 * animationView or swap it for progressImage. Dismissing the dialog calls releaseResources, which
 * clears animationView. show only displays the dialog over a live Activity.
 */
package com.jaldelin.dalvivo.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.jaldelin.dalvivo.R;

public class LongWaitMyDialog extends Dialog {

    public LottieAnimationView animationView;
    public Context context;
    public LottieTask compositionTask;
    public ImageView progressImage;

    public LongWaitMyDialog(@NonNull Context context) {
        super(context, R.style.dark_dialog);
        this.context = context;
        initView();
    }

    /**
     * Like the one-argument constructor, but applies cancelable after initView; the other
     * constructor keeps Dialog's default cancelable setting.
     */
    public LongWaitMyDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.dark_dialog);
        this.context = context;
        initView();
        setCancelable(cancelable);
    }

    /**
     * 释放资源
     */
    public void releaseResources() {
        // Guarded because the dismiss listener also calls this and nulls animationView; on a
        // second call only the task block runs again.
        if (animationView != null) {
            animationView.x();
            animationView.k();
            animationView = null;
        }
        if (compositionTask != null) {
            compositionTask.k(successListener);
            compositionTask.j(failureListener);
        }
    }

    /**
     * Called from the constructors after super(), and instance field initializers have already run
     * by then, so successListener and failureListener are non-null here even though they are
     * declared further down.
     */
    public final void initView() {
        setContentView(R.layout.long_wait_loading_layout);
        animationView = findViewById(R.id.ivRefresh);
        progressImage = findViewById(R.id.iv_progress);
        try {
            compositionTask = LottieCompositionFactory.e(context, "dalvivo_loading.json");
            compositionTask.f(successListener);
            compositionTask.e(failureListener);
        } catch (Exception e) {
            animationView.setVisibility(View.GONE);
            progressImage.setVisibility(View.VISIBLE);
        }

        // Outside taps never dismiss; back-press dismissal follows setCancelable.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The null check makes a repeated dismiss a no-op, because releaseResources sets
                // animationView to null.
                if (animationView != null) {
                    animationView.k();
                    releaseResources();
                }
            }
        });
    }


    /**
     * Sets the loaded composition on animationView, then calls o(true) and y() on the same view.
     */
    public LottieListener<LottieComposition> successListener = new LottieListener<LottieComposition>() {
        @Override
        public void onResult(LottieComposition composition) {
            animationView.setComposition(composition);
            animationView.o(true);//循环播放
            animationView.y();//开始
        }
    };

    public LottieListener<Throwable> failureListener = new LottieListener<Throwable>() {
        @Override
        public void onResult(Throwable throwable) {
            animationView.setVisibility(View.GONE);
            progressImage.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void show() {
        // If the context is not an Activity, such as an application context, or the Activity is
        // finishing, show does nothing.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            super.show();
            try {
                // Runs after super.show so the window exists; MATCH_PARENT width and height plus
                // zero decor padding make the dim layer fill the screen, and a failure here leaves
                // the dialog shown at its default size.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lp);
            } catch (Exception ex) {
            }
        }
    }
}
