/*
 * Entry activity for external URIs that decides where the app opens. onCreate first tries
 * handleRouterUri, which splits the query at its first '=' into routerName and routerUrl; a name
 * of "router" with a non-empty URL opens HomeActivity with a rebuilt URI. If that does not apply,
 * onCreate records any channelId for analytics and calls routeToUrl with the full URI. If that
 * also returns false, it starts HomeActivity plainly. Each path that starts another screen also
 * finishes this one.
 */
package com.jaldelin.dalvivo.module.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.LogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.concurrent.ConcurrentHashMap;

import app.common.RentalEventReporter;
import app.common.UrlParams;

public class RouterActivity extends Activity {
    /**
     * Set by handleRouterUri and reset to empty at the start of each call that has a non-null URI.
     */
    public String routerName, routerUrl;

    /**
     * 外部路由表
     */
    public final boolean handleRouterUri(Uri uri) {
        // Any exception here is printed and swallowed, so a malformed URI just makes the method
        // return false.
        try {
            if (null != uri) {
                String uriString = uri.toString();
                String encodedQuery = uri.getEncodedQuery();
                LogUtil.e("uri:" + uriString);
                LogUtil.e("encodedQuery:" + encodedQuery);
                routerName = "";
                routerUrl = "";
                if (!TextUtils.isEmpty(encodedQuery)) {
                    int length = encodedQuery.length();
                    // With no '=' the index becomes the query length, so the whole query is the
                    // name and routerUrl stays empty.
                    int firstEqual = encodedQuery.indexOf('=', 0);
                    if (firstEqual > length || firstEqual == -1) {
                        firstEqual = length;
                    }
                    // Only the first '=' splits the query: "router=home%2Fpage%3Fa%3D1" gives name
                    // "router" and URL "home/page?a=1", and "router=a&b=c" gives URL "a&b=c".
                    routerName = Uri.decode(encodedQuery.substring(0, firstEqual));
                    // If '=' is the last character, as in "router=", the index steps to 7, which
                    // equals the length, so routerUrl stays empty.
                    if (++firstEqual < length) {
                        routerUrl = Uri.decode(encodedQuery.substring(firstEqual, length));
                    }
                    // This is a substring test on the raw query, and the value is stored in the
                    // app singleton whether or not routing then works.
                    if (encodedQuery.contains("disExtActivityInfo")) {
                        DalviVoApp.getInstance().setDisExtActivityInfo(uri.getQueryParameter("disExtActivityInfo"));
                    }
                }
                LogUtil.e("routerName:" + routerName);
                LogUtil.e("routerUrl:" + routerUrl);
                if (!TextUtils.isEmpty(routerName)) {
                    if ("router".equals(routerName)) {
                        if (!TextUtils.isEmpty(routerUrl)) {
                            // The URL gets the app's custom scheme prepended before HomeActivity
                            // receives it as the "router" extra; finish keeps this activity out of
                            // the back stack.
                            Uri data = Uri.parse("dalvivo://" + routerUrl);
                            Intent intent = new Intent(this, HomeActivity.class);
                            intent.putExtra("router", data);
                            startActivity(intent);
                            finish();
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a null URI, a name other than "router", an empty URL, or an exception.
        return false;
    }

    /**
     * Returns false at once for an empty URL. Otherwise it either hands the URL to
     * ViewUtil.openUrl when AppManager tracks at least one activity, or starts HomeActivity with
     * the URL as the "router" extra.
     */
    public final boolean routeToUrl(String routerUrl) {
        if (TextUtils.isEmpty(routerUrl)) {
            return false;
        }
        boolean flag;
        if (AppManager.getAppManager().getAllActivity() != null && AppManager.getAppManager().getAllActivity().size() > 0) {
            // finish is called before openUrl, so this activity closes even when openUrl returns
            // false; onCreate then starts HomeActivity as a fallback.
            finish();
            flag = ViewUtil.openUrl(routerUrl);
        } else {
            // Unlike handleRouterUri, the full URI is passed as it is, with no scheme prepended.
            Uri data = Uri.parse(routerUrl);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("router", data);
            startActivity(intent);
            finish();
            flag = true;
        }
        return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        LogUtil.e("RouterActivity" + uri);
        // A handled URI has already started HomeActivity and finished this activity, so nothing
        // more runs.
        if (handleRouterUri(uri)) {
            return;
        }
        // A null URI becomes an empty string, which skips channel recording and makes routeToUrl
        // return false, leading to the plain HomeActivity start.
        String url = uri != null ? uri.toString() : "";
        LogUtil.e("RouterActivity"+url);
        // Any exception while parsing or reporting the channel is swallowed, so routing below
        // still runs.
        try {
            if (!TextUtils.isEmpty(url) && url.contains("channelId")) {
                String channelId;
                ConcurrentHashMap<String, String> queryParams = UrlParams.parseQuery(url);
                if (queryParams != null && !queryParams.isEmpty()) {
                    channelId = queryParams.get("channelId");
                } else {
                    // An empty or null parameter map reports an empty channel id, not null.
                    channelId = "";
                }
                RentalEventReporter.getInstance().reportRecordChannelId(channelId, uri.toString()); // 记录渠道参数
            }
        } catch (Exception exception) {
        }
        // When routeToUrl returns false, the plain HomeActivity start below runs; in the openUrl
        // case this activity has already been finished once.
        if (!routeToUrl(url)) {
            ViewUtil.startActivity(HomeActivity.class);
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only forwards the new intent to push analytics; routing runs only in onCreate, so a URI
        // delivered to a running instance is not routed.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
