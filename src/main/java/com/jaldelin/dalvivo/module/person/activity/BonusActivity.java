/*
 * Shows the user's bonus balance, summary figures, an optional promotional banner and a list of
 * recent bonus records, all loaded through BonusPresenter. initViews creates the presenter and
 * requests both the detail, keyed by the current city code, and the list. The presenter answers
 * through showBonusView and showBonusList. Returning from the banner's web page with the matching
 * request code reloads both. The right-hand title button opens an intro page whose URL comes from
 * the last detail response.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.map.LocationManager;
import com.jaldelin.dalvivo.module.person.adapter.BonusAdapter;
import com.jaldelin.dalvivo.module.person.model.BonusAmountBean;
import com.jaldelin.dalvivo.module.person.model.BonusDetailInfo;
import com.jaldelin.dalvivo.module.person.model.UserBonusBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import person.contract.BonusContract;
import person.presenter.BonusPresenter;
import app.certification2.ReportEvents;

import java.util.List;

public class BonusActivity extends BaseActivity<BonusPresenter> implements BonusContract.BonusView {


    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.top)
    public RelativeLayout top;
    @BindView(R.id.img_bonus)
    public ImageView imgBonus;
    @BindView(R.id.tv_Amount)
    public TextView tvAmount;
    @BindView(R.id.tv_TodayGet)
    public TextView tvTodayGet;
    @BindView(R.id.tv_TodayGetAmount)
    public TextView tvTodayGetAmount;
    @BindView(R.id.tv_HistoryGet)
    public TextView tvHistoryGet;
    @BindView(R.id.tv_historyGetAmount)
    public TextView tvHistoryGetAmount;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_saveAmount)
    public TextView tvSaveAmount;
    @BindView(R.id.ll_bonusView)
    public LinearLayout llBonusView;
    @BindView(R.id.img_bonusBanner)
    public ImageView imgBonusBanner;
    @BindView(R.id.rc_nearDetail)
    public RecyclerView rcNearDetail;
    @BindView(R.id.tv_AmoutExpireDesc)
    public TextView tv_AmoutExpireDesc;
    @BindView(R.id.tv_AmoutExpireAmount)
    public TextView tv_AmoutExpireAmount;
    @BindView(R.id.ll_RemindInfo)
    public LinearLayout ll_RemindInfo;
    @BindView(R.id.rela_nodata)
    public RelativeLayout rl_nodata;
    @BindView(R.id.rl_hasData)
    public RelativeLayout rl_hasData;
    @BindView(R.id.tv_Init)
    public TextView tv_Init;
    /**
     * Created with no data in initData2; showBonusList depends on it existing and replaces its
     * whole contents.
     */
    public BonusAdapter bonusAdapter;
    /**
     * Location singleton whose city code is sent with each detail request; when it is null the
     * detail load is skipped, but the list still loads.
     */
    public LocationManager cityInfo;
    /**
     * Tags banner page launches so onActivityResult can recognise the return and reload.
     */
    public int requestCode = 1000;

    /**
     * Set by showBonusView; until a detail response arrives it is null, and the intro page is
     * started with a null "url" extra.
     */
    public String webUrl;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_bonus;
    }

    @Override
    public void initViews() {
        // The presenter is created here, so nothing may call it before initViews runs.
        presenter = new BonusPresenter(this);
        cityInfo = LocationManager.getInstance();
        if (cityInfo != null) {
            presenter.loadBonusDetail(cityInfo.getCityCode());
        }
        presenter.loadBonusList();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        rcNearDetail.setLayoutManager(new LinearLayoutManager(this));
        bonusAdapter = new BonusAdapter(null);
        rcNearDetail.setAdapter(bonusAdapter);

        // Reports the bonus page view once the list has been set up.
        ReportEvents.reportUserBonusPage();
    }

    /**
     * Both ids are also wired by the binding class with debounced listeners; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.img_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(BonusActivity.this, WebActivity.class);
                intent.putExtra("url", webUrl);
                startActivity(intent);
                // The intro event is reported after the page is started, whether or not webUrl is
                // set.
                ReportEvents.reportUserBonusIntro();
                break;
        }
    }


    @Override
    public void setStatusBar() {
        // On Oppo devices below Android M the status bar is left as it is; everywhere else it gets
        // dark icons and the nff802d colour without translucency.
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ResourceUtils.getColor(R.color.nff802d));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. Any result code, including a
        // cancelled page, triggers the reload, and the city-code check is repeated for the same
        // reason as in initViews.
        if (requestCode == this.requestCode) {
            if (cityInfo != null) {
                presenter.loadBonusDetail(cityInfo.getCityCode());
            }
            presenter.loadBonusList();
        }
    }

    @Override
    public void showBonusList(List<BonusAmountBean> data) {
        // The adapter takes the new data before visibility is chosen. A null or empty list hides
        // the RecyclerView and shows the no-data layout; for example, an empty list leaves only
        // rela_nodata visible.
        bonusAdapter.replace(data);
        if (data == null || data.size() == 0) {
            rcNearDetail.setVisibility(View.GONE);
            rl_nodata.setVisibility(View.VISIBLE);
        } else {
            rcNearDetail.setVisibility(View.VISIBLE);
            rl_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBonusView(BonusDetailInfo data) {
        // A null detail leaves every view and webUrl unchanged.
        if (data != null) {
            int activityStatus = data.getActivitySwitch();
            String imgUrl = data.getActivityBackImg();
            final String bannerUrl = data.getActivityUrl();

            webUrl = data.getBonusH5Url();

            // An activitySwitch of 0 hides the banner. Any other value shows it and attaches a
            // click handler, while the image is loaded in both cases with rounded corners of
            // radius 12.
            if (activityStatus == 0) {
                imgBonusBanner.setVisibility(View.GONE);
            } else {
                imgBonusBanner.setVisibility(View.VISIBLE);
                imgBonusBanner.setOnClickListener(v -> {
                    Intent intent = new Intent(BonusActivity.this, WebActivity.class);
                    intent.putExtra("url", bannerUrl);
                    // Started for a result so that coming back triggers the reload in
                    // onActivityResult.
                    startActivityForResult(intent, requestCode);
                    ReportEvents.reportUserBonusBannerClick();
                });

            }
            GlideUtils.with(BonusActivity.this).load(imgUrl).transform(new GlideRoundTransform(12)).into(imgBonusBanner);

            UserBonusBean userBonusBean = data.getUserBonus();
            // Each summary field is overwritten only when its text is non-empty, so an empty value
            // keeps whatever the view already shows.
            if (userBonusBean != null) {
                if (!TextUtils.isEmpty(userBonusBean.getAvailableDesc())) {
                    tvAmount.setText(userBonusBean.getAvailableDesc());
                }
                if (!TextUtils.isEmpty(userBonusBean.getWillExpireDesc())) {
                    tv_AmoutExpireAmount.setText(userBonusBean.getWillExpireDesc());
                    // tv_Init is shown for any non-empty expiry amount; the reminder row is hidden
                    // only when that amount is exactly the string "0".
                    tv_Init.setVisibility(View.VISIBLE);
                    if(userBonusBean.getWillExpireDesc().equals("0")){
                        ll_RemindInfo.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(userBonusBean.getExpireDate())) {
                    // The expiry date string is placed into the bonus_un_usrful_remind format
                    // resource.
                    tv_AmoutExpireDesc.setText(getString(R.string.bonus_un_usrful_remind, userBonusBean.getExpireDate()));
                }

                String todayDesc = userBonusBean.getTodayDesc();
                if (!TextUtils.isEmpty(todayDesc)) {
                    tvTodayGetAmount.setText(todayDesc);
                }

                if (!TextUtils.isEmpty(userBonusBean.getTotalDesc())) {
                    tvHistoryGetAmount.setText(userBonusBean.getTotalDesc());
                }
                if (!TextUtils.isEmpty(userBonusBean.getUsedDesc())) {
                    tvSaveAmount.setText(userBonusBean.getUsedDesc());
                }
            }
        }

    }
}
