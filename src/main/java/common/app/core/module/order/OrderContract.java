/*
 * Declares two callback sets for the time-division order screen. View extends PagingView and
 * receives the presenter's results: car info, time slots, the pre-check, the limit, winter data,
 * the booking-fee and price-change prompts, and error codes. PlaceOrderView is implemented on the
 * UI-helper side; it shows the car content and cards and the confirm button state, and it takes
 * the screen's onResume, onPause and onDestroy calls.
 */
package common.app.core.module.order;

import com.jaldelin.dalvivo.module.home.model.BookLimitEntity;
import com.jaldelin.dalvivo.module.home.model.DailyRentOrderJustBean;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.model.PlaceOrderCarInfo;
import com.jaldelin.dalvivo.module.home.model.WinterModel;

import app.base.view.PagingView;

/**
 * 分时下单页（TimeDivisionPlaceOrderActivity）与 PlaceOrderPresenter 的契约；
 * PlaceOrderView 是页面 UI 管理类（TimeDivisionUiHelper）一侧的回调。
 */
public interface OrderContract {

    interface View extends PagingView {
        /**
         * 创建 presenter 并加载车辆信息
         */
        void loadData();

        /**
         * Two-argument form of the error-code handler, for errors that come without data.
         */
        void OrderBackDataController(int resultCodeData, String msg);

        /**
         * 下单、询价等接口的错误码处理；data 为接口随错误返回的数据
         */
        void OrderBackDataController(int resultCodeData, String msg, Object data);

        /**
         * 可选取车时间段
         */
        void onSubScribeTimeData(DailyRentTakeCarTimeBean timeBean);

        /**
         * 预约前置校验结果（车辆数、时段是否已满、是否可预约）
         */
        void setOrderPreApply(DailyRentOrderJustBean orderJustBean);

        void bindCarInfo(PlaceOrderCarInfo carInfo);

        void refreshCarInfo(String cardId);

        void refreshCarInfo();

        void setLimitView(BookLimitEntity bookLimitEntity);

        /**
         * 冬季相关数据
         */
        void setWinterData(WinterModel winterModel);

        /**
         * 去支付预约金
         */
        void showBookFeeDialog(OrderStateRespBean bean);

        /**
         * 价格变动，确认后重新询价
         */
        void priceChangeRefresh(String msg);
    }

    /**
     * Kept separate from View, so the UI helper receives only display and lifecycle calls, not the
     * presenter's result callbacks.
     */
    interface PlaceOrderView {
        void bindCarInfo(PlaceOrderCarInfo placeOrderCarInfo);

        void setLimitView(BookLimitEntity bookLimitEntity);

        void showCreditScore(String msg);

        void showCarContent();

        void showCarCards();

        void updateConfirmButton(boolean isBooking);

        void setInputReady(boolean isActive);

        void onResume();

        void onPause();

        void onDestroy();
    }
}
