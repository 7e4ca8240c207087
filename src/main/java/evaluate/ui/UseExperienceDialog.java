/*
 * Shows a rating dialog with three face buttons (good, average, bad) that map to the first three
 * entries of evaluates, and reports the choice through ResultListener. onCreate sizes the window,
 * looks up the views and plays a chained entrance animation; after that the click handlers drive
 * the flow. Good or average calls switchStage, whose title fade ends in commitEvaluation and a
 * result. Bad shows selectable tags and waits for the submit button, which gathers the selected
 * option ids before calling commitEvaluation. The fields stage, pendingExtraPrompt, selectedOptIds
 * and extraOptId carry state between these clicks and the delayed animation callbacks, and dismiss
 * plays a shrink-and-fade exit before closing and reporting -1 to the listener.
 */
package evaluate.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.FlowLayout;
import com.jaldelin.dalvivo.module.trip.model.EvaluateBean;
import com.jaldelin.dalvivo.module.trip.model.EvaluateLasBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;
import java.util.Objects;

import anim.AnimatorEndListener;

import app.common.DisplayUtils;

/**
 * 用车体验
 */
public class UseExperienceDialog extends Dialog {


    /**
     * View references resolved by initViews from the dialog_use_experience layout; they stay null
     * until onCreate has run, so the public methods that animate them need the dialog to have been
     * shown first.
     */
    public TypefaceTextView titleText;
    /**
     * Lottie view; the end listener attached to it in initViews schedules iconStartTask, and
     * dismiss checks isAnimating on it before closing.
     */
    public LottieAnimationView iconAnimation;
    public LinearLayout rootLayout;
    public LinearLayout expressionLayout;
    public RelativeLayout goodLayout;
    public RelativeLayout averageLayout;
    public RelativeLayout badLayout;
    public ImageView goodIcon;
    /**
     * faceView is animated in step with goodIcon, as eyeView and mouthView are with averageIcon
     * and eye4View, eye3View and mouth3View are with badIcon, so each face moves as one group.
     */
    public ImageView faceView;
    public ImageView averageIcon;
    public ImageView badIcon;
    public ImageView eyeView;
    public ImageView mouthView;
    public ImageView eye4View;
    public ImageView eye3View;
    public ImageView mouth3View;
    public TypefaceTextView goodText;
    public TypefaceTextView averageText;
    public TypefaceTextView badText;
    public TypefaceTextView submitText;
    /**
     * Hidden until showThankYou receives a non-empty score string.
     */
    public TypefaceTextView increasedScoreText;
    /**
     * Holds the bad-stage tags; it is cleared on each face click and refilled only by onBadClick.
     */
    public FlowLayout tagLayout;
    /**
     * Activity the dialog runs in; it supplies the inflation context, resources and display width,
     * and its finishing or destroyed state guards submit, dismiss and the delayed close in
     * showThankYou.
     */
    public Activity host;
    /**
     * Index 0, 1 and 2 hold the good, average and bad evaluations; each handler checks the size
     * before indexing, so with a list of two entries the bad face only clears the tags.
     */
    public List<EvaluateBean> evaluates;
    /**
     * May be null; each call site checks it before notifying.
     */
    public UseExperienceDialog.ResultListener listener;
    // stage 1: good, 2: average: 3: bad
    public int stage = 1;

    /**
     * Set by onBadClick and cleared by onGoodClick or onAverageClick once they have collapsed the
     * bad face, so it marks that the bad face is currently enlarged.
     */
    public boolean pendingExtraPrompt;

    /**
     * Comma-joined ids of the selected ordinary tags, rebuilt on each stage-3 submit and passed on
     * by commitEvaluation as lasIds.
     */
    public String selectedOptIds;

    /**
     * Id of a selected supplementary tag; it is assigned only in onSubmitClick, so it stays null
     * until such a tag has been submitted, and it is passed on as extraLasId.
     */
    public String extraOptId;

    /**
     * Only stores its arguments; the views are looked up later in onCreate, which runs when the
     * dialog is first shown.
     */
    public UseExperienceDialog(Activity host, List<EvaluateBean> evaluates, UseExperienceDialog.ResultListener listener) {
        super(host, R.style.car_belong_city_dialog_style);
        this.host = host;
        this.evaluates = evaluates;
        this.listener = listener;
    }

