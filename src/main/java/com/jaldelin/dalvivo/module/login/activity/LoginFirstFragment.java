/*
 * Runs the first login step, where the user types a phone number on an on-screen number keyboard
 * and must accept the login agreements before going on. Every text edit and checkbox change goes
 * through checkPhoneAndAgree. That method shows or hides the clear icon and the error text, and
 * dims the next button unless there are 11 characters and the box is ticked. Tapping next strips
 * whitespace from the number and passes it to the host LoginActivity, which then sends the SMS
 * code. The agreement list is built the same way as on the quick-login screen. The fragment also
 * reports its page name to Sensors analytics.
 */
package com.jaldelin.dalvivo.module.login.activity;

import presenter.LoginFirstPresenter;

import android.content.Intent;
import android.graphics.Typeface;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;
import com.jaldelin.dalvivo.entity.ProtocolItem;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.usercenter.modifyPhoneNumber.activity.ModifyPhoneNumberActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.KeyboardHelper;
import app.common.PhoneNumberFormatWatcher;
import app.common.RentalEventReporter;

import user.login.PrivacyPolicyContract;

public class LoginFirstFragment extends BaseMvpFragment<LoginFirstPresenter> implements PrivacyPolicyContract.PrivacyPolicyView, ScreenAutoTracker {

