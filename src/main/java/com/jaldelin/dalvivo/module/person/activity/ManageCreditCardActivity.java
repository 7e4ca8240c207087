/*
 * Shows the user's credit cards. initViews asks the presenter for the list, and showCreditCarView
 * either fills the list view through the adapter or shows the empty-state entry for binding a
 * card. The bind entry opens BindCreditActivity with businessType "3". Returning from it under the
 * same request code reloads the list.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import person.contract.CreditCardContract;

import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CreditCardList;
import com.jaldelin.dalvivo.entity.CreditListEntity;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import person.presenter.CreditCardPresenter;
import com.jaldelin.dalvivo.ui.activity.BindCreditActivity;
import com.jaldelin.dalvivo.ui.adapter.CreditListAdapter;

import java.util.List;

/**
 * 授信管理（信用卡管理）
 */

public class ManageCreditCardActivity extends BaseActivity<CreditCardPresenter> implements CreditCardContract.CreditCardView {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.rl_BindCreditCard)
    public RelativeLayout rlBindCreditCard;
    @BindView(R.id.lv_creditList)
    public ListView lv_creditList;
    @BindView(R.id.img_Right)
    public ImageView imgRight;
    @BindView(R.id.rl_Bind)
    public RelativeLayout rl_Bind;

    public Context context;
    public List<CreditListEntity> creditList;
    public CreditListAdapter adapter;
    /**
     * This field is never assigned here, so it keeps Java's default of 0. Both
     * startActivityForResult and the check in onActivityResult use that value.
     */
    public int requestCode;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_credit_card_manage;
    }

    @Override
    public void initViews() {
        presenter = new CreditCardPresenter(this);
        presenter.loadCreditCards();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Binds the annotated fields and the click handler before tvTitle is used on the next
        // lines.
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText(getString(R.string.str_manage_credit));

        // The adapter starts with no data; showCreditCarView fills it on each load.
        adapter = new CreditListAdapter(this,R.layout.adapter_credit_list_item_,null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so a cancelled bind also refreshes the list.
        if(requestCode == this.requestCode ){
            presenter.loadCreditCards();
        }

    }

    @OnClick({R.id.rl_back, R.id.rl_BindCreditCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_BindCreditCard:
                Intent intent = new Intent(context, BindCreditActivity.class);
                intent.putExtra("businessType", "3");
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // On Oppo ROMs below API 23 the status bar is left as it is. Everywhere else it gets light
        // mode and a fixed color.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < 23) {
        } else {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EEF3F1"));
        }
    }

    @Override
    public void showCreditCarView(CreditCardList model) {
        // A null model leaves the current screen unchanged.
        if(model != null){
            creditList = model.getCreditCardList();
            // Clearing first stops a reload after binding from duplicating entries.
            adapter.clear();
            if(creditList != null && creditList.size() > 0){
                adapter.addAll(creditList);
                adapter.notifyDataSetChanged();
                rlBindCreditCard.setVisibility(View.GONE);
                rl_Bind.setVisibility(View.GONE);
                // The adapter is set again each time a non-empty list arrives, and both
                // empty-state views are hidden.
                lv_creditList.setAdapter(adapter);
                lv_creditList.setVisibility(View.VISIBLE);
            } else {
                rlBindCreditCard.setVisibility(View.VISIBLE);
                rl_Bind.setVisibility(View.VISIBLE);
                lv_creditList.setVisibility(View.GONE);
            }
        }

    }
}
