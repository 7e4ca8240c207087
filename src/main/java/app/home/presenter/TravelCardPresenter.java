/*
 * Fetches the travel cards selectable for a rental and hands a non-null list to the view; a null
 * list is dropped. The request is registered through addDisposable, and every failure, whatever
 * its code, is shown with showError.
 */
package app.home.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.home.model.SelectTravelCardList;

import io.reactivex.Observable;

import app.base.BasePresenter;
import app.order.api.OrderApi2;

import home.TravelCardContract;

public class TravelCardPresenter extends BasePresenter<TravelCardContract.TravelCardView> implements TravelCardContract.TravelCardPresenterContract {

    public TravelCardPresenter(TravelCardContract.TravelCardView mainView) {
        super(mainView);
    }

    @Override
    public void loadTravelCards(String takeTime, String returnTime, String takeParkingId, String returnParkingId, String carTypeId, String carId, String takeMode, String packageType) {
        // The first argument is fixed at 0 and the last two at 0 and "", so only the time,
        // parking, car and package values vary between calls.
        Observable observable = OrderApi2.submitCarRentalOrder(0,takeTime,returnTime,takeParkingId,returnParkingId,carTypeId,carId,takeMode,packageType,0,"");
        addDisposable(observable, new SubscriberCallBack<SelectTravelCardList>(new ApiCallback<SelectTravelCardList>() {
            @Override
            public void onSuccess(SelectTravelCardList selectTravelCardList) {
                if (selectTravelCardList!=null){
                    view.setSelectTravelCardList(selectTravelCardList);
                }
            }

            @Override
            public void onCompleted() {
                // No progress dialog is shown here, but completion hides it and cancels the view's
                // animation.
                view.hideProgressDialog();
                view.cancelAnimation();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code,msg);
            }
        }));
    }

}
