/*
 * A screen for redeeming a coupon by code. A text watcher on the code field switches which of two
 * button containers is visible, and shows the clear control only while the field holds text. A
 * click on the active button sends the trimmed code to the presenter, which reports success back
 * through onSuccessExchange. The presenter that onViewClicked calls is assigned in initViews.
 */
package com.jaldelin.dalvivo.module.userCoupons.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.PageNameApi;
import com.dalvivo.framework.android.util.RomUtils;
import com.dalvivo.framework.android.util.StatusBarUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.coupon.contract.CouponExchangeContract;
import app.coupon.presenter.CouponExchangePresenter;

/**
 * Registers the screen with ActivityRouter under the route convertCoupon, so it can be opened by
 * that route name as well as by an explicit intent.
 */
@Router("convertCoupon")
public class ExchangeCouponActivity extends BaseActivity<CouponExchangePresenter> implements CouponExchangeContract.CouponExchangeView,ScreenAutoTracker {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.rlChangeBtn)
    public RelativeLayout rlChangeBtn;
    @BindView(R.id.rlChangeBtnTwo)
    public RelativeLayout rlChangeBtnTwo;
    @BindView(R.id.tv_Title)
    public TextView tvTitle;
    @BindView(R.id.tvRight)
    public TextView tvRight;
    /**
     * Although it is named like a text view, this is bound as an ImageView, and initData2 hides
     * it.
     */
    @BindView(R.id.tv_Right)
    public ImageView tv_Right;
    @BindView(R.id.tvChangeBtn)
    public TypefaceTextView tvChangeBtn;//兑换
    @BindView(R.id.edtExchangeNumber)
    public TypefaceEditText edtExchangeNumber;//兑换码
    @BindView(R.id.lin_search_delete)
    public LinearLayout lin_search_delete;//搜索删除
    @Override
    public int getLayoutId2() {
        return R.layout.exchange_coupon_activity;
    }

    @Override
    public void initViews() {
        presenter = new CouponExchangePresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.exchange_coupons));
        tv_Right.setVisibility(View.INVISIBLE);
        // The watcher only reacts to edits. Until the first change, both button containers keep
        // the visibility set in the layout.
        justExchangeBtn(edtExchangeNumber);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("grzx_yhq_dhy");
    }

    /**
     * Installs a watcher whose only work is in afterTextChanged. The two other callbacks are
     * required by TextWatcher and are left empty.
     */
    public void justExchangeBtn(EditText mEditText){
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With empty text, rlChangeBtnTwo shows and the clickable rlChangeBtn and the
                // clear control are hidden. Any text does the reverse, so after each edit exactly
                // one of the two button containers is visible.
                if (CheckLogicUtil.isEmpty(s.toString())) {
                    rlChangeBtnTwo.setVisibility(View.VISIBLE);
                    rlChangeBtn.setVisibility(View.INVISIBLE);
                    lin_search_delete.setVisibility(View.INVISIBLE);
                } else {
                    rlChangeBtnTwo.setVisibility(View.INVISIBLE);
                    rlChangeBtn.setVisibility(View.VISIBLE);
                    lin_search_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rlChangeBtn,R.id.lin_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rlChangeBtn:
                // The code is trimmed, so surrounding spaces are never sent. A field holding only
                // spaces becomes empty here and gets the prompt toast instead of a request.
                String exchangeCode=edtExchangeNumber.getText().toString().trim();
                if(CheckLogicUtil.isEmpty(exchangeCode)){
                    DialogUtil.ToastMessage(getResources().getString(R.string.input_exchange_coupons));
                }else {
                    // The dialog is shown before the request starts. Nothing in this class hides
                    // it, and on success the activity finishes.
                    showProgressDialog();
                    presenter.exchangeCoupon(exchangeCode);
                }
                break;
            case R.id.lin_search_delete:
                // Clearing the text fires afterTextChanged, which hides the clear control and
                // swaps back to the inactive button.
                edtExchangeNumber.setText("");
                edtExchangeNumber.setHint(getResources().getString(R.string.input_exchange_coupons));
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // Status bar styling is skipped on OPPO devices below API 23, the level at which Android
        // added light status bar icons. Everywhere else the screen applies light mode and an
        // opaque white bar.
        if (!(RomUtils.isOppo() && Build.VERSION.SDK_INT < 23)){
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onSuccessExchange() {
        DialogUtil.ToastMessage(getResources().getString(R.string.coupon_exchange_success));
        Intent intent = new Intent(this, CouponsNewActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }
}
