/*
 * Shows one tier of car types, basic or upgraded, in a three-column grid, using a car-list
 * response passed in the launching intent. initView reads the tier id and the response, sets the
 * title and tip text, and builds the grid adapter once. It then calls loadCarTypes, which takes
 * entry 0 of the upgrade list for the basic tier or entry 1 for the upgraded tier, and swaps that
 * entry's car types into the adapter. onStop drops both the adapter and the response.
 */
package com.jaldelin.dalvivo.module.UserDeposit.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.dalvivo.framework.android.view.recycleviewdivider.GridSpacingDecoration;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.adapter.WalletDepositCarListAdapter;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListEntity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.entity.DepositCarListRespBean;
import com.jaldelin.dalvivo.module.base.activity.SuperBaseActivity;

import java.util.List;

public class DepositCarActivity extends SuperBaseActivity {

    //基础车
    public List<DepositCarListEntity> baseCarTypes;
    //升级车
    public List<DepositCarListEntity> proCarTypes;
    public WalletDepositCarListAdapter carAdapter;
    /**
     * Starts at -1; initView overwrites it with the intent value, where 1 selects upgrade-list
     * entry 0, 2 selects entry 1, and the default 0 selects neither.
     */
    public int carTypeId=-1;
    public DepositCarListRespBean carListResp;
    @BindView(R.id.deposit_car_type_tip_tv)
    public TextView depositCarTypeTipTv;
    @BindView(R.id.deposit_car_list)
    public RecyclerView depositCarList;
    @BindView(R.id.deposit_car_layout)
    public LinearLayout depositCarLayout;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;

    @Override
    public void onStop() {
        // onRestart does not call initView, so both fields stay null until the activity is created
        // again.
        super.onStop();
        carAdapter = null;
        carListResp = null;
    }

    public final void initView() {
        this.carTypeId = getIntent().getIntExtra("carTypeId", 0);
        // May be null when the extra is absent; loadCarTypes then leaves the grid as it is.
        carListResp = getIntent().getParcelableExtra(Constants.BUNDLE_DATA);
        if(carTypeId == 1){
            tvTitle.setText(getString(R.string.deposit_base_car_type));
            depositCarTypeTipTv.setText(getString(R.string.deposit_pro_car_tip));
            // The adapter is created before loadCarTypes assigns baseCarTypes, so its data arrives
            // only through replace.
            initBaseCarGrid();
        }else  if (carTypeId == 2){
            tvTitle.setText(getString(R.string.deposit_pro_car_type));
            depositCarTypeTipTv.setText(getString(R.string.deposit_basic_car_tip));
            initProCarGrid();
        }else {
            // In this branch carAdapter stays null, and the later loadCarTypes call checks
            // carListResp before any carTypeId check.
            DialogUtil.ToastMessage(R.string.data_exception_please_try_again_later);
        }
        // Runs for every tier value; for ids other than 1 and 2 none of its branches touches the
        // null adapter.
        loadCarTypes(carListResp);
    }

    public final void initBaseCarGrid() {
        // The null check limits setup to one pass per adapter, which keeps a second item
        // decoration from being added to the same RecyclerView.
        if (carAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            carAdapter = new WalletDepositCarListAdapter(baseCarTypes);
            depositCarList.setHasFixedSize(true);
            depositCarList.setNestedScrollingEnabled(false);
            depositCarList.setLayoutManager(gridLayoutManager);
            depositCarList.addItemDecoration(new GridSpacingDecoration(20, false));
            depositCarList.setAdapter(carAdapter);
        }
    }

    public final void initProCarGrid() {
        if (carAdapter == null) {
            // Three columns per row; apart from the list it passes to the adapter, this mirrors
            // initBaseCarGrid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            carAdapter = new WalletDepositCarListAdapter(proCarTypes);
            depositCarList.setHasFixedSize(true);
            depositCarList.setNestedScrollingEnabled(false);
            depositCarList.setLayoutManager(gridLayoutManager);
            depositCarList.addItemDecoration(new GridSpacingDecoration(20, false));
            depositCarList.setAdapter(carAdapter);
        }
    }

    /**
     * Both branches need a non-empty upgrade list; for example, a list of size 1 with carTypeId 2
     * fails the size > 1 test, so the grid keeps its current items.
     */
    public final void loadCarTypes(DepositCarListRespBean carListResp) {

        this.carListResp = carListResp;
        if (carListResp != null && carListResp.getUpgradeList() != null && carListResp.getUpgradeList().size() != 0) {
            //基础车列表
            if(carTypeId == 1){
                if (carListResp.getUpgradeList().size() != 0 && carListResp.getUpgradeList().get(0) != null &&
                        carListResp.getUpgradeList().get(0).getCarTypeList() != null && carListResp.getUpgradeList().get(0).getCarTypeList().size() != 0) {
                    baseCarTypes = carListResp.getUpgradeList().get(0).getCarTypeList();
                    // An entry whose car-type list is null or empty is skipped, so the grid keeps
                    // its previous items rather than being cleared.
                    if (baseCarTypes != null&&baseCarTypes.size()>0) {
                        //刷新基础车
                        carAdapter.replace(baseCarTypes);
                    }
                }
                //升级车列表
            }else if(carTypeId == 2){
                if (carListResp.getUpgradeList().size() > 1 && carListResp.getUpgradeList().get(1) != null &&
                        carListResp.getUpgradeList().get(1).getCarTypeList() != null && carListResp.getUpgradeList().get(1).getCarTypeList().size() != 0) {
                    proCarTypes = carListResp.getUpgradeList().get(1).getCarTypeList();
                    if (proCarTypes != null && proCarTypes.size() > 0) {
                        //刷新升级车
                        carAdapter.replace(proCarTypes);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_car_list);
        // Binding must follow setContentView and come before initView, which writes to the bound
        // title, tip and list views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void setStatusBar() {
        // Same rule as the other deposit screens: skipped only on Oppo ROMs below API 23.
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.white));
        }
    }

    @OnClick({R.id.rl_back})
    public void onClick() {
        finish();
    }

}
