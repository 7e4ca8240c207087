/*
 * Lists tracked click events, each pairing a snake_case key with a Chinese label of the form
 * screen_action.
 */
package com.jaldelin.dalvivo.entity;

public enum KeyClick {
    HOME_RETURN_PARKING("home_return_parking","首页_选择还车网点"),

    HOME_SAME_PARKING_TRUE("home_same_parking_true","首页_同取车网点(选中)"),
    HOME_SAME_PARKING_FALSE("home_same_parking_false","首页_同取车网点(非选中)"),

    CONFIRM_RETURN_PARKING("confirm_return_parking","确认用车_选择异地还车"),

    USING_RETURN_PARKING("using_return_parking","用车计费_更改还车网点"),
    USING_RETURN_PARKING_DEFAULT("using_return_parking_default","用车计费_恢复默认还车网点"),

    WAIT_SOUND_FIND_CAR("wait_sound_find_car","等待用车_声音寻车"),
    WAIT_OPEN_DOOR("wait_open_door","等待用车_开门"),
    WAIT_CALL_SERVICE("wait_call_service","等待用车_客服电话"),
    WAIT_NAV("wait_nav","等待用车_导航"),

    USING_OPEN_DOOR("using_open_door","用车计费_开门"),
    USING_CLOSE_DOOR("using_close_door","用车计费_关门"),
    USING_DRIVER_HELP("using_driver_help","用车计费_驾驶指南"),
    USING_SOUND_FIND_CAR("using_sound_find_car","用车计费_声音寻车"),
    USING_NAV_FIND_CAR("using_nav_find_car","用车计费_定位寻车"),

    USING_CHARGE("using_charge","用车计费_充电"),
    USING_CALL_SERVICE("using_call_service","用车计费_客服电话");



    /**
     * Identifier for the event, the constant's name in lowercase.
     */
    public String key;
    public String name;
    /**
     * Enum constructor, so only the constants declared above supply key and name.
     */
    KeyClick(String key,String name){
        this.key = key;
        this.name = name;
    }
}
