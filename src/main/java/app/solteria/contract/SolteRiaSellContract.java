package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.SellListPageInfo;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaSellInfo;

/**
 * Pairs the sell screen's view and presenter; the presenter loads the summary and pages through
 * sell records for one car.
 */
public interface SolteRiaSellContract {
    interface SolteRiaSellView extends PagingView{

        void bindSellInfo(SolteRiaSellInfo info);

        void loadComplate();

        void bindSellRecordLIstInfo(SellListPageInfo info);
    }
    interface SolteRiaSellPresenter extends PresenterLifecycle{

        void loadSellInfo();

        /**
         * size is the page size and current the page index being requested.
         */
        void loadSellRecords(String carId, int size, int current);
    }
}
