/*
 * Callback that sets four panels' visibility at once and toggles a busy state.
 */
package ui.toggle;

/*
 * 切换回调
 */

public interface ToggleCallback {

    void setPanelVisibility(boolean tripTable, boolean homeCar, boolean waitingOrder, boolean loadingTrip);

    void setBusy(boolean busy);
}
