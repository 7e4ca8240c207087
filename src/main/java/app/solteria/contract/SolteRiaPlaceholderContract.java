/*
 * Declares an empty view and presenter pair with no members beyond those inherited from PagingView
 * and PresenterLifecycle.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface SolteRiaPlaceholderContract {
    interface PlaceholderView extends PagingView {

    }

    interface PlaceholderPresenter extends PresenterLifecycle {

    }
}
