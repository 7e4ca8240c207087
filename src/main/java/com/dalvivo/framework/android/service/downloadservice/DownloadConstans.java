package com.dalvivo.framework.android.service.downloadservice;

public class DownloadConstans {

    /**
     * Broadcast-action Receives notification one file complete
     */
    public static final String DOWNLOAD_COMPLETE_ACTION = "com.jaldelin.dalvivo.download.complete";

    /**
     * download before args list one
     */
    public static final String DOWNLOAD_ONE = "download_one";
    /**
     * download before args list
     */
    public static final String DOWNLOAD_LIST = "download_list";

    private DownloadConstans() {
    }

    /**
     * Stored by ordinal when parcelled; append new values only at the end.
     */
    public enum RESULT {
        SUCCESS,
        FAILURE,
        PARAMS,
        EXCEPTION
    }
}
