/*
 * Queries and pays a parking fee. queryParkingFee takes a string and a flag for showing tips, and
 * the view gets the fee info with an int state, a pay result, or a request to return home.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.ParkingFeePayResult;
import com.jaldelin.dalvivo.entity.WholeParkingFeeInfo;

public interface ParkingFeeContract {
    interface ParkingFeeView extends PagingView {
        void onDataResult(WholeParkingFeeInfo parkingFee, int state);

        void payResult(ParkingFeePayResult res);

        void returnHomeActivity();
    }

    interface ParkingFeePresenter extends PresenterLifecycle {
        void queryParkingFee(String write,boolean showTip);

        void payParkingFee(String merchantOrderIdFront, int payMode, boolean useBalance,int totalFee, int pointProductCode);

        /**
         * Shares the order id, pay mode and balance flag with payParkingFee, but takes
         * exchange_points in the slot where that method takes totalFee.
         */
        void getParkingFeeInfo(String merchantOrderIdFront, int payMode, boolean useBalance,int exchange_points, int pointProductCode);
    }
}
