// Stand-in for ActivityRouter's Routers (com.github.mzule:activityrouter), written from the
// project's callers. Opens links such as dalvivo://orderdetail/123?from=push: the host and the
// path segments are matched against the route patterns of the @Router annotations ("orderdetail/:orderid");
// each ":name" part and each query parameter arrives as an extra (int for the names an annotation
// lists in intParams, String otherwise), and the whole link as KEY_RAW_URL. The scheme is not part
// of a route. The route table is built on first use from the activities the app's manifest
// declares (PackageManager, GET_ACTIVITIES) that carry @Router; where two screens declare the same
// route, the one declared first in the manifest wins.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Routers {

    /** Extra holding the link that was opened, as a string. */
    public static final String KEY_RAW_URL = "router_raw_url";

    private static List<Route> routes;

    private static final class Route {
        final String[] segments;
        final Class<?> target;
        final Set<String> intParams;

        Route(String[] segments, Class<?> target, Set<String> intParams) {
            this.segments = segments;
            this.target = target;
            this.intParams = intParams;
        }
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return open(context, url == null ? null : Uri.parse(url), callback);
    }

    /**
     * Asks the callback first (true from beforeOpen means it handled the link), then starts the
     * matching screen. Returns whether the link was handled.
     */
    public static boolean open(Context context, Uri uri, RouterCallback callback) {
        if (uri == null) {
            return false;
        }
        if (callback != null && callback.beforeOpen(context, uri)) {
            return true;
        }
        Intent intent = resolve(context, uri);
        if (intent == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
        if (callback != null) {
            callback.afterOpen(context, uri);
        }
        return true;
    }

    /** The intent for the screen the link leads to, with its extras; null when no route matches. */
    public static Intent resolve(Context context, String url) {
        return url == null ? null : resolve(context, Uri.parse(url));
    }

    public static Intent resolve(Context context, Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        parts.add(uri.getHost());
        for (String segment : uri.getPathSegments()) {
            if (!segment.isEmpty()) {
                parts.add(segment);
            }
        }
        for (Route route : routes(context)) {
            if (!matches(route, parts)) {
                continue;
            }
            Intent intent = new Intent(context, route.target);
            for (int i = 0; i < route.segments.length; i++) {
                if (route.segments[i].startsWith(":")) {
                    putParam(intent, route, route.segments[i].substring(1), parts.get(i));
                }
            }
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    putParam(intent, route, name, uri.getQueryParameter(name));
                }
            }
            intent.putExtra(KEY_RAW_URL, uri.toString());
            return intent;
        }
        return null;
    }

    private static boolean matches(Route route, List<String> parts) {
        if (route.segments.length != parts.size()) {
            return false;
        }
        for (int i = 0; i < route.segments.length; i++) {
            String segment = route.segments[i];
            if (!segment.startsWith(":") && !segment.equalsIgnoreCase(parts.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static void putParam(Intent intent, Route route, String name, String value) {
        if (route.intParams.contains(name)) {
            try {
                intent.putExtra(name, Integer.parseInt(value));
                return;
            } catch (NumberFormatException e) {
                // not a number: passed on as text below
            }
        }
        intent.putExtra(name, value);
    }

    private static synchronized List<Route> routes(Context context) {
        if (routes == null) {
            routes = loadRoutes(context);
        }
        return routes;
    }

    private static List<Route> loadRoutes(Context context) {
        List<Route> list = new ArrayList<>();
        ActivityInfo[] activities;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            activities = info.activities;
        } catch (PackageManager.NameNotFoundException e) {
            return list;
        }
        if (activities == null) {
            return list;
        }
        for (ActivityInfo activity : activities) {
            Class<?> type;
            try {
                type = Class.forName(activity.name, false, context.getClassLoader());
            } catch (Throwable e) {
                continue;
            }
            Router router = type.getAnnotation(Router.class);
            if (router == null) {
                continue;
            }
            Set<String> intParams = new HashSet<>();
            for (String names : router.intParams()) {
                for (String name : names.split(",")) {
                    intParams.add(name.trim());
                }
            }
            for (String pattern : router.value()) {
                List<String> segments = new ArrayList<>();
                for (String segment : pattern.split("/")) {
                    if (!segment.trim().isEmpty()) {
                        segments.add(segment.trim());
                    }
                }
                if (!segments.isEmpty()) {
                    list.add(new Route(segments.toArray(new String[0]), type, intParams));
                }
            }
        }
        return Collections.unmodifiableList(list);
    }
}
