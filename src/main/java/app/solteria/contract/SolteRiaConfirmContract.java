/*
 * Declares a confirm-and-pay screen. The presenter confirms, creates and pays an order, each from
 * a SolteRiaBillReq and a set of car version id strings, and reports errors by stage. The view
 * refreshes the bill or coupons with a failure message, shows payment results or leaves the page.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBillReq;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaPayBlanceModel;

import java.util.Set;

public interface SolteRiaConfirmContract {
    interface SolteRiaConfirmView extends PagingView {

        void setRefreshForBill();

        void setSolteRiaBill(SolteRiaConfirmBean payInfo);

        void toWholeRentingPage();

        void cancelContinueRent();

        void cancelSolteRiaOrder();

        void paySuccess(SolteRiaPayBlanceModel payStatus);

        void reRentPrePaySuccess(SolteRiaPayBlanceModel payStatus);

        void closeCurrent();

        void refreshDataForSolteRia(String failedMessage);

        void refreshDataForCoupon(String failedMessage);
    }

    interface SolteRiaConfirmPresenter extends PresenterLifecycle {

        void confirmSolteRiaOrder(SolteRiaBillReq solteRiaBillReq,Set<String> carVersionIdSet);

        void createSolteRiaOrder(SolteRiaBillReq solteRiaBillReq,Set<String> carVersionIdSet);

        void paySolteRiaOrder(SolteRiaBillReq solteRiaBillReq,Set<String> carVersionIdSet);


        /**
         * Takes the same stage int and message pair as reportError in SolteRiaBillContract.
         */
        void reportError(int stage, String msg);
    }
}
