/*
 * Runs the entrance sequence of the place-order screen once a shared-element transition ends,
 * using views bound from the root view given to the constructor. When the transition starts, the
 * shared background fades to 40% opacity. When it ends, a task posted to the main thread 200 ms
 * later starts the slide-in: two line images sweep across the screen and the bottom scroll panel
 * rises into place. The panel's animation end then scales the driver Lottie view, and the end of
 * that scale widens the driver guide row. TimeDivisionUiHelper is told when the slide starts and
 * when it finishes, and onDestroy withdraws posted tasks and cancels running animations.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.TimeDivisionPlaceOrderActivity;

import app.base.common.module.transition.ShareElementHelper;
import app.core.common.util.AnimationEndAdapter;
import app.base.common.util.DimenUtils;

import java.lang.ref.WeakReference;

/**
 * 动画控制器
 */
public class TimeDivisionPlaceOrderAnimController implements ShareElementHelper.TransitionCallback {
    /**
     * Action codes handed to DelayedTask and switched on in its run method; they are compile-time
     * constants, which is what lets them serve as case labels there.
     */
    private final int actionLineAnim = 100;
    private final int actionDriveLottie = 101;
    private final int actionUnused = 102;// 未做使用
    @BindView(R.id.img_line1)
    ImageView img_line1;                              //线
    @BindView(R.id.img_line2)
    ImageView img_line2;                              //线2
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;                      //控制滑动的底部View
    @BindView(R.id.lot_driveLottie)
    LottieAnimationView lot_driveLottie;              //司机Lottie
    @BindView(R.id.rl_DriveGuide)
    LinearLayout rl_DriveGuide;                       //司机图标
    @BindView(R.id.rl_ShareElementBg)
    RelativeLayout ll_ShareElementBg;                 //背景

    /**
     * Gets onSlideStarted when the panel slide is scheduled and onSlideFinished once the slide
     * ends.
     */
    private TimeDivisionUiHelper uiHelper;

    /**
     * The task posted by onTransitionEnd, kept so it can be withdrawn from the task queues later,
     * including by onDestroy.
     */
    private DelayedTask delayedTask;

    private TimeDivisionPlaceOrderActivity activity;
    /**
     * Kept so onDestroy can detach its listener before cancelling it.
     */
    private TranslateAnimation scrollAnimation;
    private View rootView;
    /**
     * Started by a DelayedTask carrying actionLineAnim, and only if it is non-null at that moment;
     * onDestroy cancels it.
     */
    private ObjectAnimator driveAnimator;
    private ObjectAnimator line1Animator;
    private ObjectAnimator line2Animator;
    private DelayedTask mainThreadTask;
    private DelayedTask pendingTask;
    /**
     * Becomes true when the panel's slide-in ends.
     */
    private boolean animationEnded;


    Animation placeOrderAnim;

    public TimeDivisionPlaceOrderAnimController(TimeDivisionPlaceOrderActivity activity, TimeDivisionUiHelper uiHelper
            , View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.uiHelper = uiHelper;
        // ButterKnife resolves the TimeDivisionPlaceOrderAnimController_ViewBinding class and
        // looks up every view at once, so rootView must already be inflated; a missing id fails
        // here rather than at animation time.
        ButterKnife.bind(this, rootView);
    }


