/*
 * Writes each bookable parking collected by ParkingCarCountObserver back through the presenter's
 * DAO, replacing any row with the same key. It runs inside a session transaction.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.database.bean.ParkingListBean;

import java.util.List;

public class ParkingInsertTask implements Runnable{
    public final ParkingCarCountObserver observer;

    public ParkingInsertTask(ParkingCarCountObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        for (ParkingListBean bean: (List<ParkingListBean>) observer.bookableList) {
            observer.manager.parkingDao.insertOrReplace(bean);
        }
    }
}
