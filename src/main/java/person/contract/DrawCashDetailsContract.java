/*
 * Pairs a presenter that loads cash-withdrawal details and submits bank name, address, card and
 * user code with a view told of the details and of a successful submit.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.DrawCashDetailsBean;

public interface DrawCashDetailsContract {

    interface DrawCashDetailsPresenter extends PresenterLifecycle {

        void loadDrawCashDetails();

        void submitDrawCash(String bankName, String bankAddress, String bankCard, String userCode);
    }


    interface DrawCashDetailsView extends PagingView  {

        void getDetailsSuccess(DrawCashDetailsBean drawCashBean);

        void submitSuccess();

    }
}
