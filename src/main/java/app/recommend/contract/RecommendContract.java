package app.recommend.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * Presenter and view of the recommend-to-build energy card.
 */
public interface RecommendContract {

    interface RecommendEnergyPresenter extends PresenterLifecycle {
    }

    interface RecommendEnergyView extends PagingView {
    }
}
