/*
 * Second login step, where the user enters the SMS code sent to their phone and the activity
 * drives the screen. The activity supplies the number through setPhone, starts the resend
 * countdown through startTimer, marks a rejected code through etError and offers a copied code
 * through getTextFromClip. A TextWatcher on the code field clears the error styling on input and
 * calls LoginActivity.login as soon as the text reaches six characters. A custom number keyboard
 * is shown through KeyboardHelper after each layout post. The posted task in initData uses
 * myKeyboardUtil, which only setViews creates, so setViews must already have run with an attached
 * activity.
 */
package com.jaldelin.dalvivo.module.login.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.SmsBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.CountdownTimer;
import app.common.KeyboardHelper;
import app.common.RentalEventReporter;

public class LoginNextFragment extends BaseFragment implements View.OnFocusChangeListener, ScreenAutoTracker {
    @BindView(R.id.tv_sms)
    public TypefaceTextView mTvSms;
    @BindView(R.id.tv_copy)
    public TextView mTvCopy;
    @BindView(R.id.sms_code_tv)
    public TypefaceTextView mTvSmsCode;
    @BindView(R.id.tv_error)
    public TypefaceTextView mTvError;
    @BindView(R.id.lin_phone)
    public LinearLayout mLinPhone;
    @BindView(R.id.phone_layout)
    public LinearLayout mPhoneLayout;
    @BindView(R.id.keyboard_view)
    public KeyboardView mKeyboardView;
    @BindView(R.id.ll_keyboard)
    public LinearLayout mLlKeyboard;
    @BindView(R.id.sms_code_layout)
    public RelativeLayout mSmsCodeLayout;
    @BindView(R.id.et_sms_code)
    public TypefaceEditText mEtCode;
    @BindView(R.id.tv_phone)
    public TypefaceTextView mTvPhone;

    /**
     * Created in setViews; used for the first keyboard display and for disabling the system
     * keyboard on focus.
     */
    private KeyboardHelper myKeyboardUtil;
    /**
     * True from etError until its delayed runnable runs; during that window onFocusChange leaves
     * the background and keyboard alone.
     */
    private boolean isError = false;

    /**
     * Kept so onDestroyView can cancel it if it is still pending.
     */
    private Runnable errorRunnable;
    /**
     * Subscription of the running resend countdown; replaced by each startCountDown and disposed
     * in onDestroyView.
     */
    private Disposable disposable;

    /**
     * Reopens the number keyboard on the code field through a fresh KeyboardHelper; the watcher
     * calls it whenever the field becomes empty.
     */
    private void backFocus() {
        KeyboardHelper keyboardHelper = new KeyboardHelper(getActivity(), mEtCode, mKeyboardView);
        keyboardHelper.showNumberKeyboard();
        keyboardHelper.show();
    }

    private void backFocusAndDelete() {
        KeyboardHelper keyboardHelper = new KeyboardHelper(getActivity(), mEtCode, mKeyboardView);
        keyboardHelper.showNumberKeyboard();
        keyboardHelper.show();
        keyboardHelper.setOnEmptyDeleteListener(this::backFocusAndDelete);
    }

    private void checkAndCommit() {
    }

    /**
     * Swaps the field between its focused and normal drawable.
     */
    private void setBg(EditText editText, boolean hasFocus) {
        if (!hasFocus) {
            editText.setBackground(ResourceUtils.getDrawable(R.drawable.verification_edit_bg_normal));
        } else {
            editText.setBackground(ResourceUtils.getDrawable(R.drawable.verification_edit_bg_focus));
        }
    }

    private void setBackground() {
    }

