/*
 * Lays out a rounded white card with the title, a fixed-height scrolling body and two buttons. The
 * body text comes from buildContent: the protocol's content, then one tappable line for each named
 * contract. Taps on those lines reach the listener through ClickableSpans. Back presses and
 * outside taps are both disabled, so the card closes only through one of its two buttons.
 */
package com.jaldelin.dalvivo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaldelin.dalvivo.entity.PrivacyProtocol;
import com.jaldelin.dalvivo.entity.ProtocolItem;

import app.common.AppPrefs;
import app.ui.callback.InputDialogListener;

/**
 * The privacy agreement shown before the app starts: its title, its text and links to each
 * contract (a tap opens the contract's page through onTextClick). Agreeing records the agreement
 * id and goes on (accept); declining leaves the app (exit). It can't be dismissed otherwise.
 */
public class PrivacyProtocolDialog extends Dialog {

    private static final int LINK_COLOR = Color.parseColor("#0DB95F");

    public PrivacyProtocolDialog(Context context, PrivacyProtocol protocol, final String agreementId,
                                 final InputDialogListener listener) {
        super(context);
        // Both cancel paths are turned off, which leaves the two buttons as the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The corner radius is 10 dp. The window background is made transparent at the end of the
        // constructor so that these corners can be seen.
        background.setCornerRadius(10 * density);
        layout.setBackground(background);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setText(protocol == null ? "" : protocol.getTitle());
        layout.addView(title);

        TextView content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        content.setPadding(0, padding / 2, 0, padding / 2);
        // Without LinkMovementMethod the ClickableSpans in the body would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(buildContent(protocol, listener));
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        // The scrolling body is fixed at 260 dp tall, so the buttons stay on screen however long
        // the text is.
        layout.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (260 * density)));

        TextView agree = button(context, "同意", LINK_COLOR);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement id and the accepted flag are saved before dismissing and before
                // accept() is called, so whatever accept() runs can already read them.
                AppPrefs.setPrivacyProtocol(agreementId);
                AppPrefs.setAcceptPrivacyProtocol(true);
                dismiss();
                if (listener != null) {
                    listener.accept();
                }
            }
        });
        TextView disagree = button(context, "不同意并退出", Color.parseColor("#999999"));
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining writes nothing to AppPrefs. It only closes the dialog and calls
                // exit().
                dismiss();
                if (listener != null) {
                    listener.exit();
                }
            }
        });
        layout.addView(agree);
        layout.addView(disagree);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private static CharSequence buildContent(PrivacyProtocol protocol, final InputDialogListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A null protocol gives empty text, so the card shows only the title and the buttons.
        if (protocol == null) {
            return text;
        }
        if (!TextUtils.isEmpty(protocol.getContent())) {
            text.append(protocol.getContent());
        }
        if (protocol.getContractVoList() != null) {
            for (final ProtocolItem item : protocol.getContractVoList()) {
                // Contracts that are null or have an empty name are skipped, since there would be
                // no text to tap.
                if (item == null || TextUtils.isEmpty(item.getName())) {
                    continue;
                }
                // Each contract name starts on its own line. The span starts after the line break,
                // so only the name is tappable.
                text.append("\n");
                int start = text.length();
                text.append(item.getName());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            // The URL is read from the item when it is tapped, not when the text
                            // is built. It is passed on even if it is null or empty.
                            listener.onTextClick(item.getFileUrl());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The link uses the same green as the agree button, and its default
                        // underline is removed.
                        ds.setColor(LINK_COLOR);
                        ds.setUnderlineText(false);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // At density 2 this is 24 px above and below the button text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        return button;
    }
}
