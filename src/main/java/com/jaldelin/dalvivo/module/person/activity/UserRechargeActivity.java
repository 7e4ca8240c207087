/*
 * Shows the recharge screen: after the base activity calls initData2, the views are bound, the
 * title is set and a three-column grid is filled with six equal text items through
 * TextItemAdapter. Taps on the back area, the charge button and the agreement text all reach
 * onViewClicked, which closes the screen or opens OrderComplateActivity with a fixed order id.
 * initViews stores a new RechargePresenter in the base class's presenter field.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.order.activity.OrderComplateActivity;
import com.jaldelin.dalvivo.module.person.contract.RechargeContract;
import com.jaldelin.dalvivo.module.person.presenter.RechargePresenter;
import com.jaldelin.dalvivo.ui.adapter.TextItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserRechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.RechargeView {

    /**
     * Set to this activity in initData2; setupViews and the charge click both read it, so neither
     * may run before initData2.
     */
    private Context context;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_ToCharge)
    TextView tvToCharge;
    @BindView(R.id.tv_ChargeAgreement)
    TextView tvChargeAgreement;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Shared with the adapter as its data; each setupViews call appends six more entries rather
     * than replacing them.
     */
    private List<String> rechargeItems = new ArrayList<>();
    private TextItemAdapter adapter;

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Binding must come before setupViews, because tvTitle and recyclerview stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        context = this;
        setupViews();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_user_recharge;
    }

    @Override
    public void setStatusBar() {
        // Oppo ROMs below Android 6.0 keep the default status bar
        if (!RomUtils.isOppo() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.nEEF3F1));
        }
    }

    @Override
    public void initViews() {
        presenter = new RechargePresenter(this);
    }

    private void setupViews() {
        tvTitle.setText(getString(R.string.recharge));
        // Three spans per row, so the six entries lay out as two rows of three.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        // six placeholder entries for the recharge grid
        for (int i = 0; i < 6; i++) {
            rechargeItems.add("1");
        }
        adapter = new TextItemAdapter(rechargeItems);
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back, R.id.tv_ToCharge, R.id.tv_ChargeAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_ToCharge:
                Intent intent = new Intent(context, OrderComplateActivity.class);
                // The extra key "orderid" has to match the key the receiving screen reads; the id
                // sent is the same on every tap.
                intent.putExtra("orderid", "180813193818390MEV9MF1");
                startActivity(intent);
                break;
            case R.id.tv_ChargeAgreement:
                break;
        }
    }
}