    /**
     * Acts as a close button outside stage 3 and as a submit button inside it. For example, stage
     * 1 (the default before any tap) goes straight to the animated dismiss, while stage 3 with at
     * least three evaluations collects the tag choices of evaluates.get(2) and commits them.
     */
    private void onSubmitClick(View view) {
        // Skips everything while the host is going away, so no animation or listener call is
        // started for a finishing activity.
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        if (stage != 3) {
            dismiss();
        } else {
            // Without a third entry there are no bad-stage tags to read, so the tap is ignored and
            // the dialog stays open.
            if (evaluates == null || evaluates.size() <= 2) {
                return;
            }
            // The id sent for stage 3 comes from evaluates.get(2), the same entry whose tags
            // onBadClick built.
            int evaluateId = evaluates.get(2).getId();
            List<EvaluateLasBean> evaluateLas = evaluates.get(2).getEvaluateLas();
            StringBuilder stringBuilder = new StringBuilder();
            // Builds a comma-separated list of selected option ids, e.g. selected ids "4", "", "7"
            // give "4,7". The comma is added only together with a non-empty id.
            for (int i = 0; i < evaluateLas.size(); i++) {
                if (evaluateLas.get(i).isSelect()) {
                    // A selected tag with extraSourceType "1" is not put in the list; its id goes
                    // to extraOptId instead, and if several such tags are selected the last one
                    // wins.
                    if (TextUtils.equals(evaluateLas.get(i).getExtraSourceType(), "1")) { //extraSourceType 1-补充标签
                        extraOptId = evaluateLas.get(i).getEvaluateOptId();
                    } else if (!TextUtils.isEmpty(evaluateLas.get(i).getEvaluateOptId())) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(evaluateLas.get(i).getEvaluateOptId());
                    }
                }

            }
            selectedOptIds = stringBuilder.toString();
            // Disabled before committing so that a second tap cannot send the same choice again
            // while the title animation runs.
            submitText.setEnabled(false);
            // The result reaches the listener only after the 300 ms title fade in commitEvaluation
            // ends.
            commitEvaluation(3, evaluateId);
        }

    }

    /**
     * Clears any bad-stage tags and turns the submit button into a close button; switchStage then
     * plays the selection and commits evaluates.get(0) on its own, so no submit tap is needed.
     */
    private void onGoodClick(View view) {
        stage = 1;
        tagLayout.removeAllViews();
        submitText.setText(ResourceUtils.getString(com.meishu.sdk.R.string.close));
        // With a null or empty list the stage still changes, but nothing animates or commits.
        if (evaluates != null && evaluates.size() > 0) {
            switchStage(1, evaluates.get(0).getId());
            // Shrinks the bad face back if an earlier tap enlarged it. The flag is cleared only
            // after collapseBadStage returns, so inside that method the flag is still true and its
            // title-restoring step is skipped, leaving commitEvaluation to bring the title back.
            if (pendingExtraPrompt) {
                collapseBadStage();
                pendingExtraPrompt = false;
            }
        }
    }

    /**
     * Same flow as onGoodClick for the average face; it needs at least two evaluations and commits
     * evaluates.get(1).
     */
    private void onAverageClick(View view) {
        stage = 2;
        tagLayout.removeAllViews();
        submitText.setText(ResourceUtils.getString(com.meishu.sdk.R.string.close));
        if (evaluates != null && evaluates.size() > 1) {
            switchStage(2, evaluates.get(1).getId());
            if (pendingExtraPrompt) {
                collapseBadStage();
                pendingExtraPrompt = false;
            }
        }
    }

    /**
     * Shows the tags of evaluates.get(2) and waits for submit instead of committing at once. The
     * flag is set before the size check, so even with a list that is too short, a later good or
     * average tap will collapse the bad face.
     */
    private void onBadClick(View view) {
        stage = 3;
        pendingExtraPrompt = true;
        tagLayout.removeAllViews();
        if (evaluates != null && evaluates.size() > 2) {
            List<EvaluateLasBean> evaluateLas = evaluates.get(2).getEvaluateLas();
            // Fades the tag area in over 200 ms while it is made visible.
            ObjectAnimator tagAlpha = ObjectAnimator.ofFloat(tagLayout, "alpha", 0f, 1f);
            AnimatorSet tagSet = new AnimatorSet();
            tagSet.setDuration(200);
            tagSet.play(tagAlpha);
            tagSet.start();
            tagLayout.setVisibility(View.VISIBLE);
            // Only the bad stage labels the button as submit; onGoodClick and onAverageClick set
            // it to close, and onSubmitClick then dismisses.
            submitText.setText(ResourceUtils.getString(R.string.submit));
            // Passes 0 because switchStage does not commit for stage 3; the real id is read again
            // in onSubmitClick.
            switchStage(3, 0);
            if (evaluateLas.size() > 0) {
                // Tag layout
                for (int i = 0; i < evaluateLas.size(); i++) {
                    final EvaluateLasBean lasBean = evaluateLas.get(i);
                    View inflate = View.inflate(host, R.layout.item_use_experence, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.ue_tv_item);
                    // Each rebuild clears the stored selection, so tags picked on an earlier visit
                    // to the bad face are not carried into the next submit, and the flags match
                    // the fresh, unselected views.
                    lasBean.setSelect(false);
                    textView.setText(lasBean.getEvaluateLabelName());
                    //给标签设置点击事件 可多选
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view's selected state and the bean flag are toggled together;
                            // onSubmitClick reads only the bean flag.
                            if (v.isSelected()) {
                                v.setSelected(false);
                                lasBean.setSelect(false);
                            } else {
                                v.setSelected(true);
                                lasBean.setSelect(true);
                            }
                        }
                    });
                    // The inflated item root is added, while the click listener sits on its inner
                    // text view.
                    tagLayout.addView(inflate);
                }
            }

        }
    }


    /**
     * Plays a 500 ms shrink-and-fade exit and closes the real dialog only when the fade ends, then
     * reports -1 with empty ids. A close after a committed result, or through the delayed close in
     * showThankYou, therefore also reports -1.
     */
    @Override
    public void dismiss() {
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootLayout, "alpha", 1f, 0f);
        // Uses the sizes from the last measure; a pivot at width and height makes the panel shrink
        // toward its bottom-right corner, the same corner it grew from on entrance.
        int rootHeight = rootLayout.getMeasuredHeight();
        int rootWidth = rootLayout.getMeasuredWidth();
        rootLayout.setPivotX(rootWidth);
        rootLayout.setPivotY(rootHeight);
        ObjectAnimator rootScaleX = ObjectAnimator.ofFloat(rootLayout, "scaleX", 1f, 0f);
        ObjectAnimator rootScaleY = ObjectAnimator.ofFloat(rootLayout, "scaleY", 1f, 0f);
        AnimatorSet rootSet = new AnimatorSet();
        rootSet.play(rootScaleX)
                .with(rootScaleY)
                .with(rootAlpha);
        rootSet.setDuration(500);
        rootAlpha.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                UseExperienceDialog.super.dismiss();
                if (null != iconAnimation && iconAnimation.isAnimating()) {
                    iconAnimation.k();
                }
                if (listener != null) {
                    listener.onResult(-1, "", "");
                }
            }
        });
        rootSet.start();
        // Removes a pending icon restart so it is not run after the dialog has closed.
        if (iconStartTask != null) {
            AsyncTaskUtils.removeMainThreadTask(iconStartTask);
        }
    }

    /**
     * Posted 3000 ms after the icon's end listener fires (see initViews) and removed again in
     * dismiss; it is kept in a field so that the removal can find the same Runnable.
     */
    public Runnable iconStartTask = new Runnable() {
        @Override
        public void run() {
            iconAnimation.H();
        }
    };

    /**
     * Keeps the default Dialog behaviour: a cancelable dialog cancels, and cancel calls dismiss,
     * so a back press still goes through the animated dismiss above and reports -1.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_experience);
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        // Throws at once if the dialog has no window, rather than failing later in setupWindow.
        Objects.requireNonNull(win);
        win.setDimAmount(0f);
        setupWindow();
        initViews();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        // Each click calls one private handler, and every handler reads the fields that initViews
        // set.
        submitText.setOnClickListener(view -> onSubmitClick(view));
        goodLayout.setOnClickListener(view -> onGoodClick(view));
        averageLayout.setOnClickListener(view -> onAverageClick(view));
        badLayout.setOnClickListener(view -> onBadClick(view));
    }


    /**
     * Looks up every view by id and then starts the icon and entrance animations, so it must run
     * after setContentView.
     */
    public final void initViews() {
        rootLayout = findViewById(R.id.ue_lin_view);
        titleText = findViewById(R.id.ue_tv_title);

        iconAnimation = findViewById(R.id.ue_iv_icon);

        expressionLayout = findViewById(R.id.ue_lin_expression);
        goodLayout = findViewById(R.id.ue_lin_good);
        goodIcon = findViewById(R.id.ue_iv_good);
        faceView = findViewById(R.id.ue_iv_face);
        goodText = findViewById(R.id.ue_tv_good);

        averageIcon = findViewById(R.id.ue_iv_average);
        averageText = findViewById(R.id.ue_tv_average);
        averageLayout = findViewById(R.id.ue_lin_average);

        badIcon = findViewById(R.id.ue_iv_bad);
        badText = findViewById(R.id.ue_tv_bad);
        badLayout = findViewById(R.id.ue_lin_bad);

        submitText = findViewById(R.id.ue_tv_submit);

        tagLayout = findViewById(R.id.ue_flowLayout);

        eyeView = findViewById(R.id.ue_iv_eye);
        mouthView = findViewById(R.id.ue_iv_mouth);
        eye4View = findViewById(R.id.ue_iv_eye4);
        eye3View = findViewById(R.id.ue_iv_eye3);
        mouth3View = findViewById(R.id.ue_iv_mouth3);
        increasedScoreText = findViewById(R.id.ue_tv_increased_score);

        iconAnimation.y();
        // The listener given here posts iconStartTask to the main thread with a 3000 ms delay each
        // time it receives an animation end.
        iconAnimation.e(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AsyncTaskUtils.delayedRunOnMainThread(iconStartTask, 3000);
            }
        });

        playEntranceAnimation();

    }


    /**
     * Chains four steps through end listeners. The panel grows and fades in; then the icon fades
     * in while the title grows from its top-left corner; then all faces and labels fade and grow
     * in together; last, the face icons shrink to 0.8. Timing: 0-300 ms panel, 300-600 ms icon,
     * 300-500 ms title, 500-700 ms faces, 700-900 ms shrink to the resting size.
     */
    public final void playEntranceAnimation() {

        // Everything starts transparent, so nothing appears at full opacity before its own fade
        // step.
        iconAnimation.setAlpha(0);
        titleText.setAlpha(0);
        goodText.setAlpha(0);
        averageText.setAlpha(0);
        badText.setAlpha(0);

        goodIcon.setAlpha(0);
        faceView.setAlpha(0);
        averageIcon.setAlpha(0);
        eyeView.setAlpha(0);
        mouthView.setAlpha(0);
        badIcon.setAlpha(0);
        eye4View.setAlpha(0);
        eye3View.setAlpha(0);
        mouth3View.setAlpha(0);

        ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootLayout, "alpha", 0f, 1f);
        ObjectAnimator iconAlpha = ObjectAnimator.ofFloat(iconAnimation, "alpha", 0f, 1f);

        // measure(0, 0) passes UNSPECIFIED specs, which gives the panel's natural size before
        // layout so the pivot can be placed at its bottom-right corner.
        rootLayout.measure(0, 0);
        int rootWidth = rootLayout.getMeasuredWidth();
        int rootHeight = rootLayout.getMeasuredHeight();
        rootLayout.setPivotX(rootWidth);
        rootLayout.setPivotY(rootHeight);

        ObjectAnimator rootScaleX = ObjectAnimator.ofFloat(rootLayout, "scaleX", 0f, 1f);
        ObjectAnimator rootScaleY = ObjectAnimator.ofFloat(rootLayout, "scaleY", 0f, 1f);
        AnimatorSet rootSet = new AnimatorSet();
        rootSet.play(rootScaleX)
                .with(rootScaleY)
                .with(rootAlpha)
                .before(iconAlpha);
        // setDuration on the set overrides each child's duration, so the icon fade that follows
        // through before also lasts 300 ms.
        rootSet.setDuration(300);
        rootAlpha.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator rootAnimation) {
                ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f);
                ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 0f, 1f);
                ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 0f, 1f);
                // A pivot at 0,0 makes the title grow out of its top-left corner.
                titleText.setPivotX(0);
                titleText.setPivotY(0);
                AnimatorSet set = new AnimatorSet();
                set.play(titleAlpha)
                        .with(titleScaleX)
                        .with(titleScaleY);
                set.setDuration(200);
                titleAlpha.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator titleAnimation) {
                        ObjectAnimator goodTextAlpha = ObjectAnimator.ofFloat(goodText, "alpha", 0f, 1f);
                        ObjectAnimator averageTextAlpha = ObjectAnimator.ofFloat(averageText, "alpha", 0f, 1f);
                        ObjectAnimator badTextAlpha = ObjectAnimator.ofFloat(badText, "alpha", 0f, 1f);

                        ObjectAnimator goodIconAlpha = ObjectAnimator.ofFloat(goodIcon, "alpha", 0f, 1f);
                        ObjectAnimator faceAlpha = ObjectAnimator.ofFloat(faceView, "alpha", 0f, 1f);
                        ObjectAnimator goodIconScaleX = ObjectAnimator.ofFloat(goodIcon, "scaleX", 0f, 1f);
                        ObjectAnimator goodIconScaleY = ObjectAnimator.ofFloat(goodIcon, "scaleY", 0f, 1f);
                        ObjectAnimator faceScaleX = ObjectAnimator.ofFloat(faceView, "scaleX", 0f, 1f);
                        ObjectAnimator faceScaleY = ObjectAnimator.ofFloat(faceView, "scaleY", 0f, 1f);

                        ObjectAnimator averageIconAlpha = ObjectAnimator.ofFloat(averageIcon, "alpha", 0f, 1f);
                        ObjectAnimator eyeAlpha = ObjectAnimator.ofFloat(eyeView, "alpha", 0f, 1f);
                        ObjectAnimator mouthAlpha = ObjectAnimator.ofFloat(mouthView, "alpha", 0f, 1f);
                        ObjectAnimator averageIconScaleX = ObjectAnimator.ofFloat(averageIcon, "scaleX", 0f, 1f);
                        ObjectAnimator averageIconScaleY = ObjectAnimator.ofFloat(averageIcon, "scaleY", 0f, 1f);
                        ObjectAnimator eyeScaleX = ObjectAnimator.ofFloat(eyeView, "scaleX", 0f, 1f);
                        ObjectAnimator eyeScaleY = ObjectAnimator.ofFloat(eyeView, "scaleY", 0f, 1f);
                        ObjectAnimator mouthScaleX = ObjectAnimator.ofFloat(mouthView, "scaleX", 0f, 1f);
                        ObjectAnimator mouthScaleY = ObjectAnimator.ofFloat(mouthView, "scaleY", 0f, 1f);

                        ObjectAnimator badIconAlpha = ObjectAnimator.ofFloat(badIcon, "alpha", 0f, 1f);
                        ObjectAnimator eye4Alpha = ObjectAnimator.ofFloat(eye4View, "alpha", 0f, 1f);
                        ObjectAnimator eye3Alpha = ObjectAnimator.ofFloat(eye3View, "alpha", 0f, 1f);
                        ObjectAnimator mouth3Alpha = ObjectAnimator.ofFloat(mouth3View, "alpha", 0f, 1f);
                        ObjectAnimator badIconScaleX = ObjectAnimator.ofFloat(badIcon, "scaleX", 0f, 1f);
                        ObjectAnimator badIconScaleY = ObjectAnimator.ofFloat(badIcon, "scaleY", 0f, 1f);
                        ObjectAnimator eye4ScaleX = ObjectAnimator.ofFloat(eye4View, "scaleX", 0f, 1f);
                        ObjectAnimator eye4ScaleY = ObjectAnimator.ofFloat(eye4View, "scaleY", 0f, 1f);
                        ObjectAnimator eye3ScaleX = ObjectAnimator.ofFloat(eye3View, "scaleX", 0f, 1f);
                        ObjectAnimator eye3ScaleY = ObjectAnimator.ofFloat(eye3View, "scaleY", 0f, 1f);
                        ObjectAnimator mouth3ScaleX = ObjectAnimator.ofFloat(mouth3View, "scaleX", 0f, 1f);
                        ObjectAnimator mouth3ScaleY = ObjectAnimator.ofFloat(mouth3View, "scaleY", 0f, 1f);


                        AnimatorSet set = new AnimatorSet();
                        // All labels and face parts play together; only goodTextAlpha carries the
                        // listener, which is enough because every member shares the same start and
                        // the 200 ms duration.
                        set.play(goodTextAlpha)
                                .with(averageTextAlpha)
                                .with(badTextAlpha)
                                .with(goodIconAlpha)
                                .with(faceAlpha)
                                .with(goodIconScaleX)
                                .with(goodIconScaleY)
                                .with(faceScaleX)
                                .with(faceScaleY)
                                .with(averageIconAlpha)
                                .with(eyeAlpha)
                                .with(mouthAlpha)
                                .with(averageIconScaleX)
                                .with(averageIconScaleY)
                                .with(eyeScaleX)
                                .with(eyeScaleY)
                                .with(mouthScaleX)
                                .with(mouthScaleY)
                                .with(badIconAlpha)
                                .with(eye4Alpha)
                                .with(eye3Alpha)
                                .with(mouth3Alpha)
                                .with(badIconScaleX)
                                .with(badIconScaleY)
                                .with(eye4ScaleX)
                                .with(eye4ScaleY)
                                .with(eye3ScaleX)
                                .with(eye3ScaleY)
                                .with(mouth3ScaleX)
                                .with(mouth3ScaleY);
                        set.setDuration(200);
                        goodTextAlpha.addListener(new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator goodTextAnimation) {
                                // Shrinks the icons and their face parts, but not the labels, to
                                // 0.8; this is the scale that switchStage enlarges from and that
                                // collapseBadStage and resetStage return to.
                                ObjectAnimator goodIconScaleX = ObjectAnimator.ofFloat(goodIcon, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator goodIconScaleY = ObjectAnimator.ofFloat(goodIcon, "scaleY", 1.0f, 0.8f);
                                ObjectAnimator faceScaleX = ObjectAnimator.ofFloat(faceView, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator faceScaleY = ObjectAnimator.ofFloat(faceView, "scaleY", 1.0f, 0.8f);

                                ObjectAnimator averageIconScaleX = ObjectAnimator.ofFloat(averageIcon, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator averageIconScaleY = ObjectAnimator.ofFloat(averageIcon, "scaleY", 1.0f, 0.8f);
                                ObjectAnimator eyeScaleX = ObjectAnimator.ofFloat(eyeView, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator eyeScaleY = ObjectAnimator.ofFloat(eyeView, "scaleY", 1.0f, 0.8f);
                                ObjectAnimator mouthScaleX = ObjectAnimator.ofFloat(mouthView, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator mouthScaleY = ObjectAnimator.ofFloat(mouthView, "scaleY", 1.0f, 0.8f);


                                ObjectAnimator badIconScaleX = ObjectAnimator.ofFloat(badIcon, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator badIconScaleY = ObjectAnimator.ofFloat(badIcon, "scaleY", 1.0f, 0.8f);
                                ObjectAnimator eye4ScaleX = ObjectAnimator.ofFloat(eye4View, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator eye4ScaleY = ObjectAnimator.ofFloat(eye4View, "scaleY", 1.0f, 0.8f);
                                ObjectAnimator eye3ScaleX = ObjectAnimator.ofFloat(eye3View, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator eye3ScaleY = ObjectAnimator.ofFloat(eye3View, "scaleY", 1.0f, 0.8f);
                                ObjectAnimator mouth3ScaleX = ObjectAnimator.ofFloat(mouth3View, "scaleX", 1.0f, 0.8f);
                                ObjectAnimator mouth3ScaleY = ObjectAnimator.ofFloat(mouth3View, "scaleY", 1.0f, 0.8f);

                                AnimatorSet set = new AnimatorSet();
                                set.play(goodIconScaleX)
                                        .with(goodIconScaleY)
                                        .with(faceScaleX)
                                        .with(faceScaleY)
                                        .with(averageIconScaleX)
                                        .with(averageIconScaleY)
                                        .with(eyeScaleX)
                                        .with(eyeScaleY)
                                        .with(mouthScaleX)
                                        .with(mouthScaleY)
                                        .with(badIconScaleX)
                                        .with(badIconScaleY)
                                        .with(eye4ScaleX)
                                        .with(eye4ScaleY)
                                        .with(eye3ScaleX)
                                        .with(eye3ScaleY)
                                        .with(mouth3ScaleX)
                                        .with(mouth3ScaleY);
                                set.setDuration(200);
                                set.start();
                            }
                        });
                        set.start();
                    }
                });
                set.start();
            }
        });
        rootSet.start();
    }


    /**
     * 提交完成后展示感谢文案，2 秒后关闭弹窗
     */

    public void showThankYou(String increasedScore) {
        // Sets the committing text briefly, then fades and shrinks the title out over 200 ms. The
        // thank-you text replaces it only after that fade, so the swap happens while the title is
        // invisible.
        titleText.setText(R.string.evaluate_is_commiting);
        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f);
        ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 1f, 0f);
        ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.play(titleAlpha)
                .with(titleScaleX)
                .with(titleScaleY);
        set.setDuration(200);
        titleAlpha.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                titleText.setText(R.string.thank_you_for_feedback);
                // The score line stays hidden for null or empty input; otherwise the string is
                // substituted into the increased_score format string.
                if (!TextUtils.isEmpty(increasedScore)) {
                    increasedScoreText.setVisibility(View.VISIBLE);
                    increasedScoreText.setText(String.format(ResourceUtils.getString(R.string.increased_score), increasedScore));
                }
                ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f);
                ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 0f, 1f);
                ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 0f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.play(titleAlpha)
                        .with(titleScaleX)
                        .with(titleScaleY);
                set.setDuration(200);
                set.start();

            }
        });
        set.start();

        // The close is timed from this call, not from the end of the title animation, and the host
        // state is checked again when it fires; the dismiss it triggers reports -1 to the
        // listener.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (host.isFinishing() || host.isDestroyed()) {
                    return;
                }
                dismiss();
            }
        }, 2000);

    }


    /**
     * Sets the committing text and grows the title in over 300 ms, and notifies the listener only
     * when that fade ends. Type 1 or 2 sends empty id strings; any other type, here 3 from
     * onSubmitClick, sends selectedOptIds and extraOptId, and extraOptId may still be null.
     */
    public final void commitEvaluation(int type, int evaluateId) {
        titleText.setText(R.string.evaluate_is_commiting);
        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f);
        ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 0f, 1f);
        ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(titleAlpha)
                .with(titleScaleX)
                .with(titleScaleY);
        set.setDuration(300);

        titleAlpha.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                switch (type) {
                    case 1:
                    case 2:
                        if (listener != null) {
                            listener.onResult(evaluateId, "", "");
                        }

                        break;
                    default:
                        if (listener != null) {
                            listener.onResult(evaluateId, selectedOptIds, extraOptId);
                        }
                        break;
                }
            }
        });
        set.start();

    }

    /**
     * 切换阶段，选中的表情放大，标题淡出
     */
    public final void switchStage(int targetStage, int evaluateId) {
        // All three faces are disabled first, so a second tap cannot start another stage while
        // these 500 ms animations run. Stages 1 and 2 enlarge the chosen face from 0.8 to 1, lift
        // its parts by 6 dp, fade the title out and commit when that fade ends. Stage 3 enlarges
        // the bad face without touching the title and without committing.
        goodLayout.setEnabled(false);
        badLayout.setEnabled(false);
        averageLayout.setEnabled(false);
        if (targetStage == 1) {
            goodText.setTextColor(host.getResources().getColor(com.meishu.sdk.R.color.white));
            goodText.setTextSize(DisplayUtils.dpToPxInt(6));

            ObjectAnimator goodIconScaleX = ObjectAnimator.ofFloat(goodIcon, "scaleX", 0.8f, 1f);
            ObjectAnimator goodIconScaleY = ObjectAnimator.ofFloat(goodIcon, "scaleY", 0.8f, 1f);
            ObjectAnimator faceScaleX = ObjectAnimator.ofFloat(faceView, "scaleX", 0.8f, 1f);
            ObjectAnimator faceScaleY = ObjectAnimator.ofFloat(faceView, "scaleY", 0.8f, 1f);
            // Negative translationY moves the face part up by 6 dp while it grows.
            ObjectAnimator faceTranslateY = ObjectAnimator.ofFloat(faceView, "translationY", 0, -DisplayUtils.dpToPxInt(6));
            ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f);
            ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 1f, 0f);
            ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(goodIconScaleX)
                    .with(goodIconScaleY)
                    .with(faceTranslateY)
                    .with(titleAlpha)
                    .with(titleScaleX)
                    .with(titleScaleY)
                    .with(faceScaleX)
                    .with(faceScaleY);
            set.setDuration(500);
            // Committing waits until the title has vanished, so commitEvaluation can swap the
            // title text while it is hidden.
            titleAlpha.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    commitEvaluation(1, evaluateId);
                }
            });
            set.start();
        } else if (targetStage == 2) {
            averageText.setTextColor(host.getResources().getColor(com.meishu.sdk.R.color.white));
            averageText.setTextSize(DisplayUtils.dpToPxInt(6));
            ObjectAnimator averageIconScaleX = ObjectAnimator.ofFloat(averageIcon, "scaleX", 0.8f, 1f);
            ObjectAnimator averageIconScaleY = ObjectAnimator.ofFloat(averageIcon, "scaleY", 0.8f, 1f);
            ObjectAnimator eyeScaleX = ObjectAnimator.ofFloat(eyeView, "scaleX", 0.8f, 1f);
            ObjectAnimator eyeScaleY = ObjectAnimator.ofFloat(eyeView, "scaleY", 0.8f, 1f);
            ObjectAnimator mouthScaleX = ObjectAnimator.ofFloat(mouthView, "scaleX", 0.8f, 1f);
            ObjectAnimator mouthScaleY = ObjectAnimator.ofFloat(mouthView, "scaleY", 0.8f, 1f);
            // Eye and mouth are lifted by the same 6 dp so the face moves as one.
            ObjectAnimator eyeTranslateY = ObjectAnimator.ofFloat(eyeView, "translationY", 0, -DisplayUtils.dpToPxInt(6));
            ObjectAnimator mouthTranslateY = ObjectAnimator.ofFloat(mouthView, "translationY", 0, -DisplayUtils.dpToPxInt(6));
            ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f);
            ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 1f, 0f);
            ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(averageIconScaleX)
                    .with(averageIconScaleY)
                    .with(eyeTranslateY)
                    .with(mouthTranslateY)
                    .with(titleAlpha)
                    .with(titleScaleX)
                    .with(titleScaleY)
                    .with(eyeScaleX)
                    .with(mouthScaleY)
                    .with(eyeScaleY)
                    .with(mouthScaleX);
            set.setDuration(500);
            titleAlpha.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    commitEvaluation(2, evaluateId);
                }
            });
            set.start();
        } else if (targetStage == 3) {
            // Stage 3 re-enables good and average so the rating can still be changed, while the
            // bad face stays disabled, so a repeat tap does not rebuild its tags.
            goodLayout.setEnabled(true);
            averageLayout.setEnabled(true);
            badText.setTextColor(host.getResources().getColor(com.meishu.sdk.R.color.white));
            badText.setTextSize(DisplayUtils.dpToPxInt(6));
            ObjectAnimator badIconScaleX = ObjectAnimator.ofFloat(badIcon, "scaleX", 0.8f, 1f);
            ObjectAnimator badIconScaleY = ObjectAnimator.ofFloat(badIcon, "scaleY", 0.8f, 1f);
            ObjectAnimator eye4ScaleX = ObjectAnimator.ofFloat(eye4View, "scaleX", 0.8f, 1f);
            ObjectAnimator eye4ScaleY = ObjectAnimator.ofFloat(eye4View, "scaleY", 0.8f, 1f);

            ObjectAnimator eye3ScaleX = ObjectAnimator.ofFloat(eye3View, "scaleX", 0.8f, 1f);
            ObjectAnimator eye3ScaleY = ObjectAnimator.ofFloat(eye3View, "scaleY", 0.8f, 1f);

            ObjectAnimator mouth3ScaleX = ObjectAnimator.ofFloat(mouth3View, "scaleX", 0.8f, 1f);
            ObjectAnimator mouth3ScaleY = ObjectAnimator.ofFloat(mouth3View, "scaleY", 0.8f, 1f);

            // eye4 is lifted only 1 dp, while eye3 and mouth3 are lifted 6 dp.
            ObjectAnimator eye4TranslateY = ObjectAnimator.ofFloat(eye4View, "translationY", 0, -DisplayUtils.dpToPxInt(1));
            ObjectAnimator eye3TranslateY = ObjectAnimator.ofFloat(eye3View, "translationY", 0, -DisplayUtils.dpToPxInt(6));
            ObjectAnimator mouth3TranslateY = ObjectAnimator.ofFloat(mouth3View, "translationY", 0, -DisplayUtils.dpToPxInt(6));


            AnimatorSet set = new AnimatorSet();
            set.play(badIconScaleX)
                    .with(badIconScaleY)
                    .with(eye4TranslateY)
                    .with(eye3TranslateY)
                    .with(mouth3TranslateY)
                    .with(eye4ScaleX)
                    .with(eye4ScaleY)
                    .with(eye3ScaleX)
                    .with(mouth3ScaleX)
                    .with(eye3ScaleY)
                    .with(mouth3ScaleY);
            set.setDuration(500);
            set.start();


        }

    }

    /**
     * Reverses the stage-3 enlargement: the bad label returns to the n778690 colour and the size-5
     * value, the face parts shrink to 0.8 and drop back, and the title fades out with them over
     * 500 ms.
     */
    public final void collapseBadStage() {
        badText.setTextColor(ResourceUtils.getColor(R.color.n778690));
        badText.setTextSize(DisplayUtils.dpToPxInt(5));
        ObjectAnimator badIconScaleX = ObjectAnimator.ofFloat(badIcon, "scaleX", 1f, 0.8f);
        ObjectAnimator badIconScaleY = ObjectAnimator.ofFloat(badIcon, "scaleY", 1f, 0.8f);
        ObjectAnimator eye4ScaleX = ObjectAnimator.ofFloat(eye4View, "scaleX", 1f, 0.8f);
        ObjectAnimator eye4ScaleY = ObjectAnimator.ofFloat(eye4View, "scaleY", 1f, 0.8f);

        ObjectAnimator eye3ScaleX = ObjectAnimator.ofFloat(eye3View, "scaleX", 1f, 0.8f);
        ObjectAnimator eye3ScaleY = ObjectAnimator.ofFloat(eye3View, "scaleY", 1f, 0.8f);

        ObjectAnimator mouth3ScaleX = ObjectAnimator.ofFloat(mouth3View, "scaleX", 1f, 0.8f);
        ObjectAnimator mouth3ScaleY = ObjectAnimator.ofFloat(mouth3View, "scaleY", 1f, 0.8f);

        // These offsets undo the lifts in switchStage, bringing each part back to 0.
        ObjectAnimator eye4TranslateY = ObjectAnimator.ofFloat(eye4View, "translationY", -DisplayUtils.dpToPxInt(1), 0);
        ObjectAnimator eye3TranslateY = ObjectAnimator.ofFloat(eye3View, "translationY", -DisplayUtils.dpToPxInt(6), 0);
        ObjectAnimator mouth3TranslateY = ObjectAnimator.ofFloat(mouth3View, "translationY", -DisplayUtils.dpToPxInt(6), 0);

        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f);
        ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 1f, 0f);
        ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 1f, 0f);


        AnimatorSet set = new AnimatorSet();
        set.play(badIconScaleX)
                .with(badIconScaleY)
                .with(eye4TranslateY)
                .with(eye3TranslateY)
                .with(mouth3TranslateY)
                .with(eye4ScaleX)
                .with(eye4ScaleY)
                .with(titleAlpha)
                .with(titleScaleX)
                .with(titleScaleY)
                .with(eye3ScaleX)
                .with(eye3ScaleY)
                .with(mouth3ScaleX)
                .with(mouth3ScaleY);
        set.setDuration(500);

        // The title comes back with the prompt text only when the flag is already false.
        // onGoodClick and onAverageClick clear the flag after this call, so on their path the
        // title stays hidden until commitEvaluation shows it.
        if (!pendingExtraPrompt) {
            titleAlpha.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    titleText.setText(ResourceUtils.getString(R.string.please_use_experience));
                    ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f);
                    ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 0f, 1f);
                    ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 0f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    set.play(titleAlpha)
                            .with(titleScaleX)
                            .with(titleScaleY);
                    set.setDuration(500);
                    set.start();

                }
            });
        }

        set.start();
    }

    /**
     * Returns a selected face to its resting look and puts the prompt title back. All three faces
     * are re-enabled first, then stage 3 disables bad again; stage 3 changes only the title and
     * leaves the bad face's scale to collapseBadStage.
     */
    public void resetStage(int targetStage) {
        goodLayout.setEnabled(true);
        badLayout.setEnabled(true);
        averageLayout.setEnabled(true);
        if (targetStage == 1) {
            goodText.setTextColor(ResourceUtils.getColor(R.color.n778690));
            goodText.setTextSize(DisplayUtils.dpToPxInt(5));

            ObjectAnimator goodIconScaleX = ObjectAnimator.ofFloat(goodIcon, "scaleX", 1f, 0.8f);
            ObjectAnimator goodIconScaleY = ObjectAnimator.ofFloat(goodIcon, "scaleY", 1f, 0.8f);
            ObjectAnimator faceScaleX = ObjectAnimator.ofFloat(faceView, "scaleX", 1f, 0.8f);
            ObjectAnimator faceScaleY = ObjectAnimator.ofFloat(faceView, "scaleY", 1f, 0.8f);
            // Animates the face part from offset 0 to 4 dp down while it shrinks.
            ObjectAnimator faceTranslateY = ObjectAnimator.ofFloat(faceView, "translationY", 0, DisplayUtils.dpToPxInt(4));
            ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f);
            ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 1f, 0f);
            ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(goodIconScaleX)
                    .with(goodIconScaleY)
                    .with(faceTranslateY)
                    .with(faceScaleX)
                    .with(faceScaleY)
                    .with(titleAlpha)
                    .with(titleScaleX)
                    .with(titleScaleY);
            set.setDuration(500);
            // The prompt text is set only once the title has faded out, and the title then grows
            // back in over another 500 ms, so the whole reset takes about one second.
            titleAlpha.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    titleText.setText(ResourceUtils.getString(R.string.please_use_experience));
                    ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f);
                    ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 0f, 1f);
                    ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 0f, 1f);

                    AnimatorSet set = new AnimatorSet();
                    set.play(titleAlpha)
                            .with(titleScaleX)
                            .with(titleScaleY);
                    set.setDuration(500);
                    set.start();
                }
            });
            set.start();

        } else if (targetStage == 2) {
            averageText.setTextColor(ResourceUtils.getColor(R.color.n778690));
            averageText.setTextSize(DisplayUtils.dpToPxInt(5));
            ObjectAnimator averageIconScaleX = ObjectAnimator.ofFloat(averageIcon, "scaleX", 1f, 0.8f);
            ObjectAnimator averageIconScaleY = ObjectAnimator.ofFloat(averageIcon, "scaleY", 1f, 0.8f);
            ObjectAnimator eyeScaleX = ObjectAnimator.ofFloat(eyeView, "scaleX", 1f, 0.8f);
            ObjectAnimator eyeScaleY = ObjectAnimator.ofFloat(eyeView, "scaleY", 1f, 0.8f);
            ObjectAnimator mouthScaleX = ObjectAnimator.ofFloat(mouthView, "scaleX", 1f, 0.8f);
            ObjectAnimator mouthScaleY = ObjectAnimator.ofFloat(mouthView, "scaleY", 1f, 0.8f);
            // Eye and mouth drop by the same 4 dp so the average face moves as one.
            ObjectAnimator eyeTranslateY = ObjectAnimator.ofFloat(eyeView, "translationY", 0, DisplayUtils.dpToPxInt(4));
            ObjectAnimator mouthTranslateY = ObjectAnimator.ofFloat(mouthView, "translationY", 0, DisplayUtils.dpToPxInt(4));
            ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f);
            ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 1f, 0f);
            ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(averageIconScaleX)
                    .with(averageIconScaleY)
                    .with(eyeTranslateY)
                    .with(mouthTranslateY)
                    .with(eyeScaleX)
                    .with(eyeScaleY)
                    .with(titleAlpha)
                    .with(titleScaleX)
                    .with(titleScaleY)
                    .with(mouthScaleX)
                    .with(mouthScaleY);
            set.setDuration(500);
            titleAlpha.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    titleText.setText(ResourceUtils.getString(R.string.please_use_experience));
                    ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f);
                    ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 0f, 1f);
                    ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 0f, 1f);

                    AnimatorSet set = new AnimatorSet();
                    set.play(titleAlpha)
                            .with(titleScaleX)
                            .with(titleScaleY);
                    set.setDuration(500);
                    set.start();

                }
            });
            set.start();

        } else if (targetStage == 3) {
            badLayout.setEnabled(false);
            ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 1f, 0f);
            ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 1f, 0f);
            ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(titleAlpha)
                    .with(titleScaleX)
                    .with(titleScaleY);
            set.setDuration(500);
            // Here the listener is attached to the whole set; all three members share the 500 ms
            // duration, so it fires at the same moment the title fade ends.
            set.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    titleText.setText(ResourceUtils.getString(R.string.please_use_experience));
                    ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f);
                    ObjectAnimator titleScaleX = ObjectAnimator.ofFloat(titleText, "scaleX", 0f, 1f);
                    ObjectAnimator titleScaleY = ObjectAnimator.ofFloat(titleText, "scaleY", 0f, 1f);

                    AnimatorSet set = new AnimatorSet();
                    set.play(titleAlpha)
                            .with(titleScaleX)
                            .with(titleScaleY);
                    set.setDuration(500);
                    set.start();
                }
            });

            set.start();

        }

    }


    /**
     * Makes the window as wide as the host's default display, as tall as its content, and centred;
     * it is called from onCreate after the content view is set.
     */
    public final void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = host.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Receives the evaluation id, the joined ordinary tag ids and the supplementary tag id after a
     * commit, or -1 with two empty strings when the dialog is closed through dismiss.
     */
    public interface ResultListener {
        void onResult(int evaluationId, String lasIds, String extraLasId);
    }


}
