package account.contract;

import com.jaldelin.dalvivo.module.person.model.UserEquity;
import com.jaldelin.dalvivo.module.person.model.UserScore;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * The credit score screen: the user's score and the equities it gives.
 */
public interface CreditScoreContract {

    interface CreditScoreView extends PagingView {

        void getUserEquity(UserEquity data);

        void getUserScoreInfo(UserScore data);
    }

    interface CreditScorePresenter extends PresenterLifecycle {

        void loadUserEquity();

        void loadUserScore();
    }
}
