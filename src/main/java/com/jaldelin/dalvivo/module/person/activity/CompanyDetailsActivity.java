/*
 * Shows company details under a fixed title. initViews creates the presenter and requests the
 * details. The presenter returns a bean to onBindView, which writes the company amount and rule
 * description into their views through viewHolder. The title is set in initData2 through
 * baseUiHelper.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.os.Bundle;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.person.model.CompanyDetails;
import com.jaldelin.dalvivo.module.person.model.CompanyDetailsBean;

import person.contract.CompanyDetailsContract;
import person.presenter.CompanyDetailsPresenter;

public class CompanyDetailsActivity extends BaseActivityWithBaseLayout<CompanyDetailsPresenter> implements CompanyDetailsContract.CompanyDetailsView {


    @Override
    public void initViews() {
        presenter = new CompanyDetailsPresenter(this);
        // The load starts as soon as the presenter exists; onBindView is the only place the
        // response is shown.
        presenter.loadCompanyDetails();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        baseUiHelper.setTitle(getString(R.string.company_details_title));
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_company_details;
    }

    @Override
    public void onBindView(CompanyDetailsBean bean) {
        CompanyDetails info = bean.getCompanyInfo();
        // Both values come from the company info inside the bean and fill the cd_money and
        // cd_rule_detail views.
        viewHolder.setText(R.id.cd_money , info.getAmount());
        viewHolder.setText(R.id.cd_rule_detail, info.getRuleDesc());
    }
}
