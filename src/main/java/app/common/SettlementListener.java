package app.common;

import com.jaldelin.dalvivo.entity.Settlement;

/**
 * Outcome of a door / return-car action run by {@link CarDoorController}.
 */
public interface SettlementListener {

    /** The order was settled; fromType is the controller's mode. */
    void onSettled(int fromType, Settlement settlement);

    /** The result dialog was dismissed; true when the user cancelled it. */
    void onToggled(boolean isOpen);

    /** The action succeeded for the given mode. */
    void onSelected(int from);

    /** The action failed. */
    void onFail(int code, String msg);
}
