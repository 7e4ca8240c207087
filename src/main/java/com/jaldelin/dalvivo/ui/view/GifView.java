/*
 * Plays an animated image decoded into an android.graphics.Movie, scaled to fill the view's width
 * and centered inside it. The movie comes from a resource id, read from XML attributes at
 * construction or passed to setMovieResource, or arrives ready-made through setMovie; both paths
 * request a new layout. onMeasure derives mScale and the measured size from the movie, and
 * onLayout turns them into centering offsets. onDraw then picks the frame time from the uptime
 * clock, draws that frame and schedules the next one. The frame loop keeps going only while
 * mVisible is true and mPaused is false, and the visibility callbacks keep mVisible current.
 */
package com.jaldelin.dalvivo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.jaldelin.dalvivo.R;

import java.io.InputStream;

import ioutil.IoUtils;

public class GifView extends View {

    /**
     * Loop length in milliseconds used when the movie reports a duration of zero, so the modulo in
     * updateAnimationTime always has a non-zero divisor.
     */
    private static final int DEFAULT_MOVIEW_DURATION = 1500;

    private int                   mMovieResourceId;
    private Movie                 mMovie;
    /**
     * Uptime in milliseconds at which playback began; zero means no animated frame has been drawn
     * yet.
     */
    private long                  mMovieStart;
    /**
     * Frame position in milliseconds handed to Movie.setTime: recomputed from the clock on every
     * playing frame, taken from setMovieTime while paused.
     */
    private int                   mCurrentAnimationTime = 0;
    /**
     * Offsets in view pixels that center the scaled movie, recomputed in each onLayout from the
     * view size and the measured movie size.
     */
    private float                 mLeft;
    private float                 mTop;
    /**
     * Ratio of measured width to movie width, applied to the canvas and divided out of the offsets
     * in drawAnimation.
     */
    private float                 mScale;
    private int                   mMeasuredMovieWidth;
    private int                   mMeasuredMovieHeight;
    private boolean               mVisible              = true;
    /**
     * Volatile so a value written on another thread is seen by the next onDraw.
     */
    private volatile boolean      mPaused               = false;
    private Handler               mHandler              = new Handler();
    private long                  startTime             = 0;

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public GifView(Context context, AttributeSet attrs,
                   int defStyle) {
        super(context, attrs, defStyle);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            // Only this view is drawn through a software layer; other views keep their own layer
            // type.
            setLayerType(LAYER_TYPE_SOFTWARE, null); // 声明使用软件加速（仅用于该view）
        }

