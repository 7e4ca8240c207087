/*
 * Declares an empty view and presenter pair that adds nothing beyond PagingView and
 * PresenterLifecycle.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface SolteRiaBlankContract {
    interface BlankView extends PagingView {

    }

    interface BlankPresenter extends PresenterLifecycle {

    }
}