    @BindView(R.id.welcome_tv)
    public TypefaceTextView mWelcomeTv;
    @BindView(R.id.cb_protocol)
    public CheckBox mCbProtocol;
    @BindView(R.id.lin_check_protocol)
    public LinearLayout mLinCheckProtocol;
    @BindView(R.id.ll_meeting_problems)
    public LinearLayout mLlMeetingProblems;
    @BindView(R.id.keyboard_view)
    public KeyboardView mKeyboardView;
    @BindView(R.id.ll_keyboard)
    public LinearLayout mLlKeyboard;
    @BindView(R.id.tv_next_first)
    public TypefaceTextView mTvNextFirst;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.et_phone)
    public TypefaceEditText mEtPhone;
    @BindView(R.id.login_clear_iv)
    public ImageView mLoginClearIv;
    @BindView(R.id.phone_layout)
    public RelativeLayout mPhoneLayout;
    @BindView(R.id.tv_protocol)
    public TypefaceTextView mTvProtocol;
    @BindView(R.id.tv_error)
    public TextView mTvError;
    private Typeface typeface;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_first_new;
    }

    /**
     * Must be called before onCreateImpl runs, because the number is copied into the phone field
     * only there.
     */
    public void setSim(String sim) {
        this.sim = sim;
    }

    private String sim;

    @Override
    public void initPresenter() {
        presenter = new LoginFirstPresenter(this);
        // The agreement request goes out when the presenter is created, and its result comes back
        // through onProtocolSuccess or onProtocolFail.
        presenter.requestPolicy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the slide-in animation plays again
        // on the phone field and the welcome text.
        if (!hidden) {
            startAnim();
        }
    }

    private void startAnim() {
        // One Animation instance is shared by both views, so they move together.
        Animation enterAnim = AnimationUtils.loadAnimation(mContext, R.anim.login_leftin_padding);
        mPhoneLayout.setAnimation(enterAnim);
        mWelcomeTv.setAnimation(enterAnim);
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // After 300 ms the custom number keyboard slides up from the bottom and is attached to the
        // phone field. The getActivity check skips this if the fragment was detached in the
        // meantime.
        mEtPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    Animation enterAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.enter_bottom);
                    mLlKeyboard.setVisibility(View.VISIBLE);
                    mLlKeyboard.setAnimation(enterAnim);
                    // 展示键盘
                    KeyboardHelper keyboardHelper = new KeyboardHelper(getActivity(), mEtPhone, mKeyboardView);
                    keyboardHelper.showNumberKeyboard();
                    keyboardHelper.show();
                }
            }
        }, 300);

        // The number is filled in before the text watchers below are added, so filling it does not
        // run checkPhoneAndAgree.
        if (!TextUtils.isEmpty(sim)) {
            mEtPhone.setText(sim);
        }

        // The formatting watcher is bound before the watcher below, and getPhone strips
        // whitespace, so spacing in the field never counts toward the 11-character check.
        new PhoneNumberFormatWatcher().bindEditText(mEtPhone);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears an error that is showing and brings the input field back.
                if (mTvError.getVisibility() == View.VISIBLE) {
                    mTvError.setVisibility(View.GONE);
                    mEtPhone.setVisibility(View.VISIBLE);
                }
                checkPhoneAndAgree();
            }
        });

        // A tick change re-checks whether next is allowed, then tags the checkbox for analytics
        // and records it as a click.
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkPhoneAndAgree();
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(buttonView, new JSONObject().put("elementContent", "bt_ydbgx"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * 获取电话号码
     */
    public String getPhone() {
        // Returns the field text with whitespace removed, and never returns null.
        return replaceBlank(mEtPhone.getText().toString());
    }

    /**
     * 去掉手机号中的空格
     */
    private String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The first alternative, \s*, can match an empty string, so find() succeeds on any
            // non-null input and replaceAll removes every whitespace run. For example, "138 0013
            // 8000" becomes "13800138000", and a null input returns "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

    @OnClick({R.id.iv_close, R.id.tv_next_first, R.id.ll_meeting_problems, R.id.tv_error, R.id.login_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_first:
                String phone = getPhone();
                // Next goes ahead only with at least 11 characters after stripping and a ticked
                // box. Otherwise the tap does nothing at all, including no analytics.
                if (TextUtils.isEmpty(phone) || phone.length() < 11 || !mCbProtocol.isChecked()) {
                    return;
                }
                // The host is cast to LoginActivity, given the stripped number, and asked to send
                // the SMS with "n". The submit is then reported with the host's fromPage.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).setPhone(phone);
                    ((LoginActivity) getActivity()).sendSms("n");
                    RentalEventReporter.getInstance().reportPhoneNumberSubmit(((LoginActivity) getActivity()).fromPage);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_xyb"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_close:
                if (getActivity() != null){
                    // The host's LOGIN_ACTION extra is copied into the local close broadcast only
                    // when it is non-empty. finish() runs even when no activity is attached.
                    String action = getActivity().getIntent().getStringExtra(Constants.LOGIN_ACTION);
                    Intent intent = new Intent();
                    intent.setAction("action.close");
                    if (!TextUtils.isEmpty(action)){
                        intent.putExtra(Constants.LOGIN_ACTION,action);
                    }
                    LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).sendBroadcast(intent);
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_gban"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                finish();
                break;
            case R.id.ll_meeting_problems:
                // Opens the change-phone-number screen and marks the request with type
                // "LoginActivity".
                Intent intent = new Intent(getActivity(), ModifyPhoneNumberActivity.class);
                intent.putExtra("type", "LoginActivity");
                startActivity(intent);
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_sjhbzsy"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_error:
                // Tapping the error swaps it back for an empty, focused input field. Clearing the
                // field also runs the watcher, which hides the clear icon and dims next.
                mEtPhone.setVisibility(View.VISIBLE);
                mTvError.setVisibility(View.GONE);
                mEtPhone.requestFocus();
                mEtPhone.setText("");
                break;
            case R.id.login_clear_iv:
                // Setting empty text runs afterTextChanged, so the clear icon hides and next dims
                // without any extra calls here.
                mEtPhone.setText("");
                break;
        }
    }

    /**
     * 检查电话号码and协议合法性
     */
    private void checkPhoneAndAgree() {
        String phone = getPhone();
        // The error text is hidden only when exactly 11 characters are present, so a shorter or
        // longer number leaves a visible error in place.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            if (mTvError.getVisibility() == View.VISIBLE) {
                mTvError.setVisibility(View.GONE);
            }
        }
        // getPhone never returns null, so the length check is safe. The clear icon shows for any
        // non-empty input.
        if (phone.length() > 0) {
            if (mLoginClearIv.getVisibility() == View.GONE) {
                mLoginClearIv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLoginClearIv.getVisibility() == View.VISIBLE) {
                mLoginClearIv.setVisibility(View.GONE);
            }
        }
        // Next is drawn at full opacity only for exactly 11 characters and a ticked box, and at
        // half opacity otherwise. For example, 10 digits with a ticked box give 0.5.
        if ((!TextUtils.isEmpty(phone) && phone.length() == 11) && (mCbProtocol.isChecked())) {
            mTvNextFirst.setAlpha(1.0f);
        } else {
            mTvNextFirst.setAlpha(0.5f);
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page name "dl_srsjh" is what the Sensors SDK records when it tracks this screen.
        return PageNameApi.getPageName("dl_srsjh");
    }

    @Override
    public void onProtocolSuccess(PrivacyProtocolBean response) {
        // Results that arrive after the fragment has left its activity are ignored.
        if (getActivity() == null) {
            return;
        }
        if (response != null && response.getLoginContract() != null && response.getLoginContract().size() > 0) {
            mLinCheckProtocol.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Non-empty contract ids are joined with commas, for example "3,7", and handed to the
            // host below.
            String protocols = null;
            // The tip text comes first, followed by each agreement title. The 、 separator goes
            // after every titled item except the one at the last index.
            ssb.append(ResourceUtils.getString(R.string.privacy_protocol_login_tips));
            for (int i = 0; i < response.getLoginContract().size(); i++) {
                final ProtocolItem item = response.getLoginContract().get(i);
                if (item != null) {
                    if (!TextUtils.isEmpty(item.getContractId())) {
                        if (TextUtils.isEmpty(protocols)) {
                            protocols = item.getContractId();
                        } else {
                            protocols = protocols + "," + item.getContractId();
                        }
                    }
                    String title = item.getName();
                    if (!TextUtils.isEmpty(title)) {
                        SpannableStringBuilder tempSsb = new SpannableStringBuilder(title);
                        tempSsb.setSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {

                                // The title tap opens WebActivity only when the item has a file
                                // URL, and the click is reported to analytics either way.
                                if (!TextUtils.isEmpty(item.getFileUrl())) {
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("url", item.getFileUrl());
                                    startActivity(intent);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ResourceUtils.getColor(R.color.n02D644));
                                ds.setUnderlineText(false);
                            }

                        }, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ssb.append(tempSsb);
                        if (i != response.getLoginContract().size() - 1) {
                            ssb.append("、");
                        }
                    }

                }
            }
            mTvProtocol.setText(ssb);
            mTvProtocol.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
            mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            // The ids reach the host only when at least one was collected and the host is a
            // LoginActivity.
            if (!TextUtils.isEmpty(protocols) && getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).setProtocols(protocols);
            }
        } else {
            // With no agreements to show, the row is hidden and the box is ticked. If the box was
            // unticked, this fires the checkbox listener, which re-runs checkPhoneAndAgree.
            mLinCheckProtocol.setVisibility(View.GONE);
            mCbProtocol.setChecked(true);
        }
    }

    @Override
    public void onProtocolFail() {
        if (getActivity() == null) {
            return;
        }
        // A failed request is treated like an empty list, so the agreement box never blocks the
        // next step.
        mLinCheckProtocol.setVisibility(View.GONE);
        mCbProtocol.setChecked(true);
    }

    public void telValidateFail() {
    }
}
