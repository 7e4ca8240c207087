/*
 * Renders the top badge of the selected dynamic marker from the _sel layout. applyTopIcon replaces
 * the badge background with the given bitmap. applyBackground does nothing, so the selected
 * background keeps whatever the layout sets.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaldelin.dalvivo.R;

public class HomeParkingDynamaicTopCarSelHolder extends BitmapMarkerHolder {

		@BindView(R.id.new_marker_normal_car_img_sel)
		LinearLayout mBgLinearLayout;

		@BindView(R.id.new_marker_dyna_img)
		ImageView mTopIv;

		public HomeParkingDynamaicTopCarSelHolder(Context context) {
				// Binds new_marker_normal_car_img_sel as a LinearLayout, as the selected background
				// holder does in this layout.
				super(context, R.layout.marker_dynamaic_car_sel);
		}

		@Override
		public void applyTopIcon(Bitmap icon) {
				// Unlike the selected background holder, there is no showFunDot fallback; the
				// bitmap is used as passed.
				mTopIv.setBackgroundDrawable(new BitmapDrawable(icon));
		}

		@Override
		public void applyBackground(Bitmap icon) {
		}
}
