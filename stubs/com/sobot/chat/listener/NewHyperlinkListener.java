// Stand-in for Sobot's NewHyperlinkListener (customer service chat host: not available here).
package com.sobot.chat.listener;

public interface NewHyperlinkListener {
    boolean onUrlClick(String url);

    boolean onEmailClick(String email);

    boolean onPhoneClick(String phone);
}
