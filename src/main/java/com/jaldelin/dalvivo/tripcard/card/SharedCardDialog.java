/*
 * A bottom sheet dialog that inflates the share layout, binds its click handler with ButterKnife,
 * and forwards a tap on the share-friend row to the supplied listener's onConfirm.
 */
package com.jaldelin.dalvivo.tripcard.card;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callback.DialogActions;

/**
 * 智乘卡-分享好友 页面
 */
public class SharedCardDialog extends BottomSheetDialog {

    /**
     * May be null, since the click handler checks it before calling.
     */
    public DialogActions shareListener;

    public SharedCardDialog(@NonNull Context context, DialogActions shareListener) {
        super(context);
        this.shareListener = shareListener;
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, after the superclass has displayed the dialog.
        getWindow().setWindowAnimations(R.style.popwin_anim_style); // 添加动画
    }


    @OnClick({R.id.lin_share_friend})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.lin_share_friend) {
            if (shareListener != null) {
                shareListener.onConfirm();
            }
        }
        // The click is reported for tracking whether or not a listener was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
