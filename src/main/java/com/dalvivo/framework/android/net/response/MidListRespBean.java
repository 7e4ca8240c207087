package com.dalvivo.framework.android.net.response;

import java.util.List;

/**
 * One page of a list answer: the paging and the items of this page.
 */
public class MidListRespBean<T> extends BasePageInfoBean {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
