// Stand-in for the Megvii SDK's CommonProtectorManager (device risk checks: not available here).
// The project reaches it only through reflection (ProtectorBridge); it has none of the checks,
// so every lookup finds no method and the bridge gives its fallback values.
package com.megvii.safe;

public final class CommonProtectorManager {
    private CommonProtectorManager() {
    }
}
