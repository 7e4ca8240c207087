/*
 * Base for download transports: the String-path entry returns PARAMS for an empty URL or path and
 * otherwise hands a File to the package-private abstract overload.
 */
package com.dalvivo.framework.android.service.downloadservice.helper;

import com.dalvivo.framework.android.service.downloadservice.DownloadConstans;
import com.dalvivo.base_library.util.CheckLogicUtil;

import java.io.File;

public abstract class DownloadHelper {
    public DownloadConstans.RESULT downloadFile(String url, String filePath) {
        return !CheckLogicUtil.isEmpty(url) && !CheckLogicUtil.isEmpty(filePath) ? downloadFile(url, new File(filePath)) : DownloadConstans.RESULT.PARAMS;
    }

    abstract DownloadConstans.RESULT downloadFile(String url, File file);
}
