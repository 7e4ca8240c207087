/*
 * Shows a full-screen tips dialog. Once the title has been laid out, the title and a colored
 * underline slide up and fade in, and the content text follows 200 ms later. onCreate inflates and
 * binds the views. bindTips then fills the texts and registers a one-shot layout listener that
 * measures the title and starts showTitleAnimation, which posts showTipsRunnable. The close image
 * fades the whole dialog layout out and then calls the CloseListener, while dismiss cancels the
 * pending runnable and every animator still referenced by the fields.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mall.StringPair;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class PlaceOrderFreeTipsDailog extends Dialog {

    @BindView(R.id.tv_colorWidth)
    public TextView tvColorWidth;
    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_contentTipsText)
    public TypefaceTextView tvContentTipsText;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.rl_layoutDialog)
    public RelativeLayout rl_layoutDialog;

    /**
     * Kept so show can check that the Activity behind the dialog is not finishing.
     */
    public Context context;
    /**
     * Measured title width in pixels, 0 until the layout listener in bindTips runs;
     * showTitleAnimation copies it onto the underline view.
     */
    public int titleWidth= 0;
    public PlaceOrderFreeTipsDailog(@NonNull Context context,StringPair tips) {
        super(context, R.style.dark_dialog);
        this.context = context;
        tipsInfo = tips;
    }

    /**
     * Title comes from getFirst and content from getSecond; when this is null, bindTips sets no
     * texts and no animation runs.
     */
    public StringPair tipsInfo;

    /**
     * Called when the close fade ends; onViewClicked starts that fade only when this is set.
     */
    public CloseListener listener;


    /**
     * Each field holds the most recently created animator of its kind so dismiss can cancel it.
     * animateIn runs twice per show, so translationAnimator, alphaAnimator and showAnimatorSet end
     * up referring to the second run, on tvColorWidth.
     */
    public ObjectAnimator translationAnimator,alphaAnimator,tipsTranslationAnimator,tipsAlphaAnimator,closeAlphaAnimator;
    public AnimatorSet showAnimatorSet,tipsAnimatorSet,closeAnimatorSet;

    @Override
    public void dismiss() {
        // Removes the delayed content animation so it cannot start after the dialog is gone.
        if(null != showTipsRunnable){
            AsyncTaskUtils.removeMainThreadTask(showTipsRunnable);
        }
        if(null != translationAnimator){
            translationAnimator.cancel();
            translationAnimator = null;
        }
        if(null != alphaAnimator){
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        if(showAnimatorSet != null){
            showAnimatorSet.cancel();
            showAnimatorSet = null;
        }

        if(null != tipsTranslationAnimator){
            tipsTranslationAnimator.cancel();
            tipsTranslationAnimator = null;
        }
        if(null != tipsAlphaAnimator){
            tipsAlphaAnimator.cancel();
            tipsAlphaAnimator = null;
        }
        if(tipsAnimatorSet != null){
            tipsAnimatorSet.cancel();
            tipsAnimatorSet = null;
        }

        // Listeners are removed before cancel because cancelling an animator also delivers
        // onAnimationEnd, which would otherwise call listener.onClick during dismiss.
        if(null != closeAlphaAnimator){
            closeAlphaAnimator.removeAllListeners();
            closeAlphaAnimator.cancel();
            closeAlphaAnimator = null;
        }
        if(closeAnimatorSet != null){
            closeAnimatorSet.cancel();
            closeAnimatorSet = null;
        }

        super.dismiss();
    }

    /**
     * Must run after layout, when titleWidth is known. The underline takes the title's width, the
     * content is hidden so it can appear later, title and underline animate together, and the
     * content follows after 200 ms.
     */
    public final void showTitleAnimation(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvColorWidth.getLayoutParams();
//adjust the width
        layoutParams.width = titleWidth;
        tvColorWidth.setLayoutParams(layoutParams);
        tvContentTipsText.setVisibility(View.GONE);
        animateIn(tvTitle);
        animateIn(tvColorWidth);

        AsyncTaskUtils.delayedRunOnMainThread(showTipsRunnable,200L);
    }

    /**
     * An empty title or content string leaves the layout's own text in place.
     */
    public final void bindTips(){
         if(null != tipsInfo){
             String title = tipsInfo.getFirst();
             if(!TextUtils.isEmpty(title)){
                 tvTitle.setText(title);
             }
             String content = tipsInfo.getSecond();
             if(!TextUtils.isEmpty(content)){
                 tvContentTipsText.setText(content);
             }

             // The width is read in a global layout callback because getMeasuredWidth is still 0
             // before the first layout pass.
             ViewTreeObserver vto = tvTitle.getViewTreeObserver();

             vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                 @Override
                 public void onGlobalLayout() {
                     titleWidth = tvTitle.getMeasuredWidth();
                     // Removing the listener makes the measurement and the title animation run
                     // once, not on every later layout.
                     tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                     showTitleAnimation();
                 }
             });
         }
    }


    /**
     * Slides the view from 80 px below its resting place up to 0 while fading alpha from 0 to 1,
     * both over 350 ms; the listener attached to the translation does nothing.
     */
    public final void animateIn(View view){
        // 用于Y轴的位移
        float translateX = 80f;
        float alphaDistance = 1f;
        float translateTo = 0f;
        translationAnimator = ObjectAnimator.ofFloat(view, "translationY", translateX, translateTo);
        alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, alphaDistance);

        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playTogether(translationAnimator, alphaAnimator);
        showAnimatorSet.setDuration(350L);
        showAnimatorSet.start();
    }

    /**
     * Same slide and fade as animateIn, but over 250 ms and stored in the tips fields; the content
     * view, GONE until now, is made visible when the slide starts.
     */
    public final void animateTipsIn(View view){
        // 用于Y轴的位移
        float translateX = 80f;
        float alphaDistance = 1f;
        float translateTo = 0f;
        tipsTranslationAnimator = ObjectAnimator.ofFloat(view, "translationY", translateX, translateTo);
        tipsAlphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, alphaDistance);

        tipsTranslationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvContentTipsText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        tipsAnimatorSet = new AnimatorSet();
        tipsAnimatorSet.playTogether(tipsTranslationAnimator, tipsAlphaAnimator);
        tipsAnimatorSet.setDuration(250L);
        tipsAnimatorSet.start();
    }

    public final void animateClose(View view){
         // A second tap while the fade is still running is ignored, so the listener fires once per
         // fade.
         if(closeAnimatorSet != null && closeAnimatorSet.isStarted()){
             return;
         }
         // Fades alpha from 1 to 0 over 250 ms; the dialog does not dismiss itself here.
         closeAlphaAnimator = ObjectAnimator.ofFloat(view,"alpha",1,0);
         closeAlphaAnimator.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                                // Makes the content visible even when close is
                                                // tapped before the delayed content animation has
                                                // started.
                                                tvContentTipsText.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // Relies on listener being non-null, which
                                                // onViewClicked checks before calling animateClose.
                                                listener.onClick();
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animation) {

                                            }
                                        });

        closeAnimatorSet = new AnimatorSet();
        closeAnimatorSet.playTogether(closeAlphaAnimator);
        closeAnimatorSet.setDuration(250L);
        closeAnimatorSet.start();

    }


    /**
     * Posted by showTitleAnimation with a 200 ms delay and removed again in dismiss.
     */
    public Runnable showTipsRunnable = new Runnable() {
        @Override
        public void run() {
            animateTipsIn(tvContentTipsText);
        }
    };

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before bindTips, which reads tvTitle and tvContentTipsText.
        setContentView(R.layout.place_order_free_tips_dailog_layout);
        ButterKnife.bind(this);
        // Taps outside the content do not cancel the dialog; it closes through the close image.
        setCanceledOnTouchOutside(false);
        bindTips();

    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        // Without a listener the close image does nothing.
        if(listener != null) {
            animateClose(rl_layoutDialog);
        }
    }

    public interface CloseListener{
        void onClick();
    }

    @Override
    public void show() {
        //只有activity未结束时才show dialog
        if (context != null && context instanceof Activity && !((Activity)context).isFinishing()) {
            super.show();
        }
        // Runs even when super.show was skipped. It stretches the window to match the parent in
        // both directions and removes the decor view's padding so the layout fills the screen.
        if(getWindow() != null)
        {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;//设置居中
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(layoutParams);
        }
    }
}
