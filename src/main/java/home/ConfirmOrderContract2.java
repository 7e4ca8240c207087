/*
 * Defines another confirm-order contract, in which the presenter either places an order from a
 * long list of values or loads car info from an IMMConfirmOrderModel. The view receives car info,
 * pick-up time data, booking fee and limit results and order outcomes. ConfirmOrderCallback2
 * carries the smaller set of binding calls.
 */
package home;

import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.util.Set;

public interface ConfirmOrderContract2 {

    interface ConfirmOrderView extends PagingView{
        void bindFSCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void onSubScribeTimeData(DailyRentTakeCarTimeBean dailyRentTakeCarTimeBean);
        void showBookFeeDialog(OrderStateRespBean orderStateRespBean);
        /**
         * The overloads are told apart by argument count; this one takes a call type and a city
         * code, the other a pay state, an order id and an untyped car-info object.
         */
        void OrderBackDataController(int callType, String openCityCode);
        void OrderBackDataController(int payState, String orderId, Object carInfo);
        void setWinterData(WinterModel winterModel);
        void priceChangeRefresh(String messageStr);
        void setLimitView(BookLimitEntity limitEntity);
        void refreshCarInfo();
    }

    interface ConfirmOrderPresenterContract extends PresenterLifecycle {
        /**
         * Twenty-four parameters, with lat and lng passed as Strings; hadOverTimeOrderNo is a Set,
         * so a repeated order number is held once.
         */
        void placeOrder(String subId, String name, String idCard,String id,String orderId,int type,int channel,String address,int payWay
                ,String remark,String suffix,String fee,String couponId,String usedCertId,String cityCode,boolean withoutRes,String carNo
                ,String lat, String lng,String deductionPrice,String productId,String configId,int earlyType, Set<String> hadOverTimeOrderNo);
        /**
         * Takes the same model type that ConfirmOrderContract's placeFsOrder uses.
         */
        void loadFsCarInfo(IMMConfirmOrderModel params);
    }

    /**
     * setLimitView here matches ConfirmOrderView's signature, so one class can serve both
     * interfaces with a single method.
     */
    interface ConfirmOrderCallback2 {
        void hideLoading();
        void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void showCreditScore(String creditScore);
        void setLimitView(BookLimitEntity limitEntity);
    }
}
