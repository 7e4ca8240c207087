/*
 * Pairs a paging view that receives one SolteRiaLanlaViaInfo picture model with a presenter that
 * requests it by hire order id and car number.
 */
package app.solteria.contract;

import com.jaldelin.dalvivo.module.solteria.model.SolteRiaLanlaViaInfo;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface LanlaViaContract2 {
    interface View2 extends PagingView {
        void setPictureData(SolteRiaLanlaViaInfo solteRiaLanlaViaInfo);
    }

    interface Presenter extends PresenterLifecycle {

        void requestLanlaViaPicture(String hireOrderId, String carNo);

    }
}
