/*
 * Carries the outcome of a network call in two independent parts: a local-failure flag with its
 * message, and the server's result code with its description, plus an untyped extra object.
 * Success is judged from both parts: isNetSuccess compares the code with
 * NetConstants.SERVER_NO_EXCEPTION_CODE, and isAllSuccess also requires that no local failure is
 * set. getAllErrMSg picks the message to show, preferring the local message over the server
 * description and falling back to a fixed default.
 */
package com.dalvivo.framework.android.net.response;

import com.dalvivo.base_library.util.CheckLogicUtil;

/**
 * 网络返回基础信息及统一异常处理等
 *
 */
public class NetBaseWrapper {

    /* ===== 本地异常相关 start==== */
    private boolean localException = false;
    /**
     * 本地异常信息
     */
    private String localMsg;

    /**
     * Leaves code at 0, so a fresh wrapper reports isNetSuccess false until setCode is called.
     */
    public NetBaseWrapper() {
    }

    /**
     * Code stays 0 here, so a wrapper built this way is never a net success.
     */
    public NetBaseWrapper(boolean localException,String localMsg){
        this.localException = localException;
        this.localMsg = localMsg;
    }

    public boolean isLocalException() {
        return localException;
    }

    public void setLocalException(boolean localException) {
        this.localException = localException;
    }

    /**
     * Writes the same field as setLocalMsg, so the two setters are interchangeable.
     */
    public void setLocalExceptionMsg(String msg){
        this.localMsg = msg;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    /* ===== 本地异常相关 end==== */

    /**
     * 网络异常的code
     */
    private int code;

    /**
     * 网络异常的描述
     */
    private String desc;

    /* ========= 附加字段 ============*/
    /**
     * 附加参数
     */
    private Object extraObj;


    /**
     * Returned by getAllErrMSg whenever the chosen message is empty.
     */
    private final static String DEFAULT_ERROR_MSG = "服务器离家出走了";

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

    /**
     * 返回code == 200 决定是否成功
     *
     * @return
     */
    public boolean isNetSuccess() {
        return NetConstants.SERVER_NO_EXCEPTION_CODE == getCode();
    }

    public boolean isAllSuccess() {
        // A reply with code 200 still fails here once setLocalException(true) has been called.
        return isNetSuccess() && !isLocalException();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Reads the same field as getLocalMsg.
     */
    public String getLocalExceptionMsg() {
        return localMsg;
    }

    /**
     * 获取所有的错误信息(本地 或 服务器异常描述)
     *
     * @return
     */
    public String getAllErrMSg() {
        // Example: localException true with a null message gives the default; localException
        // false, code 1003 and desc set gives desc; code 200 with no local failure leaves msg
        // null, so the default is returned even on success.
        String msg = null;
        if (isLocalException()) {
            msg = getLocalExceptionMsg();
        } else if (!isNetSuccess()) {
            msg = getDesc();
        }

        if (CheckLogicUtil.isEmpty(msg)) {
            msg = DEFAULT_ERROR_MSG;
        }
        return msg;
    }

    /**
     * 获取额外的参数
     *
     * @return
     */
    public Object getExtraObj() {
        return extraObj;
    }

    /**
     * 设置额外的参数
     *
     * @param extraObj
     */
    public void setExtraObj(Object extraObj) {
        this.extraObj = extraObj;
    }

    /**
     * @return true Token失效
     */
    public boolean isAuthcodeError() {
        // Checks only the code, so it can be true while a local exception is also set.
        return NetConstants.TOKEN_FAIL == getCode();
    }

}
