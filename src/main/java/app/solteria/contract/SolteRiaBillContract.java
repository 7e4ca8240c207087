/*
 * Drives a bill and payment screen. The presenter loads the bill, creates a rent order, submits a
 * rent payment and reports errors by stage, and the view refreshes, shows the bill, switches
 * pages, reports payment success or closes.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillModel;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPayBlanceModel;

public interface SolteRiaBillContract {
    interface SolteRiaBillView extends PagingView {

        void setRefreshForBill();

        void setSolteRiaBill(SolteRiaBillModel payInfo);

        void toWholeRentingPage();

        void cancelContinueRent();

        void paySuccess(SolteRiaPayBlanceModel payStatus);

        void reRentPrePaySuccess(SolteRiaPayBlanceModel payStatus);

        void closeCurrent();
    }

    interface SolteRiaBillPresenter extends PresenterLifecycle {

        void loadSolteRiaBill(String rentId, String carId, String source, String couponId, String totalCoupon, int payScene);

        void createRentOrder(String merCarTypeId, String longitude, String latitude, String preCarId, int fixedCarFlag,String ext,int rent);

        /**
         * Takes eleven arguments in a fixed order that mixes types: totalFee is a string, while
         * nonWechat, couponNum and payScene are ints.
         */
        void submitRentPayment(boolean fixed,String payMode, String totalFee,String returnUrl,String rentId, String carId, String source,int nonWechat, String couponId, int couponNum, int payScene);

        void reportError(int stage, String msg);
    }
}
