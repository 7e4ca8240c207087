/*
 * Response wrapper that adds one typed payload to NetBaseWrapper and passes the success flag and
 * message through to it.
 */
package com.dalvivo.base_library.network.request;

import com.dalvivo.base_library.config.NetBaseWrapper;

/**
 * 网络请求返回对象
 * @param <T> 实体类型
 */

public class NetBeanWrapper<T> extends NetBaseWrapper {

    private T modelData;

    public T getModelData() {
        return modelData;
    }

    /**
     * Checks only that the payload is non-null and ignores the success flag.
     */
    public boolean isDataOK() {
        return modelData!=null;
    }

    public void setModelData(T modelData) {
        this.modelData = modelData;
    }

    public NetBeanWrapper() {
    }

    public NetBeanWrapper(boolean success,String msg) {
        super(success, msg);
    }
}
