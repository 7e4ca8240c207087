/*
 * Runs the home screen's first-use guide as a chain of animations, each started from the end
 * callback of the one before. After showGuide, the circle background's end callback scales and
 * fades in the guide menu, then the menu icon, then grows the notice panel from its top-left
 * corner. hideGuideNotice shrinks the panel again, then fades out the whole root view and hides
 * it. Every animation object is kept in a field so cancelAnimations can stop and clear it.
 * initViews must have run before any other method touches a view, and the constructor makes sure
 * of that.
 */
package account;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.ui.view.CircleBgAnimView;

import app.common.AnimationListenerAdapter;

/**
 * 首页新手引导控制器
 * 处理新手引导的显示、动画、交互逻辑
 */
public class HomeGuideController {
    /**
     * The constructor sets both; rootView is the parent searched for every guide view, and it is
     * itself faded out and hidden at the end.
     */
    public HomeActivity activity;
    public View rootView;
    
    // 视图组件
    public CircleBgAnimView circleBgAnimView;
    public RelativeLayout guideMenuLayout;
    public RelativeLayout guideNoticeLayout;
    public ImageView menuAnimView;
    public ImageView guideMenuImage;
    public TextView iKnowText;
    
    // 动画配置
    public int animDuration = 350;
    
    // 动画对象
    public AnimationSet guideMenuSet;
    /**
     * Each animation field below gets a new object every time its step runs, and cancelAnimations
     * sets it back to null.
     */
    public ScaleAnimation guideMenuScale;
    public AlphaAnimation guideMenuAlpha;
    public AnimationSet menuAnimSet;
    public ScaleAnimation menuAnimScale;
    public AlphaAnimation menuAnimAlpha;
    public ObjectAnimator noticeScaleXAnim;
    public ObjectAnimator noticeScaleYAnim;
    public AnimatorSet noticeShowSet;
    public ObjectAnimator noticeHideScaleX;
    public ObjectAnimator noticeHideScaleY;
    public AnimatorSet noticeHideSet;
    public AlphaAnimation menuFadeOut;

    /**
     * Views are looked up here, so rootView must already contain every id that initViews searches
     * for.
     */
    public HomeGuideController(HomeActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        initViews();
    }
    
