/*
 * Runs the cash withdrawal screen: initViews asks the presenter for the withdrawal details, and
 * getDetailsSuccess caches them, fills the balance and limit texts and shows the bank card through
 * updateBankCard. While the user types, a text watcher caps the integer digits and the decimals of
 * the amount and refreshes the submit button. Tapping submit runs validateAmount, then opens
 * VerifyCodeDialog, and the entered code goes to presenter.submitDrawCash. submitSuccess shows a
 * result dialog that finishes the screen with RESULT_OK. The card can be changed through
 * BankCardActivity, whose result comes back to onActivityResult under request code 100.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.dialog.VerifyCodeDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import app.listener.SimpleTextWatcher;
import app.common.PreciseMath;
import app.common.RentalEventReporter;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import person.contract.DrawCashDetailsContract;
import com.jaldelin.dalvivo.module.person.model.BankCardBean;
import com.jaldelin.dalvivo.module.person.model.DrawCashDetailsBean;
import person.presenter.DrawCashDetailsPresenter;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.Locale;

/**
 * 提现的Activity
 */
@SuppressLint("NonConstantResourceId")
public class DrawCashActivity extends BaseActivity<DrawCashDetailsPresenter> implements DrawCashDetailsContract.DrawCashDetailsView {


    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;

    @BindView(R.id.tv_real_name)
    public TypefaceTextView mTvRealName;
    @BindView(R.id.tv_bank_name)
    public TypefaceTextView mTvBankName;
    @BindView(R.id.tv_bank_logo)
    public ImageView mIvBankLogo;
    @BindView(R.id.tv_bank_code)
    public TypefaceTextView mTvBankCode;
    @BindView(R.id.tv_rmb)
    public TypefaceTextView mTvRMB;
    @BindView(R.id.tv_balance)
    public TypefaceTextView mTvBalance;
    @BindView(R.id.tv_limit_prompt)
    public TypefaceTextView mTvLimitPrompt;
    @BindView(R.id.tv_submit)
    public TypefaceTextView mTvSubmit;
    @BindView(R.id.et_amount)
    public EditText mEtAmount;
    @BindView(R.id.rl_no_bank)
    public RelativeLayout mRlNoBank;
    @BindView(R.id.rl_have_bank)
    public RelativeLayout mRlHaveBank;

    /**
     * Stays null until getDetailsSuccess runs. fillAllAmount, showTipDialog, refreshSubmitState
     * and the watcher's digit cap check it for null, but validateAmount (past its empty check),
     * submit and submitSuccess read it directly. They rely on refreshSubmitState keeping submit
     * disabled until it has loaded.
     */
    public DrawCashDetailsBean drawCashDetails;

