/*
 * Defines the contract for a car-rental booking screen: a view of paging callbacks that shows
 * times, car details, prices, limits and order state; a presenter of requests that load prices and
 * time slots and create or submit orders; and two smaller listener and callback interfaces. The
 * presenter's load and order methods return nothing, so any result has to reach the screen through
 * the CarRentView methods. Most request parameters are Strings passed by position, so two
 * arguments swapped at a call site still compile and are only caught at run time.
 */
package home;

import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.EstimateAmountEntity;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.util.List;

public interface CarRentContract {

    /**
     * An implementer must provide both refreshCarInfo overloads, the no-argument one and the one
     * taking a city code, since the interface declares both.
     */
    interface CarRentView extends PagingView{
        void onSubScribeTimeData(DailyRentTakeCarTimeBean bean);
        void bindCarInfo(PlaceOrderCarInfo carInfo);
        void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo);
        void setCarRentAmount(List<PriceBean> list, String totalPrice);
        void priceChangeRefresh(String messageStr);
        void refreshCarInfo();
        void setDailyRentPreApply(DailyRentOrderJustBean dailyRentOrderJustBean);
        void showBookFeeDialog(OrderStateRespBean bean);
        void showCreditScore(String creditScore);
        void setWinterData(WinterModel winterModel);
        void setLimitView(BookLimitEntity limitEntity);
        /**
         * Passes the request code next to the result code, so one implementation can tell apart
         * order-state answers from different requests.
         */
        void onOrderState(int requestCode, int code, OrderStateRespBean data);
        void refreshCarInfo(String cityCode);
        void showEstimateAmount(EstimateAmountEntity amountEntity);
        void showRefreshPrice(String msg);
    }

    interface CarRentPresenterContract extends PresenterLifecycle{
        /**
         * timePrice is a String here and in queryPrice, while their parameter order differs
         * (channel, carNo, timePrice against timePrice, carNo, source), so check the order at each
         * call.
         */
        void loadCarPrice(String channel, String carNo, String timePrice);
        void queryPrice(String timePrice, String carNo, String source);
        /**
         * Takes thirteen arguments; start and end times are Strings here, unlike loadTimeRange,
         * which takes them as longs.
         */
        void confirmBooking(String phone, String cityCode, String channel, String starTime, int days, String name, String carNo, String coupon, int type, String idc, boolean isFullOil, String endTime, String source);
        void loadOrderInfo(String carNo, String orderNo, String place, String timeStr, String source);
        void checkStatus(String source, String phone);
        /**
         * With twenty parameters, sixteen of them Strings, this signature is the easiest one to
         * call with arguments in the wrong order.
         */
        void submitOrder(String address, String starTime, String extra, String endTime, String coupon, int days, int type, String imeiStr, int payWay, String source, String orderId, String phone, String channel, String name, String userId, boolean isFullOil, String idCard, String cityCode, String carNo, String remark);
        /**
         * Coordinates are floats here, while createOrder carries them as Strings.
         */
        void updateLocation(String caNo, String channel, float fromLatitude, float fromLongitude, String keyword, String token, String cityCode, String coordinateType);
        /**
         * fromTime and fromTimeType are both longs, so swapping them is not caught by the compiler
         * either.
         */
        void saveRoute(String carNo, String token, String fromAdress, String fromCityCode, long fromTime, long fromTimeType, float fromLatitude, float fromLongitude, String toAdress, String toCityCode, String startId);
        void queryTimeSlots(String startId, String channel, String cityCode, int timeType, String startTime, String endTime);
        void createOrder(String businessType, String keyword, String address, String cityCode, String coordinateType, String fromLatitude, int timeType, int timeCount, String fromLongitude, int timeSec, String uid, String startId, String carNo, String phone, String name, String idCard);
        void loadTimeRange(String carNo, String cityCode, String channel, long startTime, long endTime, String source);
    }

    /**
     * Holds the five user actions of the booking panel, each taking no arguments.
     */
    interface CarRentListener {
        void onConfirm();
        void onCancel();
        void onSelectTime();
        void onSelectCoupon();
        void onShowPriceDetail();
    }

    /**
     * bindCarInfo, bindDailySumPrice, setLimitView and showCreditScore have the same signatures as
     * in CarRentView, so a class implementing both interfaces needs only one body for each.
     */
    interface CarRentCallback {
        void hideLoading();
        void setPriceVisible(boolean show);
        void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo);
        void showLoading();
        void setRefreshEnabled(boolean enabled);
        void onBookSuccess();
        void onBookFailed();
        void refreshPrice();
        void setLimitView(BookLimitEntity limitEntity);
        void showCreditScore(String creditScore);
    }
}
