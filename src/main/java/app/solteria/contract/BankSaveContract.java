/*
 * Saves bank details: saveBankInfo sends a name, an ID and a card number, and onBankSaveSuccess
 * gives the view name, account and amount strings.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface BankSaveContract {
    interface BankSaveView extends PagingView {
        void onBankSaveSuccess(String name,String account,String amount);
    }

    interface BankSavePresenter extends PresenterLifecycle {
        void saveBankInfo(String realName,String idCart,String bankCard);
    }
}
