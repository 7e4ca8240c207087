/*
 * Shows a full-screen evaluation dialog over a CameraBlurActivity, offering two choice buttons and
 * a skip button, then plays a choice-specific celebration and shrinks itself away. A nested
 * Builder collects the activity, avatar URL, nickname, gender and listeners, and the constructor
 * copies them in, inflates the layout, looks up the views and fills in the user's avatar, gender
 * icon and nickname. show() sizes the window and chains delayed entry animations. onClick latches
 * the first choice through the shared choiceMade flag and, once a short press animation ends,
 * calls playExitAnimation. That method reports the choice, stages the animations, and after a
 * delay of 3000 moves and scales the root view out before calling dismiss.
 */
package evaluation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.camera.CameraBlurActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.ImageUploader2;
import app.common.DisplayUtils;

/**
 * Dialog that also acts as the click listener for its three buttons, telling them apart by view id
 * in onClick.
 */
public class EvaluationDialog extends Dialog implements View.OnClickListener {

    /**
     * Gender code from the Builder; only the exact string "0" selects the man icon in
     * loadUserInfo.
     */
    private String gender;
    private String avatarUrl;
    private String nickName;
    /**
     * Host activity; used to load resources and Glide requests, and checked in dismiss before the
     * real dismissal runs.
     */
    CameraBlurActivity activity;

    private View topView;
    private View bgView;
    private View bottomBgView;
    private View line1View;
    private View line2View;
    private View line3View;
    private View line4View;
    private View line5View;

    private ImageView eggImage;
    private ImageView blastImage;
    private ImageView egg1Image;


    private View btnLlView;
    private View textLlView;
    private View skipView;
    private View btnZanView;
    private View btnEggView;

    private View centerLlView;

    private View faceView;
    private ImageView handImage;
    private View starView;

    private ImageView userHeadImage;
    private ImageView userMaleImage;
    private TextView nickNameText;

    /**
     * Root layout view that the exit sequence moves toward the right and upward while scaling it
     * to zero.
     */
    private View rootDialogView;

    private float screenOffset;

    /**
     * Latch for the first choice tap. It is never reset, so each dialog reports at most one choice
     * and starts at most one exit sequence.
     */
    private boolean choiceMade;

    /**
     * Receives 0 for the egg button and 1 for the zan button, exactly once, when playExitAnimation
     * begins.
     */
    ChoiceListener choiceListener;

    public EvaluationDialog(Builder builder) {
        this(R.style.dark_dialog,builder);
    }

