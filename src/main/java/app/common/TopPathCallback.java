/*
 * Records the saved top image path on a map icon entity, clears its top bitmap string, and writes
 * the entity through the DAO held by the MapIconObserver. The same entity object is also given to
 * the background callback, so the later write carries both paths.
 */
package app.common;

import android.text.TextUtils;

import com.jaldelin.dalvivo.module.home.model.MapIconEntity;
import com.jaldelin.dalvivo.module.home.model.MapIconEntityDao;

public class TopPathCallback implements TextCallback {
    public final TopBitmapTarget bitmapTarget;

    public TopPathCallback(TopBitmapTarget bitmapTarget) {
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
            bitmapTarget.entity.setTopPath(path);
            bitmapTarget.entity.setTopBitmap("");
            bitmapTarget.observer.dao.insertInTx(bitmapTarget.entity);
            return;
        }
        bitmapTarget.entity.setTopPath(path);
        bitmapTarget.entity.setTopBitmap("");
        bitmapTarget.observer.dao.updateInTx(bitmapTarget.entity);
    }
}
