/*
 * Binds a SolteRiaPromoteCenterAdapter.ViewHolder1 by finding its five views in the item view and
 * storing them in the holder's public fields, then clears them again in unbind. Each lookup uses
 * findRequiredViewAsType, so a missing id or a view of the wrong class fails at bind time, naming
 * the field, rather than later as a null.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class SolteRiaPromoteCenterAdapter$ViewHolder1_ViewBinding implements Unbinder {
    public SolteRiaPromoteCenterAdapter.ViewHolder1 target;

    @UiThread
    public SolteRiaPromoteCenterAdapter$ViewHolder1_ViewBinding(SolteRiaPromoteCenterAdapter.ViewHolder1 target, View source) {
        this.target = target;

        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_Picture, "field 'imgPicture'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TypefaceTextView.class);
        target.tvJoinDays = Utils.findRequiredViewAsType(source, R.id.tv_joinDays, "field 'tvJoinDays'", TypefaceTextView.class);
        target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TypefaceTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolteRiaPromoteCenterAdapter.ViewHolder1 target = this.target;
        // unbind works once per binding; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, then clears the holder's fields through the
        // local copy.
        this.target = null;

        target.tvLine = null;
        target.imgPicture = null;
        target.tvName = null;
        target.tvJoinDays = null;
        target.tvEarn = null;
    }
}
