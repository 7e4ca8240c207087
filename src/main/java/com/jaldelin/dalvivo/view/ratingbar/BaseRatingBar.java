/*
 * Shows numStars ImageViews in a horizontal row and keeps rating between minimumStars and
 * numStars. The constructor reads the two drawables and the padding from XML, then builds the
 * stars. Every rating change goes through setRating, which clamps, skips an unchanged value,
 * redraws through fillStars and then tells the listener. Touches map the x position to a rating
 * rounded up to stepSize.
 */
package com.jaldelin.dalvivo.view.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldelin.dalvivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 星级评分条：一排星，前 rating 颗为实心；可点按或拖动改分，改分时回调 OnRatingChangeListener
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChanged(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * One entry per child, in the same order as the row.
     */
    protected final List<ImageView> stars = new ArrayList<ImageView>();
    protected int numStars = 5;
    protected float rating;
    protected float stepSize = 1f;
    protected float minimumStars = 0;
    protected boolean clickable = true;
    protected int starPadding;
    protected Drawable emptyDrawable;
    protected Drawable filledDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
        emptyDrawable = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty);
        filledDrawable = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled);
        starPadding = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, 0);
        a.recycle();
        initStars();
    }

    protected void initStars() {
        removeAllViews();
        stars.clear();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            addView(star, params);
            stars.add(star);
        }
        // Redraws with the current rating so rebuilt stars keep their fill.
        fillStars(rating);
    }

    /** 前 rating 颗用实心图，其余用空心图 */
    protected void fillStars(float rating) {
        for (int i = 0; i < stars.size(); i++) {
            // Rounds up, so a rating of 2.5 fills three stars.
            stars.get(i).setImageDrawable(i < Math.ceil(rating) ? filledDrawable : emptyDrawable);
        }
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float rating, boolean fromUser) {
        // Clamps first, so 7 on a five-star bar becomes 5; a value equal to the current one after
        // clamping calls no listener.
        rating = Math.max(minimumStars, Math.min(rating, numStars));
        if (this.rating == rating) {
            return;
        }
        this.rating = rating;
        fillStars(rating);
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only this field is set; onTouchEvent checks it to accept or refuse touches.
        this.clickable = clickable;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would give a zero per-star width, so touches before layout are refused.
        if (!clickable || !isEnabled() || getWidth() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: width 300 and 5 stars give 60 per star; x 130 gives 2.17, which rounds
                // up to 3 with step 1, or to 2.5 with step 0.5.
                float perStar = (float) getWidth() / numStars;
                float raw = event.getX() / perStar;
                float stepped = (float) Math.ceil(raw / stepSize) * stepSize;
                setRating(stepped, true);
                // Down and move update the rating live; only the up counts as a click.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
