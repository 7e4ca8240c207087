/*
 * setData copies the traffic stretches and the total route length, setCursorPos stores the metres
 * driven and moves the car icon, and onDraw stacks coloured stretches upward from the bottom, then
 * paints the driven part gray over them. Positions are fractions of totalLength scaled to the
 * view's height.
 */
package com.jaldelin.dalvivo.module.navigation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical traffic bar of a navigation: the route runs from the bottom (start) to the top (end),
 * each stretch coloured by its traffic (unknown blue, smooth green, slow yellow, jammed red,
 * badly jammed dark red), the part already driven gray, and the car icon placed at the point
 * reached.
 */
public class TmcBarView extends View {

    /**
     * Holds a copy, so later changes to the caller's list do not reach the bar.
     */
    public final List<AMapTrafficStatus> statuses = new ArrayList<>();
    public int totalLength;
    public int passedLength;
    public ImageView carView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TmcBarView(Context context) {
        this(context, null);
    }

    public TmcBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<AMapTrafficStatus> trafficStatuses, int total) {
        statuses.clear();
        if (trafficStatuses != null) {
            statuses.addAll(trafficStatuses);
        }
        totalLength = total;
    }

    public void setCarView(ImageView carView) {
        this.carView = carView;
    }

    /**
     * @param passed metres already driven
     */
    public void setCursorPos(int passed) {
        passedLength = passed;
        // A zero total or a view not yet laid out would give a meaningless position, so the car is
        // left where it is.
        if (carView != null && totalLength > 0 && getHeight() > 0) {
            // Example: top 100, height 400, 250 of 1000 m driven gives 100 + 400 × 0.75 = 400; the
            // car's centre is then placed there. Passing the total is clamped to the top edge.
            float y = getTop() + getHeight() * (1 - Math.min(1f, passed / (float) totalLength));
            carView.setY(y - carView.getHeight() / 2f);
        }
    }

    public int colorOf(int status) {
        switch (status) {
            case 1:
                return Color.parseColor("#05C300");
            case 2:
                return Color.parseColor("#FFD615");
            case 3:
                return Color.parseColor("#F31D20");
            case 4:
                return Color.parseColor("#A8090B");
            default:
                return Color.parseColor("#1A6DFF");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (totalLength <= 0 || height <= 0) {
            return;
        }
        float bottom = height;
        for (AMapTrafficStatus status : statuses) {
            // Example: height 400 and total 1000 m make a 250 m stretch 100 px tall.
            float part = height * status.getLength() / (float) totalLength;
            paint.setColor(colorOf(status.getStatus()));
            // The top is clamped at 0, so a stretch that overruns the bar is cut off at its top
            // edge.
            canvas.drawRect(0, Math.max(0, bottom - part), width, bottom, paint);
            bottom -= part;
            // Once the bar is full, the remaining stretches are skipped.
            if (bottom <= 0) {
                break;
            }
        }
        // Drawn after the colours so it covers them; example: 500 of 1000 m on a 400 px bar grays
        // the bottom 200 px.
        float passed = height * Math.min(1f, passedLength / (float) totalLength);
        if (passed > 0) {
            paint.setColor(Color.parseColor("#BEBEBE"));
            canvas.drawRect(0, height - passed, width, height, paint);
        }
    }
}
