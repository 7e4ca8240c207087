/*
 * Shows whether the user's ID card, driving licence and deposit have passed checking, and sends
 * taps on each row to the screen that handles it. Each onResume calls loadCheckState, which shows
 * the wait dialog and asks ApiClient for the state. stateListener then reads the response map,
 * stores the image addresses and deposit fields in this activity's fields, and sets each row's
 * icon, text, colour and clickability. onClick reads those stored fields, so what a tap does
 * follows the last successful response. Both stateListener and errorListener close the wait
 * dialog.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.listener.ErrorListener;
import com.jaldelin.dalvivo.core.listener.RequestError;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.entity.UserCheckState;
import com.jaldelin.dalvivo.entity.UserDepositState;
import app.common2.StringUtil;

/**
 * 资质页面
 */
public class UserCheckStateActivity extends BaseActivity implements View.OnClickListener {
    private ImageView idStatusIcon;
    private ImageView licenseStatusIcon;
    private ImageView creditStatusIcon;
    private RelativeLayout idLayout;
    private RelativeLayout licenseLayout;
    private RelativeLayout creditLayout;
    private TextView idResultText;
    private TextView licenseResultText;
    private TextView creditText;
    private ImageView idImage;
    private ImageView creditLine;
    private ImageView licenseImage;

    /**
     * Set by stateListener from the response and passed as extras to the upload screens in
     * onClick; they stay null until the first response arrives.
     */
    public String cardImg_B;
    public String cardImg_F;
    public String license_C;
    public String license_O;
    public String verifyType;
    public String verifyDeposit;
    /**
     * 0 means the deposit is still to be paid; it is the only value stateListener acts on.
     */
    private int depositStatus;
    /**
     * Chooses the credit row's tap action: 0 shows depositCause in a dialog, any other value opens
     * the deposit payment screen.
     */
    private int toDeposit;
    /**
     * Text shown by showDepositCauseDialog; read from the response key toDepositCause.
     */
    private String depositCause;

