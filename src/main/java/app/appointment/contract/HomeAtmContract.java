/*
 * Declares the paged view and presenter for home Atm data. The presenter requests with a MyHashMap
 * of parameters, the view receives the HomeAtmBean result, and the view also exposes its view
 * model.
 */
package app.appointment.contract;

import com.dalvivo.framework.android.net.response.MyHashMap;
import com.jaldelin.dalvivo.module.appointment.model.HomeAtmBean;
import com.jaldelin.dalvivo.module.appointment.viewmodel.HomeAtmViewModel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface HomeAtmContract {

    interface HomeAtmView extends PagingView {

        void onGetDataSuccess(HomeAtmBean homeAtmBean);

        HomeAtmViewModel getViewModel();
    }

    interface HomeAtmPresenter extends PresenterLifecycle {

        void requestHomeAtm(MyHashMap requestParams);

    }

}
