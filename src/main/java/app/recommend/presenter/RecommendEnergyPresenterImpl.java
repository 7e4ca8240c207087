/*
 * Presenter for the recommend energy view that only binds the view through BasePresenter and adds
 * no requests of its own.
 */
package app.recommend.presenter;

import app.base.BasePresenter;
import app.recommend.contract.RecommendContract;

public class RecommendEnergyPresenterImpl extends BasePresenter<RecommendContract.RecommendEnergyView>
        implements RecommendContract.RecommendEnergyPresenter {

    public RecommendEnergyPresenterImpl(RecommendContract.RecommendEnergyView view) {
        super(view);
    }
}
