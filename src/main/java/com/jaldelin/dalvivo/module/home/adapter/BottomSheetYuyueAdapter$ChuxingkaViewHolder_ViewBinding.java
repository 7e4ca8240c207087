/*
 * Binds the travel-card row holder to its inflated layout and releases it again. The constructor
 * looks up the card container and image by id and stores them in the holder, and unbind nulls
 * those two fields and refuses a second call.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BottomSheetYuyueAdapter$ChuxingkaViewHolder_ViewBinding implements Unbinder {
    public BottomSheetYuyueAdapter.ChuxingkaViewHolder target;

    @UiThread
    public BottomSheetYuyueAdapter$ChuxingkaViewHolder_ViewBinding(BottomSheetYuyueAdapter.ChuxingkaViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is of another
        // class, so the layout must contain both.
        target.rlShowTravelCard = Utils.findRequiredViewAsType(source, R.id.rl_showTravelCard, "field 'rlShowTravelCard'", RelativeLayout.class);
        target.imgTravelCard = Utils.findRequiredViewAsType(source, R.id.img_TravelCard, "field 'imgTravelCard'", ImageView.class);
    }

    /**
     * Marked CallSuper, so any subclass override must call it.
     */
    @Override
        @CallSuper
    public void unbind() {
        BottomSheetYuyueAdapter.ChuxingkaViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlShowTravelCard = null;
        target.imgTravelCard = null;
    }
}
