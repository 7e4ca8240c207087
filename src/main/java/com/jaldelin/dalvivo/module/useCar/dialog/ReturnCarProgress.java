/*
 * Draws a rounded progress bar over a full-width track, filling from the left to progressWidth
 * while loading or progressing and across the whole width in a second colour once finished.
 * startLoading grows the bar to 30% in steps every 150 ms, startAnimation then carries on from
 * that stored fraction every 10 ms until full and calls the listener, and setFinished jumps
 * straight to full. One RxJava interval at a time lives in timer, and each state change and
 * detaching disposes it. width comes only from onSizeChanged, so before layout the bar has zero
 * width.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.common.DisplayUtils;

public class ReturnCarProgress extends View {
    public Paint bgPaint;
    public Paint progressPaint;
    /**
     * Fraction of width filled, set only by loading ticks; startAnimation adds to it without
     * storing the sum.
     */
    public float progress;
    public int width;
    private static final int LOADING = 0;
    private static final int PROGRESS = 1;
    private static final int FINISH = 2;
    /**
     * -1 matches no state, so until a start method runs onDraw paints only the track.
     */
    public int state = -1;
    public float progressWidth = 0;
    /**
     * Disposable of the running interval, captured in doOnSubscribe so a later start or
     * setFinished can stop it.
     */
    public Disposable timer;
    public Paint finishPaint;

    public ReturnCarProgress(Context context) {
        this(context, null);
    }

    public ReturnCarProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnCarProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setFinished() {
        state = FINISH;
        disposeTimer();
        invalidate();
    }

    public final void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#ecf1ef"));
        bgPaint.setStrokeWidth(1);
        bgPaint.setStrokeCap(Paint.Cap.SQUARE);
        bgPaint.setAntiAlias(true);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(ResourceUtils.getColor(R.color.n14DB4D));
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setStrokeWidth(1);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        finishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishPaint.setColor(ResourceUtils.getColor(R.color.nA1216C));
        finishPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        finishPaint.setStrokeWidth(1);
        finishPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final void disposeTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    public void startLoading(){
        state = LOADING;
        disposeTimer();
        Observable.interval(0, 150, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        timer = disposable;
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Tick n gives n/100: tick 30 yields 0.3f, which still redraws and then disposes
                // the timer, about 4.5 s after the start.
                progress = aLong / 100f;
                progressWidth = progress * width;
                if (progress <= 0.3f) {
                    invalidate();
                }
                if (progress >= 0.3f && timer != null && !timer.isDisposed()) {
                    timer.dispose();
                }
            }
        });
    }

    public void startAnimation(final CompleteListener listener) {
        state = PROGRESS;
        disposeTimer();
        Observable.interval(0, 10, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                timer = disposable;
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // continue from the loading progress without changing it
                float current = progress + aLong / 100f;
                // Starting from 0.3 the bar needs about 70 ticks, roughly 700 ms, to fill; if
                // startLoading never ran, progress is 0 and it needs 100.
                progressWidth = current * width;
                if (current <= 1) {
                    invalidate();
                }
                // The listener fires on the first tick whose float sum reaches or passes 1.
                if (current >= 1) {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                // Disposing on the completing tick stops the interval, so no later tick calls the
                // listener again.
                if (current >= 1 && timer != null && !timer.isDisposed()) {
                    timer.dispose();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from invalidating a view that is no longer attached.
        disposeTimer();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Track drawn first on every frame, full width, 5.77 dp high with 10 px corners; the fills
        // below paint over it.
        canvas.drawRoundRect(new RectF(0, 0, width, DisplayUtils.dpToPxFloat(5.77f)), 10,10,bgPaint);
        if (state == FINISH) {//绘制进度条到满
            canvas.drawRoundRect(new RectF(0, 0, width, DisplayUtils.dpToPxFloat(5.77f)), 10,10,finishPaint);
        } else if (state == PROGRESS) {//绘制进度条到加载状态
            canvas.drawRoundRect(new RectF(0, 0, progressWidth, DisplayUtils.dpToPxFloat(5.77f)) , 10,10,progressPaint);
        } else if (state == LOADING) {
            canvas.drawRoundRect(new RectF(0, 0, progressWidth, DisplayUtils.dpToPxFloat(5.77f)) , 10,10,progressPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }


    /**
     * Called on the main thread, because of the interval's observeOn, once startAnimation reaches
     * full width.
     */
    public interface CompleteListener {
        void onComplete();
    }
}
