/*
 * Ties a placeholder view to BasePresenter and adds nothing beyond the constructor, so any
 * behaviour comes from the base class.
 */
package app.presenter;

import app.base.BasePresenter;
import app.solteria.contract.SolteRiaPlaceholderContract;

public class DepositPresenterImpl extends BasePresenter<SolteRiaPlaceholderContract.PlaceholderView> implements SolteRiaPlaceholderContract.PlaceholderPresenter {
    public DepositPresenterImpl(SolteRiaPlaceholderContract.PlaceholderView mView) {
        super(mView);
    }
}
