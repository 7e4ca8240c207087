/*
 * Maps numeric check-state codes to display names. Codes repeat across constants (3 for
 * WILLCOMPLETE and VERIFYING, 2 for WAITCOMPLETE and REFUNDING), so a code alone does not pick one
 * constant; the two-argument lookup uses the order type to choose.
 */
package order.checkstate;

/*
 * 订单状态
 */

public enum OrderCheckState {
    WILLCOMPLETE(3,"去完成"),
    WAITCOMPLETE(2,"待完成"),
    COMPLETED(1,"已完成"),//已完成
    VERIFYING(3, "证件审核中"), //证件审核中
    REFUNDING(2, "退款中"); //退款中

    public int checkState;
    public String checkstateName;

    OrderCheckState(int checkState, String checkstateName){
        this.checkState = checkState;
        this.checkstateName = checkstateName;
    }

    /**
     * 根据状态值和类型获取状态名称
     */
    public static String getCheckStateName(int checkState, int type){
        // Types 0 and 1 recognise only codes 1 to 3, and code 2 means 证件审核中 here.
        if(type == 0 || type ==1){
            if(checkState == 1){
                return COMPLETED.checkstateName;
            }
            if(checkState == 2){
                return VERIFYING.checkstateName;
            }
            if(checkState == 3){
                return WAITCOMPLETE.checkstateName;
            }
        }else if(type ==2 || type ==3){
            // Types 2 and 3 also accept codes 4 to 9: codes 4 to 7 read as completed, 8 as
            // refunding and 9 as waiting.
            switch (checkState) {
                case 1:
                    return COMPLETED.checkstateName;
                case 2:
                    return REFUNDING.checkstateName;
                case 3:
                    return WAITCOMPLETE.checkstateName;
                case 4:
                case 5:
                case 6:
                case 7:
                    return COMPLETED.checkstateName;
                case 8:
                    return REFUNDING.checkstateName;
                case 9:
                    return WAITCOMPLETE.checkstateName;
            }
        }
        // Unknown types, and codes outside a type's range, give null.
        return null;
    }

    /**
     * 返回第一个状态值相同的状态名称，没有则返回null
     * @param bikeStatus 状态值
     * @return 状态名称
     */
    public static String getCheckStateName(int bikeStatus){
        // Scans in declaration order, so code 3 yields 去完成 rather than 证件审核中, and code 2 yields
        // 待完成.
        for (OrderCheckState type : OrderCheckState.values()){
            if(type.checkState == bikeStatus){
                return type.checkstateName;
            }
        }
        return null;
    }
}
