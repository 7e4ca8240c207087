/*
 * Joins the condition's CardItem texts into one string and shows it in a DarkDialog whose confirm
 * action dismisses it. Each item becomes one line made of its non-empty parts separated by spaces.
 */
package com.jaldelin.dalvivo.ui.view;

import android.app.Activity;
import android.text.TextUtils;

import com.jaldelin.dalvivo.entity.CardItem;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.lanraFen.model.UpgradeActivateConditionRespBean;

import java.util.List;

/**
 * 开通条件: lists what the user still needs before the chosen upgrade package can be opened, one
 * line per condition with its state.
 */
public class ActivateConditionDialog {

    public final Activity activity;
    public final UpgradeActivateConditionRespBean condition;
    public final int upgradeId;

    public ActivateConditionDialog(Activity activity, UpgradeActivateConditionRespBean condition, int upgradeId) {
        this.activity = activity;
        this.condition = condition;
        this.upgradeId = upgradeId;
    }

    public void show() {
        // Nothing is shown for a missing or finishing activity, since a dialog needs a live
        // window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringBuilder content = new StringBuilder();
        List<CardItem> items = condition.getUpgradeList();
        if (items != null) {
            for (CardItem item : items) {
                // Items are separated by newlines; an item whose parts are all empty still leaves
                // its newline, which shows as a blank line.
                if (content.length() > 0) {
                    content.append('\n');
                }
                appendPart(content, item.getDesc1());
                appendPart(content, item.getDesc2());
                appendPart(content, item.getStateDesc());
            }
        }
        new DarkDialog.Builder(activity)
                .setTitle("开通条件")
                .setContent(content.toString())
                .setMessage("我知道了")
                .setCancelVisible(false)
                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DarkDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Skips null or empty parts, and adds a space before a part unless it starts the text or a
     * line; items (A, B, C) and (D, empty, F) give "A B C\nD F".
     */
    private static void appendPart(StringBuilder content, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (content.length() > 0 && content.charAt(content.length() - 1) != '\n') {
                content.append(' ');
            }
            content.append(part);
        }
    }
}
