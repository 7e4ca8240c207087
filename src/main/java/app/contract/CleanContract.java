/*
 * Declares the presenter and view pair for the cleaning submission: the presenter uploads an image
 * and submits the cleaning record, and the view receives a CleanReward or a MinCleanOver.
 */
package app.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.entity.CleanReward;
import com.jaldelin.dalvivo.entity.MinCleanOver;

public interface CleanContract {
    public interface CleanPresenter extends PresenterLifecycle {

        void uploadCleanImage(String url);

        void submitCleanInfo(String cleanBefore, String cleanBehind, String cleanRemark, String beforeOrAfter, String cleanId, String orderNo);
    }

    public interface CleanView extends PagingView {

        void onFinishSuccess(CleanReward cleanReward);

        void setMinTime(MinCleanOver beans);

    }
}
