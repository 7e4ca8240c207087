/*
 * Defines a daily-rent confirm contract: the presenter loads daily prices, car info and the rent
 * amount, and the view binds these and reports order results. ConfirmOrderCallback3 has a single
 * binding method.
 */
package home;

import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.util.List;

public interface ConfirmOrderContract3 {

    interface ConfirmOrderView extends PagingView{
        void setPriceClick();
        void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo);
        /**
         * Receives the price lines together with the total as a String, so the total is not summed
         * on the view side.
         */
        void setCarRentAmount(List<PriceBean> amountList, String totalPrice);
        void OrderBackDataController(int payState, String orderId);
        void OrderBackDataController(int payState, String carNo, Object obj);
        void priceChangeRefresh(String messageStr);
        void refreshCarInfo();
        void showBookFeeDialog(OrderStateRespBean orderStateRespBean);
        void setWinterData(WinterModel winterModel);
    }

    interface DailyRentPresenterContract extends PresenterLifecycle {
        /**
         * The int type goes alongside the model; its meaning is not fixed by this contract.
         */
        void loadDailyPrice(IMMConfirmOrderModel params, int type);
        void loadCarInfo(IMMConfirmOrderModel params);
        /**
         * The request code is passed through so the result can be matched to the call that made
         * it.
         */
        void loadCarRentAmount(int requestCode, String orderId, String userId, String userName, String phone);
    }

    /**
     * Its only method has the same signature as ConfirmOrderView.bindDailySumPrice.
     */
    interface ConfirmOrderCallback3 {
        void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo);
    }
}
