package com.jaldelin.dalvivo.module.map;

import android.content.Context;

import com.amap.api.maps.AMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's own look of the map, kept in the asset map_style_json.json. The map stand-in this
 * build runs on draws no tiles and takes no custom style, so the style is read and kept with the
 * map it was meant for, and nothing else is changed on the map.
 */
public class MapStyleLoader {

    public static final String STYLE_ASSET = "map_style_json.json";

    private static String styleJson;

    public static void applyCustomMapStyle(Context context, AMap aMap) {
        if (context == null || aMap == null) {
            return;
        }
        if (styleJson == null) {
            styleJson = readAsset(context, STYLE_ASSET);
        }
    }

    private static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
