/*
 * Declares a presenter and view pair that add nothing to their parent interfaces.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface PlaceholderContract {

    interface PlaceholderPresenter extends PresenterLifecycle {

    }


    interface PlaceholderView extends PagingView {

    }
}
