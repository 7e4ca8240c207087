/*
 * Starts caching of map icon images by emitting each entity in the list to one MapIconObserver
 * that holds the icon DAO. Subscription and delivery both run on the Android main thread, so the
 * entities are handled there one after another.
 */
package app.common;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.home.model.MapIconEntity;
import com.jaldelin.dalvivo.module.home.model.MapIconEntityDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MapIconCacher {

    /**
     * 缓存网站获取的图标
     */
    public static void cacheMapIcons(List<MapIconEntity> mapIconEntities) {
        final MapIconEntityDao mapIconEntityDao = DalviVoApp.getDbInstance().getMapIconEntityDao();
        Observable.fromIterable(mapIconEntities)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MapIconObserver(mapIconEntityDao));
    }
}
