/*
 * Links LoginSecondFragment's annotated fields to views found by id under a root view and sends
 * clicks on the image, error, next and back views to its onViewClicked. The constructor does all
 * lookups and listener setup in one pass. The clickable views are also kept here so unbind can
 * detach their listeners. A binding may be cleared once; a second unbind throws.
 */
package com.jaldelin.dalvivo.module.login.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class LoginSecondFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind also uses it to tell whether the bindings
     * are already cleared.
     */
    public LoginSecondFragment fragment;
    /**
     * This and the three view fields below are held only so unbind can remove their click
     * listeners.
     */
    public View ivVerificationCodeView;
    public View tvErrorView;
    public View tvNextFirstView;
    public View loginBackView;

    @UiThread
    public LoginSecondFragment_ViewBinding(final LoginSecondFragment target, View findRequiredView) {
        this.fragment = target;

        // The description string names the field and method in the exception raised if the id is
        // absent from the root.
        View findRequiredView2 = Utils.findRequiredView(findRequiredView, R.id.iv_verification_code, "field 'mIvVerificationCode' and method 'onViewClicked'");
        target.mIvVerificationCode = Utils.castView(findRequiredView2, R.id.iv_verification_code, "field 'mIvVerificationCode'", ImageView.class);
        this.ivVerificationCodeView = findRequiredView2;
        // The debouncing listener drops a click that arrives too soon after another, so a quick
        // double tap does not run onViewClicked twice.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // This view needs no listener, so lookup and cast are done in one call and no reference is
        // kept.
        target.mEtVerificationCode = Utils.findRequiredViewAsType(findRequiredView, R.id.et_verification_code, "field 'mEtVerificationCode'", TypefaceEditText.class);

        View findRequiredView3 = Utils.findRequiredView(findRequiredView, R.id.tv_error, "field 'mTvError' and method 'onViewClicked'");
        target.mTvError = Utils.castView(findRequiredView3, R.id.tv_error, "field 'mTvError'", TypefaceTextView.class);
        this.tvErrorView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {



            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mSmsCodeTv = Utils.findRequiredViewAsType(findRequiredView, R.id.sms_code_tv, "field 'mSmsCodeTv'", TypefaceTextView.class);

        View findRequiredView4 = Utils.findRequiredView(findRequiredView, R.id.tv_next_first, "field 'mTvNextFirst' and method 'onViewClicked'");
        target.mTvNextFirst = Utils.castView(findRequiredView4, R.id.tv_next_first, "field 'mTvNextFirst'", TypefaceTextView.class);
        this.tvNextFirstView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {


            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mKeyboardView = Utils.findRequiredViewAsType(findRequiredView, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
        target.mLlKeyboard = Utils.findRequiredViewAsType(findRequiredView, R.id.ll_keyboard, "field 'mLlKeyboard'", LinearLayout.class);
        target.mSmsCodeLayaout = Utils.findRequiredViewAsType(findRequiredView, R.id.sms_code_layout, "field 'mSmsCodeLayaout'", RelativeLayout.class);

        // The back view has no fragment field; it is looked up only to attach its click listener.
        View findRequiredView5 = Utils.findRequiredView(findRequiredView, R.id.login_back, "method 'onViewClicked'");
        this.loginBackView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginSecondFragment target = this.fragment;
        if (target != null) {
            // Clearing the fragment reference first means a repeated call reaches the exception
            // below.
            this.fragment = null;
            target.mIvVerificationCode = null;
            target.mEtVerificationCode = null;
            target.mTvError = null;
            target.mSmsCodeTv = null;
            target.mTvNextFirst = null;
            target.mKeyboardView = null;
            target.mLlKeyboard = null;
            target.mSmsCodeLayaout = null;
            // Removing each listener drops the anonymous class's captured reference to the
            // fragment held by the view.
            this.ivVerificationCodeView.setOnClickListener(null);
            this.ivVerificationCodeView = null;
            this.tvErrorView.setOnClickListener(null);
            this.tvErrorView = null;
            this.tvNextFirstView.setOnClickListener(null);
            this.tvNextFirstView = null;
            this.loginBackView.setOnClickListener(null);
            this.loginBackView = null;
            return;
        }
        // Reached only when unbind runs again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
