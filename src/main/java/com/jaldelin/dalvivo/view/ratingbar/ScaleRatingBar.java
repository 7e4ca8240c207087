/*
 * Reuses BaseRatingBar's filling and, on each redraw, scales every filled star to 1.2 and animates
 * it back to 1 over POP_DURATION ms.
 */
package com.jaldelin.dalvivo.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A BaseRatingBar whose filled stars pop (grow and settle back) when the rating changes.
 */
public class ScaleRatingBar extends BaseRatingBar {

    private static final long POP_DURATION = 150;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void fillStars(float rating) {
        super.fillStars(rating);
        // Uses the same rounded-up count as the base fill.
        for (int i = 0; i < getChildCount() && i < Math.ceil(rating); i++) {
            final View star = getChildAt(i);
            // Cancelling first restarts a pop that is still running, so fast drags do not leave a
            // star enlarged.
            star.animate().cancel();
            star.setScaleX(1.2f);
            star.setScaleY(1.2f);
            star.animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION).start();
        }
    }
}
