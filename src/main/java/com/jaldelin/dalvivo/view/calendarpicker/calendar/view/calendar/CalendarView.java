/*
 * Builds a calendar screen: a seven-column week header grid above a RecyclerView of dates driven
 * by a CalendarAdapter. The constructor lays out the body, fills the header, then wires a vertical
 * LinearLayoutManager and the adapter into the list and attaches a section decoration whose label
 * for each position is the adapter's date there, formatted. The adapter and layout manager are
 * created once per view and exposed through getters so callers can supply data and scroll the
 * list.
 */
package com.jaldelin.dalvivo.view.calendarpicker.calendar.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;

import app.calendar.CalendarAdapter;

import dates.DateFormatter;

import decoration.GroupNameProvider;
import decoration.SectionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.TypefaceHolder;

public class CalendarView extends BaseCalendarView {

    /**
     * Created as a field initializer, which runs before the constructor body, so getAdapter
     * already returns it when the RecyclerView is wired up.
     */
    public final CalendarAdapter adapter = new CalendarAdapter();
    public final RecyclerView recyclerView;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final LinearLayoutManager layoutManager;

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

    public CalendarView(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        // Both lookups that follow search this view's children, so the calendar_body content must
        // be in place before initWeekHeader and findViewById run.
        ViewUtil.getView(R.layout.calendar_body, this, true);
        initWeekHeader(context);

        this.recyclerView = findViewById(R.id.calendar_body_content);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());

        addDayDecoration(recyclerView);


    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public void addDayDecoration(RecyclerView recyclerView) {
        // Group header per item, labelled with the formatted date of that position
        SectionDecoration.Builder decorationBuilder = SectionDecoration.Builder.init(
                new GroupNameProvider() {
                    @Override
                    public String getGroupName(int i) {
                        // Called by the decoration with an adapter position; the label is that
                        // position's date from the adapter, passed through DateFormatter.
                        String weekDayFormat = DateFormatter
                                .format(getAdapter()
                                                .getDateAt(i)
                                                .getTime(),
                                "");
                        return weekDayFormat;
                    }
                }
        );
        // Colours, height and text size come from resources; getDimension returns pixels as a
        // float that is truncated to int here, while the text offset is 10dp converted with
        // dpToPx.
        decorationBuilder.setBackgroundColor(
                ContextCompat.getColor(getContext(),
                        R.color.calendar_background_decoration_color))
                .setHeight((int) getResources().getDimension(R.dimen.calendar_decoration_height))

                .setTextColor(
                        ContextCompat.getColor(getContext(),
                                R.color.calendar_text_decoration_color))
                .setTypeface(TypefaceHolder.fzLtZhjw)
                .setTextSize((int) getResources().getDimension(R.dimen.calendar_decoration_text_size))
                .setTextOffset(dpToPx(10))
                .setAlign(Paint.Align.CENTER);

        recyclerView.addItemDecoration(decorationBuilder.build());
    }

    public final void initWeekHeader(Context context) {

        // SimpleAdapter copies the value stored under each key in from into the view with the
        // matching id in to, here the day label of each header cell.
        String[] from = {""};
        int[] to = {R.id.calendar_week_item_day};

        // Seven entries, one per weekday; this count also sets the grid's column count below.
        String[] weeks = new String[]{"", "", "", "", "", "", ""};
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            String value = weeks[i];
            // Each cell gets its own single-entry map keyed by from[0], which is where
            // SimpleAdapter looks for the value.
            Map<String, String> hashMap = new HashMap();
            hashMap.put(from[0], value);
            data.add(hashMap);
        }

        SimpleAdapter adapter = new SimpleAdapter(context,
                data, R.layout.calendar_week_item,
                from,
                to);
        GridView gridView = findViewById(R.id.calendar_body_week);
        // Column count equals the item count, seven, so every header cell fits on one row.
        gridView.setNumColumns(adapter.getCount());
        gridView.setAdapter(adapter);
        // A transparent selector hides the default touch highlight on header cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }


}
