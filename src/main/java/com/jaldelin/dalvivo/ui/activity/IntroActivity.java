/*
 * Intro screen that shows a TextureVideoView from activity_intro. It pauses the video in onPause
 * and starts it in onResume if it is not already playing. navigateToHome marks first use in
 * AppPrefs, opens HomeActivity with a fade and finishes this screen. IntroImageAdapter pages image
 * resources and calls navigateToHome only when the last page's image is tapped.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.CommonViewPageAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.ui.view.TextureVideoView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.AppPrefs;
import app.common.InputMethodHelper;

public class IntroActivity extends SuperBaseActivity {


	@BindView(R.id.videoview)
	TextureVideoView videoView;

	private boolean hasStartedVideo = false;
	private int introIndex;

	private int introCount;
	private float introScale;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy to clear input-method references held by InputMethodHelper.
		InputMethodHelper.clearInputMethodRefs();
	}

	private void initView() {
	}


	private void navigateToHome() {
		AppPrefs.setPropFirstUse(true);
		Intent intent = new Intent();
		intent.setClass(IntroActivity.this, HomeActivity.class);
		// Passes "REQ_ORDER" under the key "bundle_data" to HomeActivity.
		intent.putExtra("bundle_data", "REQ_ORDER");
		startActivity(intent);
		// Must follow startActivity to replace the default transition with the 100 ms fade
		// animations.
		overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100);
		IntroActivity.this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Checks canPause first, so pause is only called when the view says it can.
		if (videoView.canPause())
			videoView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume the video starts here, because onCreate does not start it.
		if (!videoView.isPlaying())
			videoView.start();
	}

	/**
	 * Pager adapter whose items are drawable resource ids, each inflated from intro_item.
	 */
	private class IntroImageAdapter extends CommonViewPageAdapter<Integer> {
		IntroImageAdapter(Context context, List<Integer> list) {
			super(context, R.layout.intro_item);
			setList(list);
		}

		@Override
		public void convert(View view, Integer item) {

			ImageView imgIntro = (ImageView) view.findViewById(R.id.intro_image);
			imgIntro.setImageResource(item);
			imgIntro.setOnClickListener(new View.OnClickListener() {

				@SensorsDataInstrumented
				@Override
				public void onClick(View v) {
					// Only a tap on the last page leaves the intro. With 3 pages, only position 2
					// equals 3 - 1, so taps on earlier pages only get tracked.
					if (getCurPosition() == getCount() - 1) {
						navigateToHome();
					}
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}

	}
}
