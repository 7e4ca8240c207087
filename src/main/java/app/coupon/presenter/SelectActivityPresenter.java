/*
 * Fetches activities either by order id or by a full set of trip and payment parameters, then
 * splits them into usable and unusable lists for the select-activity view. Both methods share the
 * same callback logic. Null or empty lists from the response are replaced with empty ArrayLists.
 * If both lists are empty the view shows its no-data state; otherwise both lists go to
 * setHandleLoadMore. Completion hides the progress dialog and cancels the view's animation, and
 * failures go to showError.
 */
package app.coupon.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectActivityBean;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectActivitys;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.coupon.contract.SelectActivityContract;
import app.order.api.OrderApi;

public class SelectActivityPresenter extends BasePresenter<SelectActivityContract.SelectActivityView>
        implements SelectActivityContract.SelectActivityPresenterContract {

    public SelectActivityPresenter(SelectActivityContract.SelectActivityView viewI) {
        super(viewI);
    }

    @Override
    public void loadSelectActivities(String orderId) {
        addDisposable(OrderApi.queryOrderRules(orderId),
                new SubscriberCallBack<>(new ApiCallback<SelectActivityBean>() {
                    @Override
                    public void onSuccess(SelectActivityBean model) {
                        // Starting with empty lists means the size checks below never see null,
                        // even when the response omits one list.
                        List<SelectActivitys> listAble = new ArrayList<>();
                        List<SelectActivitys> listUnable = new ArrayList<>();

                        if (!CheckLogicUtil.isEmpty(model.getAbleList())) {
                            listAble = model.getAbleList();
                        }
                        if (!CheckLogicUtil.isEmpty(model.getUnAbleList())) {
                            listUnable = model.getUnAbleList();
                        }

                        // Example: an able list of 2 items and a null unable list give
                        // setHandleLoadMore with 2 items and an empty list. Both null or empty
                        // give setNoDataVisible.
                        if (listAble.size() == 0 && listUnable.size() == 0) {
                            view.setNoDataVisible();
                        } else {
                            view.setHandleLoadMore(listAble, listUnable);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                        view.cancelAnimation();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Drops the data argument and reuses the two-argument failure path.
                        onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void loadSelectActivitiesFiltered(String startTime, String endTime,
                                             String carId, String cityId, String startPosition, String stopPosition,
                                             int duration, boolean isCrossCity, int payWay, String coupons,
                                             String couponId, String savingsCardId) {
        // Every argument is passed unchanged, in the same order, to OrderApi.getRerentCarPrice.
        // The response is parsed as the same SelectActivityBean that loadSelectActivities uses.
        addDisposable(
                OrderApi.getRerentCarPrice(startTime, endTime, carId, cityId, startPosition, stopPosition, duration, isCrossCity, payWay,
                        coupons, couponId, savingsCardId),
                new SubscriberCallBack<>(new ApiCallback<SelectActivityBean>() {
                    @Override
                    public void onSuccess(SelectActivityBean model) {
                        // Same defaulting and no-data rule as loadSelectActivities: missing lists
                        // become empty, so the view gets either two non-null lists or the no-data
                        // state.
                        List<SelectActivitys> listAble = new ArrayList<>();
                        List<SelectActivitys> listUnable = new ArrayList<>();

                        if (!CheckLogicUtil.isEmpty(model.getAbleList())) {
                            listAble = model.getAbleList();
                        }
                        if (!CheckLogicUtil.isEmpty(model.getUnAbleList())) {
                            listUnable = model.getUnAbleList();
                        }

                        if (listAble.size() == 0 && listUnable.size() == 0) {
                            view.setNoDataVisible();
                        } else {
                            view.setHandleLoadMore(listAble, listUnable);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideProgressDialog();
                        // Ending the request also cancels the view's animation, as in
                        // loadSelectActivities.
                        view.cancelAnimation();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        onFailure(code, msg);
                    }
                }));
    }
}
