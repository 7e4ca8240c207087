/*
 * Connects the activity's view fields and click handlers to its inflated layout by resource id.
 * The constructor looks up each required view, casts it to the field's type and assigns it to the
 * target. The four clickable views each get a debouncing listener that forwards to onViewClicked.
 * unbind reverses this: it clears the target, nulls every view field and removes the listeners,
 * and it may run only once.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.EditText;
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
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * Holds the target between construction and unbind. The target being null marks bindings as
 * already cleared.
 */
public class WholeFXInputMoneyActivity_ViewBinding implements Unbinder {
    public WholeFXInputMoneyActivity target;

    /**
     * These keep the four views that got click listeners, so unbind can detach them after the
     * target's fields are nulled.
     */
    public View rlBackView;
    public View linSelectBankView;
    public View tvAllCashView;
    public View tvCommitBtnView;

    @UiThread
    public WholeFXInputMoneyActivity_ViewBinding(WholeFXInputMoneyActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WholeFXInputMoneyActivity_ViewBinding(final WholeFXInputMoneyActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and appears in the error ButterKnife
        // reports when the id is not found or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener filters rapid repeated taps. The back, bank, all-cash and commit
        // views all call onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one call.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TypefaceTextView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TypefaceTextView.class);
        target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.lin_select_bank, "field 'mLinSelectBank' and method 'onViewClicked'");
        target.mLinSelectBank = Utils.castView(view, R.id.lin_select_bank, "field 'mLinSelectBank'", LinearLayout.class);
        linSelectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'mEtInputMoney'", EditText.class);
        target.mTvCanCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_cash_money, "field 'mTvCanCashMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_cash, "field 'mTvAllCash' and method 'onViewClicked'");
        target.mTvAllCash = Utils.castView(view, R.id.tv_all_cash, "field 'mTvAllCash'", TextView.class);
        tvAllCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit_btn, "field 'mTvCommitBtn' and method 'onViewClicked'");
        target.mTvCommitBtn = Utils.castView(view, R.id.tv_commit_btn, "field 'mTvCommitBtn'", TypefaceTextView.class);
        tvCommitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_price_symbol, "field 'mTvPriceSymbol'", TypefaceTextView.class);
        // The layout id imgArgee is bound to the imgAgree field.
        target.imgAgree = Utils.findRequiredViewAsType(source, R.id.imgArgee, "field 'imgAgree'", ImageView.class);
        target.tv_Intro = Utils.findRequiredViewAsType(source, R.id.tv_Intro, "field 'tv_Intro'", TypefaceTextView.class);
        target.rl_solteRiaBillSign = Utils.findRequiredViewAsType(source, R.id.rl_solteRiaBillSign, "field 'rl_solteRiaBillSign'", RelativeLayout.class);
        target.rl_Agree = Utils.findRequiredViewAsType(source, R.id.rl_Agree, "field 'rl_Agree'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeFXInputMoneyActivity target = this.target;
        // A second unbind throws instead of clearing bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any unbind call after this one fails the null check
        // above.
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind. The fields
        // stay null until a new binding is made.
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mRlTitle = null;
        target.mTvUserName = null;
        target.mTvBankName = null;
        target.mTvBankNum = null;
        target.mLinSelectBank = null;
        target.mEtInputMoney = null;
        target.mTvCanCashMoney = null;
        target.mTvAllCash = null;
        target.mLinContent = null;
        target.mTvCommitBtn = null;
        target.mTvPriceSymbol = null;
        target.imgAgree = null;
        target.tv_Intro = null;
        target.rl_solteRiaBillSign = null;
        target.rl_Agree = null;

        // The listeners are anonymous classes that capture the target, so detaching them ensures
        // the views no longer reference the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        linSelectBankView.setOnClickListener(null);
        linSelectBankView = null;
        tvAllCashView.setOnClickListener(null);
        tvAllCashView = null;
        tvCommitBtnView.setOnClickListener(null);
        tvCommitBtnView = null;
    }
}
