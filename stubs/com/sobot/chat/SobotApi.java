// Stand-in for Sobot's SobotApi (customer service chat host: not available here).
// Plain: opening the chat shows a Toast saying that the chat isn't available here.
package com.sobot.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.NewHyperlinkListener;

public class SobotApi {
    public static final String NOT_AVAILABLE = "在线客服暂不可用 (customer service chat is not available here)";

    private static NewHyperlinkListener hyperlinkListener;

    public static void setNewHyperlinkListener(NewHyperlinkListener listener) {
        hyperlinkListener = listener;
    }

    public static NewHyperlinkListener getNewHyperlinkListener() {
        return hyperlinkListener;
    }

    public static void startSobotChat(final Context context, Information info) {
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