    /**
     * Each view gets its own Animation instance. The phone row and code box use a 100 ms start
     * offset, so they slide in just after the title.
     */
    private void startAnim() {
        Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.rightin_padding);
        Animation animation2 = AnimationUtils.loadAnimation(mContext, R.anim.rightin_padding);
        Animation animation3 = AnimationUtils.loadAnimation(mContext, R.anim.rightin_padding);
        mTvSmsCode.setAnimation(animation1);
        animation2.setStartOffset(100);
        animation3.setStartOffset(100);
        mPhoneLayout.setAnimation(animation2);
        mSmsCodeLayout.setAnimation(animation3);
    }

    private void focus() {
    }

    /**
     * Any earlier countdown is disposed first, so two timers never write to mTvSms at once.
     */
    private void startCountDown(int time) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        CountdownTimer.countdown(time).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stores the new subscription for the next call and for onDestroyView.
                disposable = d;
            }

            @Override
            public void onNext(Integer second) {
                // Each emitted second is formatted into the resend_code string, so the button
                // shows the remaining time while the countdown runs.
                String btn = String.format(ResourceUtils.getString(R.string.resend_code),
                        second);
                mTvSms.setText(btn);
                mTvSms.setTextColor(ResourceUtils.getColor(R.color.n9769f5));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Restores the get_sms_code_again text. onViewClicked compares against this exact
                // string to decide whether a resend is allowed.
                mTvSms.setText(ResourceUtils.getString(R.string.get_sms_code_again));
                mTvSms.setTextColor(ResourceUtils.getColor(R.color.white));
            }
        });
    }

    /**
     * Marks the entered code as rejected. The keyboard is reopened on the next post, and the error
     * styling is applied 100 ms later.
     */
    public void etError() {
        isError = true;
        mEtCode.post(() -> {
            KeyboardHelper keyboardHelper = new KeyboardHelper(getActivity(), mEtCode, mKeyboardView);
            keyboardHelper.showNumberKeyboard();
            keyboardHelper.show();
        });
        errorRunnable = new Runnable() {
            @Override
            public void run() {
                // isError is cleared before setText, so the watcher and focus logic run normally
                // again. The empty text takes the watcher's backFocus branch, and the error label
                // and red background are set afterwards.
                isError = false;
                mEtCode.setText("");
                mTvError.setVisibility(View.VISIBLE);
                mSmsCodeLayout.setBackground(ResourceUtils.getDrawable(R.drawable.login_edittext_error));
            }
        };
        // The delayed runnable is stored in errorRunnable, so onDestroyView can remove it.
        AsyncTaskUtils.delayedRunOnMainThread(errorRunnable, 100);
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_login_next_new, null);
    }

    @Override
    public void initData() {
        // The post defers showing the keyboard until the view queue runs, after the field is
        // attached.
        mEtCode.post(() -> {
            myKeyboardUtil.showNumberKeyboard();
            myKeyboardUtil.show();
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field reopens the keyboard and keeps any error shown. Any other length
                // hides the error with INVISIBLE, which keeps its space, and restores the normal
                // background.
                if (s.length() == 0) {
                    backFocus();
                } else {
                    mTvError.setVisibility(View.INVISIBLE);
                    mSmsCodeLayout.setBackground(ResourceUtils.getDrawable(R.drawable.login_edittext));

                    // The login fires only when the length is exactly 6. For example, typing the
                    // sixth digit or copying in a 6-digit code submits once, and shorter input
                    // never submits.
                    if (s.length() == 6) {
                        if (getActivity() != null) {
                            ((LoginActivity) getActivity()).login(mEtCode.getText().toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setViews() {
        // Binding must come before the KeyboardHelper is built, because mEtCode and mKeyboardView
        // are null until bind fills them.
        ButterKnife.bind(this, getRootView());
        if (getActivity() != null) {
            myKeyboardUtil = new KeyboardHelper(getActivity(), mEtCode, mKeyboardView);
        }
    }

    @OnClick({R.id.login_back, R.id.tv_copy, R.id.tv_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).showFragment(0);
                }
                try {
                    // Attaches the element property to this view for the SensorsData click event;
                    // a JSONException from put is only printed.
                    SensorsDataAPI.sharedInstance()
                            .setViewProperties(view, new JSONObject().put("elementContent", "bt_fhrk"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_copy:
                // mTvCopy holds the code found by getTextFromClip. Writing it into the field runs
                // the watcher, which logs in when the code has 6 digits.
                String code = mTvCopy.getText().toString();
                mEtCode.setText(code);
                break;

            case R.id.tv_sms:
                String btn = mTvSms.getText().toString();
                // A resend is sent only after the countdown has completed. While it runs, the
                // button text is the formatted resend_code string, so the check fails, and only
                // the analytics property below is recorded.
                if (ResourceUtils.getString(R.string.get_sms_code_again).equals(btn)) {
                    if (getActivity() != null) {
                        ((LoginActivity) getActivity()).sendSms("n");

                        RentalEventReporter.getInstance().reportSmsCodeSubmit(((LoginActivity) getActivity()).fromPage);
                    }

                }
                try {
                    SensorsDataAPI.sharedInstance()
                            .setViewProperties(view, new JSONObject().put("elementContent", "bt_cfyzm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
    }

    public void startTimer(SmsBean smsBean) {
        if (smsBean != null) {
            // A missing or non-positive server value falls back to 60 seconds; for example, 0
            // gives 60 and 30 gives 30. A null bean starts no countdown and leaves the button text
            // unchanged.
            int second = smsBean.getSecond() > 0 ? smsBean.getSecond() : 60;
            startCountDown(second);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The keyboard is re-shown on both hide and show; only a show replays the slide-in
        // animation.
        mEtCode.post(() -> {
            if (getActivity() != null) {
                KeyboardHelper keyboardHelper = new KeyboardHelper(getActivity(), mEtCode, mKeyboardView);
                keyboardHelper.showNumberKeyboard();
                keyboardHelper.show();
            }
        });
        setBackground();
        if (!hidden) {
            startAnim();
        }

    }

    @Override
    public void onDestroyView() {
        // Cancels the pending error styling and the running countdown, so neither writes to this
        // fragment's views after they are torn down.
        if (errorRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(errorRunnable);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // While an error is pending, focus changes do not alter the field's look or keyboard.
        if (isError) {
            return;
        }
        EditText editText = (EditText) v;

        setBg(editText, hasFocus);

        if (hasFocus && v instanceof EditText) {
            // Only a field gaining focus is passed to disableSystemKeyboard.
            myKeyboardUtil.disableSystemKeyboard(editText);
        }
    }

    public void setPhone(String phone) {
        // An empty or null phone leaves the previously shown number in place.
        if (!TextUtils.isEmpty(phone)) {
            mTvPhone.setText(phone);
        }
    }

    /**
     * Reads the first item of the primary clip and offers it through mTvCopy only when it is 6
     * characters long and CheckLogicUtil.isNumeric accepts it; for example, "12345" is ignored by
     * the length check. If the clip does not qualify, mTvCopy keeps whatever visibility and text
     * it already had.
     */
    public void getTextFromClip() {
        // The clipboard service is fetched from the application object, not from this fragment's
        // context.
        ClipboardManager clipboardManager = (ClipboardManager) DalviVoApp.getMyApplication().
                getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            if (clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    if (clipData.getItemCount() > 0) {
                        if (clipData.getItemAt(0).getText() != null) {
                            String pinText = clipData.getItemAt(0).getText().toString();
                            //判断是否纯数字
                            if (!TextUtils.isEmpty(pinText) && pinText.length() == 6 && CheckLogicUtil.isNumeric(pinText)) {
                                if (mTvCopy != null) {
                                    mTvCopy.setVisibility(View.VISIBLE);
                                    mTvCopy.setText(pinText);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page name reported for this screen through the SensorsData ScreenAutoTracker interface.
        return PageNameApi.getPageName("dl_srdxyzm");
    }
}
