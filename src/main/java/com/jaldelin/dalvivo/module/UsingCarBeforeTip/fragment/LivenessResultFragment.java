/*
 * Runs a face liveness check and then a remote car door unlock, updating one result screen as each
 * step reports back. Creation starts a pre-check through FaceVerifier with this fragment as the
 * PreCallback. A pre-check code of 1000 starts the MegLive detection, whose result comes back in
 * onDetectFinish and is uploaded with the host activity's order id. The action button's text acts
 * as the screen's state: it decides whether a click calls support, opens the door or restarts
 * detection, so each branch that changes the outcome also rewrites that text. Door opening uses
 * one CarDoorController at a time, held in a field and released before replacement and when the
 * view is destroyed.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestManager;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.Settlement;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;
import app.common.CarDoorController;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.FaceVerifier;
import app.common.RentalEventReporter;
import app.common.SettlementListener;
import app.common.ThrottleGuard;

/**
 * Implements both MegLive callbacks, so the SDK reports pre-check and detection results straight
 * to this fragment; onClick casts the host to UsingCarBeforeTipActivity without checking, so that
 * host is expected.
 */
public class LivenessResultFragment extends BaseMvpFragment implements PreCallback, DetectCallback {


    /**
     * Views bound by ButterKnife.bind in onCreateImpl; any callback that runs before that binding
     * would see these fields as null.
     */
    @BindView(R.id.liveness_img)
    public ImageView mLivenessImg;

    @BindView(R.id.liveness_default)
    public ImageView mLivenessImgDefault;

    @BindView(R.id.liveness_result)
    public TypefaceTextView mLivenessResult;

    @BindView(R.id.liveness_content)
    public TypefaceTextView mLivenessContent;

    @BindView(R.id.liveness_title)
    public TypefaceTextView mLivenessTitle;

    /**
     * Its text is read back in onClick to pick the next action, so the strings set elsewhere must
     * match the ones compared there exactly.
     */
    @BindView(R.id.liveness_open)
    public TextView open;
    @BindView(R.id.drawer_layout)
    public RelativeLayout mDrawerLayout;
    /**
     * Door-opening animation, shown while the CarDoorController works and hidden again by the fade
     * in updateProgress after a failure.
     */
    @BindView(R.id.opendoor_loading)
    public LottieAnimationView lottieAnimationView;
    /**
     * Shown while the door request is in flight and hidden on success or on an ordinary failure.
     */
    @BindView(R.id.dialog_layer)
    public View mDialogLayer;

    /**
     * Set by setType; 2 and 3 make a successful face upload end the host with result 103 instead
     * of showing the open-door prompt, while other values, including the default 0, keep the user
     * here.
     */
    private int type = 0;

    /**
     * Taken in initPresenter and used by onPreFinish to start the detection.
     */
    private MegLiveManager megLiveManager;

    /**
     * Current door controller, if any; showOpenDoor releases the previous one before replacing it
     * and onDestroyView releases the last one.
     */
    private CarDoorController carControlUtils;

