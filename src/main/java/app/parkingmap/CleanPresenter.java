/*
 * Sends two order requests and passes their replies to the cleaning view: one fetches order
 * tracking data for the minimum-time display, the other submits return media and cleaning details.
 * Each request goes through the base presenter's addDisposable with a SubscriberCallBack wrapping
 * an ApiCallback. Both calls show the view's progress dialog first and hide it in onCompleted. A
 * reply reaches the view only when its body is non-null.
 */
package app.parkingmap;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.CleanReward;
import com.jaldelin.dalvivo.entity.MinCleanOver;

import app.order.api.OrderApi2;
import app.base.BasePresenter;
import app.contract.CleanContract;

public class CleanPresenter extends BasePresenter<CleanContract.CleanView> implements CleanContract.CleanPresenter {

    public CleanPresenter(CleanContract.CleanView view) {
        super(view);
    }

    @Override
    public void uploadCleanImage(String orderId) {
        view.showProgressDialog();
        // Only the order id is sent, to getOrderTracking, and the MinCleanOver reply goes to
        // setMinTime.
        addDisposable(OrderApi2.getOrderTracking(orderId),new SubscriberCallBack<>(new ApiCallback<MinCleanOver>(){
            @Override
            public void onSuccess(MinCleanOver minCleanOver) {
                if (minCleanOver!=null){
                    view.setMinTime(minCleanOver);
                }
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                // The three-argument failure form forwards to the two-argument one, whose body is
                // empty, so a failed request sends nothing to the view from these callbacks.
                onFailure(i, s);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        }));
    }

    @Override
    public void submitCleanInfo(String returnTime, String carB, String cleanWill, String uploadImageUrls, String videoUrl, String thumbnail) {
        view.showProgressDialog();
        // All six strings go to submitReturnMedia in the same order and none is checked here, so
        // empty or null values reach the API call as given.
        addDisposable(OrderApi2.submitReturnMedia(returnTime, carB, cleanWill, uploadImageUrls, videoUrl, thumbnail),
                new SubscriberCallBack<>(new ApiCallback<CleanReward>() {
                    @Override
                    public void onSuccess(CleanReward cleanReward) {
                        if (cleanReward!=null){
                            // A null CleanReward is dropped, so onFinishSuccess never runs for an
                            // empty body.
                            view.onFinishSuccess(cleanReward);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        onFailure(i, s);
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                }));
    }
}
