/*
 * Shows a waiting screen for an ad check and, 3000 ms after initData, uploads the host activity's
 * orderId, then switches the screen to a success or an error look. When authPass is "1", it
 * changes the background and texts and, one second later, asks UsingCarBeforeTipActivity to show
 * the next fragment. A failure reveals the retry and skip buttons and labels skip according to the
 * activity's state. Some error codes are routed by orderError to BillActivity or HomeActivity.
 * Customer-service data fetched in initData is kept for the skip button, and onDestroy removes any
 * pending delayed runnables and disposes customer-service work.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.AuthBean;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.bill.ui.BillActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;

import app.order.api.OrderApi2;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import app.common.CustomerServiceHelper;
import app.common.VibrateUtil;

/**
 * 详细描述:审核中fragment
 */
public class AdCheckFragment extends BaseFragment {
    @BindView(R.id.ad_check_anim_iv)
    public ImageView adCheckAnimIv;
    @BindView(R.id.ad_check_tip1_tv)
    public TextView adCheckTip1Tv;
    @BindView(R.id.ad_check_tip2_tv)
    public TextView adCheckTip2Tv;
    @BindView(R.id.skip)
    public LinearLayout skip;
    @BindView(R.id.retry)
    public TextView retry;
    @BindView(R.id.tiaoguo)
    public TextView tiaoguo;
    @BindView(R.id.img)
    public View bg;


    /**
     * Set only by getCustome's callback when the result is non-null, so it is still null if skip
     * is pressed before the fetch returns or after a null result.
     */
    private CustomerListBean customerModel;

    /**
     * Kept in a field so onDestroy can remove this same instance from the main-thread queue after
     * initData has scheduled it.
     */
    public Runnable requestAdRunnable = new Runnable() {
        @Override
        public void run() {
            requestAdCheck();
        }
    };

    /**
     * Null until adCheckSuccess schedules its delayed step, which is why onDestroy checks it
     * before removing it.
     */
    private Runnable adCheckSuccessRunnable;

    /**
     * 广告审核，错误情况展示
     *
     * @param message 错误内容
     */
    private void adCheckError(String message) {
        // Changes only the background and texts; the failure callback makes retry and skip visible
        // before calling this.
        bg.setBackgroundResource(R.drawable.bg_adcheck);
        adCheckTip1Tv.setTextColor(getResources().getColor(R.color.nA1216C));
        adCheckTip1Tv.setText(getString(R.string.read_id_card_fail));
        adCheckTip2Tv.setText(message);

    }

