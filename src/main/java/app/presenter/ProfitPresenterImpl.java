/*
 * Ties a blank view to BasePresenter with only a constructor, so all behaviour is inherited from
 * BasePresenter.
 */
package app.presenter;

import app.base.BasePresenter;
import app.solteria.contract.SolteRiaBlankContract;

public class ProfitPresenterImpl extends BasePresenter<SolteRiaBlankContract.BlankView> implements SolteRiaBlankContract.BlankPresenter {
    public ProfitPresenterImpl(SolteRiaBlankContract.BlankView mView) {
        super(mView);
    }
}
