/*
 * Adds a bank card. The presenter loads the user's real name and the bank list, the user picks a
 * bank on a selection screen and types a card number, and submit sends the number and bank code
 * through the presenter. The number field regroups itself into blocks of four as the user types,
 * and the submit button is enabled only once a bank code is set and the field is long enough. On
 * success the screen finishes with RESULT_OK and a "bank_add_success" flag for the caller.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.BankInfo;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.person.model.BankBean;
import com.jaldelin.dalvivo.module.person.model.BankList;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXSelectBankActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sobot.chat.utils.ToastUtil;

import person.contract.BankCardContract;
import person.presenter.BankPresenter;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;
import app.listener.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Description:添加银行卡
 */
@SuppressLint("NonConstantResourceId")
public class AddBankCardActivity extends BaseActivity<BankPresenter> implements BankCardContract.BankCardView {

    @BindView(R.id.et_bank_code)
    public EditText mEtBankCode;
    @BindView(R.id.tv_real_name)
    public TypefaceTextView mTvRealName;
    @BindView(R.id.tv_bank_name)
    public TypefaceTextView mTvBankName;
    @BindView(R.id.tv_submit)
    public TypefaceTextView mTvSubmit;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    /**
     * Null until a bank is chosen on the selection screen; while it is empty, updateSubmitButton
     * keeps submit disabled.
     */
    public String bankCode;
    /**
     * Filled by getDetailsSuccess and passed to the selection screen; it is still null if the bank
     * row is tapped before the details have loaded.
     */
    public ArrayList<BankBean> bankList;

    @Override
    public void initViews() {
        presenter = new BankPresenter(this);
        presenter.loadBankDetails();
    }

    @Override
    public void getDetailsSuccess(BankList bankList) {
        mTvRealName.setText(bankList.getUserRealName());
        this.bankList = bankList.getBankList();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        RentalEventReporter.getInstance().trackScreen("grzx_qb_xzyhk");
        tvTitle.setText("添加银行卡");
        mEtBankCode.setTypeface(TypefaceHolder.fzLtChjw);
        mEtBankCode.addTextChangedListener(bankCodeWatcher);

    }

    /**
     * Each edit first calls onTextChanged, which refreshes the button, and then afterTextChanged,
     * which regroups the digits.
     */
    public final TextWatcher bankCodeWatcher = new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            formatBankCardNumber(s);
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitButton();
        }
    };

    // Groups the card number into blocks of four digits separated by spaces
    public final void formatBankCardNumber(Editable s) {
        String bankCard = s.toString().trim().replace(" ", "");
        StringBuilder bankCardBuilder = new StringBuilder();
        if (bankCard.length() >= 4) {
            // The watcher is detached while setText runs so the regrouping does not trigger the
            // watcher again and recurse; it is reattached right after.
            mEtBankCode.removeTextChangedListener(bankCodeWatcher);
            // A space follows every fourth digit and a trailing space is dropped: "62220202"
            // becomes "6222 0202", and "622202021" becomes "6222 0202 1". Input with fewer than
            // four digits is left as typed.
            for (int i = 0; i < bankCard.length(); i++) {
                bankCardBuilder.append(bankCard.charAt(i));
                if ((i + 1) % 4 == 0) {
                    bankCardBuilder.append(" ");
                }
            }
            if (bankCardBuilder.toString().endsWith(" ")) {
                bankCardBuilder = new StringBuilder(bankCardBuilder.substring(0, bankCardBuilder.length() - 1));
            }
            mEtBankCode.setText(bankCardBuilder.toString());
            mEtBankCode.addTextChangedListener(bankCodeWatcher);
            // Moves the cursor to the end, because setText replaced the whole text.
            mEtBankCode.setSelection(mEtBankCode.getText().toString().length());
        }

    }
    public final void updateSubmitButton() {
        Editable text = mEtBankCode.getText();
        // The length includes the grouping spaces, so ten digits shown as "6222 0202 12" (12
        // characters) already enable submit.
        boolean enable =!TextUtils.isEmpty(bankCode)&&!TextUtils.isEmpty(text)&&text.length()>=12;
        mTvSubmit.setEnabled(enable);
        mTvSubmit.setBackgroundResource(enable?R.drawable.recommend_to_build_btn_bg : R.drawable.bg_ced4d9_btn);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_add_bank_card;
    }

    @OnClick({R.id.rl_back, R.id.rl_bank_choose, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_choose:
                //选择银行
                chooseBank();
                break;
            case R.id.tv_submit:
                //提交
                submit();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public final void chooseBank() {
        Intent intent = new Intent(this, WholeFXSelectBankActivity.class);
        intent.putParcelableArrayListExtra("list", bankList);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 100);
    }

    public final void submit() {
        RentalEventReporter.getInstance().reportCustomButtonClick("grzx_qb_xzyhk","tijiao");
        // Spaces are stripped again so the presenter receives digits only.
        String bankCardNumber = Objects.requireNonNull(mEtBankCode.getText()).toString().trim().replaceAll(" ", "");
        // Numbers that do not start with "62" stop here with a toast, and no request is sent.
        if (!bankCardNumber.startsWith("62")) {
            ToastUtil.showToast(this, "仅限62开头卡号");
            return;
        }
        presenter.submitBank(bankCardNumber, bankCode);
    }

    @Override
    public void submitSuccess() {
        ToastUtil.showToast(this, ResourceUtils.getString(R.string.bank_card_add_success));
        Intent intent = new Intent();
        intent.putExtra("bank_add_success", true);
        // BankCardActivity reloads its list only when this extra is true.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // The selection screen answers with result code 100 rather than RESULT_OK. The
            // BankInfo under "bundle_data" is accepted only if its name is non-empty.
            if (resultCode == 100 && data != null) {
                BankInfo bankInfo = data.getParcelableExtra("bundle_data");
                if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getName())) {
                    mTvBankName.setText(bankInfo.getName());
                    bankCode = bankInfo.getCode();
                    // Checks the button again, because the number may already be long enough and
                    // only the bank was missing.
                    updateSubmitButton();
                }
            }
        }

    }
}
