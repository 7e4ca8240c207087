/*
 * Shows a bottom sheet where the user picks between two options, with or without a code, and must
 * type exactly four characters before confirming the code option. Clicks arrive in onClick.
 * selectMode stores the choice in selectedType and swaps the two check icons. updateConfirmState
 * recolours the confirm button and reports whether confirming is allowed; it runs at construction,
 * on every mode change and on every text change. A confirm that passes the check hands the type
 * and the optional text to the listener, then closes the sheet.
 */
package com.jaldelin.dalvivo.banner.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import base.common.util.typeface.TypefaceHolder;

/**
 * 说明：底部弹窗-选择是否有推荐码并输入
 */
public class BottomCommendCodeDialog extends BottomSheetDialog {

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.lin_1)
    public LinearLayout mLin1;
    @BindView(R.id.cb_have_code)
    public ImageView mCbHaveCode;
    @BindView(R.id.lin_2)
    public LinearLayout mLin2;
    @BindView(R.id.cb_no_code)
    public ImageView mCbNoCode;
    @BindView(R.id.lin_3)
    public LinearLayout mLin3;
    @BindView(R.id.tv_confirm)
    public TypefaceTextView mTvConfirm;
    @BindView(R.id.et_input)
    public AppCompatEditText mEtInput;

    public Context context;
    public OnCodeConfirmListener listener;
    /**
     * 0 is the no-code choice (row lin_3) and 1 is the code choice (row lin_2); starting at 0
     * means confirm passes before any row is tapped.
     */
    public int selectedType = 0;

    public BottomCommendCodeDialog(Context context,OnCodeConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.layout_commend_code);
        // Binding must follow setContentView so the ids resolve, and bindListeners must follow
        // binding because it touches mEtInput and mTvConfirm, which are null until bound.
        ButterKnife.bind(this);
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.iv_close, R.id.lin_2, R.id.lin_3,R.id.tv_confirm})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.lin_2:
                selectMode(1);
                break;
            case R.id.lin_3:
                selectMode(0);
                break;
            case R.id.tv_confirm:
                // The same call refreshes the button and gates the confirm; for example, type 1
                // with "12" typed returns false, so nothing is sent and the sheet stays open.
                if(updateConfirmState()){
                    // Stays null for type 0, so the listener receives null rather than an empty
                    // string when the user has no code.
                    String inviteCode = null;
                    if(selectedType == 1){
                        inviteCode = mEtInput.getText() != null ?
                                mEtInput.getText().toString() : "";
                    }
                    if(listener != null){
                        listener.onCodeConfirm(selectedType,inviteCode);
                    }
                    dismiss();
                }
                break;
        }
        // Tracking runs after the case is handled, including after dismiss, for every bound view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callers pass only 0 or 1; the chosen row gets icon_cancel_choice and the other row gets
     * icon_cancel_choice02, then the confirm state is rechecked for the new mode.
     */
    private void selectMode(int type) {
        selectedType = type;
        if (type == 0) {
            mCbNoCode.setImageResource(R.drawable.icon_cancel_choice);
            mCbHaveCode.setImageResource(R.drawable.icon_cancel_choice02);
            updateConfirmState();
        } else if (type == 1) {
            mCbHaveCode.setImageResource(R.drawable.icon_cancel_choice);
            mCbNoCode.setImageResource(R.drawable.icon_cancel_choice02);
            updateConfirmState();
        }
    }

    private void bindListeners(){
        updateConfirmState();
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint typeface applies only while the field is empty, so the hint and typed
                // text can use different fonts.
                if (mEtInput.getText() != null && mEtInput.getText().length() == 0) {
                    mEtInput.setTypeface(TypefaceHolder.hintTypeface);
                } else {
                    mEtInput.setTypeface(TypefaceHolder.inputTypeface);
                }
                // Rechecked on every keystroke, so the button turns selected exactly when the
                // fourth character is typed and unselected again at the fifth.
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean updateConfirmState(){
        // Type 0 always yields true; type 1 yields true only at length 4.
        boolean isEnable = true;
        if(selectedType == 0){
            mTvConfirm.setSelected(true);
        }else {
            // 有推荐码时需输入满 4 位才可确认
            if(mEtInput.getText() != null && mEtInput.getText().length() == 4 ){
                mTvConfirm.setSelected(true);
            }else {
                mTvConfirm.setSelected(false);
                isEnable = false;
            }
        }
        return isEnable;
    }


    /**
     * Receives 0 with a null code, or 1 with the typed text.
     */
    public interface OnCodeConfirmListener{
        void onCodeConfirm(int type,String commendCode);
    }
}
