/*
 * Sends the user from an order-state result to the screen for the current step of a daily-rent
 * order, then closes the calling activity. It acts only when the activity is still alive, the
 * order state is "05" and an appointment state is present; any other input leaves the current
 * screen open. For example, state "05" with appointment state "2" opens DailyRentDeliveryActivity
 * with the appointment id.
 */
package home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jaldelin.dalvivo.module.DailyRental.activity.DailyRentDeliveryActivity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;

public class OrderNavigator {
    public static void navigate(Activity activity, OrderStateRespBean data) {
        // Stops before building an intent if the activity is gone or closing, so nothing is
        // started from a dead context.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Any state other than "05", or a null result, returns without navigating.
        if (data == null || !TextUtils.equals(data.getState(), "05")) return;
        String appointmentState = data.getAppointmentState();
        if (TextUtils.isEmpty(appointmentState)) return;

        Intent intent = new Intent();
        switch (appointmentState) {
            // Opens LanlaViaActivity with the order id and the daily-rent flag set to true.
            case "5":// 取车模式
                intent.setClass(activity, LanlaViaActivity.class);
                intent.putExtra("orderid", data.getOrderId());
                intent.putExtra("is_daily_rent", true);
                activity.startActivity(intent);
                activity.finish();
                break;
            // Appointment states "1", "2" and "3" all lead to the delivery screen.
            case "1":
            case "2":
            case "3":
                // 交车模式
                intent.setClass(activity, DailyRentDeliveryActivity.class);
                intent.putExtra("appointmentId", data.getAppointmentId());
                activity.startActivity(intent);
                activity.finish();
                break;
            // Any other appointment state, for example "4", starts nothing and leaves the activity
            // open.
            default:
                break;
        }
    }
}
