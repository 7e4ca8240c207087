/*
 * Declares what the user center screen and its presenter offer each other. The presenter loads
 * user data, the balance and a recommended point list, and returns each result, an error, or a
 * signed-out UI change to the view.
 */
package com.jaldelin.dalvivo.module.usercenter;

import com.jaldelin.dalvivo.entity.MyBalance;
import com.jaldelin.dalvivo.entity.UserCenter;
import com.jaldelin.dalvivo.module.userCoupons.model.RecommendBuildPointListBean;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * 用户中心
 */
public interface UserCenterContract{


    interface View2 extends PagingView{

        void setData(UserCenter userCenter);
        //查询不跳转
        void  showErrorNoSkip(int code, String msg);
        void  showUserBalance(MyBalance MyBalance);
        /**
         * Called after a balance or point-list request fails with code 1003 and the stored user
         * info has been cleared, so the screen can redraw as signed out.
         */
        void changeUI();
        void recommendBuildPointInfo(RecommendBuildPointListBean listBean);
    }


    interface Presenter extends PresenterLifecycle {
        //获取用户中心数据
        void getUserData();
        //获取用户余额
        void loadUserBalance();

        // 请求新的跑点列表
        void loadRecommendBuildPoints();
    }


}
