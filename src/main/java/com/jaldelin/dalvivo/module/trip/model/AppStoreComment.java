/*
 * Response bean holding a single integer flag, isComment, through a plain getter and setter.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class AppStoreComment extends BaseRespBean {
    private int isComment;

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }
}
