package com.dalvivo.base_library.network.rxjava;

/**
 * 数据返回回调
 */
public interface ApiCallback<T> {
    /**
     * 成功回调
     *
     * @param result 回调实体
     */
    void onSuccess(T result);

    /**
     * 失败回调
     */
    void onFailure(int code, String des);

    /**
     * 失败回调，附带额外数据
     */
    void onFailure(int code, String des, Object examine);

    //可以进行 loading 的一些收尾工作
    void onCompleted();
}
