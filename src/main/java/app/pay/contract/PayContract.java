package app.pay.contract;

import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.PayTypeEntity;
import com.jaldelin.dalvivo.module.home.model.AfterPayBean;
import com.jaldelin.dalvivo.module.home.model.RecPay;
import com.jaldelin.dalvivo.module.order.model.OrderPreBill;

import java.util.List;

/**
 * View of the order bill (pre-bill, pay types, payment) and the callback to the screen that hosts it.
 */
public interface PayContract {

    interface PayView extends PagingView {

        void showPreBill(OrderPreBill orderPreBill);

        void showLoading();

        void hidePayDialog();

        void showPayTypes(List<PayTypeEntity> payTypeEntityList);

        void showRecPay(RecPay recPay);

        void showAfterPay(AfterPayBean afterPayBean);

        void hideNoCancelProgress();

        void setType(int type);

        void orderStatusChange();

        void paySuccess();

        void waitingResult();
    }

    /** Implemented by the screen hosting the bill. */
    interface PayListener {

        void paySuccess(String orderId);

        void getCarTypeId(String carTypeId);

        void orderStatusChange();
    }
}
