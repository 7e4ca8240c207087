/*
 * Consumes a stream of parking status records and matches each one by parking id to a cached
 * ParkingListBean. It copies the new status fields onto that bean and adds the bean to the shared
 * list. When the stream ends, by completing or by failing, it posts a ParkingUpdateRunnable to the
 * UI thread, which hands the list and the entity to the owning UsingCarPresenter. The list is
 * filled on the emitting thread and read by the runnable only after it has been posted.
 */
package app.parkingmap;

import android.text.TextUtils;
import android.util.Log;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.database.bean.ParkingListBean;
import com.jaldelin.dalvivo.database.bean.ParkingListBeanDao;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingEntity;
import com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ParkingUpdateObserver implements Observer<com.jaldelin.dalvivo.module.parking.model.ReturnParkingListBean> {

    public final UsingCarPresenter presenter;

    public final ParkingListBeanDao dao;

    /**
     * Raw list supplied by the caller; it receives each cached bean that matched an emitted
     * record, in emission order, and later becomes the presenter's parking list.
     */
    public final List list;

    public final ReturnParkingEntity entity;

    public ParkingUpdateObserver(UsingCarPresenter presenter, ParkingListBeanDao dao, List list, ReturnParkingEntity entity) {
        this.presenter = presenter;
        this.dao = dao;
        this.list = list;
        this.entity = entity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ReturnParkingListBean model) {
        String parkingId = model.getParkingId();

        // A record with a null or empty id can't be matched, so it is skipped and the list is left
        // untouched.
        if (TextUtils.isEmpty(parkingId)) {
            return;
        }

        // 用最新状态更新本地缓存的停车场数据
        ParkingListBean parkingListBean = dao.queryBuilder().where(ParkingListBeanDao.Properties.ParkingId.eq(parkingId)).unique();
        // An id with no cached row is ignored, so only beans already in the local table end up in
        // the list.
        if (parkingListBean != null) {
            parkingListBean.setSuperStop(model.getSuperStop());
            parkingListBean.setAvailableParkingCount(model.getAvailableParkingCount());
            parkingListBean.setParkingKind(model.getParkingKind());
            parkingListBean.setReturnState(model.getReturnState());
            parkingListBean.setTakeSign(model.getTakeSign());
            parkingListBean.setReturnSign(model.getReturnSign());
            parkingListBean.setStopAtWill(model.getStopAtWill());
            parkingListBean.setReturntTimeState(model.getReturntTimeState());
            list.add(parkingListBean);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ParkingUpdateObserver", "parking status update failed", e);
        // A failure still posts the runnable, so the view is rebound with whatever records were
        // collected before the error.
        AsyncTaskUtils.runOnUiThread(new ParkingUpdateRunnable(this));
    }

    @Override
    public void onComplete() {
        AsyncTaskUtils.runOnUiThread(new ParkingUpdateRunnable(this));
    }
}
