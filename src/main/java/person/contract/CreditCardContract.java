/*
 * Pairs a presenter that loads credit cards with a view that shows the resulting CreditCardList.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.CreditCardList;

public interface CreditCardContract {

    interface CreditCardPresenter extends PresenterLifecycle {

        void loadCreditCards();
    }


    interface CreditCardView extends PagingView {

        void showCreditCarView(CreditCardList CreditCardList);
    }
}
