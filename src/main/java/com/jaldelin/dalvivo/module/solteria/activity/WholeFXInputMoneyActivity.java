/*
 * Lets the user enter an amount to withdraw to a bank account. The CashInfo passed in the intent
 * fills the account views and sets the maximum amount. A text watcher trims the input to two
 * decimals and compares it with that maximum. setFollowAgreement enables the commit button only
 * while the amount is valid and the agreement box is ticked. The presenter loads agreement
 * documents, shown as clickable links, and on commit confirms the agreement and submits the
 * withdrawal. Success opens the progress screen and closes this one, and picking another bank
 * comes back through onActivityResult.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CashInfo;
import com.jaldelin.dalvivo.entity.WithdrawalResult;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaAgreementModel;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.solteria.contract.AgreementWithdrawalContract;

import app.presenter.WithdrawPresenterImpl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ThrottleGuard;
import app.common.RentalEventReporter;

/**
 * @desc : 输入需要提现的金额
 */
public class WholeFXInputMoneyActivity extends BaseActivity<WithdrawPresenterImpl> implements AgreementWithdrawalContract.AgreementWithdrawalView, ScreenAutoTracker {
    /**
     * WholeFXInputMoneyActivity_ViewBinding fills the view fields below by resource id, so they
     * are null before binding and after unbind.
     */
    @BindView(R.id.rl_back)
    public RelativeLayout mRlBack;
    @BindView(R.id.tv_Title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.tv_user_name)
    public TypefaceTextView mTvUserName;
    @BindView(R.id.tv_bank_name)
    public TypefaceTextView mTvBankName;
    @BindView(R.id.tv_bank_num)
    public TypefaceTextView mTvBankNum;
    @BindView(R.id.lin_select_bank)
    public LinearLayout mLinSelectBank;
    @BindView(R.id.et_input_money)
    public EditText mEtInputMoney;
    @BindView(R.id.tv_can_cash_money)
    public TextView mTvCanCashMoney;
    @BindView(R.id.tv_all_cash)
    public TextView mTvAllCash;
    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;
    @BindView(R.id.tv_commit_btn)
    public TypefaceTextView mTvCommitBtn;
    @BindView(R.id.tv_price_symbol)
    public TypefaceTextView mTvPriceSymbol;
    //提现信息
    public CashInfo cashInfo;
    //最大提现余额
    public double maxWithdrawAmount;
    //来源页面
    public String fromPage = "";

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_fx_input_money;
    }

    @Override
    public void initViews() {
        // The presenter reports agreement results back through onAgreementSuccess or
        // onAgreementDismiss, which set hasAgreement and the visibility of the agreement row.
        presenter = new WithdrawPresenterImpl(this);
        presenter.loadAgreement();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Number class with the decimal flag brings up a numeric keypad that allows a decimal
        // point; the two-decimal limit is enforced separately in afterTextChanged.
        mEtInputMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cashInfo = (CashInfo) getIntent().getSerializableExtra("bundle_data");
        // fromPage stays "" unless the caller passed "from"; it is forwarded unchanged to the
        // progress screen on success.
        if (getIntent().getStringExtra("from") != null) {
            fromPage = getIntent().getStringExtra("from");
        }
        if (cashInfo != null) {
            mTvUserName.setText(cashInfo.getName());
            mTvBankName.setText(cashInfo.getBankName());
            mTvBankNum.setText(formatBankNo(cashInfo.getBankNo()));
            // The same value is both the upper limit in checkInputAmount and the amount filled in
            // by the full-withdrawal button. It stays 0 when cashInfo is null, so any positive
            // input is then marked red.
            maxWithdrawAmount = cashInfo.getIsCanAllWithdrawalAmount();
            String applyWithdrawalInfo = cashInfo.getApplyWithdrawalInfo();
            if (!TextUtils.isEmpty(applyWithdrawalInfo)) {
                mTvCanCashMoney.setText(applyWithdrawalInfo);
            }
            // This branch overwrites the text set just above. When full withdrawal is possible, a
            // full-width comma is appended to non-empty info to separate it from the visible
            // full-withdrawal link.
            if (cashInfo.getIsCanAllWithdrawalAmount() > 0) {
                //判断是否可全额提现
                mTvAllCash.setVisibility(View.VISIBLE);
                mTvCanCashMoney.setText(TextUtils.isEmpty(applyWithdrawalInfo) ? "" : applyWithdrawalInfo + "，");
            } else {
                //不可全额提现
                mTvAllCash.setVisibility(View.GONE);
                mTvCanCashMoney.setText(applyWithdrawalInfo);
            }
            RentalEventReporter.getInstance().reportEnterTheAmountShow(cashInfo.getName(), cashInfo.getBankName(), cashInfo.getBankNo(), cashInfo.getBalanceAmount());
            // Commit starts greyed out and unclickable until a valid amount is typed.
            mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6));
            mTvCommitBtn.setClickable(false);
        }
        mEtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the currency symbol and revalidates. Clearing the field
                // hides it and disables commit.
                if (s.length() > 0) {
                    mTvPriceSymbol.setVisibility(View.VISIBLE);
                    String price = s.toString();


                    if (!TextUtils.isEmpty(price)) {
                        // A lone "." is not parsed. afterTextChanged removes it anyway.
                        if (price.length() == 1) {
                            if (!price.contains(".")) {
                                checkInputAmount(price);
                            }
                        } else {
                            checkInputAmount(price);
                        }
                    }
                } else {
                    mTvPriceSymbol.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                    mTvPriceSymbol.setVisibility(View.GONE);
                    isCanCheck = false;
                    mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6));
                    mTvCommitBtn.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //对输入的数值进行过滤
                String temp = editable.toString();
                // Changing the Editable here makes Android call the watchers again. A leading dot
                // is dropped, and each pass removes one excess decimal digit until at most two
                // remain.
                if(editable.toString().length()>0 && temp.startsWith(".")){
                    //删除开头的小数点
                    editable.replace(0,0+1,"");
                }else if (temp.contains(".")) {
                    //限制小数位数
                    int posDot = temp.indexOf(".");
                    //找到小数点位置
                    if (posDot <= 0) return;//小数点在开头时不处理
                    // Example: "12.345" has posDot 2 and 6-2-1 = 3 decimals, so the character at
                    // index 5 is deleted, giving "12.34".
                    if (temp.length() - posDot - 1 > 2) {//小数位数超过两位
                        int pos = posDot + 2 + 1;//第三位小数的位置
                        editable.delete(pos, pos + 1);//删除多出的一位
                    }
                }
            }
        });
        initListener();
        // The initial ticked state matches the default agreeChecked = true.
        imgAgree.setSelected(true);

    }

    /**
     * 价格监测
     */
    public final void checkInputAmount(String price) {
        // Text that does not parse is ignored, and the previous isCanCheck and colours stay as
        // they were.
        try {
            double bd = Double.parseDouble(price);
            // With a maximum of 100, "100" is valid and "100.01" turns red and blocks commit.
            if (bd > maxWithdrawAmount) {
                //输入金额大于可提现金额
                mTvPriceSymbol.setTextColor(ResourceUtils.getColor(R.color.red));
                mEtInputMoney.setTextColor(ResourceUtils.getColor(R.color.red));
                isCanCheck = false;
            } else {
                mTvPriceSymbol.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                mEtInputMoney.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                isCanCheck = true;
            }
            // The button state is recomputed on every amount change, because it depends on both
            // the amount and the tick box.
            setFollowAgreement();
        } catch (Exception e) {
        }
    }

    /**
     * 格式化银行卡号
     */
    public final String formatBankNo(String bankNo) {
        // Inserts a space after every fourth character, with no trailing space. Strings of four
        // characters or fewer are returned unchanged, and null or empty input is returned as
        // given.
        if (!TextUtils.isEmpty(bankNo)) {
            int counter = 0;
            int id = bankNo.length();
            if (id > 4) {
                // The counter is the number of spaces to add. Length 10 gives 10/4 = 2 ("1234 5678
                // 90"). Length 16 divides evenly, so it gives 16/4-1 = 3 and avoids a space at the
                // end.
                if (id % 4 > 0) {
                    counter = id / 4;
                } else {
                    counter = bankNo.length() / 4 - 1;
                }
            } else {
                counter = 0;
            }
            if (counter > 0) {
                for (int i = 0; i < counter; i++) {
                    // Each space already inserted moves later positions right by one, hence the "+
                    // i". For "1234567890123456", i=1 splits at index 9, giving "1234 5678
                    // 90123456".
                    bankNo = bankNo.substring(0, (i + 1) * 4 + i) + " " + bankNo.substring((i + 1) * 4 + i, id + i);
                }
            }
        }
        return bankNo;
    }

    @OnClick({R.id.rl_back, R.id.lin_select_bank, R.id.tv_all_cash, R.id.tv_commit_btn})
    public void onViewClicked(View view) {
        // Every case is reached through the debounced listeners installed by the binding class.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.lin_select_bank:
                // Opens the account chooser with request code 100 and passes the current cashInfo.
                // The result is handled in onActivityResult.
                if (ThrottleGuard.shouldTrigger(R.id.lin_select_bank)) {
                    //跳转提现账户
                    startActivityForResult(new Intent(this, WholeFXCashOutActivity.class).putExtra("type", 1).putExtra("bundle_data", cashInfo), 100);
                }
                break;
            case R.id.tv_all_cash:
                //点击全额提现
                String money = String.valueOf(maxWithdrawAmount);
                // String.valueOf gives forms such as "150.5" or "100.0". Setting the text runs the
                // watcher, which validates the amount and can enable commit.
                mEtInputMoney.setText(money);
                try {
                    // Moves the cursor to the end of the filled amount.
                    mEtInputMoney.setSelection(mEtInputMoney.getText() != null ? mEtInputMoney.getText().length() : 0);
                } catch (Exception e) {
                }

                RentalEventReporter.getInstance().reportWithdrawAllInputAmountClick();
                break;
            case R.id.tv_commit_btn:
                //提交
                if (ThrottleGuard.shouldTrigger(R.id.tv_commit_btn)) {
                    try {
                        // The agreement is confirmed only when one was loaded and the box is
                        // ticked. The withdrawal request is sent afterwards in either case.
                        if (agreeChecked && hasAgreement) {
                            presenter.confirmAgreement();
                        }
                        String etMoney = mEtInputMoney.getText().toString();
                        if (!TextUtils.isEmpty(etMoney)) {

                            // Empty text sends nothing. A parse failure or other exception in this
                            // block is caught, and no request is made.
                            double mWithdrawalAmt = Double.parseDouble(etMoney);
                            RentalEventReporter.getInstance().reportWithdrawAmountClick(etMoney, cashInfo.getBalanceAmount());
                            // The amount goes to the presenter as a double. The result arrives in
                            // onWithdrawalSuccess.
                            presenter.withdraw(mWithdrawalAmt, 2);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank-selection request (100) returning result 102 with data updates the
        // account.
        if (requestCode == 100 && resultCode == 102 && data != null) {
            //切换提现银行
            CashInfo selectCashInfo = (CashInfo) data.getSerializableExtra("bundle_data");
            if (selectCashInfo != null) {
                // Bank fields are copied into the existing cashInfo, so a later chooser launch
                // receives the new bank. Name and balance are kept.
                cashInfo.setBankNo(selectCashInfo.getBankNo());
                cashInfo.setBankName(selectCashInfo.getBankName());
                cashInfo.setBankCode(selectCashInfo.getBankCode());
                mTvBankName.setText(selectCashInfo.getBankName());
                mTvBankNum.setText(formatBankNo(selectCashInfo.getBankNo()));
            }
        }
    }


    @Override
    public void onWithdrawalSuccess(WithdrawalResult withdrawalResult) {
        // The result's note and the source page go to the progress screen. finish() stops Back
        // from returning to the entered amount.
        startActivity(new Intent(this, WholeFXCashProgressActivity.class).putExtra("bundle_data", withdrawalResult.getNote()).putExtra("from", fromPage));
        finish();
    }

    /**
     * 同意协议
     */
    @BindView(R.id.imgArgee)
    public ImageView imgAgree;
    /**
     * Tick-box state toggled by rl_Agree; commit is enabled only while it is true.
     */
    public boolean agreeChecked = true;
    /**
     * Whether agreement documents exist. It decides whether commit calls confirmAgreement.
     */
    public boolean hasAgreement = true;

    /**
     * 同意协议
     */
    @BindView(R.id.tv_Intro)
    public TypefaceTextView tv_Intro;

    @BindView(R.id.rl_solteRiaBillSign)
    public RelativeLayout rl_solteRiaBillSign;

    @BindView(R.id.rl_Agree)
    public RelativeLayout rl_Agree;
    //金额是否合格
    public boolean isCanCheck = false;

    /**
     * Tapping the agreement row flips agreeChecked and the image's selected state together, then
     * refreshes the commit button.
     */
    private void initListener() {
        /*同意选中监听*/
        rl_Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (agreeChecked) {
                    agreeChecked = false;
                    imgAgree.setSelected(false);
                } else {
                    agreeChecked = true;
                    imgAgree.setSelected(true);
                }
                setFollowAgreement();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setFollowAgreement() {
        // Background and clickability are always set together. hasAgreement is not part of this
        // check.
        if (isCanCheck && agreeChecked) {
            mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bt_return_car_green_select));
            mTvCommitBtn.setClickable(true);
        } else {
            mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6));
            mTvCommitBtn.setClickable(false);
        }
    }

    @Override
    public void onAgreementDismiss() {
        // INVISIBLE hides the agreement row but keeps its space in the layout.
        hasAgreement = false;
        rl_solteRiaBillSign.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAgreementSuccess(SolteRiaAgreementModel model) {
        List<SolteRiaAgreementModel.ContractListBean> list = model.getContractList();
        // A null or empty contract list is treated the same as no agreement.
        if (list != null && list.size() > 0) {
            hasAgreement = true;
            rl_solteRiaBillSign.setVisibility(View.VISIBLE);
            showAgreementText(list);
        } else {
            hasAgreement = false;
            rl_solteRiaBillSign.setVisibility(View.INVISIBLE);
        }
    }

    public final void showAgreementText(List<SolteRiaAgreementModel.ContractListBean> list) {
        // Skipped when isAttached() returns false, so the views are not updated.
        if (!isAttached()) {
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        // The intro string comes first, then each non-empty contract name appended directly after
        // it as its own link. Null contracts and blank names are skipped.
        sBuilder.append(ResourceUtils.getString(R.string.you_agree_whole_rent));
        for (final SolteRiaAgreementModel.ContractListBean contract : list) {
            if (contract == null) {
                continue;
            }
            String showName = contract.getName();
            if (!TextUtils.isEmpty(showName)) {
                SpannableStringBuilder sb_name = new SpannableStringBuilder(showName);
                ClickableSpan clicks = new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The throttle key is the id of the tapped view, so all links in this text
                        // share one throttle.
                        if (ThrottleGuard.shouldTrigger(view.getId())) {
                            startWebPage(contract.getFileUrl());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ResourceUtils.getColor(R.color.nFF12252E));
                        ds.setUnderlineText(false);
                    }
                };
                // The span covers the whole name, and exclusive bounds keep it from spreading to
                // text inserted at its edges.
                sb_name.setSpan(clicks, 0, showName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sBuilder.append(sb_name);
            }
        }
        // LinkMovementMethod is what delivers taps to the ClickableSpans. A transparent highlight
        // hides the press background.
        tv_Intro.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        tv_Intro.setMovementMethod(LinkMovementMethod.getInstance());
        tv_Intro.setText(sBuilder);
    }

    public final void startWebPage(String filePath) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", filePath);
        startActivity(intent);
    }

    @Override
    public String getScreenUrl() {
        // Returns no screen URL; page identity is supplied through getTrackProperties.
        return null;
    }

    @Nullable
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page-name properties attached to this screen's analytics events.
        return PageNameApi.getPageName("zzfx_tx_srtxje");
    }
}
