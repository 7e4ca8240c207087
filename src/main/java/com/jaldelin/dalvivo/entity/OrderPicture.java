/*
 * Holds the fixed-angle photo set and the check-list photos for an order; OrderPictureModel turns
 * it into display entries.
 */
package com.jaldelin.dalvivo.entity;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class OrderPicture extends BaseRespBean {
    private FixedAnglePicture       fixedAnglePicture;
    /**
     * Returned and stored by reference; it may be null, and OrderPictureModel checks for that.
     */
    private List<CheckListPicture> checkListPicture;

    public List<CheckListPicture> getCheckListPicture() {
        return checkListPicture;
    }

    public FixedAnglePicture getFixedAnglePicture() {
        return fixedAnglePicture;
    }

    public void setCheckListPicture(List<CheckListPicture> checkListPicture) {
        this.checkListPicture = checkListPicture;
    }

    public void setFixedAnglePicture(FixedAnglePicture fixedAnglePicture) {
        this.fixedAnglePicture = fixedAnglePicture;
    }
}
