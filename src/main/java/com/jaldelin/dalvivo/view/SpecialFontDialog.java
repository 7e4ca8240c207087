/*
 * Dialog with a title, a content text and cancel and confirm areas, reporting to an optional
 * Callback2. ButterKnife.bind in onCreate fills the BindView fields after setContentView, and only
 * then does updateContent set the text, so updateContent needs onCreate to have run. Every
 * dismissal reports onCancel through the dismiss listener, and confirm reports onClick first and
 * then onCancel as well. show does nothing unless the context is an Activity that is not
 * finishing.
 */
package com.jaldelin.dalvivo.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.activity.WebActivity;

import common.StringUtils;

public class SpecialFontDialog extends Dialog {
    @BindView(R.id.tv_title1)
    public TypefaceTextView tvTitle1;
    @BindView(R.id.tv_content)
    public TypefaceTextView tvContent;
    @BindView(R.id.tv_cancel)
    public TypefaceTextView tvCancel;
    @BindView(R.id.tv_confirm)
    public TypefaceTextView tvConfirm;
    public Context context;

    public String content;
    public Callback2 callback;
    public String url;

    public interface Callback2 {
        void onClick();

        void onCancel();
    }

    public SpecialFontDialog(Context context, String content, String url, final Callback2 callback) {
        super(context, R.style.dark_dialog);
        this.context = context;
        this.callback = callback;
        this.url = url;
        this.content = content;
        // The listener uses the constructor's callback parameter, not the field, so reassigning
        // this.callback later does not change what it reports to.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public void updateContent() {
        String tips = ResourceUtils.getString(R.string.cruising_limit_tips1);
        // Content judged empty by StringUtils.isEmptyString falls back to the cruising_limit_tips1
        // string.
        tvContent.setText(!StringUtils.isEmptyString(content) ? content : tips);
        tvContent.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_special_font);
        ButterKnife.bind(this);
        // Outside touches no longer close the dialog; back press still can, and that also reaches
        // onCancel via the dismiss listener.
        setCanceledOnTouchOutside(false);
        updateContent();
    }

    /**
     * Clicks are bound on tv_title1 and the cancel_ll and confirm_ll ids, not on the tvCancel or
     * tvConfirm fields.
     */
    @OnClick({R.id.tv_title1, R.id.cancel_ll, R.id.confirm_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1:
                // Tapping the title opens WebActivity with the url extra; the dismiss listener
                // reports onCancel once.
                context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url));
                dismiss();
                break;
            case R.id.cancel_ll:
                // The dismiss listener reports onCancel once.
                dismiss();
                break;
            case R.id.confirm_ll:
                // onClick runs before dismiss, so the callback sees onClick and then onCancel.
                if (callback != null) {
                    callback.onClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Any non-Activity context, such as an application context, makes show a silent no-op, and
        // so does a finishing Activity.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            super.show();
        }
    }
}
