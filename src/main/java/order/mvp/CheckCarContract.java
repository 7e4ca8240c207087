/*
 * Declares a paging view that receives a CheckCarBean or a no-data signal, and a presenter that
 * requests a check for one car number.
 */
package order.mvp;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.trip.model.CheckCarBean;

public interface CheckCarContract {

    interface CheckCarView extends PagingView {

        void getData(CheckCarBean bean);

        void noData();
    }

    interface CheckCarPresenter extends PresenterLifecycle {

        void requestCheckCar(String carNo);

    }
}
