/*
 * Pairs a presenter that loads bank details and submits an address and an amount with a view told
 * of the loaded details and of a successful submit.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.BankList;

public interface BankCardContract {

    interface BankCardPresenter extends PresenterLifecycle {

        void loadBankDetails();

        void submitBank(String address, String amount);
    }


    interface BankCardView  extends PagingView{

        void getDetailsSuccess(BankList bankList);

        void submitSuccess();

    }
}
