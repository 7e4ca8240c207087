package com.jaldelin.dalvivo.module.evaluation;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CommentInfo;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * The car-cleanliness questionnaire task of an order in use. The user answers whether the car is
 * fine or bad; a bad car is proven with a video (taken in TakeVideoActivity after the camera,
 * microphone and storage permissions are granted, request 1001 for the evaluation video, 1002 for
 * a supplement). Once a video is uploaded the success step shows, and a reward is shown when the
 * task grants one. Confirming sends the questionnaire through the presenter.
 */
public class CleanEvaluationDialog extends Dialog implements View.OnClickListener {

    /** Request codes the activity answers in onRequestPermissionsResult. */
    public static final int REQUEST_EVALUATE_VIDEO = 1001;
    public static final int REQUEST_SUPPLEMENT_VIDEO = 1002;

    public LottieAnimationView mIvIcon;
    public TypefaceTextView mTvTitleEntrySum;
    public TypefaceTextView mTvTimeClose;
    public RelativeLayout mRlTitleTips;
    public TypefaceTextView mTvTitle;
    public LinearLayout mLinTitle;
    public ImageView mIvHaiKeYiClick;
    public ImageView mIvZaoGaoClick;
    public LinearLayout mLinContent1;
    public ImageView mIvHead;
    public View mRlHead;
    public LinearLayout mLinContent2;
    public TypefaceTextView mTvContentTips;
    public View mIvContentTips;
    public TypefaceTextView mTvPssp;
    public LinearLayout mLinTakeVideoClick;
    public LinearLayout mLinContent3;
    public ImageView mIvJszlClick;
    public View mRlJszl;
    public TypefaceTextView mTvContentEntrySum;
    public ImageView mIvWnwlClick;
    public ImageView mIvYhzsClick;
    public LinearLayout mLinContent4;
    public RelativeLayout mRlTakeVideoClick;
    public TypefaceTextView mTvYhzsClick;
    public RelativeLayout mRlPsClick;
    public LinearLayout mLinContent5;
    public LinearLayout mLinContent6;
    public TypefaceTextView mTvContentTipsSuccess;
    public View mIvContentTipsSuccess;
    public View mRlRoot;
    public TypefaceTextView mTvName;
    public View mRlContent7;
    public View mIvCleanCarRedPacketText;
    public View mRlCleanCarRedPacket;
    public View mLinButton7;
    public TypefaceTextView mTvTitle1;

    public final UsingCarActivityNew activity;
    public final CommentInfo info;
    public final CleanEvaluationDialog_ViewBinding binding;

    public CleanEvaluationDialog(UsingCarActivityNew activity, CommentInfo info) {
        super(activity);
        this.activity = activity;
        this.info = info;
        setContentView(R.layout.dialog_clean_evaluation);
        binding = new CleanEvaluationDialog_ViewBinding(this);
        setOnDismissListener(dialog -> binding.unbind());
        if (info.getRewardInfo() != null && !TextUtils.isEmpty(info.getRewardInfo().getTaskRewardDesc())) {
            mTvTitleEntrySum.setText(info.getRewardInfo().getTaskRewardDesc());
        }
        if (info.getRewardInfo() != null && !TextUtils.isEmpty(info.getRewardInfo().getProofRewardDesc())) {
            mTvContentEntrySum.setText(info.getRewardInfo().getProofRewardDesc());
        }
        showContent(mLinContent1);
    }

    /** Shows one step of the questionnaire and hides the others. */
    private void showContent(View content) {
        View[] contents = {mLinContent1, mLinContent2, mLinContent3, mLinContent4, mLinContent5,
                mLinContent6, mRlContent7};
        for (View view : contents) {
            view.setVisibility(view == content ? View.VISIBLE : View.GONE);
        }
    }

    private void requestVideo(int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_hai_ke_yi_click || id == R.id.rl_right_click) {
            // The car is fine, or the answers are confirmed: the questionnaire is sent.
            activity.getPresenter().onConfirmComment();
            dismiss();
        } else if (id == R.id.iv_zao_gao_click) {
            showContent(mLinContent2);
        } else if (id == R.id.lin_take_video_click) {
            requestVideo(REQUEST_EVALUATE_VIDEO);
        } else if (id == R.id.rl_take_video_click) {
            requestVideo(REQUEST_SUPPLEMENT_VIDEO);
        } else if (id == R.id.iv_jszl_click || id == R.id.iv_wnwl_click || id == R.id.iv_yhzs_click
                || id == R.id.tv_yhzs_click || id == R.id.rl_ps_click) {
            // The options toggle; the selected ones are drawn in their selected state.
            v.setSelected(!v.isSelected());
        } else if (id == R.id.lin_close_click || id == R.id.tv_left_click) {
            if (!TextUtils.isEmpty(info.getLocalRewardDes())) {
                activity.showToast(info.getLocalRewardDes());
            }
            dismiss();
        }
    }

    /** The video was uploaded: the success step shows. */
    public void onVideoUploaded() {
        showContent(mLinContent6);
    }

    /** The task granted a reward: its type and description show. */
    public void showRewardResult(String rewardDesc, String rewardType) {
        mTvName.setText(rewardType);
        mTvContentTipsSuccess.setText(rewardDesc);
        showContent(mRlContent7);
    }

    /** What TakeVideoActivity is started with: the task number and the task step. */
    public Pair<String, Integer> getVideoParams() {
        return new Pair<>(info.getTaskNo(), info.getStep());
    }
}
