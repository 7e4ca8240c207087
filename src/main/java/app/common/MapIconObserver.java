/*
 * Receives map icon entities one at a time and starts a Glide bitmap load for each non-empty top
 * and background image URL. Each target keeps a reference back to this observer to reach its DAO.
 * Both targets get the same entity object, so the two saved paths end up on one record.
 */
package app.common;

import android.text.TextUtils;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.module.home.model.MapIconEntity;
import com.jaldelin.dalvivo.module.home.model.MapIconEntityDao;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MapIconObserver implements Observer<MapIconEntity> {
    public final MapIconEntityDao dao;

    public MapIconObserver(MapIconEntityDao mapIconEntityDao) {
        this.dao = mapIconEntityDao;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MapIconEntity mapIconEntity) {
        // An entity with neither URL is never written to the database by this chain.
        if (!TextUtils.isEmpty(mapIconEntity.getTopImg())) {
            GlideUtils.with(DalviVoApp.getMyApplication())
                    .asBitmap()
                    .load(mapIconEntity.getTopImg())
                    .into(new TopBitmapTarget(this, mapIconEntity));
        }
        if (!TextUtils.isEmpty(mapIconEntity.getBgImg())) {
            GlideUtils.with(DalviVoApp.getMyApplication())
                    .asBitmap()
                    .load(mapIconEntity.getBgImg())
                    .into(new BgBitmapTarget(this, mapIconEntity));
        }
    }


    @Override
    public void onError(Throwable e) {
        // Errors are only logged, and after an error no further entities are delivered to this
        // observer.
        LogUtil.e("======onError=======");
    }

    @Override
    public void onComplete() {

    }
}
