/*
 * Shows a deposit-upgrade screen inside CertificationActivityNew: the current car, a horizontal
 * list of car types, and a basic and a pro deposit tier, each with a pay button. Each onResume
 * calls initView, which requests the upgrade list from OrderApi. The success callback runs
 * updateView on the main thread, which stores the response in model and reads the two tier states
 * into baseDepositState and proDepositState. setDepositState and setSuccessState then switch
 * layouts from those two fields. The click handlers read model to open PaySelectDialogActivity, or
 * call the free-deposit API, which opens SesameCreditActivity and finishes the host.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.fragment.BaseFragment;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter.DepositAuthCarListAdapter;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositAuthCarListRespBean;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListEntity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;

import app.order.api.OrderApi;
import app.order.api.OrderApi2;

import app.certification2.ReportEvents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.common.SpaceItemDecoration2;
import app.common.HttpRequester;

public class DepositAuthFragment extends BaseFragment {
    /**
     * Host activity, cast in onAttach; it supplies carId, cartypeId and fromPageId, and updateView
     * checks its isAttached() before touching views.
     */
    private CertificationActivityNew mContext;
    private DepositAuthCarListAdapter depositAuthCarListAdapter;
    /**
     * Latest response, replaced in updateView before the empty-list check, so an empty upgrade
     * list still replaces it while the views keep their older values.
     */
    private DepositAuthCarListRespBean model;
    private FragmentInteraction listener;
    private List<DepositCarListEntity> depositCarListEntityList;
    /**
     * Stays -1 until the first response; -1 falls to the default branches below, so the price
     * layout shows and the status layout is hidden.
     */
    private int baseDepositState = -1;
    /**
     * Taken from the second upgrade entry, and reset to -1 whenever there is no second entry, so
     * the pro tier falls back to its price layout.
     */
    private int proDepositState = -1;
    @BindView(R.id.select_car_item_img_layout)
    public LinearLayout selectCarItemImgLayout;
    @BindView(R.id.deposit_auth_pro_bottom_layout)
    public LinearLayout depositAuthProBottomLayout;
    @BindView(R.id.select_car_item_img)
    public ImageView selectCarItemImg;
    @BindView(R.id.car_name)
    public TextView carName;
    @BindView(R.id.select_car_item_type_iv)
    public TextView selectCarItemTypeIv;
    @BindView(R.id.select_car_item_seat)
    public TextView selectCarItemSeat;
    @BindView(R.id.select_car_item_last)
    public TextView selectCarItemLast;
    @BindView(R.id.car_detail_tv)
    public TextView carDetailTv;
    @BindView(R.id.car_detail_success_layout)
    public LinearLayout carDetailSuccessLayout;
    @BindView(R.id.car_detail_layout)
    public LinearLayout carDetailLayout;
    @BindView(R.id.car_layout)
    public LinearLayout carLayout;
    @BindView(R.id.deposit_car_list)
    public RecyclerView depositCarList;
    @BindView(R.id.basic_step_tv)
    public TextView basicStepTv;
    @BindView(R.id.basic_price_tv)
    public TextView basicPriceTv;
    @BindView(R.id.deposit_basic_car_commit)
    public TextView depositBasicCarCommit;
    @BindView(R.id.basic_price_layout)
    public LinearLayout basicPriceLayout;
    @BindView(R.id.basic_status_layout)
    public LinearLayout basicStatusLayout;
    @BindView(R.id.pro_step_tv)
    public TextView proStepTv;
    @BindView(R.id.pro_price_tv)
    public TextView proPriceTv;
    @BindView(R.id.deposit_pro_car_commit)
    public TextView depositProCarCommit;
    @BindView(R.id.pro_price_layout)
    public LinearLayout proPriceLayout;
    @BindView(R.id.pro_status_layout)
    public LinearLayout proStatusLayout;
    @BindView(R.id.recyclerview_layout)
    public LinearLayout recyclerviewLayout;
    @BindView(R.id.deposit_auth_basic_price_success_tv)
    public TextView depositAuthBasicPriceSuccessTv;
    @BindView(R.id.deposit_auth_pro_price_success_tv)
    public TextView depositAuthProPriceSuccessTv;
    @BindView(R.id.deposit_base_car_layout) public RelativeLayout depositBaseCarLayout;
    /**
     * Overlay above the car list, shown while more items lie past the right edge and hidden once
     * the last item is fully in view.
     */
    @BindView(R.id.auth_deposit_car_list_shade) public View listShade;
    /**
     * Non-null only between onCreateView and onDestroyView; updateView treats null as views not
     * bound and drops the response.
     */
    public Unbinder unbinder;

    /**
     * Runs on every onResume, so the list is fetched again each time the fragment returns to the
     * foreground.
     */
    private void initView() {
        reqUpgradeList();
        // Clearing first keeps repeated onResume calls from stacking one more scroll listener each
        // time.
        depositCarList.clearOnScrollListeners();
        depositCarList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and read only when scrolling settles; starts at 0 for
            // each new listener.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //停止滑动时，滑到最后一项则隐藏遮罩，否则显示
                RecyclerView.LayoutManager manager = depositCarList.getLayoutManager();
                int count = manager.getChildCount();
                // Acts only once scrolling stops and rows are laid out. Example: 5 items with
                // index 4 fully visible gives 4 == 5 - 1, so the shade hides; with index 3 last it
                // shows. If no item is fully visible the position is -1, so the shade shows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && count > 0) {
                    if (lastVisiblePosition == manager.getItemCount() - 1) {
                        // Each visibility check avoids setting the same visibility again on every
                        // idle event.
                        if (listShade.getVisibility() == View.VISIBLE)
                            listShade.setVisibility(View.GONE);
                    } else {
                        if (listShade.getVisibility() == View.GONE)
                            listShade.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on updateView having installed a LinearLayoutManager
                // (horizontal) on this list.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            }

        });
    }

    /**
     * 请求升级车列表
     */
    private void reqUpgradeList() {
        // The spinner shown here is hidden in onCompleted.
        DialogUtil.showIndeterminateProgress(getProgressDialog());
        SubscriberCallBack<DepositAuthCarListRespBean> subscriber = new SubscriberCallBack<>(new ApiCallback<DepositAuthCarListRespBean>() {
            @Override
            public void onSuccess(DepositAuthCarListRespBean data) {
                // A null body skips updateView, so the screen keeps whatever it showed before.
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onCompleted() {
                DialogUtil.hideIndeterminateProgress(getProgressDialog(), getContext());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DialogUtil.ToastMessage(errorMsg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Object obj) {
                // The three-argument failure ignores obj and reuses the toast path.
                onFailure(errorCode, errorMsg);
            }
        });

        // City code comes from LocationManager and the car ids from the host, so this needs
        // onAttach to have set mContext.
        Observable<DepositAuthCarListRespBean> observable1 = OrderApi.getDepositAuthCarList(LocationManager.getInstance().getCityCode(), mContext.carId, mContext.cartypeId);

        // The request runs on an io thread; callbacks come back on the main thread because
        // updateView changes views.
        observable1 // 线程切换操作符
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    /**
     * 设置流程状态页面状态  刷新流程状态，显示方式可能会变化
     */
    private void setDepositState() {

        //判断基础组第一步状态的变化
        switch (baseDepositState) {
            // Basic states 4, 7, 5 and 6 show the status layout instead of the price; 3, 8, -1 and
            // any other value show the price.
            case 4:
            case 7:
                basicStatusLayout.setVisibility(View.VISIBLE);
                basicPriceLayout.setVisibility(View.GONE);
                break;

            case 5:
            case 6:
                basicStatusLayout.setVisibility(View.VISIBLE);
                basicPriceLayout.setVisibility(View.GONE);
                break;
            case 3:
            case 8:
            default:
                basicStatusLayout.setVisibility(View.GONE);
                basicPriceLayout.setVisibility(View.VISIBLE);
                break;
        }

        //判断Pro组第一步状态的变化
        switch (proDepositState) {
            // Pro states 1 and 4 show the status layout; 2, 3, 8, -1 and any other value show the
            // price.
            case 1:
                proPriceLayout.setVisibility(View.GONE);
                proStatusLayout.setVisibility(View.VISIBLE);
                break;

            case 4:
                proPriceLayout.setVisibility(View.GONE);
                proStatusLayout.setVisibility(View.VISIBLE);
                break;

            case 3:
            case 8:
            case 2:
            default:
                proPriceLayout.setVisibility(View.VISIBLE);
                proStatusLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 支付完成成功显示 （上部第二状态变化）
     */
    @SuppressLint("StringFormatMatches")
    private void setSuccessState() {
        // Success applies when the car type matches a tier in a status state: type 2 with pro
        // state 1 or 4, or type 1 with basic state 4 to 7. Example: type 1, basic 5 passes; type
        // 2, basic 5, pro 3 does not.
        if (model.getCarSimpleInfo() != null && ((model.getCarSimpleInfo().getType() == 2 && (proDepositState == 1 || proDepositState == 4)) || (model.getCarSimpleInfo().getType() == 1 && (baseDepositState == 4 || baseDepositState == 7 || baseDepositState == 5 || baseDepositState == 6)))) {
            carDetailLayout.setVisibility(View.GONE);
            carDetailSuccessLayout.setVisibility(View.VISIBLE);
            String tip;
            // The success tip is written only when the car has a name; otherwise carDetailTv keeps
            // the text set in updateView.
            if (!TextUtils.isEmpty(model.getCarSimpleInfo().getName())) {
                tip = mContext.getString(R.string.deposit_auth_type_success_tip, model.getCarSimpleInfo().getName());
                SpannableStringBuilder builder3 = new SpannableStringBuilder(tip);
                // The car name is passed as the part of the tip to style with
                // price_text_style_14db4d.
                AndroidUtils.changeTextColor(tip, model.getCarSimpleInfo().getName(), builder3, R.style.price_text_style_14db4d, 0);
                carDetailTv.setText(builder3);
            }

            recyclerviewLayout.setBackgroundResource(R.drawable.deposit_auth_bg);
            // Runs on every refresh that meets the condition, so each onResume can call the host's
            // showDialog again.
            mContext.showDialog();
        }
    }

    /**
     * 渲染数据
     */

    @SuppressLint("StringFormatMatches")
    private void updateView(DepositAuthCarListRespBean data) {

        // Drops the response if the host is gone or detached, or the views were unbound, so no
        // unbound view is touched.
        if (null == mContext || !mContext.isAttached() || unbinder == null) {
            return;
        }

        model = data;

        //基础组
        //判断基础组第一步状态的变化
        baseDepositState = data.getBasicDepositState();

        // With no upgrade entries, nothing below runs: car info, prices, button state, success
        // state and the report event all keep their previous state.
        if (data.getUpgradeList() == null || data.getUpgradeList().size() == 0) {
            return;
        }

        if (data.getCarSimpleInfo() != null) {
            // Each field is written only when non-empty, so a blank field keeps the layout's text.
            // Colour and transmission are only ever made visible here, never hidden.
            if (!TextUtils.isEmpty(model.getCarSimpleInfo().getCarImg())) {
                GlideUtils.loadImage(mContext, model.getCarSimpleInfo().getCarImg(), selectCarItemImg, R.drawable.img_placeholder_default, R.drawable.img_placeholder_default);
            }
            if (!TextUtils.isEmpty(model.getCarSimpleInfo().getName())) {
                carName.setText(model.getCarSimpleInfo().getName());
            }
            if (!TextUtils.isEmpty(model.getCarSimpleInfo().getSeatsDesc())) {
                selectCarItemSeat.setText(model.getCarSimpleInfo().getSeatsDesc());
            }
            if (!TextUtils.isEmpty(model.getCarSimpleInfo().getColor())) {
                selectCarItemTypeIv.setVisibility(View.VISIBLE);
                selectCarItemTypeIv.setText(model.getCarSimpleInfo().getColor());
            }

            if (!TextUtils.isEmpty(model.getCarSimpleInfo().getTransmissionDesc())) {
                selectCarItemLast.setVisibility(View.VISIBLE);
                selectCarItemLast.setText(model.getCarSimpleInfo().getTransmissionDesc());
            }

            if (!TextUtils.isEmpty(model.getCarSimpleInfo().getName()) && !TextUtils.isEmpty(model.getCarSimpleInfo().getUpgradeName())) {
                String tip;
                // Type 1 uses the basic tip text and any other type the pro tip; both format the
                // car name and upgrade name, and the upgrade name is styled.
                if (model.getCarSimpleInfo().getType() == 1) {
                    tip = String.format(mContext.getString(R.string.deposit_auth_type_basic_tip), model.getCarSimpleInfo().getName(), model.getCarSimpleInfo().getUpgradeName());
                } else {
                    tip = String.format(mContext.getString(R.string.deposit_auth_type_pro_tip), model.getCarSimpleInfo().getName(), model.getCarSimpleInfo().getUpgradeName());
                }
                SpannableStringBuilder builder3 = new SpannableStringBuilder(tip);
                AndroidUtils.changeTextColor(tip, model.getCarSimpleInfo().getUpgradeName(), builder3, R.style.price_text_style_14db4d, 0);
                carDetailTv.setText(builder3);
            }

        }

        if (data.getCarTypeInfo() != null && data.getCarTypeInfo().size() != 0) {
            // The layout manager, 6dip spacing decoration and adapter are set up only on the first
            // response carrying car types. Later responses keep the existing adapter, and the
            // decoration is not added twice.
            if (depositAuthCarListAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                depositAuthCarListAdapter = new DepositAuthCarListAdapter(data.getCarTypeInfo());
                depositCarList.setLayoutManager(layoutManager);
                depositCarList.setHasFixedSize(true);
                int spacingInPixels = (int) ResourceUtils.getDimension(R.dimen.dimen_6_dip);
                depositCarList.addItemDecoration(new SpaceItemDecoration2(spacingInPixels, 0));
                depositCarList.setAdapter(depositAuthCarListAdapter);
            }
        }
        // Entry 0 is the basic tier; its deposit amount fills both the price text and the paid
        // text.
        if (data.getUpgradeList().size() != 0 && data.getUpgradeList().get(0) != null) {
            basicPriceTv.setText(mContext.getString(R.string.deposit_auth_basic_price,String.valueOf(data.getUpgradeList().get(0).getDepositAmount())));
            depositAuthBasicPriceSuccessTv.setText(mContext.getString(R.string.deposit_auth_basic_price_pay,String.valueOf(data.getUpgradeList().get(0).getDepositAmount())));

            depositBaseCarLayout.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the basic block's space in the layout.
            depositBaseCarLayout.setVisibility(View.INVISIBLE);
        }

        //Pro 组
        if (data.getUpgradeList().size() > 1 && data.getUpgradeList().get(1) != null) {
            depositAuthProBottomLayout.setVisibility(View.VISIBLE);
            basicStepTv.setText(mContext.getString(R.string.deposit_auth_step_basic));
            proDepositState = data.getUpgradeList().get(1).getState();

            proPriceTv.setText(mContext.getString(R.string.deposit_auth_pro_price,String.valueOf(data.getUpgradeList().get(1).getDepositAmount())));
            depositAuthProPriceSuccessTv.setText(mContext.getString(R.string.deposit_auth_pro_price_pay,String.valueOf(data.getUpgradeList().get(1).getDepositAmount())));
        } else {
            proDepositState = -1;
        }
        //刷新流程状态
        setDepositState();

        //底部 Pro 车支付按钮状态
        if (model.getCarSimpleInfo() != null && model.getCarSimpleInfo().getType() == 2 && (baseDepositState == 8 || baseDepositState == 9)) {
            depositProCarCommit.setEnabled(false);
            depositProCarCommit.setText(R.string.deposit_auth_pro_btn_tip);
            depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        } else {
            depositProCarCommit.setEnabled(true);
            depositProCarCommit.setText(R.string.go_to_pay);
            depositProCarCommit.setBackgroundResource(R.drawable.button_select);
        }

        //支付完成成功显示 （上部第二状态变化）
        setSuccessState();
        //上报事件
        ReportEvents.trackDepositAuthState(baseDepositState, mContext.fromPageId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host before the interface check below
        // is reached.
        mContext = (CertificationActivityNew) context;
        // The host must implement FragmentInteraction, or attaching fails with
        // IllegalArgumentException.
        if (context instanceof FragmentInteraction) {
            listener = (FragmentInteraction) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    /***
     * 调用芝麻免押金接口
     */
    public void getApplyFreeDepositState() {
        //上报事件
        ReportEvents.trackApplyFreeDeposit();

        SubscriberCallBack<Object> s = new SubscriberCallBack<>(new ApiCallback<Object>() {

            @Override
            public void onCompleted() {

                DialogUtil.hideIndeterminateProgress(getNoCancelProgressDialog(), mContext);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // No dialog is built once the host is finishing or destroyed.
                if (null == mContext || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // 不需要自动关闭，弹框
                new DarkDialog.Builder(mContext).setMessage(ResourceUtils.getString(R.string.confirm_ok))
                        .setTitleVisible(true)
                        .setTitle(ResourceUtils.getString(R.string.dalvivo_tips))
                        .setCancelVisible(false)
                        .setContent(errorMsg)
                        .setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                            }
                        }).setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                }).create().show();

            }

            @Override
            public void onSuccess(Object applyFreeDepositBean) {
                //开启新页面
                Intent sesameCredit = new Intent(mContext, SesameCreditActivity.class);
                // Opens SesameCreditActivity with a string "0" type, then finishes the host, so
                // going back does not return to this screen.
                sesameCredit.putExtra("type", "0");
                startActivity(sesameCredit);
                mContext.finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Object data) {
                //使用弹窗提示错误信息报错
                onFailure(errorCode, errorMsg);
            }
        });
        // Unlike reqUpgradeList, this request is handed to HttpRequester instead of an explicit
        // subscribeOn/observeOn chain.
        Observable<Object> observable = OrderApi2.applyFreeDeposit();
        HttpRequester.request(observable, s);
    }

    @OnClick({R.id.deposit_pro_car_commit, R.id.deposit_no_pay_car_commit, R.id.deposit_basic_car_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The basic tier opens the pay dialog with type 3 and no pay id, started from the host
            // activity.
            case R.id.deposit_basic_car_commit:
                //上报点击基础组升级支付按钮
                ReportEvents.trackBasicDepositPayClick();
                Intent intent = new Intent(mContext, PaySelectDialogActivity.class);
                intent.putExtra("type", 3);
                mContext.startActivity(intent);
                break;
            case R.id.deposit_no_pay_car_commit:
                getApplyFreeDepositState();
                break;
            case R.id.deposit_pro_car_commit:
                // The pro tier needs a second upgrade entry; its upgradeId is sent as payid with
                // type 4 and a DepositListActivity marker extra. Without that entry the click does
                // nothing.
                if (model.getUpgradeList().size() != 0) {
                    if (model.getUpgradeList().size() > 1 && model.getUpgradeList().get(1) != null) {
                        Intent intentPro = new Intent(mContext, PaySelectDialogActivity.class);
                        intentPro.putExtra("payid", model.getUpgradeList().get(1).getUpgradeId());
                        intentPro.putExtra("type", 4);
                        intentPro.putExtra("DepositListActivity", "DepositListActivity");
                        startActivity(intentPro);
                    }
                }

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only while added; otherwise returns no view and leaves unbinder null, so
        // updateView drops any response.
        if (isAdded()) {
            View view = View.inflate(mContext, R.layout.deposit_auth, null);
            // unbinder is kept as a field and released in onDestroyView.
            unbinder = ButterKnife.bind(this, view);
            ReportEvents.trackDepositAuthShow();
            return view;
        }
        return null;
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after unbinding makes any response that arrives later return early in
        // updateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * onAttach requires the host to implement this interface.
     */
    public interface FragmentInteraction {

        void showDialogBg();

        void hiddenDialogBg();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data and re-arms the scroll listener on each resume, then calls the host's
        // setAnimation with 3.
        initView();
        if (mContext != null) {
            mContext.setAnimation(3);
        }
    }

}
