/*
 * Static helpers that start order API calls and pass their results to a caller's MyApiCallback.
 * Each fetch method wraps the caller's callback in an ApiCallback adapter and then in a
 * SubscriberCallBack. It passes the OrderApi observable and that observer to addRequestDisposable,
 * which hands both to the presenter of the activity currently on top. The adapters differ mainly
 * in how they treat null results: some forward them, some drop them, and one substitutes an empty
 * bean. Every three-argument onFailure drops its extra object and calls the two-argument one.
 */
package app.common;

import android.app.Activity;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.framework.android.net.response.MyHashMap;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.MyConstants;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.model.OcrConfigBean;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.module.home.model.ContractEntity;
import com.jaldelin.dalvivo.module.satisfied.model.SatisfiedBean;
import com.jaldelin.dalvivo.module.solteria.model.GetTipBean;
import com.jaldelin.dalvivo.module.solteria.model.QuestionRecordBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;

import app.base.ActivityStack;
import app.base.BasePresenter;
import app.order.api.OrderApi;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class ApiRequests {
    /**
     * Gets the top activity from AppManager, then the BasePresenter that ActivityStack keys by
     * that activity's fully qualified class name, and gives the observable and observer to it. If
     * there is no top activity, or no presenter is registered under that name, nothing here
     * subscribes the observable. In that case none of the request's callbacks are reached through
     * this path, so callers must run while an activity with a registered presenter is in front.
     */
    public static void addRequestDisposable(Observable observable, DisposableObserver disposableObserver) {
        Activity topActivity = AppManager.getAppManager().currentActivity();
        if (topActivity != null) {
            BasePresenter basePresenter = ActivityStack.getInstance().findByViewName(topActivity.getClass().getName());
            if (basePresenter != null) {
                basePresenter.addDisposable(observable, disposableObserver);
            }
        }
    }

    public static void fetchSolteRiaBanner(String businessCode,String cityCode,String carTypeId, final MyApiCallback<SolteRiaBannerBean> onAfterCompleted) {
        // The server keys differ from the parameter names: businessCode is sent as spaceCode and
        // cityCode as selectCityCode, while carTypeId keeps its name.
        MyHashMap params = MyHashMap.build();
        params.put("spaceCode",businessCode);
        params.put("selectCityCode",cityCode);
        params.put("carTypeId",carTypeId);
        ApiCallback<SolteRiaBannerBean> apiCallBack = new ApiCallback<SolteRiaBannerBean>() {
            @Override
            public void onSuccess(SolteRiaBannerBean result) {
                // A null result is replaced by a new empty SolteRiaBannerBean, so whenever the
                // caller's onSuccess is reached it receives a non-null bean.
                if (result!=null) {
                    if (onAfterCompleted != null) {
                        onAfterCompleted.onSuccess(result);
                    }
                }else {
                    onAfterCompleted.onSuccess(new SolteRiaBannerBean());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                onAfterCompleted.onFailure(errorCode, msg);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        // SubscriberCallBack adapts the ApiCallback into the DisposableObserver that
        // addRequestDisposable passes on to the presenter.
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        addRequestDisposable(OrderApi.getSolteRiaBanner(params), disposableObserver);
    }

    public static void fetchOcrConfig(String orderId, final MyApiCallback<OcrConfigBean> onAfterCompleted){
        ApiCallback<OcrConfigBean> apiCallBack = new ApiCallback<OcrConfigBean>() {
            @Override
            public void onSuccess(OcrConfigBean result) {
                // The result is forwarded unchanged, null included, whenever the caller supplied a
                // callback; failures are forwarded under the same condition.
                if (onAfterCompleted != null) {
                    onAfterCompleted.onSuccess(result);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (onAfterCompleted != null) {
                    onAfterCompleted.onFailure(errorCode, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        addRequestDisposable(OrderApi.queryOrderWithType(orderId),disposableObserver);
    }

    public static void fetchQuestionRecord(String orderId, final MyApiCallback<QuestionRecordBean> onAfterCompleted){
        ApiCallback<QuestionRecordBean> apiCallBack = new ApiCallback<QuestionRecordBean>() {
            @Override
            public void onSuccess(QuestionRecordBean result) {
                // A null result is dropped, so the caller gets neither onSuccess nor onFailure for
                // it.
                if (result!=null && onAfterCompleted!=null){
                    onAfterCompleted.onSuccess(result);;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                onAfterCompleted.onFailure(errorCode,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        addRequestDisposable(OrderApi.queryOrderStatus2(orderId),disposableObserver);
    }

    /**
     * The check type and remark go to OrderApi.reportOrderTrigger together with the order id, and
     * whatever comes back, null included, is forwarded.
     */
    public static void fetchSatisfied(String orderId, int orderCheckType, String questionRemark,final MyApiCallback<SatisfiedBean> onAfterCompleted){
        ApiCallback<SatisfiedBean> apiCallBack = new ApiCallback<SatisfiedBean>() {
            @Override
            public void onSuccess(SatisfiedBean result) {
                if (onAfterCompleted!=null){
                    onAfterCompleted.onSuccess(result);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (onAfterCompleted!=null){
                    onAfterCompleted.onFailure(errorCode,msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        addRequestDisposable(OrderApi.reportOrderTrigger(orderId,orderCheckType,questionRemark),disposableObserver);
    }

    public static void fetchGetTip(int questionId, String orderId,final MyApiCallback<GetTipBean> onAfterCompleted){
        ApiCallback<GetTipBean> apiCallBack = new ApiCallback<GetTipBean>() {
            @Override
            public void onSuccess(GetTipBean result) {
                // Null results are dropped without any callback to the caller.
                if (result!=null && onAfterCompleted!=null){
                    onAfterCompleted.onSuccess(result);;
                }
            }

            @Override
            public void onCompleted() {
                // This hides the indicator that was shown just before the request was queued;
                // onFailure does not touch it.
                ViewUtil.onProgressStateChange(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                onAfterCompleted.onFailure(errorCode,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        // The indicator is switched on before the presenter receives the request, so a result
        // cannot arrive before it is shown.
        ViewUtil.onProgressStateChange(true);
        addRequestDisposable(OrderApi.queryOrderType(orderId,questionId),disposableObserver);
    }

    /**
     * serverNo is limited by the MyConstants.OcrImgType annotation; imageType, imagePath and the
     * order id are passed to OrderApi.uploadOcrImage as they are.
     */
    public static void fetchOcrResult(int imageType, String imagePath, String orderId,@MyConstants.OcrImgType int serverNo,final MyApiCallback<OcrResBean> onAfterCompleted){
        ApiCallback<OcrResBean> apiCallBack = new ApiCallback<OcrResBean>() {
            @Override
            public void onSuccess(OcrResBean result) {
                if (onAfterCompleted!=null){
                    onAfterCompleted.onSuccess(result);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (onAfterCompleted!=null){
                    onAfterCompleted.onFailure(errorCode,msg);
                }
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        Observable<OcrResBean> observable = OrderApi.uploadOcrImage(imageType,imagePath,orderId,serverNo);
        addRequestDisposable(observable,disposableObserver);
    }

    public static void fetchContract(String orderId, String bizSource, String contractType,final MyApiCallback<ContractEntity> onAfterCompleted){
        ApiCallback<ContractEntity> apiCallBack = new ApiCallback<ContractEntity>() {
            @Override
            public void onSuccess(ContractEntity result) {
                // Only a result that carries a non-null contract reaches the caller. Otherwise the
                // caller hears nothing, although onCompleted still clears the progress indicator
                // when it runs.
                if (result!=null && result.getContract()!=null && onAfterCompleted !=null){
                    onAfterCompleted.onSuccess(result);;
                }
            }

            @Override
            public void onCompleted() {
                ViewUtil.onProgressStateChange(false);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                onAfterCompleted.onFailure(errorCode,msg);
            }

            @Override
            public void onFailure(int code, String msg, Object obj) {
                onFailure(code,msg);
            }

        };
        SubscriberCallBack disposableObserver = new SubscriberCallBack<>(apiCallBack);
        // Same order as in fetchGetTip: the progress indicator comes on first, and onCompleted
        // turns it off.
        ViewUtil.onProgressStateChange(true);
        addRequestDisposable(OrderApi.queryContractInfo(orderId,bizSource,contractType),disposableObserver);
    }
}
