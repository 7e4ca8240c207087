/*
 * Day cell text for the calendar grid. It records whether the cell is today, a range start or a
 * range end, and recolors its text from a color resource when one of those is set. The empty and
 * fill colors are only stored, because onDraw hands all drawing to the base text view.
 */
package com.jaldelin.dalvivo.module.DailyRental.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldelin.dalvivo.R;

public class CalendarDayTextView extends AppCompatTextView {

    public Context context;

    public boolean today;

    public int emptyColor = Color.parseColor("#00ff00");

    public int fillColor = Color.parseColor("#00ff00");

    public Paint fillPaint;

    public Paint outlinePaint;

    public boolean startSelected, endSelected;

    public CalendarDayTextView(Context context) {
        super(context);
        setContext(context);
    }

    public CalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    /**
     * Both constructors call this first, because markStart, markEnd and setToday read resources
     * through this context.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * The text turns white whatever the argument is, so markEnd(false) clears the flag but keeps
     * the white color; markStart behaves the same way.
     */
    public void markEnd(boolean end) {
        this.endSelected  = end;
        this.setTextColor(context.getResources().getColor(R.color.white));
    }

    public void markStart(boolean rangeStart) {
        this.startSelected = rangeStart;
        this.setTextColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setToday(boolean today) {
        this.today = today;
        this.setTextColor(context.getResources().getColor(R.color.n14DB4D));
    }
}
