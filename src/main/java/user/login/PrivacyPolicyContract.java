/*
 * MVP contract for the privacy policy: the presenter requests it, and the view gets the
 * PrivacyProtocolBean on success or a bare failure call.
 */
package user.login;

import com.jaldelin.dalvivo.entity.PrivacyProtocolBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface PrivacyPolicyContract {
    interface PrivacyPolicyPresenter extends PresenterLifecycle {
        void requestPolicy();
    }

    interface PrivacyPolicyView extends PagingView{
        void onProtocolSuccess(PrivacyProtocolBean response);

        void onProtocolFail();

    }

}
