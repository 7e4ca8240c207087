/*
 * Lists the order statuses, each with an integer code from 1 to 11 and a display name.
 * getCheckStateName finds a name by code.
 */
package com.jaldelin.dalvivo.entity;

public enum OrderState {
    ORDER_STATE_01(1, "已预定"), ORDER_STATE_02(2, "进行中"), ORDER_STATE_03(3, "车费支付申请中"), ORDER_STATE_04(4, "车费支付中"), ORDER_STATE_05(5, "支付失败"), ORDER_STATE_06(6, "违章查询中"), ORDER_STATE_07(7, "已完成"), ORDER_STATE_08(8, "已取消"), ORDER_STATE_09(9, "等待违章处理"), ORDER_STATE_10(10, "未支付"), ORDER_STATE_11(11, "支付中");

    public int    orderState;
    //状态名称
    public String orderstateName;

    OrderState(int code, String name) {
        this.orderState = code;
        this.orderstateName = name;
    }

    /**
     * Scans the constants in declaration order and returns the name of the first one whose code
     * matches. For example, 7 returns 已完成, while any code outside 1 to 11, such as 0 or 12,
     * returns null.
     */
    public static String getCheckStateName(int orderState) {
        for (OrderState e : OrderState.values()) {
            if (e.orderState == orderState) {
                return e.orderstateName;
            }
        }
        return null;
    }
}
