package com.jaldelin.dalvivo.module.useCar.contract;

import app.base.PresenterLifecycle;

/**
 * What the waiting-car screen asks of its presenter: the order's state, the horn to find the car
 * and opening the door over the network.
 */
public interface CarPresenter extends PresenterLifecycle {

    void fetchOrderStatus(String orderId, String routerUrl);

    void findCar(String orderId);

    void openDoor(String orderId);
}
