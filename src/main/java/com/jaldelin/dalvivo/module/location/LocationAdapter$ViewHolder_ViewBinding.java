/*
 * Fills and later clears the three view fields of a location list row. The constructor looks up
 * each required view by id in the row view, casts it to its expected type and stores it on the
 * holder. unbind() nulls them out and drops the holder, which it can do only once.
 */
package com.jaldelin.dalvivo.module.location;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class LocationAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LocationAdapter.ViewHolder target;

    @UiThread
    public LocationAdapter$ViewHolder_ViewBinding(LocationAdapter.ViewHolder holder, View source) {
        this.target = holder;
        holder.mSrpiImgLocation = Utils.findRequiredViewAsType(source, R.id.srpi_img_location, "field 'mSrpiImgLocation'", ImageView.class);
        holder.mSrpiTvName = Utils.findRequiredViewAsType(source, R.id.srpi_tv_name, "field 'mSrpiTvName'", TypefaceTextView.class);
        holder.mSrpiTvContent = Utils.findRequiredViewAsType(source, R.id.srpi_tv_content, "field 'mSrpiTvContent'", TypefaceTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationAdapter.ViewHolder holder = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.mSrpiImgLocation = null;
        holder.mSrpiTvName = null;
        holder.mSrpiTvContent = null;
    }
}
