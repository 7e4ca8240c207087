/*
 * Gates entry to the door-opening flow on a server check of an order. The page shows a loading
 * state for three seconds, then calls RequestService.requestAdCheck with the order id and the
 * route read from the launching intent. A successful response shows the success view and, when it
 * carries a routerUrl, hands openDoorAndNotify a callback that opens that route and finishes.
 * Error codes choose between an error view with a retry button and a view whose button leads to
 * skipUrl, and the button's current text decides what a tap does. One Handler and one
 * AnimationDrawable are shared by the lifecycle methods and the state views.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.framework.android.net.response.RouterConstants;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.RequestService;
import com.jaldelin.dalvivo.core.BaseOpenDoorActivity;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.core.net.RequestError;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.util.ActivityUtil;
import com.jaldelin.dalvivo.util.DialogUtil;

import java.util.TimerTask;

/**
 * 进入开门页的检查页面
 */
@Router("adcheck/:orderid")
public class ADCheckActivity extends BaseOpenDoorActivity {

    /**
     * One second, passed to ActivityUtil.runDelayed by DelayTask.
     */
    private static final long DELAY_MILLIS = 1 * 1000;//毫秒

    @BindView(R.id.ad_check_anim_iv)
    ImageView adCheckAnimIv;
    @BindView(R.id.ad_check_tip1_tv)
    TextView adCheckTip1Tv;
    @BindView(R.id.ad_check_tip2_tv)
    TextView adCheckTip2Tv;
    @BindView(R.id.ad_check_loading_anim_iv)
    ImageView adCheckLoadingAnimIv;

