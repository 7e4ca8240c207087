/*
 * Shows a full-screen loading dialog with the dalvivo_loading_layout; it plays a Lottie animation
 * loaded from "dalvivo_loading.json" and falls back to a static progress image. initView is run by
 * both constructors: it creates compositionTask and passes it the two listeners, which either set
 * the composition on animationView or swap in progressImage. Unlike LongWaitMyDialog, dismissing
 * only calls k on animationView and keeps the view reference, so the same instance can be shown
 * again. releaseResources runs only when a caller invokes it.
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

public class MyDialog extends Dialog {

    public LottieAnimationView animationView;
    public Context context;
    public LottieTask compositionTask;
    public ImageView progressImage;

    public MyDialog(@NonNull Context context) {
        super(context, R.style.dark_dialog);
        this.context = context;
        initView();
    }

    /**
     * setCancelable comes after initView; the one-argument constructor leaves Dialog's default.
     */
    public MyDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.dark_dialog);
        this.context = context;
        initView();
        setCancelable(cancelable);
    }

    /**
     * 释放资源
     */
    public void releaseResources() {
        // After the first call animationView is null, so later calls skip this block; the task
        // block runs on every call.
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
     * Instance field initializers run before the constructor body, so both listener fields are
     * already set when this passes them to the task.
     */
    public final void initView() {
        setContentView(R.layout.dalvivo_loading_layout);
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

        // Outside taps never close the dialog; back-press is left to setCancelable.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only k is called here; releaseResources is not, so animationView and the
                // listeners stay in place after dismissal.
                if (animationView != null) {
                    animationView.k();
                }
            }
        });
    }


    public LottieListener<LottieComposition> successListener = new LottieListener<LottieComposition>() {
        @Override
        public void onResult(LottieComposition composition) {
            animationView.setComposition(composition);
            animationView.o(true);//循环播放
            animationView.y();//开始
        }
    };

    /**
     * Handles load failure by hiding animationView and showing the static image.
     */
    public LottieListener<Throwable> failureListener = new LottieListener<Throwable>() {
        @Override
        public void onResult(Throwable throwable) {
            animationView.setVisibility(View.GONE);
            progressImage.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void show() {
        // The extra isShowing check makes repeated show calls on a visible dialog do nothing.
        // Without an Activity context, or while the Activity is finishing, the call is ignored.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()
                && !isShowing()) {
            super.show();
            try {
                // Window attributes are changed after super.show, when the window exists;
                // exceptions are swallowed, so the dialog then keeps its default size.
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