    /**
     * Set by updateBankCard when it gets a non-null card, and cleared when BankCardActivity
     * reports a deletion. It supplies the bank_id extra and the card number and code for the
     * withdrawal request.
     */
    public BankCardBean bankCard;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_draw_cash;
    }

    @Override
    public void initViews() {
        // The presenter must exist before the load call; the details come back through
        // getDetailsSuccess.
        presenter = new DrawCashDetailsPresenter(this);
        presenter.loadDrawCashDetails();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        RentalEventReporter.getInstance().trackScreen("grzx_qb_tx");
        //绑定界面数据
        tvTitle.setText("提现");
        //金额输入框的监听
        ViewGroup.MarginLayoutParams etNumberParams = (ViewGroup.MarginLayoutParams) mEtAmount.getLayoutParams();
        mEtAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before any early return, so the button state follows every edit, even text
                // that is not a number.
                refreshSubmitState();
                //输入是否是数字
                if (!EnvUtil.isNumber(s.toString())) {
                    // Non-numeric text hides the currency symbol and moves the field right by
                    // dimen_19_dip; the numeric branch below sets the margin back to 0 once the
                    // symbol shows again.
                    mTvRMB.setVisibility(View.GONE);
                    etNumberParams.leftMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_19_dip);
                    mEtAmount.setLayoutParams(etNumberParams);
                    return;
                }
                mTvRMB.setVisibility(View.VISIBLE);
                etNumberParams.leftMargin = 0;
                mEtAmount.setLayoutParams(etNumberParams);


                // The digit count of the integer part of amountMax caps how many integer digits
                // may be typed; e.g. amountMax 5000.0 gives 4, so "123456" is cut to "1234".
                // No cap is applied until drawCashDetails has loaded.
                if (drawCashDetails == null) {
                    return;
                }
                // The cast drops the fraction before counting digits, so an amountMax of 999.99
                // gives "999" and a cap of 3.
                int decimalLength = String.valueOf((int) drawCashDetails.getAmountMax()).length();

                if(s.toString().contains(".")){
                    // Three or more characters after the last point drop the final character. For
                    // "12.345": length 6, point index 2, 6 - 2 = 4, so it becomes "12.34", which
                    // keeps at most two decimals. setText fires this watcher again on the new
                    // text.
                    if (s.length() - s.toString().lastIndexOf(".") >= 4) {
                        mEtAmount.setText(s.toString().substring(0,s.toString().length()-1));
                        mEtAmount.setSelection(mEtAmount.getText().length());
                    }
                    int indexOfPoint = s.toString().lastIndexOf(".");
                    // Despite its name, decimal holds the integer part before the point.
                    String decimal = s.toString().substring(0, indexOfPoint);
                    if(decimal.length()>decimalLength){
                        // With a cap of 4, "123456.7" becomes "1234.7", keeping the fraction and
                        // cutting the integer part.
                        mEtAmount.setText(String.format("%s.%s", decimal.substring(0, decimalLength), s.toString().substring(indexOfPoint + 1)));
                        mEtAmount.setSelection(mEtAmount.getText().length());
                    }
                }else if(s.length()>decimalLength){
                    mEtAmount.setText(s.toString().substring(0,decimalLength));
                    mEtAmount.setSelection(mEtAmount.getText().length());
                }
            }
        });

    }

    /**
     * 检查用户输入的金额是否符合，一系列的规则【是否超过上限？是否低于下限？是否超过用余额？是否超过最大次数？】
     *
     * @return 是否检查通过
     */
    public final boolean validateAmount() {
        //获取用户输入的金额
        String amountStr = mEtAmount.getText().toString();
        // Empty text passes here. An empty amount is blocked earlier, because refreshSubmitState
        // disables submit.
        if (TextUtils.isEmpty(amountStr)) {
            return true;
        }
        // Text that is not a plain number, such as a lone ".", does not pass.
        double amount;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            return false;
        }
        //超过上限
        if (amount > drawCashDetails.getAmountMax()) {
            mEtAmount.setText("");
            mEtAmount.setHint(String.format(Locale.CHINA, "单笔上限%s元", PreciseMath.stripTrailingZeros(drawCashDetails.getAmountMax())));
            mEtAmount.setHintTextColor(ResourceUtils.getColor(R.color.nD61481));
            return false;
        }
        //低于下限
        if (amount < drawCashDetails.getAmountMin()) {
            mEtAmount.setText("");
            mEtAmount.setHint(String.format(Locale.CHINA, "满%s元可提现", PreciseMath.stripTrailingZeros(drawCashDetails.getAmountMin())));
            mEtAmount.setHintTextColor(ResourceUtils.getColor(R.color.nD61481));
            return false;
        }
        //超过余额
        if (amount > drawCashDetails.getCanWithdrawalsAmount().doubleValue()) {
            mEtAmount.setText("");
            mEtAmount.setHint("超过可提现金额");
            mEtAmount.setHintTextColor(ResourceUtils.getColor(R.color.nD61481));
            return false;
        }
        //超过次数
        if (drawCashDetails.getWithdrawalsCount() <= 0) {
            mEtAmount.setText("");
            mEtAmount.setHint(String.format(Locale.CHINA, "每日最多提现%d次", drawCashDetails.getWithdrawalsCountMax()));
            mEtAmount.setFocusable(false);
            mEtAmount.setFocusableInTouchMode(false);
            mEtAmount.setHintTextColor(ResourceUtils.getColor(R.color.nD61481));
            return false;
        }
        return true;
    }

    @OnClick({R.id.rl_back, R.id.rl_bank_choose, R.id.tv_all, R.id.tv_submit, R.id.iv_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_balance:
                showTipDialog();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_bank_choose:
                openBankChoose();
                break;
            case R.id.tv_all:
                fillAllAmount();
                break;
            case R.id.tv_submit:
                // The click is reported before validation, so it is counted even when the amount
                // is rejected.
                RentalEventReporter.getInstance().reportCustomButtonClick("grzx_qb_tx", "querentixian");
                if (validateAmount()) {
                    submit();
                }
                break;
        }
    }


    /**
     * 点击顶部选择银行卡
     */
    public final void openBankChoose() {
        Intent intent = new Intent(this, BankCardActivity.class);
        // bank_id carries the current card's id, or "" when none is chosen. The request code 100
        // must match the check in onActivityResult.
        intent.putExtra("bank_type", 1);
        intent.putExtra("bank_id", bankCard == null ? "" : bankCard.getId());
        startActivityForResult(intent, 100);
    }

    /**
     * 点击填充所有金额
     */
    @SuppressLint("SetTextI18n")
    public final void fillAllAmount() {
        RentalEventReporter.getInstance().reportCustomButtonClick("grzx_qb_tx", "quanbutixian");
        if (drawCashDetails == null) {
            return;
        }
        double canWithdrawalsAmount = drawCashDetails.getCanWithdrawalsAmount().doubleValue();
        // Fills the smaller of the withdrawable balance and the per-withdrawal maximum. For a
        // balance of 8000 and a maximum of 5000 it fills 5000. setText then fires the watcher,
        // which applies the digit cap and refreshes submit.
        if (canWithdrawalsAmount > drawCashDetails.getAmountMax()) {
            mEtAmount.setText(PreciseMath.stripTrailingZeros(drawCashDetails.getAmountMax()));
        } else {
            mEtAmount.setText(PreciseMath.stripTrailingZeros(canWithdrawalsAmount));
        }
        mEtAmount.setSelection(mEtAmount.getText().length());
    }

    /**
     * 刷新银行卡界面数据
     *
     * @param bankCard 银行卡的信息对象
     */
    public final void updateBankCard(BankCardBean bankCard) {
        // A null card hides the card block but keeps any earlier bankCard. This is why
        // onActivityResult clears the field itself before passing null.
        if (bankCard != null) {
            this.bankCard = bankCard;
            mTvBankName.setText(bankCard.getBankName());
            mRlHaveBank.setVisibility(View.VISIBLE);
            mRlNoBank.setVisibility(View.GONE);
            //开户人姓名
            mTvRealName.setText(bankCard.getUserName());
            //银行卡名称
            mTvBankName.setText(bankCard.getBankName());
            //银行卡号
            mTvBankCode.setText(bankCard.getBankCardNumber());
            //加载银行图标
            GlideUtils.loadImage(getContext(), bankCard.getIconUrl(), mIvBankLogo);
        } else {
            mRlHaveBank.setVisibility(View.GONE);
            mRlNoBank.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so showing or hiding a card always updates the submit button.
        refreshSubmitState();
    }

    public final void refreshSubmitState() {
        if (bankCard == null || drawCashDetails == null) {
            mTvSubmit.setEnabled(false);
            mTvSubmit.setBackgroundResource(R.drawable.bg_ced4d9_btn);
        } else {
            // Submit is enabled only when the holder name, bank name and card code are present and
            // the amount field is not empty.
            boolean enabled = !TextUtils.isEmpty(bankCard.getUserName())
                    && !TextUtils.isEmpty(bankCard.getBankName())
                    && !TextUtils.isEmpty(bankCard.getCode())
                    && !TextUtils.isEmpty(mEtAmount.getText().toString());
            mTvSubmit.setEnabled(enabled);
            mTvSubmit.setBackgroundResource(enabled ? R.drawable.recommend_to_build_btn_bg : R.drawable.bg_ced4d9_btn);

        }

    }

    /**
     * 显示提现详情的提示信息
     */
    public final void showTipDialog() {
        // Before the details load there is no tip to show, so the tap does nothing.
        if (drawCashDetails == null) {
            return;
        }

        // A single-button dialog that cannot be dismissed by an outside touch, showing the
        // server-provided tip. Its confirm button just closes it.
        new DarkDialog.Builder(this).setTitleVisible(true).setTitle(getString(com.jaldelin.dalvivo.R.string.Warm_prompt))
                .setContent(drawCashDetails.getTip()).setMessage(getString(com.jaldelin.dalvivo.R.string.know)).
                setCancelVisible(false).setCanceledOnTouchOutside2(false).setTranslucentBackground(true).setConfirmListener(
                dialog -> {
                    dialog.dismiss();
                })
                .build().show();

    }

    @Override
    public void getDetailsSuccess(DrawCashDetailsBean drawCashDetailsBean) {
        //缓存赋值
        this.drawCashDetails = drawCashDetailsBean;
        //刷新界面数据
        mTvBalance.setText(drawCashDetails.getCanWithdrawalsAmountDesc());
        mTvLimitPrompt.setText(drawCashDetails.getLimitDesc());
        // Calling this after caching makes refreshSubmitState see non-null details and evaluate
        // the card fields.
        updateBankCard(drawCashDetails.getUserBank());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both be 100. The deletion flag takes
        // precedence over a returned card. When there is neither a flag nor a card, the current
        // card stays.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            BankCardBean bankCard = data.getParcelableExtra("bank_bean");
            boolean isDeleted = data.getBooleanExtra("bank_deleted", false);
            if (isDeleted) {
                this.bankCard = null;
                updateBankCard(null);
            } else if (bankCard != null) {
                updateBankCard(bankCard);
            }

        }
    }

    /**
     * 开始提现
     */
    public final void submit() {
        // The dialog receives the value from getSim(). Once the user enters a code, the callback
        // passes it to withdrawWithCode.
        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this, drawCashDetails.getSim(), verifyCode ->
                withdrawWithCode(verifyCode));
        verifyCodeDialog.show();
    }

    /**
     * 验证码验证成功后，执行提现
     */
    private void withdrawWithCode(String verifyCode) {
        // The amount is sent as trimmed text exactly as typed, together with the selected card's
        // number and code.
        presenter.submitDrawCash(verifyCode, mEtAmount.getText().toString().trim(), bankCard.getBankCardNumber(), bankCard.getCode());
    }

    @Override
    public void submitSuccess() {
        // Title and content come from the cached details. Confirming goes through
        // finishAfterSuccess.
        new DarkDialog.Builder(this).setTitleVisible(true).setTitle(drawCashDetails.getSuccessTitle())
                .setContent(drawCashDetails.getSuccessDesc()).setMessage(getString(com.jaldelin.dalvivo.R.string.know)).
                setCancelVisible(false).setCanceledOnTouchOutside2(false).setTranslucentBackground(true).setConfirmListener(
                dialog -> finishAfterSuccess(dialog))
                .build().show();
    }

    private void finishAfterSuccess(DarkDialog dialog) {
        // The result is set before finish so that the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
        dialog.dismiss();
    }
}
