/*
 * Pairs a presenter that loads bank cards and deletes one by id with a view that receives the card
 * list and the deleted row's position.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.BankCardList;

public interface BankListContract {

    interface BankListPresenter extends PresenterLifecycle {

        void loadBankCards();
        void deleteBankCard(String id,int position);
    }


    interface BankListView  extends PagingView{

        void getBankListSuccess(BankCardList bankCardList);

        void deleteBankSuccess(int position);

    }
}
