/*
 * Checks how the wallet's invoice row opens a web page and how that page's user agent carries the
 * login token. The first case waits for the first URL load and checks that the URL lies on the
 * gateway's base URL at the invoice route and that the agent holds the token. The second case
 * feeds links to the page's own WebViewClient. The token leaves the agent for a link to a foreign
 * host and comes back for a link on the gateway's host. So the agent is set again on each
 * navigation, not only once when the page opens.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.AppPrefs;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** The wallet's invoice row opens the H5 host's invoice page with the user's token. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePageTest {

    @Test
    public void theInvoicePageOpensWithTheToken() throws Exception {
        // A phone of its own, so this user's login and token stay apart from the other cases in
        // this class.
        String phone = "13800000065";
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.findViewById(R.id.rlInvoice));
        WebActivity page = HomeScreen.next(wallet, WebActivity.class);

        // The shadow records each URL handed to loadUrl, which lets the test read what the page
        // actually loaded.
        ShadowWebView web = Shadows.shadowOf(page.web_info_detail);
        // The first load can come after the activity is already up, so the test polls until a URL
        // has been recorded.
        HomeScreen.idleUntil(() -> web.getLastLoadedUrl() != null);
        String url = web.getLastLoadedUrl();
        // The H5 host is the gateway's own base URL, with the invoice route after the dist/#/
        // hash.
        assertTrue(url, url.startsWith(server.baseUrl() + "dist/#/invoiceByTripOrCharge"));
        String agent = page.web_info_detail.getSettings().getUserAgentString();
        // The token sits in the agent as a quoted JSON pair, "token": "<value>", matched here
        // against the stored login token.
        assertTrue(agent, agent.contains("\"token\": \"" + AppPrefs.getUserToken() + "\""));
    }

    /** A link from the invoice page to another host loads without the token in the agent; one back to the H5 host has it again. */
    @Test
    public void aLinkToAnotherHostLoadsWithoutTheToken() throws Exception {
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet("13800000361");
        HomeScreen.press(wallet.findViewById(R.id.rlInvoice));
        WebActivity page = HomeScreen.next(wallet, WebActivity.class);
        ShadowWebView web = Shadows.shadowOf(page.web_info_detail);
        HomeScreen.idleUntil(() -> web.getLastLoadedUrl() != null);

        // Calling the client directly stands for the page following a link; the next assertion
        // shows that the client loads the URL itself.
        web.getWebViewClient().shouldOverrideUrlLoading(page.web_info_detail, "https://partner.example/help");
        assertEquals("https://partner.example/help", web.getLastLoadedUrl());
        String agent = page.web_info_detail.getSettings().getUserAgentString();
        // Not even the key is left, so the token is stripped from the agent rather than blanked.
        assertFalse(agent, agent.contains("\"token\""));

        // A link back under the gateway's base URL puts the same stored token back into the agent.
        web.getWebViewClient().shouldOverrideUrlLoading(page.web_info_detail, server.baseUrl() + "dist/#/invoiceHistory");
        agent = page.web_info_detail.getSettings().getUserAgentString();
        assertTrue(agent, agent.contains("\"token\": \"" + AppPrefs.getUserToken() + "\""));
    }
}
