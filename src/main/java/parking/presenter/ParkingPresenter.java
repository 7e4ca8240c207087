/*
 * Fetches parking data for the coupon view. showTip loads coupon detail for a parking id, and
 * showPrice loads that parking's default options; each request is tracked by addDisposable.
 * Failures and completion are ignored, so the view only hears about successful results.
 */
package parking.presenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.module.coupons.model.CouponParkingList;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsBean;
import com.jaldelin.dalvivo.module.parking.model.ParkingDetailsInfoEntity;

import app.base.BasePresenter;
import app.order.api.OrderApi;
import app.coupon.contract.CouponContract;

public class ParkingPresenter extends BasePresenter<CouponContract.CouponView> implements CouponContract.CouponPresenter {

	public ParkingPresenter(CouponContract.CouponView view) {
		super(view);
	}

	@Override
	public void showTip(String parkingId) {
		addDisposable(OrderApi.getCouponDetail(parkingId), new SubscriberCallBack<>(new ApiCallback<CouponParkingList>() {

			@Override
			public void onSuccess(CouponParkingList model) {
				view.dataResult(model);
			}

			@Override
			public void onFailure(int code, String msg) {
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onFailure(int code, String msg, Object model) {
				onFailure(code, msg);
			}
		}));
	}

	@Override
	public void showPrice(String parkingId) {
		// The second query argument is passed empty. The view gets parkingInfo only when the
		// response has one; otherwise nothing happens.
		addDisposable(OrderApi.queryParkingOptionsDefault(parkingId, ""), new SubscriberCallBack<>(new ApiCallback<ParkingDetailsBean>() {
			@Override
			public void onSuccess(ParkingDetailsBean model) {
				ParkingDetailsInfoEntity parkingInfo = model.parkingInfo;
				if (parkingInfo != null) {
					view.showCarAmountView(model.parkingInfo);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onFailure(int code, String msg, Object model) {
				onFailure(code, msg);
			}

		}));
	}
}
