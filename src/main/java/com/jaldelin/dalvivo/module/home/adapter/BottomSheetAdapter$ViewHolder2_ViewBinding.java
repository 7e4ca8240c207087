/*
 * Binds an operator car-row holder. It first runs the plain-row binding, then looks up the same
 * ids again for the fields that ViewHolder2 redeclares, and adds the three operator views.
 * unbind() clears this type's fields and then delegates to the parent unbind(), which clears the
 * parent's copies and target. A second unbind() fails because holder is null by then.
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

public class BottomSheetAdapter$ViewHolder2_ViewBinding extends BottomSheetAdapter$NormalViewHolder_ViewBinding {
    /**
     * Held apart from the inherited target because the fields assigned through it are
     * ViewHolder2's redeclared ones, not the ones the parent binding fills.
     */
    public BottomSheetAdapter.ViewHolder2 holder;

    @UiThread
    public BottomSheetAdapter$ViewHolder2_ViewBinding(BottomSheetAdapter.ViewHolder2 viewHolder2, View view) {
        // Passing viewHolder2 as a NormalViewHolder makes the parent fill the parent class's field
        // copies, which is what bindItem reads after casting to NormalViewHolder.
        super(viewHolder2, view);
        this.holder = viewHolder2;
        // Same ids as in the parent binding, but assigned to ViewHolder2's own fields of the same
        // name, so both copies end up pointing at the same views.
        viewHolder2.mIvCarType = Utils.findRequiredViewAsType(view, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
        viewHolder2.mIvCharge = Utils.findRequiredViewAsType(view, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
        viewHolder2.mTvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        viewHolder2.mTvCarBrand = Utils.findRequiredViewAsType(view, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
        viewHolder2.mTvCarCity = Utils.findRequiredViewAsType(view, R.id.tv_car_city, "field 'mTvCarCity'", TextView.class);
        viewHolder2.mTvCarNum = Utils.findRequiredViewAsType(view, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        viewHolder2.mLimitTv = Utils.findRequiredViewAsType(view, R.id.tv_limit_txt, "field 'mLimitTv'", TypefaceTextView.class);
        viewHolder2.mLimitLayout = Utils.findRequiredViewAsType(view, R.id.limit_layout, "field 'mLimitLayout'", LinearLayout.class);
        viewHolder2.mLinPlate = Utils.findRequiredViewAsType(view, R.id.lin_plate, "field 'mLinPlate'", LinearLayout.class);
        viewHolder2.mIvCarImg = Utils.findRequiredViewAsType(view, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
        viewHolder2.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        viewHolder2.mTvNewPrice = Utils.findRequiredViewAsType(view, R.id.tv_new_price, "field 'mTvNewPrice'", TextView.class);
        viewHolder2.mRizuPrice = Utils.findRequiredViewAsType(view, R.id.tv_rizu_price, "field 'mRizuPrice'", TextView.class);
        viewHolder2.mRizuCharge = Utils.findRequiredViewAsType(view, R.id.tv_charge_flag, "field 'mRizuCharge'", TextView.class);
        viewHolder2.labs = Utils.findRequiredViewAsType(view, R.id.lin_2, "field 'labs'", LinearLayout.class);
        viewHolder2.yuemanshudihuaTv = Utils.findRequiredViewAsType(view, R.id.yueman_and_shudihua_tv, "field 'yuemanshudihuaTv'", TextView.class);
        viewHolder2.ranyouPrice = Utils.findRequiredViewAsType(view, R.id.tv_ranyou_price, "field 'ranyouPrice'", TextView.class);
        // Optional as in the parent binding: without rl_itemBgWhite in the layout this field stays
        // null.
        viewHolder2.whiteBg = Utils.findOptionalViewAsType(view, R.id.rl_itemBgWhite, "field 'whiteBg'", View.class);
        // The operator views are required lookups, so this holder only fits layouts containing
        // rl_operator, iv_operator and tv_operator.
        viewHolder2.iv_operator = Utils.findRequiredViewAsType(view, R.id.iv_operator, "field 'iv_operator'", ImageView.class);
        viewHolder2.tv_operator = Utils.findRequiredViewAsType(view, R.id.tv_operator, "field 'tv_operator'", TypefaceTextView.class);
        viewHolder2.ll_operator = Utils.findRequiredViewAsType(view, R.id.rl_operator, "field 'll_operator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads this binding's own holder reference; the parent's target is cleared separately by
        // super.unbind().
        BottomSheetAdapter.ViewHolder2 viewHolder2 = this.holder;
        if (viewHolder2 != null) {
            this.holder = null;
            viewHolder2.mIvCarType = null;
            viewHolder2.mIvCharge = null;
            viewHolder2.mTvDistance = null;
            viewHolder2.mTvCarBrand = null;
            viewHolder2.mTvCarCity = null;
            viewHolder2.mTvCarNum = null;
            viewHolder2.mLimitTv = null;
            viewHolder2.mLimitLayout = null;
            viewHolder2.mLinPlate = null;
            viewHolder2.mIvCarImg = null;
            viewHolder2.mTvPrice = null;
            viewHolder2.mTvNewPrice = null;
            viewHolder2.mRizuPrice = null;
            viewHolder2.mRizuCharge = null;
            viewHolder2.labs = null;
            viewHolder2.yuemanshudihuaTv = null;
            viewHolder2.ranyouPrice = null;
            viewHolder2.whiteBg = null;
            viewHolder2.iv_operator = null;
            viewHolder2.tv_operator = null;
            viewHolder2.ll_operator = null;
            // Clears the parent's field copies and target; @CallSuper on the parent method asks
            // for this call, and without it those references would stay set.
            super.unbind();
            return;
        }
        // Reached on a second call, since holder is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
