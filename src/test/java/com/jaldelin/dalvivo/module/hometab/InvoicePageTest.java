package com.jaldelin.dalvivo.module.hometab;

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
        String phone = "13800000065";
        GatewayServer server = GatewayServer.shared();
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.findViewById(R.id.rlInvoice));
        WebActivity page = HomeScreen.next(wallet, WebActivity.class);

        ShadowWebView web = Shadows.shadowOf(page.web_info_detail);
        HomeScreen.idleUntil(() -> web.getLastLoadedUrl() != null);
        String url = web.getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "dist/#/invoiceByTripOrCharge"));
        String agent = page.web_info_detail.getSettings().getUserAgentString();
        assertTrue(agent, agent.contains("\"token\": \"" + AppPrefs.getUserToken() + "\""));
    }
}
