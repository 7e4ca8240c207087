package contract;

import app.solteria.contract.SolteRiaPlaceholderContract;

/**
 * View of the whole-rent remarks page; it needs no calls beyond the placeholder view's.
 */
public interface RemarksContract {

    interface RemarksView extends SolteRiaPlaceholderContract.PlaceholderView {
    }
}
