/*
 * Loads bonus data for a view: one bonus's details by id, and a bonus list. Each method builds an
 * ApiCallback that forwards non-null results to the view, routes both failure overloads to
 * view.showError, and hides the progress dialog on completion. It then registers the OrderApi2
 * request through addDisposable. Only loadBonusDetail shows the dialog before requesting.
 */
package person.presenter;

import app.base.BasePresenter;
import app.order.api.OrderApi2;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.BonusListBean;
import com.jaldelin.dalvivo.module.person.model.BonusDetailInfo;
import person.contract.BonusContract;

public class BonusPresenter extends BasePresenter<BonusContract.BonusView> implements BonusContract.BonusPresenter {

    public BonusPresenter(BonusContract.BonusView view) {
        super(view);
    }

    @Override
    public void loadBonusDetail(String bonusId) {
        ApiCallback<BonusDetailInfo> apiCallback = new ApiCallback<BonusDetailInfo>() {

            @Override
            public void onSuccess(BonusDetailInfo bonusDetailInfo) {
                // Null details are skipped without calling showError, so the view is left
                // unchanged.
                if (bonusDetailInfo != null) {
                    view.showBonusView(bonusDetailInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                // The extra data argument is dropped, and this overload reports the same way as
                // the two-argument one.
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        view.showProgressDialog();
        addDisposable(OrderApi2.getBonusDetail(bonusId), new SubscriberCallBack<>(apiCallback));
    }

    @Override
    public void loadBonusList() {
        ApiCallback<BonusListBean> apiCallback = new ApiCallback<BonusListBean>() {

            @Override
            public void onSuccess(BonusListBean bonusListBean) {
                // Both the wrapper and its inner list must be non-null, but an empty list is still
                // passed on.
                if (bonusListBean != null && bonusListBean.getBonusList() != null) {
                    view.showBonusList(bonusListBean.getBonusList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object data) {
                onFailure(code, msg);
            }

            @Override
            public void onCompleted() {
                view.hideProgressDialog();
            }
        };
        // The list comes from OrderApi2.getWalletInfo and is unwrapped through getBonusList before
        // it reaches the view.
        addDisposable(OrderApi2.getWalletInfo(), new SubscriberCallBack<>(apiCallback));
    }
}
