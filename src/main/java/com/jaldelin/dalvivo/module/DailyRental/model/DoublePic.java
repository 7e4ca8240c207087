/*
 * Wraps a single nested LoadPicBean, which holds two pairs of picture URLs, each pair made of an
 * action URL and a view URL.
 */
package com.jaldelin.dalvivo.module.DailyRental.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DoublePic extends BaseRespBean {

    private LoadPicBean loadPic;

    public LoadPicBean getLoadPic() {
        return loadPic;
    }

    public void setLoadPic(LoadPicBean loadPic) {
        this.loadPic = loadPic;
    }

    /**
     * The four URLs are independent strings. Nothing here requires the second pair to be set when
     * the first is, so any of them may be null on its own.
     */
    public static class LoadPicBean extends BaseRespBean {

        private String actionUrl;
        private String actionUrl2;
        private String viewUrl;
        private String viewUrl2;

        public String getActionUrl() {
            return actionUrl;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public String getActionUrl2() {
            return actionUrl2;
        }

        public void setActionUrl2(String actionUrl2) {
            this.actionUrl2 = actionUrl2;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }

        public String getViewUrl2() {
            return viewUrl2;
        }

        public void setViewUrl2(String viewUrl2) {
            this.viewUrl2 = viewUrl2;
        }
    }
}