    // 用户上传的资质状态详情
    private Response.Listener<ResponseEntity> stateListener = new Response.Listener<ResponseEntity>() {
        // Runs on every reload. Each row's text is hidden and its icon made invisible first, so a
        // status that matches no branch leaves the row blank rather than showing the last result.
        @Override
        public void onResponse(ResponseEntity response) {
            dismissWaitDialog();
            idResultText.setVisibility(View.GONE);
            idStatusIcon.setVisibility(View.INVISIBLE);
            // Integer.valueOf throws NumberFormatException if the server sends a non-numeric
            // status, and the rows below are then never updated.
            int verifyCard = Integer.valueOf(response.modelData.get("verifyCard").toString());
            int verifyLicense = Integer.valueOf(response.modelData.get("verifyLicense").toString());
            // 获取资质图片地址
            cardImg_B = response.modelData.get("cardImg_B").toString();
            cardImg_F = response.modelData.get("cardImg_F").toString();
            license_C = response.modelData.get("license_C").toString();
            license_O = response.modelData.get("license_O").toString();
            // 待上传--未通过--已通过--在审核
            // 1、身份证栏位
            if (verifyCard == UserCheckState.WAITUPLOAD.checkState) {
                // 待上传
                idStatusIcon.setImageResource(R.drawable.user_check_state_unpass_icon);
                // Waiting for upload and not passed show the same icon, colour and clickable row;
                // only the state name from UserCheckState differs.
                idStatusIcon.setVisibility(View.VISIBLE);
                idLayout.setClickable(true);
                idResultText.setText(UserCheckState.getCheckStateName(verifyCard));
                idResultText.setTextColor(getResources().getColor(R.color.f));
                idResultText.setVisibility(View.VISIBLE);
            } else if (verifyCard == UserCheckState.UNPASS.checkState) {
                // 未通过
                idStatusIcon.setImageResource(R.drawable.user_check_state_unpass_icon);
                idStatusIcon.setVisibility(View.VISIBLE);
                idLayout.setClickable(true);
                idResultText.setText(UserCheckState.getCheckStateName(verifyCard));
                idResultText.setTextColor(getResources().getColor(R.color.f));
                idResultText.setVisibility(View.VISIBLE);
            } else if (verifyCard == UserCheckState.CHECKED.checkState) {
                // 已通过
                idStatusIcon.setImageResource(R.drawable.user_check_state_pass_icon);
                idStatusIcon.setVisibility(View.VISIBLE);
                // A passed row stops being clickable, so the user cannot open the upload screen
                // again, and it is the only case coloured with R.color.b.
                idLayout.setClickable(false);
                idResultText.setText(UserCheckState.getCheckStateName(verifyCard));
                idResultText.setTextColor(getResources().getColor(R.color.b));
                idResultText.setVisibility(View.VISIBLE);
            } else if (verifyCard == UserCheckState.WAITVERIFY.checkState) {
                // 审核中
                Glide.with(UserCheckStateActivity.this).load(cardImg_F)
                        .placeholder(R.drawable.bg_id_front).error(R.drawable.bg_id_front).into(idImage);

                // Only in the under-review state is the uploaded front image loaded; bg_id_front
                // is used both while loading and if the load fails.
                idStatusIcon.setImageResource(R.drawable.user_check_state_wait_icon);
                idStatusIcon.setVisibility(View.VISIBLE);
                idLayout.setClickable(false);
                idResultText.setText(UserCheckState.getCheckStateName(verifyCard));
                idResultText.setTextColor(getResources().getColor(R.color.f));
                idResultText.setVisibility(View.VISIBLE);
            }
            // 2、驾照
            licenseResultText.setVisibility(View.GONE);
            // The licence row repeats the ID row's logic with its own views: clear first, then
            // pick icon, text, colour and clickability by status.
            licenseStatusIcon.setVisibility(View.INVISIBLE);
            if (verifyLicense == UserCheckState.WAITUPLOAD.checkState) {
                // 待上传
                licenseStatusIcon.setImageResource(R.drawable.user_check_state_unpass_icon);
                licenseStatusIcon.setVisibility(View.VISIBLE);
                licenseLayout.setClickable(true);
                licenseResultText.setText(UserCheckState.getCheckStateName(verifyLicense));
                licenseResultText.setTextColor(getResources().getColor(R.color.f));
                licenseResultText.setVisibility(View.VISIBLE);
            } else if (verifyLicense == UserCheckState.UNPASS.checkState) {
                // 未通过
                licenseStatusIcon.setImageResource(R.drawable.user_check_state_unpass_icon);
                licenseStatusIcon.setVisibility(View.VISIBLE);
                licenseLayout.setClickable(true);
                licenseResultText.setText(UserCheckState.getCheckStateName(verifyLicense));
                licenseResultText.setTextColor(getResources().getColor(R.color.f));
                licenseResultText.setVisibility(View.VISIBLE);
            } else if (verifyLicense == UserCheckState.CHECKED.checkState) {
                // 已通过
                licenseStatusIcon.setImageResource(R.drawable.user_check_state_pass_icon);
                licenseStatusIcon.setVisibility(View.VISIBLE);
                licenseLayout.setClickable(false);
                licenseResultText.setText(UserCheckState.getCheckStateName(verifyLicense));
                licenseResultText.setTextColor(getResources().getColor(R.color.b));
                licenseResultText.setVisibility(View.VISIBLE);
            } else if (verifyLicense == UserCheckState.WAITVERIFY.checkState) {
                // 审核中
                licenseStatusIcon.setImageResource(R.drawable.user_check_state_wait_icon);
                licenseStatusIcon.setVisibility(View.VISIBLE);
                licenseLayout.setClickable(false);
                // While the licence is under review the license_C image is shown, with
                // bg_driving_license_front as placeholder and error image.
                Glide.with(UserCheckStateActivity.this).load(license_C)
                        .placeholder(R.drawable.bg_driving_license_front).error(R.drawable.bg_driving_license_front).into(licenseImage);
                licenseResultText.setText(UserCheckState.getCheckStateName(verifyLicense));
                licenseResultText.setTextColor(getResources().getColor(R.color.f));
                licenseResultText.setVisibility(View.VISIBLE);
            }
            // 3、征信
            verifyType = response.modelData.get("verifyType").toString();
            // verifyDeposit is a number held as text; it is parsed again below only when the
            // deposit is unpaid, to look up its name in UserDepositState.
            verifyDeposit = response.modelData.get("verifyDeposit").toString();
            // 0待支付
            depositStatus = Integer.valueOf(response.modelData.get("depositStatus").toString());
            //0不需要 1需要
            toDeposit = Integer.valueOf(response.modelData.get("toDeposit").toString());
            depositCause = response.modelData.get("toDepositCause").toString();

            // The credit row and its divider are shown on every response, but its icon and text
            // are only set when depositStatus is 0; otherwise they keep what the layout or an
            // earlier response gave them.
            creditLine.setVisibility(View.VISIBLE);
            creditLayout.setVisibility(View.VISIBLE);
            creditStatusIcon.setVisibility(View.VISIBLE);
            if (depositStatus == 0) {
                // 待支付
                creditStatusIcon.setImageResource(R.drawable.user_check_state_unpass_icon);
                creditLayout.setClickable(true);
                creditText.setText(UserDepositState.getCheckStateName(Integer.valueOf(verifyDeposit)));
                creditText.setTextColor(getResources().getColor(R.color.f));
                creditText.setVisibility(View.VISIBLE);
            }
        }
    };

