/*
 * Shows a full-width dialog anchored to the bottom of the screen that holds a calendar view. The
 * calendar is fed with price entries, four tip strings and a preselected start and end date. The
 * constructor only stores these values. onCreate inflates the layout, sizes the window, loads the
 * calendar, and then wires the calendar's own dismiss callback to close the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.DailyRental.view.CalendarView;

import java.util.Date;
import java.util.List;

/**
 * Bottom dialog showing a calendar with prices and a preselected date range.
 */
public class CalendarDialog extends Dialog {

    /**
     * Host activity, used only to read the display width so the dialog can span the screen.
     */
    private Activity activity;

    private List<PriceBean> prices;
    private Date startDate;
    private Date endDate;
    private String startTip;
    private String endTip;
    private String middleTip;
    private String bottomTip;

    /**
     * Nothing touches views here; the stored values are applied in onCreate once the layout
     * exists.
     */
    public CalendarDialog(Activity activity, List<PriceBean> prices, Date startDate, Date endDate, String startTip, String endTip, String middleTip, String bottomTip) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;

        this.prices = prices;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTip = startTip;
        this.endTip = endTip;
        this.middleTip = middleTip;
        this.bottomTip = bottomTip;
    }

    private CalendarView calendarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar);
        setCanceledOnTouchOutside(false);
        configureWindow();
        // initCalendar must run before bindDismissListener, because calendarView is only assigned
        // inside initCalendar.
        initCalendar();
        bindDismissListener();

    }

    private void bindDismissListener() {
        calendarView.setOnDismiss(new CalendarView.DismissListener() {
            @Override
            public void onDismiss() {
                CalendarDialog.this.dismiss();
            }
        });
    }

    private void initCalendar() {
        calendarView = findViewById(R.id.appoint_calendar);
        // Prices and tips are set first, then both dates are selected, and notifyListeners is
        // called once after the full range is in place.
        calendarView.setCarInfo(prices, startTip, endTip, middleTip, bottomTip);
        calendarView.selectStartDate(startDate);
        calendarView.selectEndDate(endDate);
        calendarView.notifyListeners();
    }

    private void configureWindow() {
        Window mWndDialog = getWindow();
        WindowManager.LayoutParams lps;
        lps = mWndDialog.getAttributes();
        mWndDialog.setWindowAnimations(R.style.popwin_anim_style);
        // Width comes from the default display in pixels and height follows the content, so the
        // dialog is screen-wide at the bottom.
        lps.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWndDialog.setAttributes(lps);
        mWndDialog.setGravity(Gravity.BOTTOM);
    }
}
