/*
 * Defines a delivery contract whose presenter submits one delivery request and whose view adds
 * nothing to PagingView.
 */
package home;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface DeliveryContract {

    interface DeliveryPresenterContract extends PresenterLifecycle{
        /**
         * startTime, fromTime and toTime are all Strings, as are from and to, so only their
         * position separates them.
         */
        void submitDelivery(String placeName, String startTime, String carNum,
                            String phone, String cityCode, int timeType, String path,
                            String from, int payway, String to, String token, String fromTime, String toTime);
    }

    interface DeliveryView extends PagingView{

    }
}
