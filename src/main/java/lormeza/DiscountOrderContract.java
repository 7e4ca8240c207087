package lormeza;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.discountsCar.model.DiscountInfoBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;

/**
 * Contract for creating a discount car order: check usability first, then create the order.
 */
public interface DiscountOrderContract {

    interface DiscountOrderPresenter extends PresenterLifecycle {

        /**
         * 验证低价车检测是否可以创建订单
         *
         * @param carId        车id
         * @param discountType 折扣id
         * @param price        价格
         * @param expectOrderDays 用车时长
         */
        void checkDiscountUsable(String carId, int discountType, float price, int expectOrderDays);

        /**
         * 创建折扣车
         *
         * @param cpcn cpcn
         * @param startTime 开始时间
         * @param expectOrderDays 用车时长
         * @param price 折扣价
         * @param orderWay 下单渠道
         * @param discountType 折扣类型
         * @param cityCode 城市cityCode
         * @param carTypeId 车型ID
         */
        void createDiscountOrder(String cpcn, String startTime, int expectOrderDays, float price, String orderWay, int discountType, String cityCode, String carTypeId);
    }

    interface DiscountOrderView extends PagingView {

        /**
         * 显示背景
         */
        void showDialogBg();

        /**
         * @param orderStatus 订单状态
         */
        void confirmOrder(String orderStatus);

        /**
         * 获取车型名称信息
         *
         * @param result 结果
         */
        void setData(DiscountInfoBean result);

        /**
         * 创建订单成功之后，验证不可下单
         */
        void canNotUseDiscount(String msg);

        /**
         * Reloads the car info shown after a state change such as a price update.
         */
        void refreshCarInfo();

        /**
         * 修改价格
         * @param price price
         */
        void priceChangeRefresh(String price);

        /**
         * Despite the parameter name, this receives the order state bean that drives the flow
         * step.
         */
        void setStep(OrderStateRespBean carTypeId);

        /**
         * 显示流程信息
         * @param step step
         * @param authMsg authMsg
         * @param orderStateRespBean orderStateRespBean
         */
        void showCerticationDialog( int step, int jumpType, OrderStateRespBean orderStateRespBean,String authMsg);

        /**
         * 显示信用分
         * @param creditScore creditScore
         */
        void showCreditScore(String creditScore);

        /**
         * 返回上级页面
         */
        void onBack();
    }
}
