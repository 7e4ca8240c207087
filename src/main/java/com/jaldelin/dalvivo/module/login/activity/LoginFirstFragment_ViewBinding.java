/*
 * Binds the first login screen's views from an inflated layout into the fragment's fields, and
 * sends clicks on five of them to the fragment's single onViewClicked handler. The constructor
 * looks up each view by id under source and casts it to the field's type. For each clickable view
 * it also keeps the raw View in a field here, so unbind can later detach its listener. The
 * constructor must run before unbind, and unbind can succeed only once: it nulls the fragment's
 * fields and listeners, and a second call throws.
 */
package com.jaldelin.dalvivo.module.login.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class LoginFirstFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binder fills; null after unbind, which is how a repeated unbind
     * is detected.
     */
    public LoginFirstFragment target;

    /**
     * This and the next four View fields exist only so unbind can remove the click listeners it
     * installed.
     */
    public View closeView;

    public View clearView;

    public View errorView;

    public View nextView;

    public View meetingProblemsView;

    @UiThread
    public LoginFirstFragment_ViewBinding(LoginFirstFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears in ButterKnife's exception message if the id is missing
        // from the layout, and castView uses its own description if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // produces a single onViewClicked call; the anonymous class captures target, so the
        // listener holds a reference to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_clear_iv, "field 'mLoginClearIv' and method 'onViewClicked'");
        target.mLoginClearIv = Utils.castView(view, R.id.login_clear_iv, "field 'mLoginClearIv'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handling are looked up and cast in one call, and no extra reference
        // to them is kept here.
        target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'mWelcomeTv'", TypefaceTextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", TypefaceEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'mTvError' and method 'onViewClicked'");
        target.mTvError = Utils.castView(view, R.id.tv_error, "field 'mTvError'", TextView.class);
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_first, "field 'mTvNextFirst' and method 'onViewClicked'");
        target.mTvNextFirst = Utils.castView(view, R.id.tv_next_first, "field 'mTvNextFirst'", TypefaceTextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The KeyboardView is bound here like any other view; the fragment decides how it is
        // shown.
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
        target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", RelativeLayout.class);
        target.mLlKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'mLlKeyboard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_meeting_problems, "field 'mLlMeetingProblems' and method 'onViewClicked'");
        target.mLlMeetingProblems = Utils.castView(view, R.id.ll_meeting_problems, "field 'mLlMeetingProblems'", LinearLayout.class);
        meetingProblemsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TypefaceTextView.class);
        target.mLinCheckProtocol = Utils.findRequiredViewAsType(source, R.id.lin_check_protocol, "field 'mLinCheckProtocol'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginFirstFragment target = this.target;
        // A second unbind, or one after the target is gone, fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the field writes below means a later call hits the guard even
        // if one of these writes throws.
        this.target = null;

        // Nulling the fragment's fields lets the view tree be released while the fragment object
        // survives.
        target.mIvClose = null;
        target.mLoginClearIv = null;
        target.mWelcomeTv = null;
        target.mEtPhone = null;
        target.mTvError = null;
        target.mTvNextFirst = null;
        target.mKeyboardView = null;
        target.mPhoneLayout = null;
        target.mLlKeyboard = null;
        target.mLlMeetingProblems = null;
        target.mCbProtocol = null;
        target.mTvProtocol = null;
        target.mLinCheckProtocol = null;

        // Removing each listener drops the captured reference to the fragment held by the view,
        // and nulling the field drops this binder's reference to the view.
        closeView.setOnClickListener(null);
        closeView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        errorView.setOnClickListener(null);
        errorView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        meetingProblemsView.setOnClickListener(null);
        meetingProblemsView = null;
    }
}
