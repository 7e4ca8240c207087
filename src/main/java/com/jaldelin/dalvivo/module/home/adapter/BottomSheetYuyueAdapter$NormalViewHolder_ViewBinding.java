/*
 * Fills the NormalViewHolder's view fields from an inflated car row and clears them on release.
 * The constructor looks up twenty-one views by id, each of which must exist and have the stated
 * class. It keeps the holder so that unbind can null the same fields later, and unbind may run
 * only once. The ViewHolder2 binding extends this class, calls this constructor first and this
 * unbind last, so any view required here must also exist in that holder's layout.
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

public class BottomSheetYuyueAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. It is null after unbind, and that null is how a repeated unbind is
     * detected.
     */
    public BottomSheetYuyueAdapter.NormalViewHolder target;

    @UiThread
    public BottomSheetYuyueAdapter$NormalViewHolder_ViewBinding(BottomSheetYuyueAdapter.NormalViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error thrown when the id is absent or the view is
        // not the requested class.
        target.mIvCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
        target.mTvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'mTvCarCity'", TextView.class);
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target.mLinPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'mLinPlate'", LinearLayout.class);
        target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'mTvNewPrice'", TextView.class);
        target.mRizuPrice = Utils.findRequiredViewAsType(source, R.id.tv_rizu_price, "field 'mRizuPrice'", TextView.class);
        target.mRizuCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge_flag, "field 'mRizuCharge'", TextView.class);
        // Second charge-flag view. The adapter shows this one instead of tv_charge_flag when its
        // mode is 1.
        target.mRizuCharge1 = Utils.findRequiredViewAsType(source, R.id.tv_charge_flag_1, "field 'mRizuCharge1'", TextView.class);
        target.mLable = Utils.findRequiredViewAsType(source, R.id.lable_txt, "field 'mLable'", TextView.class);
        target.disinfection_lable_txt = Utils.findRequiredViewAsType(source, R.id.disinfection_lable_txt, "field 'disinfection_lable_txt'", TextView.class);
        target.lable_bg = Utils.findRequiredViewAsType(source, R.id.lable_bg, "field 'lable_bg'", LinearLayout.class);
        target.disinfection_lable_bg = Utils.findRequiredViewAsType(source, R.id.disinfection_lable_bg, "field 'disinfection_lable_bg'", LinearLayout.class);
        target.lableLL = Utils.findRequiredViewAsType(source, R.id.lable_ll, "field 'lableLL'", LinearLayout.class);
        target.yuemanshudihuaTv = Utils.findRequiredViewAsType(source, R.id.yueman_and_shudihua_tv, "field 'yuemanshudihuaTv'", TextView.class);
        target.ranyouPrice = Utils.findRequiredViewAsType(source, R.id.tv_ranyou_price, "field 'ranyouPrice'", TextView.class);
        // Used by the adapter to show the new-car icon next to a highlight label.
        target.lableImg = Utils.findRequiredViewAsType(source, R.id.lable_img, "field 'lableImg'", ImageView.class);
        target.tv_scsm_tag = Utils.findRequiredViewAsType(source, R.id.tv_scsm_tag, "field 'tv_scsm_tag'", TextView.class);
    }

    /**
     * CallSuper forces overriding bindings, such as the ViewHolder2 one, to chain back here so
     * these fields are cleared too.
     */
    @Override
        @CallSuper
    public void unbind() {
        BottomSheetYuyueAdapter.NormalViewHolder target = this.target;
        // Reading target and then clearing it makes a second call throw here instead of running
        // the nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCarType = null;
        target.mTvDistance = null;
        target.mTvCarBrand = null;
        target.mTvCarCity = null;
        target.mTvCarNum = null;
        target.mLinPlate = null;
        target.mIvCarImg = null;
        target.mTvPrice = null;
        target.mTvNewPrice = null;
        target.mRizuPrice = null;
        target.mRizuCharge = null;
        target.mRizuCharge1 = null;
        target.mLable = null;
        target.disinfection_lable_txt = null;
        target.lable_bg = null;
        target.disinfection_lable_bg = null;
        target.lableLL = null;
        target.yuemanshudihuaTv = null;
        target.ranyouPrice = null;
        target.lableImg = null;
        target.tv_scsm_tag = null;
    }
}