    /**
     * 开启线的动画
     */
    private void startSlideIn() {

        // Distance the lines travel: the full screen width plus 300 dip. For example, 1080 px +
        // 900 px (300 dip at density 3) = 1980 px, which carries them far past the right edge.
        float touchOffset = DimenUtils.getScreenWidth() + ResourceUtils.getDimension(R.dimen.dimen_300_dip);
        final float startTouchX = 0;

        // Both lines move from their laid-out position (translation 0) to the right at constant
        // speed over the same 300 ms. They are started back to back, so they move together.
        line1Animator = ObjectAnimator.ofFloat(img_line1, "translationX", startTouchX, touchOffset);
        line1Animator.setInterpolator(new LinearInterpolator());
        line1Animator.setDuration(300);
        line1Animator.start();

        line2Animator = ObjectAnimator.ofFloat(img_line2, "translationX", startTouchX, touchOffset);
        line2Animator.setInterpolator(new LinearInterpolator());
        line2Animator.setDuration(300);
        line2Animator.start();
        // 底部控制滑动的View
        scrollAnimation = new TranslateAnimation(0, 0, DimenUtils.getScreenHeight(), 0);
        // The panel starts one screen height below its resting place (fromYDelta = screen height,
        // e.g. 1920 px) and rises to 0, easing at both ends, over the same 300 ms as the lines.
        scrollAnimation.setDuration(300);
        scrollAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollView.startAnimation(scrollAnimation);
        // Called as soon as the slide is scheduled, before its first frame has been drawn.
        uiHelper.onSlideStarted();
        // A view animation begins only on the view's next draw, so this listener, attached after
        // startAnimation, still receives onAnimationStart.
        scrollAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The panel becomes visible as its slide actually begins, not when the slide is
                // scheduled.
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the slide drives the rest of the sequence: the helper is notified,
                // the flag is set, the posted task is withdrawn, and only then does the Lottie
                // scale start.
                uiHelper.onSlideFinished();
                animationEnded = true;
                AsyncTaskUtils.removeBackgroundThreadTask(delayedTask);
                playLottieScale();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 压司机动画的动画
     */
    private void expandDriveGuide() {
        // Animates a 0..1 fraction instead of a view property because the width lives in the
        // layout parameters, which ObjectAnimator cannot target directly.
        final ValueAnimator expandLotAnimator = ValueAnimator.ofFloat(0f, 1f);
        expandLotAnimator.setDuration(300);
        expandLotAnimator.setInterpolator(new LinearInterpolator());
        // The cast requires rl_DriveGuide to sit inside a RelativeLayout. The same params object
        // is changed and reassigned on every frame so that a new layout pass is requested.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_DriveGuide.getLayoutParams();
        final int lotMaxWidth = (int) ResourceUtils.getDimension(R.dimen.dimen_182_dip);
        expandLotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                // Width grows linearly from 0 to the 182 dip maximum. For example, at fraction 0.5
                // with 182 dip = 364 px (density 2), the row is 182 px wide.
                layoutParams.width = (int) (animatedValue * lotMaxWidth);
                rl_DriveGuide.setLayoutParams(layoutParams);
            }
        });
        expandLotAnimator.start();
    }

    /**
     * 开始播放LottieScale
     */
    private void playLottieScale() {
        // Scale timing and values come from the place_order_lottie_scale resource. The guide row
        // widens only after this scale finishes.
        Animation lottieScale = AnimationUtils.loadAnimation(activity, R.anim.place_order_lottie_scale);
        lottieScale.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                expandDriveGuide();
            }
        });
        lot_driveLottie.startAnimation(lottieScale);

    }


    /**
     * 渐变消失
     */
    @Override
    public void onTransitionStart() {
        // Exceptions thrown while building or starting the fade are caught and dropped, so they do
        // not reach the transition helper.
        try {
            // Fades the shared background from fully opaque to 0.4 alpha at a constant rate over
            // 300 ms; halfway through, alpha is 0.7.
            final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f);
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    ll_ShareElementBg.setAlpha(animatedValue);
                }
            });
            animator.start();

        } catch (Exception e) {

        }

    }

    @Override
    public void onTransitionEnd() {
        // Waits 200 ms after the shared-element transition ends before starting the slide-in. The
        // task is kept in delayedTask so onDestroy can remove it if the screen closes first.
        int delay = 200;
        delayedTask = new DelayedTask(this, actionDriveLottie);
        AsyncTaskUtils.delayedRunOnMainThread(delayedTask, delay);
    }

    /**
     * Runnable posted to the main thread that reaches the controller through a WeakReference and
     * performs the step named by its action code. A cleared reference or an unmatched code such as
     * actionUnused makes run do nothing.
     */
    class DelayedTask implements Runnable {
        private WeakReference<TimeDivisionPlaceOrderAnimController> controllerRef;
        private int actionCode;

        public DelayedTask(TimeDivisionPlaceOrderAnimController timeDivisionPlaceOrderAnimController, int actionCode) {
            controllerRef = new WeakReference<TimeDivisionPlaceOrderAnimController>(timeDivisionPlaceOrderAnimController);
            this.actionCode = actionCode;
        }

        @Override
        public void run() {
            if (null != controllerRef) {
                TimeDivisionPlaceOrderAnimController animController = controllerRef.get();
                if (null != animController) {
                    switch (actionCode) {
                        // actionLineAnim is a no-op unless driveAnimator has been assigned.
                        case actionLineAnim:
                            if (null != animController.driveAnimator) {
                                animController.driveAnimator.start();
                            }
                            break;
                        case actionDriveLottie:
                            animController.startSlideIn();
                            animController.lot_driveLottie.j();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Every pending task and animator is null-checked first, so onDestroy can run at any stage of
     * the sequence. Removing the posted tasks stops a delayed slide-in from touching views after
     * the screen is gone.
     */
    public void onDestroy() {
        if (null != delayedTask) {
            AsyncTaskUtils.removeMainThreadTask(delayedTask);
        }

        if (null != mainThreadTask) {
            AsyncTaskUtils.removeMainThreadTask(mainThreadTask);
        }

        if (null != pendingTask) {
            AsyncTaskUtils.removeMainThreadTask(pendingTask);
        }

        // Animators are cancelled and their references cleared so they stop updating the bound
        // views.
        if (null != driveAnimator) {
            driveAnimator.cancel();
            driveAnimator = null;
        }
        if (null != line1Animator) {
            line1Animator.cancel();
            line1Animator = null;
        }

        if (null != line2Animator) {
            line2Animator.cancel();
            line2Animator = null;
        }

        // Cancelling a started, unfinished TranslateAnimation still reports onAnimationEnd, so the
        // listener is detached first and the slide-end steps above do not run.
        if (null != scrollAnimation) {
            scrollAnimation.setAnimationListener(null);
            scrollAnimation.cancel();
            scrollAnimation = null;
        }

        lot_driveLottie.a();
    }

    public void onPause() {

    }

    public void onResume() {

    }
}
