/*
 * Binds a PlaceholderContract view to the base presenter and adds no requests of its own.
 */
package person.presenter;

import app.base.BasePresenter;
import person.contract.PlaceholderContract;

public class UnusedPresenter extends BasePresenter<PlaceholderContract.PlaceholderView> implements PlaceholderContract.PlaceholderPresenter {
    public UnusedPresenter(PlaceholderContract.PlaceholderView view) {
        super(view);
    }
}
