/*
 * Declares the view and presenter pair for an agreement-then-withdrawal screen. The presenter
 * loads and confirms an agreement and submits a withdrawal as a cash amount and a route code, and
 * the view receives each outcome through its own callback.
 */
package app.solteria.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.WithdrawalResult;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaAgreementModel;

public interface AgreementWithdrawalContract {
    interface AgreementWithdrawalView extends PagingView {

        void onAgreementSuccess(SolteRiaAgreementModel model);

        void onAgreementDismiss();

        void onWithdrawalSuccess(WithdrawalResult result);
    }

    interface AgreementWithdrawalPresenter extends PresenterLifecycle {

        void loadAgreement();

        void confirmAgreement();

        void withdraw(double transCash,int transRoute);
    }
}
