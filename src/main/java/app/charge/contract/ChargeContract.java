/*
 * Groups the charging presenter and its paged view. The presenter starts and stops charging, loads
 * charge companies by type and queries charge status. Each result returns through its own view
 * callback, and a failed start arrives as a return code with a message instead of a
 * StartChargeBean.
 */
package app.charge.contract;

import com.jaldelin.dalvivo.module.charge.model.ChargeCompanyBean;
import com.jaldelin.dalvivo.module.charge.model.RecordStatusModel;
import com.jaldelin.dalvivo.module.charge.model.StartChargeBean;
import com.jaldelin.dalvivo.module.charge.model.StopChargingVoBean;

import java.util.List;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public class ChargeContract {

    public interface ChargePresenter extends PresenterLifecycle{

        void requestStartCharge(String chargeId, String pointId, String lat);
        void requestChargeCompany(String cType);
        void requestStopCharging(String orderNo, String pin, boolean isShow);
        void requestChargeStatus();
    }

    public interface ChargeView extends PagingView {

       void chargeStatus(StartChargeBean status);
       void chargeCompany(List<ChargeCompanyBean> status);
       void stopCharging(StopChargingVoBean status);
       void chargingQuery(RecordStatusModel status);
       void startChargeFail(int retCode, String msg);
    }

}
