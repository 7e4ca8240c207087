/*
 * Builds a photo-source list dialog in code, with no layout file, pinned to the bottom of the
 * screen at full width. The protected constructor prepares the empty window and list. addItem and
 * addCancel then append rows in call order, so the first item added sits on top and cancel, added
 * last, sits at the bottom. A tapped item dismisses the dialog and reports its index to the
 * listener, while cancel only dismisses. Subclasses such as NewTakePhotoDialog reuse the protected
 * constructor and add their own items.
 */
package com.jaldelin.dalvivo.module.certification.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rental.listener.IndexSelectListener;

/**
 * Bottom dialog asking how to take a certificate photo. The listener is told the index of the
 * chosen way: 0 the camera (card scanning when isScan is set), 1 the album.
 */
public class TakePhotoDialog extends Dialog {

    public static final int INDEX_CAMERA = 0;
    public static final int INDEX_ALBUM = 1;

    public final IndexSelectListener listener;
    public final LinearLayout itemLayout;

    /**
     * Items appear in the order they are added: camera first, album second, cancel last.
     */
    public TakePhotoDialog(Activity activity, boolean isScan, IndexSelectListener listener) {
        this(activity, listener);
        addItem(isScan ? "扫描识别" : "拍照", INDEX_CAMERA);
        addItem("从相册选择", INDEX_ALBUM);
        addCancel();
    }

    protected TakePhotoDialog(Activity activity, IndexSelectListener listener) {
        super(activity);
        this.listener = listener;
        // This must run before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemLayout = new LinearLayout(activity);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        setContentView(itemLayout);
        setCanceledOnTouchOutside(true);
        // getWindow can return null; in that case the dialog keeps its default centred, wrap-width
        // placement.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /** One choice of the list; a tap closes the dialog and reports the index. */
    protected void addItem(String text, final int index) {
        TextView item = createItem(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener open a camera or album screen
                // without this dialog still showing. With a null listener the item acts as a plain
                // close button.
                dismiss();
                if (listener != null) {
                    listener.onIndexSelected(index);
                }
            }
        });
        itemLayout.addView(item);
    }

    protected void addCancel() {
        TextView cancel = createItem("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These params replace the ones createItem set. They keep the 50dp height and add an 8dp
        // gap above cancel to set it apart from the choices.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(50));
        params.topMargin = dp(8);
        itemLayout.addView(cancel, params);
    }

    private TextView createItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#272828"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return item;
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result; at density 2.75, dp(50) is 137.5, cast
        // to 137 px, and dp(8) is 22 px.
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }
}
