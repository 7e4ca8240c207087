/*
 * Runs the network requests of the user center screen and turns each result into one call on the
 * view. Each request is registered through addDisposable with a callback. The balance and
 * point-list requests treat failure code 1003 by clearing the "user_info" preferences and calling
 * changeUI, and they ignore every other failure. The user data request sends any failure to
 * showErrorNoSkip. It also keeps the most recent UserCenter in a field.
 */
package com.jaldelin.dalvivo.module.usercenter;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.entity.UserCenter;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;

import account.UserSession;

import app.base.BasePresenter;
import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.order.api.OrderApi;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.View2> implements UserCenterContract.Presenter {

    /**
     * Null until getUserData first succeeds. After that it holds the latest delivered value, and a
     * later failure does not clear it.
     */
    public UserCenter userCenter;

    public UserCenterPresenter(UserCenterContract.View2 view) {
        super(view);
    }

    @Override
    public void loadUserBalance() {
      // The response of OrderApi.getPagedOrders(0) is delivered to this callback as MyBalance.
      addDisposable(
                OrderApi.getPagedOrders(0),
                new SubscriberCallBack<>(new ApiCallback<MyBalance>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // 1003: 登录失效，清除用户信息
                        if (code == 1003){
                            AppPrefs.clearPrefs("user_info");
                            view.changeUI();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Drops the extra data and reuses the two-argument handler, so both
                        // failure paths share the 1003 handling.
                        this.onFailure(code,msg);
                    }

                    @Override
                    public void onSuccess(MyBalance myBalance) {
                        // A null body skips the view update rather than passing null to
                        // showUserBalance.
                        if (myBalance!=null){
                            view.showUserBalance(myBalance);
                        }
                    }

                    // Left empty, so completion has no effect on the view.
                    @Override
                    public void onCompleted() {

                    }
                }));

        /**
         * 埋点事件 用户在"我的"页进行操作
         */
        ReportEvents.reportUserCenterIndex(
                "001",
                UserSession.getInstance().isLoggedIn() ? 1:0);
    }

    @Override
    public void loadRecommendBuildPoints() {
        // Uses the same failure handling as loadUserBalance. Code 1003 clears "user_info" and
        // calls changeUI, and other codes are ignored.
        addDisposable(
                OrderApi.getDefaultConfig2(),
                new SubscriberCallBack<>(new ApiCallback<RecommendBuildPointListBean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (code == 1003) {
                            AppPrefs.clearPrefs("user_info");
                            view.changeUI();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        this.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(RecommendBuildPointListBean listBean) {
                        // A null list is dropped, so recommendBuildPointInfo only ever receives a
                        // value.
                        if (listBean != null) {
                            view.recommendBuildPointInfo(listBean);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    @Override
    public void getUserData() {
           // Unlike the other two requests, every failure here reaches the view, including 1003,
           // and the stored user info is not cleared.
           addDisposable(
                   OrderApi.queryTradeRecords(),
                   new SubscriberCallBack<>(new ApiCallback<UserCenter>() {
                       @Override
                       public void onSuccess(UserCenter userCenter) {
                           // The outer-class qualifier is needed because the parameter shadows the
                           // field. The value is stored and passed to setData without a null
                           // check, so setData may receive null.
                           UserCenterPresenter.this.userCenter = userCenter;
                           view.setData(userCenter);
                       }

                       @Override
                       public void onFailure(int code, String msg) {
                           view.showErrorNoSkip(code, msg);
                       }

                       @Override
                       public void onFailure(int code, String msg, Object data) {
                           // Routes the three-argument failure to the two-argument one, so the
                           // view sees the same code and message either way.
                           this.onFailure(code,msg);
                       }

                       @Override
                       public void onCompleted() {

                       }
                   }));
            }
}
