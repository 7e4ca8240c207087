/*
 * Ties a car-rental view to BasePresenter and declares nothing beyond its constructor.
 */
package app.lanrafen.discount;

import app.base.BasePresenter;
import lormeza.CarRentalContract;

public class CarListPresenter extends BasePresenter<CarRentalContract.CarRentalView>
    implements CarRentalContract.CarRentalPresenter {

  public CarListPresenter(CarRentalContract.CarRentalView view) {
    super(view);
  }
}
