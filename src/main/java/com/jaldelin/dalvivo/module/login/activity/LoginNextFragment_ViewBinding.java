/*
 * Binds the SMS-code login screen's views into the fragment's fields and routes clicks on three
 * views to its onViewClicked handler. The constructor finds each view by id under source, casts it
 * to the field's type and keeps a raw View reference for each clickable view. unbind later uses
 * those references to remove the listeners. unbind clears everything once and throws if it is
 * called again.
 */
package com.jaldelin.dalvivo.module.login.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class LoginNextFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    public LoginNextFragment target;

    /**
     * This field and the next two are kept only so unbind can detach the listeners they carry.
     */
    public View smsView;

    public View copyView;

    public View backView;

    @UiThread
    public LoginNextFragment_ViewBinding(LoginNextFragment target, View source) {
        this.target = target;

        View view;
        // If tv_sms is absent from the layout or has the wrong type, the lookup throws with this
        // description in the message.
        view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClicked'");
        target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TypefaceTextView.class);
        smsView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
        // repeated resend taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are found and cast in one step, and no separate reference
        // to them is kept here.
        target.mTvSmsCode = Utils.findRequiredViewAsType(source, R.id.sms_code_tv, "field 'mTvSmsCode'", TypefaceTextView.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TypefaceTextView.class);
        target.mLinPhone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'mLinPhone'", LinearLayout.class);
        target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", LinearLayout.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
        target.mLlKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'mLlKeyboard'", LinearLayout.class);
        target.mSmsCodeLayout = Utils.findRequiredViewAsType(source, R.id.sms_code_layout, "field 'mSmsCodeLayout'", RelativeLayout.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtCode'", TypefaceEditText.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
        target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // login_back is bound only for its click; the fragment has no field for it, so no cast is
        // done.
        view = Utils.findRequiredView(source, R.id.login_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginNextFragment target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call hits the guard above.
        this.target = null;

        // Nulling the fragment's view fields lets the view tree be released while the fragment
        // lives on.
        target.mTvSms = null;
        target.mTvSmsCode = null;
        target.mTvError = null;
        target.mLinPhone = null;
        target.mPhoneLayout = null;
        target.mKeyboardView = null;
        target.mLlKeyboard = null;
        target.mSmsCodeLayout = null;
        target.mEtCode = null;
        target.mTvPhone = null;
        target.mTvCopy = null;

        // Removing each listener drops the reference to the fragment captured by its anonymous
        // class.
        smsView.setOnClickListener(null);
        smsView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
