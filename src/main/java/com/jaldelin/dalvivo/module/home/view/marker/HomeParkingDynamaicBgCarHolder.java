/*
 * Draws a home map marker from a bitmap background, a top badge and a car-count label. The state
 * is inherited from BitmapMarkerHolder: carNum, showFunDot, isRedPacket, isNight and
 * redPacketIcon. applyTopIcon and applyBackground read these fields, so they must be set before
 * either method is called. getRedPacketIconRes picks the red packet drawable for the background.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;

public class HomeParkingDynamaicBgCarHolder extends BitmapMarkerHolder {

		@BindView(R.id.new_marker_normal_car_img)
		RelativeLayout mBgLinearLayout;

		@BindView(R.id.new_marker_normal_car_text)
		TextView mCarTv;

		@BindView(R.id.new_marker_dyna_img)
		ImageView mTopIv;

		public HomeParkingDynamaicBgCarHolder(Context context) {
				super(context, R.layout.marker_dynamaic_car);
		}

		@Override
		public void applyTopIcon(Bitmap icon) {
				if (icon != null) {
						mTopIv.setBackgroundDrawable(new BitmapDrawable(icon));
				} else {
						// With no bitmap, the fun-dot tag is shown when showFunDot is set.
						// Otherwise resource 0 clears the top background.
						if (showFunDot) mTopIv.setBackgroundResource(R.drawable.img_tag_fundot1);
						else
								mTopIv.setBackgroundResource(0);
				}

		}

		@Override
		public void applyBackground(Bitmap icon) {
				String text = carNum;
				// The checks run in order: empty count, then bitmap, then red packet, then night
				// or normal. For example, carNum "0" gives the empty background and the label
				// still reads "0". carNum "5" with a bitmap gives a blank label. carNum "5" with
				// no bitmap and no red packet on a night map keeps "5" on the night dot.
				if (TextUtils.isEmpty(carNum) || "0".equals(carNum)) {
						mBgLinearLayout.setBackgroundResource(R.drawable.bg_dot_home_empty);
				}
				else {
						if (icon != null) {
								mBgLinearLayout.setBackgroundDrawable(new BitmapDrawable(icon));
								// The bitmap replaces the number, so the label is blanked.
								text = "";
						} else {
								if(isRedPacket) {
										mBgLinearLayout.setBackgroundResource(getRedPacketIconRes());
										text = "";
								}
								else {
										if (isNight)
												mBgLinearLayout.setBackgroundResource(R.drawable.bg_dot_night);
										else
												mBgLinearLayout.setBackgroundResource(R.drawable.bg_dot_home_normal);
								}
						}
				}
				mCarTv.setText(text);
		}

		// Maps the red packet icon key to its background; level 1 is the fallback
		private int getRedPacketIconRes() {
				if (CheckLogicUtil.isEmpty(redPacketIcon) || "redPacketIcon1".equals(redPacketIcon)) {
						return R.drawable.bg_dot_home_redpacket_lv01;
				} else {
						if ("redPacketIcon2".equals(redPacketIcon)) {
								return R.drawable.bg_dot_home_redpacket_lv02;
						}
						if ("redPacketIcon3".equals(redPacketIcon)) {
								return R.drawable.bg_dot_home_redpacket_lv03;
						}
				}
				// Reached for any other non-empty key, e.g. "redPacketIcon9", which falls back to
				// level 1.
				return R.drawable.bg_dot_home_redpacket_lv01;
		}
}
