/*
 * MVP contract for the privacy protocol: the presenter calls requestProtocol, and the view gets
 * onProtocolSuccess with a PrivacyProtocolBean or onProtocolFail.
 */
package user.login;

import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface PrivacyProtocolContract {

    interface PrivacyProtocolPresenter extends PresenterLifecycle {
        void requestProtocol();
    }

    interface PrivacyProtocolView extends PagingView{
        void onProtocolSuccess(PrivacyProtocolBean response);

        void onProtocolFail();
    }

}
