/*
 * Lists the icon kinds the charging map draws: plain piles, selected piles and two position pins.
 */
package com.jaldelin.dalvivo.module.charge.model;

public enum ChargeIconStatusEnum {
    // 未选中的充电桩
    NORMAL_CHARGE_ICON,
    // 选中的充电桩
    SELECT_CHARGE_ICON,
    // 定位的位置
    LOCATION_POSITION_ICON,
    // 地图上中间的位置标记
    MAP_CENTER_PIN;
}
