package com.dalvivo.framework.android.net.response;

/**
 * An answer whose modelData holds one page of a list under "pageInfo".
 */
public class NetPageInfoBeanWrapper<T> extends NetBaseWrapper {

    private PageInfoModel<T> modelData;

    public PageInfoModel<T> getModelData() {
        return modelData;
    }

    public void setModelData(PageInfoModel<T> modelData) {
        this.modelData = modelData;
    }

    /** The page, or null when the answer has none. */
    public MidListRespBean<T> getPageInfo() {
        return modelData == null ? null : modelData.getPageInfo();
    }

    public static class PageInfoModel<S> {
        private MidListRespBean<S> pageInfo;

        public MidListRespBean<S> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(MidListRespBean<S> pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