        /*
         * 先读取要绘制的资源Id
         */
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyle, R.style.Widget_GifView);
        // Reads the first and second attributes of the GifView styleable: -1 means no movie
        // resource was given, and playback is not paused unless the attribute says so.
        mMovieResourceId = array.getResourceId(0, -1);
        mPaused = array.getBoolean(1, false);

        /*
         * 若设置有Id，则加载
         */
        if (mMovieResourceId != -1) {
            // Decoding here, before the first measure pass, lets onMeasure size the view from the
            // movie right away.
            mMovie = decodeMovieResource(mMovieResourceId);
        }

        array.recycle();// 及时回收
    }

    public GifView(Context context) {
        this(context, null);
    }

    /**
     * 设置要绘制的资源Id
     */
    public void setMovieResource(int movieResId) {
        this.mMovieResourceId = movieResId;
        // Decodes on the calling thread; requestLayout follows because the measured height depends
        // on the new movie's size.
        mMovie = decodeMovieResource(mMovieResourceId);
        requestLayout();
    }

    private Movie decodeMovieResource(int resId) {
        InputStream is = getResources().openRawResource(resId);
        try {
            // Movie.decodeStream returns null for a stream it cannot decode, which leaves the view
            // measured at its minimum size and drawing nothing.
            return Movie.decodeStream(is);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * 设置Movie，如果外界在Java层面得到Movie对象的话
     */
    public void setMovie(Movie movie) {
        this.mMovie = movie;
        // A new movie can have a different aspect ratio, so measure and layout must run again
        // before it is drawn.
        requestLayout();
    }

    /**
     * 获取动画
     */
    public Movie getMovie() {
        return mMovie;
    }

    /**
     * 设置进度定位
     */
    public void setMovieTime(int position) {
        this.mCurrentAnimationTime = position;
        // Has a visible effect only while paused; during playback onDraw overwrites the position
        // from the clock on the next frame.
        invalidate();
    }

    /**
     * 暂停
     */
    public void setPaused(boolean paused) {
        // mMovieStart is not reset, and the clock keeps running while paused, so resuming jumps to
        // the elapsed-time position rather than the paused frame.
        this.mPaused = paused;
        invalidate();
    }

    /**
     * 获取暂停状态
     */
    public boolean isPaused() {
        return mPaused;
    }

    /**
     * 测量绘制大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie != null) {// Movie对象存在
            /*
             * 获取资源宽高 当前控件的建议宽高
             */
            int movieWidth = mMovie.width();
            int movieHeight = mMovie.height();
            // Only the width spec is used; the height follows from the aspect ratio. Example: a
            // 200x150 movie with 400 available gives mScale 2, width 400 and height 300.
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

            /*
             * 按宽度比例重新计算宽高
             */
            mScale = 1f / ((float) movieWidth / maxWidth);

            mMeasuredMovieWidth = maxWidth;
            mMeasuredMovieHeight = (int) (movieHeight * mScale);

            //必须调用父类的setMeasuredDimension来储存测量到的宽高
            setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);
        } else {// Movie对象不存在，保持原样
            // With no movie, the view measures at its minimum size, and onDraw skips drawing.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    /**
     * 设置其布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        //计算图像绘制左和顶的位置，使其居中显示
        mLeft = (getWidth() - mMeasuredMovieWidth) / 2.0f;
        // Example: a view 500 high holding a movie measured at 300 gives mTop (500 - 300) / 2 =
        // 100.
        mTop = (getHeight() - mMeasuredMovieHeight) / 2.0f;

        // Layout also refreshes the visibility flag, so it is correct before the first frame loop
        // starts.
        mVisible = getVisibility() == View.VISIBLE;
    }

    /**
     * 随系统刷新而回调
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie != null) {
            // The paused branch redraws the stored frame without scheduling another invalidate, so
            // the loop stops until something invalidates the view again.
            if (!isPaused()) {
                updateAnimationTime();// 记录动画更新时间
                drawAnimation(canvas);// 绘制一帧
                invalidateView();// 驱动随系统刷新
            } else {
                drawAnimation(canvas);// 继续绘制当前
            }
        }
    }

    @SuppressLint("NewApi")
    private void invalidateView() {
        // When the view is not visible, no redraw is scheduled and the animation loop halts; the
        // visibility callbacks call this again to restart it.
        if (mVisible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On API 16 and later the redraw is tied to the next display frame instead of
                // running right away.
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    /**
     * 动画时间计时，以便确定绘制哪一帧
     */
    private void updateAnimationTime() {
        long now = SystemClock.uptimeMillis();
        // Zero marks the first animated frame, which becomes time 0 of the loop.
        if (mMovieStart == 0) { // first time
            mMovieStart = now;
        }

        int dur = mMovie.duration();
        if (dur == 0) {
            dur = DEFAULT_MOVIEW_DURATION;
        }
        // Example: 3700 ms after start with a 1500 ms duration gives frame position 3700 % 1500 =
        // 700.
        mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
    }

    /**
     * 绘制动画一帧
     */
    private void drawAnimation(Canvas canvas) {
        mMovie.setTime(mCurrentAnimationTime);
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        // The canvas is scaled, so the pixel offsets are divided by mScale before drawing.
        // Example: mTop 100 at scale 2 draws at 50 movie units, which lands at 100 pixels after
        // scaling.
        canvas.scale(mScale, mScale);
        mMovie.draw(canvas, mLeft / mScale, mTop / mScale);
        canvas.restore();
    }

    /**
     * 回调更改可见性
     */
    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Turning the screen off stops the frame loop; turning it on restarts it through
        // invalidateView.
        mVisible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    /**
     * 回调更改可见性
     */
    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this view's own visibility value is checked, not the visibility of the view that
        // changed.
        mVisible = visibility == View.VISIBLE;
        invalidateView();
    }

    /**
     * 回调更改窗口可见性
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding the window stops scheduling frames; showing it again resumes the loop.
        mVisible = visibility == View.VISIBLE;
        invalidateView();
    }
}
