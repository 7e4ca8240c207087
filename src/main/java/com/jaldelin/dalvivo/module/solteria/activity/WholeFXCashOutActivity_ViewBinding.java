/*
 * Binds WholeFXCashOutActivity's eight view fields from a root view and routes taps on three of
 * them (back, bank name, submit) to its onViewClicked. Those three views are stored here as well,
 * so unbind can detach their listeners. unbind may run only once; it nulls every activity field
 * and drops its own references.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class WholeFXCashOutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees the null and throws.
     */
    public WholeFXCashOutActivity target;

    /**
     * These three views also serve as activity fields, so each is looked up once and then cast.
     */
    public View viewRlBack;
    public View viewTvBankName;
    public View viewTvCommitBtn;

    @UiThread
    public WholeFXCashOutActivity_ViewBinding(WholeFXCashOutActivity target) {
        // Binds against the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WholeFXCashOutActivity_ViewBinding(final WholeFXCashOutActivity target, View source) {
        this.target = target;

        // findRequiredView throws if rl_back is missing from the layout, and the message names the
        // field and method.
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(viewRlBack, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        // A debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
        // taps.
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'mTvTitle'", TypefaceTextView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TypefaceTextView.class);
        viewTvBankName = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName' and method 'onViewClicked'");
        target.mTvBankName = Utils.castView(viewTvBankName, R.id.tv_bank_name, "field 'mTvBankName'", TypefaceTextView.class);
        viewTvBankName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The card-number field takes no click handler here; it is only bound as an EditText.
        target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", EditText.class);
        viewTvCommitBtn = Utils.findRequiredView(source, R.id.tv_commit_btn, "field 'mTvCommitBtn' and method 'onViewClicked'");
        target.mTvCommitBtn = Utils.castView(viewTvCommitBtn, R.id.tv_commit_btn, "field 'mTvCommitBtn'", TypefaceTextView.class);
        viewTvCommitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholeFXCashOutActivity target = this.target;
        // target is cleared before the fields, so a repeated call fails fast instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mRlTitle = null;
        target.mTvUserName = null;
        target.mTvBankName = null;
        target.mTvBankNum = null;
        target.mTvCommitBtn = null;
        target.mLinContent = null;

        // Listeners are removed first, because each anonymous listener holds the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvBankName.setOnClickListener(null);
        viewTvBankName = null;
        viewTvCommitBtn.setOnClickListener(null);
        viewTvCommitBtn = null;
    }
}