    @BindView(R.id.ad_check_status_tv)
    TextView adCheckStatusTv;
    @BindView(R.id.ad_check_btn)
    Button adCheckBtn;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.ad_check_status_layout)
    RelativeLayout adCheckStatusLayout;
    @BindView(R.id.ad_check_tofaceid_layout)
    LinearLayout adCheckTofaceidLayout;
    @BindView(R.id.ad_check_loading_status_iv)
    ImageView adCheckLoadingStatusIv;

    /**
     * Taken from the loading ImageView in onCreate; the initial and checking states check
     * isRunning() on it to decide whether to start it.
     */
    private AnimationDrawable loadingDrawable;
    /**
     * Order id from the "orderid" intent extra, sent with the check request and passed to
     * openDoorAndNotify.
     */
    private String orderId2;
    /**
     * Route opened by the button and the tofaceid layout. It starts from the "skipUrl" extra and
     * is replaced when an error response's data carries a skipUrl; whether it is empty decides if
     * the tofaceid layout is shown.
     */
    private String skipUrl = "";//跳转的url
    /**
     * Sent with the check request as the route that opened this page.
     */
    private String originRouterUrl = "";//打开本页面的url
    /**
     * Created on the main thread, so its posted runnable touches the views on that thread;
     * onDestroy clears its queue.
     */
    private final Handler checkHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_check);
        ButterKnife.bind(this);
        // Must run before the delayed check is posted, since that runnable and the click handlers
        // read the fields this fills from the intent.
        cancelTimeout();
        // The cast needs the layout to give the loading ImageView an AnimationDrawable; any other
        // drawable type makes it throw ClassCastException.
        loadingDrawable = (AnimationDrawable) adCheckLoadingAnimIv.getDrawable();
        showInitialState();
        // Keeps the initial state on screen for 3000 ms. It then shows the tofaceid layout only if
        // skipUrl is non-empty, switches to the checking state and sends the request.
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adCheckTofaceidLayout.setVisibility(CheckLogicUtil.isEmpty(skipUrl)?View.GONE:View.VISIBLE);
                showCheckingState();
                requestOrderCheck();
            }
        },3000);
    }

    /**
     * Copies the orderid, originRouterUrl and skipUrl extras into fields; getStringExtra returns
     * null for a missing extra, which replaces the "" defaults.
     */
    private void cancelTimeout() {
        orderId2 = getIntent().getStringExtra("orderid");
        originRouterUrl = getIntent().getStringExtra("originRouterUrl");
        skipUrl = getIntent().getStringExtra("skipUrl");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the animation only while the loading view is visible. After a success or error
        // state that view is INVISIBLE, so the animation stays stopped.
        if (adCheckLoadingAnimIv.getVisibility() == View.VISIBLE && !loadingDrawable.isRunning()) {
            loadingDrawable.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the loading animation when the page leaves the foreground; onResume restarts it
        // while its view is shown.
        if (loadingDrawable.isRunning()){
            loadingDrawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending 3-second runnable so it cannot touch views or send a request after
        // the activity is destroyed.
        checkHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.ad_check_btn,R.id.back,R.id.ad_check_tofaceid_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_check_btn: {
                // The button's text records which state set it: showRetryState labels it
                // ad_check_to_faceid and connectBleAndOpenDoor labels it ad_check_retry.
                if (adCheckBtn.getText().toString().equals(getString(R.string.ad_check_to_faceid))) {//跳到人脸认证
                    if (!CheckLogicUtil.isEmpty(skipUrl)){
                        // For routes that RouterConstants.isEqualInUseDetail accepts, opening the
                        // route and finishing go into the callback given to openDoorAndNotify
                        // instead of running at once.
                        if (RouterConstants.isEqualInUseDetail(skipUrl)){
                            this.openDoorAndNotify(orderId2, new Runnable() {
                                @Override
                                public void run() {
                                    Routers.open(ADCheckActivity.this,skipUrl,DalviVoApp.getInstance().provideRouterCallback());
                                    finish();
                                }
                            });
                        }else {
                            Routers.open(this, skipUrl, DalviVoApp.getInstance().provideRouterCallback());
                            finish();
                        }
                    }
                }else if (adCheckBtn.getText().toString().equals(getString(R.string.ad_check_retry))) {
                    // Sends the check again. showCheckingState then brings back the loading view,
                    // because the error state stopped the animation and replaced it with the error
                    // icon.
                    requestOrderCheck();
                    showCheckingState();
                }
                break;
            }
            // Same skipUrl navigation as the button's face-id branch, but without the text check.
            case R.id.ad_check_tofaceid_layout: {
                if (!CheckLogicUtil.isEmpty(skipUrl)){
                    if (RouterConstants.isEqualInUseDetail(skipUrl)){
                        this.openDoorAndNotify(orderId2, new Runnable() {
                            @Override
                            public void run() {
                                Routers.open(ADCheckActivity.this,skipUrl,DalviVoApp.getInstance().provideRouterCallback());
                                finish();
                            }
                        });
                    }else {
                        Routers.open(this, skipUrl, DalviVoApp.getInstance().provideRouterCallback());
                        finish();
                    }
                }

                break;
            }
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * Sends the order check; the two listeners move the page into the success, error or retry
     * state.
     */
    private void requestOrderCheck() {
        RequestService.requestAdCheck(this, orderId2, originRouterUrl, new Response.Listener<ResponseEntity>() {
            @Override
            public void onResponse(final ResponseEntity obj) {
                //成功
                ADCheckActivity.this.showSuccessState();
                // An empty routerUrl leaves the page on the success view without navigating.
                if (CheckLogicUtil.isEmpty(obj.modelData.get("routerUrl").toString())){
                    return;
                }
                ADCheckActivity.this.openDoorAndNotify(orderId2, new Runnable() {
                    @Override
                    public void run() {
                        Routers.open(ADCheckActivity.this,obj.modelData.get("routerUrl").toString(),DalviVoApp.getInstance().provideRouterCallback());
                        finish();
                    }
                });
            }
        }, new ErrorListener() {
            @Override
            public void onError(RequestError requestError) {
                // Code -1000 shows the error view with the ad_check_loading_id_error text instead
                // of the server message.
                if (requestError.code == -1000){
                    ADCheckActivity.this.connectBleAndOpenDoor(getString(R.string.ad_check_loading_id_error));
                }else {
                    // Codes 1901, 1902, 1903 and 1904 show the error view with the server message.
                    // Code 1900 shows the view whose button leads to skipUrl. Any other code shows
                    // a dialog first and then the error view.
                    if (requestError.code == 1901){
                        ADCheckActivity.this.connectBleAndOpenDoor(requestError.message);
                    } else if (requestError.code == 1900) {
                        ADCheckActivity.this.showRetryState(requestError.message);
                    } else if (requestError.code == 1902) {
                        ADCheckActivity.this.connectBleAndOpenDoor(requestError.message);
                    }else if (requestError.code == 1903) {
                        ADCheckActivity.this.connectBleAndOpenDoor(requestError.message);
                    } else if (requestError.code == 1904) {
                        // run() is called directly on this thread, not scheduled through a Timer,
                        // so ActivityUtil.runDelayed is invoked before the error view is shown.
                        new DelayTask().run();
                        ADCheckActivity.this.connectBleAndOpenDoor(requestError.message);
                    } else {
                        // Errors that did not come from the server get the generic network_error
                        // text. A server code 1003 goes to login instead of showing a dialog.
                        if (requestError.fromServer){
                            if (requestError.code == 1003){
                                toLogin();
                            }else {
                                DialogUtil.showMessage(ADCheckActivity.this,requestError.message);
                            }

                        }else {
                            DialogUtil.showMessage(ADCheckActivity.this,getResources().getString(R.string.network_error));
                        }
                        //其他错误
                        ADCheckActivity.this.connectBleAndOpenDoor(requestError.message);
                    }
                    // For every code except -1000, a skipUrl in the error data replaces the field
                    // and updates the tofaceid layout. This lets a 1900 response supply the route
                    // that its button will open.
                    if (requestError.data!= null && requestError.data.get("skipUrl")!= null){
                        skipUrl = requestError.data.get("skipUrl").toString();
                        adCheckTofaceidLayout.setVisibility(CheckLogicUtil.isEmpty(skipUrl)?View.GONE:View.VISIBLE);
                    }
                }
            }
        });
    }

        /*检测各种状态logic*/

    /*初始化页面*/
    private void showInitialState() {
        // Hides both the button and the tofaceid layout. The view swap and animation start happen
        // only when the animation is not already running.
        adCheckStatusLayout.setBackgroundResource(R.drawable.bg_idcard_normal);
        adCheckStatusTv.setText(getString(R.string.ad_check_loading_start));
        adCheckBtn.setVisibility(View.GONE);
        adCheckTofaceidLayout.setVisibility(View.GONE);
        if (!loadingDrawable.isRunning()) {
            adCheckLoadingAnimIv.setVisibility(View.VISIBLE);
            adCheckLoadingStatusIv.setVisibility(View.GONE);
            loadingDrawable.start();
        }
    }

    /*门钥匙检测中*/
    private void showCheckingState() {
        // Unlike the initial state, this leaves the tofaceid layout alone, so the visibility set
        // from skipUrl is kept.
        adCheckStatusLayout.setBackgroundResource(R.drawable.bg_idcard_normal);
        adCheckStatusTv.setText(getString(R.string.ad_check_loading_doing));
        adCheckBtn.setVisibility(View.GONE);
        if (!loadingDrawable.isRunning()) {
            adCheckLoadingAnimIv.setVisibility(View.VISIBLE);
            adCheckLoadingStatusIv.setVisibility(View.GONE);
            loadingDrawable.start();
        }
    }

    /*门钥匙检测成功*/
    private void showSuccessState() {
        adCheckStatusLayout.setBackgroundResource(R.drawable.bg_idcard_success);
        adCheckStatusTv.setText(getString(R.string.ad_check_loading_id_success));
        adCheckBtn.setVisibility(View.GONE);
        // The success icon is swapped in only while the loading view shows, so a second success
        // call leaves the views untouched.
        if (adCheckLoadingAnimIv.getVisibility() == View.VISIBLE) {
            loadingDrawable.stop();
            adCheckLoadingAnimIv.setVisibility(View.INVISIBLE);
            adCheckLoadingStatusIv.setBackgroundResource(R.drawable.img_idcard_success);
            adCheckLoadingStatusIv.setVisibility(View.VISIBLE);
        }
    }

    /*门钥匙检测错误*/
    private void connectBleAndOpenDoor(String tips) {
        // The retry-labelled button lets onClick resend the check from this state.
        adCheckStatusLayout.setBackgroundResource(R.drawable.bg_idcard_err);
        adCheckStatusTv.setText(tips);
        adCheckBtn.setVisibility(View.VISIBLE);
        adCheckBtn.setText(getString(R.string.ad_check_retry));
        // Like showSuccessState, this stops the animation drawable and hides its ImageView.
        if (adCheckLoadingAnimIv.getVisibility() == View.VISIBLE) {
            loadingDrawable.stop();
            adCheckLoadingAnimIv.setVisibility(View.INVISIBLE);
            adCheckLoadingStatusIv.setBackgroundResource(R.drawable.img_idcard_err);
            adCheckLoadingStatusIv.setVisibility(View.VISIBLE);
        }
    }

    /*信息不完善*/
    private void showRetryState( String tips) {
        // Labels the button ad_check_to_faceid, so onClick routes a tap to skipUrl. The error icon
        // replaces the loading view.
        adCheckStatusLayout.setBackgroundResource(R.drawable.bg_idcard_normal);
        adCheckStatusTv.setText(tips);
        adCheckBtn.setVisibility(View.VISIBLE);
        adCheckBtn.setText(getString(R.string.ad_check_to_faceid));
        if (adCheckLoadingAnimIv.getVisibility() == View.VISIBLE) {
            adCheckLoadingAnimIv.setVisibility(View.INVISIBLE);
            adCheckLoadingStatusIv.setBackgroundResource(R.drawable.img_idcard_err);
            adCheckLoadingStatusIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 1秒延迟任务
     */
    class DelayTask extends TimerTask {
        /**
         * Used only by the 1904 error branch, which calls run() itself.
         */
        @Override
        public void run() {
            ActivityUtil.runDelayed(ADCheckActivity.this, DELAY_MILLIS);
        }
    }
}
