/*
 * Pairs a car-rental view and presenter that add no methods of their own.
 */
package lormeza;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface CarRentalContract {

    interface CarRentalView extends PagingView {

    }

    interface CarRentalPresenter extends PresenterLifecycle {

    }
}
