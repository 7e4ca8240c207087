/*
 * Draws a row of slanted segments, one per label, with a highlight that shows the current step and
 * slides one segment width when the step changes. setTxtList and setTxtListBack set step, animate
 * offset and invalidate; onDraw builds every path from step, offset, slantWidth and the measured
 * width. While step 0 is selected, cycleAnimation runs a chain of delayed callbacks that start
 * fade animators writing alpha. The stopped, pulsing and pausedOnDetach flags tie that chain to
 * step changes, clearAnimation and window attach and detach.
 */
package com.jaldelin.dalvivo.module.exchange.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomTextView extends View{
	
	//高亮部分矩形颜色
	private int highlightColor = 0xffff0000;
	//普通矩形的颜色
	private int segmentColor = 0xff00ff00;
	
	//选中文字
	private int step;
	
	//矩形ac边延长长度
	private int slantWidth=20; 
	
	private int textSize = 30; 
	//文字描述
	private List<String> labels ;
	
	private Paint paint;
	/**
	 * onMeasure uses this starting value; onDraw resets it to labels.size() on every draw.
	 */
	private int itemCount = 4;
	/**
	 * Horizontal shift of the highlight in pixels, animated between 0 and one segment width.
	 */
	private int offset=0;

	private Rect textBounds;
	//高亮部分透明度
	private float alpha = 1;


	public CustomTextView(Context context) {
		this(context, null);
	}
	
	public CustomTextView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
		
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyleAttrs){
		super(context, attrs, defStyleAttrs);
		step = 0;
		offset=0;
		labels = new ArrayList<>();
		// Both start at 1, so the first cycleAnimation tick gives count 1, which is a fade-out.
		tickCount = 1;
		loopCount = 1;
		labels.add("选择车辆");
		labels.add("去换车点");
		labels.add("还当前车辆");
		labels.add("取下一辆车");
		// getIndexCount only covers attributes that are set, so unset ones keep the field defaults
		// (20 for slantWidth, 30 px text).
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.MyPre, defStyleAttrs, 0);
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);
			switch (attr) {
			case 2:
				//高亮颜色
				highlightColor = a.getColor(attr, 0xffff0000);
				break;
			case 5:
				//普通矩形颜色
				segmentColor = a.getColor(attr, 0xff00ff00);
				break;

			case 1:
				// 默认设置为16sp，TypeValue也可以把sp转化为px
				textSize = a.getDimensionPixelSize(attr, (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
								getResources().getDisplayMetrics()));
				break;
			case 0:
				//矩形a,c 的延长
				slantWidth = a.getInt(attr,40);
				break;
			}

		}
		a.recycle();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);

		textBounds = new Rect();
	}

	private int tickCount;
	private int loopCount;

	//获取文字宽度
	public static int measureTextWidth(Paint paint, String text) {
		// Each character's width is rounded up separately, so widths 10.2 and 9.5 give 11 + 10 =
		// 21.
		if (text == null || text.length() <= 0) {
			return 0;
		}
		int len = text.length();
		float []widths = new float[len];
		paint.getTextWidths(text, widths);
		int textWidth = 0;
		for (int j = 0; j < len; j++) {
			textWidth += (int) Math.ceil(widths[j]);
		}
		return textWidth;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			// Without EXACTLY, the size comes from the labels plus padding: itemCount segments,
			// each as wide as the widest label plus slantWidth. The height puts the baseline, at
			// three quarters of it, one text size below the top.
			paint.setTextSize(textSize);
			int widestLabel = 0;
			for (String label : labels) {
				widestLabel = Math.max(widestLabel, measureTextWidth(paint, label));
			}
			width = getPaddingLeft() + itemCount * (widestLabel + slantWidth) + getPaddingRight();
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			// Multiplying before dividing keeps the fraction: textSize 30 gives 40, whereas 4/3
			// alone would truncate to 1.
			height = getPaddingTop() + textSize * 4 / 3 + getPaddingBottom();
		}
		setMeasuredDimension(width, height);

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	/**
	 * The posted animator runs offset from 0 to one segment width. With width 400 and four items,
	 * select 2 moves the highlight's top edge from 100..200 to 200..300. Select 0 starts the
	 * pulse; other values stop it and clear pausedOnDetach, so reattaching won't restart it.
	 */
	public void setTxtList(int select){
		offset=0;
		step = select;
		steppedBack = false;
		ThreadUtil.post(new Runnable() {
			@Override
			public void run() {
				ValueAnimator va = ValueAnimator.ofInt(0, getMeasuredWidth()/itemCount);
				va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {

						offset = (int) animation.getAnimatedValue();
						invalidate();
					}
				});
				va.setInterpolator(new AccelerateInterpolator()); // 加速插值器
				va.setDuration(200);
				va.start();

				invalidate();
			}
		});

        if (select==0){
            startPulse();
        }else {
            stopped = true;
            pausedOnDetach = false;
        }

	}

	/**
	 * step is stored as select+1 and offset runs down from one segment width to 0. So select 1
	 * with 100-pixel segments moves the top edge from 200..300 to 100..200.
	 */
	public void setTxtListBack(int select){
		this.offset=0;
		step = select+1;
		steppedBack = true;
		ThreadUtil.post(new Runnable() {
			@Override
			public void run() {
				ValueAnimator va = ValueAnimator.ofInt(getMeasuredWidth()/itemCount,0);
				va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {

						offset = (int) animation.getAnimatedValue();
						invalidate();
					}
				});
				va.setInterpolator(new AccelerateInterpolator()); // 加速插值器
				va.setDuration(200);
				va.start();

				invalidate();
			}
		});

		if (select==0){
            startPulse();
        }else {
            stopped = true;
            pausedOnDetach = false;
        }

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);


		if (labels == null){
			return;
		}

		itemCount = labels.size();

		for(int i = 0; i < itemCount; ++i){

			// Bottom corners sit slantWidth left of the top ones, giving the slant; the last
			// segment's right side stays vertical.
			Path path = new Path();
			path.moveTo(getMeasuredWidth()/itemCount * i, 0);
			path.lineTo(getMeasuredWidth()/itemCount * (i+1), 0);
			path.lineTo(getMeasuredWidth()/itemCount * (i+1) - (i == itemCount-1 ? 0 : slantWidth), getMeasuredHeight());
			path.lineTo(getMeasuredWidth()/itemCount * i - slantWidth, getMeasuredHeight());
			path.close();

			paint.setColor(segmentColor);
			canvas.drawPath(path, paint);
		}


		Path pathSelectd = new Path();
		// At step 0 the left edges are pinned to 0, so the highlight grows from nothing to one
		// segment width as offset rises.
		pathSelectd.moveTo(step-1 <0 ? 0:(getMeasuredWidth()/itemCount * (step-1) + offset), 0);
		pathSelectd.lineTo(getMeasuredWidth()/itemCount * step + offset,0);
		pathSelectd.lineTo(step ==3 ? getMeasuredWidth()/itemCount * step + offset:getMeasuredWidth()/itemCount * step + offset - slantWidth, getMeasuredHeight());
		pathSelectd.lineTo(step-1 >=0 ?(getMeasuredWidth() / itemCount * (step - 1)) + offset - slantWidth:0,getMeasuredHeight());
		pathSelectd.close();

		paint.setColor(highlightColor);

		// alpha starts at 1, so the highlight is opaque before the first fade callback.
		if (stopped){
            alpha = 1;
        }

		// 0.75 gives alpha 191. The later setColor calls carry their own full alpha, so lines and
		// labels are not faded.
		paint.setAlpha((int)(255f * alpha));
		canvas.drawPath(pathSelectd, paint);


		for(int i = 0; i < itemCount; i++){
			paint.setColor(0xFFffffff);

			if (i != (itemCount-1)) {
				canvas.drawLine(getMeasuredWidth() / itemCount * (i + 1), 0, getMeasuredWidth() / itemCount * (i + 1) -slantWidth, getMeasuredHeight(), paint);
			}

			// Labels before the selected segment turn grey. After setTxtListBack step is one
			// higher, so step-1 keeps the same cut.
			paint.setColor(i < (steppedBack ? step - 1 : step) ?Color.parseColor("#FF9DAFBD"): 0xFFffffff);
			paint.setTextSize(textSize);

			// Centred in the segment's top width, nudged 5 pixels left, with the baseline at three
			// quarters of the height.
			canvas.drawText(labels.get(i), getMeasuredWidth()/itemCount*i + getMeasuredWidth()/itemCount/2-measureTextWidth(paint,labels.get(i))/2-5,getHeight()/4*3+textBounds.height()/2,paint);
		}

	}

	/**
	 * Each call schedules one tick 500 ms later. tickCount 1 to 4 give fade-out, fade-in,
	 * fade-out, fade-in; at 5 the chain pauses 1000 ms and resets tickCount, with another 1000 ms
	 * after every second round. stopped is checked only after a fade tick. So the chain runs on
	 * through pauses and ends at the next fade tick, clearing pulsing.
	 */
	public void cycleAnimation(){
		ThreadUtil.postDelayed(new Runnable() {
			@Override
			public void run() {
				int count = tickCount % 5;
				if (count == 0) {
					ThreadUtil.postDelayed(new Runnable() {
						@Override
						public void run() {
							tickCount = 1;

							if (loopCount % 2 == 0) {
								ThreadUtil.postDelayed(new Runnable() {
									@Override
									public void run() {
										tickCount = 1;
										loopCount = 1;
										cycleAnimation();
									}
								}, 1000);


							} else {
								loopCount++;
								cycleAnimation();
							}


						}
					}, 1000);

				} else {
					if (count % 2 == 0) {
						startFadeIn();
					} else {
						startFadeOut();

					}
					tickCount++;

					LogUtil.e(tickCount + "");


                    if (!stopped){
                        cycleAnimation();
                    }else {
                        pulsing = false;
                        invalidate();
                    }
				}
			}
		}, 500);
	}

	private ValueAnimator alphaInAnimator;
	private ValueAnimator alphaOutAnimator;
    private boolean stopped;
    /**
     * True from startPulse until the chain ends, so only one chain of callbacks runs at a time.
     */
    private boolean pulsing;
    /**
     * Records at detach that a pulse was running, so onAttachedToWindow can restart it.
     */
    private boolean pausedOnDetach;
    /**
     * Set by setTxtListBack, whose stored step is one higher than the selection.
     */
    private boolean steppedBack;

    /**
     * If a chain is still running, clearing stopped lets it continue; a new chain starts only when
     * none is running.
     */
    private void startPulse() {
        stopped = false;
        if (!pulsing) {
            pulsing = true;
            cycleAnimation();
        }
    }

	@Override
	protected void onDetachedFromWindow() {
		// Setting stopped lets the chain end while the view is off screen.
		pausedOnDetach = pulsing && !stopped;
		stopped = true;
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (pausedOnDetach) {
			pausedOnDetach = false;
			startPulse();
		}
	}

    private void startFadeIn() {

		// Lasts 500 ms, the same as a tick, so each fade finishes as the next one starts.
		alphaInAnimator = ValueAnimator.ofFloat(.75f, 1);

		alphaInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				alpha = ((float) animation.getAnimatedValue());
				postInvalidate();

			}
		});

		alphaInAnimator.setDuration(500);
		alphaInAnimator.start();
	}

	public void startFadeOut() {

		alphaOutAnimator = ValueAnimator.ofFloat(1 , .75f);

		alphaOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {

				alpha = ((float) animation.getAnimatedValue());
				postInvalidate();

			}
		});

		alphaOutAnimator.setDuration(500);
		alphaOutAnimator.start();
	}

	@Override
	public void clearAnimation(){
        stopped = true;
        pausedOnDetach = false;
    }

}
