/*
 * Runs the screen where the user records two videos of a car, one of the outside and one of the
 * inside, and submits them for a cleaning reward. initData2 reads the order id and task number
 * from the intent, and initViews asks CleanPresenter for the cleaning data of that order. The
 * presenter answers through setMinTime, which stores the minimum-clean timing and fills the title
 * and reward text, and through onFinishSuccess after a submit. Each capture passes the
 * minimum-time check and the permission check, then opens TakeVideoActivity with request code 1700
 * (outside, slot 0) or 1701 (inside, slot 1). Its result fills the URLs and the clipSelected flag
 * for that slot, and both flags must be set before submitting. Leaving without submitting returns
 * result 1005, and a successful submit returns 1004.
 */
package com.jaldelin.dalvivo.module.useCar.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CleanReward;
import com.jaldelin.dalvivo.entity.MinCleanOver;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.view.BevelShape;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.certification2.ReportEvents;
import app.contract.CleanContract;
import app.parkingmap.CleanPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class CleanCarRewardActivity extends BaseActivity<CleanPresenter> implements CleanContract.CleanView, ScreenAutoTracker {
    @BindView(R.id.tv_delete_out_click)
    public TypefaceTextView mTvDeleteOutClick;
    @BindView(R.id.rl_take_video_out_click)
    public RelativeLayout mRlTakeVideoOutClick;
    @BindView(R.id.tv_delete_in_click)
    public TypefaceTextView mTvDeleteInClick;
    @BindView(R.id.rl_take_video_in_click)
    public RelativeLayout mRlTakeVideoInClick;
    @BindView(R.id.tv_left_click)
    public TypefaceTextView mTvLeftClick;
    @BindView(R.id.bs_right_bg)
    public BevelShape mBsRightBg;
    @BindView(R.id.rl_right_click)
    public RelativeLayout mRlRightClick;
    @BindView(R.id.iv_out)
    public ImageView mIvOut;
    @BindView(R.id.iv_in)
    public ImageView mIvIn;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_reward)
    public TextView mTvReward;
    /**
     * Stays null until the presenter calls setMinTime, and while it is null checkMinCleanTime lets
     * every capture through.
     */
    public MinCleanOver minClean;
    /**
     * These four URLs come from the TakeVideoActivity result, are cleared by the matching delete
     * button and are sent unchanged to submitCleanInfo.
     */
    public String outThumbUrl;
    public String outVideoUrl;
    public String inThumbUrl;
    public String inVideoUrl;

    /**
     * First read from the intent in initData2, then replaced by the task number in the presenter's
     * data when setMinTime receives non-null data.
     */
    public String taskNo;
    public String orderId;

    @Override
    public void initViews() {
        presenter = new CleanPresenter(this);
        // No request is made for a null or empty order id, so the title, reward text and time
        // limit keep their layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            presenter.uploadCleanImage(orderId);
        }
    }


    @Override
    public int getLayoutId2() {
        return R.layout.activity_clean_car_reward;
    }

    /**
     * Index 0 is the outside clip and index 1 the inside clip; both must be true for the upload
     * button to submit.
     */
    public Boolean[] clipSelected = {false, false};

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderid");
        taskNo = getIntent().getStringExtra("bundle_data");
        updateRightButton();
        ReportEvents.reportTaskOrder17003(orderId, taskNo);
    }

    /**
     * 刷新右侧上传按钮状态
     */
    public final void updateRightButton() {
        // Only the colour changes here; whether a tap on the button submits is decided again in
        // onClick.
        if (clipSelected[0] && clipSelected[1]) {
            mBsRightBg.setColor(ResourceUtils.getColor(R.color.n14DB4D));
        } else {
            mBsRightBg.setColor(ResourceUtils.getColor(R.color.nCED4D9));
        }
    }


    @OnClick({R.id.ib_back, R.id.tv_delete_out_click, R.id.rl_take_video_out_click,
            R.id.tv_delete_in_click, R.id.rl_take_video_in_click,
            R.id.tv_left_click, R.id.rl_right_click})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                finishAndShowWait();
                break;
            case R.id.tv_delete_out_click://删除外部视频
                outThumbUrl = null;
                outVideoUrl = null;
                // Resource id 0 removes the thumbnail from the image view.
                mIvOut.setImageResource(0);
                mTvDeleteOutClick.setVisibility(View.GONE);
                clipSelected[0] = false;
                updateRightButton();
                break;
            case R.id.rl_take_video_out_click://拍摄外部视频
                // Code 1700 is passed through both the permission request and the activity result,
                // so each callback knows to fill the outside slot.
                if (checkMinCleanTime()) {
                    startTakeVideo(1700);
                    ReportEvents.reportTaskOrder17004(orderId, taskNo);//17004	拍车外视频
                }

                break;
            case R.id.tv_delete_in_click://删除内部视频
                inThumbUrl = null;
                inVideoUrl = null;
                mIvIn.setImageResource(0);
                mTvDeleteInClick.setVisibility(View.GONE);
                clipSelected[1] = false;
                updateRightButton();
                break;
            case R.id.rl_take_video_in_click://拍摄内部视频
                if (checkMinCleanTime()) {
                    startTakeVideo(1701);
                    ReportEvents.reportTaskOrder17007(orderId, taskNo);//17007	点击拍车内视频
                }
                break;
            case R.id.tv_left_click://取消评价
                finishAndShowWait();
                break;
            case R.id.rl_right_click://上传
                // With a clip missing the tap does nothing except the click tracking below.
                if (clipSelected[0] && clipSelected[1]) {
                    ReportEvents.reportTaskOrder17005(orderId, taskNo);//17005	上传视频提交
                    presenter.submitCleanInfo(orderId, taskNo, inThumbUrl, inVideoUrl, outThumbUrl, outVideoUrl);
                }
                break;
            default:
                break;
        }
        // Reached for every button, including the ones that have already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 判断是否到达车辆清洁的最小时间
     *
     * @return false：没有到达最小时间     true：已经到达最小时间
     */
    public final boolean checkMinCleanTime() {
        boolean result = true;
        if (minClean != null) {
            int minCleanTime = minClean.getMinCleanTime();
            // The open-door time is taken as seconds since the epoch: the sum is scaled to
            // milliseconds and compared with currentTimeMillis. For example, an open-door time of
            // 1000 with a 300-second minimum gives 1,300,000 ms, and capture is refused up to and
            // including that instant.
            long openDoorMillis = (minClean.getOpenDoorTime() + minCleanTime) * 1000L;
            long currentTime = System.currentTimeMillis();
            if (currentTime <= openDoorMillis) {
                result = false;
                showToast(ResourceUtils.getString(R.string.too_fast));
            }
        }
        return result;
    }

    /**
     * 当用户点击退出按钮或者点击返回都会进这个方法
     */
    public void finishAndShowWait() {
        // Back button, cancel button and system back all come through here, so all three report
        // the same event and return 1005 with an empty intent.
        ReportEvents.reportTaskOrder17006(orderId, taskNo);//17006	稍后上传
        Intent intent = new Intent();
        setResult(1005, intent);
        finish();
    }

    @Override
    public void onFinishSuccess(CleanReward cleanReward) {
        Intent intent = new Intent();
        // The caller reads the reward description from the "bundle_data" extra of result 1004.
        intent.putExtra("bundle_data", cleanReward.getRewardDesc());
        setResult(1004, intent);
        finish();
    }

    @Override
    public void setMinTime(MinCleanOver minCleanOver) {
        // A null argument still replaces the stored value, which turns the minimum-time check off.
        this.minClean = minCleanOver;
        if (minCleanOver != null) {
            taskNo = minCleanOver.getTaskNo();
            String clean_car_reward = ResourceUtils.getString(R.string.clean_car_reward_1);
            // An empty reward description falls back to fixed strings; otherwise the description
            // is formatted into the template strings.
            mTvTitle.setText(TextUtils.isEmpty(minCleanOver.getRewardDesc()) ? ResourceUtils.getString(R.string.clean_car_reward) : String.format(clean_car_reward, minCleanOver.getRewardDesc()));
            mTvReward.setText(TextUtils.isEmpty(minCleanOver.getRewardDesc()) ? ResourceUtils.getString(R.string.clean_rule_5) : String.format(ResourceUtils.getString(R.string.clean_rule_4), minCleanOver.getRewardDesc()));
        }
    }

    /**
     * 开始拍摄视频
     */
    public final void startTakeVideo(int requestCode) {
        // Below Android M the permissions are granted at install time, so the capture screen opens
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // If any one of the three permissions is missing, all three are requested, with
                // the capture code as the request code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, requestCode);
            } else {
                Intent intent = new Intent(this, TakeVideoActivity.class);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent(this, TakeVideoActivity.class);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 请求权限回调
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the two capture codes are handled here; other codes go to the superclass alone.
        if (requestCode == 1701 || requestCode == 1700) {
            if (grantResults.length >= 1) {
                int deniedNum = 0;
                // The result indexes follow the order of the array requested in startTakeVideo:
                // storage, then audio, then camera.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED)//读写内存权限
                    deniedNum++;
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED)//录音权限
                    deniedNum++;
                if (grantResults[2] != PackageManager.PERMISSION_GRANTED)//拍照权限
                    deniedNum++;

                if (deniedNum != 0) {
                    // A single denial is enough to stop the capture and show the settings hint.
                    showToast("请到设置-权限管理中开启");
                } else {
                    Intent intent = new Intent(this, TakeVideoActivity.class);
                    startActivityForResult(intent, requestCode);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1003 with a non-empty videoUrl counts; the thumbnail URL is taken as it
        // comes and may be null.
        if (resultCode == 1003 && data != null && data.hasExtra("videoUrl") && !TextUtils.isEmpty(data.getStringExtra("videoUrl"))) {
            String videoUrl = data.getStringExtra("videoUrl");
            String thumbUrl = data.getStringExtra("thumbnailUrl");
            LogUtil.e("=======评价视频上传成功=========" + videoUrl);
            if (requestCode == 1700) {
                outThumbUrl = thumbUrl;
                outVideoUrl = videoUrl;
                GlideUtils.loadImage(getActivity(), thumbUrl, mIvOut);
                mTvDeleteOutClick.setVisibility(View.VISIBLE);
                clipSelected[0] = true;
                updateRightButton();
            } else if (requestCode == 1701) {
                inThumbUrl = thumbUrl;
                inVideoUrl = videoUrl;
                GlideUtils.loadImage(getActivity(), thumbUrl, mIvIn);
                mTvDeleteInClick.setVisibility(View.VISIBLE);
                clipSelected[1] = true;
                updateRightButton();
            }
        }
    }

    /**
     * System back is treated like the cancel buttons, so it always returns 1005.
     */
    @Override
    public void onBackPressed() {
        finishAndShowWait();
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Supplies the page name reported with automatic screen tracking.
        return PageNameApi.getPageName("xcz_wsqjpj_xcjye");
    }

}
