/*
 * Lists the map's icon kinds: charge icons, location marker and center pin.
 */
package map.icon;

/*
 * 地图图标类型
 */

public enum MapIconType {
    NORMAL_CHARGE_ICON,
    SELECT_CHARGE_ICON,
    LOCATION_POSITION_ICON,
    MAP_CENTER_PIN
}
