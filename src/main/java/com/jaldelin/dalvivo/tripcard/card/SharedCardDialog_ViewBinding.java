/*
 * Wires the share-friend row of SharedCardDialog to its onClick method and undoes that wiring on
 * unbind. The constructor looks up the row in a source view and keeps it, so unbind can clear the
 * listener and both references.
 */
package com.jaldelin.dalvivo.tripcard.card;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class SharedCardDialog_ViewBinding implements Unbinder {
    public SharedCardDialog target;

    public View friendButton;

    @UiThread
    public SharedCardDialog_ViewBinding(SharedCardDialog target) {
        // Without an explicit source view, the dialog window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharedCardDialog_ViewBinding(final SharedCardDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lin_share_friend, "method 'onClick'");
        friendButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        friendButton.setOnClickListener(null);
        friendButton = null;
    }
}
