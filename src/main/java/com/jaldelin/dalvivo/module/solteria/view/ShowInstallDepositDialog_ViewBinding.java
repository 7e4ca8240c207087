/*
 * Attaches `recyclerView` by id and sends clicks on the close view to the dialog's `onClick`.
 * `unbind` clears both and can succeed only once.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class ShowInstallDepositDialog_ViewBinding implements Unbinder {
    public ShowInstallDepositDialog target;

    public View closeView;

    @UiThread
    public ShowInstallDepositDialog_ViewBinding(ShowInstallDepositDialog target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowInstallDepositDialog_ViewBinding(final ShowInstallDepositDialog target, View source) {
        this.target = target;

        // Throws if the details id is missing or is not a `RecyclerView`.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.details, "field 'recyclerView'", RecyclerView.class);
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        // Filters out rapid repeat clicks before calling `onClick`.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowInstallDepositDialog target = this.target;
        // A second `unbind` call throws, because the target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        // Drops the listener so the close view no longer references the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
