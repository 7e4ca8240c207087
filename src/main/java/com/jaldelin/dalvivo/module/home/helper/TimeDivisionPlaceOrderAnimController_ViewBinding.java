/*
 * Wires the animation controller's six view fields to views in the bound root and clears them
 * again on unbind. ButterKnife.bind in the controller's constructor reaches this class by its
 * name. The constructor looks up every id at once, and unbind may be called only once.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;

public class TimeDivisionPlaceOrderAnimController_ViewBinding implements Unbinder {
    private TimeDivisionPlaceOrderAnimController target;

    /**
     * Each lookup throws immediately, naming the field, when the id is absent or the view has
     * another type, so the layout must hold all six ids. ll_ShareElementBg is filled from id
     * rl_ShareElementBg.
     */
    @UiThread
    public TimeDivisionPlaceOrderAnimController_ViewBinding(TimeDivisionPlaceOrderAnimController view,
                                                            View source) {this.target = view;

        view.img_line1 = Utils.findRequiredViewAsType(source, R.id.img_line1, "field 'img_line1'",
                ImageView.class);
        view.img_line2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'img_line2'",
                ImageView.class);
        view.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
                NestedScrollView.class);
        view.lot_driveLottie = Utils.findRequiredViewAsType(source, R.id.lot_driveLottie,
                "field 'lot_driveLottie'", LottieAnimationView.class);
        view.rl_DriveGuide = Utils.findRequiredViewAsType(source, R.id.rl_DriveGuide,
                "field 'rl_DriveGuide'", LinearLayout.class);
        view.ll_ShareElementBg = Utils.findRequiredViewAsType(source,
                R.id.rl_ShareElementBg, "field 'll_ShareElementBg'",
                RelativeLayout.class);}

    /**
     * Nulling the fields lets the controller drop its view references. Because target is cleared
     * on the first call, a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        TimeDivisionPlaceOrderAnimController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img_line1 = null;
        target.img_line2 = null;
        target.scrollView = null;
        target.lot_driveLottie = null;
        target.rl_DriveGuide = null;
        target.ll_ShareElementBg = null;
    }
}
