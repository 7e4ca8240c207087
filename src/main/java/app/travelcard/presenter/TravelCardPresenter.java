/*
 * Loads the selectable travel cards for an order and hands them to the view. loadTravelCards
 * passes all its arguments to OrderApi2.submitCarRentalOrder and registers that request, together
 * with a callback, through addDisposable. Failures go to showError, and a non-null result goes to
 * setSelectTravelCardList. Completion hides the progress dialog and ends the refresh.
 */
package app.travelcard.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardList;

import app.order.api.OrderApi2;
import app.base.BasePresenter;
import contract.SelectTravelCardContract;

public class TravelCardPresenter extends BasePresenter<SelectTravelCardContract.SelectTravelCardView> implements SelectTravelCardContract.Presenter {
    public TravelCardPresenter(SelectTravelCardContract.SelectTravelCardView selectTravelCardView) {
        super(selectTravelCardView);
    }

    @Override
    public void loadTravelCards(final int carType, String remNo, String orderId, String activityId, String userCouponId, String adcode, String actCodes,
                                String carNo, String renType, final int longOrShort, String goMoney) {
        SubscriberCallBack<SelectTravelCardList> callBack = new SubscriberCallBack<>(new ApiCallback<SelectTravelCardList>() {
            @Override
            public void onFailure(int i, String msg) {
                view.showError(i, msg);
            }

            @Override
            public void onFailure(int i, String msg, Object obj) {
                // The three-argument failure drops the extra object and reuses the two-argument
                // path.
                onFailure(i, msg);
            }

            @Override
            public void onSuccess(SelectTravelCardList data) {
                // A null result is ignored, so the view's current list stays in place.
                if (data != null) {
                    view.setSelectTravelCardList(data);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
                view.onRefreshCompleted();
            }
        });


        // All eleven arguments pass through unchanged and in the same order.
        addDisposable(OrderApi2.submitCarRentalOrder(carType, remNo, orderId, activityId,userCouponId,adcode,actCodes,carNo,renType,longOrShort,goMoney), callBack);

    }
}
