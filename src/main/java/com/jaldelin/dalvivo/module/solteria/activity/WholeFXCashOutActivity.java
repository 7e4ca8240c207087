/*
 * Collects the bank and card number a user withdraws to, and saves them through
 * BankSavePresenterImpl. initData2 reads the extras type, bundle_data and from, shows the user's
 * name and attaches a card-number watcher. The bank is picked on WholeFXSelectBankActivity and
 * comes back through onActivityResult. Both the watcher and the picker result call
 * updateCommitButton, which enables submit only once a bank is set and the card has at least 16
 * digits. When the presenter reports success, onBankSaveSuccess stores the bank on the CashInfo.
 * It then either opens the amount page or returns the data to the caller, depending on type.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.PageNameApi;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.BankInfo;
import com.jaldelin.dalvivo.entity.CashInfo;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import app.solteria.contract.BankSaveContract;
import app.presenter.BankSavePresenterImpl;
import app.common.BankCardTextWatcher;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class WholeFXCashOutActivity extends BaseActivity<BankSavePresenterImpl> implements BankSaveContract.BankSaveView, ScreenAutoTracker {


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
    public EditText mTvBankNum;
    @BindView(R.id.tv_commit_btn)
    public TypefaceTextView mTvCommitBtn;
    @BindView(R.id.lin_content)
    public LinearLayout mLinContent;

    /**
     * cashInfo comes from the bundle_data extra and may be null; onBankSaveSuccess creates one in
     * that case. bankInfo stays null until a bank is picked, and submit checks it.
     */
    public CashInfo cashInfo;
    public BankInfo bankInfo;

    /**
     * from stays "" when the extra is absent and is passed on to the amount page. type defaults to
     * 0, which continues to amount entry; any other value returns result code 102 instead.
     */
    public String from = "";
    public int type;

    @Override
    public void initViews() {
        // The presenter is created here, so it exists before the submit button can call
        // saveBankInfo.
        presenter = new BankSavePresenterImpl(this);
    }

    @Override
    public void initData2(Bundle bundle) {
        type = getIntent().getIntExtra("type", 0);
        cashInfo = (CashInfo) getIntent().getSerializableExtra("bundle_data");
        // Only a non-null extra replaces the "" default, so from is never null when it is
        // forwarded.
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        if (cashInfo != null) {
            mTvUserName.setText(cashInfo.getName());
        }
        mTvBankNum.setTypeface(TypefaceHolder.fzLtHjw);
        // The callback ignores isComplete and re-runs the full check, because the chosen bank
        // counts toward enabling submit as well as the card text.
        BankCardTextWatcher bankCardTextWatcher = new BankCardTextWatcher(mTvBankNum, 4, new BankCardTextWatcher.OnCompleteListener() {
            @Override
            public void onComplete(boolean isComplete) {
                updateCommitButton();
            }
        });
        mTvBankNum.addTextChangedListener(bankCardTextWatcher);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_whole_fx_cash_out;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return PageNameApi.getPageName("zzfx_tx_txyhk");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code (100, used when opening the bank picker) and the result code must
        // equal 100. A null Intent leaves the current selection unchanged.
        if (requestCode == 100 && resultCode == 100) {
            if (data == null) {
                return;
            }
            bankInfo = data.getParcelableExtra("bundle_data");
            // A bank with an empty name is ignored, so the previous choice and button state stay
            // in place.
            if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getName())) {
                mTvBankName.setText(bankInfo.getName());
                updateCommitButton();
            }
        }
    }

    /**
     * Spaces are stripped before counting. For example, "6222 0212 3456 7890" counts as 16 digits
     * and enables the button if a bank is set, while 15 digits leaves it grey and unclickable.
     */
    public final void updateCommitButton() {
        String cardNo = mTvBankNum.getText().toString();
        if (!TextUtils.isEmpty(cardNo)) {
            cardNo = cardNo.replace(" ", "");
            if (cardNo.length() >= 16 && bankInfo != null) {
                mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bt_return_car_green_select));
                mTvCommitBtn.setClickable(true);
            } else {
                mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6));
                mTvCommitBtn.setClickable(false);
            }
        } else {
            mTvCommitBtn.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_b0bcc6));
            mTvCommitBtn.setClickable(false);
        }
    }


    @OnClick({R.id.rl_back, R.id.tv_bank_name, R.id.tv_commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_bank_name:
                // The bank picker opens only when ThrottleGuard.shouldTrigger allows it for this
                // view id.
                if (ThrottleGuard.shouldTrigger(view.getId())){
                    Intent bankIntent = new Intent(WholeFXCashOutActivity.this, WholeFXSelectBankActivity.class);
                    startActivityForResult(bankIntent, 100);
                }
                break;
            case R.id.tv_commit_btn:
                String cardNo = mTvBankNum.getText().toString();
                // This checks for non-empty text and a chosen bank only. The 16-digit rule is
                // enforced by the button's clickable state, which updateCommitButton sets.
                if (!TextUtils.isEmpty(cardNo) && bankInfo != null) {
                    cardNo = cardNo.replace(" ", "");

                    RentalEventReporter reporter = RentalEventReporter.getInstance();
                    reporter.reportWithdrawalSaveBank(cashInfo.getName(), bankInfo.getName(), bankInfo.getCode());
                    // The card number is sent with its spaces removed, in the same form that
                    // updateCommitButton counted.
                    presenter.saveBankInfo(bankInfo.getCode(), bankInfo.getName(), cardNo);
                }
                break;
        }
    }


    @Override
    public void onBankSaveSuccess(String bankCode, String bankName, String bankNo) {
        // The page can be opened without a CashInfo, so one is created to carry the saved bank
        // onward.
        if(cashInfo == null)
            cashInfo  = new CashInfo();
        cashInfo.setBankCode(bankCode);
        cashInfo.setBankName(bankName);
        cashInfo.setBankNo(bankNo);
        // When type is 0, the amount page opens with the updated CashInfo and from. Otherwise the
        // CashInfo goes back to the caller under result code 102. The page closes in both cases.
        if (type == 0) {
            Intent intent = new Intent(WholeFXCashOutActivity.this, WholeFXInputMoneyActivity.class);
            intent.putExtra("bundle_data", cashInfo);
            intent.putExtra("from", from);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("bundle_data", cashInfo);
            WholeFXCashOutActivity.this.setResult(102, intent);
        }
        finish();
    }
}
