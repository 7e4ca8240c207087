package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * The home tabs of a city (time-share, day-rent and the like), in the order they are shown.
 */
public class TabBean extends BaseRespBean {

    private List<TabListBean> tabList;

    public List<TabListBean> getTabList() {
        return tabList;
    }

    /**
     * One tab: its code ("0" time-share), its title, the page it opens, and whether it is the one
     * shown first.
     */
    public static class TabListBean extends BaseRespBean {
        private String code;
        private String name;
        private String jumpUrl;
        private boolean first;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
