// Stand-in for Getui's GTTransmitMessage (push host: not available here); the host (a test) fills it.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private String appid;
    private String taskId;
    private String messageId;
    private byte[] payload;
    private String pkgName;
    private String clientId;

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
