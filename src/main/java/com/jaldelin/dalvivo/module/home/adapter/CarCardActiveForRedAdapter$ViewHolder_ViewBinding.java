/*
 * Fills the activity-name card holder's icon and rules text fields by id from the row view, and
 * clears them on unbind. ButterKnife.bind reaches this class by the holder's class name plus
 * "_ViewBinding".
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class CarCardActiveForRedAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CarCardActiveForRedAdapter.ViewHolder target;

    @UiThread
    public CarCardActiveForRedAdapter$ViewHolder_ViewBinding(CarCardActiveForRedAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_Icon, "field 'imgIcon'", ImageView.class);
        // Only these two views are bound, so other views of the shared card layout, such as the
        // tips container, keep the state the layout gives them.
        target.tvActivityRules = Utils.findRequiredViewAsType(source, R.id.tv_ActivityRules, "field 'tvActivityRules'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCardActiveForRedAdapter.ViewHolder target = this.target;
        // Once unbound, the target is null and a further unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvActivityRules = null;
    }
}