    /**
     * The order matters: bindBuilder calls setContentView, bindViews needs that inflated layout
     * for findViewById, and loadUserInfo writes into the views bindViews found.
     */
    public EvaluationDialog(int theme,Builder builder) {
        super(builder.activity, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindBuilder(builder);
        bindViews();
        loadUserInfo();
        Window window = getWindow();
        if(window!=null){
            // Window animations are set only when a window exists, so a missing window skips this
            // step instead of failing.
            window.setWindowAnimations(com.meishu.sdk.R.style.Animation_Dialog);
        }
    }

    /**
     * Decodes two avatar drawables and passes them to ImageUploader2.maskBitmap; each call decodes
     * both resources again.
     */
    private Bitmap buildAvatarBitmap(){
        Bitmap maleBitmap = BitmapFactory.decodeResource(activity.getResources(),R.drawable.img_ucenter_musk_profilephoto);
        Bitmap defaultAvatar = BitmapFactory.decodeResource(activity.getResources(),R.drawable.img_ucenter_profilephoto);
        Bitmap bitmap = ImageUploader2.maskBitmap(defaultAvatar,maleBitmap);
        return bitmap;
    }

    /**
     * Copies the Builder's settings into the dialog's fields and inflates the layout. Touches
     * outside the dialog do not cancel it, so the skip button or the exit sequence are the ways it
     * closes.
     */
    private void bindBuilder(final Builder builder) {
        gender = builder.gender;
        activity = builder.activity;
        avatarUrl = builder.avatarUrl;
        nickName = builder.nickName;
        choiceListener = builder.choiceListener;
        setContentView(R.layout.dialog_reparkingevaluation_new);
        setCanceledOnTouchOutside(false);
        // On every dismissal, however it was triggered, the Builder's hiddenView is set to GONE
        // when present, and the call is then forwarded to the Builder's dismiss listener when one
        // was given.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(builder.hiddenView!=null){
                    builder.hiddenView.setVisibility(View.GONE);
                }
                if(builder.dismissListener!=null){
                    builder.dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * Sets the gender icon, starts an asynchronous avatar load and sets the nickname; the avatar
     * may arrive after the dialog is already shown.
     */
    private void loadUserInfo(){

        // TextUtils.equals is null-safe, so a null or any other gender value falls through to the
        // woman icon.
        if(TextUtils.equals(gender,"0")){
            userMaleImage.setImageResource(R.drawable.icon_evaluation_man);
        }else{
            userMaleImage.setImageResource(R.drawable.icon_evaluation_woman);
        }

        // The same built bitmap is the placeholder while loading and the fallback when the load
        // fails, so a bad or null avatarUrl still shows the default avatar.
        Drawable placeHolder = ImageUploader2.bitmapToDrawable(activity,buildAvatarBitmap());
        ((RequestBuilder) ((RequestBuilder) GlideUtils.with(activity).asBitmap().load(avatarUrl).placeholder(placeHolder)).error(placeHolder))
                //设置加载图片占位顺序
                .into(new BitmapImageViewTarget(userHeadImage) {
                    @Override
                    public void setResource(Bitmap resource) {
                        Bitmap result = ImageUploader2.applyMask(resource,buildAvatarBitmap());
                        if(result!=null) {
                            userHeadImage.setImageBitmap(result);
                        }
                    }
                });


        nickNameText.setText(nickName);
    }

    /**
     * Skips the real dismissal when the activity is missing, destroyed or fails its isAttached
     * check. This also covers the dismiss call that runs after the delay of 3000 in
     * playExitAnimation, which may fire after the activity has gone away.
     */
    @Override
    public void dismiss() {
        if(activity != null && !activity.isDestroyed() && activity.isAttached()){
            super.dismiss();
        }

    }

    /**
     * The click listeners set at the end of this method depend on the layout containing btn_egg,
     * btn_zan and skip; a missing id would make that line throw.
     */
    private void bindViews(){
        topView = findViewById(dalravex.R.id.top);
        bgView = findViewById(R.id.bg);
        bottomBgView = findViewById(R.id.bottom_bg);

        line1View = findViewById(dalravex.R.id.line1);
        line2View = findViewById(R.id.line2);
        line3View = findViewById(dalravex.R.id.line3);
        line4View = findViewById(R.id.line4);
        line5View = findViewById(R.id.line5);

        eggImage = (ImageView) findViewById(R.id.egg);
        blastImage = (ImageView) findViewById(R.id.blast);
        egg1Image = (ImageView) findViewById(R.id.egg1);

        btnLlView = findViewById(R.id.btn_ll);
        textLlView = findViewById(R.id.text_ll);
        skipView = findViewById(R.id.skip);

        btnZanView = findViewById(R.id.btn_zan);
        btnEggView = findViewById(R.id.btn_egg);


        centerLlView = findViewById(R.id.center_ll);

        faceView = findViewById(R.id.face);
        handImage = (ImageView) findViewById(com.meishu.sdk.R.id.hand);
        starView = findViewById(R.id.star);

        userHeadImage = (ImageView) findViewById(R.id.user_head);
        userMaleImage = (ImageView) findViewById(R.id.user_male);
        nickNameText = (TextView) findViewById(R.id.tv_nick_name);

        rootDialogView = findViewById(R.id.root_dialog);



        btnEggView.setOnClickListener(this);
        btnZanView.setOnClickListener(this);
        skipView.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        super.show();

        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // 设置居中摆放(默认也是居中，所以其实可删除的)
            attributes.gravity = Gravity.CENTER;
            // MATCH_PARENT in both directions makes the dialog window fill the screen, which the
            // off-screen slide offsets used later rely on.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            screenOffset = -1;
            // 去除弹窗的上下左右对屏幕会有边距的限制属性--依据Dpi转换成0px
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(attributes);
        }

        // Entry timeline, with delays counted from this outer runnable: top view and backdrop at
        // once, the button row 300 later, the text and skip button 500 later.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {

                AnimatorSet animatorSet = new AnimatorSet();
                // Slides the top view from 280 dp off the left edge to 23 dp right of its layout
                // position over 600 ms; the overshoot interpolator makes it pass that end point
                // briefly and settle back.
                ObjectAnimator animator =  ObjectAnimator.ofFloat(topView,"translationX",-DisplayUtils.dpToPxInt(280),  DisplayUtils.dpToPxInt(23));
                animator.setInterpolator(new OvershootInterpolator());
                animator.setDuration(600);
                animator.start();
                topView.setVisibility(View.VISIBLE);


                // The backdrop fades only to 0.90 alpha, so the content behind stays faintly
                // visible.
                ObjectAnimator bgAnimator =  ObjectAnimator.ofFloat(bgView,"alpha",  0.0f,0.90f);
                bgView.setVisibility(View.VISIBLE);

                bgAnimator.setDuration(300);
                bgAnimator.start();

                // The button row becomes visible only here, slides in from 225 dp left of its
                // place and fades in over 400 ms.
                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        btnLlView.setVisibility(View.VISIBLE);
                        ObjectAnimator btnAnimator =  ObjectAnimator.ofFloat(btnLlView,"translationX",-DisplayUtils.dpToPxInt(225),  0);
                        btnAnimator.setInterpolator(new OvershootInterpolator());
                        btnAnimator.setDuration(400);
                        btnAnimator.start();

                        ObjectAnimator btnAlphaAnimator =  ObjectAnimator.ofFloat(btnLlView,"alpha",  0,1.0f);
                        btnAlphaAnimator.setDuration(400);
                        btnAlphaAnimator.start();
                    }
                },300);

                // The text block and the skip button fade in together over 300 ms, after the
                // button row has started moving.
                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        textLlView.setVisibility(View.VISIBLE);
                        ObjectAnimator btnAlphaAnimator =  ObjectAnimator.ofFloat(textLlView,"alpha",  0,1.0f);
                        btnAlphaAnimator.setDuration(300);
                        btnAlphaAnimator.start();
                        skipView.setVisibility(View.VISIBLE);
                        ObjectAnimator text2AlphaAnimator =  ObjectAnimator.ofFloat(skipView,"alpha",  0,1.0f);
                        text2AlphaAnimator.setDuration(300);
                        text2AlphaAnimator.start();
                    }
                },500);



            }
        },100);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_egg:
                // A repeated tap or a tap on the other choice button after a choice returns here,
                // so only the first choice starts a press animation.
                if(choiceMade) break;
                choiceMade = true;
                AnimatorSet animatorSet = new AnimatorSet();

                // Grows the egg button to 1.2 times its size in both axes over 300 ms with an
                // overshoot, as press feedback before the exit sequence starts.
                ObjectAnimator animator =  ObjectAnimator.ofFloat(btnEggView,"scaleX",  1,1.2f);
                animator.setInterpolator(new OvershootInterpolator());
                animator.setDuration(300);

                ObjectAnimator animatorY =  ObjectAnimator.ofFloat(btnEggView,"scaleY",  1,1.2f);
                animatorY.setInterpolator(new OvershootInterpolator());
                animatorY.setDuration(300);

                animatorSet.playTogether(animator,animatorY);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The exit sequence starts only after the press animation ends. Only the
                        // first choice tap starts a press, so playExitAnimation runs once.
                        playExitAnimation(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorSet.start();
                break;
            case R.id.btn_zan:
                if(choiceMade) break;
                // Same latch as the egg branch; both branches set it before animating, so a fast
                // tap on the other button during the 300 ms press is ignored.
                choiceMade = true;
                AnimatorSet animatorSet2 = new AnimatorSet();

                ObjectAnimator animator2 =  ObjectAnimator.ofFloat(btnZanView,"scaleX",  1,1.2f);
                // The zan button uses a bounce interpolator instead of the egg button's overshoot,
                // but the same 1.2 scale and 300 ms duration.
                animator2.setInterpolator(new BounceInterpolator());
                animator2.setDuration(300);

                ObjectAnimator animatorY2 =  ObjectAnimator.ofFloat(btnZanView,"scaleY",  1,1.2f);
                animatorY2.setInterpolator(new BounceInterpolator());
                animatorY2.setDuration(300);

                animatorSet2.playTogether(animator2,animatorY2);
                animatorSet2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Starting the exit only from onAnimationEnd delays reporting choice 1
                        // until the press animation has played.
                        playExitAnimation(1);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animatorSet2.start();
                break;
            // Skip goes straight to the guarded dismiss, which also runs the dismiss listener set
            // in bindBuilder.
            case R.id.skip:
                dismiss();
                break;
            default:
                break;
        }
        // Runs for every click that reaches this method, including choice taps ignored by the
        // latch, because break only leaves the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Plays the result animation for the chosen option, then shrinks the dialog away and dismisses it
    void playExitAnimation(int choice){
        // Hides the center content at once and reports the choice before any animation runs, so
        // the listener is told even if the dialog closes early.
        centerLlView.setVisibility(View.GONE);
        if(choiceListener!=null){
            choiceListener.onChoice(choice);
        }
        // Only 0 selects the egg branch; any other value, including 1 from the zan button, takes
        // the branch with the face, hand and star.
        if(choice == 0){
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    AnimatorSet animatorSet = new AnimatorSet();
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomBgView.setVisibility(View.VISIBLE);
                            // Slides the bottom backdrop in from 576 dp off the left edge to its
                            // place over 300 ms; it runs 300 after the outer runnable, which
                            // itself runs 100 after the call.
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(bottomBgView,"translationX",-DisplayUtils.dpToPxInt(576),  0);
                            animator.setDuration(300);
                            animator.start();

                            eggImage.setVisibility(View.VISIBLE);
                            // Drops the egg from one screen height below to its place while it
                            // turns a full 360 degrees and shrinks from 2x to 0.5x, all over 600
                            // ms; only the scale set carries the listener.
                            ObjectAnimator y =  ObjectAnimator.ofFloat(eggImage,"translationY", DisplayUtils.getScreenHeight(), 0);
                            y.setDuration(600);
                            y.start();

                            ObjectAnimator r =  ObjectAnimator.ofFloat(eggImage,"rotation", 0f, 360f);
                            r.setDuration(600);
                            r.start();

                            AnimatorSet set = new AnimatorSet();

                            ObjectAnimator i1 =  ObjectAnimator.ofFloat(eggImage,"scaleX", 2f, 0.5f);
                            i1.setDuration(600);

                            ObjectAnimator i2 =  ObjectAnimator.ofFloat(eggImage,"scaleY", 2f, 0.5f);
                            i2.setDuration(600);

                            set.playTogether(i1,i2);
                            set.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    blastImage.setVisibility(View.VISIBLE);
                                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet set = new AnimatorSet();

                                            egg1Image.setVisibility(View.VISIBLE);
                                            ObjectAnimator i11 =  ObjectAnimator.ofFloat(egg1Image,"alpha", 0f, 1f);
                                            i11.setDuration(400);
                                            i11.start();

                                            ObjectAnimator i3 =  ObjectAnimator.ofFloat(egg1Image,"scaleX", 0f, 1f);
                                            i3.setDuration(400);

                                            ObjectAnimator i4 =  ObjectAnimator.ofFloat(egg1Image,"scaleY", 0f, 1f);
                                            i4.setDuration(400);

                                            set.playTogether(i3,i4);

                                            set.start();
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
                            set.start();

                        }
                    },300);

                    // The five line views sweep across in the order 2, 3, 4, 1, 5 at delays 400 to
                    // 800, each starting just off the left edge and ending just past the right
                    // edge.
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line2View.setVisibility(View.VISIBLE);
                            // The start and end offsets are built from the same dpToPxInt value.
                            // Worked example: if dpToPxInt(107) returns 321 and getScreenWidth
                            // returns 1080, the line moves from -321 to 1401 over 400 ms.
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line2View,"translationX",-DisplayUtils.dpToPxInt(107),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));

                            animator.setDuration(400);
                            animator.start();
                        }
                    },400);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line3View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line3View,"translationX",-DisplayUtils.dpToPxInt(147),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));

                            animator.setDuration(400);
                            animator.start();
                        }
                    },500);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line4View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line4View,"translationX",-DisplayUtils.dpToPxInt(107),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));

                            animator.setDuration(600);
                            animator.start();
                        }
                    },600);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line1View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line1View,"translationX",-DisplayUtils.dpToPxInt(147),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));

                            animator.setDuration(400);
                            animator.start();
                        }
                    },700);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line5View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line5View,"translationX",-DisplayUtils.dpToPxInt(147),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));

                            animator.setDuration(400);
                            animator.start();
                        }
                    },800);

                }
            },100);
        }else{
            // Same backdrop and line timing as the egg branch, without the egg; the face, hand and
            // star are added with line1 at delay 700.
            AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Declared final so the runnable scheduled at delay 700 can fill this set with
                    // the face scale animators and start it.
                    final AnimatorSet animatorSet = new AnimatorSet();
                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomBgView.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(bottomBgView,"translationX",-DisplayUtils.dpToPxInt(576),  0);
                            animator.setDuration(300);
                            animator.start();

                        }
                    },300);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line2View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line2View,"translationX",-DisplayUtils.dpToPxInt(107),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));

                            animator.setDuration(400);
                            animator.start();
                        }
                    },400);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line3View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line3View,"translationX",-DisplayUtils.dpToPxInt(147),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));

                            animator.setDuration(400);
                            animator.start();
                        }
                    },500);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line4View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line4View,"translationX",-DisplayUtils.dpToPxInt(107),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(107));

                            animator.setDuration(600);
                            animator.start();
                        }
                    },600);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line1View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line1View,"translationX",-DisplayUtils.dpToPxInt(147),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));

                            animator.setDuration(400);
                            animator.start();

                            faceView.setVisibility(View.VISIBLE);
                            handImage.setVisibility(View.VISIBLE);


                            // Pops the face from scale 0 up to 1.2 and back to 1.0 within 300 ms;
                            // listing three values makes the animator pass through the middle one.
                            ObjectAnimator x =  ObjectAnimator.ofFloat(faceView,"scaleX", 0f, 1.2f, 1.0f);
                            x.setDuration(300);

                            ObjectAnimator y =  ObjectAnimator.ofFloat(faceView,"scaleY", 0f, 1.2f, 1.0f);
                            y.setDuration(300);

                            animatorSet.playTogether(x,y);

                            animatorSet.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    handImage.setImageResource(R.drawable.icon_evaluation_hand_2);
                                    ObjectAnimator h =  ObjectAnimator.ofFloat(handImage,"rotation", 0, -30);
                                    h.setDuration(200);
                                    h.start();
                                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet starSet = new AnimatorSet();
                                            starView.setVisibility(View.VISIBLE);


                                            ObjectAnimator m =  ObjectAnimator.ofFloat(starView,"scaleX", 0f, 1.2f, 1f);
                                            m.setDuration(300);

                                            ObjectAnimator n =  ObjectAnimator.ofFloat(starView,"scaleY", 0f, 1.2f, 1f);
                                            n.setDuration(300);

                                            // starSet pops starView in from scale 0.
                                            starSet.playTogether(m,n);
                                            starSet.start();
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
                    },700);

                    AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            line5View.setVisibility(View.VISIBLE);
                            ObjectAnimator animator =  ObjectAnimator.ofFloat(line5View,"translationX",-DisplayUtils.dpToPxInt(147),  DisplayUtils.getScreenWidth() + DisplayUtils.dpToPxInt(147));

                            animator.setDuration(400);
                            animator.start();
                        }
                    },800);

                }
            },100);

        }


        // Runs for both choices, 3000 after playExitAnimation is called, so it ends whatever
        // choice animation is still playing.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {

                // Moves the root view right by the screen width minus 30 dp and up by half the
                // screen height over 500 ms. Worked example: with getScreenWidth 1080,
                // dpToPxInt(30) 90 and getScreenHeight 1920, it ends at translation (990, -960).
                ObjectAnimator animator =  ObjectAnimator.ofFloat(rootDialogView,"translationX",0,DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxInt(30));
                animator.setDuration(500);
                animator.start();
                ObjectAnimator animator2 =  ObjectAnimator.ofFloat(rootDialogView,"translationY",0, -DisplayUtils.getScreenHeight()/2);
                animator2.setDuration(500);
                animator2.start();

                AnimatorSet set = new AnimatorSet();

                // The scale to zero lasts 400 ms, shorter than the 500 ms move, so the view has
                // vanished before it reaches the end of its path.
                ObjectAnimator x =  ObjectAnimator.ofFloat(rootDialogView,"scaleX", 1, 0f);
                x.setDuration(400);

                ObjectAnimator y =  ObjectAnimator.ofFloat(rootDialogView,"scaleY", 1, 0f);
                y.setDuration(400);

                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public  void onAnimationEnd(Animator animation) {
                        // Dismissal is tied to the end of the scale set, so the dialog closes
                        // after about 400 ms of the exit move; the override's activity check still
                        // applies.
                        dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                set.playTogether(x,y);

                set.start();
            }
        },3000);
    }


    /**
     * Collects the dialog's settings; only the activity is required, and every other field may
     * stay null, which loadUserInfo and the dismiss listener accept.
     */
    public static class Builder{
        private CameraBlurActivity activity;
        private String avatarUrl;
        private String nickName;
        private String gender;
        private int index;
        private View hiddenView;
        private DialogInterface.OnDismissListener dismissListener;
        ChoiceListener choiceListener;

        /**
         * The activity becomes the dialog's context in the constructor and is also used for
         * resources, Glide and the dismiss guard.
         */
        public Builder(CameraBlurActivity activity) {
            this.activity = activity;
        }


        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setChoiceListener(ChoiceListener choiceListener) {
            this.choiceListener = choiceListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        /**
         * Each call builds and fully binds a new dialog but does not show it; the caller must call
         * show().
         */
        public EvaluationDialog build(){
            return new EvaluationDialog(this);
        }

    }

    /**
     * Callback for the one choice a dialog reports: 0 for the egg button, 1 for the zan button.
     */
    public interface ChoiceListener{
        void onChoice(int choice);
    }

}
