/*
 * A vertical calendar container. It inflates the calendar body layout into itself, fills a week
 * header grid whose column count comes from its entries, and shows days in a RecyclerView driven
 * by one CalendarAdapter. A divider decoration draws a label for list positions, using the date of
 * the day the adapter returns at each position. The getters expose the list, its adapter and its
 * layout manager to callers.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

import app.main.core.util.ColorRes;
import app.main.core.view.picker.calendar.adapter.CalendarAdapter;
import app.main.core.view.picker.calendar.format.DateFormatter;
import app.main.core.view.picker.calendar.widget.decoration.DecorationLabelProvider;
import app.main.core.view.picker.calendar.widget.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;
    /**
     * Created during field initialization, before the constructor body runs, so getAdapter() is
     * already non-null when the list is wired up.
     */
    public final CalendarAdapter adapter = new CalendarAdapter();

    public CalendarAdapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Attaches the calendar_body layout to this view. The week grid and list lookups below
        // need it inflated first.
        ViewUtil.getView(R.layout.calendar_body, this, true);

        initWeekView(context);

        recyclerView = (RecyclerView) findViewById(R.id.calendar_body_content);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
        // The decoration is added after the adapter is set, because its label callback queries
        // that adapter by position.
        addDayDecoration(recyclerView);
    }

    private void initWeekView(Context context) {

        // SimpleAdapter maps the single key in from to the calendar_week_item_day text view of
        // each header cell.
        String[] from = new String[]{""};
        int[] to = new int[]{R.id.calendar_week_item_day};

        String[] weekText = new String[]{"", "", "", "", "", "", ""};
        List<Map<String, String>> data = new ArrayList<>();
        // One map per header entry, each holding its text under the shared key.
        for (String aWeekText : weekText) {
            Map<String, String> weekData = new HashMap<>();
            weekData.put(from[0], aWeekText);
            data.add(weekData);
        }

        ListAdapter listAdapter = new SimpleAdapter(context, data, R.layout.calendar_week_item, from, to);
        GridView weekView = (GridView) findViewById(R.id.calendar_body_week);
        // The column count equals the number of entries, seven, so all entries sit side by side in
        // one row.
        weekView.setNumColumns(listAdapter.getCount());
        weekView.setAdapter(listAdapter);
        // A transparent selector keeps header cells from showing a highlight when touched.
        weekView.setSelector(new ColorDrawable(Color.TRANSPARENT));

    }

    public void addDayDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(DividerDecoration.Builder.create(new DecorationLabelProvider() {
            @Override
            public String getLabel(int position) {
                // The label is the date of the adapter's day at this position, formatted by
                // DateFormatter. The position must lie within the adapter's range.
                String lastVisibleDayText = DateFormatter.format(getAdapter().getDay(position).getTime(), "");
                return lastVisibleDayText;
            }
        }).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_background_decoration_color)).setHeight((int) getResources().getDimension(R.dimen.calendar_decoration_height)).setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_text_decoration_color)).setLabelStyle(ColorRes.labelStyle).setTextSize((int) getResources().getDimension(R.dimen.calendar_decoration_text_size)).setTextPadding(dpToPx(10)).setAlign(Paint.Align.CENTER).build());
    }

    /**
     * Converts dp to whole pixels by adding 0.5 before truncating. At density 3.0, 10dp gives
     * 30.5, which becomes 30. At density 2.625 it gives 26.75, which becomes 26.
     */
    private int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
