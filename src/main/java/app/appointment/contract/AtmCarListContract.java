/*
 * Pairs the view and presenter for the Atm car list screen. The presenter requests the car type
 * list from a request bean and loads the filter configuration with no argument. Each result comes
 * back to the view as its own response bean.
 */
package app.appointment.contract;

import com.jaldelin.dalvivo.module.appointment.model.AtmCarListReqBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarListRespBean;
import com.jaldelin.dalvivo.module.appointment.model.AtmCarTypeFilterCfgRespBean;
import com.jaldelin.dalvivo.module.map.LocationSettingContract;

import app.base.PresenterLifecycle;

public interface AtmCarListContract {

    interface AtmCarListView extends LocationSettingContract.LocationSettingView {

        void setCarTypeList(AtmCarListRespBean carListBean);

        void setCarTypeFilterCfg(AtmCarTypeFilterCfgRespBean cfgRespBean);
    }

    interface AtmCarListPresenter extends PresenterLifecycle {

        void requestCarTypeList(AtmCarListReqBean atmCarListReqBean);

        void requestCarTypeFilterCfg();
    }
}
