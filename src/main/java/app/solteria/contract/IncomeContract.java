/*
 * Pairs a paging view that receives a team count model and an income amount model with a presenter
 * whose two request methods feed them, the amount request being paged by page and pageNum.
 */
package app.solteria.contract;

import com.jaldelin.dalvivo.module.solteria.model.FxIncomeAmountInfo;
import com.jaldelin.dalvivo.module.solteria.model.TeamPersonCountModel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface IncomeContract {
    interface View2 extends PagingView {
        void bindTeamInfo(TeamPersonCountModel data);

        void bindAmountInfo(FxIncomeAmountInfo data);

    }

    interface Presenter extends PresenterLifecycle {

        void requestTeamCount();

        void requestIncomeAmount(int page, int pageNum);
    }
}
