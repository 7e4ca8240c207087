/*
 * Renders only the top badge of a dynamic home marker over the unselected layout. applyTopIcon
 * sets the badge, and applyBackground is left empty, so the layout's own background stays.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jaldelin.dalvivo.R;

public class HomeParkingDynamaicTopCarHolder extends BitmapMarkerHolder {

		@BindView(R.id.new_marker_normal_car_img)
		RelativeLayout mBgLinearLayout;

		@BindView(R.id.new_marker_dyna_img)
		ImageView mTopIv;

		public HomeParkingDynamaicTopCarHolder(Context context) {
				// It shares the layout with the background holder and binds
				// new_marker_normal_car_img as a RelativeLayout.
				super(context, R.layout.marker_dynamaic_car);
		}

		@Override
		public void applyTopIcon(Bitmap icon) {
				// There is no fun-dot fallback here. The bitmap is wrapped exactly as passed.
				mTopIv.setBackgroundDrawable(new BitmapDrawable(icon));
		}

		@Override
		public void applyBackground(Bitmap icon) {
		}
}
