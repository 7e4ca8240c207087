/*
 * Wraps an inflated traffic bar layout in a FrameLayout and forwards the all and pas values plus a
 * list of AMapTrafficStatus entries to its TmcBarView, also handing it the car ImageView.
 */
package com.jaldelin.dalvivo.module.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapTrafficStatus;
import com.jaldelin.dalvivo.R;

import java.util.List;

public class TrafficProgressBar extends FrameLayout {
	public TmcBarView tmcBarView;
	public ImageView carView;
	
	
	public TrafficProgressBar(Context context) {
		this(context,null);
	}

	public TrafficProgressBar(Context context,AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	/**
	 * Any failure while inflating or looking up the two views is printed and swallowed, which
	 * leaves tmcBarView and carView null.
	 */
	private void initView(){
		try {
			View v = LayoutInflater.from(getContext()).inflate(R.layout.view_trafficbar,null);
			addView(v);
			tmcBarView= (TmcBarView)v.findViewById(R.id.navi_sdk_apiTmcBarView);
			carView= (ImageView)v.findViewById(R.id.navi_sdk_apiTmcBarCar);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void update(int all,int pas, List<AMapTrafficStatus> aTrafficStatuses){
		try {
			tmcBarView.setData(aTrafficStatuses, all);
			tmcBarView.setCarView(carView);
			// Height stays zero until the bar is laid out, so before then only the data and car
			// view are passed on, and the cursor and redraw are skipped.
			if(tmcBarView.getHeight()>0){
				tmcBarView.setCursorPos(pas);
				tmcBarView.invalidate();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
