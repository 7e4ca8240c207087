/*
 * Provides a picker for choosing a date and time on wheel views, whose confirm button is enabled
 * only when the chosen time is not earlier than the first time read from the wheels. The
 * constructor inflates the layout, hides the minute wheel, attaches a touch listener to each wheel
 * and creates a WheelTime that drives the wheels, starting at the current time. Wheel touches call
 * updateSubmitState directly. After the first finger lift, a 100 ms repeating timer also calls it
 * through the handler. That method parses WheelTime's text with its dateFormat and recolors the
 * button. Confirm parses the same text, passes the Date to the listener and dismisses. dismiss
 * stops the timer. setRange, setCyclic and setDate use timeHelper, so they work only after
 * construction.
 */
package com.jaldelin.dalvivo.module.home.view.dailyview.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.client.core.module.home.view.picker.wheel.WheelTime;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.view.dailyview.libs.WheelView;
import com.jaldelin.dalvivo.module.home.view.dailyview.timepicker.BasePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimePickerView extends BasePickerView implements View.OnClickListener {

    private Button btnSubmit;
    private Button btnCancel;
    private TextView tvTitle;
    public WheelView yearWheel;
    public WheelView monthWheel;

    private Timer timer;
    private TimerTask timerTask;
    private Handler handler;
    private GestureDetector gestureDetector;
    private boolean isAutoRefresh = true;
    public WheelTime timeHelper;
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";
    private OnTimeSelectListener timeSelectListener;
    /**
     * Holds the wheel time from the first successful parse; it is only written there.
     */
    private Date selectedDate;
    private Long currentTime;
    /**
     * Lower bound in epoch millis for enabling confirm. It starts at 0, so after the first parse
     * it equals that parsed time; for example, a first reading of 10:00 makes 10:00 the earliest
     * time that can be confirmed.
     */
    private Long minMillis=0l;
    /**
     * Makes sure the lower bound is captured once, on the first updateSubmitState call, whether a
     * touch or a timer tick triggers it.
     */
    private boolean isFirstParse=true;


    public void setRange(int minYear, int maxYear) {
        timeHelper.setStartYear(minYear);
        timeHelper.setEndYear(maxYear);
    }

    public void setCyclic(boolean cyclic) {
        timeHelper.setCyclic(cyclic);
    }

    /**
     * A null date falls back to the current time.
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null)
            calendar.setTimeInMillis(System.currentTimeMillis());
        else
            calendar.setTime(date);
        int year, month, day, hours, minute;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // The hour passed is two past the given one: 14:30 becomes hour 16 and minute 30. A 23:xx
        // time passes 25 unchanged to setPicker.
        timeHelper.setPicker(year, month, day, hours+2, minute);
    }

    /**
     * Every call builds a new TimerTask, but the task is scheduled only when no timer exists.
     * Repeated finger lifts therefore keep a single timer, ticking first after 100 ms and then
     * every 100 ms. Each tick posts message 0 to the handler, so updateSubmitState runs on the
     * handler's thread rather than on the Timer thread.
     */
    public void startTimer() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        // The timer is cancelled when the picker is dismissed.
        if(timer==null){
            timer = new Timer();
            timer.scheduleAtFixedRate(timerTask, 100, 100);
        }

    }

    public void setTitleText(String titleText) {
        tvTitle.setText(titleText);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public TimePickerView(Context context, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_pickerview_time, contentContainer);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        // The wheel fields are declared after the constructor but are assigned here, before any
        // listener can use them.
        dayWheel = (WheelView)findViewById(R.id.day);
        yearWheel = (WheelView)findViewById(R.id.year);
        monthWheel = (WheelView)findViewById(R.id.month);
        minWheel = (WheelView)findViewById(R.id.min);
        hourWheel = (WheelView)findViewById(R.id.hour);
        // The minute wheel stays gone, yet it still gets a touch listener below.
        minWheel.setVisibility(View.GONE);

        // The no-argument Handler binds to the looper of the constructing thread, so building the
        // picker on the UI thread keeps the button updates there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    updateSubmitState();
                }

            }
        };
        setWheelTouchListener(dayWheel);
        setWheelTouchListener(yearWheel);
        setWheelTouchListener(minWheel);
        setWheelTouchListener(monthWheel);
        setWheelTouchListener(hourWheel);

        btnSubmit.setTag(SUBMIT_TAG);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setTag(CANCEL_TAG);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        View view = findViewById(R.id.timepicker);
        // The Type argument reaches only WheelTime, which gets the container view that holds the
        // wheels.
        timeHelper = new WheelTime(view, type);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hours = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);


        // Starts at the current hour, without the two-hour shift that setDate applies.
        timeHelper.setPicker(year, month, day, hours, minute );
    }

    public WheelView minWheel;
    public WheelView hourWheel;
    public WheelView dayWheel;

    /**
     * Returns false, so the wheel still gets the event and scrolls normally. Move, down and up all
     * refresh the button; only up starts the timer.
     */
    public void setWheelTouchListener(WheelView wheel){
        wheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                    updateSubmitState();
                //手指按下时
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    updateSubmitState();
                    //手指抬起时刷新并启动计时器
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    updateSubmitState();
                    startTimer();
                }
                return false;
            }
        });
    }

    /**
     * The wheel text is parsed into epoch millis and compared with minMillis. For example, with a
     * first reading of 10:00, scrolling to 09:00 gives currentTime below minMillis, so the button
     * gets the pressed color and becomes unclickable; scrolling back to 10:00 re-enables it. If
     * the text does not parse, the stack trace is printed and the button keeps its previous state,
     * and on the first call the bound stays unset.
     */
    private void updateSubmitState()  {
        try {
            Date date = timeHelper.dateFormat.parse(timeHelper.getTime());
            if(isFirstParse){
                selectedDate = timeHelper.dateFormat.parse(timeHelper.getTime());//记录当前选择器的时间
                minMillis = minMillis+selectedDate.getTime();
                isFirstParse = false;
            }
            currentTime = date.getTime();//时间滑动实时时间
            if (currentTime >= minMillis) {
                btnSubmit.setTextColor(ResourceUtils.getColor(R.color.pickerview_timebtn_nor));
                btnSubmit.setClickable(true);
            } else {
                btnSubmit.setTextColor(ResourceUtils.getColor(R.color.pickerview_timebtn_pre));
                btnSubmit.setClickable(false);
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // The timer is set to null after cancelling so that a later startTimer can create a new
        // one.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        super.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons are tagged in the constructor; any tag other than the cancel tag counts as
        // submit.
        String tag = (String) v.getTag();
        if (tag.equals(CANCEL_TAG)) {
            dismiss();
        } else {
            if (timeSelectListener != null) {
               try{
                   // The time is parsed again at click time rather than reusing currentTime, so
                   // the listener sees exactly what the wheels show. If parsing fails, the
                   // listener is not called, but the picker is still dismissed.
                   Date date = timeHelper.dateFormat.parse(timeHelper.getTime());
                   timeSelectListener.onTimeSelect(date);
                   if(timer!=null){
                       timer.cancel();
                       timer = null;
                   }
               }catch (ParseException e){
                   e.printStackTrace();
               }

            }
            dismiss();
        }
        // Tracking runs after the click has been handled, for both buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public enum Type{
        ALL,
        YEAR_MONTH_DAY,
        HOURS_MINS,
        MONTH_DAY_HOUR_MIN,
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

}
