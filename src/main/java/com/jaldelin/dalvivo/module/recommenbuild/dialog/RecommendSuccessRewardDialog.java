/*
 * Full-window dialog that presents a RecommendSuccessReward: a medal image when one is given,
 * otherwise a fallback background, plus the coupon name and date. The constructor sets the layout,
 * binds the views with Butter Knife inside rl_content and only then fills them from the reward, so
 * every view exists before bindReward runs. Tapping the look button notifies an optional listener
 * and dismisses the dialog.
 */
package com.jaldelin.dalvivo.module.recommenbuild.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSuccessReward;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class RecommendSuccessRewardDialog extends Dialog {

    public Activity activity;
    @BindView(R.id.img_medal)
    public ImageView imgMedal;
    @BindView(R.id.rl_medal)
    public RelativeLayout rlMedal;
    @BindView(R.id.tv_couponName)
    public TypefaceTextView tvCouponName;
    @BindView(R.id.tv_couponDate)
    public TextView tvCouponDate;
    @BindView(R.id.rl_coupons)
    public RelativeLayout rlCoupons;
    @BindView(R.id.tv_toLook)
    public TypefaceTextView tvToLook;
    @BindView(R.id.tv_medalText)
    public TypefaceTextView tvMedalText;

    public RecommendSuccessReward reward;
    public OnLookClickListener listener;

    public RecommendSuccessRewardDialog(Activity activity, RecommendSuccessReward reward) {
        super(activity, R.style.recommend_Dialog);
        this.activity = activity;
        this.reward = reward;
        setContentView(R.layout.dialog_recommend_reward);
        // Sizing the window to MATCH_PARENT after setContentView makes the dialog cover the whole
        // screen and not wrap its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        RelativeLayout rlContent = (RelativeLayout) findViewById(R.id.rl_content);
        // Binding searches only under rl_content, so every bound view must sit inside that
        // container or construction throws.
        ButterKnife.bind(this, rlContent);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Dialog);
        }

        bindReward(reward);
    }

    public final void bindReward(RecommendSuccessReward reward) {
        // reward must not be null. With a medal image, the medal and its text are shown over a
        // solid colour; without one they become INVISIBLE, which keeps their layout space, and a
        // drawable background takes their place.
        String medalImg = reward.getMedalImg();
        if (!TextUtils.isEmpty(medalImg)) {
            imgMedal.setVisibility(View.VISIBLE);
            tvMedalText.setVisibility(View.VISIBLE);
            rlMedal.setBackgroundColor(ResourceUtils.getColor(R.color.n6417FF));
            GlideUtils.loadImage(activity,medalImg,imgMedal);
        } else {
            tvMedalText.setVisibility(View.INVISIBLE);
            imgMedal.setVisibility(View.INVISIBLE);
            rlMedal.setBackground(ResourceUtils.getDrawable(R.drawable.img_prefersecced));
        }

        String couponName = reward.getCouponName();
        // An empty coupon name or use time leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(couponName)) {
            tvCouponName.setText(couponName);
        }

        String couponUseTime = reward.getCouponUseTime();
        if (!TextUtils.isEmpty(couponUseTime)) {
            tvCouponDate.setText(couponUseTime);
        }
    }

    public void checkMedalImage(RecommendSuccessReward reward){
        TextUtils.isEmpty(reward.getMedalImg());
    }


    public void setListener(OnLookClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_toLook)
    public void onViewClicked() {
        // The listener is optional, and the dialog closes either way, after the callback returns.
        if (listener != null) {
            listener.onConfirm();
        }

        this.dismiss();
    }


    /**
     * Callback invoked when the look button is tapped, before the dialog dismisses.
     */
    public interface OnLookClickListener {
        void onConfirm();
    }
}