    /**
     * Starts the liveness flow; a pre-check result arrives in onPreFinish, while failures reported
     * to this callback are handled below. Callers show the progress dialog first and both paths
     * hide it.
     */
    private void preDetect() {
        FaceVerifier.startLiveness(getActivity(), this, new FaceVerifier.EmptyFaceCallback() {

            @Override
            public void onFailed2(int code, final String msg, FaceBean bean) {
                hideProgressDialog();
                // 1003 is handled as an expired token: the error is shown and the shared
                // token-failure handling runs.
                if (code == 1003) {
                    showTokenExpiredError();
                    executeTokenFailure();
                } else if (code == 1231 || code == 1230 || code == 1233 || code == 1232) {
                    if (getActivity()!=null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    // Any other code shows the given message as is, because mode 1 skips the
                    // error-name table in setRetryDialog.
                    setRetryDialog(msg,1);
                }
            }
        });
    }
    /**
     * Support contacts for order type GF009, filled asynchronously from onCreateImpl; it can still
     * be null if the support button is tapped before the fetch returns.
     */
    private CustomerListBean customerListBean;
    /**
     * Dispatches on the button text rather than on a stored state. Example: after a successful
     * upload the text is 确认开门, so a click hides the result line and either lets the activity show
     * its other fragment or starts showOpenDoor; after a failed door attempt it is 重试开门 and takes
     * the same path; any other text, such as 重试识别, restarts detection behind a progress dialog.
     */
    @OnClick(R.id.liveness_open)
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.liveness_open) {
            // Work goes ahead only when ThrottleGuard returns true for this view id; the analytics
            // call below runs either way.
            if (ThrottleGuard.shouldTrigger(v.getId())) {
                if (TextUtils.equals(open.getText(), "致电客服") && getActivity()!=null) {
                    CustomerServiceHelper.showCustomerService(getActivity(), "GF009",customerListBean, "");
                } else if (TextUtils.equals(open.getText(), "确认开门") || TextUtils.equals(open.getText(), "重试开门")) {
                    mLivenessResult.setVisibility(View.INVISIBLE);
                    if (getActivity()!=null) {
                        // When the activity still needs to show its other fragment, that comes
                        // before opening the door.
                        if (((UsingCarBeforeTipActivity)getActivity()).needShowFragment()) {
                            ((UsingCarBeforeTipActivity)getActivity()).showFragment(true);
                        } else {
                            showOpenDoor();
                        }
                    }
                } else {
                    showProgressDialog();
                    preDetect();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Glide manager tied to this fragment; created in onCreateImpl and also used to clear the
     * image in onDestroyView.
     */
    private RequestManager requestManager;

    @Override
    public void initPresenter() {
        megLiveManager = MegLiveManager.getInstance();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // Binding comes first because the detection started below reports back into the bound
        // views.
        ButterKnife.bind(this, getRootView());
        requestManager = GlideUtils.with(this);
        showProgressDialog();
        preDetect();
        // Asks only for the GF009 support list, the same code passed to showCustomerService in
        // onClick.
        List<String> orderTypes = new ArrayList<>();
        orderTypes.add("GF009");
        CustomerServiceHelper.fetchCustomerList("","","", orderTypes, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean ds) {
                customerListBean = ds;
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPreStart() {

    }

    /**
     * faceid carries the pre-check result code. Only 1000, and only when ThrottleGuard also
     * returns true, opens detection with this fragment as the DetectCallback; a throttled repeat
     * of 1000 therefore lands in the error branch, which looks errorMsg up in the error table and
     * reports it.
     */
    @Override
    public void onPreFinish(final String errorCode, final int faceid, final String errorMsg) {
        hideProgressDialog();
        if (faceid == 1000 && ThrottleGuard.shouldTrigger(faceid)) {
            megLiveManager.setVerticalDetectionType(0);
            LogUtil.e("asd");
            megLiveManager.startDetect(this);
        } else {
            setRetryDialog(errorMsg,0);
            RentalEventReporter.getInstance().reportFaceIdError(errorCode,faceid,errorMsg);
        }
    }



    /**
     * Code 1000 means detection passed and its data is uploaded with the host's order id and the
     * SDK's orderId; any other code sends the faceid string through the error table.
     */
    @Override
    public void onDetectFinish(String orderId, int errorCode, final String faceid, final String data) {
        if (errorCode == 1000) {
            // Stays empty when the host is not a UsingCarBeforeTipActivity, and the upload is then
            // sent with an empty order number.
            String orderno = "";
            try{
                if (getActivity()!=null && getActivity() instanceof UsingCarBeforeTipActivity) {
                    orderno = ((UsingCarBeforeTipActivity) getActivity()).orderId;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            showProgressDialog();
            FaceVerifier.uploadFace(data, orderno,  0,orderId, new FaceVerifier.FaceCallback() {
                @Override
                public void onFaceUrlReady(String faceUrl) {
                    // The fragment may have been detached while the upload ran; returning here
                    // leaves the views and the activity untouched.
                    if (getActivity() == null) {
                        return;
                    }
                    hideProgressDialog();
                    mLivenessContent.setVisibility(View.INVISIBLE);
                    // Types 2 and 3 end the host with result 103 right away and skip the success
                    // screen.
                    if (type == 2 || type== 3) {
                        if (getActivity()!=null) {
                            getActivity().setResult(103);
                        }
                        finish();
                    } else {
                        // A null or empty URL skips the image load, though the image view is still
                        // made visible below.
                        if (!TextUtils.isEmpty(faceUrl) && requestManager != null) {
                            requestManager.load(faceUrl).transform(new GlideRoundTransform(8)).into(mLivenessImg);
                        }
                        mLivenessImgDefault.setVisibility(View.GONE);
                        mLivenessImg.setVisibility(View.VISIBLE);
                        // This text is what onClick reads to start opening the door.
                        open.setText("确认开门");
                        mLivenessResult.setText("远距离开门有被盗风险，相关责任用户需自行承担");
                        mLivenessImg.setBackgroundResource(R.drawable.green_stroke_bg);
                        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_scansucsess);
                        drawable.setBounds(0, 0, DisplayUtils.dpToPxInt(24), DisplayUtils.dpToPxInt(24));
                        mLivenessTitle.setCompoundDrawables(drawable,null,null,null);
                        mLivenessTitle.setCompoundDrawablePadding(DisplayUtils.dpToPxInt(10));
                        mLivenessTitle.setText("识别成功");
                        mLivenessTitle.setTextColor(ResourceUtils.getColor(R.color.n02D644));
                    }
                }

                @Override
                public void onFailed2(int code, String msg, FaceBean bean) {
                    hideProgressDialog();
                    // Same handling as in preDetect for 1003 and 1230 to 1233; other failures
                    // build the failure screen here instead of going through setRetryDialog.
                    if (code == 1003) {
                        showTokenExpiredError();
                        executeTokenFailure();
                    } else if (code == 1231 || code == 1230 || code == 1233 || code == 1232) {
                            if (getActivity()!=null) {
                                getActivity().onBackPressed();
                            }
                        } else {
                        mLivenessContent.setVisibility(View.INVISIBLE);
                        // The captured face is shown with a red border when a URL came back;
                        // otherwise the placeholder image is shown.
                        if (bean!=null && !TextUtils.isEmpty(bean.getFaceUrl())) {
                            GlideUtils.with(LivenessResultFragment.this).load(bean.getFaceUrl()).transform(new GlideRoundTransform(8)).into(mLivenessImg);
                            mLivenessImgDefault.setVisibility(View.INVISIBLE);
                            mLivenessImg.setVisibility(View.VISIBLE);
                            mLivenessImg.setBackgroundResource(R.drawable.red_stroke_bg);
                        } else {
                            mLivenessImgDefault.setVisibility(View.VISIBLE);
                            mLivenessImg.setVisibility(View.INVISIBLE);
                        }
                        // 1806 and 1802 switch the button to calling support, which onClick routes
                        // to showCustomerService; other codes allow another attempt.
                        if (code == 1806 || code == 1802) {
                            open.setText("致电客服");
                            mLivenessTitle.setText("失败多次请联系客服");
                        } else {
                            open.setText("重试识别");
                            mLivenessTitle.setText("识别失败");
                        }
                        mLivenessContent.setVisibility(View.VISIBLE);
                        mLivenessContent.setText(msg);
                        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_scanerror);
                        drawable.setBounds(0, 0, DisplayUtils.dpToPxInt(24), DisplayUtils.dpToPxInt(24));
                        mLivenessTitle.setCompoundDrawables(drawable,null,null,null);
                        mLivenessTitle.setCompoundDrawablePadding(DisplayUtils.dpToPxInt(10));
                        mLivenessTitle.setTextColor(ResourceUtils.getColor(R.color.nD61481));

                    }
                }

                @Override
                public void onTokenReady(String token) {

                }
            });
        } else {
            // Detection did not pass: the faceid string is used as an error name, so an unknown
            // value falls to the default case and offers support.
            setRetryDialog(faceid,0);

        }

    }

    @Override
    public void onDestroyView() {
        // The door controller and the pending Glide load on the image are both cleaned up before
        // super.onDestroyView runs.
        if (carControlUtils!=null) {
            carControlUtils.release();
        }
        if (mLivenessImg!=null && requestManager!=null) {
            requestManager.clear(mLivenessImg);
        }
        super.onDestroyView();
    }

    /**
     * Stores the value read after a successful upload; see the type field.
     */
    public void setType(int type, String errorCode) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_faceresult;
    }

    /**
     * Turns an error into the failure screen on the UI thread and does nothing when the fragment
     * has no activity. With mode 1 the errorCode text becomes the message under the title 识别失败;
     * with any other mode it is looked up as an SDK error name. Views change only when the
     * resulting title is non-empty.
     */
    public void setRetryDialog(final String errorCode,final int mode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String title = "";
                    // mode 1 shows the given message as is
                    String content = errorCode;
                    // Local button style, separate from the type field: 2 sets the button to call
                    // support, while 0 and 1 both set it to retry recognition.
                    int type = 1;
                    if (mode!=1) {
                        // Example: NETWORK_ERROR gives a title, an empty message and type 1, so
                        // the button reads 重试识别; BIZ_TOKEN_DENIED gives type 2, so it reads 致电客服.
                        switch (errorCode) {
                            case "GO_TO_BACKGROUND":
                            case "LIVENESS_FAILURE":
                                title = "识别失败";
                                content = "";
                                break;
                            // USER_CANCEL leaves the title empty, so the screen stays exactly as
                            // it was.
                            case "USER_CANCEL":
                                content = "";
                                break;
                            case "ILLEGAL_PARAMETER":
                                title = "认证错误(02)";
                                content = "请及时联系客服";
                                type = 2;
                                break;
                            case "LIVENESS_TIME_OUT":
                                title = "识别超时";
                                content = "";
                                break;
                            case "DEVICE_NOT_SUPPORT":
                                title = "识别失败";
                                content = "无法启动相机，请确认摄像头功能完好后重试";
                                type = 0;
                                break;
                            case "AUTHENTICATION_FAIL":
                                title = "识别失败";
                                content = "请保证网络畅通或同步手机时间";
                                type = 0;
                                break;
                            case "INVALID_BUNDLE_ID":
                                title = "认证错误(05)";
                                content = "请及时联系客服";
                                type = 2;
                                break;
                            case "MOBILE_PHONE_NOT_SUPPORT":
                                title = "识别失败";
                                content = "该手机不支持人脸识别，请更换手机重试";
                                type = 0;
                                break;
                            case "REQUEST_FREQUENTLY":
                                title = "认证错误(04)";
                                content = "";
                                break;
                            case "FACE_INIT_FAIL":
                                title = "认证错误(06)";
                                content = "请及时联系客服";
                                type = 2;
                                break;
                            case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                                title = "识别失败";
                                content = "无法读取写SD卡的权限，请开启权限后重试";
                                type = 0;
                                break;
                            case "BIZ_TOKEN_DENIED":
                                title = "认证错误(01)";
                                content = "请及时联系客服";
                                type = 2;
                                break;
                            case "NO_CAMERA_PERMISSION":
                                title = "识别失败";
                                content = "没有打开相机的权限，请开启权限后重试";
                                type = 0;
                                break;
                            case "NETWORK_ERROR":
                                title = "请连接网络后重试";
                                content = "";
                                break;
                            // Unknown names, including strings passed on from onDetectFinish, show
                            // a generic error and send the user to support.
                            default:
                                title = "认证错误(03)";
                                content = "请及时联系客服";
                                type = 2;
                                break;
                        }
                    } else {
                        title = "识别失败";
                    }
                    // The placeholder image returns and the red error icon, 24 dp square with 10
                    // dp padding, is placed before the title.
                    if (!TextUtils.isEmpty(title)) {
                        mLivenessImgDefault.setVisibility(View.VISIBLE);
                        mLivenessImg.setVisibility(View.INVISIBLE);
                        if (type==2) {
                            open.setText("致电客服");
                        } else {
                            open.setText("重试识别");
                        }
                        mLivenessContent.setVisibility(View.VISIBLE);
                        Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_scanerror);
                        drawable.setBounds(0, 0, DisplayUtils.dpToPxInt(24), DisplayUtils.dpToPxInt(24));
                        mLivenessTitle.setCompoundDrawables(drawable,null,null,null);
                        mLivenessTitle.setCompoundDrawablePadding(DisplayUtils.dpToPxInt(10));
                        mLivenessTitle.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                        mLivenessTitle.setText(title);
                        mLivenessContent.setText(content);
                    }

                }
            });
        }
    }

    /**
     * Starts unlocking the car for the host's order and shows the loading animation until the
     * controller answers. The host must be a UsingCarBeforeTipActivity, since the controller is
     * built from its order id, mac and order type; otherwise nothing happens. Success waits for a
     * last animation to end and then opens UsingCarActivityNew; failure fades the animation out
     * and offers 重试开门.
     */
    private void showOpenDoor() {
        if (getActivity() == null || !(getActivity() instanceof UsingCarBeforeTipActivity)) {
            return;
        }
        final UsingCarBeforeTipActivity activity = (UsingCarBeforeTipActivity) getActivity();
        mDialogLayer.setVisibility(View.VISIBLE);
        // The button is hidden so it cannot be tapped again during the request; it only comes back
        // through updateProgress after a failure.
        open.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.M(0,73);
        lottieAnimationView.y();
        lottieAnimationView.e(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Each time an end is reported, this listener repeats the two calls with 23 and 73
            // instead of 0 and 73.
            @Override
            public void onAnimationEnd(Animator animation) {
                lottieAnimationView.M(23,73);
                lottieAnimationView.y();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.removeListener(this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Only one controller is kept: the old one is released before the new one replaces it.
        if (carControlUtils!=null) {
            carControlUtils.release();
        }
        carControlUtils = new CarDoorController(activity, activity.orderId, activity.mac, 1, activity.orderType!=0, new SettlementListener() {
            @Override
            public void onToggled(boolean toggleUp) {

            }

            // Treated as the door having opened: the using-car health preference is set to false,
            // the overlay hides, and a new listener is attached whose end starts the using-car
            // screen.
            @Override
            public void onSelected(int type) {
                AppPrefs.setUsingCarHealth(false);
                mDialogLayer.setVisibility(View.GONE);
                lottieAnimationView.k();
                lottieAnimationView.M(73,120);
                lottieAnimationView.e(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removes itself first, so a later end of the same animator does not start
                        // UsingCarActivityNew a second time.
                        animation.removeListener(this);
                        lottieAnimationView.k();
                        lottieAnimationView.M(120,120);
                        lottieAnimationView.y();
                        Intent useCarIntent = new Intent(activity, UsingCarActivityNew.class);
                        // The next screen gets the same order id and order type the controller was
                        // built with, plus bundle_data set to true.
                        useCarIntent.putExtra("orderid", activity.orderId);
                        useCarIntent.putExtra("bundle_data", true);
                        useCarIntent.putExtra("order_type", activity.orderType);
                        startActivity(useCarIntent);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                lottieAnimationView.y();
            }

            @Override
            public void onFail(int errCode, String msg) {
                // 1230 to 1233 leave the screen; other failures hide the overlay and fade the
                // animation out.
                if (errCode == 1231 || errCode == 1230 || errCode == 1233 || errCode == 1232) {
                    if (getActivity()!=null) {
                        getActivity().onBackPressed();
                    }
                } else {
                    mDialogLayer.setVisibility(View.GONE);
                    lottieAnimationView.k();
                    // Fades progress from 0.3 to 0 over one second; updateProgress brings the
                    // button back once the value reaches 0.
                    ValueAnimator animator = ValueAnimator.ofFloat( 0.3f, 0f);
                    animator.setDuration(1000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(animation -> updateProgress(animation));
                    animator.start();
                    // Set now, while the button is still hidden, so the first click after the fade
                    // takes the open-door branch of onClick again.
                    open.setText("重试开门");
                }
            }

            @Override
            public void onSettled(int orderStatus, Settlement settlement) {

            }

            // With a linear interpolator the last frame yields exactly 0f, which is when the
            // animation is hidden and the button and failure hint return; earlier frames only set
            // progress.
            private void updateProgress(ValueAnimator animation) {
                lottieAnimationView.setProgress((Float) animation.getAnimatedValue());
                if ((Float) animation.getAnimatedValue()==0f) {
                    lottieAnimationView.setVisibility(View.GONE);
                    open.setVisibility(View.VISIBLE);
                    mLivenessResult.setText("开门失败:( 建议打开蓝牙，车辆操作更敏捷");
                    mLivenessResult.setVisibility(View.VISIBLE);
                }
            }
        },true);
    }

}
