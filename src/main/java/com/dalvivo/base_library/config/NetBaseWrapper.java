/*
 * Carries the outcome of one network call: either a local failure flag with its message, or a
 * server status code with a description, plus an arbitrary extra payload. Success checks compare
 * the code against NetConstants values. getAllErrMSg picks the message to show from whichever side
 * failed and falls back to a fixed default text.
 */
package com.dalvivo.base_library.config;

import com.dalvivo.base_library.util.CheckLogicUtil;

public class NetBaseWrapper {
    // 本地异常的
    private final static String DEFAULT_ERROR_MSG = "服务器离家出走了";

    // 如果是本地的异常
    private boolean localException = false;
    private String localMsg;

    /**
     * Defaults to 0, which matches neither 200 nor 1003, so a wrapper whose code was never set
     * counts as a failed request.
     */
    private int code;
    private String desc;

    private Object extraObj;        // 额外的信息

    /**
     * Leaves code at 0, so a wrapper built this way also fails isNetSuccess, even when
     * localException is false.
     */
    public NetBaseWrapper(boolean localException, String tipMsg) {
        this.localException = localException;
        localMsg = tipMsg;
    }

    public NetBaseWrapper() {
    }

    public boolean isNetSuccess() {
        return NetConstants.SERVER_NO_EXCEPTION_CODE == getCode();          // 后台状态码
    }

    public boolean isAuthcodeError(){

        return NetConstants.TOKEN_FAIL == getCode();          // 后台状态码

    }
    /**
     * A local exception fails this check even when the code is 200.
     */
    public boolean isAllSuccess() {
        return isNetSuccess() && !isLocalException();       // 网络请求成功，并且无异常
    }

    public boolean isLocalException() {
        return localException;
    }

    public int getCode() {
        return code;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public String getDesc() {
        return desc;
    }

    public Object getExtraObj() {
        return extraObj;
    }

    /**
     * 设置额外的信息
     * @param extraObj
     */
    public void setExtraObj(Object extraObj) {
        this.extraObj = extraObj;
    }

    /**
     * 异常请求信息
     * @return
     */
    public String getLocalExceptionMsg() {
        return localMsg;
    }

    /**
     * 获取所有的错误信息
     * @return
     */
    public String getAllErrMSg() {
        String errorMsg = null;
        // The local side wins: with localException true and code 1003, the local message is
        // returned and desc is ignored.
        if (isLocalException()) {
            errorMsg = getLocalExceptionMsg();
        } else if (!isNetSuccess()) {
            errorMsg = getDesc();
        }
        // A fully successful wrapper, code 200 without a local exception, reaches here with
        // errorMsg still null.
        if (CheckLogicUtil.isEmpty(errorMsg)) {
            errorMsg = DEFAULT_ERROR_MSG;
        }
        return errorMsg;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    public void setLocalException(boolean localException) {
        this.localException = localException;
    }
    /**
     * Writes the same localMsg field as setLocalMsg, so the two setters are interchangeable.
     */
    public void setLocalExceptionMsg(String localMsg) {
        this.localMsg = localMsg;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "NetBaseWrapper{" +
                "localException=" + localException +
                ", localMsg='" + localMsg + '\'' +
                ", code=" + code +
                ", desc='" + desc + '\'' +
                ", extraObj=" + extraObj +
                '}';
    }
}
