/*
 * Builds a booking calendar panel. buildCalendar steps back from the base date to the Sunday of
 * its week, collects three weeks of days as one page, and shows that page in a horizontal,
 * page-snapping RecyclerView. PageAdapter lays each page out in a 7-column grid run by a cached
 * DayAdapter. DayAdapter marks each cell enabled or disabled against the base date, adds a price
 * from the list passed to setCarInfo, and highlights the range chosen through selectStartDate and
 * selectEndDate. Those two methods report to the registered listeners, and the close icon reports
 * to the dismiss listener.
 */
package com.jaldelin.dalvivo.module.DailyRental.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.util.DateUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.adapter.DailyRentalAdapter;
import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.DailyRental.widget.CalendarDayRelativeLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import widget.adapter2.ItemViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class CalendarView extends LinearLayout {

    /**
     * One pager page: its list of days and a type tag, which buildCalendar sets to 0.
     */
    public class CalendarPage {
        public int type;
        public ArrayList<Date> days;

        public ArrayList<Date> getDays() {
            return this.days;
        }

        public int getType() {
            return this.type;
        }

        public void setDays(ArrayList<Date> days) {
            this.days = days;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CalendarPage(int type, ArrayList<Date> days) {
            this.type = type;
            this.days = days;
        }
    }

    public interface DismissListener {
        public void onDismiss();
    }

    public interface EndTimeSelectListener {
        void onEndDateSelected(Date date);
    }

    public interface StartTimeSelectListener {
        void onStartDateSelected(Date date);
    }

    public class PageAdapter extends DailyRentalAdapter<CalendarPage, ItemViewHolder> {

        public PageAdapter(int layoutResId, @Nullable List<CalendarPage> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(final ItemViewHolder helper, CalendarPage item) {
            // The layout manager is set only when missing, so a rebound page view keeps its
            // existing 7-column grid.
            if (((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(this.context, 7);
                layoutManager.setAutoMeasureEnabled(true);
                ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setLayoutManager(layoutManager);
            }
            DayAdapter dayAdapter;
            //按页位置缓存每页的日适配器
            if (dayAdapters.get(helper.getPosition()) == null){
                // A position bound for the first time gets a new adapter over its days; later
                // binds at that position reuse the stored one.
                dayAdapter = new DayAdapter(R.layout.calendar_text_day, item.getDays());
                dayAdapters.put(helper.getPosition(),dayAdapter);
                ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setAdapter(dayAdapter);
            }else{
                dayAdapter = dayAdapters.get(helper.getPosition());
                ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setAdapter(dayAdapter);
            }
            dayAdapter.setOnItemClickListener(new DailyRentalAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DailyRentalAdapter adapter, View view, int position) {
                }
            });
        }
    }

    public class DayAdapter extends DailyRentalAdapter<Date, ItemViewHolder> {

        public DayAdapter(int layoutResId, @Nullable List<Date> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ItemViewHolder helper, final Date item) {
            // Holders are kept out of recycling because the marks set below (white text, range
            // background) are never undone here, and a recycled holder would carry them onto
            // another date.
            helper.setIsRecyclable(false);
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setEmptyColor(getEmptyColor(CalendarView.this));
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setFillColor(getFillColor(CalendarView.this));
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setEmptyColor(getEmptyColor(CalendarView.this));
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setFillColor(getFillColor(CalendarView.this));
            int day = item.getDate();
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setText(String.valueOf(day));
            // && binds tighter than ||, so a day is enabled when its year is later, or, in the
            // same year, its month is later, or, in the same month, its day is on or after the
            // base day. With a base date of the 15th, the 14th is disabled, and the 15th and every
            // day of the next month are enabled. Both sides use the Date getters, with the year
            // counted from 1900 and the month counted from 0. Disabled days get the disabled color
            // on both texts and no price.
            if (item.getYear()>getCurrentYear(CalendarView.this) || item.getYear()==getCurrentYear(CalendarView.this) && (item.getMonth() > getCurrentMonth(CalendarView.this) || item.getDate()>= getCurrentDate(CalendarView.this).getDate() && item.getMonth()==getCurrentMonth(CalendarView.this))){
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(getEnabledTextColor(CalendarView.this));
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).setTextColor(getPriceColor(CalendarView.this));
                // Prices are matched on day of month alone, and the first match wins, so a
                // PriceBean with day "5" prices the 5th of whatever month the cell is in. A day
                // string that is not an integer makes parseInt throw NumberFormatException.
                for (int j = 0; j < getPrices(CalendarView.this).size(); j++) {
                    int day2 = Integer.parseInt(getPrices(CalendarView.this).get(j).getDay());
                    if (item.getDate() == day2){
                        String price = getPrices(CalendarView.this).get(j).getPrice();
                        // Strips the last two characters when the price ends with ".0": "120.0"
                        // becomes "120", while "10.05" is kept as is.
                        if (price.endsWith(".0")){
                            price = price.substring(0,price.length()-2);
                        }
                        ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).setText(String.format(getHostContext(CalendarView.this).getString(R.string.str_RMB1),price));
                        break;
                    }
                }
            } else {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(getDisabledTextColor(CalendarView.this));
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).setTextColor(getDisabledTextColor(CalendarView.this));
            }
            // Cells match the selected dates by exact millisecond value. A selected Date marks a
            // cell only when it has the same time of day as the cell dates. For an empty base
            // date, that is the moment the grid was built, taken from Calendar.getInstance().
            if (endDate != null && item.getTime() == endDate.getTime()) {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).markEnd(true);
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).markEnd(true);
                ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setSaturdayBackground(true);
            }
            if (startDate != null && item.getTime() == startDate.getTime()) {
                // A start day on its own gets only white text; the range background is added once
                // an end date also exists.
                if (endDate != null) {
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).markStart(true);
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).markStart(true);
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setSaturdayBackground(true);
                } else {
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).markStart(true);
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).markStart(true);
                }
            }
            // Days from start through end get the range background. The lower bound compares
            // milliseconds. The upper bound compares the number DateUtil.formatDate1 gives for the
            // cell with endDateNumber, which selectEndDate derives from the end date in the same
            // way.
            if (startDate != null && endDate != null) {
                long numitem = 0;
                String date2msec = DateUtil.formatDate1(item);
                // If formatting gives an empty string, numitem stays 0, which passes the upper
                // bound whenever endDateNumber is 0 or more.
                if (!TextUtils.isEmpty(date2msec)) {
                    numitem = Long.parseLong(date2msec);
                }
                if (item.getTime() >= startDate.getTime() && numitem <= endDateNumber){
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setSaturdayBackground(true);
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).markStart(true);
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).markStart(true);
                }
                // The start day is also matched by calendar day in the default time zone. This
                // catches its cell when the cell's time of day is earlier than startDate's and the
                // millisecond check above fails.
                if (DateUtil.isSameDay(item.getTime(), startDate.getTime(), TimeZone.getDefault())){
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setSaturdayBackground(true);
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).markStart(true);
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv_price)).markStart(true);
                }
            }
        }
    }

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public Date startDate;


    public Date endDate;

    /**
     * Numeric form of endDate from DateUtil.formatDate1, used as the range's upper bound; it stays
     * -1 until selectEndDate stores one.
     */
    public long endDateNumber = -1;

    public EndTimeSelectListener endTimeListener;

    public StartTimeSelectListener startTimeListener;

    public DismissListener dismissListener;

    public Context context;

    public int rangeColor, textSize, enabledTextColor, disabledTextColor, priceColor;

    public int emptyColor, fillColor;

    public int todayColor;

    public TextView textView;

    public TextView carTypeView;

    public TextView titleView;

    public TextView contentView;

    public ImageView closeView;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public List<CalendarPage> pages = new ArrayList<CalendarPage>();

    public Calendar calendar=Calendar.getInstance();

    /**
     * These stay -1 until buildCalendar copies them from currentDate, in java.util.Date form: the
     * month counted from 0 and the year counted from 1900.
     */
    public int currentMonth = -1, currentYear = -1;

    public List<String> monthTitles = new ArrayList<String>();

    public PageAdapter adapter;

    public String carType;

    public String remark = "";

    public String subtitle;

    public String content;

    public List<PriceBean> prices = new ArrayList<PriceBean>();

    public Date currentDate;

    public boolean rangeComplete = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index from the MyCalendar styleable, and each index the XML
        // leaves unset falls back to the given color or size.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyCalendar);
        rangeColor = array.getColor(6, Color.WHITE);
        textSize = (int) array.getDimension(7, 18);
        enabledTextColor = array.getColor(2, context.getResources().getColor(R.color.n272828));
        disabledTextColor = array.getColor(3, context.getResources().getColor(R.color.white));
        priceColor = array.getColor(2, context.getResources().getColor(R.color.n9dafbd));
        todayColor = array.getColor(8, Color.BLUE);
        emptyColor = array.getColor(9, Color.CYAN);
        fillColor = array.getColor(10, Color.CYAN);
        array.recycle();

        // context must be stored before init, because initViews and buildCalendar read
        // this.context for the layout manager and resource strings.
        this.context = context;
        setBaseDate(context,"");
        init(context);
    }

    public final void resetCalendar() {
        buildCalendar("");
    }

    public final void initViews(Context context) {
        // The inflated layout holds the header texts, close icon and pager used later, so this
        // must run before buildCalendar or setCarInfo.
        View view = LayoutInflater.from(context).inflate(R.layout.appoint_calendarview, this, false);
        carTypeView = (TextView) view.findViewById(R.id.car_type);
        titleView = (TextView) view.findViewById(R.id.car_date);
        contentView = (TextView) view.findViewById(R.id.calendar_content);
        closeView = (ImageView) view.findViewById(R.id.iv_calendar_close);
        recyclerView = (RecyclerView) view.findViewById(R.id.calendar_rv);
        layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        this.addView(view);
    }

    public final void init(Context context) {
        initViews(context);
        resetCalendar();
    }

    /**
     * An empty string means now. Any other string is parsed with DATE_PATTERN into both the
     * Calendar that builds the grid and currentDate, which divides disabled days from enabled
     * ones. A null string makes equals throw NullPointerException.
     */
    public final void setBaseDate(Context c, String date) {
        if (!date.equals("")) {
            calendar = DateUtil.strToCalendar(date,DATE_PATTERN);
            currentDate = DateUtil.strToDate(date,DATE_PATTERN);
        } else {
            calendar = Calendar.getInstance();
            currentDate = new Date();
        }
    }

    /**
     * The end listener is called before the start listener, and each is called only when its date
     * is non-null.
     */
    public void notifyListeners() {
        if (this.endTimeListener != null && endDate != null)
            endTimeListener.onEndDateSelected(this.endDate);

        if (this.startTimeListener != null && startDate != null) {
            startTimeListener.onStartDateSelected(this.startDate);

        }
    }

    public void buildCalendar(String date) {
        pages.clear();
        setBaseDate(context,date);
        ArrayList<Date> tempData = new ArrayList<Date>();
        calendar.add(Calendar.MONTH, 0);
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DATE, c.get(Calendar.DATE));
        // DAY_OF_WEEK counts Sunday as 1, so a Wednesday (4) moves back 3 days to that week's
        // Sunday. The loop then collects 21 consecutive days, three rows of the grid. Working on
        // the clone leaves calendar itself unmoved.
        c.add(Calendar.DATE, -(c.get(Calendar.DAY_OF_WEEK) - 1));
        while (tempData.size() < 7 * 3) {
            tempData.add(c.getTime());
            c.add(Calendar.DATE, 1);
        }
        pages.add(new CalendarPage(0, tempData));
        currentMonth = currentDate.getMonth();
        currentYear = currentDate.getYear();

        for (int i = 0; i < pages.size(); i++) {
            // The title comes from the page's last day (index 20): getYear() plus 1900 gives the
            // full year and getMonth() plus 1 the month counted from 1, each followed by its
            // resource suffix.
            String date1 = ((Date)(pages.get(i).getDays().get(7 * 3 -1))).getYear() + 1900 + context.getResources().getString(R.string.pickerview_year) +(((Date)(pages.get(i).getDays().get(7 * 3 -1))).getMonth() + 1) + context.getResources().getString(R.string.pickerview_month);
            monthTitles.add(date1);
        }
        if (pages != null && pages.size() > 0) {
            if (pages.get(pages.size() - 1).getDays() != null) {
                int size = pages.get(pages.size() - 1).getDays().size();
                if (size > 0) {
                    // monthDay is taken from the last day of the last page. setCarInfo reads it
                    // for the title, so that title reflects the most recent build.
                    monthDay = DateUtil.MonthDay(pages.get(pages.size() - 1).getDays().get(size - 1).getTime());
                }
            }
        }
        adapter = new PageAdapter(R.layout.appoint_calendarview_item, pages);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // A tap reaches the dismiss listener only if one was set through setOnDismiss, and is then
        // passed to the click tracking helper.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (getDismissListener(CalendarView.this)!=null){
                    getDismissListener(CalendarView.this).onDismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The end date is accepted only when a start date exists and the new date is strictly later.
     * An equal or earlier date, or no start date, leaves all state unchanged and notifies no one.
     * A null date throws once a start date exists.
     */
    public void selectEndDate(Date date) {
        if (startDate != null) {
            if (date.getTime() > startDate.getTime()) {
                this.endDate = date;
                String date2msec = DateUtil.formatDate1(this.endDate);
                if (!TextUtils.isEmpty(date2msec)) {
                    endDateNumber = Long.parseLong(date2msec);
                }
                rangeComplete = true;
                notifyListeners();
            }
        }
    }

    public void setETimeSelListener(EndTimeSelectListener listener) {
        this.endTimeListener = listener;
    }

    public void setOnDismiss(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setSTimeSelListener(StartTimeSelectListener listener) {
        this.startTimeListener = listener;
    }

    /**
     * endDate is cleared before listeners fire, so only the start listener is notified.
     */
    public void selectStartDate(Date date) {
        this.startDate = date;
        endDate = null;
        notifyListeners();
        // rangeComplete is cleared only after the listeners fire, so a listener reading it still
        // sees the previous value.
        rangeComplete = false;
    }

    /**
     * Static accessors that take the view as an argument; the inner adapters and the close
     * listener read the host's fields through them.
     */
    public static DismissListener getDismissListener(CalendarView view) {
        return view.dismissListener;
    }

    public HashMap<Integer, DayAdapter> dayAdapters = new HashMap<Integer, DayAdapter>();

    public static HashMap getDayAdapters(CalendarView view) {
        return view.dayAdapters;
    }

    public static Context getHostContext(CalendarView view) {
        return view.context;
    }

    public static int getDisabledTextColor(CalendarView view) {
        return view.disabledTextColor;
    }

    public static int getEmptyColor(CalendarView view) {
        return view.emptyColor;
    }

    public static int getFillColor(CalendarView view) {
        return view.fillColor;
    }

    public static int getCurrentYear(CalendarView view) {
        return view.currentYear;
    }

    public static int getCurrentMonth(CalendarView view) {
        return view.currentMonth;
    }

    public static Date getCurrentDate(CalendarView view) {
        return view.currentDate;
    }

    public static int getEnabledTextColor(CalendarView view) {
        return view.enabledTextColor;
    }

    public static int getPriceColor(CalendarView view) {
        return view.priceColor;
    }

    public static List<PriceBean> getPrices(CalendarView view) {
        return view.prices;
    }

    public String monthDay = "";
    public String extra = "";

    @SuppressLint("SetTextI18n")
    public void setCarInfo(List<PriceBean> prices,String carType,String remark ,String subtitle,String content){
        // A null list becomes an empty one, so the day adapter's price loop finds no prices
        // instead of failing on null.
        this.prices = prices != null ? prices : new ArrayList<PriceBean>();
        this.carType = carType;
        this.remark = remark;
        this.subtitle = subtitle;
        this.content = content;
        carTypeView.setText(carType);
        // The title uses the first price's month and day plus monthDay; with no prices it keeps
        // its earlier text. The views written here exist only after initViews, which the
        // constructor runs.
        if (prices!= null && prices.size()>0){
            titleView.setText(String.format(context.getString(R.string.calendar_title), prices.get(0).getMonth(), prices.get(0).getDay(),monthDay));
        }
        contentView.setText(content);
    }
}
