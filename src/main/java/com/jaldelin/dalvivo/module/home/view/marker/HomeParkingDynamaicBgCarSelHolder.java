/*
 * Draws the selected variant of the dynamic home marker from the _sel layout, with a LinearLayout
 * background. It shares the inherited state fields of BitmapMarkerHolder with the unselected
 * holder and follows the same rules. A bitmap or red packet hides the count, an empty or "0" count
 * gets the empty dot, and otherwise the count is shown on a night or normal dot.
 */
package com.jaldelin.dalvivo.module.home.view.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;

public class HomeParkingDynamaicBgCarSelHolder extends BitmapMarkerHolder {

		@BindView(R.id.new_marker_normal_car_img_sel)
		LinearLayout mBgLinearLayout;

		@BindView(R.id.new_marker_normal_car_text)
		TextView mCarTv;

		@BindView(R.id.new_marker_dyna_img)
		ImageView mTopIv;

		public HomeParkingDynamaicBgCarSelHolder(Context context) {
				super(context, R.layout.marker_dynamaic_car_sel);
		}

		@Override
		public void applyTopIcon(Bitmap icon) {
				if (icon != null) {
						mTopIv.setBackgroundDrawable(new BitmapDrawable(icon));
				} else {
						// A null icon falls back to the fun-dot tag only when showFunDot is true;
						// resource 0 removes any top background.
						if (showFunDot) mTopIv.setBackgroundResource(R.drawable.img_tag_fundot1);
						else mTopIv.setBackgroundResource(0);
				}

		}

		@Override
		public void applyBackground(Bitmap icon) {
				String text = carNum;
				// TextUtils.isEmpty covers null and "". "0" also counts as empty, but the label
				// keeps its text, e.g. it shows "0" on the empty dot.
				if (TextUtils.isEmpty(carNum) || "0".equals(carNum)) {
						mBgLinearLayout.setBackgroundResource(R.drawable.bg_dot_home_empty);
				} else {
						if (icon != null) {
								mBgLinearLayout.setBackgroundDrawable(new BitmapDrawable(icon));
								text = "";
						} else {
								if (isRedPacket) {
										mBgLinearLayout.setBackgroundResource(getRedPacketIconRes());
										// The red packet art carries no number, so the label is
										// cleared.
										text = "";
								} else {
										if (isNight) mBgLinearLayout.setBackgroundResource(R.drawable.bg_dot_night);
										else mBgLinearLayout.setBackgroundResource(R.drawable.bg_dot_home_normal);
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
				// Unknown keys such as "redPacketIcon4" land here and reuse the level 1 drawable.
				return R.drawable.bg_dot_home_redpacket_lv01;
		}
}
