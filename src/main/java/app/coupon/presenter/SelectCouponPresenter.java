/*
 * Loads coupon lists for the coupon-selection screen from three OrderApi requests, one per entry
 * method, and pushes the results into the CouponSelectView held by the presenter. Each request is
 * passed to addDisposable together with a SubscriberCallBack wrapping an ApiCallback. On success
 * that callback splits the response into usable and disabled lists, showing the no-data state when
 * both are empty, and on completion it stops the view's animation and progress dialog. Only
 * loadCouponsForUsage maps particular error codes to order-timeout handling; in the other two,
 * every failure ends in showError.
 */
package app.coupon.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectCouponBean;
import com.jaldelin.dalvivo.module.userCoupons.model.SelectCoupons;

import app.order.api.OrderApi;
import app.base.BasePresenter;
import sd.CouponsContract;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponPresenter extends BasePresenter<CouponsContract.CouponSelectView> implements CouponsContract.CouponSelectPresenter {

    /**
     * Hands the view to BasePresenter; the callbacks below report to it through view.
     */
    public SelectCouponPresenter(CouponsContract.CouponSelectView view) {
        super(view);
    }

    /**
     * 用车时用户选择优惠券
     */
    @Override
    public void loadCouponsForUsage(String orderId, final boolean isInitChange) {
        // isInitChange is forwarded unchanged to getOrderRecord; the presenter itself never
        // branches on it.
        addDisposable(OrderApi.getOrderRecord(orderId, isInitChange),
                new SubscriberCallBack<>(new ApiCallback<SelectCouponBean>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // The animation and progress dialog are cleared here rather than in
                        // onSuccess or onFailure, so neither result path stops them itself.
                        view.cancelAnimation();
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(SelectCouponBean model) {
                        // Both lists start as fresh empty ArrayLists so the size checks below
                        // never see null: if the response has 2 usable coupons and a null or empty
                        // disabled list, setHandleLoadMore receives those 2 coupons and an empty
                        // list.
                        List<SelectCoupons> disAbledCouponList = new ArrayList<>();
                        List<SelectCoupons> couponList = new ArrayList<>();
                        if (!CheckLogicUtil.isEmpty(model.getDisableCouponList())) {
                            disAbledCouponList = model.getDisableCouponList();
                        }
                        if (!CheckLogicUtil.isEmpty(model.getUsableCouponList())) {
                            couponList = model.getUsableCouponList();
                        }
                        // The view switches to its no-data state only when both lists are empty;
                        // one non-empty list is enough to pass both lists, usable first, to
                        // setHandleLoadMore.
                        if (disAbledCouponList.size() == 0 && couponList.size() == 0) {
                            view.setNoDataVisible();
                        } else {
                            view.setHandleLoadMore(couponList, disAbledCouponList);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // This three-argument callback lets selected codes be handled apart from
                        // the plain two-argument one; data is not read.
                        switch (code) {
                            // codes that end the order flow
                            case 3210:
                            case 1200:
                            case 1203:
                            case 1230:
                            case 1231:
                                // For these codes the error message is shown first, then the view
                                // is told the order has timed out.
                                view.showError(code, msg);
                                view.orderOverTime();
                                break;
                            case 1240:
                                // Code 1240 skips showError and passes the message straight to
                                // continueOrderOverTime.
                                view.continueOrderOverTime(msg);
                                break;
                            default:
                                // Any other code falls back to the two-argument onFailure, which
                                // only calls showError.
                                onFailure(code, msg);
                                break;
                        }
                    }
                }));
    }


    /**
     * 用车前选择优惠券。下单前先传入默认的优惠券码
     */
    @Override
    public void loadCouponsByCriteria(String carId,
                                      String cityCode,
                                      String majorStoreId,
                                      String revertOrderId,
                                      String choosedStoreId,
                                      String revertStoreId,
                                      int loginType,
                                      boolean repPrivilege,
                                      int includeInsur,
                                      String couponSn,
                                      String orderType) {

        // Every criteria argument, including the default couponSn, is forwarded in the same order
        // to submitRerentPriceOrder; success and completion are handled exactly as in
        // loadCouponsForUsage.
        addDisposable(OrderApi.submitRerentPriceOrder(carId,
                cityCode,
                majorStoreId,
                revertOrderId,
                choosedStoreId,
                revertStoreId,
                loginType,
                repPrivilege,
                includeInsur,
                couponSn,
                orderType),
                new SubscriberCallBack<>(new ApiCallback<SelectCouponBean>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.cancelAnimation();
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(SelectCouponBean model) {
                        List<SelectCoupons> disAbledCouponList = new ArrayList<>();
                        List<SelectCoupons> couponList = new ArrayList<>();
                        if (!CheckLogicUtil.isEmpty(model.getDisableCouponList())) {
                            disAbledCouponList = model.getDisableCouponList();
                        }
                        if (!CheckLogicUtil.isEmpty(model.getUsableCouponList())) {
                            couponList = model.getUsableCouponList();
                        }
                        if (disAbledCouponList.size() == 0 && couponList.size() == 0) {
                            view.setNoDataVisible();
                        } else {
                            view.setHandleLoadMore(couponList, disAbledCouponList);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // No code gets special handling here; code and message go straight to the
                        // two-argument onFailure and data is dropped.
                        onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void loadCouponsByCode(String orderId) {
        // Only the orderId is sent, through queryOrderPayStatus; success and completion handling
        // match the two methods above.
        addDisposable(OrderApi.queryOrderPayStatus(orderId),
                new SubscriberCallBack<>(new ApiCallback<SelectCouponBean>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.cancelAnimation();
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(SelectCouponBean model) {
                        List<SelectCoupons> disAbledCouponList = new ArrayList<>();
                        List<SelectCoupons> couponList = new ArrayList<>();
                        if (!CheckLogicUtil.isEmpty(model.getDisableCouponList())) {
                            disAbledCouponList = model.getDisableCouponList();
                        }
                        if (!CheckLogicUtil.isEmpty(model.getUsableCouponList())) {
                            couponList = model.getUsableCouponList();
                        }
                        if (disAbledCouponList.size() == 0 && couponList.size() == 0) {
                            view.setNoDataVisible();
                        } else {
                            view.setHandleLoadMore(couponList, disAbledCouponList);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // As in loadCouponsByCriteria, every failure code ends in showError with
                        // no order-timeout handling.
                        onFailure(code, msg);
                    }
                }));
    }
}