    private ErrorListener errorListener = new ErrorListener() {

        @Override
        public void onError(RequestError error) {
            // Closes the wait dialog before passing the error on to the shared
            // commonErrorListener.
            dismissWaitDialog();
            commonErrorListener.onError(error);
        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_userstate);
    }

    @Override
    public void findViewById() {
        idStatusIcon = (ImageView) findViewById(R.id.id_iv);
        licenseStatusIcon = (ImageView) findViewById(R.id.drivingLicense_iv);
        creditStatusIcon = (ImageView) findViewById(R.id.credit_iv);
        idResultText = (TextView) findViewById(R.id.result_id_txt);
        idImage = (ImageView) findViewById(R.id.image_id);
        idLayout = (RelativeLayout) findViewById(R.id.id_layout);
        licenseLayout = (RelativeLayout) findViewById(R.id.drivingLicense_layout);
        creditLayout = (RelativeLayout) findViewById(R.id.credit_layout);
        creditText = (TextView) findViewById(R.id.credit_tv);
        licenseResultText = (TextView) findViewById(R.id.result_drivingLicense_txt);
        licenseImage = (ImageView) findViewById(R.id.image_drivingLicense);
        creditLine = (ImageView) findViewById(R.id.credit_layout_line_iv);
        // All three rows start not clickable; stateListener makes a row clickable once its status
        // allows uploading or paying.
        idLayout.setClickable(false);
        licenseLayout.setClickable(false);
        creditLayout.setClickable(false);
        // waitDialog is built here, and loadCheckState's waitDialog.show() depends on it having
        // been built before onResume runs.
        createWaitDialog();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows after the user comes back from an upload or
        // payment screen.
        loadCheckState();
    }

    @Override
    public void initListener() {
        findViewById(R.id.id_layout).setOnClickListener(this);
        findViewById(R.id.drivingLicense_layout).setOnClickListener(this);
        findViewById(R.id.credit_layout).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    /****
     * 从服务器请求各项状态
     *
     */
    private void loadCheckState() {
        // The dialog stays up until either stateListener or errorListener dismisses it.
        waitDialog.show();

        ApiClient.getUserCheckState(this, stateListener, errorListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The braces give this case its own scope, so the next case can declare another local
            // named intent without a clash.
            case R.id.id_layout: {
                Intent intent = new Intent(this, BindIdActivity.class);
                // Both ID image addresses from the last response go along, presumably so the
                // upload screen can show what was sent before; they are null if no response has
                // arrived yet.
                intent.putExtra("cardImg_B", cardImg_B);
                intent.putExtra("cardImg_F", cardImg_F);

                startActivity(intent);
                break;
            }
            case R.id.drivingLicense_layout:
                Intent intent = new Intent(this, BindDrivingLicenseActivity.class);
                intent.putExtra("license_O", license_O);
                intent.putExtra("license_C", license_C);

                startActivity(intent);
                break;
            case R.id.credit_layout:
                // With toDeposit 0 no payment is needed, so the reason is shown instead; for
                // example, toDeposit 1 opens DepositPayTypeActivity and closes this screen, and
                // the state is loaded again when the user comes back.
                if(toDeposit == 0){
                    showDepositCauseDialog();
                }else{
                    Intent creditIntent = new Intent(this, DepositPayTypeActivity.class);
                    startActivity(creditIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    protected void showDepositCauseDialog() {
        // The dialog is shown before its window content is replaced, because AlertDialog sets up
        // its own layout when first shown and would otherwise cover alert_dialog_confirm.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_dialog_confirm);
        TextView confirmButton = (TextView) window.findViewById(R.id.alert_dialog_confirm);
        TextView con = (TextView) window.findViewById(R.id.alert_dialog_content);
        confirmButton.setText("我知道了");
        // When depositCause is empty, the content view keeps whatever text the layout defines.
        if(!StringUtil.isEmpty(depositCause)){
            con.setText(depositCause);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is final so this inner listener can capture it and close it.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
