/*
 * Defines the contract for the confirm-order screen: the view binds car and price data and reports
 * order results, and the presenter places orders of several kinds, checks booking limits and
 * fetches winter data. The presenter methods return nothing, so their results come back through
 * the view methods. ConfirmOrderCallback repeats some of those calls in a smaller interface.
 */
package home;

import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.IMMConfirmOrderModel;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.util.Set;

public interface ConfirmOrderContract {

    interface ConfirmOrderContractView extends PagingView{
        void setPriceClick();
        /**
         * Unlike the no-argument refreshCarInfo in other contracts, this one takes a car number.
         */
        void refreshCarInfo(String carNo);
        void bindFSCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void bindRZCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo);
        /**
         * The two OrderBackDataController overloads differ in argument count; the three-argument
         * one accepts any Object as its last value, so its implementation has to cast it.
         */
        void OrderBackDataController(int payState, String orderId);
        void OrderBackDataController(int payState, String carNo, Object obj);
        void priceChangeRefresh(String messageStr);
        void setWinterData(WinterModel winterModel);
    }

    interface ConfirmOrderContractPresenter extends PresenterLifecycle{
        /**
         * placeFsOrder and placeRzOrder take a whole IMMConfirmOrderModel, while
         * placeDailyRentOrder and placeRentOrder take their values one by one.
         */
        void placeFsOrder(IMMConfirmOrderModel params);
        void placeRzOrder(IMMConfirmOrderModel params);
        /**
         * 创建订单
         */
        void placeDailyRentOrder(String carNo, String cityCode, String address, String remark, String startTime, String endTime, int channel, int days,String name,int payWay,String idNum,String appVerifyId,String couponCode
                ,String planType,String configId,String context,boolean isChangeRoute,String bu,String insurancePid,String pile, IMMConfirmOrderModel model);

        /**
         * Takes the same car, city, address and time values that placeDailyRentOrder sends, but
         * places no order.
         */
        void checkBookLimit(String carNo, String cityCode, String address, String startTime, String endTime);

        void fetchWinterData(String channel, String carNo, String wheelsMarker);

        /**
         * channel is an int here, while fetchWinterData takes it as a String; tags is passed as a
         * Set, so duplicate tags collapse to one.
         */
        void placeRentOrder(String carNo, String cityCode, String address, String remark, String startTime, int days, int channel, String endTime
                , int payWay,String name,String idNum,String coupon,String bu
                ,String planType,String configId,boolean isChangeRoute,String context,String pile,String ts,String insurancePid,String appVerifyId,String couponCode,int carSource, Set<String> tags);
    }

    /**
     * bindCarInfo and showCreditScore have the same signatures as in other contracts' views and
     * callbacks.
     */
    interface ConfirmOrderCallback {
        void hideLoading();
        void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void setEnabled(boolean enabled);
        void showCreditScore(String creditScore);
    }
}
