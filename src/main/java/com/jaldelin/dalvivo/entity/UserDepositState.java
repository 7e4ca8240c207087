/*
 * Enumerates four deposit states, each pairing an int code from 0 to 3 with a display label. The
 * field and method names match those in UserCheckState.
 */
package com.jaldelin.dalvivo.entity;

public enum UserDepositState {
    NO_DEPOSIT(0, "未交押金"),
      PAY_DEPOSIT(1, "已交押金"),
      PASS(2, "免交押金"),
      PAY_ANOTHER_DEPOSIT(3, "补交押金");

      public int checkState;
      public String checkstateName;

    UserDepositState(int checkState, String checkstateName) {
          this.checkState = checkState;
          this.checkstateName = checkstateName;
      }

      /**
       * Scans values() in declaration order and returns the label of the first matching code, so 2
       * gives the PASS label. Any unknown code returns null.
       */
      public static String getCheckStateName(int checkState) {
          for (UserDepositState level : UserDepositState.values()) {
              if (level.checkState == checkState) {
                  return level.checkstateName;
              }
          }
          return null;
      }
}
