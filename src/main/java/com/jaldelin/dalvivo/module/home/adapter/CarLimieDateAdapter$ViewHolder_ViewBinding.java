/*
 * Fills the limit-date row holder's date text, state text and info container fields by id, and
 * clears them on unbind. ButterKnife.bind locates this class by the holder's class name plus
 * "_ViewBinding".
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CarLimieDateAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CarLimieDateAdapter.ViewHolder target;

    @UiThread
    public CarLimieDateAdapter$ViewHolder_ViewBinding(CarLimieDateAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both text views must be TypefaceTextView in car_limit_date_item for the typed lookup to
        // succeed.
        target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_LimitDate, "field 'tvLimitDate'", TypefaceTextView.class);
        target.tvLimitState = Utils.findRequiredViewAsType(source, R.id.tv_LimitState, "field 'tvLimitState'", TypefaceTextView.class);
        target.rlLimitInfo = Utils.findRequiredViewAsType(source, R.id.rl_LimitInfo, "field 'rlLimitInfo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLimieDateAdapter.ViewHolder target = this.target;
        // Once unbound, the target is null and a further unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLimitDate = null;
        target.tvLimitState = null;
        target.rlLimitInfo = null;
    }
}
