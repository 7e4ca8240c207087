/*
 * Screen for editing the stored user token by hand: initData prefills the text field from the
 * "nikeName" intent extra. The save button trims the entered text and, when it is non-empty,
 * writes it through AppPrefs.setUserToken and closes. The clear button blanks the stored token
 * while leaving the screen open.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.view.TypefaceEditText;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.common.AppPrefs;

public class TokenTestActivity extends BaseActivity {

    private String nickName;
    private TypefaceEditText nameEditText;

    private RelativeLayout backLayout;
    private TypefaceTextView saveNameTv;
    private TypefaceTextView clearNameTv;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_token);
    }

    @Override
    public void findViewById() {
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        saveNameTv = (TypefaceTextView) findViewById(R.id.modify_name_save_tv);
        nameEditText = (TypefaceEditText) findViewById(R.id.modify_name_et);
        clearNameTv = (TypefaceTextView) findViewById(R.id.modify_name_clear_tv);
    }

    @Override
    public void initData() {
        // Uses nameEditText, so findViewById must have run first; a null or empty extra leaves the
        // field blank, otherwise the cursor is placed after the last character.
        nickName = getIntent().getStringExtra("nikeName");
        if (!TextUtils.isEmpty(nickName)) {
            nameEditText.setText(nickName);
            nameEditText.setSelection(nickName.length());
        }
    }


    @Override
    public void initListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed first, so input such as "   " counts as empty: a toast is
                // shown, nothing is stored and the screen stays open.
                nickName = nameEditText.getText().toString().trim();
                if (CheckLogicUtil.isEmpty(nickName)) {
                    DialogUtil.ToastMessage(getResources().getString(R.string.name_can_not_empty));
                } else {
                    AppPrefs.setUserToken(nickName);
                    LogUtil.e("======token======="+nickName);
                    finish();
                }
            }
        });

        clearNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the current token before blanking it; unlike save, clearing does not finish
                // the activity.
                LogUtil.e("======token======="+ AppPrefs.getUserToken());
                AppPrefs.setUserToken("");
            }
        });
    }


}