    /**
     * 显示新手引导
     */
    public void showGuide() {
        // This only registers the hand-off. The menu steps start when circleBgAnimView calls
        // onAnimEnd, so nothing further happens if that callback never fires.
        circleBgAnimView.setVisibility(View.VISIBLE);
        circleBgAnimView.setOnAnimEndListener(new CircleBgAnimView.OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                showGuideMenu();
            }
        });
    }
    
    /**
     * 隐藏新手引导通知
     */
    public void hideGuideNotice() {
        // Reverses the show step: both scales go from 1 to 0 around the same top-left pivot, so
        // the panel shrinks back into its corner over 500 ms.
        noticeHideScaleX = ObjectAnimator.ofFloat(guideNoticeLayout, "scaleX", 1, 0);
        noticeHideScaleY = ObjectAnimator.ofFloat(guideNoticeLayout, "scaleY", 1, 0);
        ResourceUtils.getDimension(R.dimen.dimen_100_dip);
        guideNoticeLayout.setPivotX(0);
        guideNoticeLayout.setPivotY(0);
        
        noticeHideSet = new AnimatorSet();
        noticeHideSet.playTogether(noticeHideScaleX, noticeHideScaleY);
        noticeHideSet.setDuration(500);
        noticeHideSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                guideNoticeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The root fade begins only after the panel has fully shrunk, so the whole hide
                // path takes 500 + 300 = 800 ms.
                fadeOutRootView();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // No implementation needed
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // No implementation needed
            }
        });
        noticeHideSet.start();
    }
    
    public final void initViews() {
        circleBgAnimView = (CircleBgAnimView) rootView.findViewById(R.id.circleBgView);
        guideMenuLayout = (RelativeLayout) rootView.findViewById(R.id.rl_GuideMenu);
        guideNoticeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_GuideNotice);
        menuAnimView = (ImageView) rootView.findViewById(R.id.img_MenuAnim);
        guideMenuImage = (ImageView) rootView.findViewById(R.id.img_GuideMenu);
        iKnowText = (TextView) rootView.findViewById(R.id.tv_GuideIKnow);
        
        circleBgAnimView.setPageType(101);
        // Parsed as #AARRGGBB, so the paint uses alpha 0xE6 = 230 of 255, about 90% opaque.
        circleBgAnimView.setPaintColor(Color.parseColor("#E6141E25"));
    }
    
    public final void showMenuAnim() {
        // Passing true makes the set share its interpolator, so the DecelerateInterpolator and the
        // 250 ms duration apply to both the scale child and the alpha child.
        menuAnimSet = new AnimationSet(true);
        // Scales about the view's own centre (0.5, 0.5), starting from a tenth of its size: a 200
        // px wide icon starts 20 px wide and grows outward evenly.
        menuAnimScale = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        menuAnimAlpha = new AlphaAnimation(0f, 1f);
        menuAnimSet.addAnimation(menuAnimScale);
        menuAnimSet.addAnimation(menuAnimAlpha);
        menuAnimSet.setDuration(250);
        menuAnimSet.setInterpolator(new DecelerateInterpolator());
        menuAnimSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                menuAnimView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the third step. With the menu step before it, the notice starts 250 + 250
                // = 500 ms after circleBgAnimView finishes.
                showGuideNotice();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // No implementation needed
            }
        });
        menuAnimView.startAnimation(menuAnimSet);
    }
    
    public final void showGuideNotice() {
        noticeScaleXAnim = ObjectAnimator.ofFloat(guideNoticeLayout, "scaleX", 0, 1);
        noticeScaleYAnim = ObjectAnimator.ofFloat(guideNoticeLayout, "scaleY", 0, 1);
        ResourceUtils.getDimension(R.dimen.dimen_100_dip);
        // A pivot of (0, 0) anchors the top-left corner, so the panel grows right and down from
        // that corner rather than from its centre.
        guideNoticeLayout.setPivotX(0);
        guideNoticeLayout.setPivotY(0);
        
        noticeShowSet = new AnimatorSet();
        noticeShowSet.playTogether(noticeScaleXAnim, noticeScaleYAnim);
        noticeShowSet.setDuration(500);
        noticeShowSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                guideNoticeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Detaches this listener once the panel is fully shown. The set itself stays in
                // noticeShowSet until cancelAnimations clears it.
                noticeShowSet.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // No implementation needed
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // No implementation needed
            }
        });
        noticeShowSet.start();
    }
    
    public final void showGuideMenu() {
        // Applies the same 250 ms centre scale-and-fade as showMenuAnim, here to the menu layout.
        // Its end starts showMenuAnim, the second link of the chain.
        guideMenuSet = new AnimationSet(true);
        guideMenuScale = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        guideMenuAlpha = new AlphaAnimation(0f, 1f);
        guideMenuSet.addAnimation(guideMenuScale);
        guideMenuSet.addAnimation(guideMenuAlpha);
        guideMenuSet.setDuration(250);
        guideMenuSet.setInterpolator(new DecelerateInterpolator());
        guideMenuSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                guideMenuLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showMenuAnim();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // No implementation needed
            }
        });
        guideMenuLayout.startAnimation(guideMenuSet);
    }
    
    public final void fadeOutRootView() {
        // The fade is applied to rootView, so every guide view inside it fades together over 300
        // ms at a constant rate.
        menuFadeOut = new AlphaAnimation(1f, 0f);
        menuFadeOut.setDuration(300);
        menuFadeOut.setInterpolator(new LinearInterpolator());
        menuFadeOut.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter, a view animation leaves the view at full opacity once it
                // ends, so the root is set GONE here to keep it hidden and out of layout.
                rootView.setVisibility(View.GONE);
                // The cancel is posted to run after this callback returns, so menuFadeOut is not
                // cancelled and cleared from inside its own end listener.
                rootView.post(this::cancelAnimationsTask);
            }

            private void cancelAnimationsTask() {
                cancelAnimations();
            }
        });
        rootView.startAnimation(menuFadeOut);
    }
    
    public final void cancelAnimations() {
        // Each step is skipped when its field is already null. A second call, or a call before the
        // guide has started, therefore does nothing.
        if (guideMenuSet != null) {
            guideMenuSet.cancel();
            guideMenuSet = null;
        }
        if (guideMenuScale != null) {
            guideMenuScale.cancel();
            guideMenuScale = null;
        }
        if (guideMenuAlpha != null) {
            guideMenuAlpha.cancel();
            guideMenuAlpha = null;
        }
        if (menuAnimSet != null) {
            menuAnimSet.cancel();
            menuAnimSet = null;
        }
        if (menuAnimScale != null) {
            menuAnimScale.cancel();
            menuAnimScale = null;
        }
        if (menuAnimAlpha != null) {
            menuAnimAlpha.cancel();
            menuAnimAlpha = null;
        }
        if (noticeScaleXAnim != null) {
            noticeScaleXAnim.removeAllListeners();
            noticeScaleXAnim.cancel();
            noticeScaleXAnim = null;
        }
        if (noticeScaleYAnim != null) {
            noticeScaleYAnim.removeAllListeners();
            noticeScaleYAnim.cancel();
            noticeScaleYAnim = null;
        }
        if (noticeShowSet != null) {
            noticeShowSet.removeAllListeners();
            noticeShowSet.cancel();
            noticeShowSet = null;
        }
        if (noticeHideScaleX != null) {
            noticeHideScaleX.removeAllListeners();
            noticeHideScaleX.cancel();
            noticeHideScaleX = null;
        }
        if (noticeHideScaleY != null) {
            noticeHideScaleY.removeAllListeners();
            noticeHideScaleY.cancel();
            noticeHideScaleY = null;
        }
        if (noticeHideSet != null) {
            // Listeners are removed before cancel because Animator.cancel reports the end to its
            // listeners. Otherwise, cancelling noticeHideSet mid-run would still start
            // fadeOutRootView.
            noticeHideSet.removeAllListeners();
            noticeHideSet.cancel();
            noticeHideSet = null;
        }
        if (menuFadeOut != null) {
            menuFadeOut.cancel();
            menuFadeOut = null;
        }
    }
}
