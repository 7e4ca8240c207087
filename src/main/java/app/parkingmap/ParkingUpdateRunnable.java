package app.parkingmap;

import app.contract.MainContract;

/**
 * Run on the UI thread when the observer finishes. It stores the collected parking beans and shows
 * the entity's super-stop value.
 */
public class ParkingUpdateRunnable implements Runnable {

    public final ParkingUpdateObserver observer;

    public ParkingUpdateRunnable(ParkingUpdateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        // observer.list holds only the cached beans that matched; empty if none were found.
        observer.presenter.parkingData.setParkingList(observer.list);

        ((MainContract.View) UsingCarPresenter.getMainView(observer.presenter)).onBindView(observer.entity.getSuperStop());

    }
}
