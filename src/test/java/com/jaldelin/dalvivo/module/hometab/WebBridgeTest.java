/*
 * Tests the script bridge a `WebActivity` gives its page, reached through "我的", settings and the
 * agreement row by `openAgreement`. Each test takes the bridge with `WebActivity.getJsBridge` and
 * calls it as the page's script would. Answers reach the page as `javascript:` URLs loaded into
 * the web view, so the tests read the last loaded URL. The calls covered are the token, app and
 * web links, the clipboard, the file list, starting an app screen, signing, and the map search
 * result.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;

import app.common.CacheDirUtil;
import app.webbridge.JsBridge;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.map.MapSearchActivity;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import com.jaldelin.dalvivo.module.splash.activity.SplashActivity;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import gateway.GatewayServer;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** A web page the app opens ("我的" → settings → 用户协议) asks the app's script bridge for the log-in token and opens an app page by its link. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void thePageGetsTheTokenAndOpensAnAppPage() throws Exception {
        String phone = "13800000313";
        GatewayServer server = GatewayServer.shared();
        WebActivity page = openAgreement(phone);
        String loaded = Shadows.shadowOf(page.web_info_detail).getLastLoadedUrl();
        // The page is loaded from the gateway's own base URL under "dist/".
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "dist/"));
        // the page's place (lin_root, which the web view fills; Robolectric's web view doesn't measure itself) under
        // its title bar, which has a back button and a title to read
        assertTrue(HomeScreen.shown(page.mLinRoot));
        assertTrue(HomeScreen.shown(page.back));
        assertTrue(HomeScreen.shown(page.webTitle));

        // getToken: the token the gateway knows for the user
        String token = WebActivity.getJsBridge(page).getToken(null);
        // The gateway maps the token back to a phone, which must be the logged-in user's.
        assertEquals(phone, server.state().phoneOf(token));

        // openURL with an app link, as the page's script calls it: the profile page, with the user's name
        WebActivity.getJsBridge(page).openURL(new JSONObject().put("url", "dalvivo://userinfo"));
        UserInfoActivity_ info = HomeScreen.next(page, UserInfoActivity_.class);
        // The profile page shows the gateway's nickname for the user, showing it loaded for this
        // user.
        HomeScreen.assertReads(server.state().user(phone).getString("nickName"), info.userInforTvNick);
    }

    @Test
    public void aPageOpenedByThePageKeepsAValueThatHoldsAnEqualsSign() throws Exception {
        String phone = "13800000314";
        GatewayServer server = GatewayServer.shared();
        WebActivity page = openAgreement(phone);

        // openURL with a web address whose code ends in base64's padding, as the page's script calls it
        WebActivity.getJsBridge(page).openURL(new JSONObject().put("url", server.baseUrl() + "dist/#/activity?code=a1b2=="));
        WebActivity next = HomeScreen.next(page, WebActivity.class);
        String loaded = Shadows.shadowOf(next.web_info_detail).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "dist/#/activity?"));
        // Splitting on "?" and "&" yields whole parameters, so "code=a1b2==" must survive with
        // both "=" signs.
        assertTrue(loaded, Arrays.asList(loaded.split("[?&]")).contains("code=a1b2=="));
    }

    @Test
    public void thePageGetsTheClipboardTextAsAString() throws Exception {
        WebActivity page = openAgreement("13800000315");
        JsBridge bridge = WebActivity.getJsBridge(page);
        bridge.setClipboard("see you at 8");
        bridge.getClipboard("pasted");
        // The clipboard answer arrives as a later URL load, hence the idle before reading it.
        HomeScreen.idle(1);
        // The callback name is called with the text as a quoted script string.
        assertEquals("javascript:pasted(\"see you at 8\")", Shadows.shadowOf(page.web_info_detail).getLastLoadedUrl());
    }

    @Test
    public void theFileListShowsTheLogFolderOnly() throws Exception {
        WebActivity page = openAgreement("13800000316");
        JsBridge bridge = WebActivity.getJsBridge(page);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logDir = CacheDirUtil.getLogDir();
        File log = new File(logDir, "trip.txt");
        try (FileWriter out = new FileWriter(log)) {
            out.write("opened");
        }
        bridge.getFileList(new JSONObject().put("callback", "listed").put("fileName", logDir.getPath()));
        HomeScreen.idle(1);
        // The list holds exactly the one file written, as a JSON array of full paths.
        assertEquals("javascript:listed([\"" + log.getPath() + "\"])", Shadows.shadowOf(page.web_info_detail).getLastLoadedUrl());

        // the app's own data folder (its settings, files) is not listed to the page
        bridge.getFileList(new JSONObject().put("callback", "listed").put("fileName", page.getFilesDir().getParent()));
        HomeScreen.idle(1);
        // Asking for the parent of the app's files folder returns an empty array.
        assertEquals("javascript:listed([])", Shadows.shadowOf(page.web_info_detail).getLastLoadedUrl());
    }

    @Test
    public void thePageStartsOnlyAnAppsLauncherScreenByItsClassName() throws Exception {
        WebActivity page = openAgreement("13800000317");
        JsBridge bridge = WebActivity.getJsBridge(page);
        // Naming the settings screen of the app's own package returns false and starts nothing.
        assertFalse(bridge.startAppWithPkgName(new JSONObject().put("pkgName", page.getPackageName())
                .put("className", SetActivity.class.getName())));
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());

        assertTrue(bridge.startAppWithPkgName(new JSONObject().put("pkgName", page.getPackageName())
                .put("className", SplashActivity.class.getName())));
        // SplashActivity is accepted and is the activity actually started.
        assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppsSecretSignsOnlyTheAppsOwnPayload() throws Exception {
        WebActivity page = openAgreement("13800000318");
        String token = WebActivity.getJsBridge(page).jwt(new JSONObject().put("secret", "").put("payload", "{\"iss\":\"page\"}"));
        // After the "AppBearer " prefix, the token's dot-separated middle part is the payload, in
        // URL-safe base64.
        String payload = new String(Base64.decode(token.substring("AppBearer ".length()).split("\\.")[1], Base64.URL_SAFE));
        // The signed payload must carry the app's `clientId`, a field the page's own payload
        // lacks.
        assertTrue(payload, payload.contains("\"clientId\":\"Android_"));
    }

    @Test
    public void aPlacePickedOnTheSearchMapReachesThePageAsItIs() throws Exception {
        WebActivity page = openAgreement("13800000363");

        // openDalviVoSearchMap, as the page's script calls it; the map search answers with a place whose name has an apostrophe
        WebActivity.getJsBridge(page).openDalviVoSearchMap(new JSONObject().put("funName", "onPlace"));
        ShadowActivity.IntentForResult search = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MapSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        String place = new JSONObject().put("poiName", "Kate's Café").put("poiAddress", "西湖区 1号").toString();
        // The result gives the place JSON and the callback name that the page passed as `funName`.
        Shadows.shadowOf(page).receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putExtra("bundle_data", place).putExtra("bundle_data_ext1", "onPlace"));

        String script = Shadows.shadowOf(page.web_info_detail).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:onPlace(") && script.endsWith(");"));
        // The argument is cut from between "onPlace(" and ");", then parsed inside "[...]" as a
        // JSON value. It must equal the place string exactly, so the apostrophe and "é" arrive as
        // one intact string.
        String argument = script.substring("javascript:onPlace(".length(), script.length() - ");".length());
        assertEquals(place, new JSONArray("[" + argument + "]").getString(0));
    }

    /** "我的" → settings → 用户协议, for a logged-in user with this phone. */
    private static WebActivity openAgreement(String phone) throws Exception {
        // The user is logged in with this phone by `MineTab.open`, so the page's bridge answers
        // for that user.
        HomeMineFragment mine = MineTab.open(phone);
        HomeScreen.press(mine.getView().findViewById(R.id.lin_setting));
        SetActivity set = HomeScreen.next(mine.getActivity(), SetActivity.class);
        HomeScreen.press(set.findViewById(R.id.agreement_rl));
        return HomeScreen.next(set, WebActivity.class);
    }
}
