package presenter;

import app.appointment.contract.HomeAtmContract;

/**
 * The presenter of the appointment home tab under the name that tab imports: it is
 * app.appointment.presenter.HomeAtmPresenter.
 */
public class HomeAtmPresenter extends app.appointment.presenter.HomeAtmPresenter {

    public HomeAtmPresenter(HomeAtmContract.HomeAtmView homeAtmView) {
        super(homeAtmView);
    }
}
