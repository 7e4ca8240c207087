/*
 * Defines both sides of the Juhe order confirm screen. The presenter loads pick-up times, loads
 * quote details and submits orders. The view receives those results along with certification
 * prompts, reload and payment calls.
 */
package com.jaldelin.dalvivo.module.jiheyongche.confirm;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;

public interface JuheConfirmContract {
    interface Presenter extends PresenterLifecycle {
        //加载提车时间
        void loadTakeCarTime(String parkingId);


        void createOrder(String orderSource, String carTypeId, String suitMember, String giveFlag, String imei, String guardLp1, String lpnNumber, String pickupTime, String rentStoreId, String returnTime, String storeId, String detailFeeCode);


        void loadOrderDetail(String orderSource, String carTypeId, String suitMember, String giveFlag, String imei, String actId, String lpnNumber, String pickupTime, String rentStoreId);

    }


    interface View extends PagingView {

        void onJuheTimeData(DailyRentTakeCarTimeBean data);


        void setPersonalCertificateInfo(Object json);



        /**
         * JuheConfirmPresenter maps codes 2001, 2002, 2004 and 2005 to the argument pairs (0,0),
         * (0,1), (2,0) and (2,1).
         */
        void showCerticationDialog(int follerOrderType, int orderStatus, String message, Object json);

        void getData(PolymerizeOrderBean polymerizeBean);

        /**
         * JuheConfirmPresenter passes 1 after a successful order, 2 on certification or 1352/1353
         * failures, 3 when no user token is stored, and 4 for codes 7901 or 7902.
         */
        void createOrderMaidian(int type);
        void reload();


        void pay(String mOrderid);

        void showDialogBg();

        void hideDialogBg();
    }


}
