/*
 * Swaps a ViewPager's internal scroller for this one through reflection, so every page change
 * animates over duration milliseconds, 2000 unless setDuration changes it.
 */
package com.jaldelin.dalvivo.module.hometab;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 以固定时长滚动的 ViewPager 滚动器
 */
public class ViewPagerScroller extends Scroller {

	/**
	 * Read at each startScroll, so setDuration affects the next scroll, not one already running.
	 */
	public int duration = 2000;

	public int getScrollDuration() {
		return duration;
	}

	/**
	 * Writes this instance into the pager's private mScroller field; if the field is absent or
	 * inaccessible, the exception is only printed and the pager keeps its own scroller.
	 */
	public void attachTo(ViewPager pager) {
		try {
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(pager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * The requested duration is ignored in favour of the field, so calls from the pager with a
	 * computed time still take duration ms.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	public ViewPagerScroller(Context context, Interpolator interpolator,
			boolean flywheel) {
		super(context, interpolator, flywheel);
	}

	public ViewPagerScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public ViewPagerScroller(Context context) {
		super(context);
	}

}
