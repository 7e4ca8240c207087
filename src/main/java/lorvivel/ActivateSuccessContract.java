/*
 * Pairs a presenter that refreshes an activation state with a view that binds the resulting page
 * data.
 */
package lorvivel;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.lanraFen.model.ActivateSuccessPageRespBean;

public class ActivateSuccessContract {
    public interface ActivateSuccessPresenter extends PresenterLifecycle {

        /**
         * 刷新激活状态
         */
        void refreshActivateState();
    }

    public interface ActivateSuccessView extends PagingView {

        /**
         * 绑定信息到VIEW上
         * @param respBean 返回
         */
        void onBindView(ActivateSuccessPageRespBean respBean);
    }
}
