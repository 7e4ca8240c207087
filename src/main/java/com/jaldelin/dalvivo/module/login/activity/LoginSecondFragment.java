/*
 * Shows the image verification step of login: it loads a code image for this device, lets the user
 * type the code on an on-screen number keyboard, and passes the code to the hosting LoginActivity,
 * which then asks for the SMS. Fields come from view binding in setViews, and initData and the
 * click handler both read them. A text watcher turns the next button to its ready background while
 * the input holds exactly four characters. A too-short code swaps the input for an error view, and
 * tapping that view brings the input back empty. Each handled click, other than the error view,
 * also tags the view for analytics.
 */
package com.jaldelin.dalvivo.module.login.activity;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.util.DeviceIdHelper;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.KeyboardHelper;

/**
 * Implementing ScreenAutoTracker lets the analytics SDK read this page's properties from
 * getTrackProperties when it records a page view.
 */
public class LoginSecondFragment extends BaseFragment implements ScreenAutoTracker {


    @BindView(R.id.iv_verification_code)
    public ImageView mIvVerificationCode;
    @BindView(R.id.et_verification_code)
    public TypefaceEditText mEtVerificationCode;
    @BindView(R.id.tv_error)
    public TypefaceTextView mTvError;
    @BindView(R.id.sms_code_tv)
    public TypefaceTextView mSmsCodeTv;
    @BindView(R.id.tv_next_first)
    public TypefaceTextView mTvNextFirst;
    @BindView(R.id.keyboard_view)
    public KeyboardView mKeyboardView;
    @BindView(R.id.ll_keyboard)
    public LinearLayout mLlKeyboard;
    @BindView(R.id.sms_code_layout)
    public RelativeLayout mSmsCodeLayaout;

    /**
     * Set only when next is tapped with an accepted code, just before it is handed to the
     * activity.
     */
    private String imageCode = "";

    @Override
    public View initRootView(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root are not applied to the
        // returned view.
        return inflater.inflate(R.layout.fragment_login_second_new, null);
    }


    @Override
    public void setViews() {

        // All annotated view fields stay null until this call, so anything that touches them must
        // run after it.
        ButterKnife.bind(this, getRootView());

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Replays the entry animation each time the fragment is shown again, not only the first
        // time.
        if(!hidden){
            startAnim();
        }
    }
    @Override
    public void initData() {
        // Posting defers the keyboard setup until the input view is attached; the activity check
        // covers the fragment detaching before the runnable runs.
        mEtVerificationCode.post(new Runnable() {
            @Override
            public void run() {
                if(getActivity() != null){
                    KeyboardHelper helper = new KeyboardHelper(getActivity(), mEtVerificationCode, mKeyboardView);
                    helper.showNumberKeyboard();
                    helper.show();
                }
            }
        });

        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the setText("") calls in the click handler, so clearing the field
                // resets the button to its inactive background.
                checkPhoneAndAgree();
            }
        });

    }

    /**
     * Uses an exact length: "1234" hides the error and sets the ready background, while "123" or
     * "12345" gets the plain input background.
     */
    private void checkPhoneAndAgree() {
        String content = mEtVerificationCode.getText().toString();
        if ((!TextUtils.isEmpty(content) && content.length() == 4) && mTvError.getVisibility() == View.VISIBLE) {
            mTvError.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content) && content.length() == 4) {
            mTvNextFirst.setBackgroundResource(R.drawable.bg_log_button_rdy_input);
        } else {
            mTvNextFirst.setBackgroundResource(R.drawable.bg_log_button_input);
        }
    }

    @OnClick({R.id.iv_verification_code,R.id.login_back, R.id.tv_error, R.id.tv_next_first})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_verification_code:
                //更新验证码
                updateImageCode();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent","bt_ghtxyzm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.login_back:
                // The cast assumes the host is LoginActivity; index 0 selects the fragment that
                // host shows first.
                if(getActivity() != null){
                    ((LoginActivity)getActivity()).showFragment(0);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent","bt_fhrk"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_error:
                // Reverses errorCode: the input comes back, the error view hides, and the field is
                // emptied for a new attempt.
                mEtVerificationCode.setVisibility(View.VISIBLE);
                mTvError.setVisibility(View.GONE);
                mEtVerificationCode.requestFocus();
                mEtVerificationCode.setText("");
                break;
            case R.id.tv_next_first:
                String code = mEtVerificationCode.getText().toString();
                // The length check here is at least four, so "1234" and "12345" both go on to the
                // activity, while "" or "123" lead to errorCode.
                if (!TextUtils.isEmpty(code) && code.length() >= 4) {
                    if (getActivity() != null) {
                        // The code is stored on the activity before sendSms runs, so that call can
                        // read it.
                        imageCode = code;
                        ((LoginActivity)getActivity()).setImageCode(imageCode);
                        ((LoginActivity)getActivity()).sendSms("y");
                        //清空输入框内容
                        mEtVerificationCode.setText("");
                    }
                } else {
                    errorCode();
                }

                // Recorded for every tap on next, whether or not the code was accepted.
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent","bt_xyb"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * Leaves the error view visible in place of the input until it is tapped.
     */
    public void errorCode(){
        mTvError.setVisibility(View.VISIBLE);
        mEtVerificationCode.setVisibility(View.GONE);
    }

    public void updateImageCode() {
        // Skips the load when detached, since there is no host to load against.
        if (getActivity() == null) return;

        // The URL depends only on the device id, so each refresh asks for the same address.
        String uri = Constants.SMS_PIC_CODE + "?updateCode=0&deviceId="+ DeviceIdHelper.getDeviceId();
        // Both caches are skipped because the address does not change; a cached copy would keep
        // showing the old image. The placeholder shows while loading and the error drawable if the
        // load fails.
        GlideUtils.with(this).load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.img_codeloading).error(R.drawable.img_codetimeout).into(mIvVerificationCode);
    }


    /**
     * 获取布局出现的动画
     */
    private void startAnim(){

        // Separate instances are needed because each view gets its own start offset; the second
        // starts 100 ms later, so the layout slides in after the title.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rightin_padding);
        Animation animation2 = AnimationUtils.loadAnimation(mContext, R.anim.rightin_padding);
        mSmsCodeTv.setAnimation(animation);
        animation2.setStartOffset(100);
        mSmsCodeLayaout.setAnimation(animation2);
    }

    /**
     * SDK自动采集页面浏览事件的回调
     */
    @Override
    public String getScreenUrl() {
        // No URL is given; the page is identified through getTrackProperties instead.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Supplies the page-name properties that the analytics SDK attaches to this page's view
        // event.
        return PageNameApi.getPageName("dl_srtxyzm");
    }
}
