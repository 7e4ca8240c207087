/*
 * Builds and shows a scrollable price calendar as a FrameLayout holding a seven-column
 * RecyclerView grid, and tracks a start/end date range picked on it. setData stores the price list
 * and day limits, turns the prices into a map keyed by yyyyMMdd, and only then calls initView,
 * which builds the cells for the current month and the next three, wires the tap handler and
 * applies any preset start and end days through selectDay. selectDay moves the start and end
 * markers while markRange and clearRange repaint the cells between them; the adapter greys out
 * cells outside the window that the static baseDate, minDays and maxDays define.
 */
package com.jaldelin.dalvivo.view.Calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DateUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import model.CalendarDay;
import app.common.NumberFormatUtil2;
import util.DensityUtil;

/**
 * Each constructor calls initView while priceList is still null, so the early return there leaves
 * the view empty until setData is given a non-empty list.
 */
public class CalendarList extends FrameLayout implements CalendarScrollHelper.CalendarScrollListener {
    public static final String TAG = "Calendar";
    public RecyclerView recyclerView;
    public CalendarAdapter adapter;
    public Context context;
    /**
     * Gets the RecyclerView and this view as its scroll listener in initView, and performs the
     * deferred jump to movePosition.
     */
    public CalendarScrollHelper scrollHelper = new CalendarScrollHelper();
    public List<PriceBean> priceList;
    /**
     * Price strings keyed by each PriceBean's concatenated year, month and day; buildCalendarDays
     * reads it, so it must be filled before the cells are built.
     */
    public HashMap<String,String> priceMap;
    /**
     * Static, so one value is shared by every CalendarList and read by the static
     * isBeforeBaseDate, isBeyondMaxDays and isWithinMinDays checks; only setData writes it, from
     * the preset start day, and nothing here resets it.
     */
    public static Date baseDate;
    /**
     * Adapter position to scroll to once the grid is shown; zero means no scroll. It is read when
     * the runnable posted in initView runs, not when initView is called.
     */
    public int movePosition;
    /**
     * Every cell entry in list order, rebuilt by buildCalendarDays; initView adds the same objects
     * to adapter.days, so state changes made through either list show in both.
     */
    public List<CalendarDay> days;
    /**
     * The range ends; each holds STATE_START or STATE_END while set, and endDay is only ever set
     * while startDay is set.
     */
    public CalendarDay startDay,endDay;
    /**
     * Day counts measured from baseDate; together with reselectAllowed they are copied into the
     * adapter when initView runs, so later changes do not reach the cells.
     */
    public int minDays;
    public int maxDays;
    /**
     * Scratch list of up to three entries sharing one date key, used to choose which copy of a
     * date gets selected.
     */
    public List<CalendarDay> selectedDays;
    /**
     * When true, selectDay restarts the range on the next pick after a full range, and the adapter
     * stops disabling cells for baseDate, minDays and maxDays.
     */
    public boolean reselectAllowed;

