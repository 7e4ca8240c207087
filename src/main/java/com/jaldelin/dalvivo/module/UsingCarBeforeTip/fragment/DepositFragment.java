/*
 * Shows the deposit screen inside CertificationActivity by loading the city's upgrade list and
 * turning two numeric deposit states into the visibility, text and enabled state of the bound
 * views. On every resume it requests car types for the current city code. The first upgrade entry
 * fills the base card, the second fills the pro card, and setDepositState maps the states onto the
 * widgets. Clicks open PaySelectDialogActivity with a type extra (3 for base; 4 plus an upgrade id
 * for pro), or open the more-options dialog, whose refresh callback reloads the data. A local
 * "action.deposit.success" broadcast, registered in onAttach and unregistered in onDestroy, shows
 * one of two dark dialogs chosen by the host's carType.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.fragment.BaseFragment;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter.DepositCarListAdapter;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter.DepositProCarListAdapter;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.bottomDialog.DepositMoreDialog;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListEntity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

import app.order.api.OrderApi;
import app.common.SpaceItemDecoration2;
import app.certification2.ReportEvents;
import evaluation.DepositMoreCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DepositFragment extends BaseFragment {

    /**
     * ButterKnife fills these views in onCreateView, so they are null before onCreateView runs and
     * are not usable from onAttach.
     */
    @BindView(R.id.deposit_base_title)
    public RelativeLayout depositBaseTitle;
    @BindView(R.id.deposit_base_car_layout)
    public RelativeLayout depositBaseCarLayout;
    @BindView(R.id.deposit_base_car_name)
    public TextView depositBaseCarName;
    @BindView(R.id.deposit_base_state_tv)
    public TextView depositBaseStateTv;
    @BindView(R.id.deposit_base_txt_tip1)
    public TextView depositBaseTxtTip1;
    @BindView(R.id.deposit_base_car_price)
    public TextView depositBaseCarPrice;
    @BindView(R.id.deposit_base_car_list)
    public RecyclerView depositBaseCarList;
    @BindView(R.id.deposit_base_car_commit)
    public LinearLayout depositBaseCarCommit;
    @BindView(R.id.deposit_pro_title)
    public RelativeLayout depositProTitle;
    @BindView(R.id.deposit_pro_car_layout)
    public RelativeLayout depositProCarLayout;
    @BindView(R.id.deposit_pro_car_name)
    public TextView depositProCarName;
    @BindView(R.id.deposit_pro_state_tv)
    public TextView depositProStateTv;
    @BindView(R.id.deposit_pro_txt_tip1)
    public TextView depositProTxtTip1;
    @BindView(R.id.deposit_pro_car_price)
    public TextView depositProCarPrice;
    @BindView(R.id.deposit_pro_car_list)
    public RecyclerView depositProCarList;
    @BindView(R.id.deposit_pro_car_commit)
    public TextView depositProCarCommit;
    /**
     * Overlay shown by baseNoDepositNoPro and noBaseNoPro; haveBaseNoPro is the only state helper
     * that hides it again.
     */
    @BindView(R.id.view_cover)
    public View viewCover;
    @BindView(R.id.deposit_more_btn)
    public TextView depositMoreBtn;
    /**
     * Base-card status icons: depositNoPass marks an unpaid base deposit and depositPass a paid
     * one, while depositBaseStateTv shows text states such as no deposit or returning.
     */
    @BindView(R.id.deposit_no_pass)
    public ImageView depositNoPass;
    @BindView(R.id.deposit_pass)
    public LinearLayout depositPass;
    /**
     * Pro-card counterparts of the base status icons, switched by the same state helpers.
     */
    @BindView(R.id.deposit_pro_no_pass)
    public ImageView depositProNoPass;
    @BindView(R.id.deposit_pro_pass)
    public LinearLayout depositProPass;


    /**
     * -1 means no state has been loaded yet. proDepositState is reset to -1 when a response with
     * upgrade entries has no second entry.
     */
    private int baseDepositState = -1;
    private int proDepositState = -1;
    /**
     * Car types of the first upgrade entry; null until a response with a non-empty list arrives,
     * so the base adapter is first built around null and is later refilled through replace.
     */
    private List<DepositCarListEntity> depositBaseCarListEntity;
    /**
     * Car types of the second upgrade entry, handled the same way for the pro adapter.
     */
    private List<DepositCarListEntity> depositProCarListEntity;
    private DepositCarListAdapter depositBaseCarListAdapter;
    private DepositProCarListAdapter depositProCarListAdapter;
    public Unbinder unbinder;
    /**
     * Host activity, set by a cast in onAttach; its fromPageId is used in reports and its carType
     * chooses the dialog after a successful deposit.
     */
    private CertificationActivity mContext;
    /**
     * Latest non-null response; click handling and the broadcast receiver read the upgrade list
     * and credit flag from it, and it stays null until the first successful request.
     */
    private DepositCarListRespBean model;

    /**
     * Host callbacks used to dim and undim the background around the success dialogs.
     */
    private DepositFragment.FragmentInteraction listener;
    /**
     * Kept so onDestroy can unregister the same receiver instance that onAttach registered.
     */
    private DepositSuccessReceiver localBroadcast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A detached fragment returns no view, so none of the bound fields get set.
        if (!isAdded()) return null;
        // Inflated with the activity context and no parent, so the root's layout params are not
        // taken from the container.
        View mRootView = View.inflate(mContext, R.layout.deposit_car_list, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast runs before the interface check, so a host that is not a CertificationActivity
        // fails here with ClassCastException.
        mContext = (CertificationActivity) context;
        // The host must also implement FragmentInteraction, because the receiver's dialogs call
        // its background methods.
        if (!(context instanceof FragmentInteraction))
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        listener = (DepositFragment.FragmentInteraction) context;
        //注册广播
        initBroadcast();
    }

    /**
     * 注册广播
     */
    private void initBroadcast() {
        // The filter matches only the deposit-success action that onReceive checks again.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.deposit.success");
        localBroadcast = new DepositSuccessReceiver();
        // Registered on the application-wide LocalBroadcastManager, so it keeps receiving until
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(localBroadcast, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume refreshes states after returning from payment or certification
        // screens.
        initView();
    }

    private void initView() {
        // The request is started first but its result is posted to the main thread, so onSuccess
        // runs after both adapters below exist and can call replace on them.
        reqUpgradeList();
        initBaseCarAdapter();
        initProCarAdapter();
    }

    private void initBaseCarAdapter() {
        // The null guard builds each list only once per fragment instance; without it, every
        // resume would add another spacing decoration and a fresh adapter.
        if (depositBaseCarListAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext,
                    RecyclerView.HORIZONTAL, false);
            depositBaseCarListAdapter = new DepositCarListAdapter(depositBaseCarListEntity);
            depositBaseCarList.setLayoutManager(manager);
            depositBaseCarList.setHasFixedSize(true);
            // Item spacing comes from the dimen_6_dip resource, cast to whole pixels.
            depositBaseCarList.addItemDecoration(new SpaceItemDecoration2(
                    (int) ResourceUtils.getDimension(R.dimen.dimen_6_dip), 0));
            depositBaseCarList.setAdapter(depositBaseCarListAdapter);
        }
    }

    private void initProCarAdapter() {
        // Same one-time setup as the base list, but for the pro card's horizontal list.
        if (depositProCarListAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext,
                    RecyclerView.HORIZONTAL, false);
            depositProCarList.setLayoutManager(manager);
            depositProCarList.setHasFixedSize(true);
            depositProCarListAdapter = new DepositProCarListAdapter(depositProCarListEntity);
            depositProCarList.addItemDecoration(new SpaceItemDecoration2(
                    (int) ResourceUtils.getDimension(R.dimen.dimen_6_dip), 0));
            depositProCarList.setAdapter(depositProCarListAdapter);
        }
    }

    /**
     * 请求数据
     */
    private void reqUpgradeList() {
        // The progress dialog stays up until onCompleted hides it.
        DialogUtil.showIndeterminateProgress(getProgressDialog());
        // Car types are looked up by the current location's city code; the second argument is
        // passed as an empty string.
        OrderApi.getCityCarTypes(LocationManager.getInstance().getCityCode(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<DepositCarListRespBean>() {

                    @Override
                    public void onSuccess(DepositCarListRespBean model) {
                        // A null body leaves the previous screen and stored model unchanged.
                        if (model != null) {
                            updateView(model);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures are only shown as a toast; the views and stored states are left
                        // as they were.
                        DialogUtil.ToastMessage(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object t) {
                        // The three-argument failure ignores the extra object and reuses the
                        // two-argument toast.
                        onFailure(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the progress indicator shown at the start of reqUpgradeList.
                        DialogUtil.hideIndeterminateProgress(getProgressDialog(), getContext());
                    }
                }));
    }


    private void updateView(DepositCarListRespBean model) {
        // Stored before any checks, so clicks and the receiver see this response even when its
        // upgrade list is empty.
        this.model = model;
        // The base state comes from the top-level field, while the pro state is read from the
        // second list entry further down.
        baseDepositState = model.getBasicDepositState();
        // With a null or empty upgrade list nothing else runs: cards, pro state and widgets keep
        // their previous values and no report is sent.
        if (model.getUpgradeList() != null && model.getUpgradeList().size() != 0) {
            // A null first entry hides the base card, but the pro card and setDepositState are
            // still processed.
            if (model.getUpgradeList().size() != 0 && model.getUpgradeList().get(0) != null) {
                depositBaseCarName.setText(model.getUpgradeList().get(0).getUpgradeName());
                // The amount is converted with String.valueOf and placed into the
                // deposit_car_price format string.
                depositBaseCarPrice.setText(mContext.getString(R.string.deposit_car_price, String.valueOf(model.getUpgradeList()
                        .get(0).getDepositAmount())));
                // A missing or empty car-type list leaves the adapter showing whatever it held
                // before.
                if (model.getUpgradeList().get(0).getCarTypeList() != null &&
                        model.getUpgradeList().get(0).getCarTypeList().size() != 0) {
                    depositBaseCarListEntity = model.getUpgradeList().get(0).getCarTypeList();
                    depositBaseCarListAdapter.replace(depositBaseCarListEntity);
                }
                depositBaseCarLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the card's space in the layout, unlike GONE.
                depositBaseCarLayout.setVisibility(View.INVISIBLE);
            }
            // The pro card exists only when a second, non-null entry is present.
            if (model.getUpgradeList().size() > 1 && model.getUpgradeList().get(1) != null) {
                proDepositState = model.getUpgradeList().get(1).getState();
                depositProCarName.setText(model.getUpgradeList().get(1).getUpgradeName());
                depositProCarPrice.setText(mContext.getString(R.string.deposit_car_price, String.valueOf(model.getUpgradeList()
                        .get(1).getDepositAmount())));
                if (model.getUpgradeList().get(1).getCarTypeList() != null &&
                        model.getUpgradeList().get(1).getCarTypeList().size() != 0) {
                    depositProCarListEntity = model.getUpgradeList().get(1).getCarTypeList();
                    depositProCarListAdapter.replace(depositProCarListEntity);
                }
                depositProCarLayout.setVisibility(View.VISIBLE);
            } else {
                // Resetting to -1 sends setDepositState into its base-only branch, which hides the
                // pro card.
                proDepositState = -1;
                depositProCarLayout.setVisibility(View.INVISIBLE);
            }
            // Runs only after both states are updated, because many branches test the pair
            // together.
            setDepositState();
            // Reports the base state together with the host's fromPageId.
            ReportEvents.reportDepositActivity(baseDepositState, mContext.fromPageId);
        }
    }

    @OnClick({R.id.deposit_base_car_commit, R.id.deposit_pro_car_commit, R.id.deposit_more_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Base payment sends type 3 without a payid.
            case R.id.deposit_base_car_commit://普通车
                Intent intent = new Intent(mContext, PaySelectDialogActivity.class);
                intent.putExtra("type", 3);
                mContext.startActivity(intent);
                break;
            case R.id.deposit_pro_car_commit://Pro车
                // Pro payment needs a second upgrade entry; its upgradeId is sent as payid with
                // type 4, and if there is no such entry the click does nothing.
                if (model.getUpgradeList().size() != 0) {
                    if (model.getUpgradeList().size() > 1 && model.getUpgradeList().get(1) != null) {
                        Intent intent1 = new Intent(mContext, PaySelectDialogActivity.class);
                        intent1.putExtra("payid", model.getUpgradeList().get(1).getUpgradeId());
                        intent1.putExtra("type", 4);
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.deposit_more_btn://更多车型和退租押金
                // The dialog gets both states and the credit flag from the last response; its
                // onRefresh reruns initView, which issues a new request.
                new DepositMoreDialog(mContext,baseDepositState,proDepositState,model.getZhimaCredit(), new DepositMoreCallback() {
                    @Override
                    public void onRefresh() {
                        initView();
                    }
                }).show();
                // Reports the click with the current base state.
                ReportEvents.reportDepositMoreClick(baseDepositState);
                break;
        }
    }


    /**
     * The checks are not exclusive: every matching branch runs in order, and each helper
     * overwrites the views it touches. For example, base 5 with pro -1 first runs noBaseNoDeposit
     * and then baseReturning, so baseReturning's text and button win. Base 9 runs noBase and then
     * noBaseNoPro. Views that none of the matching helpers touch keep their previous state.
     */
    private void setDepositState() {
        // With no pro entry the pro card is hidden, and only base-only helpers can run in this
        // block.
        if (proDepositState == -1) {
            depositProCarLayout.setVisibility(View.INVISIBLE);
            if (baseDepositState == 9 || baseDepositState == 11) {
                noBase();
            }
            if (baseDepositState == 4 || baseDepositState == 7) {
                hasBase();
            }
            if (baseDepositState == 5 || baseDepositState == 6) {
                noBaseNoDeposit();
            }
        }
        // Runs whatever the pro state is, after the base-only helpers, so base states 5 and 8 end
        // up showing the returning text.
        if (baseDepositState == 5 || baseDepositState == 8) { //普车退还
            baseReturning();
        }
        // Pro state 2 shows returning on the pro card and button, whatever the base state is.
        if (proDepositState == 2) {//pro车退还
            proReturning();
        }
        // Paid base states 4 and 7 combine with pro states 3, 1 and 4 to give the three paid-base
        // helpers below.
        if ((baseDepositState == 4 || baseDepositState == 7) && (proDepositState == 3)) {//已缴普通车，未交pro押
            haveBaseNoPro();
        }
        if ((baseDepositState == 4 || baseDepositState == 7) && (proDepositState == 1)) {//已交普车，已交pro押
            haveBaseHavePro();
        }
        if ((baseDepositState == 4 || baseDepositState == 7) && (proDepositState == 4)) {//已交普车押金，pro车免押
            haveBaseFreePro();
        }
        // Base states 5 and 6 count as deposit-free for the base car here, paired with pro states
        // 4, 3 and 1.
        if ((baseDepositState == 5 || baseDepositState == 6) && (proDepositState == 4)) {//普车免押，pro车免押
            freeBaseFreePro();
        }
        // For states 9 and 11 this runs after noBase, which ran in the -1 branch, so noBaseNoPro's
        // settings decide the final state.
        if (baseDepositState == 9 || baseDepositState == 11) {//未交押金，未交押金
            noBaseNoPro();
        }
        if ((baseDepositState == 5 || baseDepositState == 6) && (proDepositState == 3)) {//普车未交纯押金，未交pro押
            baseNoDepositNoPro();
        }
        if ((baseDepositState == 5 || baseDepositState == 6) && (proDepositState == 1)) {//普车未交纯押金,已交pro押
            baseNoDepositPro();
        }
        // State 10 has its own helper and matches no other branch.
        if (baseDepositState == 10) {//普车未交纯押金
            comAuth();
        }
    }

    /**
     * 押金详情{普通车未交纯押金,已交pro押}=============》普通车未交纯押金，已交pro押
     */
    private void baseNoDepositPro() {
        // Base shows the no-deposit text and pro shows the passed icon; the pro button stays
        // visible but disabled and greyed, and viewCover is left as it was.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.VISIBLE);
        depositBaseStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositProNoPass.setVisibility(View.GONE);
        depositProPass.setVisibility(View.VISIBLE);
        depositProStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 押金详情{普通车未交纯押金,未交pro押}=============》普通车未交纯押金，pro未交押金
     */
    private void baseNoDepositNoPro() {
        // The only helper with base state 5 or 6 that enables the pro pay button; it also shows
        // the overlay and hides the more button.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.VISIBLE);
        depositBaseStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositProNoPass.setVisibility(View.VISIBLE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(true);
        depositProCarCommit.setBackgroundResource(R.drawable.button_select);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_car_pro_pay_btn));
        viewCover.setVisibility(View.VISIBLE);
        depositMoreBtn.setVisibility(View.GONE);
    }


    /**
     * 押金详情{普通车免押金,普通车强制事会押金，pro未交押金}=============》普通车免押金，pro未交押金
     */
    private void noBaseNoDeposit() {
        // Does not touch the pro icons, because in the branch that calls it the pro card has just
        // been hidden.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.VISIBLE);
        depositBaseStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.GONE);
    }

    /**
     * 押金详情{普车免押，pro免押}=============》普车免押，pro免押
     */
    private void freeBaseFreePro() {
        // Both cards show the no-deposit text, and the pro button is disabled with the all-car
        // label.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.VISIBLE);
        depositBaseStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositProNoPass.setVisibility(View.GONE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.VISIBLE);
        depositProStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.GONE);
    }

    /**
     * 押金详情{普通车已交商会押金,普通车免押金，pro免押金}=============》普通车已交押金，pro免押金
     */
    private void haveBaseFreePro() {
        // Base shows the passed icon and pro shows the no-deposit text; the more button stays
        // available.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.VISIBLE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositProNoPass.setVisibility(View.GONE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.VISIBLE);
        depositProStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.VISIBLE);
    }

    /**
     * {已交强制事会押金,已交pro押}================》已交强制事会押金，已交pro押
     */
    private void haveBaseHavePro() {
        // Both cards show the passed icon, so the pro button is disabled and shows the all-car
        // label.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.VISIBLE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositProNoPass.setVisibility(View.GONE);
        depositProPass.setVisibility(View.VISIBLE);
        depositProStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.VISIBLE);
    }


    /**
     * {已交强制事会押金,未交pro押}================》已交押金，未交pro押
     */
    private void haveBaseNoPro() {
        // Enables the pro pay button and hides the overlay; no other helper in this class hides
        // viewCover.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.VISIBLE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositProNoPass.setVisibility(View.VISIBLE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(true);
        depositProCarCommit.setBackgroundResource(R.drawable.button_select);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_car_pro_pay_btn));
        viewCover.setVisibility(View.GONE);
        depositMoreBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 普车未交押金，pro未交押金
     */
    private void noBaseNoPro() {
        // Only the base pay button is shown, the pro button is hidden, and the overlay is shown.
        depositNoPass.setVisibility(View.VISIBLE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositProNoPass.setVisibility(View.VISIBLE);
        // No other helper in this class changes this image resource, so it stays set after later
        // state changes.
        depositProNoPass.setImageResource(R.drawable.icon_choice3_reserve);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setVisibility(View.GONE);
        viewCover.setVisibility(View.VISIBLE);
        depositMoreBtn.setVisibility(View.GONE);
    }

    /**
     * 押金详情{已交商会押金，普通车未交pro押}===============》普通车已交押金，未交pro押
     */
    private void hasBase() {
        // Base-only paid state: touches only the base icons and the buttons, because the pro card
        // is hidden in this branch.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.VISIBLE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 普车押金退还中
     */
    private void baseReturning() {
        // Sets both the base text and the pro button to returning, and shows the pro no-pass icon.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.VISIBLE);
        depositBaseStateTv.setText(ResourceUtils.getString(R.string.deposit_returning));
        depositProNoPass.setVisibility(View.VISIBLE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_returning));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.VISIBLE);
    }


    /**
     * pro车押金退还中
     */
    private void proReturning() {
        // Touches only the pro card and the buttons, so the base card keeps whatever an earlier
        // branch or state set.
        depositProNoPass.setVisibility(View.GONE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.VISIBLE);
        depositProStateTv.setText(ResourceUtils.getString(R.string.deposit_returning));

        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_returning));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.VISIBLE);
    }


    /**
     * 普车未交纯押金
     */
    private void comAuth() {
        // Same widget settings as freeBaseFreePro, used for base state 10.
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.VISIBLE);
        depositBaseStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositProNoPass.setVisibility(View.GONE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.VISIBLE);
        depositProStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        depositMoreBtn.setVisibility(View.GONE);
    }

    /**
     * 普车未交押金
     */
    private void noBase() {
        // Touches only the base icons and the buttons; the overlay and pro icons keep their
        // previous state.
        depositNoPass.setVisibility(View.VISIBLE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setVisibility(View.GONE);
        depositMoreBtn.setVisibility(View.GONE);
    }

    /**
     * Inner class so it can read the fragment's model, host and listener when the broadcast
     * arrives.
     */
    public class DepositSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter matches only this action.
            if ("action.deposit.success".equals(intent.getAction())) {
                // Reads model without a null check, so a broadcast that arrives before the first
                // successful request would fail here. Without a second entry that has car types,
                // the host's carType is forced to 0, so the basic-fee dialog is chosen.
                if (model.getUpgradeList() != null && model.getUpgradeList().size() > 1 &&
                        model.getUpgradeList().get(1) != null &&
                        model.getUpgradeList().get(1).getCarTypeList() != null && model.getUpgradeList().get(1).getCarTypeList().size() != 0) {
                    for (int i = 0; i < model.getUpgradeList().get(1).getCarTypeList().size(); i++) {

                    }
                } else {
                    mContext.carType = 0;
                }
                // carType 1 offers pro payment with pay and cancel buttons; any other value shows
                // the basic-fee message with a back-home button.
                if (mContext.carType == 1) {
                    // The background is dimmed before the dialog opens; every button dismisses the
                    // dialog, so the onDismiss listener always undims it.
                    listener.showDialogBg();
                    new DarkDialog.Builder(mContext)
                            .setConfirmText(ResourceUtils.getString(R.string.deposit_pay_dialog))
                            .setShowCancel(true)
                            .setCancelText(ResourceUtils.getString(R.string.deposit_cancel_dialog))
                            .setShowClose(true)
                            .setMessage(ResourceUtils.getString(R.string.deposit_pro_fee_dialog))
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    listener.hiddenDialogBg();
                                }
                            })
                            .setConfirmClickListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    // On confirm, opens pro payment with the second entry's
                                    // upgradeId and type 4, then closes the dialog.
                                    if (model.getUpgradeList().size() != 0 && model.getUpgradeList().get(1) != null) {
                                        Intent intent = new Intent(mContext, PaySelectDialogActivity.class);
                                        intent.putExtra("payid", model.getUpgradeList().get(1).getUpgradeId());
                                        intent.putExtra("type", 4);
                                        startActivity(intent);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setCancelClickListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    // Cancel only dismisses; the dismiss listener restores the
                                    // background.
                                    dialog.dismiss();
                                }
                            })
                            .setCloseClickListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                } else {
                    listener.showDialogBg();
                    // Basic-fee dialog: it has a close button but no cancel button.
                    new DarkDialog.Builder(mContext)
                            .setConfirmText(ResourceUtils.getString(R.string.deposit_back_home_dialog))
                            .setShowClose(true)
                            .setMessage(ResourceUtils.getString(R.string.deposit_basic_fee_dialog))
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    listener.hiddenDialogBg();
                                }
                            })
                            .setConfirmClickListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    // Goes to HomeActivity through the host's context, then
                                    // dismisses the dialog.
                                    Intent intent = new Intent(mContext, HomeActivity.class);
                                    mContext.startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .setCloseClickListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                }
            }
        }
    }

    /**
     * The host must implement these methods, as onAttach checks, so the success dialogs can dim
     * and undim the screen behind them.
     */
    public interface FragmentInteraction {
        /**
         * 这个方法是隐藏蒙层
         */
        void hiddenDialogBg();

        /**
         * 这个方法是显示蒙层
         */
        void showDialogBg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onAttach, using the same application-wide manager and
        // receiver instance.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(localBroadcast);
    }
}
