/*
 * Collects invoice details, checks them on save and submits them through OrderApi. The two radio
 * buttons set invoiceType and switch between the company and personal sections. invoiceType then
 * decides which title field is read and whether the taxpayer number is checked. Save checks fields
 * in a fixed order and stops at the first failure with a toast. It may ask for confirmation before
 * showing the progress dialog and submitting. The success listener closes the screen, and the
 * error listener dismisses progress and hands the error to the shared handler.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.network.ApiError;
import com.jaldelin.dalvivo.core.network.ErrorListener;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.NumberUtil;

/**
 * 开发票
 */
public class AddInvoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts at 1, so company rules apply until the personal radio is clicked; the value is also
     * sent unchanged as the type argument of submitInvoice.
     */
    private int invoiceType = 1;//发票类型，1是公司发票，2是个人发票

    private EditText moneyEt,//开发票金额
            titleEt,//发票抬头(企业)
            titlePersonalEt,//发票抬头(个人)
            cityEt,//邮寄省份城市
            addressEt,//邮寄地址
            addresseeEt,//收件人
            phoneEt,//电话
            taxpayerNumberEt,//纳税人识别号
            companyAddressPhoneEt,//公司地址、电话
            companyBankNumberEt;//公司开户行银行账号

    private RadioButton companyRadio;//公司
    private RadioButton personalRadio;//个人
    /**
     * Taken from the "invoiceAmount" intent extra and used only as the threshold that decides
     * whether the confirmation dialog appears.
     */
    private String invoiceAmount;//可以开发票的金额

    private LinearLayout companyLayout, personalLayout;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_add_invoice);
    }

    @Override
    public void findViewById() {
        moneyEt = (EditText) findViewById(R.id.invoice_money);
        titleEt = (EditText) findViewById(R.id.invoice_title);
        titlePersonalEt = (EditText) findViewById(R.id.invoice_title_personal);
        cityEt = (EditText) findViewById(R.id.maillingAddressCity);
        addressEt = (EditText) findViewById(R.id.maillingAddress);
        addresseeEt = (EditText) findViewById(R.id.addressee);
        phoneEt = (EditText) findViewById(R.id.phone_number);
        taxpayerNumberEt = (EditText) findViewById(R.id.taxpayer_number);
        companyAddressPhoneEt = (EditText) findViewById(R.id.commpany_address_phone);
        companyBankNumberEt = (EditText) findViewById(R.id.commpany_bank_number);
        companyRadio = (RadioButton) findViewById(R.id.invoice_commpany_rd);
        personalRadio = (RadioButton) findViewById(R.id.invoice_personal_rd);
        companyLayout = (LinearLayout) findViewById(R.id.activity_add_invoice_commpany);
        personalLayout = (LinearLayout) findViewById(R.id.activity_add_invoice_personal);
    }

    @Override
    public void initData() {
        // The "money" extra only feeds the hint text; the save path compares against
        // invoiceAmount, not this value.
        String money = getIntent().getStringExtra("money");
        invoiceAmount = getIntent().getStringExtra("invoiceAmount");
        moneyEt.setHint("可开发票最高额度为" + money + "元");
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        companyRadio.setOnClickListener(this);
        personalRadio.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Both radios are set explicitly so that after any click exactly one is checked, and
            // only the matching section stays VISIBLE while the other is GONE.
            case R.id.invoice_commpany_rd: {
                invoiceType = 1;
                if (!companyRadio.isChecked()) {
                    companyRadio.setChecked(true);
                }
                if (personalRadio.isChecked()) {
                    personalRadio.setChecked(false);
                }

                companyLayout.setVisibility(View.VISIBLE);
                personalLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.invoice_personal_rd: {
                invoiceType = 2;
                if (companyRadio.isChecked()) {
                    companyRadio.setChecked(false);
                }
                if (!personalRadio.isChecked()) {
                    personalRadio.setChecked(true);
                }

                companyLayout.setVisibility(View.GONE);
                personalLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.save: {
                // Validation runs amount, title, taxpayer number (company only), addressee, phone,
                // city, then address; each failure shows a toast and returns before any request is
                // made.
                String money = moneyEt.getText().toString();
                if (CheckLogicUtil.isEmpty(money) || !NumberUtil.isValidAmount(money)) {
                    DialogUtil2.showToast(this, "请输入正确的发票金额!");
                    return;
                }

                String invoiceTitle;
                if (invoiceType == 1) {
                    invoiceTitle = titleEt.getText().toString();
                } else {
                    invoiceTitle = titlePersonalEt.getText().toString();
                }
                //校验发票抬头
                if (CheckLogicUtil.isEmpty(invoiceTitle)) {
                    DialogUtil2.showToast(this, "请输入发票抬头信息!");
                    return;
                }

                String taxpayerNumber = taxpayerNumberEt.getText().toString();
                // For personal invoices the taxpayer number is not checked, but whatever is typed
                // is still passed to submitInvoice.
                if (invoiceType == 1) {
                    if (CheckLogicUtil.isEmpty(taxpayerNumber)) {
                        DialogUtil2.showToast(this, "请输入纳税人识别号!");
                        return;
                    }
                    //15位、18位和20位数字或者大写字母都有可能
                    if (!taxpayerNumber.matches("^([0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20})$")) {
                        DialogUtil2.showToast(this, "纳税人识别号需为15位、18位、20位数字或者大写字母!");
                        return;
                    }
                }

                String addressee = addresseeEt.getText().toString();
                //校验收件人
                if (CheckLogicUtil.isEmpty(addressee)) {
                    DialogUtil2.showToast(this, "请输入收件人姓名!");
                    return;
                }

                String phone = phoneEt.getText().toString();
                //校验号码格式
                if (!phone.matches("[1][0123456789]\\d{9}")) {
                    DialogUtil2.showToast(this, getResources().getString(R.string.error_phone_number));
                    return;
                }

                String city = cityEt.getText().toString();
                //校验收件人省份城市
                if (CheckLogicUtil.isEmpty(city)) {
                    DialogUtil2.showToast(this, "请输入您所在的省市区!");
                    return;
                }

                String address = addressEt.getText().toString();
                //校验收件人地址
                if (CheckLogicUtil.isEmpty(address)) {
                    DialogUtil2.showToast(this, "请输入收件人地址信息!");
                    return;
                }

                // Addressee and phone are joined with one space into a single field, while city
                // and address are later joined with no separator.
                String addresseeInfo = addressee + " " + phone;

                if (NumberUtil.isValidAmount(money)) {

                    //开票金额小于可开票金额时，提示确认开票信息
                    if (Double.valueOf(money) < Double.valueOf(invoiceAmount)) {
                        // Only the positive "接受" button submits; declining closes the dialog
                        // without showing progress or sending anything.
                        DialogUtil2.showConfirmDialog(this, getResources().getString(R.string.dialog_message_4_invoice_amount), "接受", "不接受").getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getProgressDialog().show();
                                // The company address/phone and bank fields are read when the
                                // button is clicked and are sent for both invoice types.
                                OrderApi.submitInvoice(AddInvoiceActivity.this, money, invoiceTitle, taxpayerNumber, companyAddressPhoneEt.getText().toString(), companyBankNumberEt.getText().toString(),
                                        addresseeInfo, city + address, invoiceType, successListener, errorListener);
                            }
                        }).show();
                    } else {
                        getProgressDialog().show();
                        OrderApi.submitInvoice(AddInvoiceActivity.this, money, invoiceTitle, taxpayerNumber, companyAddressPhoneEt.getText().toString(), companyBankNumberEt.getText().toString(),
                                addresseeInfo, city + address, invoiceType, successListener, errorListener);
                    }
                } else {
                    DialogUtil2.showToast(this, "请输入正确的发票金额!");
                }

                break;
            }
        }
    }

    //开发票提交成功
    private Response.Listener<ResponseEntity> successListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getProgressDialog());
            DialogUtil2.showToast(AddInvoiceActivity.this, "提交成功");
            onBackPressed();
        }
    };

    /**
     * Dismisses progress first so the dialog does not stay up, then delegates to the inherited
     * commonErrorListener for the usual error handling.
     */
    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissDialog(getProgressDialog());
            commonErrorListener.onError(error);

        }
    };

}
