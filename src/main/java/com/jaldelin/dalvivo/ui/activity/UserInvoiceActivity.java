/*
 * Shows the amount the user can invoice and the invoice amount, and opens AddInvoiceActivity with
 * both values. Every onResume shows the wait dialog and requests the amounts with the argument
 * "1". amountListener stores both values as strings and renders them. The commit button is blocked
 * when the total is known and is not positive.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.listener.ErrorListener;
import com.jaldelin.dalvivo.core.listener.RequestError;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import app.common2.StringUtil;
import com.jaldelin.dalvivo.util.ToastUtils;

public class UserInvoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as the text returned by the server; it is null until the first response.
     */
    private String totalAmount;
    //金额显示
    private TextView totalText;
    //发票金额
    private String invoiceAmount;
    private TextView invoiceAmountText;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_user_invoice);
    }

    @Override
    public void findViewById() {
        totalText = (TextView) findViewById(R.id.total);
        invoiceAmountText = (TextView) findViewById(R.id.invoiceAmount);
        createWaitDialog();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the amounts after returning from AddInvoiceActivity.
        waitDialog.show();
        getAmountData();
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit_btn).setOnClickListener(this);
    }


    private void renderInvoiceAmount(){
        totalText.setText(totalAmount);
        // invoiceAmount is inserted into the prompt_invoice_amount format string; totalAmount is
        // shown as it is.
        invoiceAmountText.setText(String.format(getResources().getString(R.string.prompt_invoice_amount),invoiceAmount));
    }

    private void getAmountData(){
        ApiClient.getInvoiceAmount(UserInvoiceActivity.this,"1",amountListener,errorListener);
    }

    /**
     * 监听
     */

    private Response.Listener<ResponseEntity> amountListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            hideWaitDialog();
            // Both values are read through toString, so they are shown exactly as the server sent
            // them.
            totalAmount = response.modelData.get("totalAmount").toString();
            invoiceAmount = response.modelData.get("invoiceAmount").toString();
            renderInvoiceAmount();
        }
    };

    private ErrorListener errorListener = new ErrorListener() {
        @Override
        public void onError(RequestError error) {
            hideWaitDialog();
            commonErrorListener.onError(error);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit_btn:
                //判断是否有开发票金额
                if(!StringUtil.isEmpty(totalAmount) && Double.valueOf(totalAmount) <= 0){
                    ToastUtils.showToast(UserInvoiceActivity.this,getResources().getString(R.string.error_commit_invoice));
                    return;
                }
                openAddInvoice();
                break;
        }
    }

    private void openAddInvoice(){
        Intent intent = new Intent(UserInvoiceActivity.this,AddInvoiceActivity.class);
        // The total travels under the extra key "money"; both values are passed as raw strings.
        intent.putExtra("money",totalAmount);
        intent.putExtra("invoiceAmount",invoiceAmount);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
