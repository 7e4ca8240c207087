/*
 * Pairs integer check-state codes with Chinese display labels and offers two lookups: one by code
 * alone, and one by code plus a category selector in which the same code can yield different
 * labels.
 */
package com.jaldelin.dalvivo.module.base.model;

public enum MainAuthState {
    WILLCOMPLETE(3, "去完成"),
    WAITCOMPLETE(2, "待完成"),
    COMPLETED(1, "已完成"),
    VERIFYING(3, "证件审核中"),
    REFUNDING(2, "退款中");

    public int checkState;
    public String checkstateName;

    private MainAuthState(int checkState, String checkstateName) {
        this.checkState = checkState;
        this.checkstateName = checkstateName;
    }

    /**
     * Picks a label by fixed cases rather than by each constant's own checkState: for categories 0
     * and 1, code 2 gives VERIFYING's label, while for 2 and 3 it gives REFUNDING's; any other
     * category or code falls through to null.
     */
    public static String getCheckStateName(int checkState, int mainOrDeposit) {
        if (mainOrDeposit == 0 || mainOrDeposit == 1) {
            //已完成
            if (checkState == 1) {
                return COMPLETED.checkstateName;
            } else if (checkState == 2) {
                return VERIFYING.checkstateName;
            } else if (checkState == 3) {
                return WAITCOMPLETE.checkstateName;
            }

        } else if (mainOrDeposit == 2 || mainOrDeposit == 3) {
            switch (checkState) {
                case 1:
                case 4:
                case 5:
                case 6:
                case 7:
                    return COMPLETED.checkstateName;
                case 3:
                case 9:
                    return WAITCOMPLETE.checkstateName;
                case 2:
                case 8:
                    return REFUNDING.checkstateName;
            }
        }
        return null;
    }


    public static String getCheckStateName(int checkstate) {
        // Codes 2 and 3 each belong to two constants, so the first in declaration order wins: 3
        // returns WILLCOMPLETE's label, never VERIFYING's.
        for (MainAuthState authState : MainAuthState.values()) {
            if (authState.checkState == checkstate) {
                return authState.checkstateName;
            }
        }
        return null;
    }
}
