/*
 * Draws a rounded card in a chosen fill colour behind its children, with an optional blurred
 * shadow around it. Each setter for content padding, shadow visibility, shadow size or hidden
 * sides calls updateShadow. updateShadow reapplies the shadow layer, recomputes the view padding
 * and redraws. onDraw places the card using the same shadow size, so the padding and the card
 * edges stay in step. The left and bottom shadow can be hidden, which lets the card reach those
 * edges of the view.
 */
package com.jaldelin.dalvivo.ui.view.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card: a rounded background with a soft shadow round it. The shadow takes shadowLimit pixels
 * on each side that is not hidden; the content padding is added inside the card.
 */
public class MyCardView extends FrameLayout {

    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private final float cornerRadius;
    private int shadowLimit;
    private boolean showShadow = true;
    private boolean shadowHiddenLeft;
    private boolean shadowHiddenBottom;
    private int contentLeft;
    private int contentTop;
    private int contentRight;
    private int contentBottom;

    public MyCardView(Context context) {
        this(context, null);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        shadowLimit = (int) (5 * density);
        // The software layer lets the paint's shadow layer draw, and clearing willNotDraw makes
        // the FrameLayout call onDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        cardPaint.setColor(Color.WHITE);
        updateShadow();
    }

    /** The card's fill colour. */
    public void setLayoutBackground(int color) {
        cardPaint.setColor(color);
        invalidate();
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        contentLeft = left;
        contentTop = top;
        contentRight = right;
        contentBottom = bottom;
        updateShadow();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        updateShadow();
    }

    /** The room the shadow takes on each side, in pixels. */
    public void setShadowLimit(int shadowLimit) {
        this.shadowLimit = shadowLimit;
        updateShadow();
    }

    public void setShadowHiddenLeft(boolean hidden) {
        this.shadowHiddenLeft = hidden;
        updateShadow();
    }

    public void setShadowHiddenBottom(boolean hidden) {
        this.shadowHiddenBottom = hidden;
        updateShadow();
    }

    /**
     * When the shadow is turned off the size is 0, which removes the shadow layer and the shadow
     * share of the padding but keeps the content padding.
     */
    private int shadowSize() {
        return showShadow ? shadowLimit : 0;
    }

    private void updateShadow() {
        int size = shadowSize();
        if (size > 0) {
            cardPaint.setShadowLayer(size, 0, 0, Color.parseColor("#2a000000"));
        } else {
            cardPaint.clearShadowLayer();
        }
        int left = shadowHiddenLeft ? 0 : size;
        int bottom = shadowHiddenBottom ? 0 : size;
        // This replaces any padding from XML. For example, with a 10 px shadow, 4 px content
        // padding on all sides and the left shadow hidden, the padding is left 4, top 14, right
        // 14, bottom 14.
        setPadding(left + contentLeft, size + contentTop, size + contentRight, bottom + contentBottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = shadowSize();
        // The top and right edges always keep the shadow inset; only the left and bottom can reach
        // the view's edge.
        cardRect.set(shadowHiddenLeft ? 0 : size, size, getWidth() - size,
                getHeight() - (shadowHiddenBottom ? 0 : size));
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, cardPaint);
        super.onDraw(canvas);
    }
}
