package com.jaldelin.dalvivo.module.UsingCarBeforeTip;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomActivity;
import com.jaldelin.dalvivo.appendplug.image.ImageZoomBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.AdCheckFragment;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.LivenessResultFragment;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.WebFragmentNew;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.camera.CameraActivity;
import com.jaldelin.dalvivo.module.camera.CameraBlurActivity;
import com.jaldelin.dalvivo.module.lanlavia.activity.LanlaViaActivity;
import com.jaldelin.dalvivo.module.lanlavia.model.OrderProgress;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api2.ApiServiceHolder;
import api2.HttpResultParser;
import app.common.CommonParams;
import app.order.api.OrderApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The checks before using the car. The order's progress steps (extra "bundle_data") are walked
 * from index "TYPE": each pending step is shown, and when the last one is done the car is handed
 * over. Step "1" is the car photos of CameraBlurActivity, step "3" the damage check
 * (WebFragmentNew), step "4" the ID card check (AdCheckFragment); a step with no screen of its own
 * is passed over. When "facekey" is "1" the face check (LivenessResultFragment) comes last, and it
 * opens the door itself.
 */
public class UsingCarBeforeTipActivity extends BaseActivity {
    /** Sent by CameraActivity for each photo taken. */
    private static final String PHOTO_ACTION = "com.dalvivo.receiver5.LOCAL_BROADCAST";

    public String orderId;
    public String mac;
    public int orderType;
    /** State of the step shown now: 0 lets the user skip it. */
    public int state;

    private OrderProgress orderProgress;
    private int type;
    private String plateNum;
    private String carId;
    private String faceKey;
    private int origin;
    private boolean faceShown;

