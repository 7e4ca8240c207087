/*
 * Binds the operator-logo variant of the car row. The constructor first runs the NormalViewHolder
 * binding on the same view, which fills the fields declared in NormalViewHolder. It then fills
 * ViewHolder2's own fields of the same names, which hide the inherited ones, and adds the three
 * operator views. unbind clears this class's fields and then calls the parent unbind to clear the
 * inherited copies, so both sets are bound and released together.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.Utils;

public class BottomSheetYuyueAdapter$ViewHolder2_ViewBinding extends BottomSheetYuyueAdapter$NormalViewHolder_ViewBinding {
    /**
     * Kept apart from the parent's target so each unbind checks and clears its own reference.
     */
    public BottomSheetYuyueAdapter.ViewHolder2 target2;

    @UiThread
    public BottomSheetYuyueAdapter$ViewHolder2_ViewBinding(BottomSheetYuyueAdapter.ViewHolder2 target2, View source) {
        super(target2, source);
        this.target2 = target2;

        // ViewHolder2 redeclares these fields, so these assignments reach only its copies. Code
        // that reads through a NormalViewHolder reference, as the adapter's bind method does, sees
        // the copies filled by the super constructor.
        target2.mIvCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
        target2.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target2.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
        target2.mTvCarCity = Utils.findRequiredViewAsType(source, R.id.tv_car_city, "field 'mTvCarCity'", TextView.class);
        target2.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target2.mLinPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'mLinPlate'", LinearLayout.class);
        target2.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
        target2.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target2.mTvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'mTvNewPrice'", TextView.class);
        target2.mRizuPrice = Utils.findRequiredViewAsType(source, R.id.tv_rizu_price, "field 'mRizuPrice'", TextView.class);
        target2.mRizuCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge_flag, "field 'mRizuCharge'", TextView.class);
        target2.mLable = Utils.findRequiredViewAsType(source, R.id.lable_txt, "field 'mLable'", TextView.class);
        target2.disinfection_lable_txt = Utils.findRequiredViewAsType(source, R.id.disinfection_lable_txt, "field 'disinfection_lable_txt'", TextView.class);
        target2.lable_bg = Utils.findRequiredViewAsType(source, R.id.lable_bg, "field 'lable_bg'", LinearLayout.class);
        target2.disinfection_lable_bg = Utils.findRequiredViewAsType(source, R.id.disinfection_lable_bg, "field 'disinfection_lable_bg'", LinearLayout.class);
        target2.lableLL = Utils.findRequiredViewAsType(source, R.id.lable_ll, "field 'lableLL'", LinearLayout.class);
        target2.yuemanshudihuaTv = Utils.findRequiredViewAsType(source, R.id.yueman_and_shudihua_tv, "field 'yuemanshudihuaTv'", TextView.class);
        target2.ranyouPrice = Utils.findRequiredViewAsType(source, R.id.tv_ranyou_price, "field 'ranyouPrice'", TextView.class);
        // Operator logo, name and container. The adapter shows them only when the global switch is
        // on and the car has a logo name.
        target2.iv_operator = Utils.findRequiredViewAsType(source, R.id.iv_operator, "field 'iv_operator'", ImageView.class);
        // The name view must be a TypefaceTextView, not just any TextView, or the lookup throws.
        target2.tv_operator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
        target2.ll_operator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
        target2.tv_scsm_tag = Utils.findRequiredViewAsType(source, R.id.tv_scsm_tag, "field 'tv_scsm_tag'", TextView.class);
    }

    @Override
        public void unbind() {
        // A second unbind throws here, before the parent's own check is reached.
        BottomSheetYuyueAdapter.ViewHolder2 target2 = this.target2;
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target2.mIvCarType = null;
        target2.mTvDistance = null;
        target2.mTvCarBrand = null;
        target2.mTvCarCity = null;
        target2.mTvCarNum = null;
        target2.mLinPlate = null;
        target2.mIvCarImg = null;
        target2.mTvPrice = null;
        target2.mTvNewPrice = null;
        target2.mRizuPrice = null;
        target2.mRizuCharge = null;
        target2.mLable = null;
        target2.disinfection_lable_txt = null;
        target2.lable_bg = null;
        target2.disinfection_lable_bg = null;
        target2.lableLL = null;
        target2.yuemanshudihuaTv = null;
        target2.ranyouPrice = null;
        target2.iv_operator = null;
        target2.tv_operator = null;
        target2.ll_operator = null;
        target2.tv_scsm_tag = null;

        // Called last, after this class's fields are cleared. Without it the parent's target and
        // the inherited view fields would stay set.
        super.unbind();
    }
}
