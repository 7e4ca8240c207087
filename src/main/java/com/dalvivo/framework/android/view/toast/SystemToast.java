/*
 * Extends the platform Toast so that setText writes into a message TextView taken from a custom
 * view when one is set, and otherwise uses the base toast's own text.
 */
package com.dalvivo.framework.android.view.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivo.framework.android.view.toast.config.IToast;

public class SystemToast extends Toast implements IToast {

    /**
     * 消息显示控件
     */
    private TextView mMessageView;

    public SystemToast(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text) {
        if (mMessageView == null) {
            // The base toast keeps its own text only when it has no custom view.
            if (getView() == null) {
                super.setText(text);
            }
            return;
        }
        mMessageView.setText(text);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // Passing null clears the cached TextView too, so later text goes back to the base toast.
        mMessageView = view == null ? null : findMessageView(view);
    }
}
