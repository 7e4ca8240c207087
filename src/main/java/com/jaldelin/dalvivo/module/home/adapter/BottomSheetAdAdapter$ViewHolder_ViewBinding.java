/*
 * Fills the ad row holder's six view fields by looking up each id in the row view, and empties
 * them again on unbind. ButterKnife.bind in the holder's constructor reaches this class by the
 * holder's class name plus "_ViewBinding", so the class name and constructor signature must stay
 * as they are.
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

public class BottomSheetAdAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BottomSheetAdAdapter.ViewHolder target;

    @UiThread
    public BottomSheetAdAdapter$ViewHolder_ViewBinding(BottomSheetAdAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup needs the id to be present in the row view and to be of the given type; the
        // quoted field name is what the error names when a lookup fails.
        target.mImgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'mImgItem'", ImageView.class);
        target.mTitleItem = Utils.findRequiredViewAsType(source, R.id.title_item, "field 'mTitleItem'", TextView.class);
        target.mNewpriceItem = Utils.findRequiredViewAsType(source, R.id.newprice_item, "field 'mNewpriceItem'", TextView.class);
        target.mOldpriceItem = Utils.findRequiredViewAsType(source, R.id.oldprice_item, "field 'mOldpriceItem'", TextView.class);
        target.mBuyItem = Utils.findRequiredViewAsType(source, R.id.buy_item, "field 'mBuyItem'", TextView.class);
        target.biaoqian = Utils.findRequiredViewAsType(source, R.id.biaoqian_item, "field 'biaoqian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetAdAdapter.ViewHolder target = this.target;
        // After the first unbind the target is null, so a second call throws here; unbind can run
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgItem = null;
        target.mTitleItem = null;
        target.mNewpriceItem = null;
        target.mOldpriceItem = null;
        target.mBuyItem = null;
        target.biaoqian = null;
    }
}
