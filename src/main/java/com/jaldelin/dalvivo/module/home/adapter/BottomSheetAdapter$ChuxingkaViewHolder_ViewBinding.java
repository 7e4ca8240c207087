/*
 * Connects the two views of a banner-row holder to their layout ids and later releases them; the
 * constructor fills the holder's fields and unbind() nulls them again, after which a second
 * unbind() fails.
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

public class BottomSheetAdapter$ChuxingkaViewHolder_ViewBinding implements Unbinder {

    public BottomSheetAdapter.ChuxingkaViewHolder target;

    @UiThread
    public BottomSheetAdapter$ChuxingkaViewHolder_ViewBinding(BottomSheetAdapter.ChuxingkaViewHolder chuxingkaViewHolder, View view) {
        this.target = chuxingkaViewHolder;
        // findRequiredViewAsType throws if the id is missing or the view is of another class, and
        // the quoted field name goes into the message.
        chuxingkaViewHolder.rlShowTravelCard = Utils.findRequiredViewAsType(view, R.id.rl_showTravelCard, "field 'rlShowTravelCard'", RelativeLayout.class);
        chuxingkaViewHolder.imgTravelCard = Utils.findRequiredViewAsType(view, R.id.img_TravelCard, "field 'imgTravelCard'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetAdapter.ChuxingkaViewHolder chuxingkaViewHolder = this.target;
        if (chuxingkaViewHolder != null) {
            this.target = null;
            chuxingkaViewHolder.rlShowTravelCard = null;
            chuxingkaViewHolder.imgTravelCard = null;
            return;
        }
        // Reached only when unbind() runs a second time, since the first call has already set
        // target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
