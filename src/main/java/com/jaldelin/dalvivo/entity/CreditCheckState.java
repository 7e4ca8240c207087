/*
 * Maps the two int check states, 0 and 1, to display names.
 */
package com.jaldelin.dalvivo.entity;

public enum CreditCheckState {

    UNCHECKED(0, "未认证"), CHECKED(1, "已认证");

    public int checkState;
    public String checkstateName;

    private CreditCheckState(int state, String name) {
        this.checkState = state;
        this.checkstateName = name;
    }

    /**
     * Scans values() in order and returns the name of the first matching code; any other code,
     * such as 2, yields null.
     */
    public static String getCheckStateName(int state) {

        for (CreditCheckState creditCheckState : CreditCheckState.values()) {
            if (creditCheckState.checkState == state) {
                return creditCheckState.checkstateName;
            }
        }
        return null;
    }


}
