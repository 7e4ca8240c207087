/*
 * Counts down with Android's CountDownTimer and writes the remaining time into a text view on each
 * tick. Each constructor writes the starting value at once, so the view is filled before the first
 * tick. The hourMinute flag and the type string choose the text form. onFinish notifies an
 * optional CountDownListener.
 */
package com.dalvivo.framework.android.view;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;

public class MyCountTimer extends CountDownTimer {

	private TextView btn;
	private boolean hourMinute;
	/**
	 * Defaults to "", so the equals check in onTick is safe when no type is given.
	 */
	private String type = "";
	private CountDownListener mListener;

	/**
	 * One minute counted in one-second steps; the Button constructor starts the text at "60".
	 */
	public static final long DEFAULT_TIME_COUNT = 60 * 1000;
	public static final long DEFAULT_TIME_INTERVAL = 1000;

	public MyCountTimer(long millisInFuture, long countDownInterval, TextView btn) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
		btn.setText(String.valueOf(millisInFuture / 1000));
	}

	public MyCountTimer(Button btn) {
		super(DEFAULT_TIME_COUNT, DEFAULT_TIME_INTERVAL);
		this.btn = btn;
		btn.setText(String.valueOf(DEFAULT_TIME_COUNT / 1000));
	}

	public MyCountTimer(long millisInFuture, long countDownInterval, TextView btn, boolean hourMinute) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
		this.hourMinute = hourMinute;
		btn.setText(DateUtil.remainingTimeStr(millisInFuture));
	}

	public MyCountTimer(long millisInFuture, long countDownInterval, TextView btn, String type, boolean hourMinute) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
		this.hourMinute = hourMinute;
		this.type = type;
		// This constructor always writes the formatted string first, but onTick keeps that format
		// only while type is "freeReturnCar" and hourMinute is true.
		btn.setText(String.format(
				DalviVoApp.getMyApplication().getResources().getString(R.string.encounter_a_problem),
				DateUtil.remainingTimeStrms(millisInFuture)));
	}

	@Override
	public void onFinish() {
		if (mListener != null) {
			mListener.finishCountDown();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (hourMinute) {
			// 倒计时时间显示格式
			if (type.equals("freeReturnCar")) {
				btn.setText(String.format(
						DalviVoApp.getMyApplication().getResources().getString(R.string.encounter_a_problem),
						DateUtil.remainingTimeStrms(millisUntilFinished)
				));
			} else {
				btn.setText(DateUtil.remainingTimeStr(millisUntilFinished));
			}
		} else {
			// Integer division truncates, so 59999 ms shows "59".
			btn.setText(String.valueOf((millisUntilFinished / 1000)));
		}
	}

	/**
	 * This can be set before or after start; without it, finishing only stops ticking.
	 */
	public void setListener(CountDownListener mListener) {
		this.mListener = mListener;
	}

	public interface CountDownListener {
		public void finishCountDown();
	}
}
