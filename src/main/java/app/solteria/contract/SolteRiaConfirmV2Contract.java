/*
 * Declares the second confirm flow for an order. The presenter loads customers, a deposit and
 * confirm data built from a map and two id sets, then submits the rent order. The view shows
 * customers, refreshes on failure, opens certification, deposit or traffic dialogs, and receives
 * appoint, confirm or whole-confirm results, with a canJump flag where one is given.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.solteria.model.AppointRentBean;
import com.jaldelin.dalvivo.module.solteria.model.WholeConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmResult;

import java.util.Map;
import java.util.Set;

public interface SolteRiaConfirmV2Contract {
    interface SolteRiaConfirmV2View extends PagingView {
        void showCustomer(CustomerListBean customerListBean);

        void refreshDataForSolteRia(String failedMessage);

        void refreshDataForCoupon(String failedMessage);

        void cancelSolteRiaOrder();

        void reShowCommend();

        /**
         * Receives two int scores alongside the confirm result and a message.
         */
        void showCerticationDialog(int score, int idscore, SolteRiaConfirmResult solteRiaConfirmResult,String msg);

        void onGetAppointSolteRia(AppointRentBean bean,boolean canJump);

        void onGetConfirmUseCarV2(SolteRiaConfirmBean data, boolean canJump);

        void onConfirmWholeV2(WholeConfirmBean wholeConfirmBean);

        /**
         * Carries only the failure code, with no message.
         */
        void onGetConfirmUseCarV2Failure(int code);

        void showDepositDialog(String message);

        void showBreakTrafficDialog(Object o,String message);
    }

    interface SolteRiaConfirmV2Presenter extends PresenterLifecycle {
        void loadCustomerList(String carId);

        void loadDeposit(String merchantOrderId, String rentId);

        void loadConfirmDataV1(Map<String, Object> map,Set<String> carVersionIdSet,Set<String> serverIds);

        /**
         * Takes the same inputs as loadConfirmDataV1 plus showLoading, which the V1 variant lacks.
         */
        void loadConfirmData(Map<String, Object> map,Set<String> carVersionIdSet,Set<String> serverIds, boolean showLoading);

        void submitRentOrder(String source, String couponId, String rentId, String carId,String insureId,String seatNum,boolean showLoading);
    }
}
