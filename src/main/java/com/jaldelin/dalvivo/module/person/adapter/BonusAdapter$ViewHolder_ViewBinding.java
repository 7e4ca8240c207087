/*
 * Connects a BonusAdapter.ViewHolder to its row views. The constructor looks up the three
 * TextViews by ID in the source view and stores them in the holder's fields. unbind drops those
 * references again.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BonusAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BonusAdapter.ViewHolder target;

    @UiThread
    public BonusAdapter$ViewHolder_ViewBinding(BonusAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view is of another class, so the layout
        // must contain all three.
        target.tvGetType = Utils.findRequiredViewAsType(source, R.id.tv_GetType, "field 'tvGetType'", TextView.class);
        target.tvGetDate = Utils.findRequiredViewAsType(source, R.id.tv_getDate, "field 'tvGetDate'", TextView.class);
        target.tvGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_GetAmount, "field 'tvGetAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BonusAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetType = null;
        target.tvGetDate = null;
        target.tvGetAmount = null;
    }
}
