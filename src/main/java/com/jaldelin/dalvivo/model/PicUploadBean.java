/*
 * Tracks one picture through upload: its local path, a bitmap decoded from that path, an upload
 * status, the URL the server returns, and the picture type.
 */
package com.jaldelin.dalvivo.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalvivo.framework.android.net.response.BaseRespBean;
import com.dalvivo.framework.android.util.MyConstants;

import app.common.StringUtils;

/**
 * 描述：图片上传信息类
 */
public class PicUploadBean extends BaseRespBean {
    private String path;  //图片本地地址
    private Bitmap sourceBitmap; //对应图片
    @MyConstants.ImgUploadType
    private int picStatus; //图片上传状态
    private String url; //服务器返回的地址
    private int type; //图片类型

    /**
     * This is the only constructor. type must be given up front, while path, status and url start
     * empty.
     */
    public PicUploadBean(int type) {
        this.type = type;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public int getPicStatus() {
        return picStatus;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * 判断是否上传成功
     */
    public boolean isUploadSuccess() {
        // Success is judged only by a non-empty url, not by picStatus, so the two can disagree.
        return !StringUtils.isEmptyString(url);
    }

    /**
     * Setting a non-empty path decodes the file into sourceBitmap on the calling thread, and an
     * empty path clears the bitmap. If decoding throws, the old bitmap stays in place. If
     * decodeFile returns null, the bitmap becomes null.
     */
    public void setPath(String path) {
        this.path = path;
        if (!StringUtils.isEmptyString(path)) {
            try {
                this.sourceBitmap = BitmapFactory.decodeFile(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.sourceBitmap = null;
        }
    }

    public void setPicStatus(int picStatus) {
        this.picStatus = picStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
