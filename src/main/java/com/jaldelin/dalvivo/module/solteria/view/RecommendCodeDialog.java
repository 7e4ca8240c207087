/*
 * Bottom sheet that asks whether the user has a recommendation code and, if so, collects it before
 * reporting the choice through OnConfirmListener. Tapping a row calls setCheckedType, which
 * rechecks the two radio buttons and re-evaluates the confirm button; typing in the input does the
 * same check and switches the field's typeface. On confirm the same check gates the callback,
 * which gets the type and either null or the typed text, and then the dialog dismisses itself.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.TypefaceHolder;

public class RecommendCodeDialog extends BottomSheetDialog {
    @BindView(R.id.cb_have_code)
    public RadioButton mCbHaveCode;
    @BindView(R.id.cb_no_code)
    public RadioButton mCbNoCode;
    @BindView(R.id.tv_confirm)
    public TypefaceTextView mTvConfirm;
    @BindView(R.id.et_input)
    public AppCompatEditText mEtInput;
    public Context context;

    public int checkedType = 0;// 默认0 没有 1 有
    public OnConfirmListener listener;

    /**
     * The layout must be set before ButterKnife.bind so the annotated views exist, and
     * setupInputWatcher must follow the bind because it touches those views; the dialog therefore
     * starts in type 0.
     */
    public RecommendCodeDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.MyBottomSheetDialog);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.layout_commend_code);
        ButterKnife.bind(this);
        setupInputWatcher();
    }

    /**
     * Type 0 always passes; any other type needs exactly four characters, so 3 or 5 characters
     * disable the button and return false.
     */
    public final boolean refreshConfirmButton() {
        boolean canSubmit = true;
        if (checkedType == 0) {
            mTvConfirm.setEnabled(true);
        } else {
            if (mEtInput.getText() == null || mEtInput.getText().length() != 4) {
                canSubmit = false;
                mTvConfirm.setEnabled(false);
            } else
                mTvConfirm.setEnabled(true);
        }
        return canSubmit;
    }

    public final void setupInputWatcher() {
        setCheckedType(0);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Picks the typeface by whether the field is empty, then re-checks the
                // four-character rule on every edit.
                if (mEtInput.getText() != null && mEtInput.getText().length() == 0)
                    mEtInput.setTypeface(TypefaceHolder.fzLtHjw);
                else
                    mEtInput.setTypeface(TypefaceHolder.fzLtThjw);
                refreshConfirmButton();
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Values 0 and 1 leave exactly one radio button checked; any other value unchecks both and is
     * then judged like type 1 by refreshConfirmButton.
     */
    public final void setCheckedType(int type) {
        checkedType = type;
        mCbHaveCode.setChecked(checkedType == 1);
        mCbNoCode.setChecked(checkedType == 0);
        refreshConfirmButton();
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.lin_2, R.id.lin_3})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.lin_2:
                setCheckedType(1);
                break;
            case R.id.lin_3:
                setCheckedType(0);
                break;
            case R.id.tv_confirm:
                // Re-runs the check instead of relying on the enabled state; if it fails nothing
                // is sent and the dialog stays open.
                if (refreshConfirmButton()) {
                    // Only type 1 sends text, an empty string when the field's text is null; every
                    // other type sends null.
                    String code = null;
                    if (checkedType == 1)
                        code = (mEtInput.getText() == null ? "" : mEtInput.getText().toString());
                    if (listener != null) listener.onConfirm(checkedType, code);
                    dismiss();
                }
                break;
        }
        // Every click handled here is reported, including those that dismissed the dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override public void show() {
        super.show();
    }

    public interface OnConfirmListener {
        void onConfirm(int operate, String code);
    }

}
