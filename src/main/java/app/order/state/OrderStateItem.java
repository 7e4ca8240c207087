/*
 * Turns an order state response into display flags and a localized label: state "01" marks
 * booking, "02" marks running, and the order id is copied across.
 */
package app.order.state;

import android.content.Context;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;

import entity.BaseEntity;

public class OrderStateItem extends BaseEntity {

    public boolean booking = false;
    public boolean running = false;
    public String stateText;
    public String orderId;

    /**
     * Any other state leaves both flags false and stateText null; bean and its state must be
     * non-null, since equals is called on the state.
     */
    public OrderStateItem(OrderStateRespBean bean) {
        Context context = DalviVoApp.getMyApplication();
        if (bean.getState().equals("01")) {
            booking = true;
            stateText = context.getString(R.string.orderBooking);
        } else if (bean.getState().equals("02")) {
            running = true;
            stateText = context.getString(R.string.orderRunning);
        }
        this.orderId = bean.getOrderId();
    }

    public String getStateText() {
        return stateText;
    }

    public boolean isBooking() {
        return booking;
    }

    public boolean isRunning() {
        return running;
    }

    public String getOrderId() {
        return orderId;
    }
}
