/*
 * Pairs a paging view that binds one PromoteCenterInfo model with a presenter whose single
 * no-argument request feeds it.
 */
package app.solteria.contract;

import com.jaldelin.dalvivo.module.solteria.model.PromoteCenterInfo;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface PromoteCenterContract {

    interface View2 extends PagingView {
        void bindPromoteCenterInfo(PromoteCenterInfo data);
        
    }

    interface Presenter extends PresenterLifecycle {
        void requestPromoteCenter();

    }
}
