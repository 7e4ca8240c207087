/*
 * Drives a sell page. The presenter loads sell info and paged sell records for a car, and the view
 * binds the info, each page with its state string, and a load completion.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.SellListPageInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaSellInfo;

public interface SolteRiaSellContract {
    interface SolteRiaSellView extends PagingView{

        void bindSellInfo(SolteRiaSellInfo info);

        /**
         * state is the record type the page was asked for ("0" success, "1" uncompleted).
         */
        void loadComplate(String state);

        void bindSellRecordLIstInfo(SellListPageInfo info, String state);
    }
    interface SolteRiaSellPresenter extends PresenterLifecycle{

        void loadSellInfo();

        /**
         * Takes no state argument, although both record callbacks on the view carry one.
         */
        void loadSellRecords(String carId, int size, int current);
    }
}