    /**
     * 广告审核通过
     */
    private void adCheckSuccess() {
        bg.setBackgroundResource(R.drawable.bg_adcheck_success);
        adCheckTip1Tv.setTextColor(getResources().getColor(R.color.n14DB4D));
        adCheckTip1Tv.setText(getString(R.string.read_id_card_success));
        adCheckTip2Tv.setText(getString(R.string.you_completed_card_check));
        // The assignment inside the call keeps a reference that onDestroy can cancel, and the null
        // check skips navigation if the fragment is detached when the 1000 ms delay ends.
        AsyncTaskUtils.delayedRunOnMainThread(adCheckSuccessRunnable = new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((UsingCarBeforeTipActivity) getActivity()).showFragment(true);
                }
            }
        }, 1000);
    }

    private void getCustome() {
        List<String> list = new ArrayList<>();
        // Uses the same code, "GF018", that the skip button later passes to showCustomerService
        // together with the fetched model.
        list.add("GF018");
        CustomerServiceHelper.fetchCustomerList("", "", "", list, result -> {
            if (result != null) {
                customerModel = result;
            }
        });
    }

    @Override
    public void initData() {
        // The check request waits 3000 ms, while the customer list fetch starts at once and runs
        // alongside it.
        AsyncTaskUtils.delayedRunOnMainThread(requestAdRunnable, 3000);
        getCustome();
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_ad_check, null);
    }

    @OnClick({R.id.skip, R.id.retry})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                if (getActivity() != null) {
                    // A state of 0 makes skip go straight to the next fragment; any other state
                    // opens customer service instead.
                    if (((UsingCarBeforeTipActivity) getActivity()).state == 0) {
                        ((UsingCarBeforeTipActivity) getActivity()).showFragment();
                    } else {
                        CustomerServiceHelper.showCustomerService(getActivity(), "GF018", customerModel, "");
                    }
                }

                break;
            case R.id.retry:
                // Resets the screen to its waiting look and resends at once, without the 3000 ms
                // delay used on first load.
                retry.setVisibility(View.GONE);
                skip.setVisibility(View.GONE);
                bg.setBackgroundResource(R.drawable.bg_adcheck_normal);
                adCheckTip1Tv.setText(getString(R.string.read_id_card));
                adCheckTip2Tv.setText(R.string.ad_check_tip1);
                requestAdCheck();
                break;
            default:
                break;
        }
    }

    /**
     * 广告审核请求
     */
    private void requestAdCheck() {
        // The order id is read from the host activity, so the request is skipped if the delayed
        // runnable fires after detach.
        if (getActivity() == null) {
            return;
        }
        addDisposable(OrderApi2.uploadOrderForm(((UsingCarBeforeTipActivity) getActivity()).orderId), new SubscriberCallBack<>(new ApiCallback<AuthBean>() {
            @Override
            public void onSuccess(AuthBean model) {
                if (model != null) {
                    // Only "1" counts as passed; a null model or any other value leaves the
                    // waiting look in place, with no retry or skip shown.
                    if ("1".equals(model.getAuthPass())) {
                        // 定时跳到下一页
                        adCheckSuccess();
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Both failure overloads end up here with a null extra object, so they share one
                // handling path.
                onFailure(errCode, errMsg, null);
            }

            @Override
            public void onFailure(int errCode, String errMsg, Object obj) {
                retry.setVisibility(View.VISIBLE);
                skip.setVisibility(View.VISIBLE);
                // Uses the same state test as the skip click, so the label matches what skip will
                // do.
                if (((UsingCarBeforeTipActivity) getActivity()).state == 0) {
                    tiaoguo.setText(getString(R.string.click_step));
                } else {
                    tiaoguo.setText(getString(R.string.using_car_call_service));
                }
                // 1902 shows a fixed string, while 1900, 1901 and 1903 show the server message.
                // 1904 also vibrates. Any other code goes through orderError first and still
                // updates the texts: for example, 1232 opens BillActivity with type 1 and
                // finishes.
                if (errCode == 1902) {
                    adCheckError(getString(R.string.ad_check_loading_id_error));
                } else if (errCode == 1901) {
                    adCheckError(errMsg);
                } else if (errCode == 1900) {
                    adCheckError(errMsg);
                } else if (errCode == 1902) {
                    adCheckError(errMsg);
                } else if (errCode == 1903) {
                    adCheckError(errMsg);
                } else if (errCode == 1904) {
                    // 震动
                    new DelayedActionTask().run();
                    adCheckError(errMsg);
                } else {
                    orderError(errCode, errMsg);
                    adCheckError(errMsg);
                }
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Codes 1238 and 1232 open BillActivity with the order id and type 0 or 1. Codes 1230 and 1231
     * open HomeActivity, and both branches finish. Other codes go to showError.
     */
    public void orderError(final int errCode, final String errMsg) {
        switch (errCode) {
            case 1238:
            case 1232:
                Intent intent = new Intent(mContext, BillActivity.class);
                intent.putExtra("orderid", ((UsingCarBeforeTipActivity) getActivity()).orderId);
                if (errCode == 1238) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", 1);
                }
                startActivity(intent);
                finish();
                break;
            case 1230:
            case 1231:
                startActivity(new Intent(getContext(), HomeActivity.class));
                finish();
                break;
            default:
                showError(errCode, errMsg);
        }
    }

    /**
     * run is called directly rather than through a Timer, so the vibration happens at once on the
     * calling thread.
     */
    public class DelayedActionTask extends TimerTask {
        @Override
        public void run() {
            VibrateUtil.vibrateDefault();
        }
    }

    @Override
    public void setViews() {
        // Fields marked with BindView stay null until this call binds them to the root view.
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The drawable is set again on each resume, so the frame animation restarts from its first
        // frame.
        adCheckAnimIv.setImageResource(R.drawable.adcheck_list);
        AnimationDrawable animation = (AnimationDrawable) (adCheckAnimIv.getDrawable());
        animation.start();
    }

    @Override
    public void onDestroyView() {
        try {
            // The cast is wrapped so that a drawable which is not an AnimationDrawable does not
            // stop view teardown.
            AnimationDrawable animation = (AnimationDrawable) (adCheckAnimIv.getDrawable());
            animation.stop();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes a check request that has not fired yet, so it cannot run after the fragment is
        // destroyed.
        AsyncTaskUtils.removeMainThreadTask(requestAdRunnable);
        if (adCheckSuccessRunnable != null) {
            AsyncTaskUtils.removeMainThreadTask(adCheckSuccessRunnable);
        }
        CustomerServiceHelper.disposeAll();
        super.onDestroy();
    }
}
