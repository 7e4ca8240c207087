/*
 * Extends the base result with a typed payload, so callers can check status and read the parsed
 * server object from one value.
 */
package com.dalvivo.framework.android.net.response;

/**
 * 服务器返回的其实实体 包含错误信息及泛型具体对象
 *
 * @param <T>
 */
public class NetBeanWrapper<T> extends NetBaseWrapper {

    public NetBeanWrapper() {
    }

    public NetBeanWrapper(boolean localException,String localMsg){
        super(localException,localMsg);
    }

    private T modelData;

    /**
     * 服务器返回的数据实体
     *
     * @return
     */
    public T getModelData() {
        return modelData;
    }

    public void setModelData(T modelData) {
        this.modelData = modelData;
    }

    /**
     * 数据实体是否不为空
     *
     * @return
     */
    public boolean isDataOK() {
        // Checks only that a payload is set; it ignores the code and the local-failure flag, so
        // pair it with isAllSuccess.
        return getModelData() !=null;
    }
}
