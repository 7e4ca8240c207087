/*
 * Response wrapper whose payload is an object holding a list, with accessors that tolerate a null
 * at either level of nesting.
 */
package com.dalvivo.base_library.network.request;

import com.dalvivo.base_library.config.NetBaseWrapper;

import java.util.List;

/**
 * 网络请求返回列表对象
 * @param <T>     实体类型
 */

public class NetListBeanWrapper<T> extends NetBaseWrapper {

    private DataListWrapper<T> modelData;

    /**
     * Returns null both when the payload is missing and when it carries no list, so callers cannot
     * tell those two cases apart here.
     */
    public List<T> getList() {
        return modelData == null ? null : modelData.getList();
    }

    public DataListWrapper<T> getModelData() {
        return modelData;
    }

    /**
     * True only when both the payload and its list are present. An empty list still counts as OK.
     */
    public boolean isDataListOK(){
        return !(modelData == null || modelData.getList() == null);
    }

    public void setModelData(DataListWrapper<T> modelData) {
        this.modelData = modelData;
    }

    public NetListBeanWrapper() {
    }

    public NetListBeanWrapper(boolean success,String msg) {
        super(success, msg);
    }

    /**
     * 列表数据
     * @param <S>     实体类型
     */
    public static class DataListWrapper<S> {

        private List<S> list;

        public List<S> getList() {
            return list;
        }

        public void setList(List<S> list) {
            this.list = list;
        }

        public DataListWrapper() {
        }

        public DataListWrapper(List<S> list) {
            this.list = list;
        }
    }
}
