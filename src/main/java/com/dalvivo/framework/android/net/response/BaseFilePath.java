/*
 * Response bean that adds one string property, filePath, with its getter and setter, to the fields
 * of BaseRespBean.
 */
package com.dalvivo.framework.android.net.response;

/**
 * 上传文件的应答：文件在服务端的路径
 */
public class BaseFilePath extends BaseRespBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
