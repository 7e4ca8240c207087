/*
 * Builds a bottom sheet of full-width text rows inside one vertical layout. create() adds the page
 * rows for the flags that are set, in the fixed order violation, traffic fee, accident. It then
 * always adds the delete row and the cancel row. Each row dismisses the dialog before doing its
 * own action. show3() makes the dimming layer visible before showing the dialog, and dismissal
 * hides the layer again.
 */
package com.jaldelin.dalvivo.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelin.dalvivo.ui.activity.WebActivity;

/**
 * The services of a finished trip, at the bottom of the trip details page: the violation, traffic
 * fee and accident pages (each only when the trip has it) and deleting the trip record.
 */
public class ServiceDialogInTrip extends Dialog {

    /** Told when the user confirms deleting the trip record. */
    public interface ConfirmListener {
        void onConfirm();
    }

    private final Activity activity;
    private final View dialogLayer;
    private final LinearLayout itemLayout;

    /**
     * Each flag decides only whether its row appears; the matching URL is checked only when that
     * row is tapped.
     */
    public static ServiceDialogInTrip create(Activity activity, View dialogLayer, ConfirmListener listener,
                                             boolean calmetecFlag, String calmetecUrl,
                                             boolean trafficFlag, String trafficUrl,
                                             boolean accidentFlag, String accidentUrl) {
        ServiceDialogInTrip dialog = new ServiceDialogInTrip(activity, dialogLayer);
        if (calmetecFlag) {
            dialog.addPageItem("违章处理", calmetecUrl);
        }
        if (trafficFlag) {
            dialog.addPageItem("交通费", trafficUrl);
        }
        if (accidentFlag) {
            dialog.addPageItem("事故处理", accidentUrl);
        }
        dialog.addDeleteItem(listener);
        dialog.addCancelItem();
        return dialog;
    }

    /**
     * The constructor is private, so rows can only be added through create(), before the dialog is
     * returned.
     */
    private ServiceDialogInTrip(Activity activity, View dialogLayer) {
        super(activity);
        this.activity = activity;
        this.dialogLayer = dialogLayer;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemLayout = new LinearLayout(activity);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        setContentView(itemLayout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window is pinned to the bottom of the screen, spans the full width, and is only
            // as tall as its rows.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every way of closing the dialog, including an outside tap, goes through this
                // listener, so the layer is always hidden when the dialog closes.
                if (ServiceDialogInTrip.this.dialogLayer != null) {
                    ServiceDialogInTrip.this.dialogLayer.setVisibility(View.GONE);
                }
            }
        });
    }

    /** Shows the dialog over the page's dimming layer. */
    public void show3() {
        // Calling show() instead of show3() shows the rows without the dimming layer. Dismissal
        // still hides the layer either way.
        if (dialogLayer != null) {
            dialogLayer.setVisibility(View.VISIBLE);
        }
        show();
    }

    private void addPageItem(String text, final String url) {
        TextView item = createItem(text, "#272828");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // When the URL is empty, tapping the row only closes the sheet. Otherwise the URL
                // is passed to WebActivity under the extra key "url".
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                }
            }
        });
        itemLayout.addView(item);
    }

    private void addDeleteItem(final ConfirmListener listener) {
        TextView item = createItem("删除行程记录", "#FF3000");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before onConfirm runs, and onConfirm is the only action this
                // row takes.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        itemLayout.addView(item);
    }

    private void addCancelItem() {
        TextView item = createItem("取消", "#778690");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        itemLayout.addView(item);
    }

    private TextView createItem(String text, String color) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor(color));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Every row is 50 dp tall, which is 150 px at density 3.
        int height = (int) (50 * getContext().getResources().getDisplayMetrics().density);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return item;
    }
}
