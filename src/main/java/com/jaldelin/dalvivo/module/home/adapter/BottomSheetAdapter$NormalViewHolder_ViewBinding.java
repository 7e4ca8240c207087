/*
 * Connects each view field of a plain car-row holder to its layout id and later releases them. The
 * constructor looks every view up in the row's root view and assigns it straight into the holder's
 * public fields, so the holder is usable as soon as construction returns. unbind() nulls the same
 * fields and drops target, which then acts as the released marker. The ViewHolder2 binding extends
 * this class and calls this unbind() after clearing its own fields.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class BottomSheetAdapter$NormalViewHolder_ViewBinding implements Unbinder {

    /**
     * The bound holder, or null once unbind() has run; it also serves as the check that unbinding
     * happens only once.
     */
    public BottomSheetAdapter.NormalViewHolder target;

    @UiThread
    public BottomSheetAdapter$NormalViewHolder_ViewBinding(BottomSheetAdapter.NormalViewHolder normalViewHolder, View view) {
        this.target = normalViewHolder;
        // Each required lookup throws if the id is absent from the inflated layout or the view is
        // not of the given class, naming the quoted field, so a layout change shows up when the
        // holder is built.
        normalViewHolder.mIvCarType = Utils.findRequiredViewAsType(view, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
        normalViewHolder.mIvCharge = Utils.findRequiredViewAsType(view, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
        normalViewHolder.mTvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        normalViewHolder.mTvCarBrand = Utils.findRequiredViewAsType(view, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
        normalViewHolder.mTvCarCity = Utils.findRequiredViewAsType(view, R.id.tv_car_city, "field 'mTvCarCity'", TextView.class);
        normalViewHolder.mTvCarNum = Utils.findRequiredViewAsType(view, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        normalViewHolder.mLimitTv = Utils.findRequiredViewAsType(view, R.id.tv_limit_txt, "field 'mLimitTv'", TypefaceTextView.class);
        normalViewHolder.mLimitLayout = Utils.findRequiredViewAsType(view, R.id.limit_layout, "field 'mLimitLayout'", LinearLayout.class);
        normalViewHolder.mLinPlate = Utils.findRequiredViewAsType(view, R.id.lin_plate, "field 'mLinPlate'", LinearLayout.class);
        normalViewHolder.mIvCarImg = Utils.findRequiredViewAsType(view, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
        normalViewHolder.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        normalViewHolder.mTvNewPrice = Utils.findRequiredViewAsType(view, R.id.tv_new_price, "field 'mTvNewPrice'", TextView.class);
        normalViewHolder.mRizuPrice = Utils.findRequiredViewAsType(view, R.id.tv_rizu_price, "field 'mRizuPrice'", TextView.class);
        normalViewHolder.mRizuCharge = Utils.findRequiredViewAsType(view, R.id.tv_charge_flag, "field 'mRizuCharge'", TextView.class);
        normalViewHolder.labs = Utils.findRequiredViewAsType(view, R.id.lin_2, "field 'labs'", LinearLayout.class);
        normalViewHolder.yuemanshudihuaTv = Utils.findRequiredViewAsType(view, R.id.yueman_and_shudihua_tv, "field 'yuemanshudihuaTv'", TextView.class);
        normalViewHolder.ranyouPrice = Utils.findRequiredViewAsType(view, R.id.tv_ranyou_price, "field 'ranyouPrice'", TextView.class);
        // The only optional lookup: a layout without rl_itemBgWhite leaves whiteBg null instead of
        // failing.
        normalViewHolder.whiteBg = Utils.findOptionalViewAsType(view, R.id.rl_itemBgWhite, "field 'whiteBg'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetAdapter.NormalViewHolder normalViewHolder = this.target;
        if (normalViewHolder != null) {
            // Clearing target marks the binding as released, so a repeated call finds null and
            // throws below.
            this.target = null;
            normalViewHolder.mIvCarType = null;
            normalViewHolder.mIvCharge = null;
            normalViewHolder.mTvDistance = null;
            normalViewHolder.mTvCarBrand = null;
            normalViewHolder.mTvCarCity = null;
            normalViewHolder.mTvCarNum = null;
            normalViewHolder.mLimitTv = null;
            normalViewHolder.mLimitLayout = null;
            normalViewHolder.mLinPlate = null;
            normalViewHolder.mIvCarImg = null;
            normalViewHolder.mTvPrice = null;
            normalViewHolder.mTvNewPrice = null;
            normalViewHolder.mRizuPrice = null;
            normalViewHolder.mRizuCharge = null;
            normalViewHolder.labs = null;
            normalViewHolder.yuemanshudihuaTv = null;
            normalViewHolder.ranyouPrice = null;
            normalViewHolder.whiteBg = null;
            return;
        }
        // Reached on a second unbind(), when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
