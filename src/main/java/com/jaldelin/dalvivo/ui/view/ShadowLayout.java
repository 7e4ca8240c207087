/*
 * Paints a white rounded rectangle with a blurred dark shadow behind its children, inset by the
 * shadow radius on every side. Padding of the same size keeps the children on the card. All sizes
 * are fixed in the constructor from the screen density.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a soft shadow round a white rounded card behind its children. The
 * padding keeps the children inside the shadow.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private float shadowRadius;
    private float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        shadowRadius = 5 * density;
        cornerRadius = 8 * density;
        // The shadow layer is only drawn in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw by default; clearing that flag lets the card be painted.
        setWillNotDraw(false);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#2a000000"));
        // This padding replaces any padding read from XML, because it is set after the super
        // constructor; at density 2 the shadow radius and the padding are both 10 px.
        int pad = (int) shadowRadius;
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by the shadow radius so the blur drawn outside it stays inside the
        // view's bounds; the children are drawn after onDraw, on top of the card.
        cardRect.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(cardRect, cornerRadius, cornerRadius, shadowPaint);
        super.onDraw(canvas);
    }
}
