/*
 * Shows a centered dialog where the user rates something as dissatisfied, commonly or satisfied,
 * each option made of a tag, face and head image. A click on an option picks the entry at the same
 * index from the list given to setOptions and hands it to the adapter behind the FlowTagLayout. It
 * then plays a chain of animations that ends by revealing the tag area and the submit button.
 * Submitting passes selectedOption to the registered listener. The caller then calls
 * showSubmitting and showSubmitted to update the status area. setOptions must be called before
 * options are clicked; otherwise clicks change nothing. An optional overlay view is shown and
 * hidden together with the dialog.
 */
package com.jaldelin.dalvivo.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.EvaluateOptionEntity;
import com.jaldelin.dalvivo.ui.adapter.EvaluateOptionAdapter;
import com.jaldelin.dalvivo.util.DelayUtil;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateDialog extends Dialog {

    @BindView(R.id.img_close)
    ImageView                      img_Close;
    @BindView(R.id.tv_PaySuccess)
    TextView                       tv_PaySuccess;
    @BindView(R.id.img_Dissatisfied_tag)
    ImageView                      img_DissatisfiedTag;
    @BindView(R.id.img_Dissatisfied_head)
    ImageView                      img_DissatisfiedHead;
    @BindView(R.id.img_Dissatisfied_face)
    ImageView                      img_DissatisfiedFace;
    @BindView(R.id.rl_Dissatisfied)
    RelativeLayout                 rl_Dissatisfied;
    @BindView(R.id.tv_Dissatisfied)
    TextView                       tvDissatisfied;
    @BindView(R.id.img_Commonly_tag)
    ImageView                      img_CommonlyTag;
    @BindView(R.id.img_Commonly_head)
    ImageView                      img_CommonlyHead;
    @BindView(R.id.img_Commonly_face)
    ImageView                      img_CommonlyFace;
    @BindView(R.id.rl_Commonly)
    RelativeLayout                 rl_Commonly;
    @BindView(R.id.tv_Commonly)
    TextView                       tvCommonly;
    @BindView(R.id.img_Satisfied_head)
    ImageView                      img_SatisfiedHead;
    @BindView(R.id.img_Satisfied_face)
    ImageView                      img_SatisfiedFace;
    @BindView(R.id.img_Satisfied_tag)
    ImageView                      img_SatisfiedTag;
    @BindView(R.id.rl_Satisfied)
    RelativeLayout                 rl_Satisfied;
    @BindView(R.id.tv_EvaluateStatus)
    TextView                       tv_EvaluateStatus;
    @BindView(R.id.tv_Satisfied)
    TextView                       tvSatisfied;
    @BindView(R.id.flowLayout)
    FlowTagLayout                  flowLayout;
    @BindView(R.id.img_EvaluateSuccess)
    ImageView                      img_EvaluateSuccess;
    @BindView(R.id.progress)
    ProgressBar                    progress;
    @BindView(R.id.rl_evaluate)
    RelativeLayout                 rlEvaluate;
    @BindView(R.id.ll_EvaluateTags)
    LinearLayout                   ll_EvaluateTags;
    @BindView(R.id.rl_close)
    RelativeLayout                 rl_close;
    /**
     * The three arrays use the same index order as onViewClicked: 0 dissatisfied, 1 commonly, 2
     * satisfied; highlightOption walks them in parallel.
     */
    private ImageView[]            tagImages;
    private ImageView[]            faceImages;
    private ImageView[]            headImages;
    /**
     * Backing list handed to the adapter in initOptions; the adapter reads from this same list
     * object.
     */
    private List<EvaluateOptionEntity.EvaluateLabelsBean> labels = new ArrayList<EvaluateOptionEntity.EvaluateLabelsBean>();
    private EvaluateOptionAdapter  adapter;
    private Context                context;
    private List<EvaluateOptionEntity> options;
    /**
     * Written both by selectOption and by the adapter's selection callback, so whichever ran last
     * decides what a submit sends; null until one of them runs.
     */
    private EvaluateOptionEntity selectedOption;
    /**
     * View supplied by the caller, made visible in show and gone in dismiss.
     */
    private View                   overlayView;
    private EvaluateSubmitListener evaluateListener;

    public UserEvaluateDialog(@NonNull Context context) {
        super(context, R.style.dark_dialog);
        this.context = context;
        // Views must be bound before initOptions, which builds the arrays and the adapter from the
        // bound fields.
        setupViews();
        initOptions();
    }

    private void setupViews() {
        // setCanceledOnTouchOutside(false) leaves the close button as the only way in this class
        // to dismiss the dialog.
        setContentView(R.layout.user_evaluate_dialog);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Binds the annotated fields and click handlers against the decor view.
        ButterKnife.bind(this, window.getDecorView());
        if (null != window) {
            window.setWindowAnimations(R.style.evaluate_dialog);
        }
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(). Full width, content height and
        // zero decor padding let the content span the screen width.
        super.show();
        if (null != getWindow()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }

        if (null != overlayView) {
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (null != overlayView) {
            overlayView.setVisibility(View.GONE);
        }
    }

    private void initOptions() {
        // The three arrays are built from the bound fields, so each array holds the view
        // references present at this moment.
        tagImages = new ImageView[]{
                img_DissatisfiedTag, img_CommonlyTag, img_SatisfiedTag
        };
        faceImages = new ImageView[]{
                img_DissatisfiedFace, img_CommonlyFace, img_SatisfiedFace
        };
        headImages = new ImageView[]{
                img_DissatisfiedHead, img_CommonlyHead, img_SatisfiedHead
        };
        adapter = new EvaluateOptionAdapter(context, labels);
        // Sets FlowTagLayout's display mode to 0 before the adapter is attached.
        flowLayout.setDefaultDisplayMode(0);
        flowLayout.setAdapter(adapter);
        adapter.setListener(new EvaluateOptionAdapter.OptionSelectListener() {
            @Override
            public void onOptionSelected(EvaluateOptionEntity option) {
                // A choice made inside the tag list replaces the option set by the last face
                // click.
                selectedOption = option;
            }
        });
    }

    public void setOptions(List<EvaluateOptionEntity> options) {
        this.options = options;
    }

    private void selectOption(int pos) {
        // Without options nothing happens, not even the highlight.
        if (null != options) {
            // With a short list the highlight still plays but the selection is unchanged. Example:
            // two options and pos 2 highlights satisfied while selectedOption keeps its old value.
            if (options.size() > pos) {
                EvaluateOptionEntity evaluateOptionEntity = options.get(pos);
                adapter.updateEntity(evaluateOptionEntity);
                selectedOption = evaluateOptionEntity;
            }
            highlightOption(pos);
        }
    }

    /**
     * high light the selected evaluate option
     *
     * @param index
     */
    private void highlightOption(int index) {

        ImageView imgTag = null, imgFace = null, imgHead = null;

        // Every non-selected option is reset: tag hidden, face animation cleared so its fill-after
        // offset is dropped, and head image removed.
        for (int i = 0, size = tagImages.length; i < size; i++) {
            if (i == index) {
                imgTag = tagImages[i];
                imgFace = faceImages[i];
                imgHead = headImages[i];
            } else {
                tagImages[i].setVisibility(View.GONE);
                faceImages[i].clearAnimation();
                headImages[i].setImageResource(0);
            }
        }

        // Each index gets its own face drawable; the same index was used to pick the head view in
        // the loop above.
        switch (index) {
            case 0:
                imgHead.setImageResource(R.drawable.img_face_hate);
                break;
            case 1:
                imgHead.setImageResource(R.drawable.img_face_soso);
                break;
            case 2:
                imgHead.setImageResource(R.drawable.img_face_like);
                break;
        }
        Animation tagAnim = AnimationUtils.loadAnimation(context, R.anim.anim_evaluate_tag_scale);
        // When the tag animation ends, the tag area and submit button are revealed, so each
        // selection leads to that step.
        tagAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showTagsAnimated();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        final ImageView finalImgTag = imgTag;
        // The tag animation starts 100 ms later, then the tag is made visible.
        DelayUtil.runDelayed(() -> {
            finalImgTag.startAnimation(tagAnim);
            finalImgTag.setVisibility(View.VISIBLE);
        }, 100L);
        // Moves the chosen face 10 pixels right and 10 pixels up over 200 ms; fill-after keeps it
        // offset until the loop above clears it on another selection.
        TranslateAnimation faceAnimator = new TranslateAnimation(0, 10, 0, -10);
        faceAnimator.setDuration(200);
        faceAnimator.setFillAfter(true);
        faceAnimator.setFillBefore(false);
        faceAnimator.setInterpolator(new DecelerateInterpolator());
        imgFace.startAnimation(faceAnimator);

        Animation btnAnimator = AnimationUtils.loadAnimation(context, R.anim.anim_evaluate_btn_enter);
        imgHead.startAnimation(btnAnimator);
    }

    /**
     * show tag options
     */
    private void showTagsAnimated() {
        // Resets the status area to its before-submit state, hiding any progress or success icon
        // left from an earlier submit.
        tv_EvaluateStatus.setText(context.getString(R.string.commite_for_evaluate));

        progress.setVisibility(View.GONE);
        img_EvaluateSuccess.setVisibility(View.GONE);

        // Grows the tag area vertically from zero to full height over 200 ms while its width stays
        // unscaled.
        ScaleAnimation scaleX = new ScaleAnimation(1f, 1f, 0f, 1f);
        scaleX.setDuration(200);
        scaleX.setInterpolator(new AccelerateInterpolator());

        final Animation btnEvaluateAnimator = AnimationUtils.loadAnimation(context, R.anim.anim_evaluate_btn_enter);
        scaleX.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The tag area becomes visible when the scale begins; the submit button appears
                // only after the scale ends.
                ll_EvaluateTags.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlEvaluate.setVisibility(View.VISIBLE);
                rlEvaluate.startAnimation(btnEvaluateAnimator);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The reveal runs only the first time. Later selections skip the animation, so the submit
        // button is not replayed.
        if (ll_EvaluateTags.getVisibility() != View.VISIBLE) {
            ll_EvaluateTags.startAnimation(scaleX);
        }
    }

    /**
     * expand a view with animation
     *
     * @param end end height
     */
    private void expandView(final View view, int start, final int end) {
        // Height runs from 0 to end linearly over 300 ms. Example: at fraction 0.5 with end 200
        // the height is 100.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1f);
        va.setInterpolator(new LinearInterpolator());
        va.setDuration(300);
        va.setTarget(view);
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        va.addListener(new Animator.AnimatorListener() {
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
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animValue = (float) animation.getAnimatedValue();
                // The view is made visible once the fraction reaches 0.2, so it is visible before
                // it reaches full height.
                if (animValue >= 0.2) {
                    view.setVisibility(View.VISIBLE);
                }
                lp.height = (int) (end * animValue);
                Log.e("AnimValue", "value:" + animValue + "-->" + (int) (end * animValue));
                view.setLayoutParams(lp);
            }
        });
        va.start();
    }

    @OnClick({
            R.id.rl_Dissatisfied, R.id.rl_close, R.id.rl_evaluate, R.id.rl_Satisfied, R.id.rl_Commonly, R.id.tv_PaySuccess
    })
    public void onViewClicked(View view) {
        // A click on tv_PaySuccess matches no case and does nothing here.
        switch (view.getId()) {
            case R.id.rl_Dissatisfied:
                selectOption(0);
                break;
            case R.id.rl_Commonly:
                selectOption(1);
                break;
            case R.id.rl_Satisfied:
                selectOption(2);
                break;
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.rl_evaluate:
                if (null != evaluateListener) {
                    // If nothing was chosen yet, the listener receives null.
                    evaluateListener.onEvaluateSubmit(selectedOption);
                }
                break;
        }
    }

    /**
     * show evaluate submit
     */
    public void showSubmitting() {
        // Shows the progress indicator and the submitting text at once; the success icon stays
        // hidden.
        progress.setVisibility(View.VISIBLE);
        img_EvaluateSuccess.setVisibility(View.GONE);
        tv_EvaluateStatus.setText(context.getString(R.string.evaluate_is_commiting));
    }

    /**
     * show evaluate submitted
     */
    public void showSubmitted() {
        // The success state appears 1000 ms after this call, so the progress indicator stays
        // visible at least that long after showSubmitted runs.
        DelayUtil.runDelayed(() -> {
            progress.setVisibility(View.GONE);
            img_EvaluateSuccess.setVisibility(View.VISIBLE);
            tv_EvaluateStatus.setText(context.getString(R.string.thanks_for_evaluate));
        }, 1000L);

    }

    public void setOverlayView(View overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * set the listener for submit data
     *
     * @param listener
     */
    public void setEvaluateListener(EvaluateSubmitListener listener) {
        this.evaluateListener = listener;
    }

    /**
     * callback for evaluate submit action
     */
    public interface EvaluateSubmitListener {
        /**
         * call this method when user click to submit action
         */
        void onEvaluateSubmit(EvaluateOptionEntity selected);
    }
}
