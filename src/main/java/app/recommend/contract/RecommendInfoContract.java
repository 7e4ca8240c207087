/*
 * Declares the presenter and view for a recommended point. Each load or save request has a view
 * method taking the matching bean: energy, saved energy, success reward, point info or comment.
 */
package app.recommend.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendDetailsEnergy;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendEnergyGetBean;
import com.jaldelin.dalvivo.module.recommenbuild.model.RecommendSuccessReward;
import com.jaldelin.dalvivo.module.trip.model.AppStoreComment;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;

/**
 * Presenter and view of a recommended parking point: its energy, reward and comments.
 */
public interface RecommendInfoContract {

    interface RecommendInfoPresenter extends PresenterLifecycle {

        void loadEnergyValue(String id);

        /**
         * The energy value is passed as a String, not as a number.
         */
        void saveEnergy(String id, String value);

        void loadSuccessReward(String id);

        /**
         * This request and the recommendBuildPointInfo view method carry the same
         * RecommendBuildPointListBean as in RecommendSubmitContract.
         */
        void loadRecommendBuildPointInfo();

        void loadComment();
    }

    interface RecommendInfoView extends PagingView {

        void recommendBuildPointInfo(RecommendBuildPointListBean bean);

        void setEnergyValue(RecommendDetailsEnergy bean);

        void setSaveEnergyValue(RecommendEnergyGetBean bean);

        void setAppComment(AppStoreComment bean);

        /**
         * Takes a RecommendSuccessReward, the bean type loadSuccessReward names.
         */
        void showSuccessGetCouponsLayout(RecommendSuccessReward recommendSuccessReward);
    }
}
