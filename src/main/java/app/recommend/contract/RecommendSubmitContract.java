/*
 * Declares the presenter and view for submitting recommended parking lots. Submit, point-info and
 * energy requests sit beside view methods that take a submit result, a point list and an
 * energy-use bean.
 */
package app.recommend.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.recommenbuild.model.CenterPoint;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyUse;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendParking;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSubmitResult;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;

import java.util.List;

/**
 * Presenter and view for recommending parking lots to build around a center point.
 */
public interface RecommendSubmitContract {

    interface RecommendSubmitPresenter extends PresenterLifecycle {

        /**
         * Sends an id, one center point and a list of parking entries together in a single call.
         */
        void submitRecommend(String id, CenterPoint centerPoint, List<RecommendParking> list);

        void loadRecommendBuildPointInfo();

        void loadSubmitPointEnergy();
    }

    /**
     * Extends PagingView and adds one display method for each result bean: point info, submit
     * result and point energy.
     */
    interface RecommendBuildView extends PagingView {

        void recommendBuildPointInfo(RecommendBuildPointListBean bean);

        void showSubmitPointSuccess(RecommendSubmitResult result);

        void showSubmitPointEnergy(RecommendEnergyUse result);
    }
}
