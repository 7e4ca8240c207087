/*
 * A bottom sheet offering two share targets and a close button. The constructor inflates the
 * layout, then initViews attaches one shared ShareClickListener to all three views. When a target
 * is tapped, the listener tells the optional ShareTypeListener which one was picked, reports the
 * share through PayManager and dismisses the sheet. The close button only dismisses the sheet.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.PayManager;

/**
 * 微信分享底部弹窗，setShareListener 不是必设
 */
public class BottomWxShareDialog extends BottomSheetDialog {
    public Context context;
    public ImageButton closeButton;
    public LinearLayout toFriendsLayout;
    public LinearLayout friendsCircleLayout;
    public ShareTypeListener shareListener;
    public ShareClickListener clickListener;
    /**
     * These codes are passed to ShareTypeListener.shareType. Each has its own value, so the
     * receiver can tell the two targets apart.
     */
    public static final int SHARE_TO_FRIENDS = 1001;//分享到朋友
    public static final int SHARE_TO_MOMENTS = 1002;//分享到朋友圈

    public BottomWxShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // The content view must be set before initViews runs, because findViewById searches inside
        // it.
        setContentView(R.layout.wx_share_dialog);
        initViews();
    }

    public final void initViews() {
        closeButton = findViewById(R.id.btn_close);
        toFriendsLayout = findViewById(R.id.ll_ToFirends);
        friendsCircleLayout = findViewById(R.id.ll_frendsCycle);
        clickListener = new ShareClickListener();
        closeButton.setOnClickListener(clickListener);
        toFriendsLayout.setOnClickListener(clickListener);
        friendsCircleLayout.setOnClickListener(clickListener);
    }


    /**
     * This listener is optional. Without it, tapping a target still reports the share and closes
     * the sheet.
     */
    public void setShareListener(ShareTypeListener listener) {
        this.shareListener = listener;
    }


    @Override
    public void show() {
        super.show();
    }

    public class ShareClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Views are told apart by id. A click from any other view goes straight to the
            // tracking call.
            int id = v.getId();
            if (id == R.id.btn_close) {
                dismiss();
            } else if (id == R.id.ll_ToFirends) {
                if (shareListener != null)
                    shareListener.shareType(SHARE_TO_FRIENDS);
                PayManager.getInstance().reportShare();
                dismiss();
            } else if (id == R.id.ll_frendsCycle) {
                if (shareListener != null)
                    shareListener.shareType(SHARE_TO_MOMENTS);
                PayManager.getInstance().reportShare();
                dismiss();
            }
            // Runs for every click, including on the close button, after any dismiss() above has
            // run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface ShareTypeListener {
        void shareType(int type);
    }

}
