// Stand-in for Getui's GTCmdMessage (push host: not available here); nothing creates one.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
