package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

/**
 * The operation entries the home map shows (the activity icons), as the BI data request returns
 * them.
 */
public class BIDataBean extends BaseRespBean {

    private List<EntryListBean> entryList;

    public List<EntryListBean> getEntryList() {
        return entryList;
    }

    /**
     * One entry: its icon, the second (reminder) icon, and the file type of the icon (1 picture,
     * 2 animation), its id and the page it opens.
     */
    public static class EntryListBean extends BaseRespBean {
        private String id;
        private String picUrl;
        private String sedPicUrl;
        private int fileType;
        private String jumpUrl;

        public String getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSedPicUrl() {
            return sedPicUrl;
        }

        public int getFileType() {
            return fileType;
        }
    }
}
