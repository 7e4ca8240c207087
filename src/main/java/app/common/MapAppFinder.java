/*
 * Scans the installed packages for three known navigation apps and builds one MapItem per match,
 * labelled from string resources with false as the second argument. Both methods return null when
 * the package list is null or empty. They return an empty list when none of the apps is installed.
 */
package app.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MapItem;

import java.util.ArrayList;
import java.util.List;

public class MapAppFinder {
    public static List<MapItem> getInstalledMapItems() {
        PackageManager pm = DalviVoApp.getMyApplication().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages == null || packages.size() == 0) {
            return null;
        }
        List<MapItem> mapItems = new ArrayList<>();
        for (PackageInfo info : packages) {
            // Matching is on the exact package name, so each installed app adds one item, in the
            // order the package manager lists the packages.
            switch (info.packageName) {
                case "com.autonavi.minimap":
                    mapItems.add(new MapItem(ResourceUtils.getString(R.string.a_map), false));
                    break;
                case "com.baidu.BaiduMap":
                    mapItems.add(new MapItem(ResourceUtils.getString(R.string.bd_map), false));
                    break;
                default:
                    break;
            }
        }
        // Tencent is looked for in a second pass, so in this method its item always comes after
        // the other two.
        if (mapItems.size() < 3) {
            for (PackageInfo info : packages) {
                switch (info.packageName) {
                    case "com.tencent.map":
                        mapItems.add(new MapItem(ResourceUtils.getString(R.string.tx_map), false));
                        break;
                    default:
                        break;
                }
            }
        }
        return mapItems;
    }

    public static List<MapItem> collectInstalledMapItems() {
        PackageManager pm = DalviVoApp.getMyApplication().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages == null || packages.size() == 0) return null;
        List<MapItem> mapItems = new ArrayList<MapItem>();
        // One pass covers all three package names, so the items keep the package manager's order.
        for (PackageInfo info : packages) {
            switch (info.packageName) {
                case "com.autonavi.minimap":
                    mapItems.add(new MapItem(ResourceUtils.getString(R.string.a_map), false));
                    break;
                case "com.baidu.BaiduMap":
                    mapItems.add(new MapItem(ResourceUtils.getString(R.string.bd_map), false));
                    break;
                case "com.tencent.map":
                    mapItems.add(new MapItem(ResourceUtils.getString(R.string.tx_map), false));
                    break;
                default:
                    break;
            }
        }
        return mapItems;
    }
}
