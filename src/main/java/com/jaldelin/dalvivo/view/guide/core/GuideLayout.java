package com.jaldelin.dalvivo.view.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.view.guide.model.GuidePage;

/**
 * The overlay of a running guide: a dim background with the page's highlights cut out of it and
 * the page's own layout on top. One layout stays on screen for the whole sequence; each page is
 * put into it in turn.
 */
public class GuideLayout extends FrameLayout {
    /** Dim colour drawn behind the page layout. */
    public static final int BACKGROUND_COLOR = 0xb2000000;

    /**
     * Lets the caller change a highlight's cut-out before it is drawn, e.g. to animate it;
     * originRect is the rect around the highlighted view in this layout's coordinates.
     */
    public interface HighlightRectListener {
        RectF getHighLightRectF(RectF originRect);
    }

    private final GuideView guideView;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GuidePage page;
    private HighlightRectListener highlightRectListener;
    private float downX;
    private float downY;

    public GuideLayout(Context context, GuideView guideView) {
        super(context);
        this.guideView = guideView;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setClickable(true);
    }

    public GuidePage getPage() {
        return page;
    }

    /**
     * Replaces the shown page: inflates its layout into this view and hands it to the page's
     * binder.
     */
    public void setPage(GuidePage page) {
        this.page = page;
        removeAllViews();
        if (page.layoutRes != 0) {
            View content = LayoutInflater.from(getContext()).inflate(page.layoutRes, this, false);
            addView(content);
            if (page.binder != null) {
                page.binder.bind(new ViewHolder(getContext(), content), guideView);
            }
        }
        invalidate();
    }

    public void setGetHighLightRectFListener(HighlightRectListener listener) {
        this.highlightRectListener = listener;
        invalidate();
    }

    /**
     * The cut-out of one highlight in this layout's coordinates: the view's bounds widened by
     * the padding, then passed through the rect listener when one is set.
     */
    public RectF getHighlightRect(GuidePage.Highlight highlight) {
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationInWindow(own);
        highlight.view.getLocationInWindow(target);
        float left = target[0] - own[0];
        float top = target[1] - own[1];
        RectF rect = new RectF(left - highlight.padding, top - highlight.padding,
                left + highlight.view.getWidth() + highlight.padding,
                top + highlight.view.getHeight() + highlight.padding);
        if (highlightRectListener != null) {
            RectF changed = highlightRectListener.getHighLightRectF(rect);
            if (changed != null) {
                rect = changed;
            }
        }
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background and its holes are drawn in a layer of their own, so CLEAR only cuts the
        // dim colour and not what lies below the overlay.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND_COLOR);
        if (page != null) {
            for (GuidePage.Highlight highlight : page.highlights) {
                if (highlight.view == null) {
                    continue;
                }
                canvas.drawRoundRect(getHighlightRect(highlight), highlight.round, highlight.round, clearPaint);
            }
        }
        canvas.restoreToCount(save);
    }

    /**
     * Takes every touch so nothing below the overlay reacts. A tap inside a highlight that has a
     * click listener calls it with the highlighted view; any other tap moves on when the page is
     * cancelable.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (page == null) {
                    break;
                }
                for (GuidePage.Highlight highlight : page.highlights) {
                    if (highlight.view == null || highlight.options == null
                            || highlight.options.clickListener == null) {
                        continue;
                    }
                    RectF rect = getHighlightRect(highlight);
                    if (rect.contains(downX, downY) && rect.contains(event.getX(), event.getY())) {
                        // The listener gets the highlighted view, as if that view itself was
                        // tapped.
                        highlight.options.clickListener.onClick(highlight.view);
                        return true;
                    }
                }
                if (page.cancelable) {
                    guideView.nextPage();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
