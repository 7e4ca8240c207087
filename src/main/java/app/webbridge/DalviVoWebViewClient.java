/*
 * Intercepts navigation in a WebView and decides for each URL where it goes. App router links,
 * tel: links, and fixed or whitelisted external schemes are handed to other activities, other
 * non-web schemes are dropped, and http(s) pages are reloaded in the same WebView with extra
 * request headers. Those headers come from two strings set on the client, headerExtension and
 * jsonHeaders, plus a user token and a signed Authorization header for mobility hosts. Every
 * branch of shouldOverrideUrlLoading returns true, so the WebView never navigates on its own.
 * Certificate errors cancel the load.
 */
package app.webbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.DalviVoSignUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppPrefs;
import app.common.StringUtils;
import app.common.UrlParams;

public class DalviVoWebViewClient extends WebViewClient {

    public Activity activity;
    /**
     * JSON object text whose keys and string values are sent as headers on non-mobility loads;
     * when empty, nothing is added from it.
     */
    public String jsonHeaders = "";
    /**
     * Query-style text that may carry a GFheaderExtension entry of the form key__value, which
     * becomes one extra header.
     */
    public String headerExtension = "";

    public DalviVoWebViewClient(Activity activity){
        this.activity = activity;
    }


    /**
     * True for URLs that should leave the WebView for another app. Fixed schemes are checked first
     * and need no whitelist entry, then any prefix from the stored open whitelist. An empty URL
     * gives false, and an empty whitelist gives false for anything not fixed.
     */
    public final boolean isExternalScheme(String url){
        if (StringUtils.isEmptyString(url)){
            return false;
        }

        if (url.startsWith("alipay:") || url.startsWith("alipays:") || url.startsWith("weixin:")){
            return true;
        }

        if (url.startsWith("androidamap://") || url.startsWith("amapuri://")){
            return true;
        }

        String whiteList = AppPrefs.getOpenWhiteList();
        if (StringUtils.isEmptyString(whiteList)){
            return false;
        }

        // each non-empty part between '@' separators is an allowed prefix
        String[] arr = whiteList.split("@");
        for (String prefix : arr){
            if (!prefix.isEmpty() && url.startsWith(prefix)){
                return true;
            }
        }

        return false;
    }

    /**
     * True when url is on pageUrl's host, ignoring case. A null URL, a null page, a URL without a
     * host, or a plain http URL where the page is https gives false.
     */
    public static boolean isSameHost(String url, String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(page.getHost())
                && !("https".equalsIgnoreCase(page.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme()));
    }

    /**
     * Matches the host exactly or as a subdomain after lowercasing with the root locale. For
     * example, api.Mobility.example passes, while xmobility.example fails because the suffix needs
     * its leading dot. A URI without a host, such as tel:123, gives false.
     */
    public static boolean isMobilityHost(Uri uri){
        String host = uri.getHost();
        if (host == null){
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        return host.equals("mobility.example") || host.endsWith(".mobility.example");
    }

    public void setJsonHeaders(String headers){
        this.jsonHeaders = headers;
    }

    public void setHeaderExtension(String headerExtension) {
        this.headerExtension = headerExtension;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load instead of proceeding, so the page stays
        // unloaded.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtil.e("==========shouldOverrideUrlLoadingurl==============="+url);
        // With no live activity there is nothing to start intents from, so the navigation is
        // swallowed.
        if (activity == null || activity.isDestroyed()) {
            return true;
        }

        Uri uri = Uri.parse(url);

        // Checks run in a fixed order, and a URL caught by an earlier check never reaches the
        // header logic.
        if(EnvUtil.isDalvivoRouter(url)){
            Routers.open(activity, Uri.parse(url), DalviVoApp.getInstance().provideRouterCallback());
            return true;
        }

        if (url.startsWith("tel:")){
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(dialIntent);
            return true;
        }

        // Any exception from launching is printed, and the URL is still consumed.
        if (isExternalScheme(url)){
            try {
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                ViewUtil.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
            
            return true;
        }

        // Any other non-web scheme is consumed without action.
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())){
            return true;
        }

        Map<String,String> additionalHttpHeaders = new HashMap<>();
        // For example, if parsing yields GFheaderExtension=X-Tag__abc, the header X-Tag: abc is
        // added. A value with no separator, or with more than one such as a__b__c, does not split
        // into exactly two parts and is ignored.
        if (!TextUtils.isEmpty(headerExtension) && headerExtension.contains("GFheaderExtension")){
            ConcurrentHashMap<String, String> params = UrlParams.parseQuery(headerExtension);
            if(params != null && !params.isEmpty()) {
                String GFheaderExtensionFromH5 = params.get("GFheaderExtension");

                if (!TextUtils.isEmpty(GFheaderExtensionFromH5)){
                    String[] splitStr = GFheaderExtensionFromH5.split("__");
                    if(splitStr.length == 2) {
                        String key = splitStr[0];
                        String value = splitStr[1];
                        additionalHttpHeaders.put(key,value);
                    }
                }
            }
        }


        // Mobility hosts get the user token and a signed bearer header, which overwrite any
        // same-named extension header; jsonHeaders is not applied on this path.
        if(isMobilityHost(uri)) {
            additionalHttpHeaders.put("GOFUNAUTHORIZATION", AppPrefs.getUserToken());
            additionalHttpHeaders.put("Authorization", "DalviVoBearer " + DalviVoSignUtil.getJwtSign());
            JSHookAop.loadUrl(webView,url,additionalHttpHeaders);
            webView.loadUrl(url,additionalHttpHeaders);
        }else{
            if (!TextUtils.isEmpty(jsonHeaders)) {

                try {
                    JSONObject object = new JSONObject(jsonHeaders);
                    Iterator<String> it = object.keys();
                    Map<String, String> parsedHeaders = new HashMap<>();

                    while (it.hasNext()) {
                        String key = it.next();
                        String value = object.getString(key);
                        parsedHeaders.put(key, value);
                    }
                    // Parsed headers are merged only after the whole object is read, and they win
                    // over an extension header with the same key.
                    additionalHttpHeaders.putAll(parsedHeaders);


                    JSHookAop.loadUrl(webView,url,additionalHttpHeaders);
                    webView.loadUrl(url, additionalHttpHeaders);
                    return true;
                } catch (JSONException e) {
                    // Malformed JSON drops all of jsonHeaders, and the page still loads with only
                    // the extension headers.
                    JSHookAop.loadUrl(webView,url,additionalHttpHeaders);
                    webView.loadUrl(url, additionalHttpHeaders);
                    return true;
                }
            } else {
                // With no headers at all, the plain loadUrl overload is used.
                if (additionalHttpHeaders.isEmpty()) {
                    JSHookAop.loadUrl(webView,url);
                    webView.loadUrl(url);
                    return true;
                }
                JSHookAop.loadUrl(webView,url,additionalHttpHeaders);
                webView.loadUrl(url, additionalHttpHeaders);
                return true;
            }

        }

        // Reached only from the mobility branch; every path in this method returns true.
        return true;
    }
}