    public CalendarList(Context context) {
        super(context);
        // Only this constructor keeps the context in the field; the other two leave it null.
        this.context = context;
        initView(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns a new map rather than filling priceMap. A null list gives an empty map, null beans
     * and beans with any empty field are skipped, and a later bean with the same key overwrites an
     * earlier one.
     */
    public final HashMap<String,String> buildPriceMap(List<PriceBean> priceList){
        HashMap<String,String> map = new HashMap<>();
        if(null == priceList){
            return map;
        }
        for (int i = 0;i<priceList.size();i++){
           PriceBean bean = priceList.get(i);
           if(bean != null){
               if(TextUtils.isEmpty(bean.getYear()) || TextUtils.isEmpty(bean.getMonth()) || TextUtils.isEmpty(bean.getDay()) || TextUtils.isEmpty(bean.getPrice())){
                   continue;
               }else {
                   // Plain concatenation, so the key only matches a cell's yyyyMMdd key when month
                   // and day come zero-padded: "05" and "07" after a four-digit year give eight
                   // characters, while "5" and "7" give six and never match.
                   map.put(bean.getYear() + bean.getMonth() + bean.getDay(),bean.getPrice());
               }
            }
        }
        return map;
    }

    /**
     * Replaces the days field with a fresh list and returns it. Each month adds one TYPE_MONTH
     * header, then placeholder cells from the neighbouring months so its 1st lands under its
     * weekday column and its last week fills to seven, then one cell per day. An exception while
     * building is swallowed, keeping whatever was added so far, and one extra header dated now is
     * appended at the end in every case.
     */
    public final List<CalendarDay> buildCalendarDays(String startDate, String endDate) {
        days = new ArrayList<>();
        try{
            Calendar c = Calendar.getInstance();
            // yyyy-MM-dd serves the logs and the midnight round trips, yyyyMMdd the date keys that
            // prices and selection match on, and yyyy.MM the month keys.
            SimpleDateFormat sdw = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdw2 = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat textSDW = new SimpleDateFormat("yyyy.MM");

            // 拿到当前日期三个月后的时间
            Date baseDate = new Date();
            Date endDateN;
            // c starts from the local now value, which shadows the static baseDate field; adding
            // three months clamps to the last day when the target month is shorter.
            c.setTime(baseDate);
            c.add(Calendar.MONTH, 3);
            endDateN = new Date(c.getTimeInMillis());
            LogUtil.d(TAG,"startDate:"+sdw.format(baseDate)+"----------endDate:"+sdw.format(endDateN));
            String nowMonthPlus;
            nowMonthPlus = sdw.format(endDateN);
            // Formatting and parsing back drops the time of day, so the end bound is midnight:
            // with today on the 20th the bound is the 20th three months ahead, and the loop covers
            // the current month plus the next three, since each of their 1sts is not later than
            // it.
            Date endDaNew = sdw.parse(nowMonthPlus);

            // The same round trip puts c at midnight today, then it moves to the 1st so every
            // iteration starts from a first-of-month value and adding a month never clamps.
            c.setTime(sdw.parse(sdw.format(baseDate)));
            LogUtil.d(TAG,"startDateStr:"+sdw.format(baseDate)+"---------endDate:"+sdw.format(endDaNew));
            LogUtil.d(TAG,"endDateStr:"+nowMonthPlus+"---------endDate:"+sdw.format(endDaNew));
            c.set(Calendar.DATE, 1);

            Date cellMinDate, cellMaxDate;
            Calendar cellMinCal = Calendar.getInstance();
            while (c.getTimeInMillis() <= endDaNew.getTime()) {
                CalendarDay calendarDay = new CalendarDay();
                calendarDay.setDate(c.getTime());
                calendarDay.setDateKey(sdw2.format(calendarDay.getDate()));
                calendarDay.setMonthKey(textSDW.format(calendarDay.getDate()));
                // The header carries the key of the month's 1st, so that key appears again on the
                // real cell below.
                calendarDay.setType(CalendarDay.TYPE_MONTH);
                // Header prices are copied only when the map is non-empty; day cells below copy
                // whenever the map is non-null, using an empty string for a missing price.
                if(priceMap!=null && priceMap.size()>0){
                    String price = priceMap.get(calendarDay.getDateKey());
                    if(TextUtils.isEmpty(price)){
                        calendarDay.setPrice("");
                    }else{
                        calendarDay.setPrice(price);
                    }
                }
                calendarDay.setWeekDesc(DateUtil.getWeek(c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1));
                days.add(calendarDay);

                // cellMaxDate becomes the month's last day, the 1st of the next month minus one
                // day; cellMinCal is then put back on the 1st to walk the days.
                cellMinCal.setTime(c.getTime());
                cellMinCal.set(Calendar.DATE, 1);
                cellMinDate = c.getTime();
                cellMinCal.add(Calendar.MONTH, 1);
                cellMinCal.add(Calendar.DAY_OF_MONTH, -1);
                cellMaxDate = cellMinCal.getTime();
                cellMinCal.set(Calendar.DATE, 1);
                LogUtil.d(TAG,"月份的开始日期:"+sdw.format(cellMinDate)+"---------结束日期:"+sdw.format(cellMaxDate));

                while (cellMinCal.getTimeInMillis() <= cellMaxDate.getTime()) {
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and the first
                    // column is Sunday, so a month starting on weekday w gets w−1 leading cells
                    // and a Sunday start gets none. A month starting on Wednesday (4) gets three
                    // cells for the preceding Sunday, Monday and Tuesday.
                    if(cellMinCal.get(Calendar.DAY_OF_MONTH) == 1){
                        int w = cellMinCal.get(cellMinCal.DAY_OF_WEEK);
                        switch (w){
                            case 2:// 周一
                                addPlaceholderDays(days, 1, calendarDay.getDateKey(),true);
                                break;
                            case 3:// 周二
                                addPlaceholderDays(days, 2, calendarDay.getDateKey(),true);
                                break;
                            case 4:// 周三
                                addPlaceholderDays(days, 3, calendarDay.getDateKey(),true);
                                break;
                            case 5:// 周四
                                addPlaceholderDays(days, 4, calendarDay.getDateKey(),true);
                                break;
                            case 6:// 周五
                                addPlaceholderDays(days, 5, calendarDay.getDateKey(),true);
                                break;
                            case 7:// 周六
                                addPlaceholderDays(days, 6, calendarDay.getDateKey(),true);
                                break;

                            default:
                                break;
                        }
                    }
                        // Real day cell, dated at midnight because cellMinCal was copied from the
                        // truncated c.
                        CalendarDay day = new CalendarDay();
                        day.setDate(cellMinCal.getTime());
                        // Day text without a leading zero, unlike the dd text of leading
                        // placeholders.
                        day.setDayText("" + cellMinCal.get(Calendar.DAY_OF_MONTH));
                        day.setDateKey(sdw2.format(day.getDate()));
                        day.setMonthKey(textSDW.format(day.getDate()));
                        if(priceMap!=null){
                            String price = priceMap.get(day.getDateKey());
                            if(TextUtils.isEmpty(price)){
                                day.setPrice("");
                            }else{
                                day.setPrice(priceMap.get(day.getDateKey()));
                            }
                        }
                        days.add(day);
                        // On the last day, cells from the next month fill the week to Saturday:
                        // 7−w cells for weekday w, so a month ending on Wednesday (4) gets three
                        // and one ending on Saturday gets none.
                        if((cellMinCal.getTimeInMillis() == cellMaxDate.getTime())){
                            int w = cellMinCal.get(cellMinCal.DAY_OF_WEEK);
                            switch (w){
                                case 1:// 周日
                                    addPlaceholderDays(days, 6, day.getDateKey(), false);
                                    break;
                                case 2:// 周一
                                    addPlaceholderDays(days, 5, day.getDateKey(), false);
                                    break;
                                case 3:// 周二
                                    addPlaceholderDays(days, 4, day.getDateKey(), false);
                                    break;
                                case 4:// 周三
                                    addPlaceholderDays(days, 3, day.getDateKey(), false);
                                    break;
                                case 5:// 周四
                                    addPlaceholderDays(days, 2, day.getDateKey(), false);
                                    break;
                                case 6:// 周五
                                    addPlaceholderDays(days, 1, day.getDateKey(), false);
                                    break;
                            }
                        }
                    cellMinCal.add(cellMinCal.DATE,1);
               }

                // weekDayToChinese only feeds this log line.
                LogUtil.d(TAG,"日期"+sdw.format(c.getTime())+"----周几"+weekDayToChinese(c.get(c.DAY_OF_WEEK)+""));
                c.add(Calendar.MONTH, 1);
            }
        }catch (Exception e){
        }
        // Trailing header entry; the adapter sizes the last position as a fixed-height spacer,
        // which leaves room after the final week.
        CalendarDay tmp = new CalendarDay();
        tmp.setType(CalendarDay.TYPE_MONTH);
        tmp.setDate(new Date());
        days.add(tmp);

        return days;
    }

    /**
     * Parses a yyyyMMdd key, moves to the 1st of the following month and adds dayBefore days
     * through the lenient Calendar, so offset 0 gives that 1st and offset 2 the 3rd. On a parse
     * failure it prints the trace and returns a Calendar holding the current time.
     */
    public static Calendar getDateAfterMonth(String currentDate, int dayBefore) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
            Date date = sdf.parse(currentDate);
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_MONTH,1);
            calendar.add(Calendar.MONTH,1); //此处为1的话是下一个月，为-1的话是上一个月
            calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH) + dayBefore);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Parses a yyyyMMdd key and steps dayBefore days back by setting a day-of-month that can fall
     * to zero or below, which the lenient Calendar rolls into the previous month: from a 1st,
     * dayBefore 1 gives the previous month's last day and 3 gives two days before that. A parse
     * failure yields the current time.
     */
    public static Calendar getDateBefore(String currentDate, int dayBefore) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
            Date date = sdf.parse(currentDate);
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH) - dayBefore);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    /**
     * Formats the day with dd and strips one leading zero, so the 5th gives "5"; a null calendar
     * or a formatting failure gives an empty string.
     */
    public static String dayOfMonthText(Calendar calendar) {
        if(calendar == null){
            return "";
        }
        String time = "";
        try{
             SimpleDateFormat sdf=new SimpleDateFormat("dd");
             time = sdf.format(calendar.getTime());
            if(!TextUtils.isEmpty(time) && time.startsWith("0")){
                time = time.substring(1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 在列表中添加占位日期
     * @param count 需要添加的日期个数
     * @param before true 表示前面 false 表示后面
     */
    public final void addPlaceholderDays(List<CalendarDay> days, int count,String monthStr,boolean before) {
        SimpleDateFormat sdw2 = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat textSDW = new SimpleDateFormat("yyyy.MM");
        // In the before branch num counts down from count to 1, so cells come out oldest first:
        // count 3 gives the days 3, 2 and 1 before monthStr, the three days ahead of the month's
        // 1st. In the after branch num counts up from 0, giving the 1st to the count-th of the
        // month after monthStr, which the caller passes as the current month's last day.
        int num = count;
        if(before){
            num = count+1;
            for (int i = 0; i < count; i++) {
                --num;
                CalendarDay calendarDay = new CalendarDay();
                calendarDay.setDate(null == getDateBefore(monthStr, (num))?null:getDateBefore(monthStr, (num)).getTime());
                calendarDay.setDateKey( sdw2.format(calendarDay.getDate()) );
                calendarDay.setMonthKey( textSDW.format(calendarDay.getDate()) );
                // formatDayText keeps a leading zero, which never shows here because leading
                // placeholders sit at most six days before a 1st and so fall on two-digit days.
                calendarDay.setDayText(formatDayText(getDateBefore(monthStr, (num))));
                // Placeholders copy prices like real cells, so a placeholder shows the same price
                // as the real cell sharing its key.
                if(priceMap!=null){
                    String price = priceMap.get(calendarDay.getDateKey());
                    if(TextUtils.isEmpty(price)){
                        calendarDay.setPrice("");
                    }else{
                        calendarDay.setPrice(priceMap.get(calendarDay.getDateKey()));
                    }
                }
                days.add(calendarDay);
                LogUtil.e("添加空的日期占位+monthStr="+monthStr);
            }
        }else{
            num = -1;
            for (int i = 0; i < count; i++) {
                ++num;
                CalendarDay calendarDay = new CalendarDay();
                calendarDay.setDate(null == getDateAfterMonth(monthStr, (num))?null:getDateAfterMonth(monthStr, (num)).getTime());
                calendarDay.setDateKey( sdw2.format(calendarDay.getDate()) );
                calendarDay.setMonthKey( textSDW.format(calendarDay.getDate()) );
                // dayOfMonthText strips the zero, so trailing cells read "1", "2" like real cells.
                calendarDay.setDayText(dayOfMonthText(getDateAfterMonth(monthStr, (num))));
                if(priceMap!=null){
                    String price = priceMap.get(calendarDay.getDateKey());
                    if(TextUtils.isEmpty(price)){
                        calendarDay.setPrice("");
                    }else{
                        calendarDay.setPrice(priceMap.get(calendarDay.getDateKey()));
                    }
                }
                days.add(calendarDay);
                LogUtil.e("添加空的日期占位+monthStr="+monthStr);
            }
        }
    }

    /**
     * Same as dayOfMonthText but keeps the leading zero, so the 5th gives "05"; null gives an
     * empty string.
     */
    public final String formatDayText(Calendar calendarStart) {
        if(calendarStart == null){
            return "";
        }
        String time = "";
        try{
            SimpleDateFormat sdf=new SimpleDateFormat("dd");
            time = sdf.format(calendarStart.getTime());
            LogUtil.e("前一天时间为"+time);
        }catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

    public void setMovePosition(int movePosition){
        this.movePosition = movePosition;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK digits "1" (Sunday) through "7" to Chinese weekday characters; any
     * other string comes back unchanged.
     */
    public final String weekDayToChinese(String str){
        if("1".equals(str))
            return "天";
        if("2".equals(str))
            return "一";
        if("3".equals(str))
            return "二";
        if("4".equals(str))
            return "三";
        if("5".equals(str))
            return "四";
        if("6".equals(str))
            return "五";
        if("7".equals(str))
            return "六";
        else return str;
    }



    /**
     * Returns at once until a non-empty price list is stored. Otherwise it inflates the layout
     * into this view, copies the current limits into a new adapter, builds the cells and hooks up
     * scrolling and taps.
     */
    public final void initView(Context context) {
        if(priceList == null || priceList.size()<1){
            return;
        }
        inflate(context, R.layout.item_price_calendar, this);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        adapter.maxDays = maxDays;
        adapter.minDays = minDays;
        adapter.reselectAllowed = reselectAllowed;
        // Seven spans, one per weekday; headers take all seven, so each header starts a fresh row
        // and day cells wrap after a week.
        GridLayoutManager layoutManager = new GridLayoutManager(context,7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if(CalendarDay.TYPE_MONTH == adapter.days.get(i).getType()){
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.days.addAll(buildCalendarDays("",""));
        scrollHelper.setRecyclerView(recyclerView);
        scrollHelper.setScrollListener(this);
        adapter.setItemClickListener(new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This local list is the adapter's, while the loop below searches the days field;
                // both hold the same objects.
                ArrayList<CalendarDay> days = adapter.days;
                // Gathers the entries that share the tapped cell's date key, at most three, into
                // selectedDays and, for a day cell, passes the last of them to selectDay, as setData
                // does for the end date. It does nothing when reselectAllowed is true.
                if(days!= null && days.size()>position  && !reselectAllowed && adapter.days.get(position) != null){
                    if (selectedDays != null) {
                        selectedDays.clear();
                    } else {
                        selectedDays = new ArrayList<>();
                    }
                    for(int i=0;i<CalendarList.this.days.size();i++){
                        CalendarDay day = CalendarList.this.days.get(i);
                        // A first-of-month key can match three entries in list order: the previous
                        // month's trailing placeholder, the header and the real cell, so the last
                        // one found, passed on below, is the real cell.
                        if(TextUtils.equals(day.dateKey,adapter.days.get(position).getDateKey())){
                            selectedDays.add(day);
                            if(selectedDays.size()>2){
                                break;
                            }
                        }
                    }
                    if(selectedDays.size()>0 && adapter.days.get(position).getType() == CalendarDay.TYPE_DAY){
                        selectDay(selectedDays.get(selectedDays.size()-1));
                    }
                }

            }
        });

        // Posting runs the scroll after the current UI work, once the grid has had a chance to lay
        // out its items.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e(TAG,"共"+scrollHelper.getPageCount()+"页");
                if(movePosition != 0){
                    scrollHelper.scrollToPosition(movePosition);
                }
            }
        });

    }

    public void setOnCalendarScrolledListener(CalendarScrollHelper.OnScrolledListener listener) {
        scrollHelper.setOnScrolledListener(listener);
    }

    @Override
    public void onMonthChanged(int year) {
    }

    public OnDateSelectedListener dateSelectedListener;

    public void setOnDateSelected(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /**
     * The first pick becomes the start. The next becomes the end unless it is the same object
     * (ignored) or earlier (it replaces the start). A pick after a full range restarts from that
     * day when reselectAllowed is true, otherwise keeps the start and moves the end there. The
     * listener hears only when an end is set; the adapter refreshes on every call.
     */
    public void selectDay(CalendarDay day) {
        if (startDay == null) {
            startDay = day;
            day.setState(CalendarDay.STATE_START);
        } else if (endDay == null) {
            if(startDay != day){
                // 如果是需要选两个时间点的情况
                if (day.getDate().getTime() < startDay.getDate().getTime()) {
                    startDay.setState(CalendarDay.STATE_NORMAL);
                    startDay = day;
                    startDay.setState(CalendarDay.STATE_START);
                } else {
                    endDay = day;
                    endDay.setState(CalendarDay.STATE_END);
                    markRange();
                    if (dateSelectedListener != null) {
                        dateSelectedListener.onRangeSelected(startDay.getDate(), endDay.getDate());
                    }
                }
            }
        } else {
            if(startDay != null && endDay != null){
                if(reselectAllowed){// 如果能够重选的话
                    // clearRange has to run before the states change, since it locates cells by
                    // the old start and end.
                    clearRange();
                    startDay.setState(CalendarDay.STATE_NORMAL);
                    startDay = day;
                    startDay.setState(CalendarDay.STATE_START);
                    endDay.setState(CalendarDay.STATE_NORMAL);
                    endDay = null;// 重新选择的话把末尾日期清除 设置为null
                }else{// 正常的范围选择
                    // 已经选择了一个范围，点击代表重新选择另一个范围
                    clearRange();
                    endDay = day;
                    endDay.setState(CalendarDay.STATE_END);
                    markRange();
                    if (dateSelectedListener != null) {
                        dateSelectedListener.onRangeSelected(startDay.getDate(), endDay.getDate());
                    }
                }

            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the list and limits first, because initView copies the limits and returns early
     * without a non-empty list; a null or empty list returns before anything is rebuilt, leaving
     * any earlier grid in place. The preset start matches the first entry with its date key; for
     * the end, the last of up to three matching entries is used, as the tap handler does.
     */
    public void setData(Context context,final List<PriceBean> datePriceBeanList,CalendarDay startDay,CalendarDay endDay,int minDays,int maxDays,boolean reselectAllowed) {
        this.priceList = datePriceBeanList;
        this.maxDays = maxDays;
        this.minDays = minDays;
        this.reselectAllowed = reselectAllowed;
        if ((priceList == null || priceList.size() < 1)) {
            return;
        }
        priceMap = buildPriceMap(priceList);
        initView(context);
        if(startDay!=null){
            if(startDay.getDate()!=null){
                // Writes the static field shared by every instance; the adapter's limit checks
                // read it each time a cell is bound.
                this.baseDate = startDay.getDate();
            }
            if(days.size()>0){
                for(int i=0;i<days.size();i++){
                    CalendarDay calendarDay = days.get(i);
                    if(TextUtils.equals(calendarDay.dateKey,startDay.getDateKey())){
                        selectDay(calendarDay);
                        break;
                    }
                }
            }
        }
        if(endDay!=null){
            selectedDays = new ArrayList<>();
            if(days.size()>0){
                for(int i=0;i<days.size();i++){
                    CalendarDay calendarDay = days.get(i);
                    if(TextUtils.equals(calendarDay.dateKey,endDay.getDateKey())){
                        selectedDays.add(calendarDay);
                        if(selectedDays.size()>2){// 只需要两天的状态
                            break;
                        }
                    }
                }
                // The three branches all pick the last entry found, the same choice as the tap
                // handler.
                if(selectedDays.size()>2){
                    selectDay(selectedDays.get(2));
                }else  if(selectedDays.size()>1){
                    selectDay(selectedDays.get(1));
                }else  if(selectedDays.size()>0){
                    selectDay(selectedDays.get(0));
                }
            }
        }

    }

    /**
     * Resets cells after the start up to and including the end to STATE_NORMAL; the inclusive
     * bound clears the old end marker while the +1 keeps the start's STATE_START. Does nothing
     * unless both ends are set.
     */
    public final void clearRange() {
        if(endDay == null || startDay == null){
            return;
        }
        // 清空范围内的日期状态
        int startIndex = adapter.days.indexOf(startDay) + 1;
        int endIndex = adapter.days.indexOf(endDay);
        for (int i = startIndex; i <= endIndex; i++) {
            adapter.days.get(i).setState(CalendarDay.STATE_NORMAL);
        }
    }

    /**
     * Visits the entries strictly between the start's and end's positions, found by indexOf, and
     * sets each by date: a cell with day text dated strictly between the two gets STATE_IN_RANGE,
     * one dated on neither endpoint gets STATE_NORMAL, and one sharing an endpoint's date, such as
     * a placeholder twin, gets STATE_END. With start at position 10 and end at 14, positions 11 to
     * 13 are visited.
     */
    public final void markRange() {
        if (endDay == null || endDay.getDate() == null || endDay.getDate().getTime()<=0) {
            return;
        }
        if (startDay == null || startDay.getDate() == null || startDay.getDate().getTime()<=0 ) {
            return;
        }

        int startIndex = adapter.days.indexOf(startDay) + 1;
        int endIndex = adapter.days.indexOf(endDay);

        for (int i = startIndex; i < endIndex; i++) {
            CalendarDay day = adapter.days.get(i);
            if (!TextUtils.isEmpty(day.getDayText()) && day.getDate().getTime() < endDay.getDate().getTime() && day.getDate().getTime() > startDay.getDate().getTime()) {
                day.setState(CalendarDay.STATE_IN_RANGE);
            }else if(!(day.getDate().getTime() == endDay.getDate().getTime() || day.getDate().getTime() == startDay.getDate().getTime())){
                day.setState(CalendarDay.STATE_NORMAL);
            }else{
                day.setState(CalendarDay.STATE_END);
            }
        }
    }


    /**
     * Adapter over its own days list, which CalendarList fills and changes directly; the view type
     * is the entry's type, and the copied minDays, maxDays and reselectAllowed decide which day
     * cells are enabled.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<CalendarDay> days = new ArrayList<>();
        public OnItemClickListener itemClickListener;
        public int maxDays;
        public int minDays;
        public boolean reselectAllowed;

        @Override
        public int getItemCount() {
            return days.size();
        }

        @Override
        public int getItemViewType(int position) {
            return days.get(position).getType();
        }

        public OnItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public interface  OnItemClickListener{
            void onItemClick(View view, int position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int Position) {
             if(days == null){
                 return;
             }
             final int position = Position;
             CalendarDay data = days.get(position);
             if(data == null){
                 return;
             }
            if(baseHolder instanceof CalendarAdapter.MonthViewHolder){
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Headers are sized by position and weekIndex: the first collapses to zero height,
                // the last entry (the spacer appended by buildCalendarDays) gets 70 dp when its
                // weekIndex is 5 and 50 dp otherwise, other headers collapse at weekIndex 6 and
                // get 50 dp at 5, and the rest keep wrap_content.
                if(position == 0){
                    param.height = 0;
                }else if(days.size() - 1 == position){
                    if(data.getWeekIndex() == 5){
                        param.height = DensityUtil.dip2px(DalviVoApp.getMyApplication(),70);
                    }else{
                        param.height = DensityUtil.dip2px(DalviVoApp.getMyApplication(),50);
                    }
                }else if(data.getWeekIndex() == 6){
                    param.height = 0;
                }else if(data.getWeekIndex() == 5){
                    param.height = DensityUtil.dip2px(DalviVoApp.getMyApplication(),50);
                }
                MonthViewHolder monthViewHolder = (MonthViewHolder)baseHolder;
                monthViewHolder.itemView.setLayoutParams(param);

                // Text is emptied and set white on every bind, so headers show no month label.
                monthViewHolder.monthText.setText("");
                monthViewHolder.monthText.setTextColor(Color.WHITE);
            }else{
                DayViewHolder holder = (DayViewHolder)baseHolder;
                holder.dayText.setText(days.get(position).getDayText());
                // An empty price hides the price view; otherwise the value, with trailing zeros
                // trimmed, is formatted into the str_RMB1 resource.
                if(TextUtils.isEmpty(days.get(position).getPrice())){
                    holder.priceText.setVisibility(GONE);
                }else{
                    holder.priceText.setVisibility(VISIBLE);

                    String priceStr = days.get(position).getPrice();
                    holder.priceText.setText(String.format(ResourceUtils.getString(R.string.str_RMB1), NumberFormatUtil2.trimTrailingZeros(priceStr)));
                }

                // Endpoints and in-range cells are always highlighted; while reselectAllowed is
                // false they are disabled when dated before baseDate plus minDays. A disabled view
                // does not pass taps to its click listener, so such cells cannot be picked.
                if (data.getState() == CalendarDay.STATE_START || data.getState() == CalendarDay.STATE_END) {
                    holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.n6034FF));
                    holder.dayText.setTextColor(Color.WHITE);
                    holder.priceText.setTextColor(ResourceUtils.getColor(R.color.white));
                    //价格日历不能选择之前的日期（有最小租期）
                    if(isWithinMinDays(data.getDate(), minDays) && !reselectAllowed){
                        holder.itemView.setEnabled(false);
                    }else {
                        holder.itemView.setEnabled(true);
                    }
                } else if (data.getState() == CalendarDay.STATE_IN_RANGE) {
                    holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.n666034FF));
                    holder.dayText.setTextColor(Color.WHITE);
                    holder.priceText.setTextColor(ResourceUtils.getColor(R.color.white));
                    //价格日历不能选择之前的日期（有最小租期）
                    if(isWithinMinDays(data.getDate(), minDays) && !reselectAllowed){
                        holder.itemView.setEnabled(false);
                    }else {
                        holder.itemView.setEnabled(true);
                    }
                } else {
                    // Other cells are checked in order and the first match greys and disables
                    // them: more than a day in the past, then before baseDate, then past baseDate
                    // plus maxDays, the last two only while reselectAllowed is false. Otherwise
                    // the cell is enabled with normal colours.
                    if(isExpired(data.getDate()) ){// 之前时间
                        holder.itemView.setEnabled(false);
                        holder.dayText.setTextColor(ResourceUtils.getColor(R.color.nE0E0E0));
                        holder.priceText.setTextColor(ResourceUtils.getColor(R.color.nE0E0E0));
                    }else if(isBeforeBaseDate(data.getDate())&& !reselectAllowed){// 如果当前时间在价格日历的价格时间开始之前，也不可选择
                        holder.itemView.setEnabled(false);
                        holder.dayText.setTextColor(ResourceUtils.getColor(R.color.nE0E0E0));
                        holder.priceText.setTextColor(ResourceUtils.getColor(R.color.nE0E0E0));
                    }else if(isBeyondMaxDays(data.getDate(),maxDays)&& !reselectAllowed){// 超出最大天数
                        holder.itemView.setEnabled(false);
                        holder.dayText.setTextColor(ResourceUtils.getColor(R.color.nE0E0E0));
                        holder.priceText.setTextColor(ResourceUtils.getColor(R.color.nE0E0E0));
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.dayText.setTextColor(ResourceUtils.getColor(R.color.n272828));
                        holder.priceText.setTextColor(ResourceUtils.getColor(R.color.n9dafbd));
                    }
                    holder.itemView.setBackgroundColor(Color.WHITE);
                }
            }

        }

        /**
         * Holds the day-number and price views of item_day.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder{
            public TextView dayText,priceText;

            public DayViewHolder(View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                priceText = itemView.findViewById(R.id.tv_start);
            }
        }

        public class  MonthViewHolder extends RecyclerView.ViewHolder{
            public TextView monthText;

            public MonthViewHolder(View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if(i == CalendarDay.TYPE_DAY){
                View dayView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day, viewGroup,false);
                final  DayViewHolder holder = new DayViewHolder(dayView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener!=null){
                            itemClickListener.onItemClick(v,holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            }else if(i == CalendarDay.TYPE_MONTH){
                View monthView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month,viewGroup,false);
                final MonthViewHolder holder = new MonthViewHolder(monthView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener!=null){
                            itemClickListener.onItemClick(v,holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            }else{
                return null;
            }
        }
    }

    /**
     * Called with both dates each time selectDay sets an end day.
     */
    public interface OnDateSelectedListener {
        void onRangeSelected(Date startDate, Date endDate);
    }

    /**
     * True when the date is more than 86,400,000 ms (one day) before now; cells are dated at
     * midnight, so today's cell is never expired, while yesterday's is once today's midnight has
     * passed. Null gives false.
     */
    public static boolean isExpired(Date date) {
        // 检查日期是否早于昨天
        if (date == null) {
            return false;
        }
        return date.getTime() < new Date().getTime() - 86400000L;
    }

    /**
     * False while baseDate or the date is null, so without a preset start day no cell is disabled
     * for being early.
     */
    public static boolean isBeforeBaseDate(Date date){
        // 检查日期是否早于基准日期
        return baseDate != null && date != null && date.getTime() < baseDate.getTime();
    }

    /**
     * maxDays is multiplied out in long milliseconds; with maxDays 30, cells dated more than 30 ×
     * 86,400,000 ms after baseDate count as beyond. False when either date is null.
     */
    public static boolean isBeyondMaxDays(Date date, long maxDays) {
        // 检查日期是否晚于基准日期 + maxDays 天
        return baseDate != null && date != null && date.getTime() > baseDate.getTime() + maxDays * 24L * 60L * 60L * 1000L;
    }

    /**
     * With baseDate at midnight and minDays 2, the cells for baseDate and the next day fall
     * inside, both earlier than baseDate plus 48 h, while the day after that does not.
     */
    public static boolean isWithinMinDays(Date date, long minDays) {
        // 检查日期是否早于基准日期 + minDays 天
        return baseDate != null && date != null && date.getTime() < baseDate.getTime() + minDays * 24L * 60L * 60L * 1000L;
    }

}
