/*
 * Butter Knife view binding for AddBankCardActivity. The constructor finds each required view by
 * id under the source view and stores it in the activity's public fields. It also routes clicks on
 * the submit, back and bank-choose views to onViewClicked through debouncing listeners. unbind
 * undoes this and may be called only once.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    public AddBankCardActivity target;

    public View submitView;
    public View backView;
    public View bankChooseView;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TypefaceTextView.class);
        target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TypefaceTextView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TypefaceTextView.class);
        target.mEtBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'mEtBankCode'", EditText.class);
        // One lookup serves both the mTvSubmit field and its click listener, and the message names
        // both uses for when the view cannot be found.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TypefaceTextView.class);
        // Kept so that unbind can detach the listener later.
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_choose, "method 'onViewClicked'");
        bankChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        if (target == null) {
            // A second call throws, because the first call has already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.mTvRealName = null;
        target.mTvBankName = null;
        target.mEtBankCode = null;
        target.mTvSubmit = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        bankChooseView.setOnClickListener(null);
        bankChooseView = null;
    }
}
