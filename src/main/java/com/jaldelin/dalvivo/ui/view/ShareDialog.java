package com.jaldelin.dalvivo.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The WeChat share sheet (BottomWxShareDialog) as the order pages use it: the choice, 1001 for
 * friends or 1002 for moments, goes to a ShareListener.
 */
public class ShareDialog extends BottomWxShareDialog {

    public interface ShareListener {
        void onShare(int position);
    }

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    public void setShareListener(final ShareListener listener) {
        setShareListener(new ShareTypeListener() {
            @Override
            public void shareType(int type) {
                if (listener != null) {
                    listener.onShare(type);
                }
            }
        });
    }
}
