/*
 * Defines the daily-rent place-order contract: a presenter that loads winter data, booking limits,
 * take-car times, prices and car info and creates or continues orders; a view that binds those
 * results; and a callback with the smaller binding set. The presenter returns nothing, so each
 * load has to report back through ContractView or PlaceOrderCallback. Times appear as Strings in
 * some methods and as longs in others, so callers must convert to the form each signature expects.
 */
package home;

import com.jaldelin.dalvivo.module.DailyRental.model.PriceBean;
import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentPriceInfo;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import java.util.List;

public interface DailyRentPlaceOrderContract {

    /**
     * loadWinterData, loadBookLimit and loadTakeCarTime share the leading onType, carNo, cityCode,
     * startTime, endTime parameters; the last two also take businessType.
     */
    interface ContractPresenter extends PresenterLifecycle {
        /**
         * 请求车辆信息、价格信息
         */
        void loadWinterData(int onType, String carNo, String cityCode, String startTime, String endTime);

        /**
         * 请求预估价
         */
        void loadBookLimit(int onType, String carNo, String cityCode, String startTime, String endTime, String businessType);

        /**
         * 创建订单
         */
        void createSendCarOrder(String id, int days, String carNo, String contactName, String contactIdentity,
                         long startTime, long endTime, int rentCount, String phoneNum, int payway,
                         String gvfax, String phoneVerifyCode, String curSelectedCardOrder, String curSelectedCouponOrder,
                         String BusinessType, String slot, String tagId);

        /**
         * Unlike loadWinterData, this takes a day count in addition to the start and end times.
         */
        void submitDailyRentOrder(String carNo, String cityCode, String startTime, int days, String endTime, String address);

        /**
         * 创建订单
         */
        void continueRentOrder(String carNo, String cityCode, String address, String remark, String startTime, String endTime, int type, int days, String channel, int payWay, String usage, String userId, String name, String idCard, String couponId, String travelCardId, boolean isQuote, String deductPrice, String price, String rent);

        /**
         * Takes the start as a String and also startTs and endTs as longs, so both forms have to
         * describe the same time.
         */
        void loadDailySumPrice(String carNo, int days, String cityCode, String address, String remark, String startTime, String phone, String token, long startTs, long endTs, String channel, String id, String from, String to);

        /**
         * days is a String here, while submitBooking and submitDailyRentOrder take it as an int;
         * lat and lng are floats.
         */
        void loadCarInfo(int onType, String carNo, String cityCode, String businessType, String phone, String name, String idCard, long fromTime, long toTime, float lat, float lng, String address, String remark, String type, String days, String source, String retux, String uid);

        /**
         * Fourteen parameters; days and type are the only ints, and the other twelve are Strings.
         */
        void submitBooking(String carNo, String cityCode, String channel, String phone, int days, String name, String idCard, String uid, int type, String coupon, String startTime, String endTime, String address, String remark);

        /**
         * Has the same parameter list as ConfirmOrderContract3's loadCarRentAmount, including the
         * leading request code.
         */
        void loadCarRentPrice(int requestCode, String orderId, String userId, String userName, String phone);

        /**
         * Same parameters as loadBookLimit; the result arrives through priceChangeRefresh or the
         * price binding.
         */
        void loadTakeCarTime(int onType, String carNo, String cityCode, String startTime, String endTime, String businessType);
    }

    /**
     * The two OrderBackDataController overloads differ in arity, and the three-argument form takes
     * an untyped Object.
     */
    interface ContractView extends PagingView {
        void onSubScribeTimeData(DailyRentTakeCarTimeBean dailyRentTakeCarTimeBean);
        void setPriceClick();
        void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo);
        /**
         * The total price arrives as a String next to the price list.
         */
        void setCarRentAmount(List<PriceBean> amountList, String totalPrice);
        void OrderBackDataController(int payState, String orderId);
        void OrderBackDataController(int payState, String carNo, Object obj);
        void priceChangeRefresh(String messageStr);
        void refreshCarInfo();
        void setDailyRentPreApply(DailyRentOrderJustBean dailyRentOrderJustBean);
        void setWinterData(WinterModel winterModel);
        void setLimitView(BookLimitEntity limitEntity);
        void showBookFeeDialog(OrderStateRespBean orderStateRespBean);
    }

    /**
     * bindCarInfo, bindDailySumPrice and setLimitView match ContractView's signatures, so one
     * implementer can serve both.
     */
    interface PlaceOrderCallback {
        void setPriceVisible(boolean show);
        void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo);
        void bindDailySumPrice(DailyRentPriceInfo dailyRentPriceInfo);
        void hideLoading();
        void setRefreshEnabled(boolean enabled);
        void showCreditScore(String creditScore);
        void setLimitView(BookLimitEntity limitEntity);
    }
}
