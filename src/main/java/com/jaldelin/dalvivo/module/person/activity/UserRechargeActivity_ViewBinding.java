/*
 * Connects UserRechargeActivity's view fields and its onViewClicked handler to a layout. The
 * constructor looks up each id under source, casts it to the field's type and stores it in the
 * activity. For the back area, the charge button and the agreement text it also keeps the view and
 * installs a debouncing listener that forwards the tapped view to onViewClicked. unbind undoes
 * both steps and may run only once per instance.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UserRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private UserRechargeActivity target;

    /**
     * Kept so unbind can still reach the three clickable views after the activity's own fields are
     * cleared.
     */
    private View viewRlBack;
    private View viewToCharge;
    private View viewChargeAgreement;

    @UiThread
    public UserRechargeActivity_ViewBinding(UserRechargeActivity target) {
        // Uses the window's decor view as source, so the activity's layout must already be set or
        // every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRechargeActivity_ViewBinding(final UserRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent; the quoted text only
        // names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ToCharge, "field 'tvToCharge' and method 'onViewClicked'");
        target.tvToCharge = Utils.castView(view, R.id.tv_ToCharge, "field 'tvToCharge'", TextView.class);
        viewToCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ChargeAgreement, "field 'tvChargeAgreement' and method 'onViewClicked'");
        target.tvChargeAgreement = Utils.castView(view, R.id.tv_ChargeAgreement, "field 'tvChargeAgreement'", TextView.class);
        viewChargeAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRechargeActivity target = this.target;
        // A second call throws rather than returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing these fields drops the activity's references to the bound views.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvToCharge = null;
        target.tvChargeAgreement = null;
        target.recyclerview = null;

        // Removing the listeners drops their captured reference to the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewToCharge.setOnClickListener(null);
        viewToCharge = null;
        viewChargeAgreement.setOnClickListener(null);
        viewChargeAgreement = null;
    }
}
