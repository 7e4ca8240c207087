/*
 * Loads the deposit tiers for the user's current city and shows them as two cards, a basic tier
 * (list index 0) and an upgrade tier (index 1), each with a grid of car types. It then switches
 * badges, state texts and the commit button according to two numeric state codes. onCreate binds
 * the views, reads the "carTypeId" extra, registers a local broadcast receiver and calls initView,
 * which starts the request and builds both grids. The response arrives on the main thread and goes
 * to bindDepositData, which fills names, prices and lists and then calls refreshStateViews to run
 * one or more show methods. Clicks open the payment screen, expand or collapse a grid, or open a
 * dialog that can reload the data. The "action.deposit.success" broadcast offers either an upgrade
 * payment or a trip home.
 */
package com.jaldelin.dalvivo.module.UserDeposit.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.view.recycleviewdivider.GridSpacingDecoration;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter.WalletDepositCarListAdapter;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter.WalletDepositProCarListAdapter;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.bottomDialog.DepositMoreDialog;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListEntity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.order.api.OrderApi;

import app.certification2.ReportEvents;

import evaluation.DepositMoreCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 押金选择
 */
public class DepositActivity extends SuperBaseActivity {


    /**
     * ButterKnife.bind in onCreate fills every annotated field below; they stay null until that
     * call, so no view may be touched before setContentView and bind have run.
     */
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.deposit_no_pass)
    public ImageView depositNoPass;
    @BindView(R.id.deposit_pass)
    public LinearLayout depositPass;
    @BindView(R.id.deposit_pro_no_pass)
    public ImageView depositProNoPass;
    @BindView(R.id.deposit_pro_pass)
    public LinearLayout depositProPass;
    @BindView(R.id.deposit_base_car_name)
    public TextView depositBaseCarName;
    @BindView(R.id.deposit_base_car_price)
    public TextView depositBaseCarPrice;
    @BindView(R.id.deposit_base_car_list)
    public RecyclerView depositBaseCarList;
    @BindView(R.id.deposit_base_txt_tip1)
    public TextView depositBaseTxtTip1;
    @BindView(R.id.deposit_base_state_tv)
    public TextView depositBaseStateTv;
    /**
     * Cover over the upgrade card. Only showProPayEnabledNoPass and showProNoPassReserve make it
     * visible and only showBasicPassProPayable hides it, so any other state keeps whatever an
     * earlier call left.
     */
    @BindView(R.id.view_cover)
    public View viewCover;
    @BindView(R.id.deposit_base_car_layout)
    public RelativeLayout depositBaseCarLayout;
    @BindView(R.id.deposit_pro_car_name)
    public TextView depositProCarName;
    @BindView(R.id.deposit_pro_car_price)
    public TextView depositProCarPrice;
    @BindView(R.id.deposit_pro_car_list)
    public RecyclerView depositProCarList;
    @BindView(R.id.deposit_pro_txt_tip1)
    public TextView depositProTxtTip1;
    @BindView(R.id.deposit_pro_state_tv)
    public TextView depositProStateTv;
    @BindView(R.id.deposit_pro_car_layout)
    public RelativeLayout depositProCarLayout;
    @BindView(R.id.deposit_base_car_commit)
    public LinearLayout depositBaseCarCommit;
    @BindView(R.id.deposit_pro_car_commit)
    public TextView depositProCarCommit;
    /**
     * Handed to DepositMoreDialog when the right title button is tapped.
     */
    @BindView(R.id.dialog_layer)
    public View dialog_layer;
    @BindView(R.id.deposit_base_title)
    public RelativeLayout depositBaseTitle;
    @BindView(R.id.deposit_pro_title)
    public RelativeLayout depositProTitle;
    /**
     * Toggle row under the basic grid; bindDepositData makes it visible only when the basic list
     * was cut to six entries, and its taps go to the view_more case of onClick.
     */
    @BindView(R.id.view_more)
    public LinearLayout ViewMore;
    @BindView(R.id.icon_state)
    public ImageView iconState;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.view_more1)
    public LinearLayout ViewMore1;
    @BindView(R.id.icon_state1)
    public ImageView iconState1;
    @BindView(R.id.tv_hint1)
    public TextView tvHint1;
    /**
     * Overlay on the basic grid, visible while the grid shows the shortened list and gone when it
     * shows the full list.
     */
    @BindView(R.id.view_cover_basic)
    public View viewCoverBasic;
    @BindView(R.id.view_cover_basic1)
    public View viewCoverBasic1;


    /**
     * Full car list of tier 0. It stays null until a response arrives whose tier 0 has a non-empty
     * car list, and the expand branch of onClick hands it to the adapter as it is.
     */
    public List<DepositCarListEntity> basicCarTypes; //基础车型集合
    public List<DepositCarListEntity> proCarTypes; //升级选配车型集合
    /**
     * Shortened copies of the first entries, cleared and refilled on each bind; each copy carries
     * only the image and the name.
     */
    public List<DepositCarListEntity> basicCarShown = new ArrayList<>(); // 基础车型显示集合
    public List<DepositCarListEntity> proCarShown = new ArrayList<>(); // 升级车型显示集合
    public WalletDepositCarListAdapter basicCarAdapter; // 基础车型列表
    public WalletDepositProCarListAdapter proCarAdapter; // 升级选配车型列表
    public DepositCarListRespBean depositResp; //完整响应
    /**
     * True while the grid shows the full list. bindDepositData sets it back to false whenever it
     * shortens the list again, so a reload never leaves the toggle in the wrong state.
     */
    public boolean basicListExpanded = false; // 基础车型列表展开状态
    public boolean proListExpanded = false; // 升级车型列表展开状态

    /**
     * Created and registered in registerDepositReceiver and removed in onDestroy; both calls use
     * the same LocalBroadcastManager instance.
     */
    public DepositResultReceiver depositResultReceiver;
    /**
     * Basic-tier state code copied from the response; -1 until the first bind. refreshStateViews
     * compares it with fixed codes.
     */
    public int basicDepositState = -1;

    /**
     * State code of the tier at index 1. It is -1 before the first bind and again whenever the
     * response has no second tier, which refreshStateViews reads as "no upgrade card".
     */
    public int proDepositState = -1;   //缴纳标识切换值记录

    /**
     * Overwritten from the "carTypeId" extra; getStringExtra returns null when the extra is
     * absent, so the empty default does not survive onCreate. The receiver compares it with each
     * upgrade-tier car type id.
     */
    public String cartypeId = ""; //返回车型id 确定车型关系

    /**
     * Set by the receiver: 1 when cartypeId matched an upgrade-tier car type, 0 when the response
     * has no usable upgrade car list. Its value picks which dialog is shown.
     */
    public int carType = 0 ; //0 不是  1 是

    /**
     * Sets the layout, binds the views, reads the extra and sets the title texts. The right button
     * starts hidden and only a show method reveals it. The receiver is registered before initView
     * starts the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);
        cartypeId = getIntent().getStringExtra("carTypeId");
        tvTitle.setText(R.string.str_deposit);
        tvRight.setText(R.string.deposit_more_btn);
        tvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvRight.setVisibility(View.GONE);
        registerDepositReceiver();
        // initView starts the request before the adapters exist. This works because results are
        // observed on the main thread, which cannot run the callback until onCreate has returned,
        // so both adapters exist by the time bindDepositData calls replace.
        initView();
    }

    public interface DialogBgListener {
        void showDialogBg();

        void hiddenDialogBg();
    }

    /**
     * Inner, non-static class, so it can read depositResp and cartypeId. It holds a reference to
     * the activity, which is why onDestroy must unregister it.
     */
    public class DepositResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs for every delivered intent, before the action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("action.deposit.success".equals(intent.getAction())) {
                // If no response has been bound yet, because the request is still running or
                // failed, the broadcast is dropped and no dialog appears.
                if (null == depositResp){
                    return;
                }
                //判断传入车型是否属于升级选配车型
                if(null!=depositResp.getUpgradeList()&&depositResp.getUpgradeList().size() > 1 && depositResp.getUpgradeList().get(1)!=null&&depositResp.getUpgradeList().get(1).getCarTypeList()!=null && depositResp.getUpgradeList().get(1).getCarTypeList().size() !=0){
                    // Linear search over the upgrade-tier car types that stops at the first match.
                    // For example, cartypeId "A" against ids [B, A, C] matches at i = 1 and sets
                    // carType to 1.
                    for (int i= 0;i<depositResp.getUpgradeList().get(1).getCarTypeList().size();i++){
                        String carCartypeId = depositResp.getUpgradeList().get(1).getCarTypeList().get(i).getCartypeId();
                        boolean equals = TextUtils.equals(cartypeId, carCartypeId);
                        if (equals){
                            carType = 1;
                            break;
                        }
                    }
                }else {
                    carType = 0;
                }

                // carType 1 shows a dialog with confirm, cancel and close that can start the
                // upgrade payment. Any other value shows a dialog whose confirm opens the home
                // screen.
                if (carType == 1){
                    DarkDialog.Builder builder1 = new DarkDialog.Builder(DepositActivity.this)
                            .setMessage(ResourceUtils.getString(R.string.deposit_pay_dialog))
                            .setCancelVisible(true)
                            .setCancelText(ResourceUtils.getString(R.string.deposit_cancel_dialog))
                            .setCloseVisible(true)
                            .setContent(ResourceUtils.getString(R.string.deposit_pro_fee_dialog))
                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    // 升级选配押金缴纳
                                    if(depositResp.getUpgradeList().size() > 1 && depositResp.getUpgradeList().get(1) != null ){
                                        // Uses the same extras as the upgrade commit button: payid
                                        // is tier 1's upgradeId, type is 4, plus the marker extra.
                                        // The tier is checked again here because a reload can
                                        // replace depositResp while the dialog is open.
                                        Intent intent = new Intent(DepositActivity.this, PaySelectDialogActivity.class);
                                        intent.putExtra("payid", depositResp.getUpgradeList().get(1).getUpgradeId());
                                        intent.putExtra("type", 4);
                                        intent.putExtra("DepositListActivity","DepositListActivity");
                                        startActivity(intent);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setCloseListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    DarkDialog commonDialog1 = builder1.build();
                    commonDialog1.show();
                }else {
                    DarkDialog.Builder builder1 = new DarkDialog.Builder(DepositActivity.this)
                            .setMessage(ResourceUtils.getString(R.string.deposit_back_home_dialog))
                            .setCloseVisible(true)
                            .setContent(ResourceUtils.getString(R.string.deposit_basic_fee_dialog))
                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    // Opens HomeActivity with a plain intent; this activity is not
                                    // finished and no flags are set.
                                    Intent intent = new Intent(DepositActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .setCloseListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    DarkDialog commonDialog1 = builder1.build();
                    commonDialog1.show();
                }


            }
        }
    }


    /**
     * One handler serves all six ids. Every branch, including back, falls through to
     * trackViewOnClick after the switch.
     */
    @OnClick({R.id.rl_back, R.id.deposit_base_car_commit, R.id.deposit_pro_car_commit, R.id.tv_Right, R.id.view_more, R.id.view_more1})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                // 查看更多，弹出差异说明弹框
                new DepositMoreDialog(this, basicDepositState, proDepositState, depositResp.getZhimaCredit(),dialog_layer, new DepositMoreCallback() {
                    @Override
                    public void onRefresh() {
                        reqUpgradeList();
                    }
                }).show();
                ReportEvents.reportDepositMoreClick(basicDepositState);
                break;
            case R.id.deposit_base_car_commit:
                // 基础车型押金缴纳
                ReportEvents.reportDepositBasicClick();
                // Basic payment sends type 3 with no payid.
                Intent intent_basic = new Intent(DepositActivity.this, PaySelectDialogActivity.class);
                intent_basic.putExtra("type", 3);
                startActivity(intent_basic);
                break;
            case R.id.deposit_pro_car_commit:
                // 升级选配押金缴纳
                if(depositResp.getUpgradeList().size() != 0 && depositResp.getUpgradeList().size() >1 && depositResp.getUpgradeList().get(1) != null ){
                    Intent intent = new Intent(DepositActivity.this, PaySelectDialogActivity.class);
                    intent.putExtra("payid", depositResp.getUpgradeList().get(1).getUpgradeId());
                    intent.putExtra("type", 4);
                    intent.putExtra("DepositListActivity","DepositListActivity");
                    startActivity(intent);
                }
                break;
            case R.id.view_more:
                // Swaps between basicCarShown and basicCarTypes and changes the icon, cover, hint
                // and flag together, so the next tap reverses it. The row is only visible after a
                // shortened bind, so basicCarTypes is set by then.
                if (basicListExpanded) {
                    //收起
                    basicCarAdapter.replace(basicCarShown);
                    iconState.setImageResource(R.drawable.icon_idselect_default);
                    viewCoverBasic.setVisibility(View.VISIBLE);
                    tvHint.setText(R.string.view_all_models);
                    basicListExpanded = false;
                } else {
                    //展开
                    basicCarAdapter.replace(basicCarTypes);
                    iconState.setImageResource(R.drawable.icon_idselected);
                    viewCoverBasic.setVisibility(View.GONE);
                    tvHint.setText(R.string.take_up);
                    basicListExpanded = true;
                }
                break;
            case R.id.view_more1:
                // Same toggle for the upgrade grid, using the three-entry shortened list.
                if (proListExpanded) {
                    // 收起
                    proCarAdapter.replace(proCarShown);
                    iconState1.setImageResource(R.drawable.icon_idselect_default);
                    viewCoverBasic1.setVisibility(View.VISIBLE);
                    tvHint1.setText(R.string.view_all_models);
                    proListExpanded = false;
                } else {
                    // 展开
                    proCarAdapter.replace(proCarTypes);
                    iconState1.setImageResource(R.drawable.icon_idselected);
                    viewCoverBasic1.setVisibility(View.GONE);
                    tvHint1.setText(R.string.take_up);
                    proListExpanded = true;
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 响应绑定
     */
    public final void bindDepositData(DepositCarListRespBean depositResp) {
        // The response and the basic state are stored before the list check, so basicDepositState
        // updates even when the list is null or empty. In that case neither card nor
        // refreshStateViews runs, and every view keeps its previous state.
        this.depositResp = depositResp;
        //基础车型
        basicDepositState = depositResp.getBasicDepositState();
        // 确保数据列表不为空
        if (null != depositResp.getUpgradeList() && depositResp.getUpgradeList().size() != 0) {
            // A present tier 0 fills the basic card and makes it visible; a null tier 0 makes the
            // card INVISIBLE, which keeps its space in the layout.
            if (depositResp.getUpgradeList().size() != 0 && depositResp.getUpgradeList().get(0) != null) {
                depositBaseCarName.setText(depositResp.getUpgradeList().get(0).getUpgradeName());
                // The amount is turned into text with String.valueOf and placed into the
                // deposit_car_price format string.
                depositBaseCarPrice.setText(getString(R.string.deposit_car_price, String.valueOf(depositResp.getUpgradeList().get(0).getDepositAmount())));
                if (null != depositResp.getUpgradeList().get(0).getCarTypeList() && depositResp.getUpgradeList().get(0).getCarTypeList().size() != 0) {
                    // If tier 0 has a null or empty car list, the grid keeps its earlier contents
                    // while the card is still made visible.
                    basicCarTypes = depositResp.getUpgradeList().get(0).getCarTypeList();
                    basicCarShown.clear();
                    if (null != basicCarTypes && basicCarTypes.size() > 0) {
                        // The basic list is shortened only when a second tier exists. With 8 types
                        // and two tiers, 6 are shown plus the toggle. With 8 types and one tier,
                        // all 8 are shown without the toggle. With 5 types, all 5 are shown.
                        if (depositResp.getUpgradeList().size() > 1 && depositResp.getUpgradeList().get(1) != null) {
                            if (null != basicCarTypes && basicCarTypes.size() > 6) {
                                for (int i = 0; i < 6; i++) {
                                    // Fresh entities copy only the image and the name, so other
                                    // fields of the originals are absent from the shortened list.
                                    DepositCarListEntity newDepositCar = new DepositCarListEntity();
                                    newDepositCar.setCarImg(basicCarTypes.get(i).getCarImg());
                                    newDepositCar.setName(basicCarTypes.get(i).getName());
                                    basicCarShown.add(newDepositCar);
                                }
                                // The expanded flag, icon and hint are reset here, because after a
                                // refresh the grid shows the truncated list even if the toggle was
                                // left in its expanded state.
                                basicListExpanded = false;
                                iconState.setImageResource(R.drawable.icon_idselect_default);
                                tvHint.setText(R.string.view_all_models);
                                basicCarAdapter.replace(basicCarShown);
                                viewCoverBasic.setVisibility(View.VISIBLE);
                                ViewMore.setVisibility(View.VISIBLE);
                            } else {
                                // Six or fewer types fit, so the full list is shown and the toggle
                                // and cover are hidden.
                                basicCarAdapter.replace(basicCarTypes);
                                viewCoverBasic.setVisibility(View.GONE);
                                ViewMore.setVisibility(View.GONE);
                            }
                        } else {
                            basicCarAdapter.replace(basicCarTypes);
                            viewCoverBasic.setVisibility(View.GONE);
                            ViewMore.setVisibility(View.GONE);
                        }
                    }
                }
                depositBaseCarLayout.setVisibility(View.VISIBLE);
            } else {
                depositBaseCarLayout.setVisibility(View.INVISIBLE);
            }
            //升级车型
            if (depositResp.getUpgradeList().size() > 1 && depositResp.getUpgradeList().get(1) != null) {
                // proDepositState is taken from the upgrade tier; without one it is reset to -1.
                proDepositState = depositResp.getUpgradeList().get(1).getState();
                // Tier 1 fills the upgrade card's name and price in the same format as the basic
                // card.
                depositProCarName.setText(depositResp.getUpgradeList().get(1).getUpgradeName());
                depositProCarPrice.setText(getString(R.string.deposit_car_price, String.valueOf(depositResp.getUpgradeList().get(1).getDepositAmount())));
                //车型数据
                if (null != depositResp.getUpgradeList().get(1).getCarTypeList() && depositResp.getUpgradeList().get(1).getCarTypeList().size() != 0) {
                    proCarTypes = depositResp.getUpgradeList().get(1).getCarTypeList();
                    proCarShown.clear();
                    // The upgrade list is cut at 3 entries. For example, 5 types show 3 plus the
                    // toggle, while 3 types show all 3 with no toggle.
                    if (null != proCarTypes && proCarTypes.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            DepositCarListEntity newDepositCar = new DepositCarListEntity();
                            newDepositCar.setCarImg(proCarTypes.get(i).getCarImg());
                            newDepositCar.setName(proCarTypes.get(i).getName());
                            proCarShown.add(newDepositCar);
                        }
                        // Same reset as for the basic grid, so the toggle matches the shortened
                        // list after a reload.
                        proListExpanded = false;
                        iconState1.setImageResource(R.drawable.icon_idselect_default);
                        tvHint1.setText(R.string.view_all_models);
                        proCarAdapter.replace(proCarShown);
                        viewCoverBasic1.setVisibility(View.VISIBLE);
                        ViewMore1.setVisibility(View.VISIBLE);
                    } else {
                        proCarAdapter.replace(proCarTypes);
                        viewCoverBasic1.setVisibility(View.GONE);
                        ViewMore1.setVisibility(View.GONE);
                    }
                }
                depositProCarLayout.setVisibility(View.VISIBLE);
            } else {
                // -1 tells refreshStateViews that there is no upgrade tier.
                proDepositState = -1;
                depositProCarLayout.setVisibility(View.INVISIBLE);
            }
            // Reached only when the upgrade list is non-empty, after both state codes are final
            // for this response.
            refreshStateViews();
        }


    }

    /**
     * 根据基础车型押金状态与升级选配押金状态切换展示内容
     */
    public final void refreshStateViews() {
        //升级车型显示与否默认为隐藏
        if (proDepositState == -1) {
            // With no upgrade tier, the upgrade card is hidden and the basic state picks a method:
            // 9 or 11 gives showBasicNoPass, 4 or 7 gives showBasicPassAllCar, 5 or 6 gives
            // showBasicNoDepositProDisabled. Other values change nothing in this block.
            depositProCarLayout.setVisibility(View.INVISIBLE);
            if (basicDepositState == 9 || basicDepositState == 11) {
                showBasicNoPass();
            }
            if (basicDepositState == 4 || basicDepositState == 7) {
                showBasicPassAllCar();
            }
            if (basicDepositState == 5 || basicDepositState == 6) {
                showBasicNoDepositProDisabled();
            }
        }

        // The checks from here on are not exclusive and run in order, so a later match overwrites
        // the views an earlier one set. For example, basic 5 with upgrade -1 runs
        // showBasicNoDepositProDisabled and then showBasicReturning, and the state text ends as
        // deposit_returning.
        if (basicDepositState == 5 || basicDepositState == 8) {
            showBasicReturning();
        }
        // Runs for upgrade state 2 whatever the basic state is. A later match for basic 9, 11 or
        // 10 then overrides the views they share.
        if (proDepositState == 2) {
            showProReturning();
        }
        if ((basicDepositState == 4 || basicDepositState == 7) && proDepositState == 3) {
            showBasicPassProPayable();
        }
        if ((basicDepositState == 4 || basicDepositState == 7) && proDepositState == 1) {
            showBothPass();
        }
        if ((basicDepositState == 4 || basicDepositState == 7) && proDepositState == 4) {
            showBasicPassProNoDeposit();
        }
        if ((basicDepositState == 5 || basicDepositState == 6) && proDepositState == 4) {
            showProNoDepositBasicUpgrade();
        }

        // Matches whatever the upgrade state is, including -1, where it runs after showBasicNoPass
        // and adds the upgrade-side views.
        if (basicDepositState == 9 || basicDepositState == 11) {
            showProNoPassReserve();
        }

        if ((basicDepositState == 5 || basicDepositState == 6) && proDepositState == 3) {
            showProPayEnabledNoPass();
        }

        if ((basicDepositState == 5 || basicDepositState == 6) && proDepositState == 1) {
            showProPassAllCar();
        }

        // Checked last, so its views win. With upgrade -1 no earlier block matches 10, so this is
        // the only method that runs.
        if (basicDepositState == 10) {
            showAllNoDeposit();
        }
    }

    /**
     * Chosen for basic 5 or 6 with upgrade 3. The upgrade commit is enabled with the button_select
     * background and the pay label, so a tap reaches the upgrade payment branch of onClick. The
     * cover is shown and the right button hidden.
     */
    public final void showProPayEnabledNoPass() {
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
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Chosen for basic 5 or 6 with upgrade 1. The upgrade pass badge is shown, the commit is
     * disabled with the all-car label and the right button appears.
     */
    public final void showProPassAllCar() {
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
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Chosen for basic 5 or 8. The basic state text and the disabled upgrade commit both read
     * deposit_returning.
     */
    public final void showBasicReturning() {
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
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Chosen for basic 10. Both state texts read deposit_no_deposit, all four badges are hidden,
     * the commit is disabled and the right button is hidden.
     */
    public final void showAllNoDeposit() {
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
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Chosen for basic 5 or 6 with upgrade 4. It sets the same views to the same values as
     * showAllNoDeposit.
     */
    public final void showProNoDepositBasicUpgrade() {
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
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Chosen for basic 4 or 7 with no upgrade tier. It sets only the basic badges, the state text
     * and the commits, and leaves the upgrade badges untouched.
     */
    public final void showBasicPassAllCar() {
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.VISIBLE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Chosen for basic 4 or 7 with upgrade 4. The basic pass badge is shown, the upgrade state
     * text reads deposit_no_deposit and the commit is disabled.
     */
    public final void showBasicPassProNoDeposit() {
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
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Chosen for basic 4 or 7 with upgrade 1. Both pass badges are shown and the commit is
     * disabled with the all-car label.
     */
    public final void showBothPass() {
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
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Chosen for basic 4 or 7 with upgrade 3. The upgrade commit is enabled and the cover over the
     * upgrade card is hidden.
     */
    public final void showBasicPassProPayable() {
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
        tvRight.setVisibility(View.VISIBLE);
    }


    /**
     * View设置 基础车型需缴纳
     */
    public final void showBasicNoPass() {
        // Chosen for basic 9 or 11 with no upgrade tier. The basic commit is shown, which starts
        // the type 3 payment, the upgrade commit is hidden, and no upgrade-side badge is touched.
        depositNoPass.setVisibility(View.VISIBLE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Chosen for basic 5 or 6 with no upgrade tier. The basic state text reads deposit_no_deposit
     * and the upgrade commit is shown but disabled.
     */
    public final void showBasicNoDepositProDisabled() {
        depositNoPass.setVisibility(View.GONE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.VISIBLE);
        depositBaseStateTv.setText(ResourceUtils.getString(R.string.deposit_no_deposit));
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_all_car));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Runs for basic 9 or 11 with any upgrade state. It changes depositProNoPass to
     * icon_choice3_reserve, and no other method here sets that image, so the drawable stays for
     * any later state shown in this activity.
     */
    public final void showProNoPassReserve() {
        depositNoPass.setVisibility(View.VISIBLE);
        depositPass.setVisibility(View.GONE);
        depositBaseStateTv.setVisibility(View.GONE);
        depositProNoPass.setVisibility(View.VISIBLE);
        depositProNoPass.setImageResource(R.drawable.icon_choice3_reserve);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.GONE);
        depositBaseCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setVisibility(View.GONE);
        viewCover.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Sets only the upgrade-side views, the commits and the right button; the basic badges keep
     * whatever an earlier method in the same refresh set.
     */
    public final void showProReturning() {
        depositProNoPass.setVisibility(View.GONE);
        depositProPass.setVisibility(View.GONE);
        depositProStateTv.setVisibility(View.VISIBLE);
        depositProStateTv.setText(ResourceUtils.getString(R.string.deposit_returning));
        depositBaseCarCommit.setVisibility(View.GONE);
        depositProCarCommit.setVisibility(View.VISIBLE);
        depositProCarCommit.setEnabled(false);
        depositProCarCommit.setText(ResourceUtils.getString(R.string.deposit_returning));
        depositProCarCommit.setBackgroundResource(R.drawable.bg_black_no_click);
        tvRight.setVisibility(View.VISIBLE);
    }


    /**
     * 设置RecycleView GridLayout样式
     */
    public final void setupBasicCarList() {
        // Three-column grid. basicCarTypes is still null when initView calls this, because no
        // response can have arrived yet, so the contents only come later through replace. Each
        // call would add another spacing decoration, and only initView calls it.
        GridLayoutManager title1AdapterManager = new GridLayoutManager(this, 3);
        basicCarAdapter = new WalletDepositCarListAdapter(basicCarTypes);
        depositBaseCarList.setHasFixedSize(true);
        depositBaseCarList.setNestedScrollingEnabled(false);
        depositBaseCarList.setLayoutManager(title1AdapterManager);
        depositBaseCarList.addItemDecoration(new GridSpacingDecoration(20, false));
        depositBaseCarList.setAdapter(basicCarAdapter);
    }

    public final void setupProCarList() {
        // Same setup for the upgrade grid, built with proCarTypes, which is also still null at
        // this point.
        GridLayoutManager title1AdapterManager = new GridLayoutManager(this, 3);
        proCarAdapter = new WalletDepositProCarListAdapter(proCarTypes);
        depositProCarList.setHasFixedSize(true);
        depositProCarList.setNestedScrollingEnabled(false);
        depositProCarList.setLayoutManager(title1AdapterManager);
        depositProCarList.addItemDecoration(new GridSpacingDecoration(20, false));
        depositProCarList.setAdapter(proCarAdapter);
    }


    /*
     * 请求数据
     * */
    public final void reqUpgradeList() {
        // The progress dialog is shown before subscribing and hidden in onCompleted. The request
        // uses the city code from LocationManager, runs on the IO scheduler and delivers results
        // on the main thread so that binding can touch views. A null bean is ignored. It is called
        // from initView, onRestart and the refresh callback of DepositMoreDialog.
        showProgressDialog();
        OrderApi.getCityCarTypes(LocationManager.getInstance().getCityCode(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SubscriberCallBack<>(new ApiCallback<DepositCarListRespBean>() {
                    @Override
                    public void onSuccess(DepositCarListRespBean bean) {
                        if (bean != null) {
                            bindDepositData(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the server's message as a toast; the code is not used.
                        DialogUtil.ToastMessage(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object o) {
                        // The three-argument variant drops the extra object and reuses the
                        // two-argument handler.
                        onFailure(code, msg);
                    }
                }));
    }

    @Override
    public void setStatusBar() {
        // Styling is skipped only on Oppo devices below API 23; every other device gets light mode
        // and a solid status bar color.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this); // 黑色字体

            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.nEEF3F1));
        }
    }

    /**
     * Registered with the application's LocalBroadcastManager, so only in-process local broadcasts
     * with this action reach the receiver; onDestroy must use the same manager to remove it.
     */
    public final void registerDepositReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.deposit.success");
        depositResultReceiver = new DepositResultReceiver();
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).registerReceiver(depositResultReceiver, filter);
    }


    /**
     * The request is started first and the grids are set up after it; the order is only safe
     * because of the main-thread delivery described in onCreate.
     */
    public final void initView() {

        reqUpgradeList();

        setupBasicCarList();

        setupProCarList();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver from the same manager. Without this the manager would keep the
        // receiver, and through it this activity, alive after destruction.
        LocalBroadcastManager.getInstance(DalviVoApp.getMyApplication()).unregisterReceiver(depositResultReceiver);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the activity comes back from the stopped state, for example after the payment
        // screen, so both states and lists are fetched and bound again.
        reqUpgradeList();
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass call.
        super.onResume();
    }

}