    private WebFragmentNew webFragment;
    private String photoPosition;
    /** Damage photos: part id to the picture's url or local path. */
    private final Map<String, String> damagePics = new LinkedHashMap<>();
    /** Damage photos taken here and not yet uploaded: part id to file. */
    private final Map<String, File> newDamagePics = new LinkedHashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String filePath = intent.getStringExtra("filePath");
            if (photoPosition == null || TextUtils.isEmpty(filePath)) {
                return;
            }
            damagePics.put(photoPosition, filePath);
            newDamagePics.put(photoPosition, new File(filePath));
            if (webFragment != null) {
                webFragment.setCallBack();
            }
        }
    };

    @Override
    public int getLayoutId2() {
        return R.layout.activity_base_change;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        Intent intent = getIntent();
        orderProgress = intent.getParcelableExtra("bundle_data");
        type = intent.getIntExtra("TYPE", 0);
        plateNum = intent.getStringExtra("bundle_data_ext");
        mac = intent.getStringExtra("bundle_data_ext1");
        carId = intent.getStringExtra("carid");
        faceKey = intent.getStringExtra("facekey");
        orderType = intent.getIntExtra("order_type", 0);
        origin = intent.getIntExtra("origin", 0);
        if (orderProgress != null) {
            orderId = orderProgress.orderId;
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(photoReceiver, new IntentFilter(PHOTO_ACTION));
        showStep();
    }

    /** The current step is done: moves on to the next one. */
    public void showFragment(boolean complete) {
        List<OrderProgress.ProListBean> steps = getSteps();
        if (complete && type < steps.size() && steps.get(type) != null) {
            steps.get(type).setCompleteState(1);
        }
        type++;
        showStep();
    }

    /** Skips the current step. */
    public void showFragment() {
        showFragment(false);
    }

    /** Whether a step is still pending after the one shown now. */
    public boolean needShowFragment() {
        return nextPending(type + 1) < getSteps().size();
    }

    public void backtoLanlaVia() {
        Intent intent = new Intent(this, LanlaViaActivity.class);
        intent.putExtra("orderid", orderId);
        startActivity(intent);
        finish();
    }

    /** The damage page asks for a photo of this part. */
    public void stepToTakePhoto(String position) {
        photoPosition = position;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("TYPE", 0);
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        intent.putIntegerArrayListExtra("list", list);
        intent.putExtra("photo_type", position);
        startActivity(intent);
    }

    /** The damage page shows the photo of this part. */
    public void preView(String position) {
        photoPosition = position;
        String url = damagePics.get(position);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<Parcelable> images = new ArrayList<>();
        images.add(new ImageZoomBean(url));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Constants.BUNDLE_DATA, images);
        Intent intent = new Intent(this, ImageZoomActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Loads the parts that already have a damage photo and hands them to the damage page. */
    public void getList() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("orderId", orderId);
        param.putAll(CommonParams.getParams());
        Observable observable = ApiServiceHolder.getService().getCarDamageList(CommonParams.getToken(), param)
                .map(new HttpResultParser<String>());
        showProgressDialog();
        addDisposable(observable, new SubscriberCallBack<>(new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Map<String, String> pics = new HashMap<>();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        pics = JSON.parseObject(result, new TypeReference<HashMap<String, String>>() {});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (pics != null) {
                    damagePics.putAll(pics);
                }
                if (webFragment != null) {
                    webFragment.setUrl(pics == null ? new HashMap<String, String>() : pics, result);
                }
            }

            @Override
            public void onFailure(int code, String des) {
                DialogUtil.ToastMessage(des);
            }

            @Override
            public void onFailure(int code, String des, Object examine) {
                DialogUtil.ToastMessage(des);
            }

            @Override
            public void onCompleted() {
                hideProgressDialog();
            }
        }));
    }

    /** Uploads the damage photos taken here, then the damage step is done. */
    public void uploadDamage() {
        if (newDamagePics.isEmpty()) {
            showFragment(true);
            return;
        }
        showProgressDialog();
        addDisposable(OrderApi.uploadImages(new HashMap<>(newDamagePics)), new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                newDamagePics.clear();
                showFragment(true);
            }

            @Override
            public void onFailure(int code, String des) {
                DialogUtil.ToastMessage(des);
            }

            @Override
            public void onFailure(int code, String des, Object examine) {
                DialogUtil.ToastMessage(des);
            }

            @Override
            public void onCompleted() {
                hideProgressDialog();
            }
        }));
    }

    public Dialog getDialog() {
        return getLoadingDialog();
    }

    private List<OrderProgress.ProListBean> getSteps() {
        if (orderProgress == null || orderProgress.proList == null) {
            return new ArrayList<>();
        }
        return orderProgress.proList;
    }

    /** Index of the first step from `from` on that is not complete. */
    private int nextPending(int from) {
        List<OrderProgress.ProListBean> steps = getSteps();
        int i = from;
        while (i < steps.size() && (steps.get(i) == null || steps.get(i).getCompleteState() == 1)) {
            i++;
        }
        return i;
    }

    private void showStep() {
        List<OrderProgress.ProListBean> steps = getSteps();
        while (true) {
            type = nextPending(type);
            if (type >= steps.size()) {
                onStepsCompleted();
                return;
            }
            OrderProgress.ProListBean step = steps.get(type);
            state = step.getState();
            String tag = step.getTagkey();
            if (TextUtils.equals(tag, "1")) {
                Intent intent = new Intent(this, CameraBlurActivity.class);
                intent.putExtra("bundle_data", orderProgress);
                intent.putExtra("bundle_data_ext", plateNum);
                intent.putExtra("bundle_data_ext1", mac);
                intent.putExtra("carid", carId);
                intent.putExtra("TYPE", type);
                intent.putExtra("order_type", orderType);
                intent.putExtra("origin", origin);
                if (!TextUtils.isEmpty(faceKey)) {
                    intent.putExtra("facekey", faceKey);
                }
                startActivity(intent);
                finish();
                return;
            } else if (TextUtils.equals(tag, "3")) {
                webFragment = new WebFragmentNew();
                replaceFragment(webFragment);
                return;
            } else if (TextUtils.equals(tag, "4")) {
                replaceFragment(new AdCheckFragment());
                return;
            }
            // A step with no screen here is passed over.
            type++;
        }
    }

    /** Every step is done: the face check when the order asks for one, else the car is handed over. */
    private void onStepsCompleted() {
        if (TextUtils.equals(faceKey, "1") && !faceShown) {
            faceShown = true;
            state = 0;
            replaceFragment(new LivenessResultFragment());
            return;
        }
        if (faceShown) {
            // The face check page opens the door and moves on itself.
            return;
        }
        showProgressDialog();
        // the door opens on the order's own path: time-share (type 0) or daily rent
        addDisposable(orderType == 0 ? OrderApi.queryOrderFee(orderId) : OrderApi.queryOrderInsurance(orderId),
                new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                Intent intent = new Intent(UsingCarBeforeTipActivity.this, UsingCarActivityNew.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("bundle_data", true);
                intent.putExtra("order_type", orderType);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String des) {
                DialogUtil.ToastMessage(des);
            }

            @Override
            public void onFailure(int code, String des, Object examine) {
                DialogUtil.ToastMessage(des);
            }

            @Override
            public void onCompleted() {
                hideProgressDialog();
            }
        }));
    }

    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    private void addDisposable(Observable observable, DisposableObserver observer) {
        disposables.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(photoReceiver);
        disposables.clear();
        super.onDestroy();
    }
}
