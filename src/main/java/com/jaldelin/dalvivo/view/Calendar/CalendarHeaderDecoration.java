/*
 * Draws a pinned month title across the top of a calendar RecyclerView after the rows are drawn.
 * It takes the month key of the first visible row as the title. It then scans the visible rows for
 * the first one of view type 2. When that row is from another month and has scrolled within the
 * header height, the pinned title is shifted up so that row pushes it out.
 */
package com.jaldelin.dalvivo.view.Calendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarHeaderDecoration extends RecyclerView.ItemDecoration {

    public Paint paint = new Paint();
    public Paint paintText = new Paint();

    public Paint mPaint = new Paint();

    public CalendarHeaderDecoration() {
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);

        paintText.setColor(Color.parseColor("#ff6600"));
        paintText.setAntiAlias(true);

        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#dddddd"));

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //获取偏移量
        int offset = 0;
        //没有子View时不绘制
        if (parent.getChildCount() <= 0) {
            return;
        }
        //获取标题的高度
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // Header height is 50dp in pixels, rounded by adding 0.5 before truncating: with density 2
        // that is 100.5, giving 100.
        int headerHeight = (int) (50 * density + 0.5f);
        // 获取CalendarAdapter
        CalendarList.CalendarAdapter adapter = (CalendarList.CalendarAdapter) parent.getAdapter();
        //获取标题
        View view = parent.getChildAt(0);
        // The title comes from the adapter position of child 0. This needs the adapter to be a
        // CalendarList.CalendarAdapter, or the cast above throws.
        String tag = adapter.days.get(parent.getChildAdapterPosition(view)).getMonthKey();
        String nextTag = "";
        int nextTop = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // 获取child的ViewHolder
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // 如果child是Header
            if (2 == holder.getItemViewType()) {
                // Only the first visible type-2 row counts, which is why the loop breaks here.
                nextTag = adapter.days.get(parent.getChildAdapterPosition(child)).getMonthKey();
                nextTop = child.getTop();
                break;
            }
        }

        // With a header height of 100 and the next month's row at top 40, the offset is 60. It is
        // then negated to -60, so the white bar spans -60 to 40 and ends where that row begins.
        if (!nextTag.equals(tag) && nextTop < headerHeight) {
            offset = headerHeight - nextTop;
        }
        offset = 0 - offset;
        c.drawRect(parent.getLeft(), offset, parent.getRight(), offset + headerHeight, paint);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(15 * density + 0.5f);
        // Text is centred horizontally at half the parent's right edge, using integer division.
        // Its baseline sits at half of the bar's visible bottom, so it rises along with the bar.
        c.drawText(tag, parent.getRight() / 2, (offset + headerHeight) / 2, paintText);
    }

}
