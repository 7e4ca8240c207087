/*
 * Posted to the UI thread when the parking stream ends; installs the collected list on the
 * presenter and rebinds the view with the entity's super-stop value.
 */
package app.parkingmap;

public class ParkingUpdateRunnable implements Runnable {

    public final ParkingUpdateObserver observer;

    public ParkingUpdateRunnable(ParkingUpdateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.presenter.carData.setParkingList(observer.list);

        observer.presenter.view.onBindView(observer.entity.getSuperStop());

    }
}
