/*
 * Records the saved background image path on a map icon entity and writes that entity through the
 * DAO held by the MapIconObserver. The same entity object is also given to the top-image callback,
 * so the later write carries both paths.
 */
package app.common;

import android.text.TextUtils;

import com.jaldelin.dalvivo.module.home.model.MapIconEntity;
import com.jaldelin.dalvivo.module.home.model.MapIconEntityDao;

public class BgPathCallback implements TextCallback {
    public final BgBitmapTarget bitmapTarget;

    public BgPathCallback(BgBitmapTarget bitmapTarget) {
        this.bitmapTarget = bitmapTarget;
    }

    @Override
    public void onResult(String path) {
        // An empty or null path is ignored, and the stored row stays as it was.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The lookup by icon id only decides between insert and update; values in the stored row
        // are not copied into the entity.
        MapIconEntity mapIconEntity = (MapIconEntity) bitmapTarget.observer.dao.queryBuilder().where(MapIconEntityDao.Properties.iconId.eq(bitmapTarget.entity.getIconId())).build().unique();
        if (mapIconEntity == null) {
            bitmapTarget.entity.setBgPath(path);
            bitmapTarget.entity.setBgBitmap("");
            bitmapTarget.observer.dao.insertInTx(bitmapTarget.entity);
            return;
        }
        bitmapTarget.entity.setBgPath(path);
        bitmapTarget.entity.setBgBitmap("");
        bitmapTarget.observer.dao.updateInTx(bitmapTarget.entity);
    }
}
