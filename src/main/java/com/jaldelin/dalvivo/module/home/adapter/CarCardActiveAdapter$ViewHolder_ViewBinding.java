/*
 * Fills the activity card holder's icon, rules text and tips container fields by id from the row
 * view, and clears them on unbind. ButterKnife.bind finds this class by the holder's class name
 * plus "_ViewBinding".
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CarCardActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CarCardActiveAdapter.ViewHolder target;

    @UiThread
    public CarCardActiveAdapter$ViewHolder_ViewBinding(CarCardActiveAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_Icon, "field 'imgIcon'", ImageView.class);
        target.tvActivityRules = Utils.findRequiredViewAsType(source, R.id.tv_ActivityRules, "field 'tvActivityRules'", TextView.class);
        // The tips container must be a RelativeLayout in the card layout, or this lookup fails.
        target.rl_tipsContainer = Utils.findRequiredViewAsType(source, R.id.rl_tipsContainer, "field 'rl_tipsContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCardActiveAdapter.ViewHolder target = this.target;
        // Clearing this.target before the fields makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvActivityRules = null;
        target.rl_tipsContainer = null;
    }
}
