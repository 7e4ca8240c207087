/*
 * Shows a full-width dialog with a user's avatar, gender icon, nickname and evaluation count,
 * plays a staged entrance animation, and can close itself on a timer. A Builder collects the
 * settings. The constructor copies them, inflates one of two layouts by layout type, binds the
 * views, starts a Glide avatar load and fills in the text. show() sizes the window and schedules a
 * chain of delayed main-thread runnables that slide in the header, background, lines and text and
 * pop the egg views; the two layout types differ in text and egg effects. A final runnable
 * dismisses the dialog when its context is an attached HomeActivity, and the dismiss listener
 * hides an optional view and then forwards to the caller's listener.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;

import app.common.DisplayUtils;
import app.common.ImageUploader2;

/**
 * Scalar settings are copied from the builder in the constructor. The dismiss listener, however,
 * keeps the builder and reads its hideView and dismissListener only when the dialog is dismissed,
 * so later changes to those two builder fields still take effect.
 */
public class ParkingEvaluationDialog extends Dialog {

    /**
     * A gender of "0" selects the man icon; any other value, including null, selects the woman
     * icon.
     */
    public String gender, avatarUrl, nickName;
    /**
     * layoutType 0 picks the original layout and animation path, and any other value picks the new
     * one; evaluationCount is displayed only when it is greater than 1.
     */
    public int layoutType, evaluationCount;
    /**
     * When true, the auto-dismiss delay in show() drops from 5000 to 3000 ms.
     */
    public boolean quickDismiss;
    /**
     * The same Context given to the Dialog super constructor; it is also used for resources, Glide
     * and the HomeActivity check before auto-dismiss.
     */
    public Context dialogContext;

    /**
     * Bound in findViews. text2View is looked up only when layoutType is 0 and stays null
     * otherwise, so only the layout-0 animation path may touch it.
     */
    public View topView, bgView, bottomBgView, line1View, line2View, line3View, line4View, line5View, textLayout, text1View, text2View;
    public ImageView eggView, blastView, egg1View, userMaleView, userImgView, userHeadView;
    public TextView nickNameView, nickNumView;
    /**
     * Glide manager bound to dialogContext; its request into userHeadView is cleared in
     * onDetachedFromWindow.
     */
    public RequestManager requestManager;

    public float windowDim;

    /**
     * Uses the dark_dialog style; Builder.build() goes through this constructor.
     */
    public ParkingEvaluationDialog(Builder builder) {
        this(R.style.dark_dialog, builder);
    }

