/*
 * Connects InstallNeedPayFragment to its inflated view: it looks up the recycler view and routes
 * clicks on the balance row and the pay button to onViewClicked through debouncing listeners.
 * unbind drops those listeners and references, and may be called only once.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class InstallNeedPayFragment_ViewBinding implements Unbinder {
    public InstallNeedPayFragment target;
    public View useBalanceView;
    public View payButtonView;

    @UiThread
    public InstallNeedPayFragment_ViewBinding(final InstallNeedPayFragment fragment, View source) {
        target = fragment;
        // Required lookups fail at bind time when the id is missing from the layout, naming the
        // field or method in the error.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_UseBalance, "method 'onViewClicked'");
        useBalanceView = view;
        // Rapid repeated taps are debounced before they reach onViewClicked, so a double tap does
        // not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_button, "method 'onViewClicked'");
        payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InstallNeedPayFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Listeners are removed so the views no longer hold the fragment after unbinding.
        useBalanceView.setOnClickListener(null);
        useBalanceView = null;
        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
