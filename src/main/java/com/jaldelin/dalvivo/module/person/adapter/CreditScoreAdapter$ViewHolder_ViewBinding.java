/*
 * Wires a CreditScoreAdapter.ViewHolder to its row. The constructor finds the background and cover
 * images, the level text, the level container and the level description by ID in the source view
 * and assigns them to the holder's public fields. unbind sets the same five fields back to null.
 */
package com.jaldelin.dalvivo.module.person.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CreditScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CreditScoreAdapter.ViewHolder target;

    @UiThread
    public CreditScoreAdapter$ViewHolder_ViewBinding(CreditScoreAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent from the row or the view is not of the requested
        // class, and names the field in the message.
        target.csIvBg = Utils.findRequiredViewAsType(source, R.id.cs_iv_bg, "field 'csIvBg'", ImageView.class);
        target.csIvCover = Utils.findRequiredViewAsType(source, R.id.cs_iv_cover, "field 'csIvCover'", ImageView.class);
        target.csTvLevel = Utils.findRequiredViewAsType(source, R.id.cs_tv_level, "field 'csTvLevel'", TextView.class);
        target.csLinLevel = Utils.findRequiredViewAsType(source, R.id.cs_lin_level, "field 'csLinLevel'", LinearLayout.class);
        target.csTvLevelDescription = Utils.findRequiredViewAsType(source, R.id.cs_tv_level_description, "field 'csTvLevelDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditScoreAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.csIvBg = null;
        target.csIvCover = null;
        target.csTvLevel = null;
        target.csLinLevel = null;
        target.csTvLevelDescription = null;
    }
}
