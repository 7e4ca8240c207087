/*
 * Groups an empty presenter interface built on PresenterLifecycle with an empty view interface
 * built on PagingView.
 */
package home;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface BaseContract {
    interface BasePresenter extends PresenterLifecycle {

    }

    interface BaseView extends PagingView {

    }
}
