/*
 * Drives an income page. The presenter loads an amount summary and paged income lists by type,
 * size and current page, and the view binds the summary and each page, then hears loadComplate
 * with the list type.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomeAmountInfo;
import com.jaldelin.dalvivo.module.solteria.model.FxIncomingPageInfo;

public interface FxIncomeContract {
    interface FxIncomeView extends PagingView{

        void bindAmountInfo(FxIncomeAmountInfo info);

        /**
         * type is the list kind the page was asked for (1 income, 2 expenditure).
         */
        void bindSellRecordListInfo(FxIncomingPageInfo info, int type);

        void loadComplate(int type);
    }
    interface FxIncomePresenter extends PresenterLifecycle{

        void loadAmountInfo();

        void loadIncomeList(int type, int size, int current);
    }
}