    /**
     * The order of steps matters. readBuilder must set the content view before findViews can find
     * anything, and requestManager must exist before populateContent, which skips the avatar load
     * when it is null. Window animations are applied last, and the null check skips them when no
     * window is available.
     */
    public ParkingEvaluationDialog(int style, Builder builder) {
        super(Builder.getContext(builder), style);
        readBuilder(builder);
        findViews();
        requestManager = Glide.with(dialogContext);
        populateContent();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog);
        }
    }

    /**
     * Copies the scalar settings, then inflates the layout that matches layoutType, which
     * findViews depends on. Touches outside the dialog do not cancel it.
     */
    public final void readBuilder(Builder builder) {
        this.layoutType = Builder.getLayoutType(builder);
        this.gender = Builder.getGender(builder);
        this.nickName = Builder.getNickName(builder);
        this.avatarUrl = Builder.getAvatarUrl(builder);
        this.dialogContext = Builder.getContext(builder);
        this.quickDismiss = Builder.isQuickDismiss(builder);
        this.evaluationCount = Builder.getEvaluationCount(builder);
        // For example, type 0 inflates dialog_parkingevaluation, while 1 or any other value
        // inflates dialog_parkingevaluation_new.
        if (Builder.getLayoutType(builder) == 0) {
            setContentView(R.layout.dialog_parkingevaluation);
        } else {
            setContentView(R.layout.dialog_parkingevaluation_new);
        }
        setCanceledOnTouchOutside(false);
        // The anonymous listener captures the builder itself, so hideView and dismissListener are
        // read at dismiss time, not at construction.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the caller-supplied view first, then notifies the caller's listener with
                // this dialog; either one may be null and is then skipped.
                if (Builder.getHideView(builder) != null) {
                    Builder.getHideView(builder).setVisibility(View.GONE);
                }
                if (Builder.getDismissListener(builder) != null) {
                    Builder.getDismissListener(builder).onDismiss(dialog);
                }
            }
        });
    }

    /**
     * Both branches look up the same ids except text2, which the new layout path never reads.
     * Later code calls methods on these views without null checks, so each id must exist in the
     * inflated layout.
     */
    public final void findViews() {
        if (layoutType == 0) {
            topView = findViewById(R.id.top);
            bgView = findViewById(R.id.bg);
            bottomBgView = findViewById(R.id.bottom_bg);
            line1View = findViewById(R.id.line1);
            line2View = findViewById(R.id.line2);
            line3View = findViewById(R.id.line3);
            line4View = findViewById(R.id.line4);
            line5View = findViewById(R.id.line5);
            textLayout = findViewById(R.id.text_rl);
            text1View = findViewById(R.id.text1);
            text2View = findViewById(R.id.text2);
            eggView = findViewById(R.id.egg);
            blastView = findViewById(R.id.blast);
            egg1View = findViewById(R.id.egg1);
            userMaleView = findViewById(R.id.user_male);
            userImgView = findViewById(R.id.user_img);
            nickNameView = findViewById(R.id.tv_nick_name);
            userHeadView = findViewById(R.id.user_head);
            nickNumView = findViewById(R.id.tv_nick_num);
        } else {
            topView = findViewById(R.id.top);
            bgView = findViewById(R.id.bg);
            bottomBgView = findViewById(R.id.bottom_bg);
            line1View = findViewById(R.id.line1);
            line2View = findViewById(R.id.line2);
            line3View = findViewById(R.id.line3);
            line4View = findViewById(R.id.line4);
            line5View = findViewById(R.id.line5);
            textLayout = findViewById(R.id.text_rl);
            text1View = findViewById(R.id.text1);
            eggView = findViewById(R.id.egg);
            blastView = findViewById(R.id.blast);
            egg1View = findViewById(R.id.egg1);
            userMaleView = findViewById(R.id.user_male);
            userImgView = findViewById(R.id.user_img);
            nickNameView = findViewById(R.id.tv_nick_name);
            userHeadView = findViewById(R.id.user_head);
            nickNumView = findViewById(R.id.tv_nick_num);
        }

    }

    /**
     * Fills the views from the copied settings: gender icon, avatar, nickname and, for counts
     * above 1, the formatted count string.
     */
    public final void populateContent() {
        if (TextUtils.equals(gender, "0")) {
            userMaleView.setImageResource(R.drawable.icon_evaluation_man);
        } else {
            userMaleView.setImageResource(R.drawable.icon_evaluation_woman);
        }

        // The masked default avatar serves as both placeholder and error image, so a failed
        // avatarUrl load still shows the default head.
        Bitmap headBitmap = buildAvatarBitmap();
        Drawable drawable = ImageUploader2.toDrawable(dialogContext, headBitmap);
        if (requestManager != null) {
            // Overriding setResource replaces the target's plain bitmap display: each delivered
            // bitmap is masked against a freshly built default bitmap before it is shown.
            requestManager.asBitmap().load(avatarUrl).placeholder(drawable).error(drawable).into(new BitmapImageViewTarget(userHeadView) {

                @Override
                public void setResource(Bitmap resource) {
                    Bitmap newBitmap = ImageUploader2.applyMask(resource, buildAvatarBitmap());
                    // When masking returns null the view keeps its current image, which is the
                    // placeholder unless an earlier result was already shown.
                    if (newBitmap != null) {
                        userHeadView.setImageBitmap(newBitmap);
                    }
                }
            });

        }
        nickNameView.setText(nickName);
        // For 0 or 1 the count text stays as the layout defines it; for example, 3 formats
        // R.string.evaluationnickname with 3.
        if (evaluationCount > 1) {
            nickNumView.setText(dialogContext.getResources().getString(R.string.evaluationnickname, evaluationCount));
        }

    }

    /**
     * On every call, decodes both profile-photo drawables and combines them through
     * ImageUploader2.maskBitmap, passing the plain photo first and the musk image second. It runs
     * once in populateContent and again for each avatar bitmap Glide delivers.
     */
    public final Bitmap buildAvatarBitmap() {
        Bitmap bitmap1 = BitmapFactory.decodeResource(dialogContext.getResources(), R.drawable.img_ucenter_musk_profilephoto);
        Bitmap bitmap2 = BitmapFactory.decodeResource(dialogContext.getResources(), R.drawable.img_ucenter_profilephoto);
        Bitmap avatarBitmap = ImageUploader2.maskBitmap(bitmap2, bitmap1);
        return avatarBitmap;

    }

    /**
     * Window attributes are changed only after super.show(); everything after that just schedules
     * main-thread work and returns at once.
     */
    @Override
    public void show() {
        super.show();

        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.gravity = Gravity.CENTER;
            // -1 is MATCH_PARENT, and the zero decor padding lets the content reach both screen
            // edges; the height follows the content and the window is centred.
            attributes.width = -1;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowDim = -1F;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(attributes);
        }

        // Both branches share one timeline. An outer runnable runs at 100 ms, and runnables nested
        // in it fire 300, 400, 500, 600, 700 and 800 ms after that. Those delays count from the
        // outer runnable, so the bottom background starts near 400 ms and the fifth line near 900
        // ms after show().
        if (layoutType == 0) {
            //先展示顶部动画
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Created here but filled and started only in the 700 ms runnable, where it
                    // scales the egg and its end listener starts the follow-up reveal.
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Slides the header from 280 dp left of its laid-out position to 23 dp right
                    // of it over 600 ms; the overshoot interpolator passes the end value and then
                    // settles back.
                    ObjectAnimator translationAnim = ObjectAnimator.ofFloat(topView, "translationX", -DisplayUtils.dpToPxInt(280), DisplayUtils.dpToPxInt(23));
                    translationAnim.setInterpolator(new OvershootInterpolator());
                    translationAnim.setDuration(600);
                    translationAnim.start();

                    topView.setVisibility(View.VISIBLE);
                    // Fades the background to 90% opacity over 300 ms, while the header is still
                    // sliding.
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 0, .9f);
                    bgView.setVisibility(View.VISIBLE);
                    alphaAnim.setDuration(300);
                    alphaAnim.start();
                    //延迟播放底部动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomBgView.setVisibility(View.VISIBLE);
                            // Slides the bottom background from 576 dp left of its position back
                            // to its laid-out position.
                            ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(bottomBgView, "translationX", -DisplayUtils.dpToPxInt(576), 0);
                            bottomAnim.setDuration(300);
                            bottomAnim.start();
                        }
                    }, 300);
                    //延迟播放第一条线动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Lines animate in the order line2, line4, line3, line1, line5. Each
                            // sweeps across the screen; here line2 moves from 107 dp left of its
                            // position to the screen width plus 107 dp over 400 ms.
                            line2View.setVisibility(View.VISIBLE);
                            ObjectAnimator line1Anim = ObjectAnimator.ofFloat(line2View, "translationX", -DisplayUtils.dpToPxInt(107), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));
                            line1Anim.setDuration(400);
                            line1Anim.start();
                        }
                    }, 400);
                    //延迟播放第二条线 和第一行字
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line4View.setVisibility(View.VISIBLE);
                            ObjectAnimator line2Anim = ObjectAnimator.ofFloat(line4View, "translationX", -DisplayUtils.dpToPxInt(147), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));
                            line2Anim.setDuration(400);
                            line2Anim.start();
                            text1View.setVisibility(View.VISIBLE);
                            // The first text slides in from one screen width to the left and
                            // settles 5 dp right of its position with an overshoot.
                            ObjectAnimator text2Anim = ObjectAnimator.ofFloat(text1View, "translationX", -DisplayUtils.getScreenWidth(), DisplayUtils.dpToPxInt(5));
                            text2Anim.setInterpolator(new OvershootInterpolator());
                            text2Anim.setDuration(500);
                            text2Anim.start();

                        }
                    }, 500);

                    //播放第三条线
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line3View.setVisibility(View.VISIBLE);
                            // Same sweep distance as line2, but over 600 ms, so it crosses more
                            // slowly than the other lines.
                            ObjectAnimator line3Anim = ObjectAnimator.ofFloat(line3View, "translationX", -DisplayUtils.dpToPxInt(107), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));
                            line3Anim.setDuration(600);
                            line3Anim.start();
                        }
                    }, 600);

                    //延迟播放第四条线和彩蛋动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line1View.setVisibility(View.VISIBLE);
                            // line1 takes the wider 147 dp offset on both ends, like line4 and
                            // line5.
                            ObjectAnimator line4Anim = ObjectAnimator.ofFloat(line1View, "translationX", -DisplayUtils.dpToPxInt(147), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));
                            line4Anim.setDuration(400);
                            line4Anim.start();

                            // Only layout 0 binds text2View, which is why only this branch
                            // animates it; it also ends 5 dp right, with a 300 ms overshoot.
                            text2View.setVisibility(View.VISIBLE);
                            ObjectAnimator text3Anim = ObjectAnimator.ofFloat(text2View, "translationX", -DisplayUtils.getScreenWidth(), DisplayUtils.dpToPxInt(5));
                            text3Anim.setInterpolator(new OvershootInterpolator());
                            text3Anim.setDuration(300);
                            text3Anim.start();

                            //延时播放鸡蛋动画
                            eggView.setVisibility(View.VISIBLE);
                            // The rotation runs by itself while the scale pair goes through
                            // animatorSet, so the end listener fires when the 600 ms scale ends,
                            // not the rotation.
                            ObjectAnimator eggRotation = ObjectAnimator.ofFloat(eggView, "rotation", 0, 360);
                            eggRotation.setDuration(600);
                            eggRotation.start();

                            ObjectAnimator eggAnimX = ObjectAnimator.ofFloat(eggView, "scaleX", 0, 1);
                            eggAnimX.setDuration(600);
                            ObjectAnimator eggAnimy = ObjectAnimator.ofFloat(eggView, "scaleY", 0, 1);
                            eggAnimy.setDuration(600);
                            animatorSet.playTogether(eggAnimX, eggAnimy);
                            // Only onAnimationEnd does work: it shows blastView and, 100 ms later,
                            // fades and scales egg1 in.
                            animatorSet.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    //延时播放开蛋动画
                                    blastView.setVisibility(View.VISIBLE);
                                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet eggAnimatorSet = new AnimatorSet();
                                            egg1View.setVisibility(View.VISIBLE);
                                            // The alpha animator runs beside eggAnimatorSet; all
                                            // three last 400 ms, so egg1 finishes fading and
                                            // growing together.
                                            ObjectAnimator egg1AnimAlpha = ObjectAnimator.ofFloat(egg1View, "alpha", 0, 1);
                                            egg1AnimAlpha.setDuration(400);
                                            egg1AnimAlpha.start();
                                            ObjectAnimator egg1AnimX = ObjectAnimator.ofFloat(egg1View, "scaleX", 0, 1);
                                            egg1AnimX.setDuration(400);
                                            ObjectAnimator egg1AnimY = ObjectAnimator.ofFloat(egg1View, "scaleY", 0, 1);
                                            egg1AnimY.setDuration(400);
                                            eggAnimatorSet.playTogether(egg1AnimX, egg1AnimY);
                                            eggAnimatorSet.start();
                                        }
                                    },100);


                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            animatorSet.start();
                        }
                    }, 700);

                    //延时播放第五条线动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line5View.setVisibility(View.VISIBLE);
                            // The fifth line starts last, about 900 ms after show(), using the 147
                            // dp sweep.
                            ObjectAnimator line5Anim = ObjectAnimator.ofFloat(line5View, "translationX", -DisplayUtils.dpToPxInt(147), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));
                            line5Anim.setDuration(400);
                            line5Anim.start();
                        }
                    }, 800);

                }
            }, 100);
        } else {
            //先展示顶部动画
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Same outer timeline as layout 0. The differences: the first text ends 2 dp
                    // right instead of 5 dp, there is no second text, the egg does not rotate, and
                    // blastView appears together with the egg and is later swapped and tilted.
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator translationAnim = ObjectAnimator.ofFloat(topView, "translationX", -DisplayUtils.dpToPxInt(280), DisplayUtils.dpToPxInt(23));
                    translationAnim.setInterpolator(new OvershootInterpolator());
                    translationAnim.setDuration(600);
                    translationAnim.start();

                    topView.setVisibility(View.VISIBLE);
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 0, .9f);
                    bgView.setVisibility(View.VISIBLE);
                    alphaAnim.setDuration(300);
                    alphaAnim.start();
                    //延迟播放底部动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomBgView.setVisibility(View.VISIBLE);
                            ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(bottomBgView, "translationX", -DisplayUtils.dpToPxInt(576), 0);
                            bottomAnim.setDuration(300);
                            bottomAnim.start();
                        }
                    }, 300);
                    //延迟播放第一条线动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line2View.setVisibility(View.VISIBLE);
                            ObjectAnimator line1Anim = ObjectAnimator.ofFloat(line2View, "translationX", -DisplayUtils.dpToPxInt(107), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));
                            line1Anim.setDuration(400);
                            line1Anim.start();
                        }
                    }, 400);
                    //延迟播放第二条线 和第一行字
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line4View.setVisibility(View.VISIBLE);
                            ObjectAnimator line2Anim = ObjectAnimator.ofFloat(line4View, "translationX", -DisplayUtils.dpToPxInt(147), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));
                            line2Anim.setDuration(400);
                            line2Anim.start();
                            text1View.setVisibility(View.VISIBLE);
                            // Ends 2 dp right of its position, 3 dp less than on the layout-0
                            // path.
                            ObjectAnimator text2Anim = ObjectAnimator.ofFloat(text1View, "translationX", -DisplayUtils.getScreenWidth(), DisplayUtils.dpToPxInt(2));
                            text2Anim.setInterpolator(new OvershootInterpolator());
                            text2Anim.setDuration(500);
                            text2Anim.start();

                        }
                    }, 500);

                    //播放第三条线
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line3View.setVisibility(View.VISIBLE);
                            ObjectAnimator line3Anim = ObjectAnimator.ofFloat(line3View, "translationX", -DisplayUtils.dpToPxInt(107), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));
                            line3Anim.setDuration(600);
                            line3Anim.start();
                        }
                    }, 600);

                    //延迟播放第四条线和彩蛋动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line1View.setVisibility(View.VISIBLE);
                            ObjectAnimator line4Anim = ObjectAnimator.ofFloat(line1View, "translationX", -DisplayUtils.dpToPxInt(147), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));
                            line4Anim.setDuration(400);
                            line4Anim.start();
                            //延时播放鸡蛋动画


                            eggView.setVisibility(View.VISIBLE);
                            // Here blastView appears at the same moment as the egg, rather than
                            // after the egg's scale ends as in layout 0.
                            blastView.setVisibility(View.VISIBLE);
                            // Three keyframes make the egg grow to 120% and shrink back to full
                            // size within 300 ms.
                            ObjectAnimator eggAnimX = ObjectAnimator.ofFloat(eggView, "scaleX", 0, 1.2f, 1);
                            eggAnimX.setDuration(300);
                            ObjectAnimator eggAnimy = ObjectAnimator.ofFloat(eggView, "scaleY", 0, 1.2f, 1);
                            eggAnimy.setDuration(300);
                            animatorSet.playTogether(eggAnimX, eggAnimy);
                            animatorSet.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                // After the egg settles, blastView switches to the hand_2 drawable
                                // and tilts 30 degrees counter-clockwise over 200 ms. Then, 100 ms
                                // later, egg1 pops in with the same 0, 120%, 100% scale and no
                                // fade.
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    //延时播放开蛋动画
                                    blastView.setImageResource(R.drawable.icon_evaluation_hand_2);
                                    ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(blastView, "rotation", 0, -30f);
                                    rotationAnim.setDuration(200);
                                    rotationAnim.start();

                                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet eggAnimatorSet = new AnimatorSet();
                                            egg1View.setVisibility(View.VISIBLE);
                                            ObjectAnimator egg1AnimX = ObjectAnimator.ofFloat(egg1View, "scaleX", 0, 1.2f, 1);
                                            egg1AnimX.setDuration(300);
                                            ObjectAnimator egg1AnimY = ObjectAnimator.ofFloat(egg1View, "scaleY", 0, 1.2f, 1);
                                            egg1AnimY.setDuration(300);
                                            eggAnimatorSet.playTogether(egg1AnimX, egg1AnimY);
                                            eggAnimatorSet.start();
                                        }
                                    },100);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            animatorSet.start();
                        }
                    }, 700);

                    //延时播放第五条线动画
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line5View.setVisibility(View.VISIBLE);
                            ObjectAnimator line5Anim = ObjectAnimator.ofFloat(line5View, "translationX", -DisplayUtils.dpToPxInt(147), DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));
                            line5Anim.setDuration(400);
                            line5Anim.start();
                        }
                    }, 800);

                }
            }, 100);
        }
        // The auto-dismiss timer starts when show() runs, independently of the animations: 3000 ms
        // when quickDismiss is set, otherwise 5000 ms.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses only when the context is a HomeActivity reporting isAttached(); with
                // any other context this timer does nothing, and the dialog stays open until it is
                // dismissed another way.
                if (dialogContext != null && dialogContext instanceof HomeActivity && ((HomeActivity) dialogContext).isAttached()) {
                    dismiss();
                }
            }
        }, quickDismiss ? 3000 : 5000);

    }

    /**
     * Only delegates to Dialog.onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the Glide request for the avatar view before detaching, which cancels any pending
     * load so it is not delivered into a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        if (requestManager != null && userHeadView != null) {
            requestManager.clear(userHeadView);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Delegates to Dialog.dismiss, which fires the dismiss listener set in readBuilder.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Fluent holder of settings in which each setter returns this. Several setters differ in name
     * from the field they fill: setSex sets gender, setHeadImg sets avatarUrl, setHasNext sets
     * quickDismiss, setCount sets evaluationCount and setType sets layoutType. Unset fields keep
     * Java defaults, so layoutType 0 picks the original layout and a null gender picks the woman
     * icon. hideView is set only by assigning its public field directly.
     */
    public static class Builder {
        public Context context;
        public String gender, nickName, avatarUrl;
        public boolean quickDismiss;
        public int evaluationCount, layoutType;
        public View hideView;
        public DialogInterface.OnDismissListener dismissListener;

        /**
         * This context is passed unchanged to the Dialog constructor and to Glide, and it is the
         * object tested in the auto-dismiss check.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public Builder setSex(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setHeadImg(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /**
         * true shortens the auto-dismiss delay to 3000 ms.
         */
        public Builder setHasNext(boolean quickDismiss) {
            this.quickDismiss = quickDismiss;
            return this;
        }

        /**
         * Counts above 1 show the formatted count text; 0 and 1 leave that text untouched.
         */
        public Builder setCount(int count) {
            this.evaluationCount = count;
            return this;
        }

        /**
         * Invoked on dismiss, after the builder's hideView, if any, has been hidden.
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        //创建dialog
        public ParkingEvaluationDialog build() {
            // Uses the default dark_dialog style; each call builds a new dialog from the builder's
            // current settings.
            return new ParkingEvaluationDialog(this);
        }

        /**
         * These static accessors are how the dialog reads the settings; the dialog keeps the
         * builder reference only inside its dismiss listener.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getLayoutType(Builder builder) {
            return builder.layoutType;
        }

        public static String getGender(Builder builder) {
            return builder.gender;
        }

        public static String getNickName(Builder builder) {
            return builder.nickName;
        }

        public static String getAvatarUrl(Builder builder) {
            return builder.avatarUrl;
        }

        public static boolean isQuickDismiss(Builder builder) {
            return builder.quickDismiss;
        }

        public static int getEvaluationCount(Builder builder) {
            return builder.evaluationCount;
        }

        public static View getHideView(Builder builder) {
            return builder.hideView;
        }

        public static DialogInterface.OnDismissListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }
    }

    /**
     * Single-method callback that receives a dialog instance.
     */
    public interface DialogCallback {
        void accept(ParkingEvaluationDialog dialog);
    }
}
